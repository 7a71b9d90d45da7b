package com.torsarex.xiaoErduo.user.widget.pickerview.data;

/**
 * Which wheels MyTimePickerDialog shows.
 */
public enum Type {
    /** Year, month and day. */
    YEAR_MONTH_DAY
}
