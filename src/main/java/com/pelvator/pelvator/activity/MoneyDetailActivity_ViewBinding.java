/*
 * Binds MoneyDetailActivity's title and list fields from the view tree and gives the back view a
 * debounced listener that calls onClicked; unbind clears them all and throws if it runs twice.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.widget.pullreflash.XListView;

public class MoneyDetailActivity_ViewBinding implements Unbinder {
   private MoneyDetailActivity target;
   /**
    * Kept only so unbind can remove the back view's listener; the two bound fields need no such
    * reference.
    */
   private View view2131296987;

   public MoneyDetailActivity_ViewBinding(MoneyDetailActivity  target) {
      // Uses the window's decor view, so the layout must be set before binding.
      this(target, target.getWindow().getDecorView());
   }
   public MoneyDetailActivity_ViewBinding(final MoneyDetailActivity  target, View view) {
      this.target = target;
      target.titleView = Utils.findRequiredViewAsType(view,R.id.toobar_public_title_text,"field 'titleView'", TextView.class);
      target.lvMoneyDetail = Utils.findRequiredViewAsType(view,R.id.lvMoneyDetail,"field 'lvMoneyDetail'", XListView.class);
      // findRequiredView throws if the layout lacks this id, with a message naming the method that
      // needed it.
      View toobar_public_title_back = Utils.findRequiredView(view,R.id.toobar_public_title_back,"method 'onClicked'");
      this.view2131296987 = toobar_public_title_back;
      toobar_public_title_back.setOnClickListener(new DebouncingOnClickListener(){
         public void doClick(View v) {
            target.onClicked(v);
         }
      });
   }
   public void unbind() {
      MoneyDetailActivity  target = this.target;
      if (target == null){
         throw new IllegalStateException("Bindings already cleared.");
      } else{
         this.target = null;
         target.titleView = null;
         target.lvMoneyDetail = null;
         this.view2131296987.setOnClickListener((View.OnClickListener)null);
         this.view2131296987 = null;
      }
   }
}
