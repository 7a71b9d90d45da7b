/*
 * Keeps a single checked CompoundButton among buttons nested anywhere under this layout. addView
 * walks each added subtree and hooks every CompoundButton to childListener. When a button becomes
 * checked, the listener unchecks the previously checked id and records the new one through
 * setCheckedId, which notifies the external listener.
 */
package com.torsarex.xiaoErduo.base.widghts.xradiogroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * A radio group whose buttons may sit at any depth inside it (e.g. each tab button inside its own
 * layout with a badge). Checking one button unchecks the others and reports the checked id.
 */
public class XRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }

    /**
     * NO_ID until some button is checked; after that, the id of the one checked button.
     */
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener listener;
    /**
     * Uncheck events are ignored, so only a button turning checked changes the selection; the flag
     * is set while the old button is unchecked, so callbacks from that change are skipped.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        protectFromCheckedChange = true;
        if (checkedId != View.NO_ID && checkedId != button.getId()) {
            setChecked(checkedId, false);
        }
        protectFromCheckedChange = false;
        setCheckedId(button.getId());
    };

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        attach(child);
    }

    private void attach(View view) {
        if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            // Every button needs an id, because the group finds the previous button again with
            // findViewById.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            // A button that arrives already checked takes over the selection, so among several
            // pre-checked children the last one added wins.
            if (button.isChecked()) {
                protectFromCheckedChange = true;
                if (checkedId != View.NO_ID) {
                    setChecked(checkedId, false);
                }
                protectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
            // This replaces any listener already set on the button. Buttons added to a nested
            // group after it was attached are not hooked.
            button.setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    /**
     * Searches this group's whole subtree. An id that is not found, or that is not a
     * CompoundButton, is ignored.
     */
    private void setChecked(int id, boolean checked) {
        View view = findViewById(id);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        }
    }

    /**
     * Called for every new selection, including one made during addView, which may come before the
     * external listener is set.
     */
    private void setCheckedId(int id) {
        checkedId = id;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }
}
