/*
 * Shows an advertisement page with a ViewPager holding one randomly picked A ad, an image view for
 * a B ad, and a jumpTv label that leaves the page when tapped. onCreateViewLazy wires the pager
 * and asks the presenter for local A ads. notifyADWithA, notifyADWithB and updateJumpTv then fill
 * the views. The pager adapter holds the same pagers list that notifyADWithA rewrites, so that
 * method changes what the pager shows. Tapping an ad image opens its target through BannerJumper
 * and calls stopCountDownTimer. leave runs Jumper's check and then finishes the host activity.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.AD_A;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.QiniuUrlUtil;
import com.torsarex.xiaoErduo.message.BannerJumper;
import com.torsarex.xiaoErduo.mvp.presenter.AdPresenter;
import com.torsarex.xiaoErduo.mvp.view.AdView;
import com.torsarex.xiaoErduo.user.interceptors.DefaultCheckCallBack;
import com.torsarex.xiaoErduo.user.interceptors.Jumper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * ARouter registers this fragment under "/app/ad" so it can be reached by that path.
 */
@Route(path = "/app/ad")
public class ADFragment extends MvpFragment<AdPresenter> implements AdView.View {

    private final String TAG = "ADFragment";

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.jumpTv)
    TextView jumpTv;
    @BindView(R.id.imgB)
    ImageView imgB;

    /**
     * This list is shared with pagerAdapter by reference; it is never replaced, only cleared and
     * refilled.
     */
    List<AD_A> pagers = new ArrayList<>();
    ADPagerAdapter pagerAdapter;

    @Override
    public AdPresenter createPresenter() {
        return new AdPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // The adapter is built and attached before the ad request, so notifyADWithA never finds
        // pagerAdapter null when it calls notifyDataSetChanged.
        pagerAdapter = new ADPagerAdapter(pagers);

        vp.setAdapter(pagerAdapter);

        p.getLocalADWithA();

        // An Umeng event with label "AUTO" is recorded each time the lazy view is created.
        MobclickAgent.onEvent(getApplicationContext(), "StarttheAdvertisingPage", "AUTO");
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

        // Runs on every lazy resume, so the timer restarts whenever the fragment is shown again.
        p.resumeCountDownTimer();
    }

    @OnClick(R.id.jumpTv)
    void click(View view) {
        switch (view.getId()) {
            case R.id.jumpTv:
                leave();
                break;
        }
    }

    @Override
    public void leave() {
        // The check runs even when the fragment is detached; in that case getActivity returns null
        // and nothing is finished.
        Jumper.doCheck(new DefaultCheckCallBack());
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Returns a two-slot array with the device id first and the MAC second. Slots stay null when
     * context is null, and a throw from either lookup is swallowed, leaving the rest null.
     */
    public static String[] getTestDeviceInfo(Context context){
        String[] deviceInfo = new String[2];
        if(context != null){
            try{
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            }catch(Exception e){
            }
        }
        return deviceInfo;
    }

    @Override
    public void updateJumpTv(String title) {

        // Visibility is only set the first time; the text is replaced on every call.
        if (jumpTv.getVisibility() != View.VISIBLE) {

            jumpTv.setVisibility(View.VISIBLE);
        }
        jumpTv.setText(title);
    }

    @Override
    public void notifyADWithA(List<AD_A> ads) {
        // Keeps only one ad. For example, with 3 ads randomIndex returns 0, 1 or 2, and the pager
        // gets a single page. An empty list makes nextInt throw IllegalArgumentException.
        pagers.clear();
        pagers.add(ads.get(randomIndex(ads.size())));
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyADWithB(String url) {

        // Posting delays the work until imgB has been laid out, so its measured width and height,
        // which are passed to connectUrl with the url, are not the zero values seen before layout.
        imgB.post(new Runnable() {

            @Override
            public void run() {
                int width = imgB.getMeasuredWidth();
                int height = imgB.getMeasuredHeight();
                ImageLoaderProxy.getInstance().display(mContext, QiniuUrlUtil.connectUrl(url, width, height), R.drawable.ic_default_image, imgB);
            }
        });
    }

    private int randomIndex(int size) {
        // A new Random is created on each call; the result falls in the range 0 to size minus 1.
        return new Random().nextInt(size);
    }


    @Override
    public int applyContent() {
        return R.layout.app_activity_ad;
    }

    class ADPagerAdapter extends PagerAdapter {

        private List<AD_A> ads;

        ADPagerAdapter(@NonNull List<AD_A> ads) {
            this.ads = ads;
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // item is final so the click listener below can capture the ad for this position.
            final AD_A item = ads.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The numeric url id is turned into a String by concatenating it with an empty
                    // string.
                    BannerJumper.bannerJump(mContext, item.getType(), item.getUrlid() + "", item.getAddress());
                    p.stopCountDownTimer();
                }
            });


            // The container's size at creation time is used; if it has not been measured yet, both
            // values are 0.
            int width = container.getMeasuredWidth();
            int height = container.getMeasuredHeight();
            ImageLoaderProxy.getInstance().display(mContext, QiniuUrlUtil.connectUrl(item.getImgpic(), width, height), R.drawable.ic_default_image, imageView);

            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the ImageView that instantiateItem added to the container.
            container.removeView((View) object);
        }
    }
}
