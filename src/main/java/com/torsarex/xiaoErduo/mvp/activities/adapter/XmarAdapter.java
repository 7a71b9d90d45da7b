/*
 * Adapts a list of XMarBean items for an XMarqueeView, the scrolling marquee widget. Each marquee
 * child view is inflated from a fixed layout and then bound to one item. Binding sets the item's
 * name and description and shows up to three member avatars, loaded through Glide. The same list
 * is handed to the superclass and also kept locally for binding by position.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.http.beans.XMarBean;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class XmarAdapter extends XMarqueeViewAdapter<XMarBean> {

    private List<XMarBean> datas;
    private Context mContext;

    /**
     * The local reference and the superclass share one list object, so changes to it are seen by
     * both.
     */
    public XmarAdapter(List<XMarBean> data, Context context) {
        super(data);
        this.datas = data;
        this.mContext = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated against the marquee parent with attachToRoot false, so the marquee adds the
        // view itself.
        return LayoutInflater.from(mContext).inflate(R.layout.xmar_item_layout, parent, false);
    }

    @Override
    public void onBindView(View parent, View child, int position) {
        // Each call looks up the child views by id again instead of caching them.
        TextView xmar_name = child.findViewById(R.id.type_name);
        TextView xmar_describe = child.findViewById(R.id.type_describe);
        CircleImageView cir_head = child.findViewById(R.id.cir_cover);
        CircleImageView cir_head2 = child.findViewById(R.id.cir_cover2);
        CircleImageView cir_head3 = child.findViewById(R.id.cir_cover3);


        xmar_name.setText(datas.get(position).getName());
        xmar_describe.setText(datas.get(position).getDescribe());
        // Center-crops each avatar and shows the default avatar drawable until the image has
        // loaded.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.user_avatar_default);
        // The branches cover one, two, and three or more members. An empty list hides all three
        // avatars on that view.
        if (datas.get(position).getList().size() == 1) {
            // Each entry from getList() is cast to XMarBean.ListBean, so any other element type
            // throws a ClassCastException here.
            Glide.with(mContext).load(((XMarBean.ListBean) datas.get(position).getList().get(0)).getHead()).apply(options).into(cir_head);
            cir_head.setVisibility(View.VISIBLE);
            cir_head2.setVisibility(View.GONE);
            cir_head3.setVisibility(View.GONE);
        } else if (datas.get(position).getList().size() == 2) {
            Glide.with(mContext).load(((XMarBean.ListBean) datas.get(position).getList().get(0)).getHead()).apply(options).into(cir_head);
            Glide.with(mContext).load(((XMarBean.ListBean) datas.get(position).getList().get(1)).getHead()).apply(options).into(cir_head2);
            cir_head.setVisibility(View.VISIBLE);
            cir_head2.setVisibility(View.VISIBLE);
            cir_head3.setVisibility(View.GONE);

        } else if (datas.get(position).getList().size() >= 3) {
            Glide.with(mContext).load(((XMarBean.ListBean) datas.get(position).getList().get(0)).getHead()).apply(options).into(cir_head);
            Glide.with(mContext).load(((XMarBean.ListBean) datas.get(position).getList().get(1)).getHead()).apply(options).into(cir_head2);
            Glide.with(mContext).load(((XMarBean.ListBean) datas.get(position).getList().get(2)).getHead()).apply(options).into(cir_head3);
            cir_head.setVisibility(View.VISIBLE);
            cir_head2.setVisibility(View.VISIBLE);
            cir_head3.setVisibility(View.VISIBLE);

        } else {
            cir_head.setVisibility(View.GONE);
            cir_head2.setVisibility(View.GONE);
            cir_head3.setVisibility(View.GONE);
        }

    }
}
