/*
 * Binds refund orders to rows with shop, goods, spec letter, unit price, count and total, then
 * adapts the single action button and the status explanation to the refund status. Only the action
 * button reports clicks, through the adapter's child click listener.
 */
package com.pelvator.pelvator.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.RefundOrderListBean;

import java.util.List;
import java.util.Locale;

/**
 * 退款列表适配器
 */

public class RefundOrderAdapter extends BaseQuickAdapter<RefundOrderListBean.Order, BaseViewHolder> {

    public RefundOrderAdapter(List<RefundOrderListBean.Order> data) {
        // Every row uses the refund-order layout, so only the data list is taken.
        super(R.layout.item_my_order_refund, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundOrderListBean.Order item) {
        // norms "1" to "3" become the spec letters A to C; for example "3" gives C, and any other
        // value shows an empty label.
        String normsLabel;
        switch (item.getNorms()) {
            case "1":
                normsLabel = "A";
                break;
            case "2":
                normsLabel = "B";
                break;
            case "3":
                normsLabel = "C";
                break;
            default:
                normsLabel = "";
                break;
        }
        // Count and total are formatted with %s, so they print as the order supplies them; for
        // example, a total of "59.00" shows as 实付款：¥59.00.
        helper.setText(R.id.tv_name, item.getShop_name())
                .setText(R.id.tv_state, item.getStatus())
                .setText(R.id.tv_desc, item.getGoods_name())
                .setText(R.id.tv_norm, normsLabel)
                .setText(R.id.tv_price, "¥" + item.getGoodscost())
                .setText(R.id.tv_quantity, "x" + item.getNums())
                .setText(R.id.tv_quantity_desc, String.format(Locale.getDefault(), "共%s件商品", item.getNums()))
                .setText(R.id.tv_total_price, String.format(Locale.getDefault(), "实付款：¥%s", item.getAllcos()))
                .addOnClickListener(R.id.btn_sure);

        // The main image value is loaded as given, with no host prefix, using the inherited
        // mContext.
        Glide.with(mContext).load(item.getMainimage()).into((ImageView) helper.getView(R.id.img_pic));

        // A pending refund turns the button into cancel-application. Success and failure hide the
        // button, which still keeps its space, and show the status explanation. Other statuses
        // keep the layout's text. A recycled row first gets the layout's button and explanation
        // back.
        helper.setVisible(R.id.btn_sure, true).setText(R.id.tv_state_desc, "");
        switch (item.getStatus()) {
            case "申请退款中":
                helper.setText(R.id.btn_sure, "取消申请");
                break;
            case "退款成功":
                helper.setVisible(R.id.btn_sure,false)
                        .setText(R.id.tv_state_desc, item.getStatus_explain());
                break;
            case "退款失败":
                helper.setVisible(R.id.btn_sure,false)
                        .setText(R.id.tv_state_desc, item.getStatus_explain());
                break;
        }
    }
}
