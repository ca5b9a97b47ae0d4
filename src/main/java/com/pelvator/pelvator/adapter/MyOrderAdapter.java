/*
 * Binds project orders to rows whose status text and two action buttons follow the order's numeric
 * state, with quantity and total shown below. Both buttons are registered as child views whose
 * clicks go to the adapter's item-child click listener.
 */
package com.pelvator.pelvator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.MyOrderBean;

import java.util.List;
import java.util.Locale;

/**
 * Description: 个人中心项目订单适配器
 */

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {

    public MyOrderAdapter(List<MyOrderBean> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean item) {
        // The defaults are the state-0 texts, so an unknown state shows pending payment. States 1
        // and 3 keep the default cancel title, but the cancel button is shown only for states 0
        // and 2.
        String state = "待付款";
        String btn_sure_title = "去支付";
        String btn_cancel_title = "取消订单";
        switch (item.getState()) {
            case 0:
                state = "待付款";
                btn_sure_title = "去支付";
                btn_cancel_title = "取消订单";
                break;
            case 1:
                state = "待发货";
                btn_sure_title = "提醒发货";
                break;
            case 2:
                state = "待收货";
                btn_sure_title = "确认收货";
                btn_cancel_title = "申请退款";
                break;
            case 3:
                state = "待评价";
                btn_sure_title = "去评价";
                break;
        }
        // The total is price times quantity with two decimals; for example, price 12.5 and
        // quantity 3 give ￥37.50. setVisible(false) keeps the hidden cancel button's space.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_state, state)
                .setText(R.id.et_desc, item.getDesc())
                .setText(R.id.tv_price, "￥" + item.getPrice() + "")
                .setText(R.id.tv_quantity, "x" + item.getQuantity())
                .setText(R.id.tv_quantity_desc, String.format(Locale.getDefault(), "共%d件商品", item.getQuantity()))
                .setText(R.id.tv_total_price, String.format(Locale.getDefault(), "实付款：￥%.2f", item.getPrice() * item.getQuantity()))
                .setText(R.id.btn_cancel, btn_cancel_title)
                .setText(R.id.btn_sure, btn_sure_title)
                .setVisible(R.id.btn_cancel, item.getState() == 0 || item.getState() == 2)
                .addOnClickListener(R.id.btn_cancel)
                .addOnClickListener(R.id.btn_sure);
    }
}
