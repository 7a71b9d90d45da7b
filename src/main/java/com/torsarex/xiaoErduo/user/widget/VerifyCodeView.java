/*
 * Shows one box per code character, fed by a cursorless helper EditText: each text change moves
 * the typed characters into cacheCode and clears the field, so cacheCode holds the code and the
 * TextViews mirror it. The box count comes from the codeCount XML attribute, default 4. When
 * cacheCode reaches that length, the VerifyListener gets verifyComplete, or replay if the text
 * came through replayCode. Delete key presses drop the last character and report its index. The
 * code is saved in SavedState and fed back through replayCode on restore.
 */
package com.torsarex.xiaoErduo.user.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.xiaoErduo.user.R;

public class VerifyCodeView extends RelativeLayout {
    public static int codeCount = 4;
    private TextView textViews[];
    private StringBuffer cacheCode;
    private EditText editText;
    /**
     * True only while replayCode is inside its setText call, so a code completed then is reported
     * through replay instead of verifyComplete.
     */
    private boolean replay;
    private VerifyListener verifyListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet att) {
        TypedArray typedArray = context.obtainStyledAttributes(att, R.styleable.VerifyCodeView);
        int codeCountFromXML = typedArray.getInt(R.styleable.VerifyCodeView_codeCount, 4);
        typedArray.recycle();
        textViews = new TextView[codeCountFromXML];
        cacheCode = new StringBuffer();

        View layout = View.inflate(context, R.layout.user_verify_code_view_layout, this);
        LinearLayout linearLayout = layout.findViewById(R.id.ll_verify_code_container);
        editText = layout.findViewById(R.id.edt_verify_code_help);
        editText.setCursorVisible(false);

        for (int i = 0; i < codeCountFromXML; i++) {
            TextView textView = new TextView(context);
            textView.setBackground(context.getResources().getDrawable(R.drawable.corner_square_bg));
            textView.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView.setTextColor(getResources().getColor(R.color.color_212121));
            textView.setGravity(Gravity.CENTER);
            textViews[i] = textView;
            linearLayout.addView(textView, i);

        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // The setText(null) calls below fire this watcher again with empty text; returning
                // here stops that re-entry from touching cacheCode.
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                // All boxes are already filled, so further input is thrown away.
                if (cacheCode.length() > codeCountFromXML - 1) {
                    editText.setText(null);
                    replay = false;
                    return;
                } else {
                    // Takes only as many characters as there are free boxes: with 4 boxes, cache
                    // "12" and pasted "3456", min(4, 4 - 2) = 2 characters are taken, giving
                    // "1234".
                    cacheCode.append(s, 0, Math.min(s.length(), codeCountFromXML - cacheCode.length()));
                    editText.setText(null);
                    // The listener fires only on the call that fills the last box.
                    if (cacheCode.length() == codeCountFromXML) {
                        if (verifyListener != null) {
                            if (replay) {
                                verifyListener.replay(cacheCode.toString());
                            } else {
                                verifyListener.verifyComplete(cacheCode.toString());
                            }
                        }
                    }
                }

                // Only filled boxes are rewritten; boxes past the cache are cleared by
                // onKeyDelete.
                for (int i = 0, len = cacheCode.length(); i < len; i++) {
                    textViews[i].setText("" + cacheCode.charAt(i));
                }
            }
        });

        // Every delete key-down is consumed whatever onKeyDelete returns, so the always-empty
        // EditText never handles it; other keys and key-ups pass on.
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (onKeyDelete()) {
                    return true;
                }else{
                    return true;
                }
            }
            return false;
        });

    }

    /**
     * Removes the last cached character and clears its box, returning true only when the cache was
     * already empty. With cache "123" it deletes '3', empties box 2 and calls verifyDelete(2);
     * replay is reset only when a listener is set.
     */
    private boolean onKeyDelete() {

        int cacheCodeLength = cacheCode.length();
        if (cacheCodeLength == 0) {
            return true;
        } else if (cacheCodeLength > 0) {
            cacheCode.deleteCharAt(cacheCodeLength - 1);
            textViews[cacheCodeLength - 1].setText(null);
            if (verifyListener != null) {
                replay = false;
                verifyListener.verifyDelete(cacheCodeLength - 1);
            }

        }
        return false;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            resizeTextView();
        }
    }

    /**
     * Makes each box square using the larger of its measured width and height, plus a 10dp right
     * margin; the cast holds because initView added the boxes to a LinearLayout.
     */
    private void resizeTextView() {
        for (int i = 0; i < textViews.length; i++) {
            TextView textView = textViews[i];
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            ((LinearLayout.LayoutParams) layoutParams).rightMargin = dp2px(10);
            layoutParams.width = Math.max(textView.getMeasuredWidth(), textView.getMeasuredHeight());
            layoutParams.height = Math.max(textView.getMeasuredWidth(), textView.getMeasuredHeight());
            textView.setLayoutParams(layoutParams);
        }
    }

    private int dp2px(float dp) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return px;
    }

    /**
     * Returns the characters entered so far, which may be fewer than the box count.
     */
    public String getCode() {
        if (editText == null) return null;
        return cacheCode.toString();
    }

    /**
     * A non-empty code goes through the watcher like typed input and is appended to what is
     * cached. An empty code clears every box through onKeyDelete, sending one verifyDelete per
     * removed character.
     */
    public void setCode(String code) {
        editText.setText(code);
        if (TextUtils.isEmpty(code)) {
            for (int i = 0, len = cacheCode.length(); i < len; i++) {
                onKeyDelete();
            }
        }
    }

    public void replayCode(String code) {
        replay = true;
        editText.setText(code);
        replay = false;
    }

    public void setVerifyListener(VerifyListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState. The saved code is replayed, so a full
        // code reaches the listener as replay, and an empty one is skipped by the watcher.
        SavedState savedState = (SavedState)state;
        super.onRestoreInstanceState(savedState.getSuperState());
        replayCode(savedState.code);

    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.code = cacheCode.toString();
        return savedState;
    }

    /**
     * Carries the code alongside the superclass state; the Parcel constructor reads it after super
     * in the same order writeToParcel writes it, and CREATOR rebuilds it from a Parcel.
     */
    private static class SavedState extends BaseSavedState {
        String code;

        SavedState(Parcelable superState) {
            super(superState);
        }
        public SavedState(Parcel source) {
            super(source);
            code = source.readString();
        }
        @Override
        public void writeToParcel(Parcel dest, int flag) {
            super.writeToParcel(dest, flag);
            dest.writeString(code);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public interface VerifyListener {
        void verifyComplete(String code);

        void replay(String code);

        void verifyDelete(int lastIndex);
    }
}
