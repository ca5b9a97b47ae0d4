/*
 * Drives the search entry screen. On each resume it posts the saved token to fetch hot keywords
 * and the user's past keywords into two four-column grids. A typed or tapped keyword is sent on to
 * SearchResultActivity. A server call clears the whole history, and the grid is emptied only when
 * the server answers code 1. When the result screen returns RESULT_OK, this screen passes
 * RESULT_OK up and closes, so a finished flow further down unwinds the whole search stack.
 */
package com.pelvator.pelvator.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.HistorySearchAdapter;
import com.pelvator.pelvator.adapter.HotSearchAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.HistorySearchBean;
import com.pelvator.pelvator.bean.HotSearchBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SearchActivity extends BaseActivity implements HotSearchAdapter.OnItemClickListener, HistorySearchAdapter.OnHistoryItemClickListener {

    @BindView(R.id.search_remen_recycler)
    RecyclerView remenRecycler;

    @BindView(R.id.search_cancel)
    TextView cancelView;
    @BindView(R.id.search_history_recycler)
    RecyclerView historyRecycler;
    @BindView(R.id.serach_edit)
    EditText serach_edit;

    @BindView(R.id.top_container)
    LinearLayout topContainer;
    /**
     * Request code that ties onActivityResult to the result screen that toSearch opens.
     */
    private static final int GOTO_SEARCHRESUL = 101;

    HotSearchAdapter hotSearchAdapter;
    HistorySearchAdapter historyAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(mActivity, topContainer);

        // Both grids are kept out of nested scrolling with their parent.
        remenRecycler.setNestedScrollingEnabled(false);
        remenRecycler.setLayoutManager(new GridLayoutManager(this,4));
        hotSearchAdapter = new HotSearchAdapter(this);
        hotSearchAdapter.setOnItemClickListener(this);
        remenRecycler.setAdapter(hotSearchAdapter);


        historyRecycler.setNestedScrollingEnabled(false);
        historyRecycler.setLayoutManager(new GridLayoutManager(this,4));
        historyAdapter = new HistorySearchAdapter(this);
        historyRecycler.setAdapter(historyAdapter);
        historyAdapter.setOnHistoryItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are fetched on every resume, not only at creation, so coming back from the
        // result screen shows fresh server data.
        requestHeatSearch();
        requestHistory();
    }

    @OnClick({R.id.search_cancel,R.id.search_clear_history,R.id.search_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_cancel: //取消
                finish();
                break;
            case R.id.search_search_btn: // 查询
                // 先判空
                if(TextUtils.isEmpty(serach_edit.getText())){
                    ToastUtils.show("搜索内容不能为空");
                    return;
                }
                toSearch(serach_edit.getText().toString());
                break;
            case R.id.search_clear_history: //清空
                clearHistory();
                break;
        }

}

    private void toSearch(String name){
        Intent intent = new Intent(this,SearchResultActivity.class);
        intent.putExtra("searchName",name);
        // Opened for a result so that a RESULT_OK from the result screen can close this screen
        // too.
        startActivityForResult(intent,GOTO_SEARCHRESUL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as the user backing out, leaves this screen open with its
        // lists as they were.
        if (requestCode == GOTO_SEARCHRESUL && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 热门搜索
     */
    public void requestHeatSearch() {

        // Posts the token read from SPUtils, tags the request with this activity and hands the
        // reply to a DialogCallback built on it. The returned list replaces the hot grid's
        // contents.
        OkGo.<LzyResponse<List<HotSearchBean>>>
                post("https://api.shop.example/api/users/Search/heatSearch")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .execute(new DialogCallback<LzyResponse<List<HotSearchBean>>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<HotSearchBean>>> response) {
                        hotSearchAdapter.setDatas(response.body().data);
                    }
                });
    }

    /**
     * 历史搜索
     */
    private void requestHistory() {
        // Follows the same pattern as the hot search request, but fills the history grid.
        OkGo.<LzyResponse<List<HistorySearchBean>>>
                post("https://api.shop.example/api/users/search/history_search")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .execute(new DialogCallback<LzyResponse<List<HistorySearchBean>>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<HistorySearchBean>>> response) {
                        historyAdapter.setDatas(response.body().data);
                    }
                });
    }


    /**
     * 清空
     */
    private void clearHistory() {
        // Sends id "all" so the server is asked to drop every history entry, not just one. The
        // server message is shown and the local grid cleared only when the reply's code is 1. On
        // any other code the old entries stay visible.
        OkGo.<LzyResponse<Object>>
                post("https://api.shop.example/api/users/search/delete_search")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("id", "all")
                .execute(new DialogCallback<LzyResponse<Object>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        if (response.body().code == 1){
                            ToastUtils.show((response.body().msg));
                            historyAdapter.removeAllDatas();
                        }
                    }
                });
    }

    // 热门搜索
    @Override
    public void onItemClick(int position) {
        // Fills the box with the tapped keyword and moves the cursor past its last character, for
        // example to 5 for a five-letter word. The box then still shows what was searched when the
        // user comes back.
        String keyword = hotSearchAdapter.getDatas().get(position).getName();
        serach_edit.setText(keyword);
        serach_edit.setSelection(keyword.length());
        toSearch(keyword);
    }

    // 历史搜搜
    @Override
    public void onHisItemClick(int position) {
        // Mirrors the hot keyword tap, but reads from the history adapter.
        String keyword = historyAdapter.getDatas().get(position).getName();
        serach_edit.setText(keyword);
        serach_edit.setSelection(keyword.length());
        toSearch(keyword);
    }

}
