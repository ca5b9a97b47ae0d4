/*
 * Shows a dialog with camera, photo and cancel rows and reports the first two choices to a
 * CallBack. The caller sets the CallBack through setOnItemClickListener, which returns the dialog
 * for chaining, then shows it. onCreate sizes the window and binds the three clicks to onClick.
 */
package com.pelvator.pelvator.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvator.pelvator.R;

public class UpdateAvatarDialog extends AlertDialog {

    CallBack callBack;

    public UpdateAvatarDialog(Context context) {
        super(context);
    }


    public UpdateAvatarDialog setOnItemClickListener(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_update_avatar);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        // Full screen width and content height, together with bottom gravity, pin the dialog along
        // the bottom edge.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);

        ButterKnife.bind(this);

    }

    @OnClick({R.id.dialog_update_avatar_camera, R.id.dialog_update_avatar_photo, R.id.dialog_update_avatar_cancel})
    public void onClick(View v) {
        // Camera and photo call the callback before dismissing, so callBack must be set before
        // either is tapped; cancel only dismisses.
        if (v.getId() == R.id.dialog_update_avatar_camera) {
            callBack.onCamera();
            dismiss();
        } else if (v.getId() == R.id.dialog_update_avatar_photo) {
            callBack.onPhoto();
            dismiss();
        } else if (v.getId() == R.id.dialog_update_avatar_cancel) {
            dismiss();
        }
    }

    public interface CallBack {
        void onCamera();

        void onPhoto();
    }


}
