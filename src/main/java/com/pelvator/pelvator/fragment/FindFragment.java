/*
 * Shows a paged list of content items fetched by POST and opens an item's link in WebActivity when
 * it is tapped. initView sets the title, the adapter and the refresh listeners, then loads page 1.
 * Pull-to-refresh, refresh() and load-more all go through requestContentList, which sends the
 * shared page and num fields. The reply replaces the list on page 1 and appends on later pages,
 * and a short or missing page turns load-more off until the next refresh.
 */
package com.pelvator.pelvator.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.MainActivity;
import com.pelvator.pelvator.activity.WebActivity;
import com.pelvator.pelvator.adapter.FindAdapter;
import com.pelvator.pelvator.base.BaseFragment;
import com.pelvator.pelvator.bean.ContentListBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 *发现
 */
public class FindFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener, MainActivity.Refreshable {

    @BindView(R.id.toobar_public_title_back)
    View back;
    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.find_recycler)
    RecyclerView findRecycler;
    @BindView(R.id.find_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page numbers start at 1; page 1 means replace and any higher page means append.
     */
    int page = 1;
    int num=10;
    FindAdapter findAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        super.initView();
        back.setVisibility(View.GONE);
        titleView.setText("发现");
        initRecyclerView();
        requestContentList();

    }

    //初始化RecyclerView适配器
    private void initRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        findRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        findRecycler.setNestedScrollingEnabled(false);
        findAdapter = new FindAdapter(R.layout.item_fragment_find,null);
        findAdapter.bindToRecyclerView(findRecycler);
        // The adapter shows this layout while the list has no items, such as after an empty first
        // page.
        findAdapter.setEmptyView(R.layout.item_empty_view);
        findAdapter.setContext(getActivity());
        findRecycler.setAdapter(findAdapter);
        findAdapter.setOnItemClickListener(this);
    }

    //请求发现列表数据
    private void requestContentList() {
        PostRequest<LzyResponse<ContentListBean>> postRequest = OkGo.<LzyResponse<ContentListBean>>post("https://shop.example/api/users/content/list").tag(this);
        //请求参数（token，每页条数，页码）
        postRequest.params("token", SPUtils.getString("token"));
        postRequest.params("num", num + "");
        postRequest.params("page", page + "");
        postRequest.execute(new DialogCallback<LzyResponse<ContentListBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<LzyResponse<ContentListBean>> response) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                ContentListBean data = response.body().data;
                // A page with fewer than num items is taken as the last: with num 10, a reply of 7
                // items disables load-more, and so does a missing list.
                if(data==null || data.getList()==null || data.getList().size()<num){
                    refreshLayout.setEnableLoadMore(false);
                }
                if (page == 1) {
                    findAdapter.setNewData(data==null?null:response.body().data.getList());
                } else {
                    findAdapter.addData(data==null?null:response.body().data.getList());
                }
            }

            @Override
            public void onError(Response<LzyResponse<ContentListBean>> response) {
                super.onError(response);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                // Undoes the increment from onLoadMore: if page 3 fails, page returns to 2 so the
                // next load-more asks for 3 again; page 1 is left as it is.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    //点击item
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list directly, and the item's link is passed to
        // WebActivity under the key "url".
        ContentListBean.ListBean listBean = (ContentListBean.ListBean) findAdapter.getData().get(position);
        starter().with("url",listBean.getLink()).go(WebActivity.class);
    }


    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page is raised before the request, since requestContentList reads the field rather than
        // taking an argument.
        page++;
        requestContentList();
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // Load-more is re-enabled because an earlier short page may have turned it off.
        refreshlayout.setEnableLoadMore(true);
        requestContentList();

    }

    @Override
    public void refresh() {
        // Reloads from page 1 the same way a pull-down does.
        onRefresh(refreshLayout);
    }
}
