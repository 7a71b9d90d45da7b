// Stand-in for bigkoo pickerview's PickerOptions (com.bigkoo.pickerview.configure): what the builders set for the views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public View.OnClickListener cancelListener;
    /** Year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public String title = "", label1 = "";
    public int titleColor = 0xff000000, titleBgColor = 0xfff5f5f5, bgColor = 0xffffffff;
    public int cancelColor = 0xff057dff, submitColor = 0xff057dff, textColorCenter = 0xff2a2a2a, outSideColor = 0x80000000;
    public int contentTextSize = 18, option1;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
