/*
 * Shows and edits a chat room's settings: name, cover image, type label, notice, password lock and
 * a link to the blacklist. On creation it reads the routed room id and asks the presenter to load
 * the room. updateAll then fills the screen, stores the room in updateData and requests labels,
 * whose callback builds the type picker. Each edit is written into updateData or the label list
 * and sent with the same checkAndUpload call, whether it comes back from a child screen, is picked
 * from the label list or comes from unticking the lock box.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.ChatManageInfo;
import com.torsarex.xiaoErduo.chatroom.beans.LableBean;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatRoomManagePresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatRoomManageView;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.chatroom.weight.roundedimageview.RoundedImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/chatroom/set")
public class ChatRoomManageActivity extends MvpActivity<ChatRoomManagePresenter> implements ChatRoomManageView.View {
    /**
     * Request codes for the child screens, which onActivityResult switches on; the name screen
     * opened from rl_name uses code 4 and the notice editor code 2.
     */
    public static final int REQUEST_UPDATE_ROOMNAME = 1;//修改房间名字
    public static final int REQUEST_UPDATE_PLAYINTRO = 2;//修改玩法介绍
    public static final int REQUEST_UPDATE_PWD = 3;//修改密码
    public static final int REQUEST_UPDATE_NAME = 4;//修改名称
    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.iv_round)
    RoundedImageView ivRound;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.go)
    ImageView go;
    @BindView(R2.id.rl_name)
    RelativeLayout rlName;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.go2)
    ImageView go2;
    @BindView(R2.id.rl_type)
    RelativeLayout rlType;
    @BindView(R2.id.go3)
    ImageView go3;
    @BindView(R2.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R2.id.tv_notice)
    TextView tvNotice;
    @BindView(R2.id.tv_notice_title)
    TextView tv_notice_title;
    @BindView(R2.id.check_encryption)
    CheckBox checkEncryption;
    @BindView(R2.id.tv_pwd)
    TextView tvPwd;
    @BindView(R2.id.rl_setPwd)
    RelativeLayout rlSetPwd;
    @BindView(R2.id.go5)
    ImageView go5;
    @BindView(R2.id.rl_black)
    RelativeLayout rlBlack;
    /**
     * If the extra is missing this stays at 0, because the injector keeps the current value.
     */
    @Autowired(name = "chatroom_id")
    public int chatRoomId;
    @Autowired(name = "easemob_chatroom_id")
    public String chatRoomEaseId;
    @Autowired(name = "role")
    public int role;
    /**
     * Room data from the last updateAll; null before that, and changed in place by each edit
     * before upload.
     */
    ChatManageInfo updateData;
    /**
     * Cover URL sent with every upload; stays empty until the loaded room has a non-empty cover or
     * a new image is picked.
     */
    String fengmianUrl = "";
    private OptionsPickerView pvOptions;
    /**
     * First type id of the loaded room, used to find the label title once labels arrive.
     */
    private int mLableId;
    /**
     * Label list behind the type picker; the picker's option index points into it.
     */
    private ArrayList<LableBean> mLableData = new ArrayList<>();
    /**
     * Type ids sent with each upload; cleared before every add, so it holds at most one id.
     */
    private ArrayList<Integer> mLable = new ArrayList<>();
    /**
     * Either "firstCheck" or "secondCheck"; "secondCheck" is set just before the code ticks the
     * lock box itself, so the listener swallows that one tick instead of opening the password
     * screen, and if the box was already ticked no change event fires and the flag stays set until
     * the next untick resets it.
     */
    private String mFirstCheck = "firstCheck";

    @Override
    public int applyContent() {
        return R.layout.activity_chat_room_manage;
    }

    @Override
    public ChatRoomManagePresenter createPresenter() {
        return new ChatRoomManagePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before loadData below, which reads chatRoomId.
        ARouter.getInstance().inject(this);
        tvTitle.setText("房间设置");
        tvRight.setTextColor(Color.parseColor("#333333"));
        // Fires on user taps and also on setChecked calls that change the state.
        checkEncryption.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (mFirstCheck.equals("secondCheck")) {
                    mFirstCheck = "firstCheck";
                    return;
                }
                // A user tick marks the room as locked and asks for a password; onActivityResult
                // undoes the tick if that screen returns without one.
                updateData.setIs_open(1);
                startActivityForResult(new Intent(mContext, ChatRoomPwdActivity.class), REQUEST_UPDATE_PWD);
            } else {
                // Unticking hides the password row, clears the password and uploads right away
                // with is_open 0.
                mFirstCheck = "firstCheck";
                rlSetPwd.setVisibility(View.GONE);
                tvPwd.setText("");
                updateData.setIs_open(0);
                if (!checkEncryption.isChecked()) {
                    updateData.setPassword("");
                }
                p.checkAndUpload(tvName.getText().toString(), 0, fengmianUrl, 1,
                        "", mContext,
                        0, updateData, 8, 0, mLable);
            }
        });
        // Kept disabled until updateAll sets updateData, which both branches of the listener write
        // to.
        checkEncryption.setEnabled(false);
        p.loadData(chatRoomId);
    }

    @OnClick({R2.id.rl_back, R2.id.iv_round, R2.id.rl_name, R2.id.rl_type, R2.id.rl_notice, R2.id.rl_setPwd, R2.id.tv_right, R2.id.rl_black})
    public void onViewClicked(View view) {
        // Ids are compared one by one; a click on a bound view that has no branch does nothing.
        if (view.getId() == R.id.iv_round) {
            p.getPicker(this, 0);
        } else if (view.getId() == R.id.rl_name) {
            startActivityForResult(new Intent(mContext, UpdateChatRoomNameActivity.class), REQUEST_UPDATE_NAME);
        } else if (view.getId() == R.id.rl_type) {
            // The picker is only built once labels arrive, so taps before that are ignored.
            if (pvOptions != null) {
                pvOptions.show();
            }
        } else if (view.getId() == R.id.rl_notice) {
            String intro_title = updateData.getIntro_title();
            String intro = updateData.getIntro();
            String result = null;
            // The editor gets title and body joined by "&&//" only when both are non-empty, e.g.
            // "Rules" and "Be kind" give "Rules&&//Be kind"; otherwise it gets null.
            if (!TextUtils.isEmpty(intro_title) && !TextUtils.isEmpty(intro)) {
                result = intro_title + "&&//" + intro;
            }
            // 150 is passed as the editor's limit, and the request code comes back to
            // onActivityResult.
            gotoSet(result, "公告说明", 150, REQUEST_UPDATE_PLAYINTRO);
        } else if (view.getId() == R.id.rl_setPwd) {
            startActivityForResult(new Intent(mContext, ChatRoomPwdActivity.class), REQUEST_UPDATE_PWD);
        } else if (view.getId() == R.id.rl_back) {
            onBackPressed();
        } else if (view.getId() == R.id.rl_black) {
            Intent intent = new Intent(mContext, BlacklistActivity.class);
            intent.putExtra("id", chatRoomId);
            intent.putExtra("role", role);
            startActivity(intent);
        }
    }

    @Override
    public void checkIsFinish() {

    }

    @Override
    public void onBackPressed() {
        // Back always opens the main room screen with chatRoomId as a string and chatRoomEaseId,
        // then closes this screen.
        ARouter.getInstance().build("/chatroom/main")
                .withString("chatRoomId", String.valueOf(chatRoomId))
                .withString("chatRoomEaseId", chatRoomEaseId)
                .navigation();
        finish();
    }

    private void gotoSet(String value, String str, int limit, int requestCode) {
        // Packs value, title, limit and request code into a bundle for SetActivity, which is
        // started for a result under the same code.
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putString("title", str);
        bundle.putInt("limit", limit);
        bundle.putInt("requestCode", requestCode);
        SetActivity.gotoSetActivityWithResult(ChatRoomManageActivity.this, bundle, requestCode);
    }

    @Override
    public void updateAll(ChatManageInfo data2) {
        updateData = data2;
        checkEncryption.setEnabled(true);
        tvName.setText(updateData.getTitle());
        if (!"".equalsIgnoreCase(updateData.getCover())) {
            fengmianUrl = updateData.getCover();
            ImageLoaderProxy.getInstance().display(mContext, fengmianUrl, 0, ivRound);
        }
        // is_open 1 means locked; the flag is set before the tick so the listener skips the
        // password screen.
        if (updateData.getIs_open() == 1) {
            mFirstCheck = "secondCheck";
            rlSetPwd.setVisibility(View.VISIBLE);
            checkEncryption.setChecked(true);
            tvPwd.setText(data2.getPassword());
        } else {
            // Unticking here reaches the listener only if the box was ticked before.
            mFirstCheck = "firstCheck";
            rlSetPwd.setVisibility(View.GONE);
            checkEncryption.setChecked(false);
        }
        tvNotice.setText(data2.getIntro());
        // A blank intro hides the notice text and shows the not-set hint instead.
        if (StringUtils.isSpace(data2.getIntro())) {
            tvNotice.setVisibility(View.GONE);
            tv_notice_title.setText("未设置");
        } else {
            tvNotice.setVisibility(View.VISIBLE);
            tv_notice_title.setText("");
        }

        // Only the first type id is kept; with an empty list, mLableId and mLable keep their
        // previous values.
        if (data2.getType().size() <= 0) {
            tvType.setText("未设置");
        } else {
            mLableId = data2.getType().get(0);
            mLable.clear();
            mLable.add(mLableId);
        }
        // Labels are fetched after every load; getLableBack sets the type title and builds the
        // picker.
        p.getLable();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picker results carry their own result code, and only the first image is used.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images == null || images.isEmpty()) {
                    return;
                }
                String path = images.get(0).path;
                // Only request code 0 changes the cover; onViewClicked passes 0 to getPicker.
                if (requestCode == 0) {
                    updateCover(path);
                }
            }
        }
        // Leaving the password screen without a result while no password is set undoes the tick.
        if (requestCode == REQUEST_UPDATE_PWD && resultCode != RESULT_OK
                && StringUtils.isSpace(tvPwd.getText().toString())) {
            checkEncryption.setChecked(false);
        }
        // On any other result code, such as a cancel, nothing else changes.
        if (resultCode == RESULT_OK) {
            String value = "";
            switch (requestCode) {
                case REQUEST_UPDATE_ROOMNAME:
                    //修改房间名
                    value = data.getStringExtra("value");
                    // The title goes into both the label and updateData before upload.
                    tvName.setText(value);
                    if (updateData != null) {
                        updateData.setTitle(value);
                    }
                    // Each upload path clears updateData's password first whenever the lock box is
                    // off.
                    if (!checkEncryption.isChecked()) {
                        updateData.setPassword("");
                    }
                    p.checkAndUpload(tvName.getText().toString(), 0, fengmianUrl, 1,
                            "", mContext,
                            0, updateData, 8, 0, mLable);
                    break;
                case REQUEST_UPDATE_PLAYINTRO:
                    //修改公告
                    value = data.getStringExtra("value");
                    tvNotice.setText(value);
                    if (!StringUtils.isSpace(value)) {
                        tvNotice.setVisibility(View.VISIBLE);
                        tv_notice_title.setText("");
                    } else {
                        tvNotice.setVisibility(View.GONE);
                        tv_notice_title.setText("未设置");
                    }
                    if (updateData != null) {
                        updateData.setIntro(value);
                    }
                    if (!checkEncryption.isChecked()) {
                        updateData.setPassword("");
                    }
                    p.checkAndUpload(tvName.getText().toString(), 0, fengmianUrl, 1,
                            "", mContext,
                            0, updateData, 8, 0, mLable);
                    break;
                case REQUEST_UPDATE_PWD:
                    //密码
                    value = data.getStringExtra("pwd");
                    // A non-blank password shows the row, ticks the box, stores the password and
                    // uploads.
                    if (!StringUtils.isSpace(value)) {
                        mFirstCheck = "secondCheck";
                        rlSetPwd.setVisibility(View.VISIBLE);
                        checkEncryption.setChecked(true);
                        tvPwd.setText(value);
                        updateData.setPassword(value);
                        if (!checkEncryption.isChecked()) {
                            updateData.setPassword("");
                        }
                        p.checkAndUpload(tvName.getText().toString(), 0, fengmianUrl, 1,
                                "", mContext,
                                0, updateData, 8, 0, mLable);
                    } else {
                        if (StringUtils.isSpace(tvPwd.getText().toString())) {
                        }
                        // A blank password leaves the room unlocked; unticking a ticked box runs
                        // the listener, which uploads with is_open 0.
                        checkEncryption.setChecked(false);
                        rlSetPwd.setVisibility(View.GONE);
                    }
                    break;
                case REQUEST_UPDATE_NAME:
                    // The new name reaches the upload only through tvName's text; updateData's
                    // title is not changed here.
                    value = data.getStringExtra("name");
                    tvName.setText(value);
                    if (!checkEncryption.isChecked()) {
                        updateData.setPassword("");
                    }
                    p.checkAndUpload(tvName.getText().toString(), 0, fengmianUrl, 1,
                            "", mContext,
                            0, updateData, 8, 0, mLable);
                    break;
            }
        }
    }

    @Override
    public void updateCover(String url) {
        // Stores the URL that every later upload sends, shows it, then uploads.
        fengmianUrl = url;
        ImageLoaderProxy.getInstance().display(mContext, url, 0, ivRound);
        if (!checkEncryption.isChecked()) {
            updateData.setPassword("");
        }
        p.checkAndUpload(tvName.getText().toString(), 0, fengmianUrl, 1,
                "", mContext,
                0, updateData, 8, 0, mLable);
    }

    /**
     * 标签回调
     */
    @Override
    public void getLableBack(List<LableBean> beans) {
        // Labels are appended to mLableData; the title of the label whose id equals mLableId is
        // shown, and the last match wins.
        mLableData.addAll(beans);
        for (int i = 0; i < mLableData.size(); i++) {
            if (mLableId == mLableData.get(i).getId()) {
                tvType.setText(mLableData.get(i).getTitle());
            }
        }
        // The picker is built here because it needs the label list.
        initOptionPicker();
    }

    @Override
    public void updateQiniuConver(String cover) {
        // Ignored when no room data has been loaded yet.
        if (updateData != null) {
            updateData.setQiniu_cover(cover);
        }
    }

    private void initOptionPicker() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                // option1 indexes mLableData; the selection replaces mLable with that one id and
                // uploads.
                String tx = mLableData.get(option1).getTitle();
                tvType.setText(tx);
                mLable.clear();
                mLable.add(mLableData.get(option1).getId());
                p.checkAndUpload(tvName.getText().toString(), 0,
                        fengmianUrl, 1, "", mContext,
                        0, updateData, 8, 0, mLable);

            }
        })
                .setTitleText("房间类型")
                .setContentTextSize(20)
                .setDividerColor(Color.parseColor("#dedede"))
                .setSelectOptions(0, 1)
                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setTitleColor(0xff000000)
                .setLineSpacingMultiplier(2.3f)
                .setCancelColor(Color.parseColor("#108EE9"))
                .setSubmitColor(Color.parseColor("#108EE9"))
                .setTextColorCenter(0xff000000)
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener((options1, option2, options3) -> {
                })
                .build();
        // The picker lists mLableData, so indexes in onOptionsSelect line up with it.
        pvOptions.setPicker(mLableData);
    }
}
