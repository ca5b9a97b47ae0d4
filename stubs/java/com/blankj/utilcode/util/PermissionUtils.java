/*
 * Replacement for utilcode (com.blankj.utilcode.util): the served utilcode 1.30.7 is built on
 * AndroidX, which this support-library app can't take. Permissions already granted report
 * onGranted at once; otherwise PermissionActivity (declared in the manifest) asks for them and
 * reports the answer.
 */
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
    private static final String GROUP_STORAGE = "android.permission-group.STORAGE";
    /** The request PermissionActivity asks for. */
    private static PermissionUtils pending;

    private final String[] permissions;
    private SimpleCallback callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    /** Permission names; the storage group stands for reading and writing external storage. */
    public static PermissionUtils permission(String... permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            if (GROUP_STORAGE.equals(permission)) {
                names.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                names.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                names.add(permission);
            }
        }
        return new PermissionUtils(names.toArray(new String[0]));
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Application app = Utils.getApp();
        if (granted(app)) {
            callback.onGranted();
            return;
        }
        pending = this;
        app.startActivity(new Intent(app, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private boolean granted(Context context) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /** Asks for the pending request's permissions, reports onGranted or onDenied, and closes. */
    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ActivityCompat.requestPermissions(this, pending.permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionUtils request = pending;
            pending = null;
            finish();
            if (request.granted(this)) {
                request.callback.onGranted();
            } else {
                request.callback.onDenied();
            }
        }
    }
}
