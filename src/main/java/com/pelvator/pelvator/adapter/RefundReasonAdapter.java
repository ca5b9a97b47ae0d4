/*
 * Lists refund reasons as plain strings, one per row, and registers each reason's text view as a
 * child click so the listener receives the tapped row's position.
 */
package com.pelvator.pelvator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;

import java.util.List;

/**
 * 选择退款原因
 */

public class RefundReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RefundReasonAdapter(List<String> data) {
        super(R.layout.item_refund_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_reason, item)
                .addOnClickListener(R.id.tv_reason);
    }
}
