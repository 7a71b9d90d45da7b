package com.torsarex.xiaoErduo.mvp.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Six-digit password field of PwdDialog: takes digits only and hands the password to the
 * BackData callback as soon as the sixth digit is typed.
 */
public class MyEditTest extends AppCompatEditText {

    public static final int LENGTH = 6;

    private BackData backData;

    public MyEditTest(Context context) {
        this(context, null);
    }

    public MyEditTest(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MyEditTest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH && backData != null) {
                    backData.back(s.toString());
                }
            }
        });
    }

    public void setBackData(BackData backData) {
        this.backData = backData;
    }

    public interface BackData {
        void back(String password);
    }
}
