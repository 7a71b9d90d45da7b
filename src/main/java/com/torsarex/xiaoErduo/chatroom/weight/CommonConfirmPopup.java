/*
 * Shows a full-screen confirmation popup with a given message. ButterKnife routes taps on confirm,
 * cancel and the background to one handler. Confirm runs the caller's callback and then closes the
 * popup; cancel and background taps only close it.
 */
package com.torsarex.xiaoErduo.chatroom.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.chatroom.R;

public class CommonConfirmPopup extends PopupWindow {
    private Callback mCallback;

    public CommonConfirmPopup(Context mContext, CharSequence content, Callback callback) {
        mCallback = callback;
        View view = LayoutInflater.from(mContext).inflate(R.layout.chatroom_popup_common_confirm, null);
        // Binding attaches the click handlers to views in this inflated layout, so it must run
        // before the popup is shown.
        ButterKnife.bind(this, view);

        TextView title = view.findViewById(R.id.popup_title);
        title.setText(content);

        setAnimationStyle(R.style.PopupDimAnimation);
        // Sizing the popup to the whole display lets the popup_bg view catch taps anywhere outside
        // the dialog body.
        setWidth(mContext.getResources().getDisplayMetrics().widthPixels);
        setHeight(mContext.getResources().getDisplayMetrics().heightPixels);

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        setContentView(view);
    }

    @OnClick({R.id.popup_confirm, R.id.popup_cancel, R.id.popup_bg})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.popup_bg || id == R.id.popup_cancel) {
            dismiss();
        } else if (id == R.id.popup_confirm) {
            // The callback runs before dismiss, and a null callback would throw here on confirm.
            mCallback.confirm();
            dismiss();
        }
    }

    public interface Callback {
        void confirm();
    }
}
