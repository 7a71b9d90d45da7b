/*
 * Shows a dress-up mall screen whose categories come from the presenter and whose selected item is
 * previewed in an image area above the tabs. onCreate reads an optional "head" extra and asks the
 * presenter for categories. getDressMallTypeBack builds one MyDressMall_VehicleFragment and one
 * custom tab per category, then wires the TabLayout and ViewPager so each follows the other. Child
 * fragments report a chosen item through sendValue, which picks one preview image view by type.
 * The `head` value read in onCreate is reused by sendValue for the type 3 avatar preview.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.adapter.MyFragmentPagerAdapter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.base.utils.TabLayoutUtil;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.DressMallTypeBean;
import com.torsarex.xiaoErduo.chatroom.beans.DressMall_ItemBean;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.MyDressMall_VehicleFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.MyDressUpMallPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.MyDressUpMallView;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyDressUpMallActivity extends MvpActivity<MyDressUpMallPresenter> implements MyDressUpMallView.View, MyDressMall_VehicleFragment.MyListener {

    @BindView(R.id.mount_dressMall)
    ImageView mountDressMall;
    @BindView(R.id.CivHead)
    CircleImageView CivHead;
    @BindView(R.id.rl_headFrame)
    ImageView rlHeadFrame;
    @BindView(R.id.hubble_dressMall)
    ImageView hubbleDressMall;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_dressMall)
    ViewPager vpDressMall;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Stays null unless the intent carries a "head" extra that StringUtils.isSpace does not
     * reject.
     */
    private String head;
    private ArrayList<DressMallTypeBean> mTypeList = new ArrayList<>();
    private MyFragmentPagerAdapter adapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> mTitleType = new ArrayList<>();
    private DressMall_ItemBean mItemBean;
    /**
     * Index passed in by the child fragment with the current item; kept alongside mItemBean.
     */
    private int mSelectedPos;

    /**
     * Callback from a child fragment. It makes exactly one preview area visible and loads the item
     * image into it.
     */
    @Override
    public void sendValue(DressMall_ItemBean bean, int type, int selectedPos) {
        mItemBean = bean;
        mSelectedPos = selectedPos;
        // Type 2 and any unlisted type both take the mount branch. For example, type 5 falls
        // through to the final else, which sets the same visibilities as type 2.
        if (type == 2) {
            mountDressMall.setVisibility(View.VISIBLE);
            CivHead.setVisibility(View.GONE);
            rlHeadFrame.setVisibility(View.GONE);
            hubbleDressMall.setVisibility(View.GONE);
            GlideUtils.loadPic(mContext, mItemBean.getImg(), mountDressMall);
        } else if (type == 3) {
            mountDressMall.setVisibility(View.GONE);
            CivHead.setVisibility(View.VISIBLE);
            rlHeadFrame.setVisibility(View.VISIBLE);
            hubbleDressMall.setVisibility(View.GONE);
            GlideUtils.loadCirHead(mContext, head, CivHead);
            GlideUtils.loadPic(mContext, mItemBean.getImg(), rlHeadFrame);
        } else if (type == 4) {
            mountDressMall.setVisibility(View.GONE);
            CivHead.setVisibility(View.GONE);
            rlHeadFrame.setVisibility(View.GONE);
            hubbleDressMall.setVisibility(View.VISIBLE);
            GlideUtils.loadPic(mContext, mItemBean.getImg(), hubbleDressMall);
        } else {
            mountDressMall.setVisibility(View.VISIBLE);
            CivHead.setVisibility(View.GONE);
            rlHeadFrame.setVisibility(View.GONE);
            hubbleDressMall.setVisibility(View.GONE);
            GlideUtils.loadPic(mContext, mItemBean.getImg(), mountDressMall);
        }
    }

    /**
     * Holds the indicator image and label of one custom tab view; it is stored as the tab's tag so
     * the selection listener can toggle the indicator.
     */
    private class TabViewHolder {
        public View itemView;
        public ImageView imageView;
        public TextView textView;

        public TabViewHolder(View itemView) {
            this.itemView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.iv);
            textView = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    @Override
    public int applyContent() {
        return R.layout.activity_my_dress_up_mall;
    }

    @Override
    public MyDressUpMallPresenter createPresenter() {
        return new MyDressUpMallPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        Intent intent = getIntent();
        // The extra is read twice. The second read only happens when the first value passed the
        // blank check.
        if (!StringUtils.isSpace(intent.getStringExtra("head"))) {
            head = intent.getStringExtra("head");
        }
        // The presenter field `p` comes from createPresenter; getDressMallTypeBack is the view
        // callback that receives the category list.
        p.getDressMallType();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getDressMallTypeBack(List<DressMallTypeBean> beans) {
        // The category list is replaced. The tabs are removed so that the loop below rebuilds them
        // from index 0.
        mTypeList.clear();
        mTypeList.addAll(beans);
        tabLayout.removeAllTabs();
        for (int i = 0; i < mTypeList.size(); i++) {
            MyDressMall_VehicleFragment dressMall_vehicleFragment = new MyDressMall_VehicleFragment();
            Bundle bundle = new Bundle();
            // Each page fragment receives its category type and its tab index under "type" and
            // "pos" in its arguments.
            bundle.putInt("type", mTypeList.get(i).getType());
            bundle.putInt("pos",i);
            dressMall_vehicleFragment.setArguments(bundle);
            fragments.add(dressMall_vehicleFragment);
            // The titles, fragments and tabs are added in the same loop, so tab i, title i and
            // page i all refer to category i.
            mTitleType.add(mTypeList.get(i).getName());
            TabLayout.Tab tab = tabLayout.newTab();
            TabViewHolder holder = null;
            View view = View.inflate(this, R.layout.dress_mall_type_item_layout, null);
            holder = new TabViewHolder(view);
            holder.textView.setText(mTypeList.get(i).getName());
            // Only the first tab starts with its indicator shown, which matches the ViewPager
            // opening on page 0.
            holder.imageView.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            tab.setCustomView(holder.itemView);
            tab.setTag(holder);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When the pager itself caused the selection through tab.select(), it is already
                // on this page, so the guard avoids a second setCurrentItem.
                if (vpDressMall.getCurrentItem() != tab.getPosition()) {
                    vpDressMall.setCurrentItem(tab.getPosition());
                }
                // The cast relies on every tab having been given a TabViewHolder tag in the loop
                // above.
                TabViewHolder holder = (TabViewHolder) tab.getTag();
                holder.imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabViewHolder holder = (TabViewHolder) tab.getTag();
                holder.imageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayoutUtil.reflex(tabLayout);
        // The adapter gets the titles and fragments in tab order, so the positions of pages and
        // tabs line up one to one.
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitleType, fragments);
        vpDressMall.setAdapter(adapter);
        // setOnPageChangeListener keeps a single listener, so a later call replaces this one
        // rather than adding to it.
        vpDressMall.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // One tab exists per page, so getTabAt(i) finds a tab for every page index. The
                // isSelected check stops select() from re-entering onTabSelected for a tab that is
                // already selected.
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (!tab.isSelected()) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
}
