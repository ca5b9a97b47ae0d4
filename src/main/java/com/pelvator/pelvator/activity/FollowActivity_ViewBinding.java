/*
 * Connects FollowActivity's recycler, title and refresh layout fields to views in its layout, and
 * sends clicks on the title back view to onClicked through a debouncing listener. The one-argument
 * constructor searches the window's decor view, so the content view must be set first. unbind
 * nulls the fields, detaches the listener, and throws if called twice.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131296987;

  public FollowActivity_ViewBinding(FollowActivity target) {
    // Uses the window's decor view as the root for every required lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    target.followRecycler = Utils.findRequiredViewAsType(source, R.id.my_follow_recycler, "field 'followRecycler'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.follow_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClicked'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followRecycler = null;
    target.titleView = null;
    target.refreshLayout = null;

    view2131296987.setOnClickListener(null);
    view2131296987 = null;
  }
}
