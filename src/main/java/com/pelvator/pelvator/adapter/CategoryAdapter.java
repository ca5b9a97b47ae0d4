/*
 * Shows category tiles in a RecyclerView, each with a Glide image loaded from the shop host plus
 * the item's image path, and the category name. setDatas replaces the whole list and redraws every
 * row. Tapping a tile opens ClassifyActivity with that category's id and asks for a result. That
 * is why the constructor takes an Activity rather than a plain Context.
 */
package com.pelvator.pelvator.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.ClassifyActivity;
import com.pelvator.pelvator.activity.MainActivity;
import com.pelvator.pelvator.bean.CategoryBean;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private List<CategoryBean.DataBean> datas;
    /**
     * Must be an Activity because startActivityForResult is called on it.
     */
    private Activity context;

    public CategoryAdapter(Activity context) {
        this.context = context;
    }

    /**
     * The list is stored as given. Later changes the caller makes to it are seen only on the next
     * bind, because nothing else notifies the RecyclerView.
     */
    public void setDatas(List<CategoryBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The click handler reads datas at the position captured when this row was bound. It also
     * looks up the id at click time, not at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context).load("http://shop.example/" + datas.get(position).getImage()).into(holder.imageView);
        holder.textView.setText(datas.get(position).getName());
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClassifyActivity.class);
                intent.putExtra("category_id", datas.get(position).getId());
                // The hosting activity uses GOTO_CATEGORY to pick out this screen's result in
                // onActivityResult.
                context.startActivityForResult(intent, MainActivity.GOTO_CATEGORY);
            }
        });

    }

    public List<CategoryBean.DataBean> getDatas() {
        return datas;
    }

    /**
     * A null list (before setDatas) counts as zero rows, so onBindViewHolder is never asked to
     * read a null datas.
     */
    @Override
    public int getItemCount() {
        return null == datas ? 0 : datas.size();
    }

    /**
     * Caches the row's image and text views once per inflated row, so binding does not search the
     * view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View item;
        ImageView imageView;
        TextView textView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_category_image);
            textView = view.findViewById(R.id.item_category_tv);
            item = view;
        }
    }
}
