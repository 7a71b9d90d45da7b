/*
 * A title-less dialog that shows one line of text and a confirm area. On creation it plays a 200
 * ms vertical grow-in animation, makes the window background transparent with a half dim behind
 * it, and blocks cancelling. Tapping the confirm area plays a 200 ms shrink to the centre and
 * dismisses the dialog only when that animation ends.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.xiaoErduo.R;

public class AlertDialog extends Dialog{
    /**
     * Text passed to the constructor and set on the title view in onCreate.
     */
    private String mContent;
    private Context mContext;
    private LinearLayout mLlAlert;
    private TextView mTitle;
    private RelativeLayout mSure;
    public AlertDialog(@NonNull Context context, String content) {
        super(context);
        mContext= context;
        mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_action);
        mLlAlert = findViewById(R.id.ll_alertDialog);
        mTitle = findViewById(R.id.title);
        mSure = findViewById(R.id.tv_sure);
        mTitle.setText(mContent);
        initDialogEvent();

        // The click does not dismiss directly; dismissal happens in the exit animation's end
        // callback.
        mSure.setOnClickListener(view1 -> {
            alertDialogExitAnim();
        });
    }

    /**
     * The pivot uses integer halves of the layout's current size, so a 300 by 201 px box shrinks
     * toward (150, 100).
     */
    private void alertDialogExitAnim() {
        //从原大小缩小到0，后面的参数是缩放中心点的绝对坐标（布局中心）
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.ABSOLUTE, mLlAlert.getWidth() / 2, Animation.ABSOLUTE
                , mLlAlert.getHeight() / 2);
        animation.setDuration(200);
        mLlAlert.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissing here rather than on click lets the shrink finish on screen first.
                AlertDialog.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Only the vertical scale changes, from 0 to full height about the centre, so the box unfolds
     * from a horizontal line while keeping its width.
     */
    private void initDialogEvent() {
        //第1.0f参数是相对于x轴的变换  0.0除开是相对于y轴的变化   后面两个参数是动画的中百分比
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(200);
        mLlAlert.startAnimation(animation);


        //设置背景透明度，默认是0～1,0表示完全透明，1表示完全不透明 0.5表示半透明
        Window dialogWindow = AlertDialog.this.getWindow();
        WindowManager.LayoutParams lp = AlertDialog.this.getWindow().getAttributes();
        // A transparent drawable replaces the window's default background so only the inflated
        // layout is drawn over the dimmed screen.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);

        //Dialog对手机返回键不关闭
        setCancelable(false);

    }
}
