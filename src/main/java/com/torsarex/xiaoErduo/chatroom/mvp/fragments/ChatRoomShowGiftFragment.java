/*
 * Plays gift and entrance animations in a chat room. Events from the default EventBus carry an id;
 * the fragment loads the matching DownloadGift row and hands its local file path to the presenter
 * p as a task. The presenter calls showGift with a path; the file is parsed on a background thread
 * and the result is posted to handler, which adds a one-loop SVGAImageView to parent and starts
 * it. When it finishes, the view is removed and the presenter is told to drop the first task and
 * move to the next.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.DownloadGift;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomShowGiftPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomShowGiftView;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.GiftEvent;
import com.torsarex.xiaoErduo.user.message.event.MemberJoinEvent;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class ChatRoomShowGiftFragment
    extends MvpFragment<ChatroomShowGiftPresenter>
    implements ChatroomShowGiftView.View {
  /**
   * Container for the animation view; a finished animation clears all its children.
   */
  @BindView(R2.id.parent) LinearLayout parent;
  private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  /**
   * Built with no looper argument, so it runs on the thread that created the fragment, where views
   * may be added.
   */
  Handler handler = new Handler(){
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // 189 is the code set in showGift's onComplete; other messages are ignored.
      if(msg.what == 189){
        SVGAVideoEntity item = (SVGAVideoEntity) msg.obj;
        SVGAImageView imageView = generatImageView();
        // With no context the parsed animation is discarded without being shown.
        if(imageView == null) return;
        SVGADrawable drawable = new SVGADrawable(item);
        imageView.setImageDrawable(drawable);
        imageView.startAnimation();
      }
    }
  };
  @Override public int applyContent() {
    return R.layout.chatroom_layout_showgift;
  }

  /**
   * Created when the lazy view is built; showGift creates it itself if it is still null.
   */
  private SVGAParser parser;
  @Override public ChatroomShowGiftPresenter createPresenter() {
    return new ChatroomShowGiftPresenter(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Events are delivered from onCreate until onDetach, whether or not the view exists yet.
    EventBus.getDefault().register(this);
  }

  @Override public void onDetach() {
    super.onDetach();
    EventBus.getDefault().unregister(this);
  }

  @Override protected void onCreateViewLazy(Bundle savedInstanceState) {
    super.onCreateViewLazy(savedInstanceState);
    parser = new SVGAParser(mContext);
  }

  @Subscribe
  public void onRecivedChatRoomMsg(BaseEvent event){
    if(event == null) return;
    try{
      if(event instanceof GiftEvent){
        GiftEvent msgEvent = (GiftEvent) event;
        String s = msgEvent.getChatroom_redpacket_id();
        // An empty or "0" id means no animation; an id such as "12" loads DownloadGift 12 and
        // queues its path with false.
        if(TextUtils.isEmpty(s) || s.equals("0")) return;
        DownloadGift gift = DbApiProxy.getInstance().loadById(DownloadGift.class, Long.parseLong(s));
        if(gift == null) return;
        String localPath = gift.getLocalPath();
        // Gift animations are queued with false and entrance (mount) animations with true.
        p.addTask(localPath, false);
      }
      if(event instanceof MemberJoinEvent){
        String mount = event.getMount();
        if(TextUtils.isEmpty(mount) || mount.equals("0")) return;
        DownloadGift gift = DbApiProxy.getInstance().loadById(DownloadGift.class, Long.parseLong(mount));
        if(gift == null) return;
        String localPath = gift.getLocalPath();
        p.addTask(localPath, true);
      }
    }catch (NumberFormatException e){
      e.printStackTrace();
    }
  }

  @Override public void showGift(String item) {
    // Opening and parsing the file happen on a new thread. A missing file drops the task, moves on
    // to the next one and nothing is posted.
    new Thread(() -> {
      if(parser == null) parser = new SVGAParser(mContext);
      FileInputStream inputStream = null;
      try {
        inputStream = new FileInputStream(item);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }
      if(inputStream == null) {
        p.removeFirst();
        p.notifyNext();
        return;
      }
      // The file path is passed as the key under which the parser identifies this animation.
      parser.parse(inputStream, item, new SVGAParser.ParseCompletion() {
        @Override public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
          Message message = Message.obtain();
          message.what = 189;
          message.obj = svgaVideoEntity;
          // The message carries the parsed entity to handler, so the view is built on the
          // handler's thread, not the parse thread.
          handler.sendMessage(message);
        }

        @Override public void onError() {
          // On a parse failure nothing is shown and the presenter is asked for the next task.
          p.notifyNext();
        }
      }, true);
    }).start();

  }

  private SVGAImageView generatImageView(){
    // mContext is null when the fragment is not attached.
    if(mContext == null) return null;
    // 1、SVGAImageView实例化
    SVGAImageView svgaImageView = new SVGAImageView(mContext);
    // 2、设置属性：循环次数、播放回调
    svgaImageView.setLoops(1);
    svgaImageView.setCallback(new SVGACallback(){

      @Override public void onFinished() {
        // If the view or presenter is already gone, nothing is cleared and the queue is not
        // advanced.
        if(parent == null || svgaImageView == null || p == null) return;
        svgaImageView.clearAnimation();
        // Clearing parent leaves the next animation's view as its only child.
        parent.removeAllViews();
        // The finished task leaves the queue before the next one is requested.
        p.removeFirst();
        p.notifyNext();
      }

      @Override public void onPause() {

      }

      @Override public void onRepeat() {

      }

      @Override public void onStep(int i, double v) {

      }
    });
    // 3. 将svgaImageView对象作为View添加到父容器中
    parent.addView(svgaImageView, layoutParams);
    return svgaImageView;
  }
}
