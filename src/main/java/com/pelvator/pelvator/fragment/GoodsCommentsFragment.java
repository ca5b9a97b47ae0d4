/*
 * Shows a seller's comments as a paged list inside a GoodsDetailsActivity, loading more on scroll
 * and starting over on pull-down. initData reads the goods argument and sends one request.
 * initView builds the adapter, takes sellerid from the host activity and loads the first page.
 * requestData sends the shared page and num fields, replaces the list for page 1 and appends
 * otherwise, and turns load-more off after a short page.
 */
package com.pelvator.pelvator.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.GoodsDetailsActivity;
import com.pelvator.pelvator.adapter.GoodsCommentAdapter;
import com.pelvator.pelvator.base.BaseFragment;
import com.pelvator.pelvator.bean.GoodsCommentsBean;
import com.pelvator.pelvator.bean.GoodsDetailBean;
import com.pelvator.pelvator.bean.SellerCommentsBean;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GoodsCommentsFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.goods_comment_recycler)
    RecyclerView commentRecycler;
    @BindView(R.id.goods_comment_refresh)
    SmartRefreshLayout refreshLayout;

    GoodsCommentAdapter commentAdapter;

    private GoodsDetailBean mGoods;

    /**
     * page starts at 1, is raised by onLoadMore, is lowered again by a failed load-more and is
     * reset by onRefresh.
     */
    int page = 1;
    int num = 10;
    String sellerid;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_comment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The arguments must hold a serializable GoodsDetailBean under "goods"; requireNonNull
        // throws when the fragment has no arguments at all.
        mGoods = (GoodsDetailBean) Objects.requireNonNull(getArguments()).getSerializable("goods");

        PostRequest<LzyResponse<GoodsCommentsBean>> goodCommentRequest = OkGo.<LzyResponse<GoodsCommentsBean>>post("https://shop.example/api/users/Shop/Shop_goods_evaluate_list")
                .params("token", SPUtils.getString("token"))
                .params("seller_id", mGoods.getUser_id())
                .params("goods_id", mGoods.getId())
                .params("num", 10)
                .params("page", 1);

        goodCommentRequest.execute(new JsonCallback<LzyResponse<GoodsCommentsBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<GoodsCommentsBean>> response) {
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        commentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentRecycler.setNestedScrollingEnabled(true);
        commentAdapter = new GoodsCommentAdapter(R.layout.item_comments, null);
        commentAdapter.setContext(getActivity());
        // Inflating with no parent drops the layout's root layout params; the adapter shows this
        // view only while it has no items.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_view, null);
        commentAdapter.setEmptyView(view);
        commentRecycler.setAdapter(commentAdapter);

        // The cast needs the host to be a GoodsDetailsActivity, and the value is read once here,
        // so a later change to sellerid in the activity is not sent.
        sellerid = ((GoodsDetailsActivity) getActivity()).sellerid;

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        requestData();
    }

    public void requestData() {
        PostRequest<LzyResponse<SellerCommentsBean>> responseListRequest = OkGo.<LzyResponse<SellerCommentsBean>>post("https://shop.example/api/users/Shop/Shop_goods_evaluate_list").tag(this);
        responseListRequest.params("token", SPUtils.getString("token"));
        responseListRequest.params("seller_id", sellerid);
        responseListRequest.params("page", page);
        responseListRequest.params("num", num);
        responseListRequest.execute(new JsonCallback<LzyResponse<SellerCommentsBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SellerCommentsBean>> response) {
                // Stops when refreshLayout is null, so a reply with no bound view updates nothing.
                if (refreshLayout == null) return;
                SellerCommentsBean data = response.body().data;
                // A reply without data, as for a seller with no comments, is an empty page.
                List<SellerCommentsBean.ListBean> list = data == null ? new ArrayList<SellerCommentsBean.ListBean>() : data.getList();
                refreshLayout.finishLoadMore(true);
                refreshLayout.finishRefresh(true);
                if (page == 1) {
                    commentAdapter.setNewData(list);
                } else {
                    commentAdapter.addData(list);
                }
                // With num 10, a page of 4 items, or an empty list from missing data, disables
                // load-more until the next refresh.
                if (list.size() < num) {
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(Response<LzyResponse<SellerCommentsBean>> response) {
                super.onError(response);
                if (refreshLayout == null) return;
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // A failed load-more gives its page back: if page 3 fails, page returns to 2 so
                // the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Raised before requestData, since that method reads the field instead of taking an
        // argument.
        page++;
        requestData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        requestData();
        // The request is only sent by requestData, and its reply is handled after this method
        // returns, so a short first page can still turn load-more off again.
        refreshlayout.setEnableLoadMore(true);
    }

}
