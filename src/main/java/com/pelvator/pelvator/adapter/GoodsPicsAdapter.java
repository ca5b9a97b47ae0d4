/*
 * Shows titled groups of goods pictures. Each row holds a nested RecyclerView, and every bind
 * attaches a new GoodsPicsPicAdapter built from that group's pic list.
 */
package com.pelvator.pelvator.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.GoodsPicsBean;

import java.util.List;

public class GoodsPicsAdapter extends BaseQuickAdapter<GoodsPicsBean, BaseViewHolder> {
    public GoodsPicsAdapter(List<GoodsPicsBean> data) {
        super(R.layout.item_goods_pics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPicsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rvPic = helper.getView(R.id.rv_pic);
        // Attaching a fresh adapter replaces the one left on rvPic by the recycled row's previous
        // item.
        new GoodsPicsPicAdapter(item.getPics()).bindToRecyclerView(rvPic);
    }
}
