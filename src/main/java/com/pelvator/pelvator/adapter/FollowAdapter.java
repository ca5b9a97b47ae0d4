/*
 * Binds followed sellers. Each row shows the avatar loaded from the shop host, the nickname, a
 * labelled fan count, and one of two mipmap icons chosen by live status. Taps on the delete
 * control go to the host's child-click listener. setContext must be called before the first bind.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.FollowBean;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowBean.ListBean, BaseViewHolder> {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public FollowAdapter(int layoutResId, @Nullable List<FollowBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean.ListBean item) {
        ImageView img = helper.getView(R.id.item_follow_avatar);
        Glide.with(context).load("http://shop.example/" + item.getSeller().getAvatar_image()).into(img);
        helper.addOnClickListener(R.id.item_follow_delete);
        // A seller_live_status of "1" picks R.mipmap.zhibozhong and any other value picks
        // R.mipmap.weizhibo. The status must be non-null because equals is called on it.
        helper.setText(R.id.item_follow_name, item.getSeller().getNickname()).setImageResource(R.id.img_live, item.getSeller_live_status().equals("1") ? R.mipmap.zhibozhong : R.mipmap.weizhibo);
        helper.setText(R.id.item_follow_fans_num, "粉丝数:" + item.getSeller_Fans_num());
    }
}
