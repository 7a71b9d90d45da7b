/*
 * Loads share data for a QR screen and renders a view into an image for sharing. shareData
 * validates the id, fetches a QrShareBean through RxUtils.withDialog(v), and switches the view
 * between its content and error states. createImage first requests write-storage permission. Only
 * when it is granted does startCreate draw the container to a bitmap, save it, and pass a file
 * path to v.toShare. The ApiInterface is built once in the constructor and reused by every call.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.QrShareBean;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.CreateQrConstract;
import com.torsarex.xiaoErduo.user.utils.RxUtils;
import com.torsarex.xiaoErduo.utils.BitmapUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class CreateQrPresenter extends MvpPresenter<CreateQrConstract.View> implements CreateQrConstract.Presenter {

    private final ApiInterface apiInterface;

    public CreateQrPresenter(CreateQrConstract.View viewProxy) {
        super(viewProxy);
        // The service proxy is created once per presenter, so repeated shareData calls reuse it.
        apiInterface = HttpApiProxy.getInstance().create(ApiInterface.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void shareData(int shareId) {

        // Ids of zero or below are rejected before any request. For example, shareId 0 shows the
        // paramsException string and the error state, and no network call is made.
        if(shareId<=0){

            v.showTip2(mContext.getString(R.string.paramsException));
            v.showError();

            return;
        }

        // RxUtils from the user package supplies both the scheduler and the withDialog(v)
        // transformer here, not RxUtil.
        apiInterface.flashChatShare(shareId)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<QrShareBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<QrShareBean> responseBean) {

                        v.fillData(responseBean.getData());

                        v.showContent();

                    }

                    @Override
                    public void onErrors(String msg) {

                        v.showTip(false,msg);
                        // On failure the message is shown and the view switches to its error
                        // state, matching the invalid-id branch above.
                        v.showError();
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void createImage(final Activity activity, final View container) {

        // Saving the bitmap needs WRITE_EXTERNAL_STORAGE, so permission is requested before any
        // rendering. A denial and a failed request each get their own tip.
        PermissionAPIProxy.getInstance().request(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeWith(new BaseObservable<Boolean>() {
                    @Override
                    public void onSuccess(Boolean granted) {
                        if(granted)
                            startCreate(container);
                        else
                            v.showTip2("请先授予文件读写权限");
                    }

                    @Override
                    public void onErrors(String msg) {

                        v.showTip2("获取文件读写权限失败");

                    }
                });

    }


    @SuppressLint("CheckResult")
    private void startCreate(final View container) {

        // The current time in milliseconds serves as the file name, so 12345 would yield
        // 12345.jpg. Shares made in different milliseconds do not collide.
        final String title=System.currentTimeMillis()+"";

        // Rendering and saving are deferred into the observable. They run only on subscription, on
        // whatever threads RxUtils.scheduler() sets.
        Observable.create((ObservableOnSubscribe<String>) e -> {

            Bitmap bitmap= BitmapUtils.getCacheBitmapFromView(container);

            // A null bitmap ends the stream with an error before anything is saved. The error
            // reaches onErrors below.
            if(bitmap==null){
                e.onError(new IllegalStateException("bitmap is null"));
                return;
            }
            BitmapUtils.saveBitmapToSdCard(mContext,bitmap,title);

            // The reported path is assembled here from the external storage root, the xiaoerduo
            // folder and the title plus .jpg. saveBitmapToSdCard does not return it, so the two
            // must agree on where the file lives.
            e.onNext(Environment
                    .getExternalStorageDirectory()+File.separator
                    +"xiaoerduo"+File.separator+title+".jpg");
            e.onComplete();

        })
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<String>() {
                    @Override
                    public void onSuccess(String s) {

                        v.toShare(s);

                    }

                    @Override
                    public void onErrors(String msg) {

                        // Every failure, including the null-bitmap case, shows this same fixed
                        // message and discards the underlying error text.
                        v.showTip(false,"图片生成失败");

                    }
                });


    }
}
