/*
 * Shows system notices page by page in a RecyclerView inside a SmartRefreshLayout. The page field
 * is shared state: onRefresh resets it to 1, onLoadMore adds one and a failed request takes the
 * step back. getData posts the token and page. Its callback replaces the list on page 1, appends
 * on later pages and ends the refresh or load-more state. The callback uses the adapter and
 * refresh layout that initView sets up.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.SystemMessageAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.NoticeBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * &#x7CFB;&#x7EDF;&#x6D88;&#x606F;
 */
public class SystemMessageActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.system_message_recycler)
    RecyclerView messageRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based number of the page most recently requested. It is the only paging state, so every
     * request reads it at send time.
     */
    private int page = 1;
    SystemMessageAdapter mSystemMessageAdapter;

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("系统消息");
        messageRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. bindToRecyclerView attaches it, and the empty view
        // shows whenever the list has no items.
        mSystemMessageAdapter = new SystemMessageAdapter(R.layout.item_system_message, null);
        mSystemMessageAdapter.bindToRecyclerView(messageRecycler);
        mSystemMessageAdapter.setEmptyView(R.layout.item_empty_view);
        // This activity handles both gestures through onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @OnClick({R.id.toobar_public_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toobar_public_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    private void getData() {
        OkGo.<LzyResponse<List<NoticeBean>>>post("https://api.example/api/users/Index/index_notice")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("page", page)
                .execute(new DialogCallback<LzyResponse<List<NoticeBean>>>(mActivity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NoticeBean>>> response) {
                        // A null or empty list counts as the end of the data: the footer switches
                        // to no-more-data; a later page keeps the shown items, a first page
                        // empties the list.
                        if (response.body().data != null && response.body().data.size() != 0) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            // Example: a refresh with 10 items replaces the list; load more on
                            // page 3 with 10 items appends them after the shown ones.
                            if (page == 1) {
                                mSystemMessageAdapter.setNewData(response.body().data);
                            } else {
                                mSystemMessageAdapter.addData(response.body().data);
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            if (page == 1) {
                                mSystemMessageAdapter.setNewData(response.body().data);
                            }
                            // The footer stays in its no-more-data state, so further load more
                            // gestures are not offered.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<NoticeBean>>> response) {
                        super.onError(response);
                        // A failed page is asked for again by the next load more.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if (page > 1) page--;
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: on page 2, a pull-up sends page 3. If that fails, onError sets page back to 2.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page, so the list is replaced rather than
        // extended.
        page = 1;
        getData();
    }
}
