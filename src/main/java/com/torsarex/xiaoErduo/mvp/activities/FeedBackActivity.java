/*
 * Runs the feedback form, where the user picks an issue type from a server-supplied list,
 * describes the problem under a live character counter, chooses QQ or phone as the contact type
 * and attaches images before submitting. onCreate builds two lists and asks the presenter for the
 * issue list and an upload token, and the presenter answers through getIssueListBack and
 * getQiuNiuTokenBack. Each picked image goes from onActivityResult to p.uploadPic, whose result
 * comes back in getPicKey with an "add" or "set" tag. Local paths and upload keys are kept
 * index-aligned in list_data and list_key. Submit checks three fields in order and sends the keys,
 * and getFeedBack closes the screen.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.PhoneUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.http.beans.IssueBean;
import com.torsarex.xiaoErduo.mvp.activities.adapter.ChoosePicAdapter;
import com.torsarex.xiaoErduo.mvp.activities.adapter.IssueAdapter;
import com.torsarex.xiaoErduo.mvp.presenter.FeedBackPresenter;
import com.torsarex.xiaoErduo.mvp.view.FeedBackView;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 意见反馈页面
 */
@Route(path = "/app/feedback")
public class FeedBackActivity  extends MvpActivity<FeedBackPresenter> implements FeedBackView.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.editFeedback)
    EditText editFeedback;
    @BindView(R.id.tv_feedbackNum)
    TextView tvFeedbackNum;
    @BindView(R.id.rv_feedBack)
    RecyclerView rvFeedBack;
    @BindView(R.id.rv_issue)
    RecyclerView rv_issue;
    @BindView(R.id.tv_feedBack)
    TextView tvFeedBack;
    @BindView(R.id.qq_contact)
    TextView qq_contact;
    @BindView(R.id.qq_check)
    ImageView qqCheck;
    @BindView(R.id.phone_check)
    ImageView phoneCheck;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_issueHint)
    TextView tv_issueHint;
    @BindView(R.id.tv_issueHint2)
    TextView tv_issueHint2;
    @BindView(R.id.tv_issueHint3)
    TextView tv_issueHint3;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    /**
     * Drives rv_issue over mData; its click listener (set in onCreate) keeps one item selected.
     */
    private IssueAdapter mIssueAdapter;
    /**
     * Drives the horizontal picture list rvFeedBack over list_data.
     */
    private ChoosePicAdapter adapter;
    /**
     * Local paths of attached images; list_key holds the upload key at the same index, so every
     * add, replace or remove touches both lists together.
     */
    List<String> list_data = new ArrayList<>();
    List<String> list_key = new ArrayList<>();
    /**
     * The two request codes let onActivityResult tell a new image from a replacement, which become
     * the "add" and "set" upload types.
     */
    public static final int REQUEST_CODE_IMAGE_ADD = 1001;//添加图片请求码
    public static final int REQUEST_CODE_REPLACE_ADD = 1002;//替换图片请求码
    /**
     * Slot chosen by replacePic, read later by the "set" branch of getPicKey once the upload
     * finishes.
     */
    private int mPos;
    private ArrayList<IssueBean.ListBean> mData = new ArrayList<>();
    private String mPhoneSystem;
    private String mPhoneModel;
    /**
     * Starts as "QQ" to match the default contact choice; ll_qq and ll_phone switch it, and it is
     * sent unchanged with submit.
     */
    private String mContactType = "QQ";
    /**
     * Stays null until getQiuNiuTokenBack runs; passed to every uploadPic call.
     */
    private String mQiuNiuToken;
    /**
     * Null until an issue row is clicked; the submit check rejects it while blank.
     */
    private String mIssueType;
    /**
     * Customer-service QQ from the issue list response, copied by tv_copy.
     */
    private String mQQ;

    @Override
    public int applyContent() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("意见反馈");
        tvRight.setText("提交");
        // Device system version and model are read once here and sent with every submit.
        mPhoneSystem = PhoneUtils.getSystemVersion();
        mPhoneModel = PhoneUtils.getSystemModel();
        // Picked images scroll horizontally; nested scrolling is off for both lists.
        LinearLayoutManager mRoomLayoutManager = new LinearLayoutManager(mContext);
        mRoomLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvFeedBack.setLayoutManager(mRoomLayoutManager);
        rvFeedBack.setNestedScrollingEnabled(false);
        adapter = new ChoosePicAdapter(this, R.layout.item_circle_pic, list_data);
        rvFeedBack.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_issue.setLayoutManager(manager);
        rv_issue.setNestedScrollingEnabled(false);
        mIssueAdapter = new IssueAdapter(mContext, R.layout.issue_item_layout, mData);
        rv_issue.setAdapter(mIssueAdapter);
        // Single selection: the clicked row is marked selected and every other row cleared, so
        // clicking position 2 of four rows leaves only row 2 selected and sets mIssueType to its
        // type.
        mIssueAdapter.setOnItemClickListener(position -> {
            for (int i = 0; i < mData.size(); i++) {
                if (position == i) {
                    mIssueType = mData.get(i).getType();
                    mData.get(i).setSelected(true);
                } else {
                    mData.get(i).setSelected(false);
                }
            }
            mIssueAdapter.notifyDataSetChanged();
        });
        // Both requests start together; their results arrive independently through
        // getIssueListBack and getQiuNiuTokenBack.
        p.getIssueList();
        p.getQiuNiuToken();
        editFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200, so 37 typed characters read "37/200".
                tvFeedbackNum.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.iv_add, R.id.tv_copy, R.id.ll_qq, R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_add:
                p.pickerDispatch(this);
                break;
            case R.id.ll_qq:
                // Switching contact type clears the typed value, swaps the two check icons and
                // resets the input type and length filter: 20 characters of text for QQ, 11 phone
                // digits.
                mContactType = "QQ";
                etContact.getText().clear();
                qqCheck.setBackgroundResource(R.drawable.dot_checked_violet_icon);
                phoneCheck.setBackgroundResource(R.drawable.dot_uncheck_gray_icon);
                etContact.setHint("请输入QQ并注明申请问题答案,联系方式仅后台人员可见");
                etContact.setInputType(InputType.TYPE_CLASS_TEXT);
                // setFilters replaces the whole filter array, so the previous contact type's
                // length limit does not carry over.
                etContact.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case R.id.ll_phone:
                mContactType = "手机";
                etContact.getText().clear();
                qqCheck.setBackgroundResource(R.drawable.dot_uncheck_gray_icon);
                phoneCheck.setBackgroundResource(R.drawable.dot_checked_violet_icon);
                etContact.setHint("请输入手机号");
                etContact.setInputType(InputType.TYPE_CLASS_PHONE);
                etContact.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the QQ number from the last issue list response as plain text.
                cm.setPrimaryClip(ClipData.newPlainText("Label", mQQ));
                Toasty.showTip(mContext, true, "复制成功");
                break;
            case R.id.tv_right:
                // Fields are checked in order (issue type, description, contact), each judged
                // blank by StringUtils.isSpace. The first blank one turns its hint red, shows a
                // toast and stops; each field that passed before it is reset to gray.
                if (StringUtils.isSpace(mIssueType)) {
                    tv_issueHint.setTextColor(getResources().getColor(R.color.reds));
                    Toasty.showTip(mContext, false, "请选择发生的问题!");
                    return;
                } else {
                    tv_issueHint.setTextColor(getResources().getColor(R.color.gray9));
                }
                if (StringUtils.isSpace(editFeedback.getText().toString())) {
                    tv_issueHint2.setTextColor(getResources().getColor(R.color.reds));
                    Toasty.showTip(mContext, false, "请描述具体的问题!");
                    return;
                } else {
                    tv_issueHint2.setTextColor(getResources().getColor(R.color.gray9));
                }
                if (StringUtils.isSpace(etContact.getText().toString())) {
                    tv_issueHint3.setTextColor(getResources().getColor(R.color.reds));
                    Toasty.showTip(mContext, false, "请填写联系方式!");
                    return;
                } else {
                    tv_issueHint3.setTextColor(getResources().getColor(R.color.gray9));
                }
                // The upload keys in list_key are sent, not the local paths.
                p.submit(mIssueType,editFeedback.getText().toString(),mContactType,
                etContact.getText().toString(),mPhoneModel, mPhoneSystem, list_key);
                break;
        }
    }

    /**
     * Asks for a single image under the add request code.
     */
    @Override
    public void choosesPic() {
        p.imagePicker(this, 1, REQUEST_CODE_IMAGE_ADD, false);
    }

    /**
     * Stores the QQ number, shows it in the contact label and refills mData in place, so the
     * adapter keeps the same list object; mIssueType is left as it was.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getIssueListBack(IssueBean mIssueData) {
        mQQ = mIssueData.getQq();
        qq_contact.setText("联系客服: QQ" + mIssueData.getQq());
        mData.clear();
        mData.addAll(mIssueData.getList());
        mIssueAdapter.notifyDataSetChanged();
    }

    @Override
    public void getQiuNiuTokenBack(QiniuToken mToken) {
        mQiuNiuToken = mToken.getToken();
    }

    /**
     * Records the slot before opening the picker, since the replacement arrives asynchronously in
     * getPicKey.
     */
    public void replacePic(int pos) {
        mPos = pos;
        p.imagePicker(this, 1, REQUEST_CODE_REPLACE_ADD, false);
    }

    /**
     * Removes the same index from both lists and refreshes the count; deleting one of three images
     * shows "已添加2张，还可以添加1张" and shows the add button again.
     */
    public void deletePic(int position) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: image picker returned selected items
        if (resultCode == 1004) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                String path = images.get(0).path;
                if (requestCode == REQUEST_CODE_IMAGE_ADD) {
                    p.uploadPic(path, mQiuNiuToken, "add");
                } else if (requestCode == REQUEST_CODE_REPLACE_ADD) {
                    p.uploadPic(path, mQiuNiuToken, "set");
                }
            }
        }
    }

    /**
     * Upload callback. For "add", it appends path and key, hides the add button once three images
     * are held and updates the count text. For any other type, it overwrites slot mPos in both
     * lists, leaving the count unchanged.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getPicKey(String path, String key, String type) {
        if (type.equals("add")) {
            list_data.add(path);
            list_key.add(key);
            if (list_data.size() == 3) {
                iv_add.setVisibility(View.GONE);
            }else {
                iv_add.setVisibility(View.VISIBLE);
            }
            tvFeedBack.setText("已添加" + list_data.size() + "张，还可以添加" + (3 - list_data.size()) + "张");
        } else {
            list_data.set(mPos, path);
            list_key.set(mPos, key);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Called after a submit; closes the screen.
     */
    @Override
    public void getFeedBack() {
        finish();
    }
}
