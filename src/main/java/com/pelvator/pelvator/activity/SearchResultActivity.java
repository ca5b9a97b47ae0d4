/*
 * Shows search results for a keyword passed in the "searchName" extra, and lets the user search
 * again from its own box. Each search posts the token and keyword, then replaces the list with the
 * returned items; an empty-state view shows when there are none. Tapping an item opens
 * GoodsDetailsActivity for a result. A RESULT_OK from that screen is passed back and this screen
 * closes, which in turn closes SearchActivity.
 */
package com.pelvator.pelvator.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.SearchResultAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.SearchResultBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class SearchResultActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.search_result_recycler)
    RecyclerView searchResultRecycler;

    @BindView(R.id.search_result_edit)
    EditText searchEdit;
    @BindView(R.id.top_container)
    LinearLayout topContainer;

    /**
     * Keyword from the launching intent. It prefills the box and drives the first search.
     */
    String searchName;

    SearchResultAdapter resultAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        super.initView();

        initRecyclerView();
        ImmersionBar.setTitleBar(mActivity, topContainer);
    }

    @Override
    protected void initData() {
        super.initData();
        searchName = getIntent().getStringExtra("searchName");

    }

    @OnClick({R.id.search_result_btn, R.id.search_cancel})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.search_result_btn: //搜索
                // 先判空
                if(TextUtils.isEmpty(searchEdit.getText())){
                    ToastUtils.show("搜索内容不能为空");
                    return;
                }
                // A search from this screen refreshes the list in place. It does not change
                // searchName.
                requestSerach(searchEdit.getText().toString());
                break;
            case R.id.search_cancel: // 取消
                finish();
                break;
        }
    }


    private void initRecyclerView() {
        // Uses searchName, the field initData fills from the intent, both to prefill the box and
        // for the first request below.
        searchEdit.setText(searchName);
        resultAdapter = new SearchResultAdapter(0, null);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        // The adapter shows this inflated layout whenever its data list is empty.
        resultAdapter.setEmptyView(view);
        searchResultRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchResultRecycler.setAdapter(resultAdapter);
        resultAdapter.setContext(this);
        resultAdapter.setOnItemClickListener(this);
        requestSerach(searchName);
    }

    private void requestSerach(String keyWord) {
        OkGo.<LzyResponse<SearchResultBean>>post("https://api.shop.example/api/users/search/lists")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("name", keyWord)
                .execute(new DialogCallback<LzyResponse<SearchResultBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SearchResultBean>> response) {
                        // setNewData swaps in the whole returned list, so earlier results are not
                        // kept.
                        resultAdapter.setNewData(response.body().data.getList());
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, GoodsDetailsActivity.class);
        // Passes the tapped item's user id as sellerId, along with its shop id and item id.
        intent.putExtra("sellerId",resultAdapter.getData().get(position).getUser_id());
        intent.putExtra("shop_id",resultAdapter.getData().get(position).getShop_id());
        intent.putExtra("id",resultAdapter.getData().get(position).getId());
        // Request code 102 matches the check in onActivityResult.
        startActivityForResult(intent, 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome leaves the result list as it was.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
