/*
 * Row of five order tabs that marks one tab as selected. It inflates the five item views, checks
 * the one named by topSelected, then gives every item one shared listener whose index is passed
 * back into setChecked. setChecked unchecks the previous tab, checks the new one and notifies the
 * outside listener.
 */
package com.pelvator.pelvator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvator.pelvator.R;

public class MyOrderTopView extends ConstraintLayout {
    @BindView(R.id.item_all)
    MyOrderTopItemView itemAll;
    @BindView(R.id.item_pay)
    MyOrderTopItemView itemPay;
    @BindView(R.id.item_ship)
    MyOrderTopItemView itemShip;
    @BindView(R.id.item_receipt)
    MyOrderTopItemView itemReceipt;
    @BindView(R.id.item_comment)
    MyOrderTopItemView itemComment;

    /**
     * Index of the checked tab: 1 to 4 select pay, ship, receipt and comment, and 0 or any other
     * value falls to itemAll.
     */
    private int mChecked = 0;
    private OnItemCheckListener mOnItemCheckListener;

    public MyOrderTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_my_order_top, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyOrderTopView);
        // The listener is still null at this point, so the initial selection fires no callback.
        setChecked(typedArray.getInteger(R.styleable.MyOrderTopView_topSelected, 0));
        typedArray.recycle();
        setItemOnclickListener(itemAll, itemPay, itemShip, itemReceipt, itemComment);
    }

    public void setChecked(int checked) {
        // Clears the tab for the old value first; with the starting value 0, this unchecks
        // itemAll.
        switch (mChecked) {
            case 1:
                itemPay.setChecked(false);
                break;
            case 2:
                itemShip.setChecked(false);
                break;
            case 3:
                itemReceipt.setChecked(false);
                break;
            case 4:
                itemComment.setChecked(false);
                break;
            case 0:
            default:
                itemAll.setChecked(false);
                break;
        }

        // The raw value is stored even when out of range: setChecked(7) checks itemAll but keeps 7
        // in mChecked and reports 7.
        this.mChecked = checked;
        switch (mChecked) {
            case 1:
                itemPay.setChecked(true);
                break;
            case 2:
                itemShip.setChecked(true);
                break;
            case 3:
                itemReceipt.setChecked(true);
                break;
            case 4:
                itemComment.setChecked(true);
                break;
            case 0:
            default:
                itemAll.setChecked(true);
                break;
        }

        // Example: from 2, setChecked(3) unchecks itemShip, checks itemReceipt and reports 3. The
        // report also fires when the value is unchanged.
        if (mOnItemCheckListener != null) {
            mOnItemCheckListener.onItemCheck(mChecked);
        }
    }

    private void setItemOnclickListener(MyOrderTopItemView... itemViews) {
        MyOrderTopItemView.OnClickListener listener = new MyOrderTopItemView.OnClickListener() {
            @Override
            public void onClick(int index) {
                setChecked(index);
            }
        };

        for (MyOrderTopItemView itemView : itemViews) {
            itemView.setOnClickListener(listener);
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.mOnItemCheckListener = onItemCheckListener;
    }

    public interface OnItemCheckListener {
        void onItemCheck(int index);
    }
}
