/*
 * Upload screen with a two-page SViewPager: page 0 is the local music list (type "2") and page 1
 * is a PCFragment, chosen with the radio group. The back button finishes the activity. An
 * UploadMusicPresenter is built with this activity as its view through createPresenter.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.adapter.MusicFragmentAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment.LocalListFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment.PCFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.UploadMusicPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.UploadMusicView;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UploadMusicActivity extends MvpActivity<UploadMusicPresenter> implements UploadMusicView.View {

    @BindView(R2.id.backImg)
    ImageButton backImg;
    @BindView(R2.id.listRadioGroup)
    RadioGroup listRadioGroup;
    @BindView(R2.id.vp)
    SViewPager vp;


    MusicFragmentAdapter adapter;

    /**
     * Page order matches the radio mapping: index 0 is the local list and index 1 is the PC page.
     */
    List<Fragment> fragments = new ArrayList<>();


    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_uploadmusic;
    }

    @Override
    public UploadMusicPresenter createPresenter() {
        return new UploadMusicPresenter(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // With a two-second throttle, repeated back taps within that window are ignored after the
        // first finish call.
        RxView.clicks(backImg).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> finish());

        RxRadioGroup.checkedChanges(listRadioGroup).subscribe(
                integer -> {
                    // The radio ids keep the share screen's names: playlistRadio selects the local
                    // list at page 0, and onLinelistRadio selects the PC page at page 1.
                    if (R.id.playlistRadio == integer) {
                        vp.setCurrentItem(0);
                    } else if (R.id.onLinelistRadio == integer) {
                        vp.setCurrentItem(1);
                    }
                }
        );


        Bundle bundle = new Bundle();
        // Type "2" is the same value the search screen maps to LocalListFragment.
        bundle.putString("type", "2");
        LocalListFragment localListFragment = LocalListFragment.instance(bundle);
        fragments.add(localListFragment);
        fragments.add(new PCFragment());
        adapter = new MusicFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

}
