/*
 * Binds goods in the right-hand pane: Glide loads each item's main image from the shop host, and
 * the name and a ¥-prefixed price are shown. The price is the smallest positive value among three
 * string price fields, recomputed on every bind by getPrice. setContext must be called before the
 * first bind because Glide.with receives the stored context.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.ClassifyGoodsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassifyRightAdapter extends BaseQuickAdapter<ClassifyGoodsBean.ListBean, BaseViewHolder> {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public ClassifyRightAdapter(int layoutResId, @Nullable List<ClassifyGoodsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyGoodsBean.ListBean item) {
        ImageView img = helper.getView(R.id.item_classify_right_img);
        Glide.with(context).load("http://shop.example/" + item.getMainimage()).into(img);
        helper.setText(R.id.item_classify_name, item.getName());
        helper.setText(R.id.tvPrice, "¥" + getPrice(item));

    }

    // Lowest positive price among the three price fields, or 0 if none is set
    private float getPrice(ClassifyGoodsBean.ListBean item) {
        // Example: price1 "12.5", price2 "0", price3 "9.9" collects [12.5, 9.9], sorts it to [9.9,
        // 12.5] and returns 9.9. A non-empty field that is not numeric throws
        // NumberFormatException.
        List<Float> prices = new ArrayList<>();
        if (!StringUtils.isEmpty(item.price1) && Float.parseFloat(item.price1) > 0) {
            prices.add(Float.parseFloat(item.price1));
        }
        if (!StringUtils.isEmpty(item.price2) && Float.parseFloat(item.price2) > 0) {
            prices.add(Float.parseFloat(item.price2));
        }
        if (!StringUtils.isEmpty(item.price3) && Float.parseFloat(item.price3) > 0) {
            prices.add(Float.parseFloat(item.price3));
        }
        Collections.sort(prices);
        if (prices.size() > 0) {
            return prices.get(0);
        } else {
            // Float concatenation then shows this as "¥0.0".
            return 0;

        }
    }
}
