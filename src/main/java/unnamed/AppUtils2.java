/*
 * Static Android helpers that mostly work through the Application returned by getApplication: they
 * start share and settings intents, show alert dialogs, keep a generated identifier in
 * SharedPrefs, gather device and installed-app details, and answer status checks.
 * isPermissionAllowed, isPermissionAllowedFor, isPermissionOn and isPermissionEnabled each pass a
 * decoded name to queryPermissionStatus. In debug builds that name can be forced true or false by
 * a MediaStoreProperties value; otherwise AppUtils4.isPackageInstalled decides. The settings
 * button of showDialogWithFinish chains into openAppSettings, and getStoredId falls back to
 * generateUniqueId the first time it runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtils2 {

    private AppUtils2() {

    }

    /**
     * Builds the intent from a decoded action and a URI made of a decoded prefix followed by this
     * app's package name; NEW_TASK is set because it is started from the application context, not
     * an activity.
     */
    public static void openAppSettings() {
        Application app = getApplication();
        Intent appSettings = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appSettings.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + app.getPackageName()));
        appSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(appSettings);
    }

    public static boolean isPermissionAllowed() {
        Application app = getApplication();
        return queryPermissionStatus(app, StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Queries through the application context, exactly as isPermissionAllowed does.
     */
    public static boolean isPermissionAllowedFor(Context context) {
        Application app = getApplication();
        return queryPermissionStatus(app, StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns a two-slot array: index 0 holds the DeviceConfig device id and index 1 the MAC
     * string. Both slots stay null when the context is null. The exception is swallowed, so if the
     * MAC lookup throws, slot 0 keeps whatever id was already read.
     */
    public static String[] getDeviceInfo(Context context) {
        String[] s = new String[2];
        if (context != null) {
            try {
                String deviceId = DeviceConfig.getDeviceId(context);
                s[0] = deviceId;
                String mac = DeviceConfig.getMac(context);
                s[1] = mac;
            } catch (Exception e) {
                // ignore
            }
        }
        return s;
    }

    /**
     * Same dialog as showDialogWithFinish with needInit false, so neither button finishes the
     * hosting activity.
     */
    public static void showDialog(Context context, String toFinate) {
        showDialogWithFinish(context, toFinate, false);
    }

    /**
     * Relies on ConstantsProvider having been given its app before any helper here runs; the cast
     * holds because an application context is the Application itself.
     */
    public static Application getApplication() {
        return (Application) ConstantsProvider.getInstance().getApp().getApplicationContext();
    }

    /**
     * Treats s as a file path; IntentFileUtils attaches the file to the intent with a decoded MIME
     * type, and IntentUtils2 starts it with the given context.
     */
    public static void shareFile(String s, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File storeImageFile = new File(s);

        IntentFileUtils.setFileDataAndType(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), storeImageFile, false);
        IntentUtils2.startIntent(context,intent);
    }

    /**
     * Positive button answers again(true) and negative answers again(false), so the caller's
     * permission request continues or stops. The dialog is cancelable, and dismissing it without a
     * button calls neither.
     */
    public static void showRationaleDialog(final Activity activity, String message, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        AlertDialog dlg = new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                        // The analytics tracking call runs after the callback, so it is still
                        // recorded if the callback returns normally.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).create();
        dlg.show();
    }

    /**
     * Returns the cached id, creating one only when the stored value is null or empty. The new
     * value is written with commitAsync, so the write completes in the background while the id is
     * returned at once.
     */
    public static String getStoredId() {
        SharedPrefs instance = SharedPrefs.openCache(getApplication());
        String next = instance.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(next)) {
            next = generateUniqueId();
            instance.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), next);
            instance.commitAsync();

        }
        return next;
    }

    /**
     * Puts the subject and text under two decoded extra keys. It wraps the intent in a chooser
     * with no title, and that chooser receives the NEW_TASK flag.
     */
    public static void shareText(String text, String subject) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), subject);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent chooser = Intent.createChooser(intent, null);
        // started from the application context, so a new task is required
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(chooser);

    }

    public static boolean isPermissionOn() {
        Application app = getApplication();
        return queryPermissionStatus(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shows a dialog that cannot be cancelled, so the user must pick a button. Both buttons
     * dismiss it and, when needInit is true, finish the activity resolved from context; only the
     * positive button then opens the app settings intent.
     */
    public static void showDialogWithFinish(final Context context, String message, final boolean needInit) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (needInit) {
                    // getActivityByContext may yield null for a non-activity context, in which
                    // case nothing is finished.
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (needInit) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Maps package name to display label for every installed package without the FLAG_SYSTEM bit,
     * skipping entries whose label equals the package name. For example, a package whose label is
     * "Notes" is kept, while one that only shows its package name is dropped. A null context
     * yields an empty map.
     */
    public static Map<String, String> getUserAppLabels(Context context) {
        Map<String, String> resultMap = new HashMap<>();
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                // Masking with FLAG_SYSTEM leaves either 0 or the flag value, so "<= 0" means the
                // system bit is clear.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String packageName = packageInfo.packageName;
                    CharSequence appLabel = pm.getApplicationLabel(packages.get(i).applicationInfo);
                    if (!appLabel.equals(packageName)) {
                        resultMap.put(packageName, String.valueOf(appLabel));
                    }
                }
            }
        }
        return resultMap;
    }

    /**
     * In debug builds, four known names each map to a MediaStoreProperties entry. If that value
     * equals one decoded string the answer is forced true; if it equals another it is forced
     * false. Any other value, unknown name or non-debug build falls through to
     * AppUtils4.isPackageInstalled with the same string.
     */
    public static boolean queryPermissionStatus(Context context, String string) {
        if (DebugConfig.isDebug()) {
            int index = -1;
            // The hash code only narrows the choice; equals confirms the match, so a different
            // string with a colliding hash leaves index at -1.
            switch (string.hashCode()) {
                case -973170826:
                    if (string.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (string.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (string.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (string.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            String value;
            switch (index) {
                case 0:
                    value = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 1:
                    value = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    value = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    value = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                default:
                    // An unmatched name gets an empty value, which normally matches neither
                    // override below and so reaches the final check.
                    value = "";
                    break;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                return true;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                return false;
            }
        }
        return AppUtils4.isPackageInstalled(context, string);
    }

    /**
     * Produces the current millisecond count followed by five random digits, e.g. draws 3,0,7,1,9
     * append "30719". Two calls in the same millisecond collide only if all five digits also
     * match.
     */
    private static String generateUniqueId() {
        StringBuilder stringBuilder = new StringBuilder();
        // 特征值
        stringBuilder.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        // 循环次数
        int count = 5;
        for (int i = 0; i < count; i++) {
            // 随机生成0-9
            int n = random.nextInt(10);
            // 数字拼接在特征值后面
            stringBuilder.append(n);
        }
        String g = stringBuilder.toString();

        return g;
    }

    public static boolean isPermissionEnabled() {
        Application app = getApplication();
        return queryPermissionStatus(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
