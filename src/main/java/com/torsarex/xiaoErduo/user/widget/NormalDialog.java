/*
 * Dialogs are made only through Builder, since the constructor is private: build() inflates the
 * layout, then sets the window's transparent background, gravity and size. Both setContentView
 * overloads funnel into the View one, which records the view for getContentView.
 */
package com.torsarex.xiaoErduo.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog around a layout, placed at a gravity of the screen (bottom sheets use Gravity.BOTTOM
 * and fill the width). getContentView() gives the inflated layout for finding its views.
 */
public class NormalDialog extends Dialog {

    /**
     * Null when the builder had no layout.
     */
    private View contentView;

    private NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent and passed to the View overload so contentView is recorded.
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        super.setContentView(view);
    }

    public View getContentView() {
        return contentView;
    }

    public static class Builder {
        private final Context context;
        private int layoutRes;
        private int gravity = Gravity.CENTER;
        /**
         * -1 means unset; only values above zero count as an explicit width.
         */
        private int width = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentViewRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** The window width in pixels; without it a bottom dialog fills the width. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public NormalDialog build() {
            NormalDialog dialog = new NormalDialog(context);
            // A layout of 0 is taken as none, leaving an empty dialog.
            if (layoutRes != 0) {
                dialog.setContentView(layoutRes);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                // Transparent, so the layout's own background and corners are all that shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(gravity);
                WindowManager.LayoutParams lp = window.getAttributes();
                // E.g. width unset and gravity exactly BOTTOM gives MATCH_PARENT; BOTTOM combined
                // with another flag, or any other gravity, gives WRAP_CONTENT; setWidth(600) gives
                // 600 px at any gravity.
                lp.width = width > 0 ? width : (gravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
            return dialog;
        }
    }
}
