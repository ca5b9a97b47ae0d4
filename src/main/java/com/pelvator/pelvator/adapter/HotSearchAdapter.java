/*
 * Shows popular search keywords in a RecyclerView, one item_search_word row per keyword. setDatas
 * replaces the whole list and redraws. A tap passes the row's position to the listener, which
 * reads the keyword through getDatas(). No method here empties the list except setDatas with an
 * empty list.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.HotSearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索: the keywords others search most; a tap on one searches it.
 * The listener gets the tapped position.
 */
public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.ViewHolder> {

    private Context context;
    /**
     * setDatas copies into this owned list, but getDatas hands out the list itself. Changes made
     * through that reference are not announced to the RecyclerView.
     */
    private List<HotSearchBean> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public HotSearchAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<HotSearchBean> datas) {
        // Clear, then addAll, so each call fully replaces the keywords. Passing null throws after
        // the clear.
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<HotSearchBean> getDatas() {
        return datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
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
                // The position is read at tap time and can be -1 if the row is gone.
                // onItemClickListener must be set first, because it is called without a null
                // check.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
