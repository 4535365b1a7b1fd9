/*
 * Requests a runtime permission group with a one-day throttle and offers a dialog leading to the
 * app's system settings page. A lazily created singleton loads two timestamps from MMKV once, and
 * saveTimestamp keeps the store and those fields in step. requestPermission returns early when the
 * permission is already granted. It goes straight to the settings dialog if lastSettingsTime is
 * under a day old. Otherwise it stamps and records the request, then runs the library request,
 * whose callback clears the record and calls the caller's runnables.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class PermissionHelper {
    /**
     * Millisecond timestamps mirrored from the store; 0 means none was recorded.
     */
    private long lastRequestTime;
    private long lastSettingsTime;
    private final RequestStore requestStore;

    private static final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public interface Constants {

        String prefKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

    }

    /**
     * 86,400,000 ms, which fits in an int.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile PermissionHelper instance;

    private PermissionHelper() {
        // Both timestamps are read only here; later changes reach the fields solely through
        // saveTimestamp.
        MMKV preferences = MmkvProvider.getInstance().openStore(
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        lastRequestTime = preferences.getLong(StringDecoder.decode(new byte[]{},
                new byte[]{})
                , 0);

        lastSettingsTime =
                preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        requestStore = new RequestStore();
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Static entry to the private dialog method, called from the denial callback below.
     */
    public static void openSettingsDialogOf(PermissionHelper mgr, Activity activity,
            String reason) {
        mgr.openSettingsDialog(activity, reason);
    }

    public void recordRequest(String permission) {
        requestStore.add(permission);
    }

    public void clearRequest() {
        requestStore.clear();
    }

    /**
     * The dialog's confirm action shows a long toast and opens the settings intent with a URI for
     * this activity's package. NEW_TASK lets that screen start in its own task. The cancel action
     * does nothing beyond closing.
     */
    private void openSettingsDialog(final Activity activity, String reason) {
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.show(StringDecoder.decode(new byte[]{}, new byte[]{}),
                reason, () -> {

                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                            new byte[]{}));

                    intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            activity.getPackageName(), null));

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);

                }, () -> {
                });
    }

    /**
     * Always persists now under key, but updates an in-memory field only when key matches one of
     * the two known keys; other keys are stored without being cached.
     */
    public void saveTimestamp(String key) {
        long now = System.currentTimeMillis();
        MmkvProvider.getInstance().openStore(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .putLong(key, now);

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastRequestTime = now;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastSettingsTime = now;
        }
    }

    /**
     * Reads straight from the store, so it sees values saved under any key, and 0 when none
     * exists.
     */
    public long getTimestamp(String key) {
        return MmkvProvider.getInstance().openStore(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .getLong(key, 0);
    }

    public void requestPermission(final Activity activity, String reason, final Runnable onGranted,
            final Runnable onDenied) {
        // Already granted: onGranted runs synchronously and nothing is stamped or recorded.
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            onGranted.run();

            return;
        }

        final String reasonToUse =
                TextUtils.isEmpty(reason) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : reason;

        final long now = System.currentTimeMillis();
        // Example: a settings stamp 2 hours old gives 7,200,000 < 86,400,000, so onDenied runs and
        // the dialog opens without asking the system. A stamp 25 hours old falls through to a
        // fresh request.
        if (lastSettingsTime != 0) {
            if ((now - lastSettingsTime) < ONE_DAY_MILLIS) {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                onDenied.run();
                openSettingsDialog(activity, reasonToUse);
                return;
            }
        }

        // Stamped and recorded before asking, so the request time is kept even if no callback
        // arrives.
        saveTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordRequest(reasonToUse);

        // Start time for measuring how fast a denial comes back.
        final long requestStart = System.currentTimeMillis();

        PermissionUtils.permission(
                PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{},
                        new byte[]{}))).rationale((transActivity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        clearRequest();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever,
                            @NonNull List<String> permissionsDenied) {
                        clearRequest();

                        boolean isPermanentlyDenied = !permissionsDenied.isEmpty();
                        boolean isDeniedForever = !permissionsDeniedForever.isEmpty();

                        // The settings dialog is considered only when both the denied and the
                        // denied-forever lists are non-empty.
                        if (isPermanentlyDenied && isDeniedForever) {

                            // Only a denial arriving under 500 ms after the request opens the
                            // dialog; for example, 120 ms does, 2 s does not.
                            if ((System.currentTimeMillis() - requestStart) < 500) {

                                PermissionHelper.openSettingsDialogOf(PermissionHelper.this,
                                        activity, reasonToUse);
                            }
                        }

                        // onDenied runs on every denial, after any dialog has been opened.
                        onDenied.run();
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }
}
