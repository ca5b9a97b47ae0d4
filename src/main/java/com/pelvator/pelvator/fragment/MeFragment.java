/*
 * Builds the profile screen inside the main activity. When the view is set up, it moves the title,
 * the message icon and the header background down by the status bar height. Each time the screen
 * resumes, it shows the stored avatar and nickname. Each tapped row opens a destination activity.
 * Views are bound in onCreateView and released in onDestroyView through the same Unbinder, so the
 * bound fields are usable only between those two calls. CollectionActivity and HongBaoActivity are
 * started from the host activity for a result; every other row goes through starter().
 */
package com.pelvator.pelvator.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.AboutWeActivity;
import com.pelvator.pelvator.activity.AddressListActivity;
import com.pelvator.pelvator.activity.AppendActivity;
import com.pelvator.pelvator.activity.CollectionActivity;
import com.pelvator.pelvator.activity.CustomerServiceActivity;
import com.pelvator.pelvator.activity.FollowActivity;
import com.pelvator.pelvator.activity.HongBaoActivity;
import com.pelvator.pelvator.activity.MainActivity;
import com.pelvator.pelvator.activity.MyCommentsActivity;
import com.pelvator.pelvator.activity.MyOrderActivity;
import com.pelvator.pelvator.activity.OpinionActivity;
import com.pelvator.pelvator.activity.OrderRefundActivity;
import com.pelvator.pelvator.activity.PersonalActivity;
import com.pelvator.pelvator.activity.SecurityActivity;
import com.pelvator.pelvator.activity.SystemMessageActivity;
import com.pelvator.pelvator.base.BaseFragment;
import com.pelvator.pelvator.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment extends BaseFragment implements MainActivity.Refreshable {

    @BindView(R.id.me_avatar_imageview)
    CircleImageView avatar;
    @BindView(R.id.me_name_tv)
    TextView meName;
    @BindView(R.id.me_title)
    TextView meTitle;
    @BindView(R.id.me_system_message)
    ImageView meSystemMessage;
    /**
     * Set in onCreateView and used once in onDestroyView; unbinding it a second time throws.
     */
    Unbinder unbinder;
    @BindView(R.id.order_container)
    CardView orderContainer;
    @BindView(R.id.top_container)
    RelativeLayout topContainer;
    @BindView(R.id.ivMyHongBao)
    ImageView ivMyHongBao;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        super.initView();
        //标题栏 沉浸
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) meTitle.getLayoutParams();
        // Each += adds to the value from the layout, so a status bar height of 24 and a top margin
        // of 10 give 34; running this again on the same params would add another 24.
        titleParams.topMargin += ImmersionBar.getStatusBarHeight(mActivity);
        meTitle.setLayoutParams(titleParams);

        //top背景
        ViewGroup.LayoutParams topParams = topContainer.getLayoutParams();
        // Growing the header by the same height keeps its background under the status bar while
        // the title and icon move down within it.
        topParams.height += ImmersionBar.getStatusBarHeight(mActivity);
        topContainer.setLayoutParams(topParams);

        //消息icon
        RelativeLayout.LayoutParams messageIconParams = (RelativeLayout.LayoutParams) meSystemMessage.getLayoutParams();
        // The message icon gets the same shift as the title, so the vertical offset between them
        // does not change.
        messageIconParams.topMargin += ImmersionBar.getStatusBarHeight(mActivity);
        meSystemMessage.setLayoutParams(messageIconParams);

    }

    /**
     * Every id here must exist in fragment_me, because the binding looks each one up as required.
     * ll_pay, ll_ship, ll_receipt, ll_done and ll_reimburse are also listed on onClick below, so a
     * tap on them runs this method first and onClick second.
     */
    @OnClick({R.id.me_opnion, R.id.me_system_message, R.id.frag_me_to_personal, R.id.llmy_order,
            R.id.ll_pay, R.id.ll_ship, R.id.ll_receipt, R.id.ll_done, R.id.llme_security,
            R.id.llme_address, R.id.llme_customer_service, R.id.llme_about_we,
            R.id.llme_follow, R.id.llme_my_comments, R.id.llme_append,
            R.id.ll_reimburse, R.id.llme_collection,R.id.llMyHongBao})
    public void onClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The order rows differ only in the "state" value passed to MyOrderActivity: "全部" for
            // this row and a specific stage label for the others. MyOrderActivity has to recognise
            // each label exactly as written here.
            case R.id.llmy_order:
                starter()
                        .with("state", "全部")
                        .go(MyOrderActivity.class);
                break;
            case R.id.ll_receipt:
                starter()
                        .with("state", "待收货")
                        .go(MyOrderActivity.class);
                break;
            case R.id.ll_done:
                starter()
                        .with("state", "待评价")
                        .go(MyOrderActivity.class);
                break;

            case R.id.ll_pay:
                starter()
                        .with("state", "待付款")
                        .go(MyOrderActivity.class);
                break;
            case R.id.ll_ship:
                starter()
                        .with("state", "待发货")
                        .go(MyOrderActivity.class);
                break;
            // The refund row opens OrderRefundActivity without a state value, unlike the other
            // order rows.
            case R.id.ll_reimburse:
                starter()
                        .go(OrderRefundActivity.class);
                break;
            case R.id.me_opnion:
                starter()
                        .go(OpinionActivity.class);
                break;
            case R.id.me_system_message:
                starter()
                        .go(SystemMessageActivity.class);
                break;
            case R.id.frag_me_to_personal:
                starter()
                        .go(PersonalActivity.class);
                break;

            case R.id.llme_follow:
                starter()
                        .go(FollowActivity.class);
                break;
            case R.id.llme_my_comments:
                starter()
                        .go(MyCommentsActivity.class);
                break;
            case R.id.llme_append:
                starter()
                        .go(AppendActivity.class);
                break;
            case R.id.llme_address:
                starter()
                        .go(AddressListActivity.class);
                break;
            case R.id.llme_collection:

                // Started from the host activity, so the result for GOTO_COLLECTION arrives in
                // the activity's onActivityResult, not this fragment's.
                intent = new Intent(getActivity(), CollectionActivity.class);
                getActivity().startActivityForResult(intent, MainActivity.GOTO_COLLECTION);

                break;
            case R.id.llme_security:
                starter()
                        .go(SecurityActivity.class);
                break;
            case R.id.llme_customer_service:
                starter()
                        .go(CustomerServiceActivity.class);
                break;
            case R.id.llme_about_we:
                starter()
                        .go(AboutWeActivity.class);
                break;
            case R.id.llMyHongBao:
                System.out.println("ivMyHongBao");
                // As with the collection row, the result for GOTO_HONGBAOACTIVITY goes to the host
                // activity.
                intent = new Intent(getActivity(), HongBaoActivity.class);
                getActivity().startActivityForResult(intent, MainActivity.GOTO_HONGBAOACTIVITY);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding to the view returned by the base class fills the @BindView fields and installs
        // the click handlers. A missing listed id makes this call throw.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls the bound fields, so nothing may touch them until
        // a new view is created.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Avatar and name are read on every resume rather than once, so a value stored while
        // another screen was on top appears on return. The stored avatarUrl is appended to a fixed
        // prefix before loading.
        Glide.with(getActivity())
                .load("http://media.example/" + SPUtils.getString("avatarUrl"))
                .into(avatar);
        meName.setText(SPUtils.getString("nickName"));

    }

    @Override
    public void refresh() {

    }

    @OnClick({R.id.ll_pay, R.id.ll_ship, R.id.ll_receipt, R.id.ll_done, R.id.ll_reimburse})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

}
