package com.pelvator.pelvator.utils;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Counts the verification-code button down once a second: while counting it shows the seconds
 * left in the counting colour and can't be clicked; at the end, or on reset(), it shows its own
 * text again in the normal colour and can be clicked.
 */
public class CountDownUtil {

    private TextView textView;
    private CharSequence text;
    private long countDownMillis;
    private int countDownColor;
    private int normalColor;
    private CountDownTimer timer;

    public CountDownUtil(TextView textView) {
        this.textView = textView;
        text = textView.getText();
    }

    public CountDownUtil setCountDownMillis(long countDownMillis) {
        this.countDownMillis = countDownMillis;
        return this;
    }

    /**
     * Both are colour resources: the text colour while counting, and after.
     */
    public CountDownUtil setCountDownColor(int countDownColor, int normalColor) {
        this.countDownColor = countDownColor;
        this.normalColor = normalColor;
        return this;
    }

    public CountDownUtil start() {
        textView.setEnabled(false);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), countDownColor));
        timer = new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so a 60 s count starts at 60s and ends at 1s.
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
        return this;
    }

    public void reset() {
        timer.cancel();
        textView.setEnabled(true);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), normalColor));
    }
}
