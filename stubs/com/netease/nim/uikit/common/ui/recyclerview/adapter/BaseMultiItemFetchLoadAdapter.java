// Stand-in for the NetEase IM UIKit's BaseMultiItemFetchLoadAdapter: the message list adapter of a chat screen. Each row
// is drawn by the holder registered for the message's attachment class (NimUIKit.registerMsgItemViewHolder), else as text.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter only shows the list. It has none of the fetch-more or load-more paging that the
 * UIKit adapter offers, and a message whose attachment has no registered holder is drawn as a
 * plain text row.
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<IMMessage> data;
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

    public BaseMultiItemFetchLoadAdapter(List<IMMessage> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> holder = NimUIKit.getMsgItemViewHolder(data.get(position).getAttachment());
        if (holder == null) {
            return 0;
        }
        if (!types.contains(holder)) {
            types.add(holder);
        }
        return types.indexOf(holder) + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase holder;
        try {
            holder = viewType == 0 ? new TextHolder(this)
                    : types.get(viewType - 1).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        View view = holder.create(parent);
        view.setTag(holder);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((MsgViewHolderBase) viewHolder.itemView.getTag()).bind(data.get(position));
    }

    private static final class TextHolder extends MsgViewHolderBase {
        private TextView text;

        TextHolder(BaseMultiItemFetchLoadAdapter adapter) {
            super(adapter);
        }

        @Override
        protected int getContentResId() {
            return 0;
        }

        @Override
        protected View createContentView(ViewGroup parent) {
            text = new TextView(parent.getContext());
            text.setTextSize(16);
            return text;
        }

        @Override
        protected void inflateContentView() {
        }

        @Override
        protected void bindContentView() {
            String content = message.getContent();
            if (content == null && message.getAttachment() != null) {
                content = message.getAttachment().toJson(false);
            }
            text.setText(content);
        }
    }
}
