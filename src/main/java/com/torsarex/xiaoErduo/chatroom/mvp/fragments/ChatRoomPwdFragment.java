/*
 * Joins a private room. onCreate reads the room id and a has-password flag from saved state or,
 * failing that, from arguments. The password row is shown only when a password is needed.
 * Finishing the password input calls the presenter's join, and a room without a password joins at
 * once with an empty string. The presenter's callbacks either finish the host on failure or hand
 * over to ChatRoomJoinBeforeActivity.join on success.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomJoinBeforeActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomPwdPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPwdView;
import com.torsarex.xiaoErduo.chatroom.weight.PasswordInputView;

/**
 *私密房间密码输入
 */
public class ChatRoomPwdFragment extends MvpFragment<ChatroomPwdPresenter> implements ChatroomPwdView.View {

  @Override public int applyContent() {
    return R.layout.chatroom_layout_input_pwd;
  }

  @Override
  public ChatroomPwdPresenter createPresenter() {
    return new ChatroomPwdPresenter(this);
  }

  @BindView(R2.id.pwd)
  PasswordInputView pwd;

  @BindView(R2.id.pwdlayout)
  LinearLayout pwdlayout;

  @BindView(R2.id.closeImg)
  ImageView ivClose;

  String chatRoomId;
  boolean haspwd;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Saved state takes precedence over arguments. If both are null, the next line throws.
    if (savedInstanceState == null)
      savedInstanceState = getArguments();
    chatRoomId = savedInstanceState.getString("chatRoomId");
    haspwd = savedInstanceState.getBoolean("haspwd");
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Both values are stored so a recreated fragment can read them back in onCreate.
    outState.putString("chatRoomId", chatRoomId);
    outState.putBoolean("haspwd", haspwd);
  }

  @Override protected void onCreateViewLazy(Bundle savedInstanceState) {
    super.onCreateViewLazy(savedInstanceState);
    // The close icon finishes the host activity, if it is still attached.
    ivClose.setOnClickListener(view -> {
      FragmentActivity activity=getActivity();
      if (activity==null)
        return;
      activity.finish();
    });
    pwdlayout.setVisibility(haspwd ? View.VISIBLE : View.GONE);
    // Each time the password view reports its input finished, that value is sent to join with the
    // stored room id.
    pwd.setOnFinishListener(value -> p.join(chatRoomId,value));

    if (!haspwd){
      // A room without a password skips input and joins immediately when the view is created.
      p.join(chatRoomId,"");
    }

  }

  @Override
  public void joinFailed(String msg) {
      showTip2(msg);
      // The entry is cleared before the host is finished, after the error text is shown.
      pwd.setText(null);
      FragmentActivity activity = getActivity();
      if (activity!=null){
        activity.finish();
      }
  }

  /**
   * This assumes the host is ChatRoomJoinBeforeActivity; any other host fails the cast.
   */
  @Override
  public void joinSuccess() {
    ((ChatRoomJoinBeforeActivity)getActivity()).join();
  }

}
