/*
 * Makes the agreement title inside the consent dialog a tappable link. A tap routes to the in-app
 * web page screen with the agreement URL and a page title. When drawn, the span is painted blue on
 * a white background with no underline. The white colour is read through the context of the
 * activity held by the listener that creates this span.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.user.R;

class AgreementClickableSpan extends ClickableSpan {
    final AgreementConvertListener outer;

    AgreementClickableSpan(AgreementConvertListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View widget) {
        ARouter.getInstance().build("/user/x5webactivity")
                .withString("url","http://www.app.example/xieyi1.html")
                .withString("title","服务协议与用户政策").navigation();

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default link styling is applied first, so the colour, background and underline
        // settings below override it.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#2891F7"));
        ds.bgColor = this.outer.activity.mContext.getResources().getColor(R.color.white);
        //取消下划线
        ds.setUnderlineText(false);
    }
}
