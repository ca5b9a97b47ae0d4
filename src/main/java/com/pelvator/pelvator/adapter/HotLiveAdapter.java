/*
 * Binds live-room entries to rows, showing the seller's live image, loaded from the image host
 * plus its path, and the seller's name followed by a room suffix. setContext must be called before
 * rows are bound, because convert hands that field to Glide.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.HomeLiveBean;

import java.util.List;

public class HotLiveAdapter extends BaseQuickAdapter<HomeLiveBean.OnlineInfoBean, BaseViewHolder> {

    private Context context;

    public HotLiveAdapter(int layoutResId, List<HomeLiveBean.OnlineInfoBean> data) {
        super(layoutResId, data);
    }

    /**
     * 移除之前全部数据
     */
    public void removeAllData() {
        // Empties the current list in place and redraws. With no list there is nothing to clear
        // and no refresh.
        if (getData() != null) {
            getData().clear();
            notifyDataSetChanged();
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLiveBean.OnlineInfoBean item) {
        Glide.with(context).load("http://img.example/" + item.getSeller_info().getLive_image()).into((ImageView) helper.getView(R.id.item_hot_live_img));
        helper.setText(R.id.item_hot_live_text, item.getSeller_info().getSeller_name() + "的直播间");
    }
}
