/*
 * Music sharing screen reached through the route "/chatroom/music". A two-page SViewPager holds
 * the play list (type "3") and the online parent fragment, and the radio group switches between
 * them. A MusicControllFragment from the layout is set with setfrom(0), and whenever it starts
 * playing it tells the play list page to refresh its status. Leaving through back, or through an
 * EventBus string "closemusic", opens "/chatroom/main" with the current chat room ids from
 * ChatRoomMsgConstant and then finishes. The activity is registered on the default EventBus from
 * onCreate to onDestroy and has no presenter.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.MusicControllFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.adapter.MusicFragmentAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment.OnLineParentFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment.PlayListFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/chatroom/music")
public class ShareMusicActivity extends MvpActivity {
    private static final String TAG = "ShareMusicActivity";
    @BindView(R2.id.backImg)
    ImageButton backImg;
    @BindView(R2.id.listRadioGroup)
    RadioGroup listRadioGroup;
    @BindView(R2.id.vp)
    SViewPager vp;
    @BindView(R2.id.uploadMusicTv)
    TextView uploadMusicTv;

    MusicFragmentAdapter adapter;

    /**
     * The order matters: index 0 must be the PlayListFragment, because onPlaying casts
     * fragments.get(0) and the radio mapping selects page 0 for the play list.
     */
    List<Fragment> fragments = new ArrayList<>();


    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so closemusixc receives posts only while
        // the activity exists.
        EventBus.getDefault().register(this);
        Bundle bundle = new Bundle();
        bundle.putString("type", "3");
        PlayListFragment playListFragment = PlayListFragment.instance(bundle);

        fragments.add(playListFragment);
        fragments.add(new OnLineParentFragment());

        adapter = new MusicFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);


        // The controller is declared in the layout and looked up by id; the cast assumes the
        // fragment at musiccontrollfg is a MusicControllFragment.
        MusicControllFragment musicControllFragment = (MusicControllFragment) getSupportFragmentManager().findFragmentById(R.id.musiccontrollfg);
        musicControllFragment.setfrom(0);
        musicControllFragment.setOnPlayListener(new MusicControllFragment.OnPlayListener() {
            @Override
            public void onPlaying() {

                ((PlayListFragment) fragments.get(0)).notifyStatus();

            }
        });

        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a double tap navigates back only once.
        RxView.clicks(backImg).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            onBackPressed();
        });

        // RxBinding's checkedChanges emits the currently checked id on subscribe and then every
        // change; an id matching neither radio, such as -1 for none checked, leaves the page
        // unchanged.
        RxRadioGroup.checkedChanges(listRadioGroup).subscribe(
                integer -> {
                    if (integer == R.id.playlistRadio) {
                        vp.setCurrentItem(0);
                    } else if (integer == R.id.onLinelistRadio) {
                        vp.setCurrentItem(1);
                    }
                }
        );


        RxView.clicks(uploadMusicTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            /*上传音乐*/
            startActivity(new Intent(mContext, UploadMusicActivity.class));
        });


    }

    /**
     * Instead of just closing, back reopens the chat room main screen with the stored room ids and
     * then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        ARouter.getInstance().build("/chatroom/main").withString("chatRoomId", ChatRoomMsgConstant.currentChatRoomId).withString("chatRoomEaseId", ChatRoomMsgConstant.currentChatRoomEaseId).navigation();
        finish();

    }

    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_sharemusic;
    }

    @Override
    public MvpPresenter createPresenter() {
        // Returns no presenter; nothing in this class calls one.
        return null;
    }

    /**
     * Receives every String posted on the default bus; only the exact value "closemusic" triggers
     * the same return to the chat room as back.
     */
    @Subscribe
    public void closemusixc(String close) {
        if (close.equals("closemusic")) {
            ARouter.getInstance().build("/chatroom/main")
                    .withString("chatRoomId", ChatRoomMsgConstant.currentChatRoomId)
                    .withString("chatRoomEaseId", ChatRoomMsgConstant.currentChatRoomEaseId).navigation();
            finish();
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
