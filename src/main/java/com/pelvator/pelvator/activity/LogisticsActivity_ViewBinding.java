/*
 * Connects LogisticsActivity's annotated fields and its back-button handler to views under a root.
 * The constructor finds and assigns six fields and attaches a click forwarder to the back view.
 * unbind nulls those fields and detaches the listener, and it throws if called twice.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View view7f0902db;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    // No cast is needed here because the toolbar field is typed as a plain View.
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.toobarPublicTitleText = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'toobarPublicTitleText'", TextView.class);
    // The back view has no field; it is bound only for its click method and is kept in
    // view7f0902db so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClick'");
    view7f0902db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // Once target has been cleared, a repeated unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.rvLogistics = null;
    target.toolbar = null;
    target.toobarPublicTitleText = null;

    // Removing the listener releases the anonymous forwarder, which holds the activity.
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
  }
}
