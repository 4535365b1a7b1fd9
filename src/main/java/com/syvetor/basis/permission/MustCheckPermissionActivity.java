package com.syvetor.basis.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.RationaleRequest;
import unnamed.StoragePermissions;

/**
 * Transparent page that asks for the storage permissions (with or without phone state), explains them when the
 * system wants a rationale, and reports granted / not granted to the caller of {@link #start}; then it closes.
 */
public class MustCheckPermissionActivity extends AppCompatActivity {

    /** Told once whether the permissions were granted. */
    public interface Callback {
        void onResult(boolean granted);
    }

    private static final String EXTRA_WITH_PHONE_STATE = "with_phone_state";
    private static Callback pendingCallback;

    public static void start(Context context, boolean withPhoneState, Callback callback) {
        pendingCallback = callback;
        Intent intent = new Intent(context, MustCheckPermissionActivity.class);
        intent.putExtra(EXTRA_WITH_PHONE_STATE, withPhoneState);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_WITH_PHONE_STATE, false)) {
            StoragePermissions.requestStorage(this);
        } else {
            StoragePermissions.requestStorageNotPhoneState(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /** Storage and phone state granted. */
    public void checkStorageNeedPermission() {
        finishWith(true);
    }

    /** Storage granted. */
    public void checkStorageNotPhoneStateNeedPermission() {
        finishWith(true);
    }

    public void onStorageDenied() {
        finishWith(false);
    }

    public void onStorageNeverAskAgain() {
        finishWith(false);
    }

    public void onStorageNotPhoneStateDenied() {
        finishWith(false);
    }

    public void onStorageNotPhoneStateNeverAskAgain() {
        finishWith(false);
    }

    public void onStorageShowRationale(RationaleRequest request) {
        showRationale(request);
    }

    public void onStorageNotPhoneStateShowRationale(RationaleRequest request) {
        showRationale(request);
    }

    private void showRationale(RationaleRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("The app needs storage access to save and play your dramas.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> request.proceed())
                .setNegativeButton(android.R.string.cancel, (d, w) -> request.cancel())
                .show();
    }

    private void finishWith(boolean granted) {
        Callback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onResult(granted);
        }
        finish();
    }
}
