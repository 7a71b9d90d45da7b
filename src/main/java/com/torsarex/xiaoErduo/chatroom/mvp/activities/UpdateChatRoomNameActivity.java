/*
 * Room name editor that returns the entered name to the caller. A text watcher shows the clear
 * button only while the field has text. Done checks the text and returns it as the "name" extra
 * with RESULT_OK, back finishes without a result, and clear empties the field, which hides the
 * clear button through the watcher.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.UpdateChatRoomNamePresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.UpdateChatRoomNameView;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;

public class UpdateChatRoomNameActivity extends MvpActivity<UpdateChatRoomNamePresenter> implements UpdateChatRoomNameView.View {
    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.rl_clear)
    RelativeLayout rlClear;

    @Override
    public int applyContent() {
        return R.layout.activity_update_chat_room_name;
    }

    @Override
    public UpdateChatRoomNamePresenter createPresenter() {
        return new UpdateChatRoomNamePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("编辑房间名");
        tvRight.setText("完成");
        // The watcher runs after every change, including clear(), so the clear button follows the
        // field's contents.
        etName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Length counts spaces, so a field holding only spaces still shows the
                        // clear button.
                        if (s.length() > 0) {
                            rlClear.setVisibility(View.VISIBLE);
                        } else {
                            rlClear.setVisibility(View.GONE);
                        }
                    }

                }
        );
    }

    @OnClick({R2.id.rl_back, R2.id.tv_right, R2.id.rl_clear})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            // Finishes without setResult, so the caller gets the default cancelled result.
            finish();
        } else if (id == R.id.tv_right) {
            // When StringUtils.isSpace accepts the text, a tip is shown and the screen stays open
            // with nothing returned.
            if (StringUtils.isSpace(etName.getText().toString())){
                Toasty.showTip(mContext, false, "请输入房间名");
                return;
            }
            // The launching intent is returned with "name" added, so other extras the caller sent
            // come back too. The name is sent exactly as typed.
            Intent intent = getIntent();
            intent.putExtra("name", etName.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.rl_clear) {
            // Empties the Editable in place; the watcher then hides the clear button.
            etName.getText().clear();
        }
    }

}
