/*
 * Hosts two OnLineListFragment pages in an SViewPager. The hot list sits at position 0 with type
 * "0" and the new list at position 1 with type "1", and radio buttons switch between them. Tapping
 * the search bar opens SearchOnLineMusicActivity and passes the current page index as the type.
 * This works because each page's type string equals its index, which depends on the order the
 * pages are added to the fragments list.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.SearchOnLineMusicActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.adapter.MusicFragmentAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.OnLineParentPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.OnLineParentView;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OnLineParentFragment extends MvpFragment<OnLineParentPresenter> implements OnLineParentView.View {

    @BindView(R.id.listRadioGroup)
    RadioGroup listRadioGroup;
    @BindView(R.id.vp)
    SViewPager vp;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;

    List<Fragment> fragments = new ArrayList<>();
    MusicFragmentAdapter adapter;

    /**
     * 布局的id
     */
    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_onlineparent;
    }

    @Override
    public OnLineParentPresenter createPresenter() {
        return new OnLineParentPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // throttleFirst keeps only the first tap in each two-second window. For example, taps at 0
        // s, 1 s and 2.5 s open the search screen at 0 s and 2.5 s only.
        RxView.clicks(searchLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            Intent intent = new Intent(mContext, SearchOnLineMusicActivity.class);
            Bundle bundle = new Bundle();
            // Converting the index to a string gives "0" or "1", the same type given to the page
            // at that position.
            bundle.putString("type", "" + vp.getCurrentItem());
            intent.putExtras(bundle);
            startActivity(intent);
        });
        RxRadioGroup.checkedChanges(listRadioGroup).subscribe(integer -> {
            // Any other checked id leaves the current page unchanged.
            if (integer == R.id.hotlistRadio)
                vp.setCurrentItem(0);
            else if (integer == R.id.newlistRadio)
                vp.setCurrentItem(1);
        });
        Bundle bundle0 = new Bundle();
        bundle0.putString("type", "0");
        OnLineListFragment hotListFragment = OnLineListFragment.instance(bundle0);
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        OnLineListFragment newListFragment = OnLineListFragment.instance(bundle1);
        // The order of these two lines fixes the pager positions, and so the type sent by the
        // search click.
        fragments.add(hotListFragment);
        fragments.add(newListFragment);
        adapter = new MusicFragmentAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(adapter);
    }
}
