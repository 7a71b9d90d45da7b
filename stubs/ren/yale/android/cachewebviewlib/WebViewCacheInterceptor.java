// Stand-in for the cache web view library's WebViewCacheInterceptor (ren.yale.android.cachewebviewlib): its builder only;
// no cache is kept, pages load straight from the WebView.
package ren.yale.android.cachewebviewlib;

import android.content.Context;

public class WebViewCacheInterceptor {

    public static class Builder {
        public Builder(Context context) {
        }
    }
}
