// Stand-in for XBanner (com.stx.xhb.xbanner): a ViewPager of ImageViews, one per data item, each filled by the given
// loader; it turns the pages by itself and calls the click listener with the item and its position.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.Collections;
import java.util.List;

public class XBanner extends FrameLayout {
    private static final int INTERVAL_MS = 5000;
    private final ViewPager pager;
    private List<?> data = Collections.emptyList();
    private XBannerAdapter loader;
    private OnItemClickListener clickListener;
    private boolean playing;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size(), true);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };


    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(image);
                Object model = data.get(position);
                if (loader != null) {
                    loader.loadBanner(XBanner.this, model, image, position);
                }
                image.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onItemClick(XBanner.this, model, v, position);
                    }
                });
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    /** Default keeps the ViewPager's own slide, the only effect offered here. */
    public void setPageTransformer(Transformer transformer) {
        // The transformer argument is ignored, and any page transformer is cleared; XBanner
        // applies the effect that the chosen Transformer names.
        pager.setPageTransformer(true, null);
    }

    public void setBannerData(List<?> data) {
        this.data = data;
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        startAutoPlay();
    }

    /** Sets the loader that fills each page's ImageView and reloads the pages with it. */
    public void loadImage(XBannerAdapter loader) {
        this.loader = loader;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        playing = true;
        postDelayed(turn, INTERVAL_MS);
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
