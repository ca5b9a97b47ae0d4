/*
 * Binds MyCommentsActivity's title, recycler and refresh layout fields from the view tree and
 * wires the back view to onClicked through a debounced listener; unbind undoes this once and
 * throws on a repeat call.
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

public class MyCommentsActivity_ViewBinding implements Unbinder {
   private MyCommentsActivity target;
   /**
    * The back view is kept so unbind can detach its listener; the three bound fields need no such
    * reference.
    */
   private View view2131296987;

   public MyCommentsActivity_ViewBinding(MyCommentsActivity target) {
      // Binds against the window's decor view, so the content view must be set first.
      this(target, target.getWindow().getDecorView());
   }
   public MyCommentsActivity_ViewBinding(final MyCommentsActivity target, View view) {
      this.target = target;
      target.titleView = Utils.findRequiredViewAsType(view,R.id.toobar_public_title_text, "field 'titleView'",TextView.class);
      target.commentsRecycler = Utils.findRequiredViewAsType(view,R.id.my_comments_recycler, "field 'commentsRecycler'",RecyclerView.class);
      target.refreshLayout = Utils.findRequiredViewAsType(view,R.id.my_comments_refreshview, "field 'refreshLayout'",SmartRefreshLayout.class);
      View toobar_public_title_back = Utils.findRequiredView(view,R.id.toobar_public_title_back, "method 'onClicked'");
      this.view2131296987 = toobar_public_title_back;
      toobar_public_title_back.setOnClickListener(new DebouncingOnClickListener(){
         public void doClick(View v) {
            target.onClicked(v);
         }
      });
   }
   public void unbind() {
      MyCommentsActivity target = this.target;
      // After the first unbind the target is null, so this check makes a second call fail loudly.
      if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
      } else{
         this.target = null;
         target.titleView = null;
         target.commentsRecycler = null;
         target.refreshLayout = null;
         this.view2131296987.setOnClickListener((View.OnClickListener)null);
         this.view2131296987 = null;
      }
   }
}
