/*
 * Publishes a listing in stages: it checks the form fields, then fetches an upload token,
 * compresses and uploads the local cover image to Qiniu storage, and finally submits the listing.
 * The listing carries the storage key returned by the upload in place of the file path. The steps
 * are chained with flatMap, so a failure at any stage skips the later ones and arrives in
 * onErrors. On success the view shows the server's message and is told that publishing is
 * complete.
 */
package com.torsarex.xiaoErduo.playwith.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.base.utils.QiniuUploads;
import com.torsarex.xiaoErduo.playwith.IPlayService;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.PlayPublished;
import com.torsarex.xiaoErduo.playwith.beans.QiniuToken;
import com.torsarex.xiaoErduo.playwith.mvp.view.PublishView;
import com.torsarex.xiaoErduo.playwith.utils.RxUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublishPresenter extends MvpPresenter<PublishView.View> implements PublishView.Presenter {

    /**
     * One upload manager is created per presenter and reused for every cover upload it makes.
     */
    private UploadManager uploadManager = QiniuUploads.newManager();

    public PublishPresenter(PublishView.View viewProxy) {
        super(viewProxy);
    }


    @SuppressLint("CheckResult")
    @Override
    public void publish(int category, int typeId, int unitId, int priceId, String tags, String desc, String cover, String title, int orderType){

        // Checks run in the order cover, tags, description, ids; the first failure shows its own
        // tip and returns before any network call.
        if (TextUtils.isEmpty(cover)) {
            v.showTip2(mContext.getString(R.string.coverIsNull));
            return;
        }

        if (TextUtils.isEmpty(tags)) {
            v.showTip2(mContext.getString(R.string.tagsIsNull));
            return;
        }

        if (TextUtils.isEmpty(desc)) {
            v.showTip2(mContext.getString(R.string.contentIsNull));
            return;
        }

        // A value of -1 marks an unselected choice; for example, category 3 with unitId -1 stops
        // here with the parameter tip.
        if (category == -1 || typeId == -1 ||unitId == -1 || priceId == -1) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }

        // The token is read straight from the token response's data and passed to
        // uploadCoverObserver, whose emitted key then feeds publishPlay.
        HttpApiProxy.getInstance().create(IPlayService.class)
                .getQiniuToken()
                .flatMap((Function<ResponseBean<QiniuToken>, ObservableSource<String>>) tokenResponseBean -> uploadCoverObserver(cover, tokenResponseBean.getData().getToken()))
                .flatMap((Function<String, ObservableSource<ResponseBean<PlayPublished>>>) qiniuKey -> {

                    Logy.e( "----------------qiniuKey = " , qiniuKey);
                    // publishPlay receives the storage key in the cover position, not the local
                    // path that came in as cover.
                    return HttpApiProxy.getInstance().create(IPlayService.class)
                            .publishPlay(category, typeId, unitId, priceId, tags, desc, qiniuKey, title)
                            .compose(RxUtils.scheduler());

                })
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<PlayPublished>>(){
                    @Override
                    public void onSuccess(ResponseBean<PlayPublished> response) {

                        v.showTip(true, response.getInfo());
                        v.publishComplete();
                    }

                    @Override
                    public void onErrors(String detailError) {
                        v.showTip(false, detailError);
                    }
                });
    }

    /**
     * Wraps the callback-based compress-then-upload work in an Observable that emits one storage
     * key or one error; the work starts only when the chain subscribes.
     */
    private Observable<String> uploadCoverObserver(String filePath, String token){
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                Luban.with(mContext)
                        .load(filePath)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {

                                // The key argument and the options argument are both null; the
                                // stored name is taken from the reply instead.
                                uploadManager.put(file, null, token, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        try {
                                            if(info.isOK()){
                                                // The emitted value is the "key" field of the JSON
                                                // reply, not the callback's own key parameter.
                                                String url = response.getString("key");
                                                emitter.onNext(url);
                                            } else {
                                                emitter.onError(new Exception("上传图片失败-"+info.error));
                                            }
                                        } catch (Exception e) {
                                            // A missing field or a null reply lands here and
                                            // becomes an upload error instead of escaping the
                                            // callback.
                                            emitter.onError(new Exception("上传图片失败-"+e.getMessage()));
                                        }
                                    }
                                }, null);

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression failure ends the chain with an error, so neither
                                // the upload nor the publish runs.
                                emitter.onError(new Exception("图片压缩失败-"+e.getMessage()));
                                e.printStackTrace();
                            }
                        }).launch();

            }
        });
    }
}
