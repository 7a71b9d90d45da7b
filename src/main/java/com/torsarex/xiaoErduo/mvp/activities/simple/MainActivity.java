/*
 * Shows a vertical list of fifteen demo labels and turns a tap on a row into an action: most rows
 * navigate by ARouter path to another screen, one runs a check through Jumper, and the last
 * deletes every stored UserInfo record. onCreate also asks for write access to external storage
 * and only logs whether it was granted. The adapter, click listener and recycler setup are all
 * wired in onCreate after super.onCreate, so the bound recyclerview field must already be set by
 * then.
 */
package com.torsarex.xiaoErduo.mvp.activities.simple;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.ListItemDecoration;
import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.mvp.activities.adapter.MainRecyclerAdapter;
import com.torsarex.xiaoErduo.mvp.presenter.MainPresenter;
import com.torsarex.xiaoErduo.mvp.view.MainView;
import com.torsarex.xiaoErduo.user.interceptors.DefaultCheckCallBack;
import com.torsarex.xiaoErduo.user.interceptors.Jumper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/host/index")
public class MainActivity extends MvpActivity<MainPresenter> implements MainView.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not stored; the
     * permission result is only logged.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subscribed on the io scheduler and delivered on the main thread; nothing below waits for
        // or depends on the Boolean, so the list is set up whether permission is granted or not.
        PermissionAPIProxy.getInstance().request(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> Logy.e("权限为---", aBoolean.toString()));


        // A label's index here is the position the click listener switches on, so adding, removing
        // or reordering an entry must be matched in the cases below; for example, the third entry,
        // index 2, leads to /host/imageloader.
        List<String> data = new ArrayList<>();
        data.add("请求操作");
        data.add("数据库操作");
        data.add("图片操作");
        data.add("刷新操作");
        data.add("提交操作");
        data.add("图片选择操作");
        data.add("强制更新");
        data.add("热更新BUG修复");
        data.add("分享测试");
        data.add("定位");
        data.add("IM");
        data.add("声网");
        data.add("登陆");
        data.add("主页");
        data.add("注销");
        MainRecyclerAdapter mainRecyclerAdapter = new MainRecyclerAdapter(mContext, R.layout.host_item_main_recycler, data);
        // positions follow the order of the entries above
        mainRecyclerAdapter.setOnItemClickListener(position -> {
            // A position outside 0 to 14 matches no case and does nothing.
            switch (position) {
                case 0:
                    // Only this route passes a context and a NavigationCallback, logging which
                    // ARouter outcome happened: route found, route lost, arrival at the target, or
                    // interruption by an interceptor.
                    ARouter.getInstance().build("/host/request")
                            .navigation(mContext, new NavigationCallback() {
                                @Override
                                public void onFound(Postcard postcard) {
                                    Logy.e("onFound");
                                }

                                @Override
                                public void onLost(Postcard postcard) {
                                    Logy.e("onLost");
                                }

                                @Override
                                public void onArrival(Postcard postcard) {
                                    Logy.e("onArrival");
                                }

                                @Override
                                public void onInterrupt(Postcard postcard) {
                                    Logy.e("onInterrupt");
                                }
                            });
                    break;
                case 1:
                    ARouter.getInstance().build("/host/db").navigation();

                    break;
                case 2:
                    ARouter.getInstance().build("/host/imageloader").navigation();
                    break;
                case 3:
                    ARouter.getInstance().build("/host/refresh").navigation();
                    break;
                case 4:
                    ARouter.getInstance().build("/host/commit").navigation();

                    break;
                case 5:
                    ARouter.getInstance().build("/host/imgselector").navigation();

                    break;
                case 6:
                    ARouter.getInstance().build("/host/update").navigation();
                    break;
                case 7:
                    ARouter.getInstance().build("/host/hotfix").navigation();
                    break;
                case 8:
                    ARouter.getInstance().build("/host/share").navigation();
                    break;
                case 9:
                    ARouter.getInstance().build("/host/location").navigation();
                    break;
                case 10:
                    ARouter.getInstance().build("/host/im").navigation();
                    break;
                case 11:
                    ARouter.getInstance().build("/host/agore").navigation();
                    break;
                case 12:
                    ARouter.getInstance().build("/user/path/login").navigation();
                    break;
                case 13:
                    // This row opens no route directly; what happens depends on Jumper.doCheck and
                    // the DefaultCheckCallBack handed to it.
                    Jumper.doCheck(new DefaultCheckCallBack());
                    break;
                case 14:
                    // This row only removes all UserInfo rows through the database proxy; it opens
                    // no screen and shows no feedback.
                    DbApiProxy.getInstance().deleteAll(UserInfo.class);
                    break;
            }
        });
        // Items are laid out top to bottom, and the decoration is given the same vertical
        // orientation and a blue colour; the adapter is attached last.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.addItemDecoration(new ListItemDecoration(mContext, LinearLayoutManager.VERTICAL, Color.BLUE));
        recyclerview.setAdapter(mainRecyclerAdapter);


    }

    /**
     * This layout must contain a view with id recyclerview for the bound field.
     */
    @Override
    public int applyContent() {
        return R.layout.host_activity_main;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }
}
