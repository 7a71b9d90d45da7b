/*
 * Screen at route /host/update with a single check-update button. A tap calls checkUpgrade on p,
 * then reads Beta.getUpgradeInfo and shows a tip when it returns null.
 */
package com.torsarex.xiaoErduo.mvp.activities.simple;

import android.os.Bundle;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.mvp.presenter.UpdatePresenter;
import com.torsarex.xiaoErduo.mvp.view.UpdateView;
import com.tencent.bugly.beta.Beta;

@Route(path = "/host/update")
public class UpdateActivity extends MvpActivity<UpdatePresenter> implements UpdateView.View {

    private static final String TAG = "UpdateActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public int applyContent() {
        return R.layout.host_activity_update;
    }

    @Override
    public UpdatePresenter createPresenter() {
        return new UpdatePresenter(this);
    }


    @OnClick(R.id.checkUpdateBtn)
    public void onClick() {
        // The null check runs right after checkUpgrade within the same click, so it sees whatever
        // upgrade info is available at that moment.
        p.checkUpgrade();
        if (Beta.getUpgradeInfo()==null){
            Toasty.showTip(mContext,true,"无升级信息");
            return;
        }
    }
}
