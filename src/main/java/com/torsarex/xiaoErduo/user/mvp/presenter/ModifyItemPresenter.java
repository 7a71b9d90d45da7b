/*
 * Checks one edited text value: a non-empty title is passed unchanged to v.complete, while an
 * empty or null one only shows the saveIsNull tip.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.view.ModifyItemView;

public class ModifyItemPresenter extends MvpPresenter<ModifyItemView.View> implements ModifyItemView.Presenter {

    public ModifyItemPresenter(ModifyItemView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * 提交内容，为空时提示
     */
    @Override
    public void commit(String title) {
        if (TextUtils.isEmpty(title)) {
            v.showTip2(mContext.getString(R.string.saveIsNull));
            return;
        }
        v.complete(title);
    }
}
