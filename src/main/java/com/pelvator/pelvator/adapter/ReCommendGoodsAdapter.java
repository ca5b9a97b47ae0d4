/*
 * Binds recommended goods to grid cells with image, name and the lowest positive of the goods'
 * three prices. setContext must be called before binding, since convert hands that field to Glide.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.HotGoodsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 推荐商品适配器
 */

public class ReCommendGoodsAdapter extends BaseQuickAdapter<HotGoodsBean, BaseViewHolder> {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public ReCommendGoodsAdapter(int layoutResId, List<HotGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotGoodsBean item) {
        Glide.with(context).load("http://img.example/" + item.getMainimage()).into(((ImageView) helper.getView(R.id.item_recommend_goods_img)));
        helper.setText(R.id.item_recommend_goods_text, item.getName());
        helper.setText(R.id.tvPrice, "¥ " + getLowPrice(item));
    }

    /**
     * Empty strings count as 0 and only prices above 0 are kept, so with price1 "29.9", price2 ""
     * and price3 "19.5" the sorted list is [19.5, 29.9] and the result is "19.5". No positive
     * price gives "0", whole values print as floats like "20.0", and a non-numeric string makes
     * parseFloat throw NumberFormatException.
     */
    private String getLowPrice(HotGoodsBean item) {
        float price1 = StringUtils.isEmpty(item.getPrice1()) ? 0 : Float.parseFloat(item.getPrice1());
        float price2 = StringUtils.isEmpty(item.getPrice2()) ? 0 : Float.parseFloat(item.getPrice2());
        float price3 = StringUtils.isEmpty(item.getPrice3()) ? 0 : Float.parseFloat(item.getPrice3());
        List<Float> price = new ArrayList<>();
        if (price1 > 0) {
            price.add(price1);
        }
        if (price2 > 0) {
            price.add(price2);
        }
        if (price3 > 0) {
            price.add(price3);
        }
        if (price.size() == 0) {
            return "0";
        } else {
            Collections.sort(price);
            return price.get(0) + "";
        }
    }
}
