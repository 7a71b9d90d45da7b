/*
 * Identity verification screen, reachable through the /user/review route, where the user types a
 * name and phone number and picks three images before submitting. Each image slot calls
 * p.imgChoice with its own request code, and onActivityResult maps that code back to the matching
 * path field and ImageView. The submit button passes the name, the phone and the three paths to
 * p.review, and the callback shows the returned message and closes the screen. On creation, each
 * image frame is resized to a 1.6 width-to-height ratio once it has been measured.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.presenter.ReViewPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ReView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

@Route(path = "/user/review")
public class ReViewActivity extends MvpActivity<ReViewPresenter> implements ReView.View {
    private static final String TAG = "ReViewActivity";
    /**
     * Request codes that tell which of the three slots an image pick result belongs to.
     */
    private static final int REQUST_IMG1 = 1;
    private static final int REQUST_IMG2 = 2;
    private static final int REQUST_IMG3 = 3;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.z_Img)
    ImageView imgz;
    @BindView(R2.id.f_Img)
    ImageView imgf;
    @BindView(R2.id.sc_Img)
    ImageView imgsc;
    @BindView(R2.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R2.id.usernameEdit)
    EditText usernameEdit;
    @BindView(R2.id.layout_z)
    FrameLayout layout_z;
    @BindView(R2.id.layout_f)
    FrameLayout layout_f;
    @BindView(R2.id.layout_sc)
    FrameLayout layout_sc;
    /**
     * Local paths of the chosen images. onActivityResult fills them in and submit sends them
     * unchanged.
     */
    String img1, img2, img3 = "";
    /**
     * Size given to every image pick: the screen width minus 40 px, and that width divided by 1.6.
     */
    int imageWidth, imageHeight;


    @Override
    public int applyContent() {
        return R.layout.user_activity_review;
    }

    @Override
    public ReViewPresenter createPresenter() {
        return new ReViewPresenter(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posting delays the resize until after layout, when the measured width is known. The
        // height becomes width / 1.6, so a frame 1000 px wide gets 625 px.
        layout_z.post(new Runnable() {
            @Override
            public void run() {
                int w = layout_z.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = layout_z.getLayoutParams();
                layoutParams.height = (int) (w / 1.6f);
                layout_z.setLayoutParams(layoutParams);
            }
        });
        layout_f.post(new Runnable() {
            @Override
            public void run() {
                int w = layout_f.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = layout_f.getLayoutParams();
                layoutParams.height = (int) (w / 1.6f);
                layout_f.setLayoutParams(layoutParams);
            }
        });
        layout_sc.post(new Runnable() {
            @Override
            public void run() {
                int w = layout_sc.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = layout_sc.getLayoutParams();
                layoutParams.height = (int) (w / 1.6f);
                layout_sc.setLayoutParams(layoutParams);
            }
        });
        titleTv.setText("身份认证");
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // On a screen 1080 px wide this gives 1040 by 650.
        imageWidth = dm.widthPixels - 40;
        imageHeight = (int) (imageWidth / 1.6f);
    }

    @OnClick({R2.id.backBtn, R2.id.z_Img, R2.id.f_Img, R2.id.sc_Img, R2.id.btn_login_next_step})
    void click(View view) {
        int i = view.getId();
        if (i == R.id.backBtn) {
            finish();
        } else if (i == R.id.z_Img) {
            // Each slot asks for exactly one image of the same size, with a request code that
            // tells onActivityResult where to put it.
            p.imgChoice(this, 1, imageWidth, imageHeight, REQUST_IMG1);
        } else if (i == R.id.f_Img) {
            p.imgChoice(this, 1, imageWidth, imageHeight, REQUST_IMG2);
        } else if (i == R.id.sc_Img) {
            p.imgChoice(this, 1, imageWidth, imageHeight, REQUST_IMG3);
        } else if (i == R.id.btn_login_next_step) {
            // All five values go to p.review as they are, with no checks made here.
            p.review(usernameEdit.getText().toString(), phoneEdit.getText().toString(), img1, img2, img3);
        }
    }

    @Override
    public void callback(String data) {
        // Receives the text from the submit response, and the screen closes right after showing
        // it.
        showTip(true, data);
        finish();
    }

    @Override
    public void showImg(ImageView iv, String img) {
        // Loads the path through the shared image loader, with a 5 dp value converted to pixels
        // and the default avatar drawable.
        ImageLoaderProxy.getInstance().display(mContext, img, DensityUtils.dp2px(mContext, 5), R.drawable.user_avatar_default, iv);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry picker items are handled; any other result code leaves the slots
        // unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == REQUST_IMG1 || requestCode == REQUST_IMG2 || requestCode == REQUST_IMG3) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first picked image is used, and an empty list changes nothing.
                if (images.isEmpty()) return;
                switch (requestCode) {
                    case REQUST_IMG1:
                        img1 = images.get(0).path;
                        showImg(imgz, img1);
                        break;
                    case REQUST_IMG2:
                        img2 = images.get(0).path;
                        showImg(imgf, img2);
                        break;
                    case REQUST_IMG3:
                        img3 = images.get(0).path;
                        showImg(imgsc, img3);
                        break;
                }
            }
        }

    }

    @Override
    public void showPic() {
    }


}
