/*
 * Contract for picking images from the camera or an image picker with request codes, an existing
 * selection and a maximum count; the view's adapter is refreshed with result paths as strings.
 */
package com.torsarex.xiaoErduo.mvp.view;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public interface ImgSelectorView {

  interface View extends MvpView {

    void updateAdapter(List<String> result);
  }

  interface Presenter {

    void openCamera(Activity activity, int requestCode);

    void imgChoice(Activity activity, int requestCode, ArrayList<ImageItem> selectedImages,
        int maxImgCount);
  }
}
