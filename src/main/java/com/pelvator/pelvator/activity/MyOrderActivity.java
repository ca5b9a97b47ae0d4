/*
 * Shows the user's orders in two lists, unpaid above and paid below, filtered by the status tab
 * chosen in MyOrderTopView. The status label arrives in the launching intent and selects the
 * matching tab. It is then sent with the token, page number and a page size of 10 to the order
 * list endpoint, and each response is appended to both adapters. Tab changes, onResume,
 * pull-to-refresh and each successful cancel or receipt confirmation go through onRefresh, which
 * resets to page 1 and clears both adapters before reloading; load-more advances the page and
 * appends. Row buttons route by each paid order's status to refund, logistics, review, receipt or
 * ship-reminder actions.
 */
package com.pelvator.pelvator.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.PaidOrderAdapter;
import com.pelvator.pelvator.adapter.UnpaidOrderAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.CancelOrderBean;
import com.pelvator.pelvator.bean.MyOrderBean;
import com.pelvator.pelvator.bean.OrderListBean;
import com.pelvator.pelvator.bean.OrderReceiptBean;
import com.pelvator.pelvator.bean.RemindShipBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.pelvator.pelvator.widget.MyOrderTopView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.include)
    View toolbar;

    @BindView(R.id.toobar_public_title_text)
    TextView toobarPublicTitleText;
    @BindView(R.id.myOrderTopView)
    MyOrderTopView myOrderTopView;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_order_unpaid)
    RecyclerView rvOrderUnpaid;

    private List<MyOrderBean> mOrders = new ArrayList<>();
    private UnpaidOrderAdapter mUnpaidOrderAdapter;
    private PaidOrderAdapter mPaidOrderAdapter;
    /**
     * One-based page number sent as "page"; onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int page = 1;
    /**
     * Current filter, one of the five labels used in the tab switches below; it is sent verbatim
     * as the "status" parameter.
     */
    private String mStatus = "全部";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.setTitleBar(this, toolbar);
    }

    @Override
    protected void initData() {
        // The "state" extra replaces the default filter, so the caller chooses which tab is
        // checked first.
        super.initData();

        //初始化传过来的状态
        mStatus = getIntent().getStringExtra("state");

    }

    @Override
    protected void initView() {
        super.initView();
        toobarPublicTitleText.setText("我的订单");

        // Maps the label to a tab index; a label outside the five leaves index at -1, and the
        // second switch then checks no tab. For example "待发货" gives index 2, so tab 2 is checked.
        int index = -1;
        switch (mStatus) {
            case "全部":
                index = 0;
                break;
            case "待付款":
                index = 1;
                break;
            case "待发货":
                index = 2;
                break;
            case "待收货":
                index = 3;
                break;
            case "待评价":
                index = 4;
                break;
        }
        switch (index) {
            case 0:
                myOrderTopView.setChecked(0);
                break;
            case 1:
                myOrderTopView.setChecked(1);
                break;
            case 2:
                myOrderTopView.setChecked(2);
                break;
            case 3:
                myOrderTopView.setChecked(3);
                break;
            case 4:
                myOrderTopView.setChecked(4);
                break;
        }


        // A tab click maps its index back to the same labels and reloads from page 1, so both
        // lists then hold only orders for the new status.
        myOrderTopView.setOnItemCheckListener(new MyOrderTopView.OnItemCheckListener() {
            @Override
            public void onItemCheck(int i) {
                switch (i) {
                    case 0:
                        mStatus = "全部";

                        break;
                    case 1:
                        mStatus = "待付款";
                        break;
                    case 2:
                        mStatus = "待发货";
                        break;
                    case 3:
                        mStatus = "待收货";
                        break;
                    case 4:
                        mStatus = "待评价";
                        break;
                }
                onRefresh(refreshLayout);
            }
        });

        // Unpaid orders have their own RecyclerView and adapter; it starts empty and is filled
        // only by getOrderList.
        mUnpaidOrderAdapter = new UnpaidOrderAdapter(null);
        mUnpaidOrderAdapter.bindToRecyclerView(rvOrderUnpaid);
        // Tapping an unpaid row opens its details, keyed by out_trade_no, with the "未付款" mode.
        mUnpaidOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入未付款的详情

                OrderDetailActivity.start(mActivity, mUnpaidOrderAdapter.getData().get(position).getOut_trade_no(), "未付款");

            }
        });
        // btn_cancel asks for confirmation before calling cancelOrder; btn_sure (pay now) opens
        // the same detail screen as tapping the row.
        mUnpaidOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    //取消订单
                    case R.id.btn_cancel:
                        new AlertDialog.Builder(mActivity)
                                .setTitle("取消订单")
                                .setMessage("确定要取消订单吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The adapter is read only when the user confirms, using
                                        // the position captured as final at tap time.
                                        cancelOrder(mUnpaidOrderAdapter.getData().get(position).getOut_trade_no());
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                        break;
                    //立即付款
                    case R.id.btn_sure:
                        OrderDetailActivity.start(mActivity, mUnpaidOrderAdapter.getData().get(position).getOut_trade_no(), "未付款");
                        break;
                }
            }
        });

        // The paid adapter's empty view is inflated now but hidden, so the placeholder appears
        // only after getOrderList finds both lists empty on page 1.
        mPaidOrderAdapter = new PaidOrderAdapter(null);
        mPaidOrderAdapter.bindToRecyclerView(rvOrder);
        mPaidOrderAdapter.setEmptyView(R.layout.item_empty_view);
        mPaidOrderAdapter.getEmptyView().setVisibility(View.GONE);
        //订单的点击
        mPaidOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //跳到订单详情
                OrderDetailActivity.start(mActivity, mPaidOrderAdapter.getData().get(position).getChild_ordernum(), mPaidOrderAdapter.getData().get(position).getStatus());


            }
        });
        // Each button's action depends on the row's status. btn_cancel (refund) and btn_logistics
        // act only for "待收货". btn_sure leaves a review for "待评价", confirms receipt for "待收货" and
        // reminds shipping for "待发货". Any other status does nothing.
        mPaidOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn_cancel:
                        //申请退款
                        switch (mPaidOrderAdapter.getData().get(position).getStatus()) {
                            case "待发货":
                                break;
                            case "待评价":
                                break;
                            case "待收货":
                                requestRefund(mPaidOrderAdapter.getData().get(position).getChild_ordernum());
                                break;
                        }
                        break;

                    case R.id.btn_logistics:
                        //查看物流
                        switch (mPaidOrderAdapter.getData().get(position).getStatus()) {
                            case "待评价":
                                break;
                            case "待收货":
                                // Logistics are looked up by the order's id, not by the child
                                // order number the other actions use.
                                checkLogistics(mPaidOrderAdapter.getData().get(position).getId());
                                break;
                            case "待发货":

                                break;
                        }
                        break;
                    case R.id.btn_sure:
                        switch (mPaidOrderAdapter.getData().get(position).getStatus()) {
                            case "待评价":
                                comment(mPaidOrderAdapter.getData().get(position).getSeller_id(), mPaidOrderAdapter.getData().get(position).getGoods_id(), mPaidOrderAdapter.getData().get(position).getChild_ordernum());
                                break;
                            case "待收货":
                                new AlertDialog.Builder(mActivity)
                                        .setTitle("确认收货")
                                        .setMessage("确定要确认收货吗？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                confirmReceipt(mPaidOrderAdapter.getData().get(position).getChild_ordernum());
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .show();

                                break;
                            case "待发货":
                                remindShip(mPaidOrderAdapter.getData().get(position).getChild_ordernum());
                                break;
                        }

                        break;
                }
            }
        });
        // Pull-to-refresh and load-more both call back into this activity's onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    private void checkLogistics(String id) {
        // The id is passed to LogisticsActivity as the "orderId" extra.
        starter().with("orderId", id).go(LogisticsActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns to the foreground, so the lists show
        // the server's current state after the detail, refund or review screens close.
        onRefresh(refreshLayout);
    }

    /**
     * Fetches one page of 10 orders for mStatus. The caller sets page first: onRefresh resets it
     * to 1 and clears both lists, and onLoadMore increments it.
     */
    private void getOrderList() {
        //请求网络
        OkGo.<LzyResponse<OrderListBean>>post("https://shop.example/api/users/order/lists")
                .params("token", SPUtils.getString("token"))
                .params("status", mStatus)
                .params("page", page)
                .params("num", 10)
                .execute(new DialogCallback<LzyResponse<OrderListBean>>(this) {

                    @Override
                    public void onSuccess(Response<LzyResponse<OrderListBean>> response) {
                        // Both indicators are stopped because this one callback serves both
                        // refresh and load-more.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();

                        OrderListBean data = response.body().data;

                        //未付款
                        List<OrderListBean.UnpaidOrder> no_orderlist = data.getNo_orderlist();

                        //已付款
                        List<OrderListBean.PaidOrder> yes_orderlist = data.getYes_orderlist();
                        // Results are appended, not replaced, so a page 2 response lands below
                        // page 1; only onRefresh clears the lists.
                        if (no_orderlist != null) {
                            mUnpaidOrderAdapter.addData(no_orderlist);
                        }
                        if (yes_orderlist != null) {
                            mPaidOrderAdapter.addData(yes_orderlist);
                        }

                        // The placeholder shows only when page 1 brings nothing into either list.
                        // On later pages the rows already loaded remain and the placeholder stays
                        // hidden.
                        if (page == 1 && mUnpaidOrderAdapter.getData().size() == 0 && mPaidOrderAdapter.getData().size() == 0) {
                            mPaidOrderAdapter.getEmptyView().setVisibility(View.VISIBLE);
                        } else {
                            mPaidOrderAdapter.getEmptyView().setVisibility(View.GONE);

                        }

                        // Load-more is turned off only when a response has no rows in either list.
                        // Any response with at least one row, even fewer than 10, leaves it on, so
                        // the end is found by one further empty request.
                        if ((no_orderlist == null || no_orderlist.size() == 0) && (yes_orderlist == null || yes_orderlist.size() == 0)) {
                            refreshLayout.setEnableLoadMore(false);
                        }

                    }
                });

    }

    /**
     * Back arrow in the shared toolbar; the binding class attaches it to this method.
     */
    @OnClick({R.id.toobar_public_title_back})
    public void onClick() {
        onBackPressed();
    }

    //取消订单
    private void cancelOrder(String ordernum) {
        //请求网络
        OkGo.<LzyResponse<CancelOrderBean>>post("https://shop.example/api/users/order/closeOrder")
                .params("token", SPUtils.getString("token"))
                .params("ordernum", ordernum)
                .execute(new DialogCallback<LzyResponse<CancelOrderBean>>(this) {
                    // On success the lists reload from page 1, so the cancelled order's new state
                    // is shown.
                    @Override
                    public void onSuccess(Response<LzyResponse<CancelOrderBean>> response) {
                        ToastUtils.showLong("已取消");
                        onRefresh(refreshLayout);
                    }
                });
    }

    //提醒发货
    private void remindShip(String id) {
        //请求网络
        OkGo.<LzyResponse<RemindShipBean>>post("https://shop.example/api/users/Order/ReminderShipment")
                .params("token", SPUtils.getString("token"))
                .params("child_ordernum", id)
                .execute(new DialogCallback<LzyResponse<RemindShipBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<RemindShipBean>> response) {

                        // Shows the server's own message; the lists are not reloaded after a
                        // reminder.
                        ToastUtils.showLong(response.body().msg);
                    }
                });
    }

    //申请退款,进入申请售后界面
    private void requestRefund(String id) {
        // Opens the after-sales screen for this child order; on return, onResume reloads the
        // lists.
        ReimburseActivity.start(mActivity, id);

    }

    //确认收货
    private void confirmReceipt(String id) {
        //请求网络
        OkGo.<LzyResponse<OrderReceiptBean>>post("https://shop.example/api/users/order/receipt")
                .params("token", SPUtils.getString("token"))
                .params("child_ordernum", id)
                .execute(new DialogCallback<LzyResponse<OrderReceiptBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<OrderReceiptBean>> response) {
                        // Shows the server's message, then reloads from page 1 so the confirmed
                        // order's new state is shown.
                        ToastUtils.showLong(response.body().msg);
                        onRefresh(refreshLayout);

                    }
                });
    }

    //评论
    private void comment(String seller_id, String goods_id, String ordernum) {
        // Opens the review screen with the seller, goods and child order ids.
        PublishCommentActivity.start(mActivity, seller_id, goods_id, ordernum);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page is appended by getOrderList; page stays advanced even if that request
        // fails.
        page++;
        getOrderList();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Order matters here: page resets and both adapters clear before the request, because
        // getOrderList only appends. Load-more is turned back on because an earlier empty page may
        // have turned it off.
        page = 1;
        mUnpaidOrderAdapter.setNewData(null);
        mPaidOrderAdapter.setNewData(null);
        refreshLayout.setEnableLoadMore(true);
        getOrderList();

    }
}
