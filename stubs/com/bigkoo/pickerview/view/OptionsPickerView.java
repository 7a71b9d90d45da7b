// Stand-in for bigkoo pickerview's OptionsPickerView (com.bigkoo.pickerview.view): one wheel of the given items (each
// shown by its toString plus the label); submit hands the picked index to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> items) {
        wheels.removeAllViews();
        wheel = null;
        if (items == null || items.isEmpty()) {
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i) + options.label1;
        }
        wheel = addWheel(0, names.length - 1, Math.max(0, Math.min(options.option1, names.length - 1)), null);
        wheel.setDisplayedValues(names);
        wheel.setOnValueChangedListener((p, o, n) -> {
            if (options.optionsSelectChangeListener != null) {
                options.optionsSelectChangeListener.onOptionsSelectChanged(n, 0, 0);
            }
        });
    }

    @Override
    protected void returnData(View submit) {
        if (wheel != null && options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submit);
        }
    }
}
