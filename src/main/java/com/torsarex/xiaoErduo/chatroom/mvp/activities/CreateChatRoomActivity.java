/*
 * Screen for creating a chat room: the user enters a name, picks a cover image and may select one
 * label, then submits everything through the presenter. Route extras are injected in onCreate,
 * then the label grid is built and the presenter is asked for labels, which come back through
 * getLableBack. A picked cover returns in onActivityResult and is handed to the presenter to
 * store; its key arrives in getQiuniuBack. Submission needs both the local path and that key, and
 * the presenter ends the flow by calling checkIsFinish.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.ChatManageInfo;
import com.torsarex.xiaoErduo.chatroom.beans.LableBean;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.ChatRoomLableAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.CreatChatRoomPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.CreatChatRoomView;
import com.torsarex.xiaoErduo.chatroom.utils.CommonItemDecoration;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.chatroom.weight.roundedimageview.RoundedImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/chatroom/creat")
public class CreateChatRoomActivity extends MvpActivity<CreatChatRoomPresenter> implements CreatChatRoomView.View {

    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.edit_chatRoom_name)
    EditText editChatRoomName;
    @BindView(R2.id.iv_chatRoomCover)
    RoundedImageView ivChatRoomCover;
    @BindView(R2.id.rv_chatRoom)
    RecyclerView rvChatRoom;
    @BindView(R2.id.rl_ensure)
    RelativeLayout rlEnsure;

    /**
     * Key returned for the stored cover; null until getQiuniuBack delivers it, and reset to null
     * whenever a new cover is picked.
     */
    private String mQiuNiuKey;
    private ChatRoomLableAdapter adapter;
    private ArrayList<LableBean> mData = new ArrayList<>();

    /**
     * Ids of the selected labels; the click listener keeps it at zero or one entry.
     */
    private ArrayList<Integer> mLableId = new ArrayList<>();

    @Autowired(name = "type")
    public int type = 1;
    @Autowired(name = "chatroom_id")
    public int chatRoomId;
    @Autowired(name = "easemob_chatroom_id")
    public String chatRoomEaseId;
    @BindView(R2.id.tv_type)
    TextView tv_type;
    /**
     * Local path of the picked cover, empty until one is chosen; also the source of the preview
     * image.
     */
    String fengmianUrl = "";

    @Override
    public int applyContent() {
        return R.layout.activity_create_chat_room;
    }

    @Override
    public CreatChatRoomPresenter createPresenter() {
        return new CreatChatRoomPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills type, chatRoomId and chatRoomEaseId from the intent extras, so it must run before
        // anything reads those fields.
        ARouter.getInstance().inject(this);
        tvTitle.setText("创建聊天房间");
        initLoad();
        initAdapter();
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rvChatRoom.setLayoutManager(manager);
        rvChatRoom.setNestedScrollingEnabled(false);

        rvChatRoom.addItemDecoration(new CommonItemDecoration(4, 26, false));
        adapter = new ChatRoomLableAdapter(mContext, R.layout.type_chatroom_item_layout, mData);
        rvChatRoom.setAdapter(adapter);
        // Single selection: clicking position 2 in a five-label list marks item 2 selected, clears
        // items 0, 1, 3 and 4, and leaves mLableId holding only item 2's id. Clicking the same
        // item again keeps it selected.
        adapter.setOnItemClickListener(position -> {
            for (int i = 0; i < mData.size(); i++) {
                if (position == i) {
                    mData.get(i).setSelected(true);
                    mLableId.clear();
                    mLableId.add(mData.get(i).getId());
                } else {
                    mData.get(i).setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
        // Requested only after the adapter exists, because getLableBack calls
        // adapter.notifyDataSetChanged.
        p.getLable();
    }

    @OnClick({R2.id.rl_back, R2.id.iv_chatRoomCover, R2.id.rl_ensure})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            finish();

        } else if (viewId == R.id.iv_chatRoomCover) {
            // Request code 0 is the one onActivityResult checks before treating a result as the
            // cover.
            p.getPicker(this, 0);

        } else if (viewId == R.id.rl_ensure) {
            if (editChatRoomName.getText().toString().length() <= 0) {
                Toasty.showTip(mContext, false, "请输入房间名称");
                return;
            }

            // Both checks are needed: fengmianUrl is set as soon as an image is picked, but
            // mQiuNiuKey stays null until storing finishes, so submitting in that gap shows the
            // cover tip.
            if (StringUtils.isSpace(fengmianUrl) || mQiuNiuKey == null) {
                Toasty.showTip(mContext, false, "请添加房间封面");
                return;
            }

            // chatRoomId is 0 when the intent carried no chatroom_id, and mLableId is empty if no
            // label was clicked.
            p.getCommit(mContext, chatRoomId, editChatRoomName.getText().toString(), mLableId,
                    mQiuNiuKey);

        }
    }


    @Override
    public void getLableBack(List<LableBean> datas) {

        // An empty result hides the label heading and grid instead of showing an empty grid.
        if (datas.size() <= 0){
            tv_type.setVisibility(View.GONE);
            rvChatRoom.setVisibility(View.GONE);
        }else {
            // Contents are replaced in place, keeping the list instance that was handed to the
            // adapter and that the click listener indexes.
            mData.clear();
            mData.addAll(datas);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void checkIsFinish() {
        finish();
    }

    @Override
    public void getQiuniuBack(String key) {
        // The preview shows the local file path, and only once the key for it has arrived.
        mQiuNiuKey = key;
        //回显图片
        ImageLoaderProxy.getInstance().display(mContext, fengmianUrl, 0, ivChatRoomCover);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores results without the image picker's item code, a missing intent, or an empty
        // selection; only the first picked image is used.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS)
            return;

        if (data == null)
            return;

        ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

        if (imageItems == null || imageItems.isEmpty())
            return;

        String path = imageItems.get(0).path;

        if (requestCode == 0)
            updateCover(path);
    }

    public void updateCover(String path) {
        // Clearing the key here makes the ensure button refuse submission until the new image's
        // key is returned.
        fengmianUrl = path;
        mQiuNiuKey = null;
        //存储到七牛云
        p.getQiuniu(path);
    }

    @Override
    public void updateAll(ChatManageInfo obj) {

    }

    private void initLoad() {
    }

}
