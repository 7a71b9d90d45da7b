/*
 * Shows the service list and drives publishing and editing through MyServicePresenter, reached as
 * p. onCreate registers with EventBus and asks the presenter for the list. showServiceList fills
 * the adapter and switches between the list and a placeholder. The publish button calls
 * getPublishTreaty, and the showTreaty and publish callbacks both open a screen with
 * REQUEST_CODE_PUBLISH. Tapping an item opens PlayEditChooseDialog with REQUEST_CODE_OPERATION. An
 * OK result for either code, or any ServiceVerifyEvent, reloads the list.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.MyPlayData;
import com.torsarex.xiaoErduo.playwith.mvp.activities.adapter.MyPlayAdapter;
import com.torsarex.xiaoErduo.playwith.mvp.presenter.MyServicePresenter;
import com.torsarex.xiaoErduo.playwith.mvp.view.MyServiceView;
import com.torsarex.xiaoErduo.user.message.event.ServiceVerifyEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：我的陪玩
 */
@Route(path = "/playwith/service/list")
public class MyServiceActivity extends MvpActivity<MyServicePresenter> implements MyServiceView.View {
    @BindView(R.id.navigation_title)
    TextView navigationTitle;
    @BindView(R.id.my_play_recyclerview)
    RecyclerView myPlayRecyclerview;
    @BindView(R.id.fragment_peach_nodata)
    View mPlaceHolderRoot;
    private static final String TAG = "MyServiceActivity";
    private MyPlayAdapter playAdapter;
    /**
     * Both request codes lead to the same reload in onActivityResult.
     */
    private final int REQUEST_CODE_PUBLISH = 1001;
    private final int REQUEST_CODE_OPERATION = 1002;

    @Override
    public int applyContent() {
        return R.layout.play_activity_my_service;
    }

    @Override
    public MyServicePresenter createPresenter() {
        return new MyServicePresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered here and unregistered in onDestroy, so ServiceVerifyEvent
        // reaches onGetMessage only during the activity's life.
        EventBus.getDefault().register(this);
        // Views and the adapter are set up before the first load, so showServiceList always finds
        // the adapter in place.
        initViews();
        p.myServiceList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        navigationTitle.setText(R.string.myService);
        playAdapter = new MyPlayAdapter(this, R.layout.play_item_my_play);
        playAdapter.setActivity(this);
        myPlayRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myPlayRecyclerview.setAdapter(playAdapter);
        // Passes the tapped item's data and position as extras. PlayEditChooseDialog reads "data"
        // as a Serializable and treats a missing item or position -1 as an error.
        playAdapter.setServiceClickListener((position, data) ->
                startActivityForResult(
                        new Intent(mContext, PlayEditChooseDialog.class)
                                .putExtra("data",data)
                                .putExtra("position",position),
                        REQUEST_CODE_OPERATION));
    }


    @Override
    public void showServiceList(List<MyPlayData> myPlays) {
        dissmissCommiting();
        playAdapter.setList(myPlays);
        playAdapter.notifyDataSetChanged();
        // A null or empty list shows the placeholder and hides the RecyclerView. For example, size
        // 0 gives placeholder VISIBLE and list GONE, while size 3 gives the reverse.
        mPlaceHolderRoot.setVisibility(myPlays == null || myPlays.size() == 0 ? View.VISIBLE : View.GONE);
        myPlayRecyclerview.setVisibility(myPlays == null || myPlays.size() == 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void showTreaty(String treaty) {
        // This and publish() share REQUEST_CODE_PUBLISH, so an OK from either screen reloads the
        // list.
        TreatyActivity.toTreaty(this, REQUEST_CODE_PUBLISH, treaty);
    }

    @Override
    public void publish() {
        PublishActivity.toPublish(this, REQUEST_CODE_PUBLISH);
    }

    @OnClick({R.id.navigation_back, R.id.my_play_publish})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.navigation_back) {
            finish();
        } else if (id == R.id.my_play_publish) {
            p.getPublishTreaty();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the current list untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PUBLISH:
                case REQUEST_CODE_OPERATION:
                    //重新获取列表
                    p.myServiceList();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ServiceVerifyEvent event){
        // ThreadMode.MAIN delivers the event on the main thread. Every ServiceVerifyEvent triggers
        // a fresh list request.
        p.myServiceList();
    }
}
