/*
 * Starts the third-party image picker's grid screen, either for choosing images or for taking a
 * photo straight away. Results come back through the activity's `onActivityResult` with the
 * caller's request code. Picker settings live on the shared `ImagePicker` singleton, so
 * `imgChoice` configures it before launching.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.torsarex.xiaoErduo.base.PicassoImageLoader;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.ImgSelectorView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;

public class ImgSelectorPresenter extends MvpPresenter<ImgSelectorView.View> implements ImgSelectorView.Presenter {

    public ImgSelectorPresenter(ImgSelectorView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * Configures the singleton picker and then opens the grid. The configuration must come first,
     * because the grid activity reads these settings from the same instance when it starts.
     */
    @Override
    public void imgChoice(Activity activity, int limit, ArrayList<ImageItem> selectedImgs, int requestCode) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(limit);    //选中数量限制
        // Hands the caller's current selection to the picker.
        imagePicker.setSelectedImages(selectedImgs);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(300);   //裁剪框的宽度
        imagePicker.setFocusHeight(300);  //裁剪框的高度
        imagePicker.setOutPutX(1000);    //保存文件的宽度
        imagePicker.setOutPutY(1000);   //保存文件的高度
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }

    /**
     * Does not configure the picker, so it opens with whatever settings the shared `ImagePicker`
     * instance last received, for example from an earlier `imgChoice`.
     */
    @Override
    public void openCamera(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra("TAKE", true); // 是否是直接打开相机
        activity.startActivityForResult(intent, requestCode);
    }
}
