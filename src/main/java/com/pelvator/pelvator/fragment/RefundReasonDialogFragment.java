/*
 * Shows a bottom sheet listing six fixed refund reasons, passes the tapped reason to a listener
 * set by the caller, and then closes. The list is bound in onCreateView, filled in onViewCreated
 * and released in onDestroyView.
 */
package com.pelvator.pelvator.fragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.RefundReasonAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;

    /**
     * Set through setOnReasonSelectListener and held only in this field, so the caller must set it
     * on the same instance that is shown.
     */
    private OnReasonSelectListener mOnReasonSelectListener;

    private RefundReasonAdapter mRefundReasonAdapter;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_refund_reason, container, false);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<String> refundReasons = new ArrayList<>();
        refundReasons.add("缺少货品");
        refundReasons.add("发错货");
        refundReasons.add("质量问题");
        refundReasons.add("商品与页面描述不符");
        refundReasons.add("商品损坏");
        refundReasons.add("其他");
        mRefundReasonAdapter = new RefundReasonAdapter(refundReasons);
        // rvReason must already be bound by onCreateView when the adapter attaches to it here.
        mRefundReasonAdapter.bindToRecyclerView(rvReason);

        // position indexes the adapter's data, so tapping the second row passes the second string
        // of refundReasons to the listener.
        mRefundReasonAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // With no listener set, a tap does nothing and the sheet stays open; dismiss runs only
            // after the listener has been told.
            if (mOnReasonSelectListener != null) {
                mOnReasonSelectListener.onReasonSelect(mRefundReasonAdapter.getData().get(position));
                dismiss();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public interface OnReasonSelectListener {
        void onReasonSelect(String reason);
    }

    public void setOnReasonSelectListener(OnReasonSelectListener onReasonSelectListener) {
        mOnReasonSelectListener = onReasonSelectListener;
    }
}
