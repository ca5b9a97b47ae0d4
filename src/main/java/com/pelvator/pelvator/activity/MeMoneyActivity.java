/*
 * Wallet screen: sets the toolbar title and menu text, then routes clicks from the back button,
 * the menu and the recharge button.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;

public class MeMoneyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.me_money_activity;
    }
    @BindView(R.id.toobar_public_title_text) TextView titleView;
    @BindView(R.id.toobar_public_title_menu) TextView saveView;
    @BindView(R.id.btnRecharge)TextView btnRecharge;

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("我的钱包");
        saveView.setText("零钱明细");
    }
    /**
     * Butter Knife wires all three ids to this method; the menu opens MoneyDetailActivity and
     * recharge opens RechargeActivity through the base class's starter.
     */
    @OnClick({R.id.toobar_public_title_back,R.id.toobar_public_title_menu,R.id.btnRecharge})
    public void onClicked(View v){
        switch (v.getId()){
            case R.id.toobar_public_title_back:
                finish();
                break;
            case R.id.btnRecharge:

                starter().go(RechargeActivity.class);

                break;
            case R.id.toobar_public_title_menu:
                starter().go(MoneyDetailActivity.class);
                break;

        }
    }
}
