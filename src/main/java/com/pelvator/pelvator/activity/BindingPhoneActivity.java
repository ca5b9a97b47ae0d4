/*
 * Shows the agreement line on the phone-binding screen, with its bracketed terms part colored and
 * clickable. initView builds a spannable string and applies a click span and a color span over the
 * same range. It then enables link movement so that taps reach the span.
 */
package com.pelvator.pelvator.activity;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;

public class BindingPhoneActivity extends BaseActivity {

    @BindView(R.id.registration_agreement)
    TextView registrationAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void initView() {
        SpannableString spannableString = new SpannableString("注册即同意xx的《服务和隐私条款》");

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this,R.color.toolbar_right));


        MyClickSpan myClickSpan = new MyClickSpan();
        // Indices 8 to 17 cover 《服务和隐私条款》, from the opening bracket to the end of the 17-character
        // string.
        spannableString.setSpan(myClickSpan, 8, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 8, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod, the text view ignores taps on clickable spans.
        registrationAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // A transparent highlight hides the background that would otherwise appear while the span
        // is pressed.
        registrationAgreement.setHighlightColor(ContextCompat.getColor(this,android.R.color.transparent));

        registrationAgreement.setText(spannableString);

    }

    /**
     * A click span that draws without an underline, so only the color span marks the terms.
     */
    public class MyClickSpan extends ClickableSpan{

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);//去除下划线

        }
    }
}
