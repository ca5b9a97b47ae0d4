/*
 * Binds SearchResultActivity's result list, search box and top bar, and routes taps on the cancel
 * control and the search button to onClicked. Neither clickable view has a field on the activity,
 * so their views are kept here only so the listeners can be detached.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View view7f09026a;

  private View view7f090274;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set first.
   */
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.searchResultRecycler = Utils.findRequiredViewAsType(source, R.id.search_result_recycler, "field 'searchResultRecycler'", RecyclerView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_result_edit, "field 'searchEdit'", EditText.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", LinearLayout.class);
    // Each findRequiredView throws if the layout lacks the id, and the error message names the
    // bound method.
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onClicked'");
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_btn, "method 'onClicked'");
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultRecycler = null;
    target.searchEdit = null;
    target.topContainer = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
  }
}
