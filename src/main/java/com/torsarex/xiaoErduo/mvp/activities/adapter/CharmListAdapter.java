/*
 * Fills the rows of a gold record list with the type title, the gold amount and the creation time.
 * Records of type 226 also show a status text and open TxResultActivity with the withdrawal's
 * details when tapped; other records hide the status. formatData turns a timestamp in seconds into
 * text.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.http.beans.CharmListBean;
import com.torsarex.xiaoErduo.mvp.activities.wallet.TxResultActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CharmListAdapter extends BaseRecyclerAdapter<CharmListBean> {


    public CharmListAdapter(Context context, int layoutId, List<CharmListBean> datas) {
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
        txTime.setText(formatData("yyyy-MM-dd HH:mm", item.getCreat()));

        // Only type 226 gets a status text and a click handler; every other type has the status
        // view hidden.
        if (item.getType() == 226){
            //226表示提现，需要有查看进度的按钮
            if (item.getStatus()==0){
                txStatus.setText("等待到账");
            }else if (item.getStatus()==1){
                txStatus.setText("已到账");
            }else if (item.getStatus()==2){
                txStatus.setText("已拒绝");
            }
            txStatus.setVisibility(View.VISIBLE);
            holder.getItemView().setOnClickListener(v -> {
                //跳转到提现结果页面
                Intent intent = new Intent(context, TxResultActivity.class);
                //提现的状态 0创建  1已发放 2已拒绝
                intent.putExtra("status", String.valueOf(item.getStatus()));
                //提现的人民币
                intent.putExtra("money", item.getMoney());
                intent.putExtra("ratio", item.getRatio());
                intent.putExtra("account", item.getPay());
                // Passes the creation time already formatted in the row, not the raw timestamp.
                intent.putExtra("time",  txTime.getText().toString());
                intent.putExtra("order", item.getOrder_no());
                // The handle time uses the same format; a zero value arrives as an empty string.
                intent.putExtra("handleTime", formatData("yyyy-MM-dd HH:mm", item.getHandle_time()));
                context.startActivity(intent);
            });
        }else {
            txStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Despite the name, the input is in seconds: it is multiplied by 1000 for Date. For example,
     * 1600000000 becomes 1600000000000 ms. Zero returns an empty string instead of the epoch date.
     * A new SimpleDateFormat is made on each call, using the default locale and time zone.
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
