/*
 * Shows shipping tracking for one order. start() puts the order id into the launching intent,
 * initData reads it back and posts it together with the stored token, and the success callback
 * fills in the company, tracking number, time and a list of trace entries. mOrderId is valid only
 * after initData runs, and the list adapter exists only once a response has arrived.
 */
package com.pelvator.pelvator.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.LogisticsAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.LogisticsBean;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class LogisticsActivity extends BaseActivity {
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.toobar_public_title_text)
    TextView toobarPublicTitleText;
    private LogisticsAdapter mLogisticsAdapter;
    /**
     * This is null when the activity is launched without the "orderId" extra, and the null is sent
     * as order_id.
     */
    private String mOrderId;

    /**
     * Callers should use this helper so that the extra key matches the one initData reads.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.setTitleBar(this, toolbar);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initData() {
        super.initData();
        mOrderId = getIntent().getStringExtra("orderId");
        // The id is read before the request is made, because getLogistics posts mOrderId.
        getLogistics();
    }


    @Override
    protected void initView() {
        super.initView();
        toobarPublicTitleText.setText("查看物流");


    }

    /**
     * Handles the toolbar's back arrow by deferring to the normal back behaviour.
     */
    @OnClick(R.id.toobar_public_title_back)
    public void onClick() {
        onBackPressed();
    }

    private void getLogistics() {
        // The request has no tag and uses JsonCallback rather than DialogCallback, so it is posted
        // without an activity reference.
        OkGo.<LzyResponse<LogisticsBean>>post("https://app.example/api/users/order/logistics")
                .params("token", SPUtils.getString("token"))
                .params("order_id", mOrderId)
                .execute(new JsonCallback<LzyResponse<LogisticsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LogisticsBean>> response) {
                        LogisticsBean data = response.body().data;
                        // A missing company leaves only the label: an empty or null company shows
                        // "物流公司：" followed by nothing.
                        tvCompany.setText("物流公司：" + (TextUtils.isEmpty(data.getCompany()) ? "" : data.getCompany()));
                        tvNumber.setText("物流编号：" + data.getLogisticCode());
                        tvTime.setText(data.getCreatetime());
                        // A new adapter is built and bound on each successful response, which
                        // replaces any list shown before.
                        mLogisticsAdapter = new LogisticsAdapter(data.getTraces());
                        mLogisticsAdapter.bindToRecyclerView(rvLogistics);
                    }
                });
    }
}
