/*
 * Lets the user pick up to nine images from the gallery, or take one with the camera, and lists
 * the chosen file paths. Both buttons go through the presenter with the same request code.
 * onActivityResult takes the picker's list as the new selection, turns it into paths and shows
 * them through updateAdapter.
 */
package com.torsarex.xiaoErduo.mvp.activities.simple;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.mvp.presenter.ImgSelectorPresenter;
import com.torsarex.xiaoErduo.mvp.view.ImgSelectorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Route path for the image picking demo: choose up to MAX images (or take one) and list the picked files.
 */
@Route(path = "/host/imgselector")
public class ImgSelectorActivity extends MvpActivity<ImgSelectorPresenter> implements ImgSelectorView.View {

    private static final int MAX = 9;
    /**
     * The gallery and the camera share this code, so either result is handled the same way.
     */
    private static final int REQUEST_PICK = 100;
    private ArrayList<ImageItem> selected = new ArrayList<>();
    private TextView images;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = findViewById(R.id.images);
        // The picker opens with the current choice selected, so a new pick replaces it.
        findViewById(R.id.chooseBtn).setOnClickListener(v -> p.imgChoice(this, MAX, selected, REQUEST_PICK));
        findViewById(R.id.cameraBtn).setOnClickListener(v -> p.openCamera(this, REQUEST_PICK));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without data return early and keep the
        // previous selection.
        if (requestCode != REQUEST_PICK || resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) {
            return;
        }
        // The picker's list replaces the old one outright, so the next choose starts from it.
        selected = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        List<String> paths = new ArrayList<>();
        for (ImageItem item : selected) {
            paths.add(item.path);
        }
        updateAdapter(paths);
    }

    @Override
    public int applyContent() {
        return R.layout.host_activity_imgselector;
    }

    @Override
    public ImgSelectorPresenter createPresenter() {
        return new ImgSelectorPresenter(this);
    }

    @Override
    public void updateAdapter(List<String> result) {
        // Paths are joined one per line; an empty list clears the text.
        images.setText(TextUtils.join("\n", result));
    }
}
