/*
 * Package-private cell adapter for GoodsPicsAdapter. Glide loads the shop host plus each path into
 * one R.layout.item_goods_pics_pic cell.
 */
package com.pelvator.pelvator.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;

import java.util.List;

class GoodsPicsPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsPicsPicAdapter(List<String> data) {
        super(R.layout.item_goods_pics_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load("http://shop.example/" + item).into((ImageView) helper.getView(R.id.img_pic));
    }
}
