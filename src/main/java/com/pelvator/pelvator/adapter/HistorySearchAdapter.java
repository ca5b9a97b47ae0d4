/*
 * Shows past search keywords in a RecyclerView, one item_search_word row per keyword, with the
 * keyword's name in tv_name. The caller fills the adapter through setDatas, empties it through
 * removeAllDatas, and reads it back through getDatas. A tap hands the listener only the row's
 * current position, and the listener looks the keyword up in getDatas() itself. The listener must
 * be set before any row can be tapped.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.HistorySearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史搜索: the user's past keywords; a tap on one searches it again.
 * The listener gets the tapped position.
 */
public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.ViewHolder> {

    private Context context;
    /**
     * The adapter owns this list. setDatas copies items into it, and getDatas returns this same
     * list, so edits made through getDatas() skip notifyDataSetChanged and the rows won't redraw
     * on their own.
     */
    private List<HistorySearchBean> datas = new ArrayList<>();
    private OnHistoryItemClickListener onHistoryItemClickListener;

    public HistorySearchAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<HistorySearchBean> datas) {
        // Clearing before addAll replaces the rows instead of appending to them. A null argument
        // throws at addAll, after the old rows are already gone.
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<HistorySearchBean> getDatas() {
        return datas;
    }

    public void removeAllDatas() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void setOnHistoryItemClickListener(OnHistoryItemClickListener onHistoryItemClickListener) {
        this.onHistoryItemClickListener = onHistoryItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_word, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.nameView.setText(datas.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position now, not at bind time. It is -1
                // (NO_POSITION) if the row was removed before the tap. There is no null check on
                // the listener.
                onHistoryItemClickListener.onHisItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnHistoryItemClickListener {
        void onHisItemClick(int position);
    }
}
