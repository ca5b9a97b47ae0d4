/*
 * Shows the user's red-envelope list in a pull-to-refresh list and reloads it from the server on
 * start and on each pull-down. initView builds the adapter in select mode, sets the title and menu
 * labels and registers the list listener. initData and every refresh call getHongBao, which posts
 * the stored token and user id with status "0" and hands the returned userredenvelopes to the
 * adapter. The menu label is hidden. Its click branch opens DisableHongBaoActivity, and the back
 * view finishes the screen.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.HongBaoAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.HongBaoListBean;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.pelvator.pelvator.widget.pullreflash.XListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * &#x4F7F;&#x7528;&#x7EA2;&#x5305;
 */
public class SelectHongBaoActivity extends BaseActivity {

    @BindView(R.id.lvHongBao)
    XListView lvHongBao;
    HongBaoAdapter adapter;
    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.toobar_public_title_menu)
    TextView saveView;
    /**
     * Starts as an empty bean so the field is never null before the first response. Each
     * successful response then replaces it whole.
     */
    HongBaoListBean hongBaoListBean = new HongBaoListBean();

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("我的红包");
        saveView.setText("无效红包");
        saveView.setVisibility(View.GONE);
        // HONGBAO_SELECT puts the shared adapter into its selection mode for this screen.
        adapter = new HongBaoAdapter(this, HongBaoAdapter.HONGBAO_SELECT);
        lvHongBao.setAdapter(adapter);
        lvHongBao.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getHongBao();
                // The request is asynchronous, so this stops the refresh header at once rather
                // than when the data arrives.
                lvHongBao.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // Load more only shows the footer's loading state and sends no request.
                lvHongBao.startLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getHongBao();
    }

    @OnClick({R.id.toobar_public_title_back, R.id.toobar_public_title_menu})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.toobar_public_title_back: {
                finish();
            }
            break;
            case R.id.toobar_public_title_menu: {
                starter().go(DisableHongBaoActivity.class);
            }
            break;
        }
    }

    /**
     * Re-fetches the whole list on every call; there is no page parameter. Token and user id are
     * read from SPUtils at call time, so they reflect whatever is stored then.
     */
    private void getHongBao() {
        OkGo.<LzyResponse<HongBaoListBean>>post("https://api.example/api/userredenvelope/searchUserredenvelopes")
                .params("token", SPUtils.getString("token"))
                .params("user_id", SPUtils.getString("id"))
                .params("status", "0")
                .execute(new JsonCallback<LzyResponse<HongBaoListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HongBaoListBean>> response) {
                        hongBaoListBean = response.body().data;
                        // reflash receives the new list, so the adapter shows exactly the last
                        // successful response.
                        adapter.reflash(hongBaoListBean.userredenvelopes);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hong_bao_activity;
    }
}
