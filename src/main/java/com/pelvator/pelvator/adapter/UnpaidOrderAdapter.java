/*
 * Binds each unpaid order with its total item count, a paid amount line and its cancel and confirm
 * buttons. Each order's goods go into a nested list run by UnpaidChildOrderAdapter. A tap on an
 * inner goods row goes up as a tap on the outer order.
 */
package com.pelvator.pelvator.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.OrderListBean;

import java.util.List;
import java.util.Locale;

public class UnpaidOrderAdapter extends BaseQuickAdapter<OrderListBean.UnpaidOrder, BaseViewHolder> {
    public UnpaidOrderAdapter(List<OrderListBean.UnpaidOrder> data) {
        super(R.layout.item_my_order_unpaid, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderListBean.UnpaidOrder item) {
        int quantity = 0;

        // Adds up the counts of all lines, so nums "2" and "3" show "共5件商品".
        for (OrderListBean.UnpaidOrder.ChildOrder c : item.getChild_order()) {
            quantity += Integer.parseInt(c.getNums());
        }

        String totalPrice = "";

        // When the first line has the pending payment status, the amount line is left empty. An
        // order with no lines still shows the paid amount.
        if (item.getChild_order().size() > 0) {
            OrderListBean.UnpaidOrder.ChildOrder order = item.getChild_order().get(0);
            if ("待付款".equals(order.getStatus())) {
                totalPrice = "";
            } else {
                totalPrice = "实付款：¥" + item.getAlltotal_fee();
            }
        } else {
            totalPrice = "实付款：¥" + item.getAlltotal_fee();
        }

        helper.setText(R.id.tv_quantity_desc, String.format(Locale.getDefault(), "共%d件商品", quantity))
                .setText(R.id.tv_total_price, totalPrice)
                .addOnClickListener(R.id.btn_cancel)
                .addOnClickListener(R.id.btn_sure);

        final RecyclerView rvGood = helper.getView(R.id.rv_good);
        // A new inner adapter is created and bound on every bind of the outer row.
        UnpaidChildOrderAdapter adapter = new UnpaidChildOrderAdapter(item.getChild_order());
        adapter.bindToRecyclerView(rvGood);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports the outer position, with the inner RecyclerView as the view. It needs an
                // item click listener to have been set on this adapter.
                getOnItemClickListener().onItemClick(UnpaidOrderAdapter.this, rvGood, helper.getAdapterPosition());
            }
        });
    }
}
