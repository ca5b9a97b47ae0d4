/*
 * Shows each notice's title, creation time and content in one row, using the layout the caller
 * passes in.
 */
package com.pelvator.pelvator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.NoticeBean;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    public SystemMessageAdapter(int layoutResId, List<NoticeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
              .setText(R.id.tv_time, item.getCreatetime())
              .setText(R.id.tv_content, item.getContent());
    }
}
