/*
 * Binds paid orders to the shared order row layout, driving the labels and button set from the
 * status string sent with each order. The norm text picks one of three spec strings, the total is
 * hidden while payment is pending, and the image loads from the main image value as given. The
 * cancel, confirm and logistics buttons all report clicks through the adapter's child click
 * listener.
 */
package com.pelvator.pelvator.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.OrderListBean;

import java.util.List;
import java.util.Locale;

/**
 * Description: 已付款订单适配器
 */

public class PaidOrderAdapter extends BaseQuickAdapter<OrderListBean.PaidOrder, BaseViewHolder> {

    public PaidOrderAdapter(List<OrderListBean.PaidOrder> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.PaidOrder item) {
        // norms selects which spec text to show; for example "2" shows norms2, and any value other
        // than "1" to "3" shows nothing.
        String normsText;
        switch (item.getNorms()) {
            case "1":
                normsText = item.getNorms1();
                break;
            case "2":
                normsText = item.getNorms2();
                break;
            case "3":
                normsText = item.getNorms3();
                break;
            default:
                normsText = "";
                break;

        }

        // A pending-payment order shows no total, and any other status shows the total fee after a
        // currency label.
        String alltotal_fee = "待付款".equals(item.getStatus()) ? "" : "实付款：¥" + item.getAlltotal_fee();
        helper.setText(R.id.tv_name, item.getShop_name())
                .setText(R.id.tv_state, item.getStatus())
                .setText(R.id.et_desc, item.getGoods_name())
                .setText(R.id.tv_norm, normsText)
                .setText(R.id.tv_price, "¥" + item.getGoodscost())
                .setText(R.id.tv_quantity, "x" + item.getNums())
                .setText(R.id.tv_quantity_desc, String.format(Locale.getDefault(), "共%s件商品", item.getNums()))
                .setText(R.id.tv_total_price, alltotal_fee)
                .addOnClickListener(R.id.btn_cancel)
                .addOnClickListener(R.id.btn_sure)
                .addOnClickListener(R.id.btn_logistics);

        // mContext is the context field inherited from BaseQuickAdapter.
        Glide.with(mContext).load(item.getMainimage()).into((ImageView) helper.getView(R.id.img_pic));

        // In setGone, true means visible and false means removed from layout. Awaiting delivery
        // shows only the reminder button, awaiting receipt shows confirm, refund and logistics,
        // awaiting review shows only the review button, and completed hides all three. Other
        // statuses leave the buttons as they are.
        switch (item.getStatus()) {
            case "待发货":
                helper.setText(R.id.btn_sure, "提醒发货")
                        .setGone(R.id.btn_sure, true)
                        .setGone(R.id.btn_cancel, false)
                        .setGone(R.id.btn_logistics, false);
                break;
            case "待收货":
                helper.setText(R.id.btn_sure, "确认收货")
                        .setGone(R.id.btn_sure, true)
                        .setText(R.id.btn_cancel, "申请退款")
                        .setGone(R.id.btn_cancel, true)
                        .setGone(R.id.btn_logistics, true);
                break;
            case "待评价":
                helper.setText(R.id.btn_sure, "去评价")
                        .setGone(R.id.btn_sure, true)
                        .setGone(R.id.btn_cancel, false)
                        .setGone(R.id.btn_logistics, false);
                break;
            case "已完成":
                helper.setGone(R.id.btn_sure, false)
                        .setGone(R.id.btn_cancel, false)
                        .setGone(R.id.btn_logistics, false);
                break;
        }

    }
}
