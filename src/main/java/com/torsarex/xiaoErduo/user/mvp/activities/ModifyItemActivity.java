package com.torsarex.xiaoErduo.user.mvp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.presenter.ModifyItemPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ModifyItemView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyItemActivity extends MvpActivity<ModifyItemPresenter> implements ModifyItemView.View {

    private static final String TAG = "ModifyItemActivity";
    private static final String BUNDLE_KEY_ITEM_TITLE = "itemTitle";
    private static final String BUNDLE_KEY_ITEM_HINT = "itemHint";
    private static final String BUNDLE_KEY_ITEM_LIMIT = "limit";
    @BindView(R2.id.editTv)
    EditText editTv;
    @BindView(R2.id.limitTv)
    TextView limitTv;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    private int limitCount;
    private Pattern pattern;
    private AlertDialog saveTipDialog;

    @Override
    public int applyContent() {
        return R.layout.user_activity_modify_name;
    }

    @Override
    public ModifyItemPresenter createPresenter() {
        return new ModifyItemPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        pattern = Pattern.compile("[^\\u0000-\\uFFFF]");

        Intent intent = getIntent();
        final int limit = intent.getIntExtra(BUNDLE_KEY_ITEM_LIMIT, 10);
        limitTv.setText(getString(R.string.itemLimitHint, limit));

        editTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        editTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();  //本次输入字符的个数
                Matcher matcher = pattern.matcher(editable.toString());
                int count = 0;  //基本平面以外的字符数 [^\\u0000-\\uFFFF]
                while (matcher.find()) {    //每个这样的字符占两个char，在此计数
                    count++;
                }
                int charCount = length - count; //字符个数
                if (charCount == limit - 1) {   //剩余一个字的时候，上限放开
                    limitCount = limit * 2;
                } else {
                    limitCount = limit + count;
                }

                if (charCount > limit) {   //字符个数大于限制字符
                    int end = editable.toString().offsetByCodePoints(0, limit);
                    CharSequence subSequence = editable.subSequence(0, end);
                    editTv.setText(subSequence);
                    editTv.setSelection(subSequence.length());
                } else if (charCount >= limit) {  //字符个数达到限制，上限锁定为当前长度
                    editTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                } else {
                    editTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitCount)});
                }
            }
        });
        editTv.setHint(intent.getStringExtra(BUNDLE_KEY_ITEM_HINT));
        titleTv.setText(intent.getStringExtra(BUNDLE_KEY_ITEM_TITLE));
    }

    @Override
    public void complete(String nickName) {
        Intent intent = new Intent();
        intent.putExtra("data", nickName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R2.id.backBtn, R2.id.saveBtn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.backBtn) {
            onBackPressed();
        } else if (id == R.id.saveBtn) {
            p.commit(editTv.getText().toString());
        }
    }

    public static void toModifyItem(Activity context, int requestCode, String itemTitle, String stringExtra, int limit) {
        Intent intent = new Intent(context, ModifyItemActivity.class);
        intent.putExtra(BUNDLE_KEY_ITEM_TITLE, itemTitle);
        intent.putExtra(BUNDLE_KEY_ITEM_HINT, stringExtra);
        intent.putExtra(BUNDLE_KEY_ITEM_LIMIT, limit);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(editTv.getText())) {
            showSaveTipDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showSaveTipDialog() {
        //修改，取消修改
        if (saveTipDialog == null) {
            saveTipDialog = new AlertDialog.Builder(mContext)
                    .setTitle(null)
                    .setMessage(R.string.saveTip)
                    .setNegativeButton(R.string.saveCancel, (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .setPositiveButton(R.string.saveSure, (dialog, which) -> {
                        dialog.dismiss();
                        p.commit(editTv.getText().toString());
                    })
                    .create();
        }
        saveTipDialog.show();
    }
}
