/*
 * Shows a bottom-anchored purchase sheet where the user picks one of three goods types and a
 * quantity. The total is recomputed as quantity times the unit price held in price. onCreate lays
 * out the window, binds the views and wires the radio buttons. onClicked handles the close,
 * quantity and submit clicks. onCheckedChanged restyles the three options and records the chosen
 * type.
 */
package com.pelvator.pelvator.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvator.pelvator.R;

import java.text.DecimalFormat;

public class PayDialog extends AlertDialog implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.pay_dialog_goods_img)
    ImageView goodsImage;
    @BindView(R.id.pay_dialog_goods_type_group)
    RadioGroup radioGroup;
    @BindView(R.id.pay_dialog_goods_type_A)
    RadioButton radioButtonA;
    @BindView(R.id.pay_dialog_goods_type_B)
    RadioButton radioButtonB;
    @BindView(R.id.pay_dialog_goods_type_C)
    RadioButton radioButtonC;
    @BindView(R.id.pay_dialog_goods_text)
    TextView goodsName;
    @BindView(R.id.pay_dialog_price)
    TextView priceView;
    @BindView(R.id.pay_dialog_num)
    TextView numView;
    @BindView(R.id.pay_dialog_reduce)
    TextView reduceView;
    @BindView(R.id.pay_dialog_add)
    TextView addView;
    @BindView(R.id.pay_dialog_total_price)
    TextView totalPriceView;
    @BindView(R.id.pay_dialog_submit)
    Button submitBtn;
    /**
     * Chosen quantity. It starts at 1, and the reduce click never takes it below 1.
     */
    private int num = 1;
    /**
     * Selected goods type: 1, 2 or 3 for buttons A, B or C.
     */
    private int type = 1;
    /**
     * Unit price that is multiplied by num for the total.
     */
    private double price = 8.9;
    /**
     * Kept for the Glide image load in onCreate.
     */
    private Context context;
    public static String testImgUrl="http://img2.imgtn.bdimg.com/it/u=4160002582,3836636792&fm=26&gp=0.jpg";

    public PayDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_dialog);
        // The back key and outside touches cannot dismiss the dialog, so closing goes through the
        // close view's click.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width with wrap-content height turns the window into a sheet along the screen
        // bottom.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Binding must follow setContentView so the views exist. The listener calls below need the
        // bound fields, which would otherwise be null.
        ButterKnife.bind(this);
        radioButtonA.setOnCheckedChangeListener(this);
        radioButtonB.setOnCheckedChangeListener(this);
        radioButtonC.setOnCheckedChangeListener(this);
        Glide.with(context).load(testImgUrl).into(goodsImage);
    }

    @OnClick({R.id.pay_dialog_close, R.id.pay_dialog_submit, R.id.pay_dialog_reduce, R.id.pay_dialog_add})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_dialog_close:
                dismiss();
                break;
            case R.id.pay_dialog_submit:
                break;
            case R.id.pay_dialog_reduce:
                // At 1 the click is ignored, which keeps the quantity at least 1.
                if (num == 1)
                    return;
                num--;
                numView.setText(num + "");
                // The reduce view gets one background at quantity 1 and another above it, marking
                // when it can no longer lower the count.
                reduceView.setBackgroundColor(Color.parseColor(num == 1 ? "#F5F5F5" : "#FDF0C1"));
                // With "#.00", 8.9 * 3 = 26.700000000000003 prints as 26.70, and 8.9 * 2 prints as
                // 17.80.
                DecimalFormat reduceDf = new DecimalFormat("#.00");
                totalPriceView.setText("￥" + reduceDf.format(price * num));
                break;
            case R.id.pay_dialog_add:
                num++;
                numView.setText(num + "");
                DecimalFormat addDf = new DecimalFormat("#.00");
                totalPriceView.setText("￥" + addDf.format(price * num));
                // After an increase from at least 1, num is 2 or more, so this picks the above-1
                // background.
                reduceView.setBackgroundColor(Color.parseColor(num == 1 ? "#F5F5F5" : "#FDF0C1"));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the previous button also fires this listener, with isChecked false. Ignoring
        // that call leaves the restyle to the newly checked button.
        if (isChecked) {
            // Each branch highlights the checked button's text and background, greys out the other
            // two, and sets type to 1, 2 or 3.
            if (buttonView == radioButtonA) {
                radioButtonA.setTextColor(Color.parseColor("#FFFFFF"));
                radioButtonB.setTextColor(Color.parseColor("#AFAFAF"));
                radioButtonC.setTextColor(Color.parseColor("#AFAFAF"));
                radioButtonA.setBackgroundColor(Color.parseColor("#FFDB25"));
                radioButtonB.setBackgroundColor(Color.parseColor("#EDEDEC"));
                radioButtonC.setBackgroundColor(Color.parseColor("#EDEDEC"));
                type = 1;
            } else if (buttonView == radioButtonB) {
                radioButtonA.setTextColor(Color.parseColor("#AFAFAF"));
                radioButtonB.setTextColor(Color.parseColor("#FFFFFF"));
                radioButtonC.setTextColor(Color.parseColor("#AFAFAF"));
                radioButtonA.setBackgroundColor(Color.parseColor("#EDEDEC"));
                radioButtonB.setBackgroundColor(Color.parseColor("#FFDB25"));
                radioButtonC.setBackgroundColor(Color.parseColor("#EDEDEC"));
                type = 2;
            } else if (buttonView == radioButtonC) {
                radioButtonA.setTextColor(Color.parseColor("#AFAFAF"));
                radioButtonB.setTextColor(Color.parseColor("#AFAFAF"));
                radioButtonC.setTextColor(Color.parseColor("#FFFFFF"));
                radioButtonA.setBackgroundColor(Color.parseColor("#EDEDEC"));
                radioButtonB.setBackgroundColor(Color.parseColor("#EDEDEC"));
                radioButtonC.setBackgroundColor(Color.parseColor("#FFDB25"));
                type = 3;
            }
        }
    }
}
