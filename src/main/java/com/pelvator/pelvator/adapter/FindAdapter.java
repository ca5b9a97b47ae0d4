/*
 * Binds content entries to R.layout.item_fragment_find rows with the creation time, the title and
 * an image. Glide loads the image from item.getImage() exactly as given, without the shop host
 * prefix that other adapters here add. setContext must be called before the first bind.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.ContentListBean;

import java.util.List;

public class FindAdapter extends BaseQuickAdapter<ContentListBean.ListBean, BaseViewHolder> {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Every instance inflates R.layout.item_fragment_find, whatever layoutResId holds.
     */
    public FindAdapter(int layoutResId, @Nullable List<ContentListBean.ListBean> data) {
        super(R.layout.item_fragment_find, data);
    }

    /**
     * Clears the adapter's backing list in place and redraws every row, so that list must support
     * clear().
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentListBean.ListBean item) {
        helper.setText(R.id.item_find_time, item.getCreatetime()).setText(R.id.item_find_text, item.getTitle());
        ImageView img = helper.getView(R.id.item_find_img);
        Glide.with(context).load(item.getImage()).into(img);
    }
}
