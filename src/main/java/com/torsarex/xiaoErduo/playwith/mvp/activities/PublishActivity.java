/*
 * Hosts a publish-service flow as a sequence of fragment steps in one container, starting with the
 * content step. fragmentInstance builds each step from string parameters, and updateArguments
 * rewrites those parameters on a fragment that already exists. The steps share their choices as
 * int extras on this activity's own Intent through updateData. publishPlay reads those extras back
 * and hands everything to PublishPresenter, and publishComplete returns RESULT_OK to the caller.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.R2;
import com.torsarex.xiaoErduo.playwith.mvp.fragments.PublishContentFragment;
import com.torsarex.xiaoErduo.playwith.mvp.fragments.PublishDescFragment;
import com.torsarex.xiaoErduo.playwith.mvp.fragments.PublishTypeFragment;
import com.torsarex.xiaoErduo.playwith.mvp.presenter.PublishPresenter;
import com.torsarex.xiaoErduo.playwith.mvp.view.PublishView;

/**
 * 发布服务
 *
 */
@Route(path = "/playwith/service/publish")
public class PublishActivity
        extends BaseActivity<PublishPresenter>
        implements PublishView.View {

    /**
     * Step identifiers passed as the type to showFragment and fragmentInstance.
     */
    public static final int INNER_TYPE_CONTENT = 1;
    public static final int INNER_TYPE_TYPE    = 2;
    public static final int INNER_TYPE_DESC    = 3;

    @BindView(R2.id.fl_play_publish_container)
    FrameLayout flContainer;

    @Override
    public int applyContent() {
        return R.layout.play_activity_publish;
    }

    @Override
    public PublishPresenter createPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    protected int fragmentContainerView() {
        // The base class places every step fragment inside this FrameLayout.
        return R.id.fl_play_publish_container;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // 1 is INNER_TYPE_CONTENT, so the flow always starts at the content step.
        showFragment(1, false);
    }

    @Override
    protected Fragment fragmentInstance(int type, String... param) {
        // Missing parameters become empty strings. For example, a type step requested with only
        // "12" gets "12" and "". An unknown type returns null.
        switch (type) {
            case INNER_TYPE_CONTENT:
                return PublishContentFragment.newInstance();
            case INNER_TYPE_TYPE:
                return PublishTypeFragment
                        .newInstance(param.length > 0 ? param[0] : "", param.length > 1 ? param[1] : "");
            case INNER_TYPE_DESC:
                return PublishDescFragment.newInstance(param.length > 0 ? param[0] : "");
        }
        return null;
    }

    @Override
    protected void updateArguments(Fragment fragment, String... param) {
        // Writes the same keys a fresh fragment would carry onto its existing arguments bundle. A
        // fragment without arguments is left unchanged.
        if (fragment instanceof PublishTypeFragment) {
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                arguments.putString("gameId", param.length > 0 ? param[0] : "");
                arguments.putString("parentId", param.length > 1 ? param[1] : "");
            }
        } else if (fragment instanceof PublishDescFragment) {
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                arguments.putString("parentId", param.length > 0 ? param[0] : "");
            }
        }
    }

    @Override
    public void publishComplete() {
        setResult(RESULT_OK);
        finish();
    }

    public void updateData(String key, int value) {
        // Stores state on the activity's Intent, which lives as long as the activity does. This is
        // how the ids that publishPlay reads get filled in.
        getIntent().putExtra(key, value);
    }

    public static void toPublish(Activity activity, int requestCode) {
        // The path must match this class's @Route. Passing requestCode makes the result arrive in
        // the caller's onActivityResult.
        ARouter.getInstance()
               .build("/playwith/service/publish")
               .navigation(activity, requestCode);
    }

    public void publishPlay(String examplePicture, String bottomPrice, String description) {
        Intent intent = getIntent();
        // Any id that was never stored through updateData reads as -1.
        int gameId = intent.getIntExtra("gameId", -1);
        int typeId = intent.getIntExtra("typeId", -1);
        int unitId = intent.getIntExtra("unitId", -1);
        int priceId = intent.getIntExtra("priceId", -1);
        int hasUpload = intent.getIntExtra("hasUpload", -1);
        // The argument order differs from this method's own: description, then bottomPrice, then
        // examplePicture.
        p.publish(gameId, typeId, unitId, priceId, description, bottomPrice, examplePicture, "", hasUpload);
    }
}
