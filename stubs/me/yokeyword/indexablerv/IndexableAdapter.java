// Stand-in for indexablerv's IndexableAdapter (me.yokeyword.indexablerv): sorts its items by the pinyin of their index
// field, groups them under a title row per first letter (A-Z, then # for the rest) and makes and binds the title and
// content rows; a tap on a content row goes to the click listener.
package me.yokeyword.indexablerv;

import android.icu.text.Transliterator;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    private static Transliterator toLatin;
    private List<T> datas = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    /** Each row is a title (String) or a content index into datas (Integer). */
    private final List<Object> rows = new ArrayList<>();
    final List<String> titles = new ArrayList<>();
    Runnable onChanged;

    final RecyclerView.Adapter<RecyclerView.ViewHolder> rowAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0 ? onCreateTitleViewHolder(parent) : onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                onBindTitleViewHolder(holder, (String) row);
                return;
            }
            int original = (Integer) row;
            T entity = datas.get(original);
            onBindContentViewHolder(holder, entity);
            holder.itemView.setOnClickListener(v -> {
                if (contentClickListener != null) {
                    contentClickListener.onItemClick(v, original, holder.getAdapterPosition(), entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    };

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    /** Latin capitals for the text (Chinese as pinyin where the platform can transliterate). */
    private static String key(String text) {
        if (text == null) {
            return "";
        }
        // Below API 24 nothing is transliterated here, so Chinese text falls under #; the library
        // turns Chinese into pinyin on every API level.
        if (Build.VERSION.SDK_INT >= 24) {
            if (toLatin == null) {
                toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            text = toLatin.transliterate(text);
        }
        return text.trim().toUpperCase(Locale.ROOT);
    }

    private static String letter(String key) {
        return !key.isEmpty() && key.charAt(0) >= 'A' && key.charAt(0) <= 'Z' ? key.substring(0, 1) : "#";
    }

    /** Rebuilds the rows from the data. */
    public void notifyDataSetChanged() {
        List<String> keys = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            keys.add(key(datas.get(i).getFieldIndexBy()));
            order.add(i);
        }
        Collections.sort(order, (a, b) -> {
            String ka = keys.get(a), kb = keys.get(b);
            boolean oa = letter(ka).equals("#"), ob = letter(kb).equals("#");
            return oa != ob ? (oa ? 1 : -1) : ka.compareTo(kb);
        });
        rows.clear();
        titles.clear();
        for (int i : order) {
            String letter = letter(keys.get(i));
            if (!titles.contains(letter)) {
                titles.add(letter);
                rows.add(letter);
            }
            rows.add(i);
        }
        rowAdapter.notifyDataSetChanged();
        if (onChanged != null) {
            onChanged.run();
        }
    }

    int rowOfTitle(String title) {
        return rows.indexOf(title);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
