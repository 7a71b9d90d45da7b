package com.torsarex.xiaoErduo.chatroom.mvp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar view under the name the home screen's lists use; it is the served
 * de.hdodenhof CircleImageView (border width and colour setters included).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
