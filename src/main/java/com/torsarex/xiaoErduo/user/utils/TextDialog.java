/*
 * Builds its whole layout in code: a white rounded panel holding a title line, a text line and a
 * row of two equal-width buttons. The four TextViews are public fields, so a caller fills texts,
 * sets click listeners and makes the title or text line visible before show(); the left button is
 * grey and the right one black.
 */
package com.torsarex.xiaoErduo.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small centred dialog: an optional title and text line, and two buttons side by side. The
 * caller sets the texts and the button listeners; title and text start hidden.
 */
public class TextDialog extends Dialog {

    public TextView mTvTitle;
    public TextView mTvContentOne;
    public TextView mTvLeft;
    public TextView mTvRight;

    public TextDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sixteen dp in pixels, truncated by dp(); at density 2.75 that is 44 px, and it is used
        // for every inner padding.
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        mTvTitle = text(context, 17, Color.BLACK);
        mTvTitle.setPadding(pad, pad, pad, 0);
        // GONE rather than INVISIBLE, so an unused title takes no height.
        mTvTitle.setVisibility(View.GONE);
        mTvContentOne = text(context, 15, Color.DKGRAY);
        mTvContentOne.setPadding(pad, pad, pad, pad);
        mTvContentOne.setVisibility(View.GONE);
        root.addView(mTvTitle);
        root.addView(mTvContentOne);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mTvLeft = text(context, 16, Color.GRAY);
        mTvRight = text(context, 16, Color.BLACK);
        for (TextView button : new TextView[]{mTvLeft, mTvRight}) {
            button.setPadding(0, pad, 0, pad);
            // Zero width with weight 1 makes the two buttons split the row in half, whatever their
            // text length.
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        // The width is four fifths of the display width, e.g. 864 px on a 1080 px screen; the
        // height follows the content.
        setContentView(root, new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            // The window's own background is cleared so only the rounded white panel shows at the
            // corners.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
