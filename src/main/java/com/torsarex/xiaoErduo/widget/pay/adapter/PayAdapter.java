/*
 * Fills each list row with a payment-method icon and label chosen by the PayItem's type: 0 for
 * WeChat, 1 for Alipay and 2 for balance payment.
 */
package com.torsarex.xiaoErduo.widget.pay.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.listview.BaseListAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.listview.ListViewViewHolder;
import com.torsarex.xiaoErduo.sdks.R;
import com.torsarex.xiaoErduo.widget.pay.bean.PayItem;

import java.util.List;

public class PayAdapter extends BaseListAdapter<PayItem> {


    /**
     * Passes the context, alij and the item list straight to BaseListAdapter.
     */
    public PayAdapter(Context context, int alij, List<PayItem> evaluates) {
        super(context,alij,evaluates);

    }


    @Override
    public void convert(ListViewViewHolder holder, int i, PayItem itemss) {
        ImageView iconIma = (ImageView) holder.getView(R.id.iconIma);
        TextView titleTv=(TextView)holder.getView(R.id.titleTv);
        // These defaults stay for any type other than 0, 1 or 2. For example, type 5 shows the
        // launcher icon with no text.
        int resId=R.mipmap.ic_launcher;
        String title="";
        switch (itemss.getType()){
            case 0:
                resId=R.drawable.sdk_wechat;
                title="微信支付";
                break;
            case 1:
                resId=R.drawable.sdk_alipay;
                title="支付宝支付";
                break;
            case 2:
                resId=R.mipmap.ic_launcher;
                title="余额支付";
                break;
        }
        iconIma.setImageResource(resId);
        titleTv.setText(title);
    }
}
