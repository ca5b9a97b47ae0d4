/*
 * Shows a bottom sheet where the user picks one of up to three specs of a product and a quantity,
 * then either adds the product to the cart over HTTP or opens the order screen. The product and
 * the action type arrive as fragment arguments, which onCreate reads. onViewCreated fills the
 * views, hides specs without a positive price and preselects the first priced one. changeNorm,
 * updateQuantity and updateTotal keep the chosen spec index, its unit price and the quantity in
 * step with the price and total labels. The sure button then hands those fields to addToShopCar or
 * buy, according to the type.
 */
package com.pelvator.pelvator.fragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.OrderDetailActivity;
import com.pelvator.pelvator.bean.AddToShopCarBean;
import com.pelvator.pelvator.bean.GoodsDetailBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.jbvincey.nestedradiobutton.NestedConstraintRadioGroup;
import com.jbvincey.nestedradiobutton.NestedRadioButton;
import com.jbvincey.nestedradiobutton.NestedRadioGroupManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.Objects;

public class SpecSelectorFragment extends BottomSheetDialogFragment {


    public static final String KEY_GOODS = "goods";
    public static final String KEY_TYPE = "type";
    public static final String TYPE_SHOP_CAR = "shopCar";
    public static final String KEY_ON_SURE_CLICK_LISTENER = "onSureClickListener";
    public static final String TYPE_BUY = "buy";
    String TAG = "dev";

    /**
     * Deserialized from the arguments in onCreate. Later methods read prices, names and ids from
     * it, so it must be set before the view is built.
     */
    private GoodsDetailBean mGoods;
    /**
     * Expected to be TYPE_SHOP_CAR or TYPE_BUY, which decides what the sure button does; any other
     * value makes that button do nothing.
     */
    private String mType;
    /**
     * The selected spec as "1", "2" or "3", sent as the norms parameter and passed to the order
     * screen. It stays null if no spec has a positive price.
     */
    private String mNorms;
    /**
     * Unit price of the selected spec, parsed from the matching price string in changeNorm; it
     * stays 0 until a spec is chosen.
     */
    private double mPrice;
    /**
     * Starts at 1 and only the plus and minus buttons change it. The minus button is disabled on
     * reaching 1, so the UI cannot push it lower.
     */
    private int mQuantity = 1;
    /**
     * Quantity times unit price, recomputed by updateTotal whenever the price or quantity changes;
     * it is only displayed.
     */
    private double mTotal;


    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_minus)
    Button btnMinus;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rg_spec)
    NestedConstraintRadioGroup rgSpec;
    @BindView(R.id.rb_a)
    NestedRadioButton rbA;
    @BindView(R.id.rb_b)
    NestedRadioButton rbB;
    @BindView(R.id.rb_c)
    NestedRadioButton rbC;
    @BindView(R.id.btn_a)
    Button btnA;
    @BindView(R.id.btn_b)
    Button btnB;
    @BindView(R.id.btn_c)
    Button btnC;
    Unbinder unbinder;

    private boolean firstChangeNorms = true;

    public SpecSelectorFragment() {
    }

    /**
     * Packs the product and type into the arguments so that onCreate can read them back and they
     * survive recreation of the fragment. Creating the fragment without these arguments makes
     * onCreate throw.
     */
    public static SpecSelectorFragment getInstance(GoodsDetailBean goods, String type) {

        SpecSelectorFragment fragment = new SpecSelectorFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GOODS, goods);
        bundle.putString(KEY_TYPE, type);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // requireNonNull fails at once with a NullPointerException when the fragment has no
        // arguments, rather than failing later on a null bundle.
        mGoods = (GoodsDetailBean) Objects.requireNonNull(bundle).getSerializable(KEY_GOODS);
        mType = bundle.getString(KEY_TYPE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound the fields, so the views used here and in changeNorm
        // are already set.
        Glide.with(this).load(mGoods.getMainimage()).into(imgPic);
        tvName.setText(mGoods.getName());

        // Set to 1 once a spec is preselected, so later priced specs become visible without taking
        // the selection. Example: price1 "0", price2 "15" and price3 "20" hide A, preselect B at
        // 15 and only show C.
        int selectState = 0;
        if (hasPrice(mGoods.getPrice1())) {
            // When the spec name is empty, the button falls back to a letter label.
            if (!TextUtils.isEmpty(mGoods.getNorms1().toString())) {
                btnA.setText(mGoods.getNorms1().toString());
            } else {
                btnA.setText("A");
            }

            btnA.setVisibility(View.VISIBLE);
            btnA.setEnabled(true);
            selectBtn(1);
            changeNorm("1");
            selectState = 1;
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            btnA.setVisibility(View.INVISIBLE);
            btnA.setEnabled(false);
        }

        if (hasPrice(mGoods.getPrice2())) {
            if (!TextUtils.isEmpty(mGoods.getNorms2().toString())) {
                btnB.setText(mGoods.getNorms2().toString());
            } else {
                btnB.setText("B");
            }
            btnB.setVisibility(View.VISIBLE);
            btnB.setEnabled(true);

            if (selectState == 0) {
                selectBtn(2);
                changeNorm("2");
                selectState = 1;
            }
        } else {
            btnB.setVisibility(View.INVISIBLE);
            btnB.setEnabled(false);
        }

        if (hasPrice(mGoods.getPrice3())) {
            if (!TextUtils.isEmpty(mGoods.getNorms3().toString())) {
                btnC.setText(mGoods.getNorms3().toString());
            } else {
                btnC.setText("C");
            }
            btnC.setVisibility(View.VISIBLE);
            btnC.setEnabled(true);

            if (selectState == 0) {
                selectBtn(3);
                changeNorm("3");
            }
        } else {
            btnC.setVisibility(View.INVISIBLE);
            btnC.setEnabled(false);
        }

        // The radio buttons drive the same changeNorm as the spec buttons, but they do not change
        // the button backgrounds.
        rgSpec.setOnCheckedChangeListener(new NestedRadioGroupManager.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestedRadioGroupManager group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_a:
                        // The first check of rb_a is ignored
                        if (firstChangeNorms) {
                            firstChangeNorms = false;
                        } else {
                            changeNorm("1");
                        }
                        break;
                    case R.id.rb_b:
                        changeNorm("2");
                        break;
                    case R.id.rb_c:
                        changeNorm("3");
                        break;
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Only paints backgrounds: the chosen position gets the yellow drawable and the other two get
     * gray, and a value outside 1 to 3 changes nothing. Callers pair it with changeNorm, which
     * updates the state.
     */
    private void selectBtn(int pos) {
        if (pos == 1) {
            btnA.setBackgroundResource(R.drawable.shape_yellow_button_bg);
            btnB.setBackgroundResource(R.drawable.shape_gray_button_bg);
            btnC.setBackgroundResource(R.drawable.shape_gray_button_bg);
        } else if (pos == 2) {
            btnA.setBackgroundResource(R.drawable.shape_gray_button_bg);
            btnB.setBackgroundResource(R.drawable.shape_yellow_button_bg);
            btnC.setBackgroundResource(R.drawable.shape_gray_button_bg);
        } else if (pos == 3) {
            btnA.setBackgroundResource(R.drawable.shape_gray_button_bg);
            btnB.setBackgroundResource(R.drawable.shape_gray_button_bg);
            btnC.setBackgroundResource(R.drawable.shape_yellow_button_bg);
        }
    }

    /**
     * True only for a non-empty string that parses to a number above 0, so both "0" and "" hide
     * the spec. A non-numeric string makes Double.parseDouble throw NumberFormatException.
     */
    private boolean hasPrice(String price) {
        boolean result = false;
        if (!TextUtils.isEmpty(price) && Double.parseDouble(price) > 0) {
            result = true;
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spec_selector, container, false);
        // The unbinder is kept so that onDestroyView can release the bindings; until this line
        // runs, every @BindView field is null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes their click listeners; calling it a second time
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_sure, R.id.btn_a, R.id.btn_c, R.id.btn_plus, R.id.btn_minus, R.id.btn_b, R.id.img_close})
    public void onClick(View view) {
        // All seven views listed in @OnClick arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_plus:
                mQuantity++;
                updateQuantity();
                // Re-enables minus when the quantity leaves 1; for example, going from 1 to 2
                // enables it.
                if (mQuantity == 2) {
                    btnMinus.setEnabled(true);
                }
                break;
            case R.id.btn_minus:
                mQuantity--;
                updateQuantity();
                // Disables minus on reaching 1, so the quantity stays at least 1 while only the
                // buttons change it.
                if (mQuantity == 1) {
                    btnMinus.setEnabled(false);
                }
                break;

            case R.id.btn_sure:
                // Dispatches on the type from the arguments. A type matching neither constant
                // leaves the sheet open and does nothing.
                switch (mType) {
                    case TYPE_SHOP_CAR:
                        addToShopCar();
                        break;
                    case TYPE_BUY:
                        buy();
                        break;
                }
                break;

            // Each spec button updates both the highlight and the selected price.
            case R.id.btn_a:
                selectBtn(1);
                changeNorm("1");
                break;
            case R.id.btn_b:
                selectBtn(2);
                changeNorm("2");
                break;
            case R.id.btn_c:
                selectBtn(3);
                changeNorm("3");
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    private void buy() {
        // Hands the current quantity, spec and unit price, with a fixed status label, to the order
        // screen, then closes the sheet.
        OrderDetailActivity.start(getContext(), "待确认", mGoods, mQuantity, mNorms, mPrice);
        dismiss();
    }

    /**
     * Stores the selected spec and its unit price, then refreshes the price and total labels. An
     * argument other than "1" to "3" keeps the previous price.
     */
    private void changeNorm(String normsSelect) {
        mNorms = normsSelect;
        switch (mNorms) {
            case "1":
                mPrice = Double.parseDouble(mGoods.getPrice1());
                break;
            case "2":
                mPrice = Double.parseDouble(mGoods.getPrice2());
                break;
            case "3":
                mPrice = Double.parseDouble(mGoods.getPrice3());
                break;
        }

        // %s prints the double as Double.toString does, so 15.0 shows as ¥15.0.
        tvPrice.setText(String.format("¥%s", mPrice));
        updateTotal();
    }

    /**
     * The label must be written before updateTotal runs, because the total reads the quantity back
     * from this label rather than from mQuantity.
     */
    private void updateQuantity() {
        tvQuantity.setText(String.valueOf(mQuantity));
        updateTotal();
    }

    private void updateTotal() {

        // Going through Double.toString gives the short decimal form, so the product avoids binary
        // rounding. Example: a price of 0.1 times a quantity of 3 gives exactly 0.3, whereas 0.1 *
        // 3 in double arithmetic gives 0.30000000000000004.
        BigDecimal unitPrice = new BigDecimal(Double.toString(mPrice));
        BigDecimal quantity = new BigDecimal(tvQuantity.getText().toString());
        mTotal = unitPrice.multiply(quantity).doubleValue();

        tvTotal.setText(String.format("¥%s", String.valueOf(mTotal)));
    }

    private void addToShopCar() {

        // Posts the selected spec and quantity along with the stored token and the product, seller
        // and shop ids. DialogCallback receives the host activity.
        OkGo.<LzyResponse<AddToShopCarBean>>post("https://shop.example/api/users/Carts/add")
                .params("token", SPUtils.getString("token"))
                .params("goods_id", mGoods.getId())
                .params("norms", mNorms)
                .params("num", mQuantity)
                .params("seller_id", mGoods.getUser_id())
                .params("shop_id", mGoods.getShop_id())
                .execute(new DialogCallback<LzyResponse<AddToShopCarBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<AddToShopCarBean>> response) {
                        // A code of 0 shows the server's msg and leaves the sheet open; any other
                        // code shows a fixed text and dismisses the sheet.
                        if (response.body().code == 0) {
                            ToastUtils.showShort(response.body().msg);
                        } else {
                            ToastUtils.showShort("添加购物车成功");
                            SpecSelectorFragment.this.dismiss();
                        }

                    }
                });
    }


}
