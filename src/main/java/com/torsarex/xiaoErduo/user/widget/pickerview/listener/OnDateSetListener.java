package com.torsarex.xiaoErduo.user.widget.pickerview.listener;

import com.torsarex.xiaoErduo.user.widget.pickerview.MyTimePickerDialog;

/**
 * Gets the picked time (epoch milliseconds) when the picker's sure button is tapped.
 */
public interface OnDateSetListener {
    void onDateSet(MyTimePickerDialog timePickerView, long millseconds);
}
