/*
 * Shows a prize announcement as one tappable line. The winner's nickname, the description and the
 * title from a parsed ZhongjiangEvent are joined and colored with spans. Tapping the nickname
 * posts a ShowFragmentEvent carrying the winner's uid on the default EventBus.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.message.event.ZhongjiangEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.greenrobot.eventbus.EventBus;

public class ZhongjiangChatRoomViewHolder extends BaseViewHolderP {

    @BindView(R2.id.nickNameTv)
    TextView tvNick;

    @BindView(R2.id.container)
    LinearLayout container;
    @BindView(R2.id.tipText)
    TextView tipText;


    public ZhongjiangChatRoomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fill(ChatRoomMessage data) {
        // Unlike the other holders, this one parses without checking for a remote extension.
        // Nickname, desc and title must be non-null for the length arithmetic below.
        if (data != null) {
            tvNick.setVisibility(View.GONE);
            ZhongjiangEvent event = new ZhongjiangEvent().parse(data);
            String url = event.url;
            String nickname = event.nickname;
            String title = event.title;
            String desc = event.desc;
            container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.chatroom_chat_item_text_bg));

            // Spans index into this joined string. For nickname "Ann", desc "won " and title
            // "Prize", the ranges are 0–3 clickable, 3–7 white and 7–12 in nickColor.
            SpannableString ss = new SpannableString(nickname + desc + title);
            int nickColor = Color.parseColor("#F7F567");
            int start = 0;
            int end = nickname.length();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // An empty uid makes the tap do nothing; otherwise the uid must be numeric,
                    // since Long.valueOf throws on other text.
                    if (TextUtils.isEmpty(event.uid)) {
                        return;
                    }
                    EventBus.getDefault().post(new ShowFragmentEvent(0, Long.valueOf(event.uid)));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(nickColor);
                    ds.setUnderlineText(false);
                }
            };
            ss.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            int desStart = end;
            int desEnd = desStart + desc.length();
            ss.setSpan(new ForegroundColorSpan(Color.WHITE), desStart, desEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            int titleStart = desEnd;
            int titleEnd = titleStart + title.length();
            ss.setSpan(new ForegroundColorSpan(nickColor), titleStart, titleEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipText.setText(ss);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            tipText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
