/*
 * Connects GoodsDetailsActivity to its layout. The constructor looks up each view by id and
 * assigns it to the activity's bound fields. Clickable views also get a DebouncingOnClickListener
 * that forwards the view to onClicked. Each clickable view is additionally held in a field here,
 * so unbind can detach its listener after clearing the activity's fields. unbind works once, and a
 * second call throws IllegalStateException.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.widget.DragView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated call is detected.
     */
    private GoodsDetailsActivity target;

    /**
     * These fields hold the clickable views, including the back button, which has no field in the
     * activity. unbind clears their listeners through them.
     */
    private View view2131296304;
    private View view2131296326;
    private View view2131296384;
    private View view2131296986;
    private View view2131296476;
    private View view2131296843;
    private View view2131296480;
    private View view2131296987;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole window.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView raises an error if the id is absent from the layout. The description
        // passed in names the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.add_shopcar_view, "field 'shopCarView' and method 'onClicked'");
        target.shopCarView = view;
        view2131296304 = view;
        // The debouncing listener filters rapid repeat clicks before calling onClicked. The
        // clicked view is passed on, and its id selects the case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_shop_view, "field 'shopView' and method 'onClicked'");
        target.shopView = view;
        view2131296986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.baobei_details, "field 'detailsView' and method 'onClicked'");
        target.detailsView = view;
        view2131296326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comments_view, "field 'commentView' and method 'onClicked'");
        target.commentView = view;
        view2131296384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // Views with no click handling are looked up and cast in a single call.
        target.title = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'title'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.goods_details_shop_name, "field 'shopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goods_details_avatar, "field 'avatar' and method 'onClicked'");
        // Clickable views that need a typed field are first looked up as plain Views and then
        // cast. That way the same view can both be stored and receive the listener.
        target.avatar = Utils.castView(view, R.id.goods_details_avatar, "field 'avatar'", CircleImageView.class);
        view2131296476 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.followNum = Utils.findRequiredViewAsType(source, R.id.goods_details_follow, "field 'followNum'", TextView.class);
        target.describel = Utils.findRequiredViewAsType(source, R.id.goods_details_miaoshu, "field 'describel'", TextView.class);
        target.taidu = Utils.findRequiredViewAsType(source, R.id.goods_details_taidu, "field 'taidu'", TextView.class);
        target.wuliu = Utils.findRequiredViewAsType(source, R.id.goods_details_wuliu, "field 'wuliu'", TextView.class);
        target.introduce = Utils.findRequiredViewAsType(source, R.id.goods_details_introduce, "field 'introduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goods_details_collect, "field 'collect' and method 'onClicked'");
        target.collect = Utils.castView(view, R.id.goods_details_collect, "field 'collect'", TextView.class);
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // Kept as a plain View, because the activity only changes its background.
        target.vLiveStatus = Utils.findRequiredView(source, R.id.v_live_status, "field 'vLiveStatus'");
        target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.mDragView = Utils.findRequiredViewAsType(source,R.id.mDragView,"field 'mDragView'", DragView.class);
        view = Utils.findRequiredView(source, R.id.rlShopCar,"field 'rlShopCar' and method 'onClicked'");
        target.rlShopCar = Utils.castView(view, R.id.rlShopCar, "field 'rlShopCar'", RelativeLayout.class);
        view2131296843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // The back button only needs its click forwarded, so it gets a listener but no activity
        // field.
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
        GoodsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second unbind fails at the check above.
        this.target = null;

        // Nulling every bound field drops the activity's references to the views.
        target.shopCarView = null;
        target.shopView = null;
        target.detailsView = null;
        target.commentView = null;
        target.title = null;
        target.shopName = null;
        target.avatar = null;
        target.followNum = null;
        target.describel = null;
        target.taidu = null;
        target.wuliu = null;
        target.introduce = null;
        target.collect = null;
        target.vLiveStatus = null;
        target.imgDetail = null;
        target.tvDetail = null;
        target.imgComment = null;
        target.tvComment = null;
        target.mDragView = null;
        target.rlShopCar = null;

        // Removing each listener cuts the link from the view back to the activity, which each
        // anonymous listener holds by capturing target.
        view2131296304.setOnClickListener(null);
        view2131296304 = null;
        view2131296326.setOnClickListener(null);
        view2131296326 = null;
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
        view2131296986.setOnClickListener(null);
        view2131296986 = null;
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
        view2131296843.setOnClickListener(null);
        view2131296843 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        view2131296987.setOnClickListener(null);
        view2131296987 = null;
    }
}
