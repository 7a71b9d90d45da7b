// Stand-in for jyn VerificationCodeView (com.jyn.vcview): a row of one-digit boxes; typing moves to the next box,
// delete on an empty box goes back, and the listener hears every change and the full code once all boxes are filled.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {
    /** The codes the app sends are four digits. */
    private static final int DIGITS = 4;
    private final EditText[] boxes = new EditText[DIGITS];
    private OnCodeFinishListener listener;


    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < DIGITS; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0 && index < DIGITS - 1) {
                        boxes[index + 1].requestFocus();
                    }
                    changed();
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN
                        || box.length() > 0 || index == 0) {
                    return false;
                }
                boxes[index - 1].setText("");
                boxes[index - 1].requestFocus();
                return true;
            });
            boxes[i] = box;
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void changed() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            code.append(box.getText());
        }
        if (listener == null) {
            return;
        }
        listener.onTextChange(this, code.toString());
        if (code.length() == DIGITS) {
            listener.onComplete(this, code.toString());
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    /** Clears every box and puts the cursor in the first. */
    public void setEmpty() {
        for (int i = DIGITS - 1; i >= 0; i--) {
            boxes[i].setText("");
        }
        boxes[0].requestFocus();
    }

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }
}
