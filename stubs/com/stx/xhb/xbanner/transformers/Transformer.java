// Stand-in for XBanner's Transformer (com.stx.xhb.xbanner.transformers): the page-change effects; Default is the
// ViewPager's own slide.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
