/*
 * Binds one goods review row. It averages three star scores into the rating bar, formats a
 * seconds-based timestamp, and shows the reviewer's name and avatar. The seller reply block is
 * shown only when reply text exists. A nine-grid of review images is filled by splitting a
 * comma-separated path list. Each bind builds a new MyCommentsGridAdapter for that grid.
 * setContext must be called first because both Glide and the grid adapter receive the stored
 * context.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.SellerCommentsBean;
import com.w4lle.library.NineGridlayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<SellerCommentsBean.ListBean, BaseViewHolder> {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public GoodsCommentAdapter(int layoutResId, @Nullable List<SellerCommentsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerCommentsBean.ListBean item) {
        float describeStar = Float.parseFloat(item.getDescribe_star());
        float logisticsStar = Float.parseFloat(item.getLogistics_star());
        float serviceStar = Float.parseFloat(item.getService_star());
        // Example: describe "5", logistics "4" and service "3" give (5+4+3)/3 = 4.0 on rb_num.
        // Each star field is parsed from a string, so a non-numeric value throws.
        float rating = (describeStar + logisticsStar + serviceStar) / 3;
        // Built on every bind with the device's default locale and time zone.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createtime holds seconds and format needs milliseconds. For example, "60" becomes 60000.
        String createTime = timeFormat.format(Long.parseLong(item.getCreatetime()) * 1000);
        helper.setText(R.id.item_comment_content_text, item.getContent()).setText(R.id.item_comment_content_time, createTime).setRating(R.id.rb_num, rating)
                .setText(R.id.item_comment_user_name, item.getUser().getNickname());
        String headPic = "http://shop.example/" + item.getUser().getAvatar_image();
        Glide.with(context).load(headPic).into((ImageView) helper.getView(R.id.item_comment_avatar));
        //商家回复
        if (!TextUtils.isEmpty(item.getRecontent())) {
            helper.setVisible(R.id.container_reply, true)
                    .setText(R.id.tv_reply, item.getRecontent());
        } else {
            helper.setGone(R.id.container_reply, false);
        }
        NineGridlayout ngl = helper.getView(R.id.item_comment_img_group);
        List<String> imgUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getImages())) {
            // Example: "a.jpg,b.jpg" yields the shop host plus "a.jpg" and the shop host plus
            // "b.jpg". Paths are not trimmed, so a space after a comma stays in the URL.
            String[] imgs = item.getImages().split(",");
            for (String img : imgs) {
                imgUrls.add("http://shop.example/" + img);
            }
            ngl.setVisibility(View.VISIBLE);
            MyCommentsGridAdapter adapter = new MyCommentsGridAdapter(context, imgUrls);
            ngl.setAdapter(adapter);
        } else {
            // GONE takes the grid out of the layout, so reviews without pictures leave no empty
            // space.
            ngl.setVisibility(View.GONE);
        }
    }
}
