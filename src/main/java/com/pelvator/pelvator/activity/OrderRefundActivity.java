/*
 * Shows the user's refund orders in a paged pull-to-refresh list and lets them withdraw a refund
 * request. A refresh resets the page to 1, clears the adapter and fetches; a load-more raises the
 * page and fetches. The fetch posts the stored token, page and page size 10, then appends the
 * returned orders. Tapping a row's child view opens a confirm dialog that posts a cancel for that
 * row's child order number and reloads from page 1 on success.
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
import com.pelvator.pelvator.adapter.RefundOrderAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.RefundOrderListBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class OrderRefundActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.toobar_public_title_text)
    TextView toobarPublicTitleText;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.include)
    View toolbar;

    /**
     * One-based page number, raised before a load-more request and lowered again if that request
     * fails.
     */
    private int mPage = 1;
    /**
     * Starts with no data; setNewData and addData fill it later.
     */
    private RefundOrderAdapter mRefundOrderAdapter = new RefundOrderAdapter(null);

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lets the toolbar sit below the status bar in immersive mode.
        ImmersionBar.setTitleBar(this, toolbar);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load goes through the refresh path, so it starts at page 1 with an empty list.
        onRefresh(refreshLayout);
    }

    @Override
    protected void initView() {
        super.initView();
        toobarPublicTitleText.setText("退款订单");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Must come before setEmptyView with a layout id, which needs the adapter already bound to
        // a RecyclerView.
        mRefundOrderAdapter.bindToRecyclerView(rvOrder);
        mRefundOrderAdapter.setEmptyView(R.layout.item_empty_view);
        // The handler ignores which child was clicked, so every registered child view in a row
        // opens the same dialog.
        mRefundOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                new AlertDialog.Builder(mActivity)
                        .setTitle("取消申请")
                        .setMessage("确定要取消申请退款吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OkGo.<LzyResponse<Object>>post("https://api.example/api/users/order/cancelRefund")
                                        .params("token", SPUtils.getString("token"))
                                        .params("child_ordernum", mRefundOrderAdapter.getData().get(position).getChild_ordernum())
                                        .execute(new DialogCallback<LzyResponse<Object>>(mActivity) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<Object>> response) {
                                                // Code 1 means success; both branches show the
                                                // server message, and only success reloads the list
                                                // from page 1.
                                                if (response.body().code == 1) {
                                                    ToastUtils.showShort(response.body().msg);
                                                    onRefresh(refreshLayout);
                                                } else {
                                                    ToastUtils.showShort(response.body().msg);
                                                }
                                            }
                                        });
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_order;
    }

    @OnClick(R.id.toobar_public_title_back)
    public void onClick(View view) {
        // Only the back arrow is handled here.
        if (view.getId() == R.id.toobar_public_title_back) {
            onBackPressed();
        }
    }

    /**
     * 获取退款订单列表
     */
    private void getRefundOrders() {
        // Page size is fixed at 10 per request.
        OkGo.<LzyResponse<RefundOrderListBean>>post("https://api.example/api/users/order/refundList")
                .params("token", SPUtils.getString("token"))
                .params("page", mPage)
                .params("num", 10)
                .execute(new DialogCallback<LzyResponse<RefundOrderListBean>>(mActivity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<RefundOrderListBean>> response) {
                        // One callback serves both refresh and load-more, so both indicators are
                        // finished whichever one is running.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Missing data is treated like an empty page.
                        List<RefundOrderListBean.Order> orderList = response.body().data == null ? null : response.body().data.getOrderlist();
                        // An empty page marks the end of the list; a short but non-empty page is
                        // appended and load-more stays enabled.
                        if (orderList != null && orderList.size() > 0) {
                            mRefundOrderAdapter.addData(orderList);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RefundOrderListBean>> response) {
                        super.onError(response);
                        // A failed page is asked for again by the next load more.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Example: a load-more that moved the page from 2 to 3 fails, so mPage
                        // returns to 2 and the next load-more asks for 3 again; page 1 is never
                        // lowered.
                        if (mPage > 1) mPage--;
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request so getRefundOrders sends the next page.
        mPage++;
        getRefundOrders();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        // Cleared before fetching so addData rebuilds the list from empty instead of appending to
        // old rows.
        mRefundOrderAdapter.setNewData(null);
        getRefundOrders();
    }
}
