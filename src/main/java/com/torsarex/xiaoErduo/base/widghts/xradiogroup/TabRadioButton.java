package com.torsarex.xiaoErduo.base.widghts.xradiogroup;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A bottom-tab button of an XRadioGroup: its icon (drawableTop) and title, centred, without the
 * radio circle.
 */
public class TabRadioButton extends AppCompatRadioButton {

    public TabRadioButton(Context context) {
        this(context, null);
    }

    public TabRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
    }
}
