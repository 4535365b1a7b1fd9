/*
 * Runs runtime permission requests for two permission groups on behalf of a permission-checking
 * activity. Each request method checks whether the group is already held, then whether a rationale
 * should be shown, and otherwise asks the system. The activity must forward its results to
 * onRequestPermissionsResult. That method routes the outcome by request code to the granted,
 * never-ask-again or denied callback. The rationale classes hold the activity weakly and either
 * re-issue the request or report a denial.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissionHelper {

    /**
     * The two request codes tell the groups apart when results come back, so they must stay
     * distinct.
     */
    private static final int REQUEST_STORAGE = 0;
    private static final int REQUEST_STORAGE_NOT_PHONE_STATE = 1;
    private static final String[] STORAGE_PERMISSIONS = {};
    private static final String[] STORAGE_NOT_PHONE_STATE_PERMISSIONS = {};

    private StoragePermissionHelper() {
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void requestStorage(@NonNull DramaCheckPermissionActivity target) {
        String[] perms = STORAGE_PERMISSIONS;
        // Order matters: a group already held goes straight to the activity's follow-up, and a
        // rationale is offered only when the system asks for one. Only otherwise is the system
        // dialog shown.
        if (PermissionUtils.hasSelfPermissions(target, perms)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, perms)) {
            // The activity decides whether to call proceed or cancel on this rationale.
            target.onStorageShowRationale(new StorageRationale(target));
        } else {
            ActivityCompat.requestPermissions(target, perms, REQUEST_STORAGE);
        }
    }

    public static String[] getStorageNotPhoneStatePermissions() {
        return STORAGE_NOT_PHONE_STATE_PERMISSIONS;
    }

    /**
     * Same flow as requestStorage, but with the second group, its own request code and its own
     * callbacks.
     */
    public static void requestStorageNotPhoneState(@NonNull DramaCheckPermissionActivity target) {
        String[] perms = STORAGE_NOT_PHONE_STATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, perms)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, perms)) {
            target.onStorageNotPhoneStateShowRationale(new PhoneStateRationale(target));
        } else {
            ActivityCompat.requestPermissions(target, perms, REQUEST_STORAGE_NOT_PHONE_STATE);
        }
    }

    public static void onRequestPermissionsResult(@NonNull DramaCheckPermissionActivity target, int requestCode,
            int[] grantResults) {
        // Request codes other than the two defined here are ignored.
        switch (requestCode) {
            case REQUEST_STORAGE:
                // A granted result leads to the same follow-up as a permission that was already
                // held.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                break;
            case REQUEST_STORAGE_NOT_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
                break;
        }
    }

    public static final class StorageRationale implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; once the
         * activity is collected, proceed and cancel do nothing.
         */
        private final WeakReference<DramaCheckPermissionActivity> weakTarget;

        private StorageRationale(@NonNull DramaCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            DramaCheckPermissionActivity target = this.weakTarget.get();
            if (target == null)
                return;
            // Re-issues the request with the same code, so the result again arrives through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, StoragePermissionHelper.getStoragePermissions(),
                    StoragePermissionHelper.REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity target = this.weakTarget.get();
            if (target == null)
                return;
            // Cancelling is reported as a plain denial, not as never ask again.
            target.onStorageDenied();
        }
    }

    public static final class PhoneStateRationale implements PermissionRequest {

        private final WeakReference<DramaCheckPermissionActivity> weakTarget;

        private PhoneStateRationale(@NonNull DramaCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            DramaCheckPermissionActivity target = this.weakTarget.get();
            if (target == null)
                return;
            // Uses the second group's code, so the result is routed to the second group's
            // callbacks.
            ActivityCompat.requestPermissions(target, StoragePermissionHelper.getStorageNotPhoneStatePermissions(),
                    StoragePermissionHelper.REQUEST_STORAGE_NOT_PHONE_STATE);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity target = this.weakTarget.get();
            if (target == null)
                return;
            // Reported through the second group's denied callback.
            target.onStorageNotPhoneStateDenied();
        }
    }
}
