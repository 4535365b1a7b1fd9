/*
 * Drives two runtime-permission flows for a MustCheckPermissionActivity: one for
 * storagePermissions under request code 0 and one for notPhoneStatePermissions under code 1. A
 * request method calls the activity's check callback at once if the permissions are held, hands
 * over a rationale object when the system says one should be shown, and otherwise asks the system.
 * onRequestPermissionsResult then routes the answer by request code to the granted,
 * never-ask-again or denied callbacks on the activity. The rationale classes let the activity
 * resume or abandon a request later without holding it strongly.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions {
    private static final String[] storagePermissions = new String[]{};
    private static final String[] notPhoneStatePermissions = new String[]{};
    /**
     * These values must match the literal codes 0 and 1 used in the requests and in
     * onRequestPermissionsResult, which compare against the literals rather than these fields.
     */
    private static final int storageRequestCode = 0;
    private static final int notPhoneStateRequestCode = 1;

    private StoragePermissions() {
    }

    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity mustCheckPermissionActivity, int i, int[] iArr) {
        // Codes other than 0 and 1 fall through both branches and are ignored.
        if (i != 0) {
            if (i == 1) {
                if (PermissionUtils.verifyPermissions(iArr)) {
                    mustCheckPermissionActivity.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(mustCheckPermissionActivity, notPhoneStatePermissions)) {
                    mustCheckPermissionActivity.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    mustCheckPermissionActivity.onStorageNotPhoneStateDenied();
                }
            }
        } else if (PermissionUtils.verifyPermissions(iArr)) {
            mustCheckPermissionActivity.checkStorageNeedPermission();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(mustCheckPermissionActivity, storagePermissions)) {
            mustCheckPermissionActivity.onStorageNeverAskAgain();
        } else {
            mustCheckPermissionActivity.onStorageDenied();
        }
    }

    public static String[] getNotPhoneStatePermissions() {
        return notPhoneStatePermissions;
    }

    public static void requestStorageNotPhoneState(@NonNull MustCheckPermissionActivity mustCheckPermissionActivity) {
        String[] strArr = notPhoneStatePermissions;
        if (PermissionUtils.hasSelfPermissions(mustCheckPermissionActivity, strArr)) {
            mustCheckPermissionActivity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(mustCheckPermissionActivity, strArr)) {
            mustCheckPermissionActivity.onStorageNotPhoneStateShowRationale(new StoragePhoneStateRationale(mustCheckPermissionActivity));
        } else {
            ActivityCompat.requestPermissions(mustCheckPermissionActivity, strArr, 1);
        }
    }

    public static void requestStorage(@NonNull MustCheckPermissionActivity mustCheckPermissionActivity) {
        String[] strArr = storagePermissions;
        if (PermissionUtils.hasSelfPermissions(mustCheckPermissionActivity, strArr)) {
            mustCheckPermissionActivity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(mustCheckPermissionActivity, strArr)) {
            mustCheckPermissionActivity.onStorageShowRationale(new StorageRationale(mustCheckPermissionActivity));
        } else {
            ActivityCompat.requestPermissions(mustCheckPermissionActivity, strArr, 0);
        }
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    public static final class StorageRationale implements RationaleRequest {
        /**
         * Weak so that a rationale kept after the activity is destroyed does not keep it alive;
         * once the reference is cleared, cancel and proceed do nothing.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull MustCheckPermissionActivity mustCheckPermissionActivity) {
            this.activityRef = new WeakReference<>(mustCheckPermissionActivity);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity mustCheckPermissionActivity = this.activityRef.get();
            if (mustCheckPermissionActivity != null) {
                mustCheckPermissionActivity.onStorageDenied();
            }
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity mustCheckPermissionActivity = this.activityRef.get();
            if (mustCheckPermissionActivity != null) {
                // Requests with code 0 so the answer returns to the storage branch of
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(mustCheckPermissionActivity, StoragePermissions.getStoragePermissions(), 0);
            }
        }
    }

    public static final class StoragePhoneStateRationale implements RationaleRequest {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StoragePhoneStateRationale(@NonNull MustCheckPermissionActivity mustCheckPermissionActivity) {
            this.activityRef = new WeakReference<>(mustCheckPermissionActivity);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity mustCheckPermissionActivity = this.activityRef.get();
            if (mustCheckPermissionActivity != null) {
                // Declining the rationale is reported as an ordinary denial, not as
                // never-ask-again.
                mustCheckPermissionActivity.onStorageNotPhoneStateDenied();
            }
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity mustCheckPermissionActivity = this.activityRef.get();
            if (mustCheckPermissionActivity != null) {
                // Code 1 routes the answer to the not-phone-state branch of
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(mustCheckPermissionActivity, StoragePermissions.getNotPhoneStatePermissions(), 1);
            }
        }
    }
}
