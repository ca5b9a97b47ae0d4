/*
 * Wires PersonalActivity's fields and clicks to its layout. The constructor looks up each bound
 * view in the given root, assigns it to the activity's fields, and attaches a debounced click
 * listener that forwards to onClicked for each clickable id. It keeps references to the clicked
 * views so unbind can detach their listeners and drop all view references. After unbind, the
 * binding cannot be used again.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private PersonalActivity target;

  /**
   * These are kept only so unbind can remove the click listeners. They hold views and are distinct
   * from the activity fields of similar names.
   */
  private View saveMenuView;
  private View birthdayView;
  private View sexView;
  private View nameView;
  private View backView;
  private View exitLoginView;
  private View updateAvatarView;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'toolbar'", Toolbar.class);
    // The save menu, birthday, sex and name views are both bound fields and click targets. Each is
    // found once, cast to its field type and given a listener.
    view = Utils.findRequiredView(source, R.id.toobar_public_title_menu, "field 'saveView' and method 'onClicked'");
    target.saveView = Utils.castView(view, R.id.toobar_public_title_menu, "field 'saveView'", TextView.class);
    saveMenuView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.personal_avatar, "field 'avatarView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.personal_birthday, "field 'birthView' and method 'onClicked'");
    target.birthView = Utils.castView(view, R.id.personal_birthday, "field 'birthView'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_sex, "field 'sexView' and method 'onClicked'");
    target.sexView = Utils.castView(view, R.id.personal_sex, "field 'sexView'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_name, "field 'nameView' and method 'onClicked'");
    target.nameView = Utils.castView(view, R.id.personal_name, "field 'nameView'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.personal_phone, "field 'phoneView'", TextView.class);
    // The back, sign-out and avatar views have no field in the activity. They are looked up only
    // to receive the shared click handler.
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_exit_login, "method 'onClicked'");
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_update_avatar, "method 'onClicked'");
    updateAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated call fail
    // immediately with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.toolbar = null;
    target.saveView = null;
    target.avatarView = null;
    target.birthView = null;
    target.sexView = null;
    target.nameView = null;
    target.phoneView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    saveMenuView.setOnClickListener(null);
    saveMenuView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    backView.setOnClickListener(null);
    backView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
    updateAvatarView.setOnClickListener(null);
    updateAvatarView = null;
  }
}
