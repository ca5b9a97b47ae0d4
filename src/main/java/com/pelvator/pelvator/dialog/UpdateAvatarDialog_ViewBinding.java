/*
 * Connects the camera, photo and cancel views of an UpdateAvatarDialog to its single onClick
 * method, each through its own debouncing listener, and keeps the three views so unbind can detach
 * them. Lookups go through the window's decor view by default and throw when any id is absent, so
 * the dialog's layout must be set before binding.
 */
package com.pelvator.pelvator.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class UpdateAvatarDialog_ViewBinding implements Unbinder {
  private UpdateAvatarDialog target;

  private View view2131296410;

  private View view2131296412;

  private View view2131296411;

  public UpdateAvatarDialog_ViewBinding(UpdateAvatarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAvatarDialog_ViewBinding(final UpdateAvatarDialog target, View source) {
    this.target = target;

    // One local is reused for each lookup; the field it is copied into is what unbind later
    // clears.
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_update_avatar_camera, "method 'onClick'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_update_avatar_photo, "method 'onClick'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_update_avatar_cancel, "method 'onClick'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // After the first call target is null, so a repeat call throws instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
