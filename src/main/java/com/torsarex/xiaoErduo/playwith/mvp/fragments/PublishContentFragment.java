/*
 * Lists the categories that can be published and lets the user pick exactly one item across all of
 * them. When the view is first created, it sets the title and asks the presenter for categories.
 * showCategories then inflates one section per category, each holding a four-column grid whose
 * adapter goes into a shared list. A tap in any grid clears every selection, marks the tapped item
 * and refreshes all grids. The next button goes to the presenter, and nextStep passes the chosen
 * ids to the hosting PublishActivity.
 */
package com.torsarex.xiaoErduo.playwith.mvp.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.R2;
import com.torsarex.xiaoErduo.playwith.beans.PublishCategory;
import com.torsarex.xiaoErduo.playwith.mvp.activities.PublishActivity;
import com.torsarex.xiaoErduo.playwith.mvp.activities.adapter.BaseAdapter;
import com.torsarex.xiaoErduo.playwith.mvp.activities.adapter.PublishContentAdapter;
import com.torsarex.xiaoErduo.playwith.mvp.presenter.PublishContentPresenter;
import com.torsarex.xiaoErduo.playwith.mvp.view.PublishContentView;

import java.util.ArrayList;
import java.util.List;

public class PublishContentFragment extends MvpFragment<PublishContentPresenter> implements PublishContentView.View {


    @BindView(R2.id.navigation_title)
    TextView mTvTitle;

    @BindView(R2.id.activity_game_container)
    LinearLayout mContainer;

    /**
     * Every grid adapter created by showCategories, so that one click can refresh all of them.
     */
    private ArrayList<BaseAdapter> adapters;

    @Override
    public int applyContent() {
        return R.layout.play_fragment_publish_content;
    }

    @Override
    public PublishContentPresenter createPresenter() {
        return new PublishContentPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        adapters = new ArrayList<>();
        initViews();
        p.getPublishCategories();
    }

    private void initViews() {
        mTvTitle.setText(R.string.publish);
    }


    @Override
    public void showCategories(final List<PublishCategory> lists) {
        // size is captured once here and reused by the click handlers, which assume lists keeps
        // its length after this call.
        for (int i = 0, size = lists.size(); i < size; i++) {
            //遍历type
            final PublishCategory publishCategory = lists.get(i);
            //一层
            View playFirstView = LayoutInflater.from(mContext).inflate(R.layout.play_layout_publish_play_first, null);
            TextView playFirstTitle = (TextView) playFirstView.findViewById(R.id.layout_publish_play_title);
            ImageView playFirstIcon = (ImageView) playFirstView.findViewById(R.id.layout_publish_play_icon);

            playFirstTitle.setText(publishCategory.title);

            ImageLoaderProxy.getInstance().display(getActivity(), publishCategory.cover, -1, playFirstIcon);
            PublishContentAdapter playFirstAdapter = new PublishContentAdapter(mContext, R.layout.play_item_publish_play_first);
            playFirstAdapter.setActivity(getActivity());
            playFirstAdapter.setList(publishCategory.addServiceInfo);
            playFirstAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //取消其他选择
                    for (int n = 0; n < size; n++) {
                        PublishCategory category = lists.get(n);
                        ArrayList<PublishCategory.ItemData> addServiceInfo = category.addServiceInfo;
                        int size1 = addServiceInfo.size();
                        // Only the tapped index in the tapped category, matched by reference,
                        // becomes true; everything else becomes false. Example: with category A
                        // holding 3 items and B holding 2, a tap on position 1 in B sets A's three
                        // items and B[0] to false and B[1] to true.
                        for (int m = 0; m < size1; m++) {
                            addServiceInfo.get(m).is_select = m == position && category == publishCategory;
                        }
                    }

                    // Every adapter is notified, not only the clicked one, so selections cleared
                    // in other categories are redrawn.
                    for (BaseAdapter adapter : adapters) {
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            });

            adapters.add(playFirstAdapter);

            RecyclerView playFirstRV = (RecyclerView) playFirstView.findViewById(R.id.layout_publish_play_recyclerview);
            playFirstRV.setLayoutManager(new GridLayoutManager(mContext, 4));
            playFirstRV.setAdapter(playFirstAdapter);
            // With nested scrolling off, the grid does not take part in nested scrolling and does
            // not scroll on its own.
            playFirstRV.setNestedScrollingEnabled(false);
            mContainer.addView(playFirstView);
        }
    }

    @Override
    public void nextStep(int cateId, int playId) {
        // getPActivity returns null when the fragment is detached, and this cast throws
        // ClassCastException if the host is not a PublishActivity.
        PublishActivity activity = (PublishActivity) getPActivity();
        if (activity != null) {
            // playId is stored under the key gameId before switching fragments, and both ids are
            // passed as strings in the order playId, then cateId.
            activity.updateData("gameId", playId);
            activity.showFragment(2, true, String.valueOf(playId), String.valueOf(cateId));
        }
    }

    private <T> T getPActivity() {
        FragmentActivity activity = getActivity();
        // The cast here is unchecked; the real type check happens at the caller's cast.
        if (activity != null) return (T) activity;
        else return null;
    }

    @OnClick({R2.id.navigation_back, R2.id.activity_publish_play_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids are compared with if/else against R.id, while the annotation names the same views
        // through R2.
        if (id == R.id.navigation_back) {
            backPress();
        } else if (id == R.id.activity_publish_play_next) {
            p.nextStep();
        }
    }

    private void backPress() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.onBackPressed();
    }

    public static PublishContentFragment newInstance() {
        return new PublishContentFragment();
    }
}
