/*
 * Binds SearchActivity's cancel text, its two recycler grids, the search box and the top bar. Taps
 * on cancel, the search button and the clear-history control all go to one onViewClicked, which
 * tells them apart by view id. unbind nulls the fields and removes the three listeners, and it may
 * run only once.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f09026a;

  private View view7f090277;

  private View view7f09026b;

  /**
   * Looks views up from the window's decor view, so the content view must already be set.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Cancel is both a field and a click target, so its view is found once and then cast. castView
    // fails if that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'cancelView' and method 'onViewClicked'");
    target.cancelView = Utils.castView(view, R.id.search_cancel, "field 'cancelView'", TextView.class);
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remenRecycler = Utils.findRequiredViewAsType(source, R.id.search_remen_recycler, "field 'remenRecycler'", RecyclerView.class);
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.search_history_recycler, "field 'historyRecycler'", RecyclerView.class);
    target.serach_edit = Utils.findRequiredViewAsType(source, R.id.serach_edit, "field 'serach_edit'", EditText.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", LinearLayout.class);
    // The search button and the clear-history control get listeners only. Their views are kept
    // solely so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.search_search_btn, "method 'onViewClicked'");
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clear_history, "method 'onViewClicked'");
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
    target.remenRecycler = null;
    target.historyRecycler = null;
    target.serach_edit = null;
    target.topContainer = null;

    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
  }
}
