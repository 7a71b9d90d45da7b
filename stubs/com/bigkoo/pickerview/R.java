// Stand-in for the bigkoo pickerview library's R class (com.bigkoo.pickerview): its bottom slide-in window animation
// is the platform's input-method animation, which slides up from the bottom.
package com.bigkoo.pickerview;

public final class R {
    public static final class style {
        public static final int picker_view_slide_anim = android.R.style.Animation_InputMethod;
    }
}
