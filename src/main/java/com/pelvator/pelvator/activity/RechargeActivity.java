/*
 * Supplies the recharge layout, sets the toolbar title in initView, and closes the activity when
 * the toolbar back button is clicked; views and clicks are wired through ButterKnife annotations.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.toobar_public_title_text)
    TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.recharge_activity;//充值界面
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("零钱充值");
    }

    @OnClick({R.id.toobar_public_title_back
    })
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.toobar_public_title_back:
                finish();
                break;

        }
    }
}
