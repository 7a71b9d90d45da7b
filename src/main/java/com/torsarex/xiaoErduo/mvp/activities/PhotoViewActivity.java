/*
 * A full-screen image pager. The launching intent supplies a list of image locations and a 1-based
 * starting position as a string. Each page loads one entry with Glide into a zoomable PhotoView.
 * The counter shows position over total and is kept in step with the pager by the page-change
 * listener, and the back view closes the screen.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.mvp.presenter.PhotoViewPresenter;
import com.torsarex.xiaoErduo.mvp.view.PhotoView_View;
import com.torsarex.xiaoErduo.utils.PhotoViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity extends MvpActivity<PhotoViewPresenter> implements PhotoView_View.View {
    @BindView(R.id.rlPic)
    RelativeLayout rlPic;
    @BindView(R.id.vp_pic)
    PhotoViewPager vpPic;
    @BindView(R.id.iv_backs)
    RelativeLayout ivBacks;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * The 1-based position as a string from the "pos" extra; it is shown as-is and parsed only for
     * the first setCurrentItem.
     */
    private String mPos;
    private ArrayList<String> mList;

    @Override
    public PhotoViewPresenter createPresenter() {
        return new PhotoViewPresenter(this);
    }

    @Override
    public int applyContent() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_photo), 0);
        Intent intent = getIntent();
        mPos = intent.getStringExtra("pos");
        mList = intent.getStringArrayListExtra("list");
        // Example: pos "3" with five entries shows "3 / 5".
        tvNum.setText(mPos + " / " + mList.size());

        ivBacks.setOnClickListener(view -> finish());

        vpPic.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a fresh PhotoView. Returning the view itself as the key lets
                // isViewFromObject compare by identity and lets destroyItem remove it directly.
                PhotoView photoView = new PhotoView(mContext);
                Glide.with(mContext).load(mList.get(position)).into(photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });

        // Set after the adapter so that the page exists; pos "3" selects index 2. The listener is
        // added afterwards, so this first selection never reaches onPageSelected, and the counter
        // relies on the text set above.
        vpPic.setCurrentItem(Integer.parseInt(mPos) - 1);
        vpPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based page back to the 1-based counter; for example, swiping to
                // index 3 of five shows "4 / 5".
                tvNum.setText((position + 1) + " / " + mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Has the same effect as the listener set in onCreate; a view keeps only one click listener,
     * so whichever was installed last is the one that runs.
     */
    @OnClick(R.id.iv_backs)
    public void onViewClicked() {
        finish();
    }
}
