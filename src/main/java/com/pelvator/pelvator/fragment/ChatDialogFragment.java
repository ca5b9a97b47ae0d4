/*
 * Shows a bottom-anchored text input dialog, pre-filled from setContent, and reports sending and
 * closing to its host activity. onAttach keeps the host as the listener only when it implements
 * OnChatDialogEventListener. onCreateView binds the views, copies the stored text in and opens the
 * keyboard after a delay, and onStart stretches the window to the screen width. A send passes the
 * text to onSend and closes the dialog, and dismissing passes the remaining text to onDismiss.
 */
package com.pelvator.pelvator.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvator.pelvator.R;

/**
 * 聊天输入框对话框
 */
public class ChatDialogFragment extends DialogFragment {

    @BindView(R.id.et_content)
    EditText etContent;

    Unbinder unbinder;

    /**
     * Text placed into the input when the view is created; setContent must run before onCreateView
     * for it to show.
     */
    String mContent = "";
    private OnChatDialogEventListener mOnChatDialogEventListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_dialog, null, false);

        unbinder = ButterKnife.bind(this, view);
        etContent.setText(mContent);

        //延迟弹出软键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms after the view is created, once the dialog is showing. Nothing is
                // done when the view was unbound first, as the dialog closed within those 200 ms.
                if (etContent == null) return;
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    etContent.requestFocus();
                    inputMethodManager.showSoftInput(etContent, 0);
                }
            }
        }, 200);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Width is set to the display's pixel width rather than MATCH_PARENT; on a display 1080
        // pixels wide the window becomes 1080 pixels wide.
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = metrics.widthPixels;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        // Clearing the background drawable leaves the window with no background of its own.
        window.setBackgroundDrawable(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //宿主实现了监听接口时保存引用
        if (context instanceof OnChatDialogEventListener) {
            mOnChatDialogEventListener = (OnChatDialogEventListener) context;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnChatDialogEventListener != null && etContent != null) {
            // Reports the current text on every dismiss while the view is bound (a dismiss that
            // comes after onDestroyView has no text). After a send the text was just cleared,
            // so "" is reported.
            mOnChatDialogEventListener.onDismiss(etContent.getText().toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears etContent, which the delayed keyboard task and onDismiss both check for
        // null.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_send)
    public void onClick() {
        // Empty input shows a long toast and keeps the dialog open.
        if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtils.showLong("输入内容不能为空!");
        } else {
            // Without a host listener a non-empty send does nothing: the text stays and the dialog
            // stays open.
            if (mOnChatDialogEventListener != null) {
                mOnChatDialogEventListener.onSend(etContent.getText().toString());
                etContent.setText("");
                dismiss();
            }
        }
    }

    public interface OnChatDialogEventListener {
        void onDismiss(String content);
        void onSend(String content);
    }

    /**
     * Only the next onCreateView reads this value; calling it while the view exists changes
     * nothing on screen.
     */
    public void setContent(String content) {
        mContent = content;
    }
}
