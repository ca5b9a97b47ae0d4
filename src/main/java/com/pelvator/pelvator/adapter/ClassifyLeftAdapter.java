/*
 * Drives the left-hand category list of a two-pane screen. Each row shows a name and a Glide
 * image, and rows whose item is flagged selected get a visible tag view and a white background,
 * while the others get light gray. Selection state lives in the CategoryLeftBean items themselves.
 * setSelect only turns one flag on, so clearing a previous flag is left to the caller through
 * getDatas. Taps are not handled here; they are forwarded by position to the
 * OnLeftRecyclerItemClick listener.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.CategoryLeftBean;

import java.util.List;

public class ClassifyLeftAdapter extends RecyclerView.Adapter<ClassifyLeftAdapter.ViewHolde> {
    private List<CategoryLeftBean> datas;

    public void setDatas(List<CategoryLeftBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    private Context context;
    /**
     * Must be set before any row is tapped, since onClick calls it without a null check.
     */
    private OnLeftRecyclerItemClick onLeftRecyclerItemClick;

    public ClassifyLeftAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets the flag on the item at position and redraws every row. It requires datas to be
     * non-null and position to be in range, and it leaves other items' flags as they are.
     */
    public void setSelect(int position) {
        datas.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    public List<CategoryLeftBean> getDatas() {
        return datas;
    }

    public void setOnLeftRecyclerItemClick(OnLeftRecyclerItemClick onLeftRecyclerItemClick) {
        this.onLeftRecyclerItemClick = onLeftRecyclerItemClick;
    }

    @NonNull
    @Override
    public ViewHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_classify_left, parent, false);
        return new ViewHolde(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolde holde, final int position) {
        holde.name.setText(datas.get(position).getName());
        Glide.with(context).load("http://shop.example/" + datas.get(position).getImage()).into(holde.img);
        boolean isSelect = datas.get(position).isSelect();
        // INVISIBLE rather than GONE keeps the tag's space, so row content does not shift when
        // selection changes.
        holde.tagView.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        holde.item.setBackgroundColor(Color.parseColor(isSelect ? "#FFFFFF" : "#FAFAFA"));
        holde.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftRecyclerItemClick.onLeftItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == datas ? 0 : datas.size();
    }

    /**
     * Caches the row's views so onBindViewHolder does not look them up on each bind.
     */
    static class ViewHolde extends RecyclerView.ViewHolder {
        TextView name;
        ImageView img;
        View tagView;
        View item;

        public ViewHolde(View itemView) {
            super(itemView);
            item = itemView;
            tagView = itemView.findViewById(R.id.item_classify_left_tag);
            img = itemView.findViewById(R.id.item_classify_left_img);
            name = itemView.findViewById(R.id.item_classify_left_name);
        }
    }

    /**
     * Receives the adapter position captured when the tapped row was bound.
     */
    public interface OnLeftRecyclerItemClick {
        void onLeftItemClick(int index);
    }
}
