/*
 * Compound view showing one titled tab with a check indicator. It inflates its layout into itself,
 * binds the child views, then applies the topTitle, topChecked and topIndex XML attributes. A
 * platform click anywhere on the view is passed to the item's own listener as the stored index, so
 * a parent can tell tabs apart without knowing which view fired.
 */
package com.pelvator.pelvator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvator.pelvator.R;

public class MyOrderTopItemView extends ConstraintLayout {
    private int mIndex;
    private String mTitle;
    private boolean mChecked;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_check)
    View tvCheck;
    private OnClickListener mOnClickListener;

    public MyOrderTopItemView(Context context , AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before binding, and binding before the setters below, because
        // setTitle and setChecked write to tvTitle and tvCheck.
        LayoutInflater.from(context).inflate(R.layout.item_view_my_order_top ,this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.MyOrderTopItemView);
        setTitle(typedArray.getString(R.styleable.MyOrderTopItemView_topTitle));
        setChecked(typedArray.getBoolean(R.styleable.MyOrderTopItemView_topChecked,false));
        // When topIndex is absent from the XML, the index is -1.
        setIndex(typedArray.getInteger(R.styleable.MyOrderTopItemView_topIndex,-1));
        typedArray.recycle();
        // Passing an anonymous View.OnClickListener selects the platform overload here, not this
        // class's setter that takes the nested listener type.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClick(getindex());
            }
        });
    }

    public void setTitle(String title) {
        this.mTitle = title;
        tvTitle.setText(mTitle);
    }

    public void setChecked(boolean checked) {
        this.mChecked = checked;
        // INVISIBLE rather than GONE keeps the indicator's space, so checking a tab does not shift
        // the layout.
        tvCheck.setVisibility(mChecked?VISIBLE:INVISIBLE);
    }

    public int getindex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(int index);
    }
}
