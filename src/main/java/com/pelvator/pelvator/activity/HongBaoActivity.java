/*
 * Lists the current user's HongBao entries by posting status "0", and swaps between the list and
 * an empty-state layout based on how many items come back. Pull-to-refresh repeats the same
 * request, and the toolbar menu opens DisableHongBaoActivity.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.RelativeLayout;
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

public class HongBaoActivity extends BaseActivity {
    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.toobar_public_title_menu)
    TextView saveView;

    HongBaoAdapter adapter;

    @BindView(R.id.lvHongBao)
    XListView lvHongBao;
    @BindView(R.id.rlNoHongBao)
    RelativeLayout rlNoHongBao;

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("我的红包");
        saveView.setText("无效红包");
        // The screen starts in the empty state until a response reports at least one item.
        lvHongBao.setVisibility(View.GONE);
        rlNoHongBao.setVisibility(View.VISIBLE);

        adapter = new HongBaoAdapter(this, HongBaoAdapter.HONGBAO_LIST);
        lvHongBao.setAdapter(adapter);

        lvHongBao.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is stopped right after the request is sent, without
                // waiting for the response.
                getHongBao();
                lvHongBao.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // Load-more only enters the loading state; no further page is requested.
                lvHongBao.startLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getHongBao();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hong_bao_activity;
    }

    @OnClick({R.id.toobar_public_title_back, R.id.toobar_public_title_menu})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.toobar_public_title_back:
                finish();
                break;
            case R.id.toobar_public_title_menu:
                starter().go(DisableHongBaoActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the saved token and user id. Each success passes the entire returned list to the
     * adapter's reflash.
     */
    private void getHongBao() {
        OkGo.<LzyResponse<HongBaoListBean>>post("https://farm-shop.example/api/userredenvelope/searchUserredenvelopes")
                .params("token", SPUtils.getString("token"))
                .params("user_id", SPUtils.getString("id"))
                .params("status", "0")
                .execute(new JsonCallback<LzyResponse<HongBaoListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HongBaoListBean>> response) {
                        HongBaoListBean bean = response.body().data;
                        adapter.reflash(bean.userredenvelopes);

                        // A count above zero shows the list. Zero hides the list and shows the
                        // empty layout.
                        if (bean.userredenvelopes.size() > 0) {
                            lvHongBao.setVisibility(View.VISIBLE);
                            rlNoHongBao.setVisibility(View.GONE);
                        } else {
                            lvHongBao.setVisibility(View.GONE);
                            rlNoHongBao.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
