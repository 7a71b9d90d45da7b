/*
 * Builder only collects settings; build() hands that same Builder object to a new fragment, which
 * reads it in onCreateDialog. There the min, max and current Calendars are clamped, the button bar
 * and three NumberPicker wheels (year, month 1-12, day) are built in code, and one shared listener
 * writes each wheel change into current and calls refresh. refresh is the single place that
 * re-clamps current and recomputes every wheel's range and value, so current and the wheels stay
 * in step.
 */
package com.torsarex.xiaoErduo.user.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torsarex.xiaoErduo.user.widget.pickerview.data.Type;
import com.torsarex.xiaoErduo.user.widget.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A bottom sheet with year, month and day wheels kept between a minimum and a maximum time.
 * "确定" hands the picked day (at the time of day of the start value) to the callback.
 */
public class MyTimePickerDialog extends DialogFragment {

    /**
     * Defaults to a fresh Builder, so a dialog made without build() picks from the epoch start up
     * to the moment that Builder was made.
     */
    private Builder config = new Builder();
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    /**
     * The one value the wheels edit and the sure button reports; it keeps its time of day across
     * wheel changes unless a clamp to min or max replaces it.
     */
    private final Calendar current = Calendar.getInstance();
    private NumberPicker yearWheel, monthWheel, dayWheel;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        min.setTimeInMillis(config.minMillseconds);
        // max is raised to min when set below it, so the range is never empty.
        max.setTimeInMillis(Math.max(config.maxMillseconds, config.minMillseconds));
        // current is clamped into [min, max]; e.g. a start value before min becomes min.
        current.setTimeInMillis(Math.min(Math.max(config.currentMillseconds, config.minMillseconds), max.getTimeInMillis()));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", config.wheelItemTextNormalColor);
        TextView sure = button(context, "确定", config.themeColor);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            if (config.callBack != null) {
                config.callBack.onDateSet(this, current.getTimeInMillis());
            }
            dismiss();
        });
        bar.addView(cancel);
        // An empty TextView of zero width and weight 1 pushes the sure button to the right edge.
        bar.addView(new TextView(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        yearWheel = wheel(context, wheels);
        monthWheel = wheel(context, wheels);
        dayWheel = wheel(context, wheels);
        root.addView(wheels);
        NumberPicker.OnValueChangeListener change = (picker, oldVal, newVal) -> {
            // Setting the day to 1 before changing year or month stops the lenient Calendar from
            // rolling over: on 31 Jan 2023, setting the month to February directly would give 3
            // Mar; here it gives 1 Feb, and the day is then capped to 28.
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            if (picker == yearWheel) {
                current.set(Calendar.YEAR, newVal);
            }
            if (picker == monthWheel) {
                // The wheel shows months 1-12 while Calendar.MONTH counts from 0.
                current.set(Calendar.MONTH, newVal - 1);
            }
            if (picker == dayWheel) {
                day = newVal;
            }
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
            refresh();
        };
        yearWheel.setOnValueChangedListener(change);
        monthWheel.setOnValueChangedListener(change);
        dayWheel.setOnValueChangedListener(change);
        refresh();

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Keeps current inside [min, max] (a day past the end of a shorter month becomes its last day)
     * and narrows each wheel to the values still possible.
     */
    private void refresh() {
        // Caps the day to the month's length the same way the listener does.
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // These compare full instants, so a clamp also copies min's or max's time of day.
        if (current.before(min)) {
            current.setTimeInMillis(min.getTimeInMillis());
        }
        if (current.after(max)) {
            current.setTimeInMillis(max.getTimeInMillis());
        }
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        boolean minYear = year == min.get(Calendar.YEAR), maxYear = year == max.get(Calendar.YEAR);
        boolean minMonth = minYear && month == min.get(Calendar.MONTH), maxMonth = maxYear && month == max.get(Calendar.MONTH);
        // E.g. min 15 Mar 2020, max 10 Jun 2024 and current 1 May 2020 give years 2020-2024,
        // months 3-12 since the year is min's, and days 1-31 since May is not min's month; moving
        // to March would make the days 15-31.
        range(yearWheel, min.get(Calendar.YEAR), max.get(Calendar.YEAR), year);
        range(monthWheel, minYear ? min.get(Calendar.MONTH) + 1 : 1, maxYear ? max.get(Calendar.MONTH) + 1 : 12, month + 1);
        range(dayWheel, minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1,
                maxMonth ? max.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Called with bounds and value from refresh; cyclic decides whether each wheel wraps from its
     * last value to its first.
     */
    private void range(NumberPicker wheel, int from, int to, int value) {
        wheel.setMinValue(from);
        wheel.setMaxValue(to);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(config.cyclic);
    }

    private NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so a
        // tap does not open the keyboard.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Text colour and size can only be set on NumberPicker from API 29; older devices keep the
        // default style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(config.wheelItemTextSelectorColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.wheelItemTextSize, context.getResources().getDisplayMetrics()));
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        // 15 dp of padding on every side, in pixels.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        tv.setText(text);
        return tv;
    }

    public static class Builder {
        private OnDateSetListener callBack;
        /**
         * Wheels wrap around by default.
         */
        private boolean cyclic = true;
        /**
         * 0 means the minimum is the epoch start, 1 Jan 1970 UTC.
         */
        private long minMillseconds;
        /**
         * Both read the clock when the Builder is made, not when the dialog opens.
         */
        private long maxMillseconds = System.currentTimeMillis();
        private long currentMillseconds = System.currentTimeMillis();
        private int themeColor = Color.BLACK;
        private Type type = Type.YEAR_MONTH_DAY;
        private int wheelItemTextNormalColor = Color.GRAY;
        private int wheelItemTextSelectorColor = Color.BLACK;
        private int wheelItemTextSize = 16;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long minMillseconds) {
            this.minMillseconds = minMillseconds;
            return this;
        }

        public Builder setMaxMillseconds(long maxMillseconds) {
            this.maxMillseconds = maxMillseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long currentMillseconds) {
            this.currentMillseconds = currentMillseconds;
            return this;
        }

        /** Colour of the sure button. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** Colour of the cancel button (the wheels show one colour only). */
        public Builder setWheelItemTextNormalColor(int color) {
            this.wheelItemTextNormalColor = color;
            return this;
        }

        /** Colour of the wheel texts. */
        public Builder setWheelItemTextSelectorColor(int color) {
            this.wheelItemTextSelectorColor = color;
            return this;
        }

        /** Wheel text size in sp. */
        public Builder setWheelItemTextSize(int size) {
            this.wheelItemTextSize = size;
            return this;
        }

        public MyTimePickerDialog build() {
            MyTimePickerDialog dialog = new MyTimePickerDialog();
            // The Builder itself is stored, not copied, so setters called on it later still change
            // this dialog until onCreateDialog reads them.
            dialog.config = this;
            return dialog;
        }
    }
}
