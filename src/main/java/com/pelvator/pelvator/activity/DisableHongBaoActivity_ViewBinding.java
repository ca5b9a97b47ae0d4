/*
 * Connects DisableHongBaoActivity's title, list and placeholder fields to views in its layout, and
 * routes clicks on the title back and menu views to onClicked. The one-argument constructor
 * searches the window's decor view, so it needs the content view to be set first. Each required
 * lookup fails if its id is missing or its view has the wrong type. unbind clears the fields and
 * listeners and can run only once.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.widget.pullreflash.XListView;

public class DisableHongBaoActivity_ViewBinding implements Unbinder {
  private DisableHongBaoActivity target;

  /**
   * Kept so that unbind can detach the back view's click listener; the next field does the same
   * for the menu view.
   */
  private View view2131296987;

  private View view2131296988;

  public DisableHongBaoActivity_ViewBinding(DisableHongBaoActivity target) {
    // The window's decor view is the root that every id lookup below searches.
    this(target, target.getWindow().getDecorView());
  }

  public DisableHongBaoActivity_ViewBinding(final DisableHongBaoActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    target.lvHongBao = Utils.findRequiredViewAsType(source, R.id.lvHongBao, "field 'lvHongBao'", XListView.class);
    target.rlNoHongBao = Utils.findRequiredViewAsType(source, R.id.rlNoHongBao, "field 'rlNoHongBao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClicked'");
    view2131296987 = view;
    // Butter Knife's debouncing listener drops a quick repeat click before it reaches onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toobar_public_title_menu, "method 'onClicked'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisableHongBaoActivity target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.lvHongBao = null;
    target.rlNoHongBao = null;

    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
