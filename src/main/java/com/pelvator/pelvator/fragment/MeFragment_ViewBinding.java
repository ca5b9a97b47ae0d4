/*
 * Connects MeFragment's fields to the views of its layout and hooks each clickable row to the
 * fragment's handlers. It keeps one reference per clickable view so that unbind can detach that
 * view's listener. The constructor does the lookups and listener setup in one pass over source;
 * unbind clears the fields first and then the listeners. Rows registered on both onClicked and
 * onClick call the two handlers in that order from a single listener.
 */
package com.pelvator.pelvator.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Each of these fields is set in the constructor and read only by unbind, to remove that view's
   * listener.
   */
  private View view2131296713;

  private View view2131296470;

  private View view2131296672;

  private View view2131296677;

  private View view2131296675;

  private View view2131296674;

  private View view2131296673;

  private View view2131296678;

  private View view2131296679;

  private View view2131296676;

  private View view2131296680;

  private View view2131296663;

  private View view2131296668;

  private View view2131296665;

  private View view2131296659;

  private View view2131296666;

  private View view2131296711;

  private View view2131296656;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.me_avatar_imageview, "field 'avatar'", CircleImageView.class);
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name_tv, "field 'meName'", TextView.class);
    target.meTitle = Utils.findRequiredViewAsType(source, R.id.me_title, "field 'meTitle'", TextView.class);
    // me_system_message is both a bound field and a click source, so it is fetched once and then
    // cast; a view that is not an ImageView makes castView throw with the field name.
    view = Utils.findRequiredView(source, R.id.me_system_message, "field 'meSystemMessage' and method 'onClicked'");
    target.meSystemMessage = Utils.castView(view, R.id.me_system_message, "field 'meSystemMessage'", ImageView.class);
    view2131296713 = view;
    // ButterKnife's debouncing is shared across all debounced views, so a click on any of these
    // rows is dropped if an earlier one has not yet been released on the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.orderContainer = Utils.findRequiredViewAsType(source, R.id.order_container, "field 'orderContainer'", CardView.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", RelativeLayout.class);
    // ivMyHongBao is only bound as a field; the row that opens HongBaoActivity on click is
    // llMyHongBao, bound further down.
    target.ivMyHongBao = Utils.findRequiredViewAsType(source, R.id.ivMyHongBao, "field 'ivMyHongBao'", ImageView.class);
    // From here on, the views are click sources only and no fragment field keeps them; the
    // reference stored in this binding is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.frag_me_to_personal, "method 'onClicked'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llme_about_we, "method 'onClicked'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llme_follow, "method 'onClicked'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llme_collection, "method 'onClicked'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llme_append, "method 'onClicked'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llme_address, "method 'onClicked'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llme_my_comments, "method 'onClicked'");
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llme_security, "method 'onClicked'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llme_customer_service, "method 'onClicked'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llmy_order, "method 'onClicked'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // The pay row is on both onClicked and onClick, so its one listener calls both in a fixed
    // order. A view holds a single OnClickListener, so a second registration would replace this
    // one.
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onClicked' and method 'onClick'");
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
        // onClick runs after onClicked has already started the order screen for this row.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ship, "method 'onClicked' and method 'onClick'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt, "method 'onClicked' and method 'onClick'");
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_done, "method 'onClicked' and method 'onClick'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
        target.onClick(v);
      }
    });
    // ll_reimburse follows the same two-handler pattern as the four order-state rows above it.
    view = Utils.findRequiredView(source, R.id.ll_reimburse, "method 'onClicked' and method 'onClick'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_opnion, "method 'onClicked'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // This is the last required lookup; a layout without llMyHongBao throws here after all the
    // earlier listeners are already set.
    view = Utils.findRequiredView(source, R.id.llMyHongBao, "method 'onClicked'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A repeated unbind throws, so the fragment's onDestroyView must be the only caller for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, while the cleanup below keeps working
    // through the local copy.
    this.target = null;

    // Only the seven bound fields are nulled; views reached only as click sources have no fragment
    // field to clear.
    target.avatar = null;
    target.meName = null;
    target.meTitle = null;
    target.meSystemMessage = null;
    target.orderContainer = null;
    target.topContainer = null;
    target.ivMyHongBao = null;

    // Each pair removes the listener and then the reference, so afterwards neither the view nor
    // this binding keeps the fragment reachable; the order of the pairs does not change the
    // result.
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
  }
}
