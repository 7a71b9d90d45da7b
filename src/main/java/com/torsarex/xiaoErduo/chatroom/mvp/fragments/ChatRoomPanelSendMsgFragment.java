/*
 * A chat room text input panel. Tapping send looks up the current user through the router service
 * and calls the presenter's showIsManger with the room id and uid. showManager then acts on the
 * result: it shows a ban toast and posts OperaPanelEvent(0), or it sends the box's text. Tapping
 * the empty area only posts OperaPanelEvent(0). A global-layout listener, added in
 * onCreateViewLazy and removed in onDestroyViewLazy, scrolls the root up by the amount the visible
 * window shrinks and back to zero when it grows. showInputsoft and hideInputsoft let callers open
 * or close the soft keyboard on the input box.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomPane_SendMsgPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPanel_SendMsgView;
import com.torsarex.xiaoErduo.chatroom.utils.ToastUtil;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.OperaPanelEvent;
import com.torsarex.xiaoErduo.user.message.event.TextEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;

import org.greenrobot.eventbus.EventBus;

/**
 *发送消息框
 */
public class ChatRoomPanelSendMsgFragment extends MvpFragment<ChatroomPane_SendMsgPresenter> implements ChatroomPanel_SendMsgView.View {

  @Override public int applyContent() {
    return R.layout.chatroom_panel_sendmsg_fragment;
  }

  @Override public ChatroomPane_SendMsgPresenter createPresenter() {
    return new ChatroomPane_SendMsgPresenter(this);
  }

  @BindView(R2.id.edittextview) EditText edittextview;

  @BindView(R2.id.rl_parent_keyboard)
  RelativeLayout rl_parent_keyboard;

  @BindView(R2.id.editlayout)
  LinearLayout editlayout;

  private ViewTreeObserver.OnGlobalLayoutListener mSoftKeyBoardListener;

  @Override protected void onCreateViewLazy(Bundle savedInstanceState) {
    super.onCreateViewLazy(savedInstanceState);

    // The listener is attached before the first layout pass, so its first callback records the
    // unshrunk window bottom as the baseline. Multi-line input without horizontal scrolling lets
    // the box wrap and grow, capped at 60dp, after which it scrolls internally.
    addSoftKeyBoardListener(rl_parent_keyboard,editlayout);
    edittextview.setSingleLine(false);
    edittextview.setHorizontallyScrolling(false);
    edittextview.setMaxHeight(DensityUtils.dp2px(mContext,60));

  }

  /**
   * Only the trimmed text is tested for emptiness, so whitespace-only input shows the tip, while
   * non-empty input is sent untrimmed. The panel event is posted before sending, and the box is
   * cleared only after the send call.
   */
  private void send(String data) {
    if (TextUtils.isEmpty(data.trim())) {
      showTip2("发送内容不能为空");
      return;
    }
    EventBus.getDefault().post(new OperaPanelEvent(0));
    ChatRoomUtil.sendTextMessage(mContext,data, new TextEvent());
    edittextview.setText("");
  }

  @OnClick({ R2.id.emptylayout,R2.id.tv_send_message })
  void click(View view) {
    int idx = view.getId();
    if (idx == R.id.emptylayout) {
      EventBus.getDefault().post(new OperaPanelEvent(0));
    } else if (idx == R.id.tv_send_message) {
      // With no current room id, the send tap is silently ignored.
      if(TextUtils.isEmpty(ChatRoomMsgConstant.currentChatRoomId))
        return;
      IUserService rservice = (IUserService) ARouter.getInstance()
              .build("/user/userService").navigation();
      UserInfo user= rservice.getUser();
      // Long.valueOf throws NumberFormatException if the room id is not numeric. The uid is turned
      // into a string by concatenation.
      p.showIsManger(Long.valueOf(ChatRoomMsgConstant.currentChatRoomId),user.getUid()+"");
    }
  }

  /**
   * 显示输入
   */
  public void showInputsoft() {
    if (mContext==null)
      return;
    // Focus is requested first because the input method only opens for a view that has focus.
    edittextview.requestFocus();
    InputMethodManager systemService = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    systemService.showSoftInput(edittextview, 0);
  }

  /**
   * 隐藏输入
   */
  public void hideInputsoft() {
    if (mContext==null)
      return;
    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The keyboard is hidden using the box's window token, then focus is cleared so the box does
    // not pull the keyboard back.
    imm.hideSoftInputFromWindow(edittextview.getWindowToken(), 0);
    edittextview.clearFocus();
  }



  @Override protected void onResumeLazy() {
    super.onResumeLazy();

  }

  @Override protected void onDestroyViewLazy() {
    super.onDestroyViewLazy();
    // This removes the same listener instance that was stored when it was added, so the root stops
    // scrolling after the view is gone.
    removeSoftKeyBoardListener(rl_parent_keyboard);
  }

  @Override protected void onPauseLazy() {
    super.onPauseLazy();

  }


  int isshowMagage=1;
  @Override
  public void showManager(int res) {
    // A result of 1 means the user is barred from the public screen: the toast is shown and the
    // panel closes. Any other value sends whatever is currently in the box.
    if (res==1){
      ToastUtil.showToast(mContext,"您已被禁止公屏发言！");
      EventBus.getDefault().post(new OperaPanelEvent(0));
    }else{
      send(edittextview.getText().toString());
    }
  }

  /**
   * 移除键盘显示隐藏监听
   *
   * @param root  根布局
   */
  public void removeSoftKeyBoardListener(@NonNull final View root) {
    // Nothing is removed if no listener was ever added.
    if (mSoftKeyBoardListener != null && root != null) {
      root.getViewTreeObserver().removeOnGlobalLayoutListener(mSoftKeyBoardListener);
    }
  }

  /**
   * 添加键盘显示隐藏的监听
   *
   * @param root  根布局
   * @param view 主要区域
   */
  public void addSoftKeyBoardListener(View root, View view) {
    // The listener is kept in the field so removeSoftKeyBoardListener can later detach exactly
    // this instance.
    mSoftKeyBoardListener = new SoftKeyBoardListener(root, view);
    root.getViewTreeObserver().addOnGlobalLayoutListener(mSoftKeyBoardListener);
  }


  /**
   * Compares the window's visible bottom edge between layout passes to tell keyboard show from
   * keyboard hide. It scrolls the root so the bottom of the given view sits just above the
   * keyboard.
   */
  private class SoftKeyBoardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private View root;//布局的最外层布局
    private View view;//main主要区域
    int lastHeight = 0;
    /**
     * -1 marks that no baseline has been recorded yet.
     */
    int lastBottom = -1;
    SoftKeyBoardListener(View root, View view) {
      this.root = root;
      this.view = view;
    }

    @Override
    public void onGlobalLayout() {
      Rect r = new Rect();
      //获取屏幕的高，r.bottom  (r.bottom为屏幕高度，并不含去状态栏高度)
      root.getWindowVisibleDisplayFrame(r);
      // The first pass only records the baseline and does not scroll.
      if (lastBottom == -1) {
        lastBottom = r.bottom;
        return;
      }
      // Example: the baseline bottom is 1920 and the keyboard drops it to 1100. If the view's top
      // is at 1500 and its height is 200, its bottom is 1700, so the root scrolls up by 600 and
      // the view ends at 1100.
      if (r.bottom < lastBottom) {
        //键盘弹出，把主要区域滚动到键盘上方
        int[] lok=new int[2];
        view.getLocationInWindow(lok);
        int bottom = lok[1] + view.getHeight();
        root.scrollTo(0, bottom - r.bottom);
        lastHeight = bottom - r.bottom;

      }else if (r.bottom > lastBottom) {
        //键盘隐藏
        root.scrollTo(0, 0);
      }

      // The baseline follows the latest bottom, so the next pass compares against the current
      // keyboard state.
      if(r.bottom!=lastBottom){
        lastBottom=r.bottom;
      }
    }
  }
}
