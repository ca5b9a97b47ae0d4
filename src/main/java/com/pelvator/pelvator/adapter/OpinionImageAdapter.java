package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.w4lle.library.NineGridAdapter;

import java.util.List;

/**
 * Nine-grid of the pictures picked for feedback. The paths are local files, so no host is
 * prefixed.
 */
public class OpinionImageAdapter extends NineGridAdapter {

    public OpinionImageAdapter(Context context, List<String> imgs) {
        super(context, imgs);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getUrl(int position) {
        return (String) getItem(position);
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        Glide.with(context).load(getUrl(position)).into(imageView);
        return imageView;
    }
}
