/*
 * Screen for editing an existing play. onCreate reads the "id" extra and asks the presenter for
 * the play, and the presenter answers through showContent, which fills the tag grid, image, cover,
 * text and location toggle. Tag taps change mTagList flags and the mSelectTagId list, and a picked
 * image is kept in mAdd's content description. The cover path is kept in mPlayCover's view tag.
 * The next button reads these values back and calls the presenter's editPlay, and editComplete
 * returns RESULT_OK to the caller.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.EditPlayData;
import com.torsarex.xiaoErduo.playwith.beans.PublishDesc;
import com.torsarex.xiaoErduo.playwith.mvp.activities.adapter.BaseAdapter;
import com.torsarex.xiaoErduo.playwith.mvp.activities.adapter.PublishDescAdapter;
import com.torsarex.xiaoErduo.playwith.mvp.presenter.EditPlayPresenter;
import com.torsarex.xiaoErduo.playwith.mvp.view.EditPlayView;
import com.torsarex.xiaoErduo.playwith.utils.DrawableUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class EditPlayActivity extends MvpActivity<EditPlayPresenter> implements EditPlayView.View {

    private static final String TAG = "EditPlayActivity";
    /**
     * The picker is started with this request code, and onActivityResult checks for it before
     * reading the chosen images.
     */
    private final int REQUEST_CODE_PICK_IMAGE = 0x65;
    @BindView(R.id.navigation_title)
    TextView mNavigationTitle;
    @BindView(R.id.activity_publish_play_sample)
    View mSample;
    @BindView(R.id.activity_publish_add)
    ImageView mAdd;
    @BindView(R.id.activity_publish_content)
    EditText mContentEdit;
    @BindView(R.id.activity_publish_play_cover)
    TextView mPlayCover;
    @BindView(R.id.activity_publish_tag_recyclerview)
    RecyclerView mTagRecyclerview;
    @BindView(R.id.publish_location)
    ImageView mLocationImg;
    private PublishDescAdapter mAdapter;

    /**
     * The tags from the server, indexed by adapter position in the click listener.
     */
    private ArrayList<PublishDesc> mTagList;
    /**
     * The ids of the selected tags in the order they were chosen, which is also their order in the
     * comma list sent on next.
     */
    private ArrayList<Integer> mSelectTagId;

    /**
     * The lists are created in the constructor, so they exist before onCreate and before any
     * showContent call.
     */
    public EditPlayActivity() {
        mTagList = new ArrayList<>();
        mSelectTagId = new ArrayList<>();
    }

    @Override
    public int applyContent() {
        return R.layout.play_activity_edit_play;
    }

    @Override
    public EditPlayPresenter createPresenter() {
        return new EditPlayPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView has to run first, because showContent uses mAdapter, which initView creates.
        initView();
        // The id is -1 when the extra is missing, and that value still goes to getPlay.
        int id = getIntent().getIntExtra("id", -1);
        p.getPlay(id);
    }

    private void initView() {
        // The corner radii are given in dp and converted to pixels before the rounded backgrounds
        // are built.
        findViewById(R.id.activity_publish_play_sample).setBackground(DrawableUtils.getCorner(DensityUtils.dp2px(this, 32), Color.rgb(151, 151, 151)));
        mContentEdit.setBackground(DrawableUtils.getCorner(DensityUtils.dp2px(this, 4), Color.rgb(241, 241, 241)));
        mAdapter = new PublishDescAdapter(this, R.layout.play_item_publish_tag);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PublishDesc mPublishDesc = mTagList.get(position);
                if (mSelectTagId.contains(mPublishDesc.id)) {
                    // The cast makes this remove(Object) rather than remove(int index); without
                    // it, a tag with id 3 would remove whatever element sits at index 3.
                    mSelectTagId.remove((Integer) mPublishDesc.id);
                    mPublishDesc.is_select = 0;
                } else if (mSelectTagId.size() == 5) {
                    // at most five tags can be selected
                    Toasty.showTip(mContext, getString(R.string.maxTag));
                } else {
                    mSelectTagId.add(mPublishDesc.id);
                    mPublishDesc.is_select = 1;
                }
                // The whole list is redrawn after every branch, including when the limit blocks
                // the tap.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        });
        // The grid has four columns, and nested scrolling is off so the grid doesn't take nested
        // scroll events from an enclosing scrolling parent.
        mTagRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mTagRecyclerview.setNestedScrollingEnabled(false);
        mTagRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void showContent(EditPlayData data) {
        // addAll appends to the list (and throws if data.tag is null), so a second showContent
        // call would duplicate the tags and their selected ids.
        mTagList.addAll(data.tag);
        ImageLoaderProxy.getInstance().display(this, data.image_path, -1, mAdd);
        mAdapter.setList(data.tag);
        mAdapter.notifyDataSetChanged();
        // The cover path is kept in the view's tag for the next handler to read; the loaded image
        // path is not stored, and only a newly picked image sets mAdd's content description.
        mPlayCover.setTag(data.service_path);
        // The selection is rebuilt from is_select == 1, so tags the server marks as chosen count
        // toward the limit of five, while more than five arriving selected are all kept.
        for (PublishDesc desc : mTagList) {
            if (desc.is_select == 1) {
                mSelectTagId.add(desc.id);
            }
        }
        mContentEdit.setText(data.content);
        // Server value 0 gives a selected toggle, and next sends 0 for a selected toggle, so an
        // untouched toggle sends back the value it was given.
        mLocationImg.setSelected(data.is_display_position == 0);
    }

    @Override
    public void editComplete() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.navigation_back, R.id.activity_publish_play_next, R.id.activity_publish_play_cover,
            R.id.activity_publish_play_sample, R.id.activity_publish_add, R.id.publish_location, R.id.publish_location_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.activity_publish_play_next:
                int id = getIntent().getIntExtra("id", -1);
                // This is null if no image was picked on this screen, unless the layout sets a
                // description.
                String images = (String) mAdd.getContentDescription();
                String desc = mContentEdit.getText().toString();
                String service_path = (String) mPlayCover.getTag();
                StringBuilder builder = new StringBuilder();
                // The ids are joined with commas and no trailing comma, so [3, 7, 12] becomes
                // "3,7,12" and an empty selection gives "".
                for (int n = 0, len = mSelectTagId.size(); n < len; n++) {
                    builder.append(mSelectTagId.get(n)).append(n == len - 1 ? "" : ",");
                }
                p.editPlay(id, images, desc, service_path, builder.toString(), "", mLocationImg.isSelected() ? 0 : 1);
                break;
            case R.id.activity_publish_add:
                // The picker's answer comes back through onActivityResult with
                // REQUEST_CODE_PICK_IMAGE.
                p.pickerImag(this, REQUEST_CODE_PICK_IMAGE);
                break;
            case R.id.activity_publish_play_sample:
                startActivity(new Intent(this, ImageViewActivity.class).putExtra("res_type", 1)
                        .putExtra("res_id", R.drawable.icon_play_example_placeholder)
                        .putExtra("title", "示例"));
                break;
            case R.id.publish_location:
            case R.id.publish_location_text:
                // Flips the toggle; next maps selected to 0 and unselected to 1.
                mLocationImg.setSelected(!mLocationImg.isSelected());
                mLocationImg.setSelected(mLocationImg.isSelected());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: result code of the image picker when items were chosen
        if (resultCode == 1004) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                // The chosen items are read from the "extra_result_items" extra and only the first
                // is used; a null or empty list shows a tip and leaves the current image as it is.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && !images.isEmpty()) {
                    ImageItem imageItem = images.get(0);
                    // The path is stored as the content description so the next handler can read
                    // it as the image to send.
                    mAdd.setContentDescription(imageItem.path);
                    ImageLoaderProxy.getInstance().display(mContext, imageItem.path, -1, mAdd);
                } else {
                    Toasty.showTip(mContext, getString(R.string.imgFailure));
                }
            }
        }
    }
}
