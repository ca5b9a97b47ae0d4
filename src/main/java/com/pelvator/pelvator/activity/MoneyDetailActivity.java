/*
 * Change details screen: sets the toolbar title, fills the pull-refresh list with a
 * MoneyDetailAdapter and closes on the back button.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.MoneyDetailAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.widget.pullreflash.XListView;

public class MoneyDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.money_detail_activity;
    }
    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.lvMoneyDetail) XListView lvMoneyDetail;

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("零钱明细");
        lvMoneyDetail.setAdapter(new MoneyDetailAdapter(this));
    }
    /**
     * Only the back id is bound here, so the switch needs just one case.
     */
    @OnClick({R.id.toobar_public_title_back})
    public void onClicked(View v){
        switch (v.getId()){
            case R.id.toobar_public_title_back:
                finish();
                break;

        }
    }
}
