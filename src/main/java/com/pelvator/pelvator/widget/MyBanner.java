package com.pelvator.pelvator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pelvator.pelvator.adapter.HomeViewPagerAdapter;
import com.youth.banner.Banner;

import java.util.List;

/**
 * Banner whose pages are ready-made views (the home screen's category pages) instead of images.
 */
public class MyBanner extends Banner {

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the views as pages, cycling them with the delay time when auto play is on.
     */
    public void setImageList(List<View> views) {
        HomeViewPagerAdapter adapter = new HomeViewPagerAdapter(getContext());
        adapter.setViews(views);
        showPages(adapter, views.size());
    }
}
