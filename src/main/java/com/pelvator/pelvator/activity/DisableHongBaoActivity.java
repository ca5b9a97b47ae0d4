/*
 * Shows the user's red envelopes with status "1" in a pull-to-refresh list, switching between that
 * list and an empty placeholder. initView builds the adapter and the list listener and starts with
 * the placeholder visible. initData then sends the first request. getHongBao posts the request,
 * hands the reply's list to the adapter and chooses which of the two views to show.
 * Pull-to-refresh repeats the same request, and there is no paging.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.WuXiaoHongBaoAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.HongBaoListBean;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.pelvator.pelvator.widget.pullreflash.XListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class DisableHongBaoActivity extends BaseActivity {
    @BindView(R.id.lvHongBao)
    XListView lvHongBao;
    @BindView(R.id.rlNoHongBao)
    RelativeLayout rlNoHongBao;
    /**
     * Created in initView; each successful reply passes its whole envelope list to it through
     * reflash.
     */
    WuXiaoHongBaoAdapter adapter;
    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @Override
    protected int getLayoutId() {
        return R.layout.wuxiao_hong_bao_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("无效红包");
        // The placeholder stays visible until a reply with at least one envelope arrives, so the
        // screen never shows an empty list.
        rlNoHongBao.setVisibility(View.VISIBLE);
        lvHongBao.setVisibility(View.GONE);
        adapter = new WuXiaoHongBaoAdapter(this);
        lvHongBao.setAdapter(adapter);
        lvHongBao.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getHongBao();
                // The request runs asynchronously, so the pull indicator closes at once rather
                // than when the reply arrives.
                lvHongBao.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // The whole list comes from one request, so load more only closes its indicator.
                lvHongBao.stopLoadMore();
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        // The reply handler uses the adapter and both views, which initView must already have set
        // up.
        getHongBao();
    }
    @OnClick({R.id.toobar_public_title_back,R.id.toobar_public_title_menu})
    public void onClicked(View v){
        switch (v.getId()){
            case R.id.toobar_public_title_back:
                finish();
                break;
        }
    }

    /***
     * 获取红包列表
     */
    private void getHongBao() {
        // Sends the token and user id saved in SPUtils; the fixed status "1" selects which of the
        // user's envelopes the server returns.
        OkGo.<LzyResponse<HongBaoListBean>>post("https://app-server.example/api/userredenvelope/searchUserredenvelopes")
                .params("token", SPUtils.getString("token"))
                .params("user_id",SPUtils.getString("id"))
                .params("status","1")
                .execute(new JsonCallback<LzyResponse<HongBaoListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HongBaoListBean>> response) {
                        HongBaoListBean hongBaoListBean = response.body().data;
                        adapter.reflash(hongBaoListBean.userredenvelopes);
                        // For example, 0 envelopes keep the placeholder and hide the list, while 3
                        // envelopes hide the placeholder and show the list.
                        if(hongBaoListBean.userredenvelopes.size()>0){
                            rlNoHongBao.setVisibility(View.GONE);
                            lvHongBao.setVisibility(View.VISIBLE);
                        }else{
                            rlNoHongBao.setVisibility(View.VISIBLE);
                            lvHongBao.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
