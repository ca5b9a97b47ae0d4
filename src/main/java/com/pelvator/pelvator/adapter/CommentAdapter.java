/*
 * Shows thumbnails of locally picked LocalMedia items in R.layout.item_comment_pic cells. Glide
 * loads each item's path directly, with the adapter's own mContext, so no separate context setter
 * is needed.
 */
package com.pelvator.pelvator.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CommentAdapter  extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public CommentAdapter(@Nullable List<LocalMedia> data) {
        super(R.layout.item_comment_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.img_pic));
    }
}
