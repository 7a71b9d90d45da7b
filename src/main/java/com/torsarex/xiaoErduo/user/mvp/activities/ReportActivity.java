/*
 * Runs a report screen that reads an integer "id" from the launching intent, shows a live
 * character count for the typed text, and sends the trimmed text with that id to the presenter `p`
 * made by createPresenter. When the presenter reports success through reportSuccess, the screen
 * closes.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.presenter.ReportPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ReportView;

public class ReportActivity extends MvpActivity<ReportPresenter> implements ReportView.View {
    @BindView(R2.id.ib_toolbar_back)
    ImageButton mBack;
    @BindView(R2.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R2.id.report_count)
    TextView mCount;
    @BindView(R2.id.report_edit)
    EditText mEdit;
    private String mType;
    /**
     * A value of -1 means the id is missing. Both initView and the submit branch check for it.
     */
    private int mID;
    private static final String TAG = "ReportActivity";

    @Override
    public int applyContent() {
        return R.layout.activity_report;
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            // getIntExtra returns the -1 default when the extra is absent, so a missing extra and
            // an explicit -1 are handled the same way.
            mID = getIntent().getIntExtra("id", -1);
            if (mID != -1) {
                tvTitle.setText("举报");
                mType = getIntent().getStringExtra("type");
                mEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable != null) {
                            // The counter shows the current length over 1000; for example, 12
                            // typed characters display "12/1000".
                            mCount.setText(editable.toString().length() + "/1000");
                        }
                    }
                });
                // Returning here skips the error toast. Reaching the toast means the intent was
                // null or the id was -1, and in that case no watcher is attached, so the counter
                // is never updated.
                return;
            }
        }
        Toasty.showTip(this, "ID错误");
    }

    @OnClick({R2.id.ib_toolbar_back, R2.id.report})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ib_toolbar_back) {
            finish();
        } else if (id == R.id.report) {
            // The screen stays open after the initial ID error, so the report button can still be
            // pressed and the id must be checked again here.
            if (mID == -1) {
                Toasty.showTip(this, "ID错误");
                return;
            }
            // Surrounding whitespace is trimmed before sending, and the id is passed as its
            // decimal string, for example 42 becomes "42".
            String content = mEdit.getText().toString().trim();
            p.report(String.valueOf(mID), content);
        }
    }

    @Override
    public void reportSuccess() {
        finish();
    }

}
