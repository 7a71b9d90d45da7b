/*
 * Single-field text editor that returns what the user typed to the screen that started it.
 * onCreate reads the "value", "title", "limit", "type", "requestCode" and "chatroomId" extras and
 * fills the editor. For requestCode 2 it also asks the presenter for a length limit, which arrives
 * later in setConfig. Saving goes through setResultAndFinish: with chatroomId 0 the text goes
 * straight back as the "value" extra; otherwise the presenter submits it and editComplete finishes
 * the screen. Back compares the editor with the starting text and asks for confirmation when they
 * differ.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.ChatroomSysConfigBean;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.SetPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.SetView;

public class SetActivity extends MvpActivity<SetPresenter> implements SetView.View {
    private static final String TAG = "SetActivity";
    @BindView(R2.id.backBtn)
    RelativeLayout backBtn;
    @BindView(R2.id.saveBtn)
    TextView saveBtn;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.editTv)
    EditText editTv;
    @BindView(R2.id.limitTv)
    TextView limitTv;
    /**
     * Set by the caller through the "requestCode" extra. 2 selects the split "title&&//intro"
     * value form and the limit delivered through setConfig.
     */
    private int requestCode;
    private String title;
    private String value;
    /**
     * Maximum length for the editor. It is used as given unless requestCode is 2, in which case
     * setConfig replaces it.
     */
    private int limit;
    /**
     * 0 means the edited text is returned to the caller directly; any other id sends it to the
     * presenter's editIntro instead.
     */
    private long chatroomId;
    /**
     * Built on first use and reused on later back presses.
     */
    private AlertDialog saveTipDialog;

    @Override
    public int applyContent() {
        return R.layout.chatroom_activity_set;
    }

    @Override
    public SetPresenter createPresenter() {
        return new SetPresenter(this);
    }

    // 以及一些跳转的配置
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retrieve incoming arguments
        Bundle extras = getIntent().getExtras();
        // Every read has a default, so a missing key gives an empty string or 0 rather than null.
        value = extras.getString("value", "");
        title = extras.getString("title", "");
        limit = extras.getInt("limit", 0);
        type = extras.getInt("type",0);
        requestCode = extras.getInt("requestCode", 0);
        chatroomId = extras.getLong("chatroomId", 0);
        titleTv.setText(title);
        // With requestCode 2 no length filter is set here; the editor is unlimited until setConfig
        // arrives.
        if (requestCode ==2){
            // The editor gets the intro part of "title&&//intro", the part that onBackPressed
            // compares with.
            String[] str = value.split("&&//");
            editTv.setText(str.length == 2 ? str[1] : value);
            //获取字数限制
            p.sysConfig();
        }else {
            // If the caller omits "limit", the default 0 becomes a LengthFilter of 0, which
            // accepts no typed characters.
            editTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
            limitTv.setText("最多输入" + limit + "个字符");
            editTv.setText(value);
        }

        editTv.setHint("请输入"+title);
    }

    /**
     * Copies the caller's bundle into the intent so onCreate reads the same keys. The outcome
     * arrives in the caller's onActivityResult under requestCode.
     */
    public static void gotoSetActivityWithResult(Activity ctx, Bundle bundle, int requestCode) {
        Intent in = new Intent(ctx, SetActivity.class);
        in.putExtras(bundle);
        ctx.startActivityForResult(in, requestCode);
    }

    /**
     * The fragment itself starts the screen, so the result is delivered to the fragment rather
     * than only to its host activity.
     */
    public static void gotoSetActivityWithResult(Fragment fm, Bundle bundle, int requestCode) {
        Intent in = new Intent(fm.getContext(), SetActivity.class);
        in.putExtras(bundle);
        fm.startActivityForResult(in, requestCode);
    }

    @OnClick({R2.id.backBtn, R2.id.saveBtn})
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.backBtn) {
            onBackPressed();
        } else if (vid == R.id.saveBtn) {
            // Save does not compare with the starting text, so an unchanged value is still
            // returned or submitted.
            String value = editTv.getText().toString();
            setResultAndFinish(value);
        }
    }

    @Override
    public void setResultAndFinish(String val) {
        if (chatroomId == 0) {//未编辑房间修改简介，只有从客户端赋值
            Intent intent = getIntent();
            // The launching intent is reused as the result, so the caller gets back every extra it
            // sent, with "value" replaced by the edited text.
            intent.putExtra("value", val);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {//编辑房间修改简介，提交服务器
            // The screen is not finished here; it stays open until the presenter calls
            // editComplete.
            p.editIntro(chatroomId, title, val);
        }
    }

    @Override
    public void editComplete( String title, String val) {
        Intent intent = getIntent();
        intent.putExtra("title", title);
        setResult(Activity.RESULT_OK, intent);
        finish();
        finish();
    }

    @Override
    public void setConfig(ChatroomSysConfigBean configBean) {
        limit = configBean.getLimit_num();
        limitTv.setText("最多输入" + limit + "个字符");
        editTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
    }

    @Override
    public void onBackPressed() {
        // Compares against the same text onCreate put in the editor. With requestCode 2,
        // "Room&&//Hello" gives "Hello". A value with no separator, or with two (three parts), is
        // compared whole.
        String editContent = editTv.getText().toString();
        String srcContent = value;
        if (requestCode == 2){
            String[] str = value.split("&&//");
            srcContent = str.length == 2 ? str[1] : value;
        }else {
            srcContent = value;
        }
        if (editContent.equals(srcContent)) {
            // type 0 pops this screen normally. Any other type opens the chat room main route with
            // the ids saved in ChatRoomMsgConstant, then finishes.
            if (type == 0){
                super.onBackPressed();
            }else {
                ARouter.getInstance().build("/chatroom/main")
                        .withString("chatRoomId", ChatRoomMsgConstant.currentChatRoomId)
                        .withString("chatRoomEaseId", ChatRoomMsgConstant.currentChatRoomEaseId)
                        .navigation();
                finish();
            }
        } else {
            // Unsaved edits hold back the exit until the user chooses discard or save in the
            // dialog.
            showSaveTipDialog();
        }
    }

    private void showSaveTipDialog() {
        if (null == saveTipDialog)
            saveTipDialog = new AlertDialog.Builder(mContext)
                    .setTitle(null)
                    .setMessage(R.string.saveTip)
                    .setNegativeButton(R.string.saveCancel, (dialog, which) -> {
                        // Discard finishes without calling setResult, so the caller sees the
                        // default cancelled result.
                        dialog.dismiss();
                        finish();
                    })
                    .setPositiveButton(R.string.saveSure, (dialog, which) -> {
                        dialog.dismiss();
                        // Confirm takes the same path as the save button, so with a nonzero
                        // chatroomId the screen waits for editComplete.
                        setResultAndFinish(editTv.getText().toString());
                    })
                    .create();
        saveTipDialog.show();
    }
}
