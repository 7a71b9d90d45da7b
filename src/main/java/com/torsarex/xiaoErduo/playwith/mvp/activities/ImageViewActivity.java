/*
 * Shows a single image, chosen by the launch extras. "res_type" selects URL or ID. With URL, the
 * "res_url" string is loaded. With ID, the "res_id" integer is loaded. Either way ImageLoaderProxy
 * draws the image into mImage. An optional "title" extra fills a toolbar that is hidden when the
 * title is empty. Tapping the image or back closes the screen.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.playwith.R;

public class ImageViewActivity extends AppCompatActivity {


    /**
     * The accepted res_type values. Any other value, including the default -1, matches neither
     * case and leaves the image unset.
     */
    public static final int ID = 1;
    public static final int URL = 2;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.navigation_title)
    TextView mTvTitle;
    @BindView(R.id.navigation_root)
    RelativeLayout rlToolbar;
    private static final String TAG = "ImageViewActivity";
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_activity_image_view);
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        // An intent with no extras finishes the activity at once.
        if (intent != null && intent.getExtras() != null) {
            String title = intent.getStringExtra("title");
            rlToolbar.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            mTvTitle.setText(title);
            int type = intent.getIntExtra("res_type", -1);
            switch (type) {
                case URL:
                    // The image load is skipped if the activity is already finishing.
                    if (!isFinishing()) {
                        String url = intent.getStringExtra("res_url");
                        ImageLoaderProxy.getInstance().display(this, url, -1, mImage);
                    }
                    break;
                case ID:
                    if (!isFinishing()) {
                        int id = intent.getIntExtra("res_id", 0);
                        ImageLoaderProxy.getInstance().display(this, id, -1, mImage);
                    }
                    break;
            }
        }else {
            finish();
        }
    }

    @OnClick({R.id.navigation_back,R.id.image})
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is assigned only in onCreate. The check keeps onDestroy from throwing if
        // binding never happened.
        if (unbinder!=null){
            unbinder.unbind();
        }
    }
}
