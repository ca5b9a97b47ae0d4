/*
 * Wires the three clickable views of the share sheet to ShareBottomDialogFragment.onClick and
 * later removes those listeners. The constructor looks up each view by id in the inflated layout,
 * keeps it in a field, and attaches a debouncing listener. unbind drops the target and clears each
 * listener, so the views stop calling into the fragment.
 */
package com.pelvator.pelvator.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class ShareBottomDialogFragment_ViewBinding implements Unbinder {
  private ShareBottomDialogFragment target;

  private View view2131297014;

  private View view2131297015;

  private View view2131297003;

  public ShareBottomDialogFragment_ViewBinding(final ShareBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvWXSceneSession, "method 'onClick'");
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWXSceneTimeline, "method 'onClick'");
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancle, "method 'onClick'");
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind: once target is null, the bindings count as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
  }
}
