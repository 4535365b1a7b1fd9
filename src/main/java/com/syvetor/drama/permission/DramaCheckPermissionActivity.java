/*
 * Asks for storage permissions, plus phone-state permission below Android 10 when the stored token
 * is valid, and reports the outcome to one static callback. Callers check needRequestPermission,
 * which is true only when permission is missing and no denial was stored in the last 24 hours.
 * They then call requestPermission to store the callback and start the activity. onCreate either
 * rejects at once after a recent denial or shows the statement layout and starts the request
 * through StoragePermissionHelper. The PermissionsDispatcher-annotated handlers report events and
 * end in allowAndFinish or rejectAndFinish, which finish and then call the callback.
 */
package com.syvetor.drama.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityOrientationFixer;
import unnamed.AppStatePrefs;
import unnamed.AppUtils2;
import unnamed.EventReporter;
import unnamed.SharedPrefs;
import unnamed.StoragePermissionHelper;
import unnamed.StringDecoder;
import permissions.dispatcher.PermissionRequest;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {
    /**
     * Shared by every instance and caller: requestPermission overwrites it and nothing here clears
     * it, so the last callback set receives each later outcome.
     */
    @Nullable
    public static PermissionCallback mDramaPermissionCallback;

    /**
     * 是否需要申请权限
     */
    public static boolean needRequestPermission(Context context) {
        // Example: with no permission granted and a denial stored two hours ago the result is
        // false; with no permission granted and no stored denial it is true.
        return !DramaCheckPermissionActivity.hasPermission(context) && !hasDenied();
    }

    public static void requestPermission(PermissionCallback permissionCallback) {
        // The callback is stored before the activity starts because the activity reads it only
        // from this static field.
        mDramaPermissionCallback = permissionCallback;
        Intent intent = new Intent(AppUtils2.getApplication(), DramaCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 是否有权限
     */
    public static boolean hasPermission(Context context) {
        // Checks two permission names when phone state is skipped and three otherwise;
        // PermissionUtils.isGranted is true only when all the given names are granted.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean result = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        return result;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 是否无需申请imei权限（android10 及以上不申请）
     */
    private static boolean isNotNeedImeiPermission() {
        // Example: on API 29 or above the result is true whatever the token; on API 28 it is true
        // only when the token is not valid, so a valid token on API 28 also asks for phone state.
        boolean notNeed = Build.VERSION.SDK_INT >= 29 || !AppStatePrefs.getInstance().isTokenValid();
        if (notNeed) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return notNeed;
    }

    private static void saveDenied() {
        SharedPrefs sharedPrefs = SharedPrefs.openCache(AppUtils2.getApplication());
        // Records the time of this denial; hasDenied compares against it to suppress new requests
        // for a day.
        sharedPrefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        sharedPrefs.commitAsync();
    }

    private static boolean hasDenied() {
        SharedPrefs sharedPrefs = SharedPrefs.openCache(AppUtils2.getApplication());
        // A missing entry reads as 0, so the difference is the whole current epoch time, far above
        // the limit, and counts as no denial. Example: a denial stored at T and checked at T +
        // 3,600,000 ms (one hour) gives true; at T + 90,000,000 ms it gives false, since
        // 86,400,000 ms is 24 hours.
        long millis = sharedPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        return System.currentTimeMillis() - millis < 86400000;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // A denial within the last day rejects without showing the layout or asking the system
        // again.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            initView();
        }
    }

    private void initView() {
        setContentView(R.layout.gz_drama_permission_statement);

        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView permission_storage = findViewById(R.id.permission_storage);
        SpannableString ssb = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds the first five characters; the decoded text must be at least five characters long
        // or setSpan throws, and the phone-state text below needs at least eight.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        permission_storage.setText(ssb);

        TextView permission_phonestate = findViewById(R.id.permission_phonestate);
        SpannableString ssb2 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ssb2.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        permission_phonestate.setText(ssb2);

        // The short path hides the phone-state explanation and requests only storage; both paths
        // report a load event, and the full path also reports a reset event.
        if (isNotNeedImeiPermission()) {
            //只申请存储权限
            permission_phonestate.setVisibility(View.GONE);
            StoragePermissionHelper.requestStorageNotPhoneState(DramaCheckPermissionActivity.this);
            EventReporter.reportLoad();
        } else {
            //申请存储和电话状态权限
            StoragePermissionHelper.requestStorage(DramaCheckPermissionActivity.this);
            EventReporter.reportLoad();
            EventReporter.reportReset();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and grant results to StoragePermissionHelper; the permission
        // names array is not passed on.
        StoragePermissionHelper.onRequestPermissionsResult(DramaCheckPermissionActivity.this, requestCode, grantResults);
    }

    //#############需要读写权限 start #############

    @NeedsPermission({android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        // Reached when all three permissions are granted, so both the storage and the phone-state
        // reports are true.
        EventReporter.reportAlt(true);
        EventReporter.reportVariant(true);
        allowAndFinish();
    }

    @NeedsPermission({android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        EventReporter.reportAlt(true);
        allowAndFinish();
    }

    @OnPermissionDenied({android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        // The denial is stored first, so onCreate or needRequestPermission within 24 hours rejects
        // at once. The reports then read the real grant state, since part of the set may have been
        // granted.
        saveDenied();
        EventReporter.reportAlt(hasStoragePermission());
        EventReporter.reportVariant(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnPermissionDenied({android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        // Only storage was asked for on this path, so only the storage report is sent, always as
        // false.
        saveDenied();
        EventReporter.reportAlt(false);
        rejectAndFinish();
    }

    @OnShowRationale({android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final PermissionRequest request) {
        // Proceeds straight to the system request; no rationale is shown to the user.
        request.proceed();
    }

    @OnShowRationale({android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnNeverAskAgain({android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        // Unlike the denial handlers, the never-ask-again path stores no denial time, so hasDenied
        // is not affected by it.
        EventReporter.reportAlt(hasStoragePermission());
        EventReporter.reportVariant(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        EventReporter.reportAlt(false);
        rejectAndFinish();
    }
    //#############需要读写权限 end #############


    @Override
    public void finish() {
        // Runs for every finish, on both the allow and the reject path, reporting the flag before
        // closing; the zero transition arguments turn off the exit animation.
        EventReporter.reportBoolFlag(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    public void allowAndFinish() {
        // Finishes before calling the callback, so the callback runs while this activity is
        // already finishing; a null callback just skips notification.
        this.finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onGranted();
        }
    }

    public void rejectAndFinish() {
        // Same order as allowAndFinish, but notifies rejection.
        this.finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }

    }

    /**
     * Implemented by callers of requestPermission: onGranted comes only from allowAndFinish and
     * onRejected only from rejectAndFinish.
     */
    public interface PermissionCallback {
        void onGranted();

        void onRejected();
    }
}
