/*
 * Shows the sellers the user follows in a paged list with pull-to-refresh and load-more, and lets
 * each row unfollow its seller. The fields page and num are state shared by the handlers: refresh
 * resets page to 1, load more increments it, and requestFollowList sends both. A reply for page 1
 * replaces the adapter's data, and a later page is appended to it. A page shorter than num ends
 * load more. Unfollowing posts the row's seller id and removes the row only after the server
 * replies with success.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.FollowAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.FollowBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    /**
     * Starts with null data; the inflated empty view appears whenever it holds no rows.
     */
    FollowAdapter followAdapter;
    @BindView(R.id.my_follow_recycler)
    RecyclerView followRecycler;
    @BindView(R.id.follow_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toobar_public_title_text)      //布局头部
            TextView titleView;

    /**
     * page is 1-based and is sent as the page to fetch; num is both the page size asked for and
     * the threshold for the last page.
     */
    int page = 1;
    int num = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("我的关注");

        followRecycler.setLayoutManager(new LinearLayoutManager(this));
        followAdapter = new FollowAdapter(R.layout.item_follow, null);
        followAdapter.setContext(this);
        followAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_view, null));
        followAdapter.setOnItemChildClickListener(this);
        followRecycler.setAdapter(followAdapter);

        // One listener object handles both gestures; the following call sets the same object again
        // for load more.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Loads page 1 as soon as the views exist.
        requestFollowList();
    }

    @OnClick(R.id.toobar_public_title_back)
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.toobar_public_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_follow_delete:
                // position is the adapter index of the tapped row, and deleteFollow reads that
                // row's seller id.
                deleteFollow(position);
                break;
        }

    }

    /**
     * 获取关注列表
     */
    public void requestFollowList() {
        // tag(this) keys the request to this activity, which is the key OkGo uses when cancelling
        // requests by tag.
        OkGo.<LzyResponse<FollowBean>>post("https://app-server.example/api/users/Follows/collect_lists")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("page", page)
                .params("num", num)
                .execute(new DialogCallback<LzyResponse<FollowBean>>(FollowActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<FollowBean>> response) {
                // Both indicators are closed because the callback does not track whether refresh
                // or load more started the request.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                // A reply without data, as for a user who follows no one, is an empty page.
                List<FollowBean.ListBean> list = response.body().data == null ? new ArrayList<FollowBean.ListBean>() : response.body().data.getList();
                int size = list.size();
                if (page == 1) {
                    followAdapter.setNewData(list);
                } else {
                    followAdapter.addData(list);
                }
                // With num 10, a reply of 7 rows ends load more; a reply of exactly 10 rows keeps
                // it enabled, and the next pull asks for page + 1.
                if (size < num) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LzyResponse<FollowBean>> response) {
                super.onError(response);
                // A failed page is asked for again by the next load more.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                // For example, if load more raised page to 3 and the request failed, page returns
                // to 2. A failure on page 1 leaves it at 1.
                if (page > 1) page--;
            }
        });
    }

    /**
     * 取消关注
     * @param pos 列表位置
     */
    public void deleteFollow(final int pos) {
        OkGo.<LzyResponse<Object>>post("https://app-server.example/api/users/Follows/Site_follows_seller")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("seller_id", followAdapter.getData().get(pos).getSeller_id())
                .execute(new DialogCallback<LzyResponse<Object>>(FollowActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<Object>> response) {
                // Removes the position captured at the tap, and only after the server reports
                // success.
                followAdapter.remove(pos);
            }
        });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is incremented before the request, and onError rolls it back if the request fails.
        page++;
        requestFollowList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the reply replace the list and reopens load more.
        page = 1;
        requestFollowList();
    }

}
