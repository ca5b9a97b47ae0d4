/*
 * Binds favourited goods rows. Glide loads the goods' main image from the shop host, and the name
 * and a price label are set. Taps on the delete control and on the row group go to the host's
 * child-click listener. The price is the raw string of the first positive field among price1,
 * price2 and price3. It is not the lowest value, so it can differ from ClassifyRightAdapter for
 * the same goods.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.CollectionBean;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionBean.ListBean, BaseViewHolder> {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public CollectionAdapter(int layoutResId, @Nullable List<CollectionBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.ListBean item) {
        ImageView adImage = helper.getView(R.id.item_conllection_goods_img);
        Glide.with(context).load("http://shop.example/" + item.getGoods().getMainimage()).into(adImage);

        // First positive price in the order price1, price2, price3
        String price = "";
        // Example: price1 "0", price2 "15", price3 "8" shows "15" even though 8 is lower. If no
        // field is positive, the label is just "￥". A non-empty field that is not numeric throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(item.getGoods().getPrice1()) && Double.parseDouble(item.getGoods().getPrice1()) > 0) {
            price = item.getGoods().getPrice1();
        } else if (!TextUtils.isEmpty(item.getGoods().getPrice2()) && Double.parseDouble(item.getGoods().getPrice2()) > 0) {
            price = item.getGoods().getPrice2();
        } else if (!TextUtils.isEmpty(item.getGoods().getPrice3()) && Double.parseDouble(item.getGoods().getPrice3()) > 0) {
            price = item.getGoods().getPrice3();
        }
        helper.setText(R.id.item_conllection_goods_text, item.getGoods().getName())
                .setText(R.id.item_conllection_price, "￥" + price)
                .addOnClickListener(R.id.item_collection_delete).addOnClickListener(R.id.item_conllection_group);
    }
}
