/*
 * Shows one logistics event per row, with the two time strings stacked on separate lines beside
 * the station text and connector lines drawn between rows.
 */
package com.pelvator.pelvator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.LogisticsBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.Detail, BaseViewHolder> {

    public LogisticsAdapter(List<LogisticsBean.Detail> data) {
        super(R.layout.item_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.Detail item) {
        // setVisible(false) leaves a line invisible but still sized. A list with a single event
        // hides both lines.
        helper.setText(R.id.tv_time, item.getAcceptTime() + "\n" + item.getAcceptTime2())
                .setText(R.id.tv_content, item.getAcceptStation())
                .setVisible(R.id.line_top, helper.getAdapterPosition() != 0)
                .setVisible(R.id.line_bottom, helper.getAdapterPosition() != getItemCount() - 1);//第一条不要顶部的线 最后一条底部没有线
    }
}
