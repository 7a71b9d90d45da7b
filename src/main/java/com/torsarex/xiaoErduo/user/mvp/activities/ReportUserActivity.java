/*
 * Runs a report form reached through a route: the user picks one report type from a grid, writes a
 * description, attaches up to three pictures, and submits either a user report or a chat-room
 * report depending on the "type" extra. onCreate injects the route extras, sets up both lists, and
 * asks the presenter for an upload token and the list of types, which come back through
 * getQiuNiuTokenBack and getReportListBack. Picked pictures go through onActivityResult to the
 * presenter's upload and return through getPicKey, which keeps list_data and list_key
 * index-aligned. The success callbacks close the screen; in chat-room mode they go back to the
 * room through onBackPressed.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.GridSpacingItemDecoration;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.torsarex.xiaoErduo.user.beans.ReportIssueBean;
import com.torsarex.xiaoErduo.user.mvp.activities.adapter.ReportUserAdapter;
import com.torsarex.xiaoErduo.user.mvp.activities.adapter.ReportUserPicAdapter;
import com.torsarex.xiaoErduo.user.mvp.presenter.ReportUserPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ReportUserView;
import com.lzy.imagepicker.bean.ImageItem;
import com.qiniu.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/report_user")
public class ReportUserActivity extends MvpActivity<ReportUserPresenter> implements ReportUserView.View {
    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_typehint)
    TextView tvTypehint;
    @BindView(R2.id.rv_type)
    RecyclerView rvType;
    @BindView(R2.id.tv_courseHint)
    TextView tvCourseHint;
    @BindView(R2.id.editFeedback)
    EditText editFeedback;
    @BindView(R2.id.tv_feedbackNum)
    TextView tvFeedbackNum;
    @BindView(R2.id.rv_feedBack)
    RecyclerView rvFeedBack;
    @BindView(R2.id.tv_feedBack)
    TextView tvFeedBack;


    @BindView(R2.id.iv_add)
    ImageView iv_add;

    /**
     * This list is shared with mReportAdapter. getReportListBack refills it in place so the
     * adapter keeps the same list reference.
     */
    private ArrayList<ReportIssueBean> mList = new ArrayList<>();
    /**
     * Holds the selected type as a string. It stays null until an item is tapped, which blocks
     * submit, and is parsed back to an int when submitting.
     */
    private String mType;
    private ReportUserAdapter mReportAdapter;
    private ReportUserPicAdapter adapter;

    public static final int REQUEST_CODE_IMAGE_ADD = 1001;  //新增图片
    public static final int REQUEST_CODE_REPLACE_ADD = 1002;  //替换图片

    /**
     * Set by replacePic before the picker opens and read by getPicKey when a replacement upload
     * returns.
     */
    public int mPos;//记录每次请求时候图片的位置

    @Autowired(name = "uid")
    public int mUid;
    @Autowired(name = "type")
    public String mWayType;
    @Autowired(name = "easemob_chatroom_id")
    public String easemob_chatroom_id;
    /**
     * Stays null until getQiuNiuTokenBack runs, and is passed to every upload request.
     */
    private String mQiuNiuToken;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before mWayType, mUid or easemob_chatroom_id are read by clicks or
        // back handling.
        ARouter.getInstance().inject(this);
        tvTitle.setText("举报");
        tvRight.setText("提交");

        editFeedback.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length over 100; for example, 37 characters display "37/100".
                tvFeedbackNum.setText(s.length() + "/100");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvType.setLayoutManager(gridLayoutManager);
        rvType.addItemDecoration(new GridSpacingItemDecoration(3, 40, false));
        mReportAdapter = new ReportUserAdapter(mContext, R.layout.report_issue_item_layout, mList);
        rvType.setAdapter(mReportAdapter);

        // Enforces a single selection. Tapping position 2 of 5 sets only index 2 as selected,
        // clears the other four, and copies index 2's type into mType.
        mReportAdapter.setOnItemClickListener(position -> {
            for (int i = 0; i < mList.size(); i++) {
                if (position == i) {
                    mType = String.valueOf(mList.get(i).getType());
                    mList.get(i).setSelected(true);
                } else {
                    mList.get(i).setSelected(false);
                }
            }
            mReportAdapter.notifyDataSetChanged();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFeedBack.setLayoutManager(layoutManager);
        rvFeedBack.setNestedScrollingEnabled(false);
        // list_data is a field initializer declared further down, but it is already non-null here
        // because field initializers run when the object is constructed.
        adapter = new ReportUserPicAdapter(this, R.layout.item_circle_report_pic, list_data);
        rvFeedBack.setAdapter(adapter);
        p.getQiuNiuToken();
        p.getReportIssueList();
    }


    @Override
    public int applyContent() {
        return R.layout.activity_report_user;
    }

    @Override
    public ReportUserPresenter createPresenter() {
        return new ReportUserPresenter(this);
    }

    @OnClick({R2.id.rl_back, R2.id.tv_right, R2.id.iv_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) { //返回键
            if (mWayType.equals("user")) {
                finish();
            } else {
                onBackPressed();
            }
        } else if (id == R.id.tv_right) { //提交
            // Validation checks the type first and then the description. Each failure colours its
            // own hint and stops. The description check uses the untrimmed text, so
            // whitespace-only input passes.
            if (StringUtils.isNullOrEmpty(mType)) {
                tvTypehint.setTextColor(Color.parseColor("#ccfa3c55"));
                Toasty.showTip(mContext, false, "请选择举报类型");
                return;
            }
            if (StringUtils.isNullOrEmpty(editFeedback.getText().toString())) {
                // Once a type is chosen, its hint goes back to #999999, so only the failing field
                // stays highlighted.
                tvTypehint.setTextColor(Color.parseColor("#999999"));
                tvCourseHint.setTextColor(Color.parseColor("#ccfa3c55"));
                Toasty.showTip(mContext, false, "请填写描述过程");
                return;
            }
            tvCourseHint.setTextColor(Color.parseColor("#999999"));
            if (mWayType.equals("user")) {
                // list_key holds the upload keys of attached pictures, in display order. It is
                // empty when no picture was added.
                p.submitUser(mUid, Integer.parseInt(mType), editFeedback.getText().toString(), list_key);
            } else {
                p.submitChatRoom(mUid, Integer.parseInt(mType), editFeedback.getText().toString(), list_key);
            }
        } else if (id == R.id.iv_add) {
            p.pickerDispatch(this);
        }
    }

    @Override
    public void choosesPic() {
        // Opens the picker for a single image under REQUEST_CODE_IMAGE_ADD, so the result adds a
        // new picture rather than replacing one.
        p.imagePicker(this, 1, REQUEST_CODE_IMAGE_ADD, false);
    }

    @Override
    public void getReportListBack(List<ReportIssueBean> pickerIndexBeans) {
        mList.clear();
        mList.addAll(pickerIndexBeans);
        mReportAdapter.notifyDataSetChanged();
    }

    @Override
    public void getQiuNiuTokenBack(QiniuToken token) {
        mQiuNiuToken = token.getToken();
    }

    /**
     * The slot index is stored before the picker opens, because the result only arrives later
     * through onActivityResult and getPicKey.
     */
    public void replacePic(int pos) {
        mPos = pos;
        p.imagePicker(this, 1, REQUEST_CODE_REPLACE_ADD, false);
    }

    /**
     * list_data holds the displayed picture names and list_key their upload keys. Index i in one
     * always matches index i in the other.
     */
    List<String> list_data = new ArrayList<>();
    List<String> list_key = new ArrayList<>();

    /**
     * 删除图片
     *
     * @param position
     */
    @SuppressLint("SetTextI18n")
    public void deletePic(int position) {
        // The same index is removed from both lists to keep them aligned. Afterwards the label
        // shows the remaining count, for example 2 added and 1 more allowed, and the add button is
        // shown again because the count is below 3.
        list_data.remove(position);
        list_key.remove(position);
        adapter.notifyDataSetChanged();
        tvFeedBack.setText("已添加" + list_data.size() + "张，还可以添加" + (3 - list_data.size()) + "张");
        if (list_data.size() < 3) {
            iv_add.setVisibility(View.VISIBLE);
        } else {
            iv_add.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getPicKey(String picName, String uploadKey, String flag) {
        // Any flag other than "add" is treated as a replacement at mPos; onActivityResult sends
        // "set" for replacements.
        if (flag.equals("add")) {
            list_data.add(picName);
            list_key.add(uploadKey);
            // Adding the third picture hides the add button, and the label then reports 3 - 3 = 0
            // slots left.
            if (list_data.size() == 3) {
                iv_add.setVisibility(View.GONE);
            } else {
                iv_add.setVisibility(View.VISIBLE);
            }
            tvFeedBack.setText("已添加" + list_data.size() + "张，还可以添加" + (3 - list_data.size()) + "张");
        } else {//replace
            // A replacement keeps the count unchanged, so the label and the add button are left as
            // they are.
            list_data.set(mPos, picName);
            list_key.set(mPos, uploadKey);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void submitUserBack() {
        Toasty.showTip(mContext, true, "举报成功");
        finish();
    }

    @Override
    public void onBackPressed() {
        // In "user" mode this just closes the screen. Otherwise it returns by opening the chat
        // room, with mUid as the room id and the easemob id, then closes this screen. This runs
        // for system back, for chat-room mode back, and after a chat-room submit.
        if ("user".equals(mWayType)) {
            finish();
            return;
        }
        ARouter.getInstance().build("/chatroom/main")
                .withString("chatRoomId", String.valueOf(mUid))
                .withString("chatRoomEaseId", easemob_chatroom_id)
                .navigation();
        finish();
    }

    @Override
    public void submitChatRoomBack() {
        Toasty.showTip(mContext, true, "举报成功");
        // Chat-room success goes through onBackPressed, which reopens the room before finishing.
        onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: result code returned by the image picker
        if (resultCode == 1004 && data != null) {
            // Only the first returned item is used, which matches the single-image limit passed to
            // imagePicker.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            String piankPic = images.get(0).path;
            // The request code decides whether the uploaded picture is appended or replaces the
            // slot at mPos.
            if (requestCode == REQUEST_CODE_IMAGE_ADD) {
                p.uploadPic(piankPic, mQiuNiuToken, "add");

            } else if (requestCode == REQUEST_CODE_REPLACE_ADD) {
                p.uploadPic(piankPic, mQiuNiuToken, "set");
            }
        }

    }
}
