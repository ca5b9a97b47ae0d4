/*
 * Lets a viewer type a message in the live room and pick whether it goes as a barrage. Its views
 * are looked up in onCreate, so they exist only once the dialog has first been shown.
 * setmOnTextSendListener must be called before Send is tapped, because the click calls the
 * listener directly.
 */
package com.pelvator.pelvator.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.utils.ToastUtil;

/**
 * 直播间消息输入框: a full-width input at the bottom of the screen. Send hands the text, and whether
 * it goes out as a barrage (弹幕), to the listener, then clears the input and closes.
 */
public class LiveSendMessageDialog extends Dialog {

    private EditText etMessage;
    private CheckBox cbTanmu;
    private OnTextSendListener mOnTextSendListener;

    public LiveSendMessageDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_send_message);
        Window window = getWindow();
        // Sizing the window here overrides the theme's default dialog width, so the input spans
        // the screen and sits on the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etMessage = findViewById(R.id.et_message);
        cbTanmu = findViewById(R.id.cb_tanmu);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zero-length text is refused; a message made only of spaces passes and is
                // sent.
                if (TextUtils.isEmpty(etMessage.getText())) {
                    ToastUtil.showToast("输入内容不能为空!");
                    return;
                }
                // Reads the checkbox at the moment of the tap, so toggling it after sending
                // affects only the next message.
                mOnTextSendListener.onTextSend(etMessage.getText().toString(), cbTanmu.isChecked());
                // Cleared before dismiss because onCreate runs once per dialog object. Without
                // clearing, reopening the same dialog would show the old text.
                etMessage.setText("");
                dismiss();
            }
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOn);
    }
}
