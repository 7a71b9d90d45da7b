/*
 * Presenter for the publish-description screen: it loads the tag list for a category and opens a
 * single-image cropping picker. getPublishTags checks the category id, sends the tag request
 * through IPlayService, and hands the returned list to showTags or the error text to showTip.
 * pickerImage first asks for storage-write permission. Only when that is granted does it set up
 * the shared ImagePicker and launch its grid screen from the given fragment, so the chosen image
 * comes back through that fragment under the caller's request code.
 */
package com.torsarex.xiaoErduo.playwith.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.PicassoImageLoader;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.playwith.IPlayService;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.PublishDesc;
import com.torsarex.xiaoErduo.playwith.mvp.view.PublishDescView;
import com.torsarex.xiaoErduo.playwith.utils.RxUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.List;

public class PublishDescPresenter extends MvpPresenter<PublishDescView.View> implements PublishDescView.Presenter {


    public PublishDescPresenter(PublishDescView.View viewProxy) {
        super(viewProxy);
    }



    @SuppressLint("CheckResult")
    @Override
    public void getPublishTags(String categoryID) {
        // An empty or null id stops here with the parameter tip, so no request goes out with a
        // blank category.
        if (TextUtils.isEmpty(categoryID)) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        // The request passes through the RxUtils scheduler and dialog transformers and then the
        // presenter's lifecycleProvider before subscribing; results arrive only through the two
        // callbacks below.
        HttpApiProxy.getInstance().create(IPlayService.class)
                .getPublishTag(categoryID)
                .compose(RxUtils.<ResponseBean<List<PublishDesc>>>scheduler())
                .compose(RxUtils.<ResponseBean<List<PublishDesc>>>withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<PublishDesc>>>() {

                    @Override
                    public void onSuccess(ResponseBean<List<PublishDesc>> response) {

                        v.showTags(response.getData());
                    }


                    @Override
                    public void onErrors(String error) {
                        v.showTip(false, error);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void pickerImage(Fragment fragment, int code) {
        // A missing fragment, or one no longer attached to an activity, ends the call silently
        // with no tip, because the permission request needs an activity.
        if (fragment == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        PermissionAPIProxy.getInstance()
                .request(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(grant -> {
                    if (grant) {
                        // ImagePicker is a shared instance, so every setting below stays in place
                        // for any later user of getInstance until it is changed again.
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
                        imagePicker.setShowCamera(true);                        //显示拍照按钮
                        imagePicker.setCrop(true);                            //允许裁剪
                        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
                        imagePicker.setSelectLimit(1);    //选中数量限制
                        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
                        // The crop frame is 300 by 300, and the saved output is scaled to 1000 by
                        // 1000, with one image at most.
                        imagePicker.setFocusWidth(300);
                        imagePicker.setFocusHeight(300);
                        imagePicker.setOutPutX(1000);
                        imagePicker.setOutPutY(1000);
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        // Starting from the fragment rather than the activity sends the result to
                        // the fragment's onActivityResult with the given code.
                        fragment.startActivityForResult(intent, code);
                    } else {
                        // A denied permission shows the no-access tip and opens nothing.
                        v.showTip2(mContext.getString(R.string.noAccess));
                    }

                });
    }
}
