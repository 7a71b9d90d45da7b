/*
 * Supports the feedback form from picking images through submission. pickerDispatch checks storage
 * and camera permission before asking the view to choose pictures, and imagePicker configures the
 * shared ImagePicker and launches its grid screen. getQiuNiuToken fetches a token that the view
 * then passes to uploadPic, which uploads one file and returns the stored key with its local path.
 * submit joins the collected entries into a comma list and posts them with the form fields, while
 * getIssueList loads the issue data separately.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.PicassoImageLoader;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.QiniuUploads;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.IssueBean;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.FeedBackView;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FeedBackPresenter extends MvpPresenter<FeedBackView.View> implements FeedBackView.Presenter {



    private ArrayList<String> mPic = new ArrayList<>();

    private UploadManager uploadManager;

    public FeedBackPresenter(FeedBackView.View viewProxy) {
        super(viewProxy);

        // One UploadManager per presenter is reused by every uploadPic call.
        uploadManager = QiniuUploads.newManager();

    }

    @SuppressLint("CheckResult")
    public void pickerDispatch(final Activity activity) {

        PermissionAPIProxy.getInstance().request(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {

                    // A false result stops here with the noAccess tip; the view is asked to choose
                    // pictures only on true.
                    if (!aBoolean) {

                        v.showTip2(mContext.getString(R.string.noAccess));

                        return;
                    }

                    v.choosesPic();

                });

    }

    public void imagePicker(Activity activity, int maxNum, int requestCode, boolean isCamera) {

        WindowManager wm = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);

        // 500 px is the fallback focus size when no WindowManager is returned. Otherwise the size
        // is 80% of the display width, so 1080 gives 864.
        int width = 500;

        if (wm != null)
            width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);

        ImagePicker imagePicker = ImagePicker.getInstance();

        imagePicker.setImageLoader(new PicassoImageLoader());
        imagePicker.setShowCamera(true);

        // Cropping uses a rectangle style with equal focus width and height, so the crop frame is
        // square.
        imagePicker.setCrop(true);

        imagePicker.setSaveRectangle(true);

        // maxNum caps how many images can be chosen in one pass.
        imagePicker.setSelectLimit(maxNum);

        imagePicker.setStyle(CropImageView.Style.RECTANGLE);

        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(width);

        // Output is fixed at 1000 by 1000 regardless of the focus box size.
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);

        Intent intent1 = new Intent(activity, ImageGridActivity.class);
        // The TAKE extra carries isCamera to ImageGridActivity. The result returns to the activity
        // under requestCode.
        intent1.putExtra("TAKE", isCamera);
        activity.startActivityForResult(intent1, requestCode);

    }

    @SuppressLint("CheckResult")
    @Override
    public void getIssueList() {
        // Threading is set inline with observeOn(main) and subscribeOn(io) instead of
        // RxUtil.scheduler(). In RxJava, subscribeOn takes effect wherever it sits in the chain.
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getIssueList()
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<IssueBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<IssueBean> responseBean) {

                        IssueBean issueBean=responseBean.getData();

                        v.getIssueListBack(issueBean);

                    }

                    @Override
                    public void onErrors(String msg) {

                        v.showTip(false,msg);
                    }
                });



    }

    @SuppressLint("CheckResult")
    public void getQiuNiuToken() {

        // Same chain as getIssueList. The token goes straight to the view, which is expected to
        // hand it back to uploadPic.
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getQiniuToken()
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<QiniuToken>>() {
                    @Override
                    public void onSuccess(ResponseBean<QiniuToken> responseBean) {

                        QiniuToken qiniutoken=responseBean.getData();

                        v.getQiuNiuTokenBack(qiniutoken);

                    }

                    @Override
                    public void onErrors(String msg) {

                        v.showTip(false,msg);
                    }
                });

    }

    public void uploadPic(final String path, String token, final String address) {

        v.showCommiting();

        // No key is passed, so the name under which the file is stored is read back from the
        // response's key field below.
        uploadManager.put(path, null, token,
                (key, info, res) -> {

                    // The committing state is dismissed first, so it closes on success and failure
                    // alike.
                    v.dissmissCommiting();

                    try {



                        // On success the stored key goes to getPicKey together with the original
                        // local path and the address argument, unchanged.
                        if(info.isOK()){
                            String name = res.getString("key");
                            v.getPicKey(path,name,address);
                        }else {
                            v.showContent();
                            // On failure the presenter restores the content state and shows its
                            // own toast, not a view tip.
                            Toasty.showTip(mContext,"上传失败");
                        }
                    } catch (JSONException e1) {
                        // A response without a key field lands here and is only printed. getPicKey
                        // is not called and the view gets no message.
                        e1.printStackTrace();
                    }

                }, null);

    }

    @SuppressLint("CheckResult")
    public void submit(String userId, String desc, String address, String card, String phone, String title, List<String> picPath) {

        String pic="";

        // Joins picPath with commas and no trailing separator: ["a", "b", "c"] gives "a,b,c". An
        // empty list sends an empty string.
        for(int index=0;index<picPath.size();index++){
            pic=index==0?picPath.get(index):pic+","+picPath.get(index);
        }

        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getSubmitFeedBack(userId,desc,address,card,phone,title,pic)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {

                        // The success toast is shown from the presenter through mContext, then the
                        // view is told via getFeedBack.
                        Toasty.showTip(mContext,"反馈成功!");

                        v.getFeedBack();
                    }

                    @Override
                    public void onErrors(String msg) {

                        v.showTip(false,msg);
                    }
                });




    }


}
