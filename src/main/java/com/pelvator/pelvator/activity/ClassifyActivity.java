/*
 * Shows a two-pane category browser: a vertical list of subcategories on the left and a paged
 * two-column goods grid on the right. The left list is fetched with the incoming category_id; when
 * it returns, the first entry is selected and its goods are requested. Selecting another entry,
 * pulling to refresh or loading more all go through requestGoodsList, which uses the shared page
 * counter to decide whether to replace or append grid rows. Tapping a goods item opens its details
 * screen, and a successful result from that screen closes this one with RESULT_OK.
 */
package com.pelvator.pelvator.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.ClassifyLeftAdapter;
import com.pelvator.pelvator.adapter.ClassifyRightAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.CategoryLeftBean;
import com.pelvator.pelvator.bean.ClassifyGoodsBean;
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
 * The activity is its own listener for left-row taps, grid item taps, and the refresh and
 * load-more gestures.
 */
public class ClassifyActivity extends BaseActivity implements ClassifyLeftAdapter.OnLeftRecyclerItemClick, BaseQuickAdapter.OnItemClickListener,   OnRefreshLoadMoreListener {

    @BindView(R.id.classsfy_left_recycler)
    RecyclerView leftRecycler;
    @BindView(R.id.classsfy_right_recycler)
    RecyclerView rightRecycler;
    @BindView(R.id.toobar_public_title_text)
    TextView title;
    /**
     * leftAdapter holds the categories and their selection flags, and rightAdapter holds the goods
     * of the selected category.
     */
    ClassifyLeftAdapter leftAdapter;
    ClassifyRightAdapter rightAdapter;
    /**
     * This is the parent category from the intent; it is sent only for the left list, while goods
     * are requested by the id of the selected left entry.
     */
    private String category_id;
    //当前左边列表选中的位置
    int currentSelectPos;
    //右边sm列表
    @BindView(R.id.classsfy_right_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * A 1-based page number that is reset to 1 on a category switch or a refresh and incremented
     * by onLoadMore; page 1 replaces the grid, and any later page appends to it.
     */
    int page = 1;
    /**
     * The page size; a response with fewer than num items is treated as the last page.
     */
    int num = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classsfy;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void initData() {
        // category_id is sent by initView's left-list request, so initView expects it to be set
        // already; a missing extra leaves it null.
        super.initData();
        //获取分类id
        category_id = getIntent().getStringExtra("category_id");
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("分类");
        // Adapters must exist before requestLeftDatas, because its callback writes into both of
        // them.
        initRecyclerView();
        //请求左边列表数据
        requestLeftDatas(category_id);
        //刷新加载更多
        refreshLayout.setOnLoadMoreListener(this);//上拉加载
        //刷新
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void initRecyclerView() {
        leftRecycler.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new ClassifyLeftAdapter(this);
        leftRecycler.setAdapter(leftAdapter);
        leftAdapter.setOnLeftRecyclerItemClick(this);

        // The adapter starts with no data, so the empty view shows until the first page arrives or
        // when a category has no goods.
        rightRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        rightAdapter = new ClassifyRightAdapter(R.layout.item_classify_right, null);
        rightAdapter.setContext(this);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view,null);
        rightAdapter.setEmptyView(emptyView);
        rightAdapter.setOnItemClickListener(this);
        rightRecycler.setAdapter(rightAdapter);
    }

    @OnClick({R.id.toobar_public_title_back})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.toobar_public_title_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Marks only the tapped row as selected (tapping row 2 of 5 gives false, false, true, false,
     * false), then restarts paging at page 1 for that row's id. The position is stored so that
     * later refresh and load-more calls query the same category.
     */
    @Override
    public void onLeftItemClick(int currentSelectPos) {
        //修改分类选中状态
        List<CategoryLeftBean> categoryLeftDatas = leftAdapter.getDatas();
        for (int i = 0; i < categoryLeftDatas.size(); i++) {
            boolean isSelect = i == currentSelectPos;
            categoryLeftDatas.get(i).setSelect(isSelect);
        }
        leftAdapter.notifyDataSetChanged();
        //切换分类后从第一页开始
        page = 1;
        // The previous category may have turned load-more off after its last short page, so it is
        // turned back on here.
        refreshLayout.setEnableLoadMore(true);
        //请求右边列表数据
        requestGoodsList(categoryLeftDatas.get(currentSelectPos).getId());
        this.currentSelectPos = currentSelectPos;
    }

    /**
     * 根据分类请求商品列表
     */
    public void requestGoodsList(String category_id) {
        // The page and num fields are read when the request is built, so callers set page first.
        // Both branches finish the refresh and load-more animations, so whichever gesture started
        // the call is stopped.
        OkGo.<LzyResponse<ClassifyGoodsBean>>post("https://shop-api.example/api/users/Categorys/Goods_lists")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("category_id", category_id)
                .params("page", page)
                .params("num", num)
                .execute(new DialogCallback<LzyResponse<ClassifyGoodsBean>>(ClassifyActivity.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<ClassifyGoodsBean>> response) {
                     int size = response.body().data.getList().size();
                        if (page ==1){
                            rightAdapter.setNewData(response.body().data.getList());
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }else{
                            rightAdapter.addData(response.body().data.getList());
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        // With num 10, a page of 10 items keeps load-more on, while a following
                        // page of 4 turns it off until the next refresh or category switch.
                        if (size < num) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                });
    }

    /**
     * When the list arrives, it replaces the left data. A non-empty list selects index 0, resets
     * currentSelectPos and loads that category's goods; an empty list disables both gestures so
     * that neither handler indexes into an empty list.
     */
    public void requestLeftDatas(String category_id) {
        OkGo.<LzyResponse<List<CategoryLeftBean>>>post("https://shop-api.example/api/users/Categorys/CategoryList")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("category_id", category_id)
                .execute(new DialogCallback<LzyResponse<List<CategoryLeftBean>>>(ClassifyActivity.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<CategoryLeftBean>>> response) {
                        leftAdapter.setDatas(response.body().data);
                        if (leftAdapter.getDatas().size() > 0) {
                            leftAdapter.setSelect(0);
                            currentSelectPos = 0;
                            refreshLayout.setEnableRefresh(true);
                            refreshLayout.setEnableLoadMore(true);
                            requestGoodsList(leftAdapter.getDatas().get(0).getId());
                        }else {
                            refreshLayout.setEnableRefresh(false);
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                });
    }

    /**
     * The details screen receives the seller, shop and goods ids under the keys sellerId, shop_id
     * and id; request code 102 is matched in onActivityResult.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      String sellerId = rightAdapter.getData().get(position).getUser_id();
        String shopId = rightAdapter.getData().get(position).getShop_id();
        String goodsId = rightAdapter.getData().get(position).getId();//主id
        Intent intent = new Intent(ClassifyActivity.this, GoodsDetailsActivity.class);
        intent.putExtra("sellerId",sellerId);
        intent.putExtra("shop_id",shopId);
        intent.putExtra("id",goodsId);
            startActivityForResult(intent,102);
        }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the response is appended as the next page of
        // the current category.
        page++;
        requestGoodsList(leftAdapter.getDatas().get(currentSelectPos).getId());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response replace the grid, and load-more is re-enabled in
        // case the last page had disabled it.
        page = 1;
        requestGoodsList(leftAdapter.getDatas().get(currentSelectPos).getId());
        refreshLayout.setEnableLoadMore(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the details screen reports success, RESULT_OK is passed on to this screen's caller
        // and this screen closes.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
