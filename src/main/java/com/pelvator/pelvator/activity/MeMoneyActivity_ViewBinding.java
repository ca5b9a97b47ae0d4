/*
 * Butter Knife binding for MeMoneyActivity: the constructor looks up the activity's three text
 * views, stores them in its fields, and gives the menu, recharge and back views debounced click
 * listeners that all call onClicked. unbind reverses this once, clearing the fields and the
 * listeners, and throws if it is called a second time.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class MeMoneyActivity_ViewBinding implements Unbinder {
   private MeMoneyActivity target;
   /**
    * The first kept view is the menu view, the second the recharge view and the third the back
    * view; unbind detaches each one's listener in turn.
    */
   private View view2131296334;
   private View view2131296988;
   private View view2131296987;

   public MeMoneyActivity_ViewBinding(MeMoneyActivity target) {
      // The one-argument form binds against the window's decor view, so the content view must
      // already be set.
      this(target, target.getWindow().getDecorView());
   }
   public MeMoneyActivity_ViewBinding(final MeMoneyActivity target, View view) {
      this.target = target;
      target.titleView = Utils.findRequiredViewAsType(view,R.id.toobar_public_title_text,"field 'titleView'", TextView.class);
      View textView = Utils.findRequiredView(view,R.id.toobar_public_title_menu,"field 'saveView' and method 'onClicked'");
      target.saveView = Utils.castView(textView, R.id.toobar_public_title_menu, "field 'saveView'",TextView.class);
      this.view2131296334 = textView;
      // DebouncingOnClickListener ignores further clicks until the current one has been handled,
      // so a double tap runs onClicked once.
      textView.setOnClickListener(new DebouncingOnClickListener(){
         public void doClick(View v) {
            target.onClicked(v);
         }
      });

      // This local shadows the field of the same name; it holds the recharge view, which is stored
      // in the second kept field.
      View view2131296334 = Utils.findRequiredView(view,R.id.btnRecharge,"field 'btnRecharge' and method 'onClicked'");
      target.btnRecharge = Utils.castView(view2131296334, R.id.btnRecharge,"field 'btnRecharge'", TextView.class);
      this.view2131296988 = view2131296334;
      view2131296334.setOnClickListener(new DebouncingOnClickListener(){
         public void doClick(View v) {
            target.onClicked(v);
         }
      });

      View toobar_public_title_back = Utils.findRequiredView(view,R.id.toobar_public_title_back, "method 'onClicked'");
      this.view2131296987 = toobar_public_title_back;
      toobar_public_title_back.setOnClickListener(new DebouncingOnClickListener(){
         public void doClick(View v) {
            target.onClicked(v);
         }
      });
   }
   public void unbind() {
      MeMoneyActivity target = this.target;
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null){
         throw new IllegalStateException("Bindings already cleared.");
      } else{
         this.target = null;
         target.titleView = null;
         target.saveView = null;
         target.btnRecharge = null;
         this.view2131296334.setOnClickListener((View.OnClickListener) null);
         this.view2131296334 = null;
         this.view2131296988.setOnClickListener((View.OnClickListener)null);
         this.view2131296988 = null;
         this.view2131296987.setOnClickListener((View.OnClickListener)null);
         this.view2131296987 = null;
      }
   }
}
