/*
 * Fills the first-login agreement dialog with its notice text and its agree and disagree buttons.
 * The text is built from three spannable pieces, and only the middle piece is made a link, through
 * AgreementClickableSpan. Each button writes the login activity's package-visible checkType field
 * and checkbox drawable directly, then dismisses the dialog. The activity's later login checks
 * therefore see whichever choice the user made here.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.torsarex.xiaoErduo.user.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

class AgreementConvertListener extends ViewConvertListener {
    final LoginActivity activity;

    AgreementConvertListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        SpannableString  content =new SpannableString("在此特别提醒您（用户）在登录567语音之前，请认真阅读本");
        SpannableString content1 = new SpannableString("《服务协议与隐私政策》");


        TextView tvAgree = (TextView) holder.getView(R.id.agree);
        TextView tvDisagree = (TextView) holder.getView(R.id.disagree);


        // Agreeing sets the same "checked" state that a tap on the checkbox row would, so the
        // login buttons stop refusing with the agreement tip.
        tvAgree.setOnClickListener(v -> {
            activity.checkType = "checked";
            activity.checkbox.setBackgroundResource(R.drawable.login_checked);
            dialog .dismiss();});

        tvDisagree.setOnClickListener(v -> {
            activity.checkType = "unCheck";
            activity.checkbox.setBackgroundResource(R.drawable.login_unchecked);
            dialog.dismiss();});

        //设置点击
        content1.setSpan(new AgreementClickableSpan(this), 0, content1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The pieces are appended in order, so the linked title sits between the two plain
        // sentences. LinkMovementMethod is needed for the span's onClick to fire at all.
        SpannableString  content3 = new SpannableString("（以下简称“协议”），确保您充分理解本协议中各条款。请您审慎阅读并选择接受或不接受本协议。您的注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。");
        tvContent.append(content);
        tvContent.append(content1);
        tvContent.append(content3);
        //开始响应点击事件
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
