/*
 * Binds shopping cart goods rows and keeps the checked rows as adapter positions in
 * selectionPosition, with selectAll as a bulk override. The row checkbox listener, setSelectAll
 * and clearSelection all change this shared state, and convert reads it back on every bind. Each
 * change in the selected count goes to the OnSelectionChangeListener. The quantity buttons post
 * the new amount to the cart edit endpoint and update the row and the item only when the server
 * answers with code 1. getSelectedGoods turns the stored positions back into goods.
 */
package com.pelvator.pelvator.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.GoodsDetailsActivity;
import com.pelvator.pelvator.bean.ShopCarListBean;
import com.pelvator.pelvator.bean.ShopCarModifyBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarAdapter extends BaseQuickAdapter<ShopCarListBean.Good, BaseViewHolder> {

    /**
     * Used only as the Activity for DialogCallback in changeNum; the intent and Glide use the base
     * adapter's mContext.
     */
    private Activity context;

    /**
     * -1 means per-row selection decides the checkbox. 0 forces every box off and 1 forces on
     * every selectable row. A row toggled by hand returns it to -1.
     */
    private int selectAll = -1;

    public void setContext(Activity context) {
        this.context = context;
    }

    public ShoppingCarAdapter(int layoutResId, List<ShopCarListBean.Good> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCarListBean.Good item) {
        String price;
        String norms;
        // The goods_norms code picks which spec and price pair to show, so "2" shows norms2 and
        // price2. Any other code leaves both blank.
        switch (item.getGoods_norms()) {
            case "1":
                norms = item.getNorms1();
                price = item.getPrice1();
                break;
            case "2":
                norms = item.getNorms2();
                price = item.getPrice2();
                break;
            case "3":
                norms = item.getNorms3();
                price = item.getPrice3();
                break;
            default:
                norms = "";
                price = "";
        }


        // The reduce button colour is read back from the quantity just set in this chain, so the
        // order matters. It is grey at quantity 1 and yellow above. The previous row's checkbox
        // listener is dropped first, so setting the box here records nothing.
        helper.setOnCheckedChangeListener(R.id.cb_select, null);
        // The checkbox starts from whether this adapter position is in selectionPosition.
        // addOnClickListener sends btn_delete taps to the base adapter's child click listener, not
        // to this class.
        helper.setText(R.id.tv_shop_name, item.getShop_name())
                .setText(R.id.item_shopping_car_goods_text, item.getGoods_name())
                .setText(R.id.tv_norm, norms)
                .setText(R.id.item_shopping_car_price, price)
                .setText(R.id.item_shopping_car_num, item.getNum())
                .setChecked(R.id.cb_select, selectionPosition.contains(helper.getAdapterPosition()))
                .addOnClickListener(R.id.btn_delete)
                .setBackgroundColor(R.id.item_shopping_car_reduce,
                        Color.parseColor(
                                Integer.parseInt(((TextView) (helper.getView(R.id.item_shopping_car_num))).getText() + "") == 1 ? "#F5F5F5" : "#FDF0C1"
                        )
                );

        //商品行被点击
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the goods details screen with the seller, shop and goods ids of this row.
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("sellerId", item.getSeller_id());
                intent.putExtra("shop_id", item.getShop_id());
                intent.putExtra("id", item.getGoods_id());
                mContext.startActivity(intent);
            }
        });

        //是否能选中的处理
        helper.getView(R.id.cb_select).setEnabled(item.getMaindata().equals("1"));


        // This runs after the checkbox was set from selectionPosition, which setSelectAll and
        // clearSelection leave matching the bulk select state.
        switch (selectAll) {
            case 0:
                helper.setChecked(R.id.cb_select, false);
                break;
            case 1:
                // Under select-all a disabled row still stays unchecked, which matches the
                // positions setSelectAll recorded.
                helper.setChecked(R.id.cb_select, item.getMaindata().equals("1"));
                break;
        }

        // Any toggle by hand ends bulk mode, so later binds go back to reading selectionPosition.
        helper.setOnCheckedChangeListener(R.id.cb_select, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectAll = -1;
                if (isChecked) {
                    selectionPosition.add(helper.getAdapterPosition());
                } else {
                    // The Integer cast calls remove(Object), which removes the value. For position
                    // 3 it drops the entry 3, not the fourth entry in the list.
                    selectionPosition.remove((Integer) helper.getAdapterPosition());
                }
                if (mOnSelectionChangeListener != null) {
                    mOnSelectionChangeListener.onSelectionChange(selectionPosition.size());
                }
            }
        });

        Glide.with(mContext).load("http://shop.example/" + item.getMainimage()).into((ImageView) helper.getView(R.id.item_shopping_car_goods_img));

        updateNum(helper, item);
    }

    /**
     * Both handlers read the quantity from the text view at click time, so they see whatever value
     * changeNum last wrote after a success.
     */
    private void updateNum(final BaseViewHolder helper, final ShopCarListBean.Good item) {

        final TextView reduce = helper.getView(R.id.item_shopping_car_reduce);
        TextView add = helper.getView(R.id.item_shopping_car_add);
        final TextView numView = helper.getView(R.id.item_shopping_car_num);

        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(numView.getText() + "");

                // The reduce button never takes the quantity below 1; at 1 the tap sends no
                // request.
                if (num == 1) {
                    return;
                }

                changeNum(helper, item.getC_id(), num - 1, item.getGoods_norms(), item);
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(numView.getText() + "");

                // Adding has no upper bound here, so 3 sends a request for 4.
                changeNum(helper, item.getC_id(), num + 1, item.getGoods_norms(), item);
            }
        });
    }

    /**
     * Every selectable row is chosen, or none, and the listener gets the new count;
     * notifyDataSetChanged rebinds every row so the bulk state is applied in convert.
     */
    public void setSelectAll(boolean select) {
        // Clearing first keeps positions from being added twice when this is called again.
        selectionPosition.clear();
        if (select) {
            selectAll = 1;
            // For three rows with maindata "1", "0" and "1", this records positions [0, 2] and
            // reports a count of 2.
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getMaindata().equals("1")) {
                    selectionPosition.add(i);
                }
            }
        } else {
            selectAll = 0;
        }
        if (mOnSelectionChangeListener != null) {
            mOnSelectionChangeListener.onSelectionChange(selectionPosition.size());
        }

        notifyDataSetChanged();
    }

    private OnSelectionChangeListener mOnSelectionChangeListener;

    public void setOnSelectionChangeListener(OnSelectionChangeListener onSelectionChangeListener) {
        mOnSelectionChangeListener = onSelectionChangeListener;
    }

    /**
     * Holds the adapter positions of checked rows in the order they were checked.
     */
    private List<Integer> selectionPosition = new ArrayList<>();

    /**
     * Goods come back in checking order, and each stored position indexes getData(), so the
     * positions have to stay within the current data.
     */
    public List<ShopCarListBean.Good> getSelectedGoods() {
        List<ShopCarListBean.Good> list = new ArrayList<>();

        for (Integer p : selectionPosition) {
            list.add(getData().get(p));
        }

        return list;
    }

    /**
     * Receives the number of selected positions after each change.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChange(int size);
    }

    /**
     * Sends the stored token, cart id, new quantity and spec code. The reduce colour, quantity
     * text and item num change only after a code 1 reply. Any other code shows the server message
     * and leaves the row as it was.
     */
    private void changeNum(final BaseViewHolder helper, String cartId,final int num, String norms, final ShopCarListBean.Good item) {
        OkGo.<LzyResponse<ShopCarModifyBean>>post("https://shop.example/api/users/Carts/edit")
                .params("token", SPUtils.getString("token"))
                .params("cart_id", cartId)
                .params("num", num)
                .params("norms", norms)
                .execute(new DialogCallback<LzyResponse<ShopCarModifyBean>>(context) {

                    @Override
                    public void onSuccess(Response<LzyResponse<ShopCarModifyBean>> response) {
                        if (response.body().code == 1) {
                            helper.setBackgroundColor(R.id.item_shopping_car_reduce,
                                    Color.parseColor(num == 1 ? "#F5F5F5" : "#FDF0C1"));

                            helper.setText(R.id.item_shopping_car_num, "" + num);
                            // Storing the new num on the item lets a later rebind show the
                            // quantity the server accepted.
                            item.setNum(""+num);
                        } else {
                            ToastUtils.showShort(response.body().msg);
                        }
                    }

                });
    }

    /**
     * Calls neither the listener nor notifyDataSetChanged, so rows on screen keep their boxes
     * until the next bind.
     */
    public void clearSelection() {
        selectionPosition.clear();
        selectAll = 0;
    }

}
