/*
 * Binds a user's own reviews: review text, goods and shop names, a lettered spec label, price,
 * time, goods and seller images, an optional seller reply and a nine-cell grid of the review's
 * pictures. Each bind builds a fresh MyCommentsGridAdapter over that review's picture URLs.
 * setContext must be called before binding, since the Glide loads and the grid adapter both use
 * that field.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.MyCommentsBean;
import com.w4lle.library.NineGridlayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 有图评论适配器
 */

public class MyCommentsAdapter extends BaseQuickAdapter<MyCommentsBean.ListBean, BaseViewHolder> {

    /**
     * Stays null until setContext, and nothing here falls back to another context.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public MyCommentsAdapter(int layoutResId, List<MyCommentsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentsBean.ListBean item) {
        // norms values "1" to "3" map to indices 0 to 2; for example "2" gives 1 and then the
        // label B.
        String norms = item.getNorms();
        int normsIndex = -1;
        switch (norms) {
            case "1":
                normsIndex = 0;
                break;
            case "2":
                normsIndex = 1;
                break;
            case "3":
                normsIndex = 2;
                break;
        }
        String normsLabel;
        // Indices 0 to 2 become the labels A, B and C. Any other norms value leaves normsIndex at -1
        // and shows an empty label.
        switch (normsIndex) {
            case 0:
                normsLabel = "A";
                break;
            case 1:
                normsLabel = "B";
                break;
            case 2:
                normsLabel = "C";
                break;
            default:
                normsLabel = "";
                break;
        }
        // Missing goods or shop objects show empty names instead of failing, and the price gets a
        // currency sign prefix.
        helper.setText(R.id.item_my_comments_text, item.getContent())
                .setText(R.id.item_my_comments_goods_name, item.getGoods() == null ? "" : item.getGoods().getName())
                .setText(R.id.item_my_comments_seller_name, item.getShop() == null ? "" : item.getShop().getName())
                .setText(R.id.tv_norms, normsLabel)
                .setText(R.id.tv_price, "¥" + item.getGoodscost())
                .setText(R.id.item_my_comments_time, item.getCreatetime());
        // Each image is loaded only when its object is present, with its path appended to the
        // image host.
        if (item.getGoods() != null) {
            Glide.with(context).load("http://img.example/" + item.getGoods().getMainimage()).into((ImageView) helper.getView(R.id.item_my_comments_goods_img));
        }
        if (item.getSeller() != null) {
            Glide.with(context).load("http://img.example/" + item.getSeller().getAvatar_image()).into((ImageView) helper.getView(R.id.item_my_comments_avatar));
        }
        // The images field is a comma-separated list of paths, and each path becomes a full URL
        // with the host prefix. A comment without pictures has none.
        String[] strings = TextUtils.isEmpty(item.getImages()) ? new String[0] : item.getImages().split(",");
        List<String> list = new ArrayList<>();
        for (String s : strings) {
            list.add("http://img.example/" + s);
        }
        // The reply block shows only when reply text exists.
        if (!TextUtils.isEmpty(item.getRecontent())) {
            helper.setVisible(R.id.container_reply, true)
                    .setText(R.id.tv_reply, item.getRecontent());
        } else {
            // setGone with false removes the block from layout, so a review without a reply takes
            // no space for it.
            helper.setGone(R.id.container_reply, false);
        }
        NineGridlayout gridlayout = helper.getView(R.id.item_my_comments_gridlayout);
        // A new grid adapter is set on every bind, so a recycled row shows this review's pictures,
        // including none.
        gridlayout.setAdapter(new MyCommentsGridAdapter(context, list));
    }
}
