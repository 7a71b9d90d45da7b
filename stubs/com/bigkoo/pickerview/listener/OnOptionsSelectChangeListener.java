// Stand-in for bigkoo pickerview's OnOptionsSelectChangeListener (com.bigkoo.pickerview.listener): told while the wheel turns.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
