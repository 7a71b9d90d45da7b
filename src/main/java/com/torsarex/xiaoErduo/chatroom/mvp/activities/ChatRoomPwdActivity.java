/*
 * Every exit, whether finished input, the back arrow or the system Back key, goes through back(),
 * so the caller always gets RESULT_OK and tells the cases apart only by whether "pwd" is empty.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.UpdateChatRoomPwdPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.UpdateChatRoomPwdView;
import com.torsarex.xiaoErduo.chatroom.weight.PasswordInputView;

/**
 * Asks for the room password (six digits) and returns it in "pwd" as soon as the sixth digit is
 * typed. Back returns an empty "pwd", which the caller takes as "no password". Nothing is sent
 * from this screen.
 */
public class ChatRoomPwdActivity extends MvpActivity<UpdateChatRoomPwdPresenter> implements UpdateChatRoomPwdView.View {

    @Override
    public int applyContent() {
        return R.layout.activity_chat_room_pwd;
    }

    @Override
    public UpdateChatRoomPwdPresenter createPresenter() {
        return new UpdateChatRoomPwdPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("设置房间密码");
        // The back arrow goes through onBackPressed, so it too returns an empty "pwd" and does not
        // just close.
        findViewById(R.id.rl_back).setOnClickListener(v -> onBackPressed());
        PasswordInputView pwd = findViewById(R.id.et_pwd);
        pwd.setOnFinishListener(this::back);
        pwd.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Posted so that the keyboard is requested once the view is attached and focused,
            // where it can take the input.
            pwd.post(() -> imm.showSoftInput(pwd, InputMethodManager.SHOW_IMPLICIT));
        }
    }

    /**
     * super.onBackPressed is not called; back() finishes the activity itself after setting the
     * result.
     */
    @Override
    public void onBackPressed() {
        back("");
    }

    private void back(String value) {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard using the focused view's window token; with no focused view the
        // keyboard is left as it is.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        Intent intent = new Intent();
        intent.putExtra("pwd", value);
        // The same result code covers both a typed password and an empty one.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
