/*
 * Lists the user's comments page by page: initView sets up the recycler and refresh layout and
 * loads page 1, a pull refresh resets to page 1 and turns load more back on, and load more asks
 * for the next page. Each reply replaces the list for page 1 or appends to it otherwise, and a
 * page shorter than num switches load more off. The shared page counter moves before a request and
 * steps back when that request fails.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.MyCommentsAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.MyCommentsBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCommentsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshLoadMoreListener {
    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.my_comments_recycler)
    RecyclerView commentsRecycler;
    @BindView(R.id.my_comments_refreshview)
    SmartRefreshLayout refreshLayout;
    MyCommentsAdapter commentsAdapter;
    /**
     * Current page, starting at 1; it is the only state linking the listeners to the reply
     * handler.
     */
    int page = 1;
    /**
     * Page size sent as num, also the threshold for deciding that the last page has been reached.
     */
    int num = 10;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_comments;
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("我的评价");
        // The adapter starts with no data, so the empty view shows until page 1 arrives.
        commentsAdapter = new MyCommentsAdapter(R.layout.item_my_comments, null);
        commentsAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_view, null));
        commentsAdapter.setContext(this);
        commentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentsRecycler.setAdapter(commentsAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        evaluateLists();
    }

    @OnClick({R.id.toobar_public_title_back})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.toobar_public_title_back:
                finish();
                break;

        }
    }

    public void evaluateLists() {
        // tag(this) marks the request with this activity so it can be cancelled by tag.
        OkGo.<LzyResponse<MyCommentsBean>>post("https://api.shop.example/api/users/Evaluates/User_evaluate_lists")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("page", page)
                .params("num", num)
                .execute(new DialogCallback<LzyResponse<MyCommentsBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<MyCommentsBean>> response) {
                        refreshLayout.finishLoadMore(true);
                        refreshLayout.finishRefresh(true);
                        // A reply without data, as for a user with no comments, is an empty page.
                        List<MyCommentsBean.ListBean> list = response.body().data == null ? new ArrayList<MyCommentsBean.ListBean>() : response.body().data.getList();
                        int size = list.size();
                        if (page == 1) {
                            commentsAdapter.setNewData(list);
                        } else {
                            commentsAdapter.addData(list);
                        }
                        // Example: with num 10, a reply of 7 items means there are no more pages,
                        // so load more stays off until the next refresh; a full 10 keeps it on.
                        if (size < num) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<MyCommentsBean>> response) {
                        super.onError(response);
                        // A failed page is asked for again by the next load more.
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                        // Example: page 3 failing steps back to 2; at page 1 the counter stays
                        // put, so a failed refresh is retried as page 1.
                        if (page > 1) page--;
                    }
                });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onError steps it back if that request fails.
        page++;
        evaluateLists();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // A short last page may have switched load more off, so a refresh turns it back on before
        // reloading page 1.
        refreshLayout.setEnableLoadMore(true);
        evaluateLists();
    }
}
