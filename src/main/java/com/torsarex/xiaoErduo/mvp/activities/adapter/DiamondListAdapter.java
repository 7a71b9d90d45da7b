/*
 * Fills a record row from a CharmListBean with the type title, the gold amount and the formatted
 * creation time. Unlike CharmListAdapter, it adds no status text and no click handling.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.http.beans.CharmListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DiamondListAdapter extends BaseRecyclerAdapter<CharmListBean> {


    public DiamondListAdapter(Context context, int layoutId, List<CharmListBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, CharmListBean item) {

        TextView txWay = holder.getView(R.id.tx_way);
        TextView txMoney = holder.getView(R.id.tx_money);
        TextView txTime = holder.getView(R.id.tx_time);
        TextView txStatus = holder.getView(R.id.tx_status);

        txWay.setText(item.getType_title());
        txMoney.setText(item.getGold());
        // The creation time is in seconds and is shown as yyyy-MM-dd HH:mm; zero shows as an empty
        // string.
        txTime.setText(formatData("yyyy-MM-dd HH:mm", item.getCreat()));

    }

    /**
     * Multiplies the seconds by 1000 to get the milliseconds that Date expects; for example, 86400
     * becomes 86400000, one day after the epoch. Zero returns an empty string, and each call
     * builds its own formatter with the default locale and time zone.
     */
    public static String formatData(String dateFormat, long millSeconds) {
        if (millSeconds == 0){
            return  "";
        }else {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            return sdf.format(new Date(millSeconds * 1000));
        }
    }

}
