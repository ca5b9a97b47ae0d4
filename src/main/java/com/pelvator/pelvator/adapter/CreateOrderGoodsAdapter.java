/*
 * Lists the goods on the order-creation screen. Each R.layout.item_good_detail row shows an image,
 * name, norms, a ¥-prefixed price and an x-prefixed quantity.
 */
package com.pelvator.pelvator.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.Goods;

import java.util.List;

public class CreateOrderGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    public CreateOrderGoodsAdapter(@Nullable List<Goods> data) {
        super(R.layout.item_good_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        // Paths starting with "http" are used as full URLs and all others get the shop host
        // prefix, so both absolute and relative image paths load. getPic must be non-null.
        Glide.with(mContext).load(item.getPic().startsWith("http") ? item.getPic() : ("http://shop.example/" + item.getPic())).into((ImageView) helper.getView(R.id.img_pic));
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_norm, item.getNorms()).setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_quantity, "x" + item.getNum());
    }
}
