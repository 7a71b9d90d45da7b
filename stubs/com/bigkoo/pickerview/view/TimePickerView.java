// Stand-in for bigkoo pickerview's TimePickerView (com.bigkoo.pickerview.view): year/month/day/hour/minute/second
// wheels (those the type asks for), starting at now; submit hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0}, MAX = {2100, 12, 31, 23, 59, 59};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] fields = new NumberPicker[6];
    private final int[] now;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar c = Calendar.getInstance();
        now = new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            String unit = UNITS[i];
            if (options.type[i]) {
                fields[i] = addWheel(MIN[i], MAX[i], now[i], v -> (v < 10 ? "0" + v : String.valueOf(v)) + unit);
            }
        }
        NumberPicker.OnValueChangeListener monthChanged = (p, o, n) -> fitDays();
        if (fields[0] != null) {
            fields[0].setOnValueChangedListener(monthChanged);
        }
        if (fields[1] != null) {
            fields[1].setOnValueChangedListener(monthChanged);
        }
        fitDays();
    }

    private int value(int field) {
        return fields[field] != null ? fields[field].getValue() : now[field];
    }

    /** The day wheel ends at the last day of the picked month. */
    private void fitDays() {
        if (fields[2] == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, 1);
        fields[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void returnData(View submit) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(c.getTime(), submit);
        }
    }
}
