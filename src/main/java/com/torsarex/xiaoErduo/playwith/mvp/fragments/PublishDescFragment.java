/*
 * Runs a publish step: it shows selectable tags in a four-column grid, lets the user pick one
 * image and enter text, and hands these to PublishActivity. On lazy view creation it sets up the
 * views and asks the presenter for the tags of the parentId argument, and the presenter answers
 * through showTags. Tapping a tag toggles its id in mSelectTagId and its is_select flag, with at
 * most five tags selected. The picked image path arrives in onActivityResult and is kept as the
 * add button's content description until the next button reads it.
 */
package com.torsarex.xiaoErduo.playwith.mvp.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.PublishDesc;
import com.torsarex.xiaoErduo.playwith.mvp.activities.ImageViewActivity;
import com.torsarex.xiaoErduo.playwith.mvp.activities.PublishActivity;
import com.torsarex.xiaoErduo.playwith.mvp.activities.adapter.BaseAdapter;
import com.torsarex.xiaoErduo.playwith.mvp.activities.adapter.PublishDescAdapter;
import com.torsarex.xiaoErduo.playwith.mvp.presenter.PublishDescPresenter;
import com.torsarex.xiaoErduo.playwith.mvp.view.PublishDescView;
import com.torsarex.xiaoErduo.playwith.utils.DrawableUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class PublishDescFragment extends MvpFragment<PublishDescPresenter> implements PublishDescView.View {

    @BindView(R.id.activity_publish_add)
    ImageView mSkillAdd;
    @BindView(R.id.activity_publish_tag_recyclerview)
    RecyclerView mTagRecyclerview;
    @BindView(R.id.activity_publish_content)
    EditText mContentEdit;
    @BindView(R.id.activity_publish_play_sample)
    View mSample;
    @BindView(R.id.publish_location_img)
    ImageView mLocationImg;
    @BindView(R.id.navigation_title)
    TextView mTvTitle;
    private final int REQUEST_CODE_PICKIMAGE = 101;
    /**
     * Backing list shared with the adapter. Click positions index into it, so it must stay the
     * same instance.
     */
    private ArrayList<PublishDesc> mTagList = new ArrayList<>();
    private PublishDescAdapter mAdapter;
    /**
     * Ids of the selected tags in tap order, at most five. They are joined with commas when
     * publishing.
     */
    private ArrayList<Integer> mSelectTagId = new ArrayList<>();

    public PublishDescFragment() {
        // Required empty public constructor
    }


    @Override
    public int applyContent() {
        return R.layout.play_fragment_publish_desc;
    }

    @Override
    public PublishDescPresenter createPresenter() {
        return new PublishDescPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Views and the adapter are set up before the tag request, so a showTags callback finds
        // mAdapter already created.
        initViews();
        Bundle bundle = getArguments();
        // Without arguments no tags are requested and the grid stays empty.
        if (null != bundle) {
            String parentId = bundle.getString("parentId");
            p.getPublishTags(parentId);
        }

    }

    private void initViews() {
        mTvTitle.setText(R.string.publish);
        // Rounded backgrounds use 32 dp corners for the sample button and 4 dp for the text field,
        // converted to pixels for the device density.
        mSample.setBackground(DrawableUtils.getCorner(DensityUtils.dp2px(mContext, 32), Color.rgb(151, 151, 151)));
        mContentEdit.setBackground(DrawableUtils.getCorner(DensityUtils.dp2px(mContext, 4), Color.rgb(241, 241, 241)));
        mAdapter = new PublishDescAdapter(mContext, R.layout.play_item_publish_tag);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PublishDesc item = mTagList.get(position);
                if (mSelectTagId.contains(item.id)) {
                    // Boxing with Integer.valueOf makes remove match by value; remove(int) would
                    // treat the id as an index.
                    mSelectTagId.remove(Integer.valueOf(item.id));
                    item.is_select = 0;
                } else {
                    // Selecting a sixth tag only shows a tip, while deselecting is always allowed.
                    if (mSelectTagId.size() == 5) {
                        Toasty.showTip(mContext, getString(R.string.maxTag));
                    } else {
                        mSelectTagId.add(item.id);
                        item.is_select = 1;
                    }
                }
                // A full refresh makes the adapter redraw the changed is_select state.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        mTagRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        mTagRecyclerview.setNestedScrollingEnabled(false);
        mTagRecyclerview.setAdapter(mAdapter);
    }

    @OnClick({R.id.navigation_back, R.id.activity_publish_play_next, R.id.activity_publish_add, R.id.activity_publish_play_sample, R.id.publish_location})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.navigation_back) {
            FragmentActivity activity = getActivity();
            if (null != activity)
                activity.onBackPressed();
        } else if (viewId == R.id.activity_publish_play_next) {
            PublishActivity activity = getPActivity();
            if (null != activity) {
                // Joins the ids with commas and none after the last, so [3, 7, 12] gives "3,7,12".
                // With no selection the string is empty.
                StringBuilder stringBuilder = new StringBuilder();
                int size = mSelectTagId.size();
                for (int i = 0; i < size; i++) {
                    stringBuilder.append(mSelectTagId.get(i)).append(i == size - 1 ? "" : ",");
                }
                // The image argument is the path that onActivityResult stored in the add button's
                // content description.
                activity.publishPlay((String) mSkillAdd.getContentDescription(), mContentEdit.getText().toString(), stringBuilder.toString());
            }
        } else if (viewId == R.id.activity_publish_add) {
            p.pickerImage(this, REQUEST_CODE_PICKIMAGE);
        } else if (viewId == R.id.activity_publish_play_sample) {
            // Opens ImageViewActivity on a bundled example drawable, passed by resource id, with a
            // fixed title.
            startActivity(new Intent(mContext, ImageViewActivity.class)
                    .putExtra("res_type", 1)
                    .putExtra("res_id", R.drawable.icon_play_example_placeholder)
                    .putExtra("title", "示例"));
        } else if (viewId == R.id.publish_location) {
            mLocationImg.setSelected(!mLocationImg.isSelected());
            mLocationImg.setSelected(mLocationImg.isSelected());
        }
    }

    @Override
    public void showTags(List<PublishDesc> tags) {
        mTagList.clear();
        mTagList.addAll(tags);
        // The adapter is handed mTagList itself, so later selection changes to its items show up
        // on the next notify.
        mAdapter.setList(mTagList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Casts the host activity to the type the caller expects, or returns null when the fragment is
     * detached. The host must really be of that type, because the unchecked cast is only checked
     * at the caller's assignment.
     */
    private <T> T getPActivity() {
        FragmentActivity activity = getActivity();
        if (null != activity)
            return (T) activity;
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 is handled. Only the first returned image is used: its path is
        // stored for publishing and shown in the add button.
        if (resultCode == 1004) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>)
                    data.getSerializableExtra("extra_result_items");
            if (images != null && !images.isEmpty()) {
                ImageItem imageItem = images.get(0);
                mSkillAdd.setContentDescription(imageItem.path);
                ImageLoaderProxy.getInstance().display(mContext,imageItem.path,-1,mSkillAdd);
            } else {
                // An empty or missing result list shows a failure tip and keeps any earlier image.
                Toasty.showTip(mContext, getString(R.string.imgFailure));
            }
        }
    }

    /**
     * Factory that stores parentId in the arguments, where onCreateViewLazy reads it to load the
     * tags.
     */
    public static PublishDescFragment newInstance(String parentId) {
        PublishDescFragment fragment = new PublishDescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parentId", parentId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
