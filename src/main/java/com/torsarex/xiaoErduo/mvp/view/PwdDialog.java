/*
 * Shows a dialog with an optional message and a MyEditTest input. When that input reports back,
 * the typed text goes to the caller's MyChoiceListener, and the dialog then shrinks away and
 * closes. onCreate inflates the layout and looks up the views before running the opening animation
 * and window setup and wiring the input callback, so the callback cannot fire before the views
 * exist.
 */
package com.torsarex.xiaoErduo.mvp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.xiaoErduo.R;

/**
 * 提示dialog
 *
 */

public class PwdDialog extends Dialog {
    private Context mContext;
    private String mContent;
    private TextView tvContent;
    private MyEditTest pass2;
    private MyChoiceListener myChoiceListener;
    private LinearLayout llDialog;

    public PwdDialog(@NonNull Context context, String content, MyChoiceListener myChoiceListener) {
        super(context);
        this.mContext = context;
        this.mContent = content;
        this.myChoiceListener = myChoiceListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pwd_dialog_layout);

        llDialog = (LinearLayout) findViewById(R.id.ll_dialog);
        tvContent = (TextView) findViewById(R.id.tv_content);
        pass2 = (MyEditTest)findViewById(R.id.pass2);

        // A null message leaves whatever text the layout itself gives tv_content.
        if (mContent != null){
            tvContent.setText(mContent);
        }
        initDialogProperty();
        initDialogEvent();
    }


    private void initDialogEvent() {
        // The callback's argument s is not used; the text is read from the field, and it is passed
        // to ensure before the exit animation starts, so the listener gets it about 200 ms before
        // the dismiss.
        pass2.setBackData(s -> {
            myChoiceListener.ensure(pass2.getText().toString());
            alertDialogExitAnim();
        });
    }

    private void initDialogProperty() {
        // X stays at 1 while Y grows from 0 to 1 about the layout's own centre (0.5 relative to
        // itself), so the dialog unfolds vertically from its middle over 200 ms.
        Animation animation =new ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(200);
        llDialog.startAnimation(animation);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The empty BitmapDrawable replaces the window's default background, so only the layout's
        // own background shows, and dimAmount 0.5 darkens the screen behind it by half.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    private void alertDialogExitAnim() {
        // Both axes shrink from 1 to 0 about a pivot given in absolute pixels at half the width
        // and height, found by integer division; a 600x400 layout pivots at (300, 200).
        ScaleAnimation animation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.ABSOLUTE, llDialog.getWidth() / 2, Animation.ABSOLUTE, llDialog.getHeight() / 2);
        animation.setDuration(200);
        llDialog.startAnimation(animation);
        // dismiss happens only in onAnimationEnd, so the dialog stays on screen until the shrink
        // has finished.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Callback that receives the entered text through ensure.
     */
    public interface MyChoiceListener {
        void ensure(String pwd);
    }
}
