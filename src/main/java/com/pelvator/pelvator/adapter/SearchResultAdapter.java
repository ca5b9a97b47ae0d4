/*
 * Fills each search result row with its image, name, a price and its monthly sales. The price is
 * the first of three price fields that is positive. The image loads through Glide with the context
 * field, which only setContext assigns, so setContext has to be called before rows bind.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.SearchResultBean;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultBean.ListBean, BaseViewHolder> {

    private Context context;

    public SearchResultAdapter(int layoutResId, List<SearchResultBean.ListBean> data) {
        super(R.layout.item_search_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.ListBean item) {
        String price = "";
        // The first positive value wins, so price1 "0" and price2 "12.5" give "12.5". A non-empty
        // value has to be numeric for parseDouble. If none is positive, price stays empty and the
        // row shows just "¥".
        if (!TextUtils.isEmpty(item.getPrice1()) && Double.parseDouble(item.getPrice1()) > 0) {
            price = item.getPrice1();
        } else if (!TextUtils.isEmpty(item.getPrice2()) && Double.parseDouble(item.getPrice2()) > 0) {
            price = item.getPrice2();
        } else if (!TextUtils.isEmpty(item.getPrice3()) && Double.parseDouble(item.getPrice3()) > 0) {
            price = item.getPrice3();
        }

        // The stored image path is joined to a fixed host prefix to make the full URL.
        Glide.with(context).load("http://shop.example/" + item.getMainimage()).into((ImageView) helper.getView(R.id.item_search_result_img));

        helper.setText(R.id.item_search_result_title, item.getName());
        helper.setText(R.id.item_search_result_price, "¥" + price);
        helper.setText(R.id.item_search_result_num, "月销量：" + item.getSale_volume());

    }

    public void setContext(Context context) {
        this.context = context;
    }
}
