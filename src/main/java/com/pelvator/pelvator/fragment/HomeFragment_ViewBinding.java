/*
 * Connects the views of a HomeFragment's layout to its fields and sends clicks on the search view
 * to the fragment's onViewClicked; unbind reverses both. The constructor expects the inflated root
 * as source. Each lookup throws an IllegalStateException naming the field if the id is missing or
 * the view has a different type.
 */
package com.pelvator.pelvator.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.widget.DragView;
import com.pelvator.pelvator.widget.MyBanner;
import com.pelvator.pelvator.widget.TextSwitchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Holds the clickable search view so unbind can remove its listener after the fragment's fields
   * are cleared.
   */
  private View view2131296699;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.titleBanner = Utils.findRequiredViewAsType(source, R.id.frag1_title_banner, "field 'titleBanner'", Banner.class);
    target.hotLiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_hot_live_recycler, "field 'hotLiveRecyclerView'", RecyclerView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.home_recommend_recycler, "field 'recommendRecycler'", RecyclerView.class);
    target.textSwitch = Utils.findRequiredViewAsType(source, R.id.home_notice_textswitch, "field 'textSwitch'", TextSwitchView.class);
    // The search view is both a field and a click source, so it is fetched once with
    // findRequiredView and then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.main_frag1_serch_edit, "field 'toSearchView' and method 'onViewClicked'");
    target.toSearchView = Utils.castView(view, R.id.main_frag1_serch_edit, "field 'toSearchView'", TextView.class);
    view2131296699 = view;
    // ButterKnife's debouncing drops a click that arrives before an earlier debounced click has
    // been released on the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.home_banner_vp, "field 'viewpager'", MyBanner.class);
    target.mDragView = Utils.findRequiredViewAsType(source, R.id.mDragView, "field 'mDragView'", DragView.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBanner = null;
    target.hotLiveRecyclerView = null;
    target.recommendRecycler = null;
    target.textSwitch = null;
    target.toSearchView = null;
    target.refreshLayout = null;
    target.viewpager = null;
    target.mDragView = null;
    target.searchContainer = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // anonymous listener.
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
  }
}
