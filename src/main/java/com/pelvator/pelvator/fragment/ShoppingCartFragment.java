/*
 * Shows the user's shopping cart as a paged list fetched from the server, with select-all, a
 * checkout counter, and two delete paths: a per-row child click and a bulk delete from the toolbar
 * menu. onResume and the refresh() hook both call onRefresh, which clears the list, resets page to
 * 1 and fetches again. onLoadMore raises page and fetches the next ten. getList reads the shared
 * page field to decide between replacing and appending, and steps it back when a request fails.
 * The menu text records whether the screen is in edit or delete mode, and the adapter holds the
 * selection.
 */
package com.pelvator.pelvator.fragment;

import android.graphics.Color;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.MainActivity;
import com.pelvator.pelvator.activity.OrderDetailActivity;
import com.pelvator.pelvator.adapter.ShoppingCarAdapter;
import com.pelvator.pelvator.base.BaseFragment;
import com.pelvator.pelvator.bean.ShopCarDeleteBean;
import com.pelvator.pelvator.bean.ShopCarListBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ShoppingCartFragment extends BaseFragment implements OnRefreshLoadMoreListener, MainActivity.Refreshable {

    @BindView(R.id.toobar_public_title_back)
    View back;
    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.toobar_public_title_menu)
    TextView editView;
    @BindView(R.id.shoppingcar_recycler)
    RecyclerView shopCarRecycler;
    @BindView(R.id.cb_select_all)
    AppCompatCheckBox cbSelectAll;
    @BindView(R.id.shopcar_jiesuan)
    TextView shopcarJiesuan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initRecyclerView; onRefresh, onClick and clearSelection use it without a null
     * check, so it must exist before any of them runs.
     */
    ShoppingCarAdapter carAdapter;
    /**
     * Page number sent to the server, counting from 1; onRefresh resets it, onLoadMore raises it,
     * and onError lowers it again.
     */
    private int page;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shoppingcart;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        back.setVisibility(View.GONE);
        titleView.setText("购物车");
        editView.setText("编辑");
        initRecyclerView();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart each time the fragment resumes, which also drops any selection.
        onRefresh(refreshLayout);
    }

    private void initRecyclerView() {
        // Starts with no data; the empty-view layout shows until getList fills the list.
        carAdapter = new ShoppingCarAdapter(R.layout.item_shoppingcar, null);
        carAdapter.setContext(getActivity());
        shopCarRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        carAdapter.bindToRecyclerView(shopCarRecycler);
        carAdapter.setEmptyView(R.layout.item_empty_view);
        shopCarRecycler.setNestedScrollingEnabled(false);
        shopCarRecycler.setAdapter(carAdapter);
        carAdapter.setOnSelectionChangeListener(new ShoppingCarAdapter.OnSelectionChangeListener() {
            @Override
            public void onSelectionChange(int size) {
                // Keeps the checkout label in step with the count of selected goods that the
                // adapter reports.
                shopcarJiesuan.setText(String.format("结算（%d）", size));
            }
        });
        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                System.out.println("setOnItemClickListener");
            }
        });
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A click on any child view of a row deletes that row's cart entry by its c_id. On
                // code 1 the row is removed locally and the whole selection is reset; otherwise
                // the server message is shown.
                OkGo.<LzyResponse<ShopCarDeleteBean>>post("https://shop.example/api/users/Carts/delete")
                        .params("token", SPUtils.getString("token"))
                        .params("cart_id", carAdapter.getData().get(position).getC_id())
                        .execute(new DialogCallback<LzyResponse<ShopCarDeleteBean>>(mActivity) {
                            @Override
                            public void onSuccess(Response<LzyResponse<ShopCarDeleteBean>> response) {
                                if (response.body().code == 1) {
                                    carAdapter.remove(position);
                                    clearSelection();
                                } else {
                                    ToastUtils.showShort(response.body().msg);
                                }
                            }
                        });
            }
        });
    }

    private void getList() {
        // Asks for ten entries of the current page; the tag ties the request to this fragment so
        // OkGo can cancel it by tag.
        OkGo.<LzyResponse<ShopCarListBean>>post("https://shop.example/api/users/Carts/lists")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("num", 10)
                .params("page", page)
                .execute(new DialogCallback<LzyResponse<ShopCarListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<ShopCarListBean>> response) {
                        // Both indicators stop on every reply, because the same call serves
                        // pull-to-refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Code 0 counts as failure and only shows the message; any other code is
                        // read as a result.
                        if (response.body().code == 0) {
                            ToastUtils.showShort(response.body().msg);
                        } else {
                            List<ShopCarListBean.Good> carList = response.body().data.getCart();
                            // A null or empty page ends paging: load-more stays off until
                            // onRefresh turns it back on. For example, if page 3 comes back empty,
                            // pages 1 and 2 stay on screen.
                            if (carList == null || carList.size() <= 0) {
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // Page 1 replaces the list, and later pages are appended, so
                                // onRefresh must set page to 1 before it calls here.
                                if (page == 1) {
                                    carAdapter.replaceData(carList);
                                } else {
                                    carAdapter.addData(carList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ShopCarListBean>> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @OnClick({R.id.toobar_public_title_menu, R.id.shopcar_jiesuan, R.id.cb_select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
                //全选
                carAdapter.setSelectAll(cbSelectAll.isChecked());
                break;
            case R.id.toobar_public_title_menu:
                // The menu text is the mode flag: with "编辑" the tap only switches to delete mode,
                // and with any other text it deletes the selected goods.
                if (editView.getText().toString().equals("编辑")) {
                    setDeleteMode();
                } else {
                    if (carAdapter.getSelectedGoods().isEmpty()) {
                        ToastUtils.showShort("请先选中要删除的商品");
                        return;
                    }
                    // Joins the c_id values with commas, so ids 5 and 8 become "5,8" and one
                    // request deletes both.
                    String cartIds = "";
                    for (ShopCarListBean.Good good : carAdapter.getSelectedGoods()) {
                        if (!TextUtils.isEmpty(cartIds))
                            cartIds += ",";
                        cartIds += good.getC_id();
                    }
                    OkGo.<LzyResponse<ShopCarDeleteBean>>post("https://shop.example/api/users/Carts/delete")
                            .params("token", SPUtils.getString("token"))
                            .params("cart_id", cartIds)
                            .execute(new DialogCallback<LzyResponse<ShopCarDeleteBean>>(mActivity) {
                                @Override
                                public void onSuccess(Response<LzyResponse<ShopCarDeleteBean>> response) {
                                    if (response.body().code == 1) {
                                        // Removes the selected goods directly from the adapter's
                                        // list, then clears the selection and redraws.
                                        // setDeleteMode here flips the menu back to "编辑".
                                        for (ShopCarListBean.Good good : carAdapter.getSelectedGoods()) {
                                            carAdapter.getData().remove(good);
                                        }
                                        clearSelection();
                                        carAdapter.notifyDataSetChanged();
                                        setDeleteMode();
                                    } else {
                                        ToastUtils.showShort(response.body().msg);
                                    }
                                }
                            });
                }
                break;
            case R.id.shopcar_jiesuan:
                // Checkout opens only when at least one item is selected; otherwise the tap does
                // nothing.
                if (carAdapter.getSelectedGoods().size() > 0) {
                    OrderDetailActivity.start(mActivity, carAdapter.getSelectedGoods());
                }
                break;
        }
    }

    /**
     * Toggles the menu between "编辑" in dark grey and "删除" in red. onClick compares against this
     * exact text, so changing either label changes the behaviour there.
     */
    private void setDeleteMode() {
        if (editView.getText().toString().equals("编辑")) {
            editView.setText("删除");
            editView.setTextColor(Color.RED);
        } else {
            editView.setText("编辑");
            editView.setTextColor(Color.parseColor("#272727"));
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raises the page before fetching; if the request fails, onError lowers it again.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Empties the list first so old and new rows never mix, and turns load-more back on after
        // an earlier empty page turned it off.
        carAdapter.setNewData(null);
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        clearSelection();
        getList();
    }

    /**
     * Resets the adapter's selection, the checkout count to 0 and the select-all box together, so
     * the three stay in agreement.
     */
    private void clearSelection() {
        carAdapter.clearSelection();
        shopcarJiesuan.setText(String.format("结算（%d）", 0));
        cbSelectAll.setChecked(false);
    }

    @Override
    public void refresh() {
        onRefresh(refreshLayout);
    }

}
