/*
 * Supplies image cells to a nine-cell grid: each cell is a new center-cropped ImageView with a
 * fixed background color that Glide fills from the URL at that position.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.w4lle.library.NineGridAdapter;

import java.util.List;

/**
 * 九宫格图片适配器
 */

public class MyCommentsGridAdapter extends NineGridAdapter {

    List<String> datas;

    public MyCommentsGridAdapter(Context context, List<String> datas) {
        super(context, datas);
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // getCount and getItem read the list field inherited from NineGridAdapter, while getUrl
        // reads the datas list kept here and returns null whenever getItem does.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getUrl(int position) {
        return getItem(position) == null ? null : datas.get(position);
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
        // The passed view is not reused; every call creates a fresh ImageView.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        Glide.with(context).load(getUrl(position)).into(imageView);
        return imageView;
    }


}
