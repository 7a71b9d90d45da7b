// Stand-in for NiceDialog's ViewConvertListener (com.shehuan.nicedialog): the caller fills the inflated dialog layout here.
package com.shehuan.nicedialog;

public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
