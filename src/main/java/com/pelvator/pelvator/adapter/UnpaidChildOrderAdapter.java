/*
 * Binds the goods lines inside one order, each with the fixed item_good_detail layout. The norms
 * code picks which of three spec texts to show. The price gets a "¥" prefix and the count an "x"
 * prefix.
 */
package com.pelvator.pelvator.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.OrderListBean;

import java.util.List;

public class UnpaidChildOrderAdapter extends BaseQuickAdapter<OrderListBean.UnpaidOrder.ChildOrder, BaseViewHolder> {
    public UnpaidChildOrderAdapter(List<OrderListBean.UnpaidOrder.ChildOrder> data) {
        super(R.layout.item_good_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.UnpaidOrder.ChildOrder item) {
        String norms;

        // "2" shows norms2, for example; any other code leaves the spec text blank.
        switch (item.getNorms()) {
            case "1":
                norms = item.getNorms1();
                break;
            case "2":
                norms = item.getNorms2();
                break;
            case "3":
                norms = item.getNorms3();
                break;

            default:
                norms = "";
        }


        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_norm, norms)
                .setText(R.id.tv_price, "¥" + item.getGoodscost())
                .setText(R.id.tv_quantity, "x" + item.getNums());

        // The image path is loaded exactly as given, with no host prefix joined to it.
        Glide.with(mContext).load(item.getMainimage()).into((ImageView) helper.getView(R.id.img_pic));
    }
}
