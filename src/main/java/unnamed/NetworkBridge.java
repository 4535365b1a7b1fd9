/*
 * Static helpers that back a script bridge: each takes a JSONObject of call arguments, reads its
 * fields under decoded key strings and either returns a JSON string or reports through a dsbridge
 * CompletionHandler. Network classification combines getActiveNetworkInfo with
 * isEthernetConnected, and the download methods build a CacheKey plus a DownloadTask and hand both
 * to the shared DownloadDispatcher. showLoading and dismissLoading share a LoadingV2Dialog that
 * the caller holds between calls. Failures are mostly printed and swallowed, so a handler may
 * never be called back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class NetworkBridge {

    /**
     * Passes the activity's status bar height through DensityUtils3.toDensity and returns that
     * result unchanged.
     */
    public static double getDensityScale(Activity activity) {
        return DensityUtils3.toDensity(WindowUtils.getStatusBarHeight(activity));
    }

    /**
     * Ethernet is tested before the active network, so a device with Ethernet connected or
     * connecting reports the Ethernet label even when the active network is Wi-Fi. When connected
     * but the active info is null or unavailable, the initial default label is kept.
     */
    public static String getNetworkType() {
        String networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            if (isEthernetConnected()) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo info = getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Cellular subtypes are grouped into four fixed generation buckets; any
                        // subtype not listed falls to the default branch, which compares the
                        // subtype name against three decoded strings.
                        switch (info.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GSM:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;

                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;

                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;

                            case TelephonyManager.NETWORK_TYPE_NR:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;

                            default:
                                String subtypeName = info.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                break;
                        }
                    } else {
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            // Offline yields an empty string, not the default label, so callers can tell "no
            // connection" from "connected but unclassified".
            networkType = "";
        }

        // The label is wrapped in a one-entry JSON object; if put fails, the result is the string
        // of an empty object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static void showToast(JSONObject params) {
        if (params == null) {
            return;
        }

        // Returns silently when params or the message is missing or empty; the toast itself is
        // posted to the main thread because bridge calls may arrive on another thread.
        final String msg = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        MainThreadPoster.post(() -> ToastUtil.makeText(AppUtils2.getApplication(), msg, 0).show());
    }

    /**
     * Mutates the caller's params by adding the current time in milliseconds, then encodes the
     * JSON bytes with ByteEncoder (argument 3) and Base64 without line breaks. getBytes uses the
     * platform default charset while the result is decoded as UTF-8.
     */
    public static String encodeSignedParams(JSONObject params) {
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String jsonEncrypt = params.toString();
            byte[] encryptBytes = ByteEncoder.encode(jsonEncrypt.getBytes(), 3);
            return new String(Base64.encode(encryptBytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the plain JSON text is returned instead, and it may already contain
            // the added timestamp.
            return params.toString();
        }
    }

    public static void dismissLoading(LoadingV2Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void vibrate(JSONObject params) {
        // Duration defaults to 500 when the key is absent or not a number.
        int time = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(time);
        }
    }

    /**
     * The reported boolean is simply whether IntentUtils2.openUri returned true for the given
     * package name; the handler is always completed, even if the put fails.
     */
    public static void checkPackageInstalled(Context context, JSONObject params, CompletionHandler handler) {
        String packageName = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();
        try {
            if (IntentUtils2.openUri(context, packageName)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(jsonObject.toString());
    }

    /**
     * Uses the legacy per-type NetworkInfo query; a missing manager, missing Ethernet info or null
     * state all count as not connected.
     */
    public static boolean isEthernetConnected() {

        ConnectivityManager cm = (ConnectivityManager) Utils.getApp()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) return false;
        NetworkInfo ethNetInfo =
                cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (ethNetInfo == null) return false;
        NetworkInfo.State state = ethNetInfo.getState();
        if (state == null) return false;
        // CONNECTING is treated the same as CONNECTED, so a link still coming up already reports
        // true.
        return state == NetworkInfo.State.CONNECTED ||
                state == NetworkInfo.State.CONNECTING;
    }

    /**
     * The file name defaults to the current time in milliseconds, so two calls without a name get
     * different names unless made within the same millisecond.
     */
    public static void startUpdate(JSONObject params) {
        boolean silent = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String downloadUrl = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String fileName = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        CacheKey key = new CacheKey();
        key.setSilent(silent);
        key.setUrl(downloadUrl);
        key.setName(fileName);
        DownloadTask task = DownloadTask.create();
        task.setFileProvider(new CacheFileProvider());
        // A silent update gets no notification download listener, but the install creator and
        // existence check are attached either way.
        if (!silent) {
            task.setDownloadListener(new DownloadNotificationFactory());
        }
        task.setInstallCreator(new NotificationInstallCreator());
        task.setExistenceTask(new FileExistenceTask());
        DownloadDispatcher.getInstance().enqueue(key, task);
    }

    /**
     * Null params or an empty route string end the call with no navigation and no callback.
     */
    public static void navigateRoute(JSONObject params, NavCallback callback) {
        if (params == null) {
            return;
        }
        String routerUrl = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean useParam = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (TextUtils.isEmpty(routerUrl)) {
            return;
        }
        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(routerUrl));
            // Only when the flag is true is the callback passed, with a null context; otherwise
            // navigation runs without any callback. Parse or routing exceptions are printed and
            // dropped.
            if (useParam) {
                postcard.navigation(null, callback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUserInfoJson() {
        // Serialises whatever the user provider returns with fastjson.
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserProvider().getUserInfo());
    }

    /**
     * Returns false for null params or an empty package name; otherwise returns
     * AppUtils2.queryPermissionStatus for that name.
     */
    public static boolean hasPackage(JSONObject params) {
        if (params == null) {
            return false;
        }

        final String packageName = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        return AppUtils2.queryPermissionStatus(AppUtils2.getApplication(), packageName);
    }

    public static void clearUserData(Context context, CompletionHandler handler) {
        // The handler is completed with an empty JSON object ("{}") only once the account provider
        // invokes its callback.
        ComponentManager.Companion.getInstance().getAccountProvider().clearUserData(context, () -> handler.complete(new JSONObject().toString()));
    }

    public static String readStorage(JSONObject params) {
        // Delegates entirely to CacheUtils.getCachedValue with the raw params.
        return CacheUtils.getCachedValue(params);
    }

    public static void writeStorage(JSONObject params) {
        // Calls CacheUtils.removeCachedValue with the raw params and returns nothing.
        CacheUtils.removeCachedValue(params);
    }

    /**
     * When the query array is missing the method returns without ever completing the handler.
     */
    public static void findLocalFiles(JSONObject params, CompletionHandler handler) {
        JSONArray queryArray = params.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (queryArray != null) {
            int size = queryArray.length();
            // The scan runs on TaskExecutor; any exception inside, including a non-object array
            // entry, skips the completion call entirely.
            TaskExecutor.getInstance().execute(() -> {
                try {
                    JSONArray resultArray = new JSONArray();
                    for (int i = 0; i < size; ++i) {
                        JSONObject cacheObject = queryArray.getJSONObject(i);
                        String url = cacheObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        // The file name falls back to the URL, and the sub-directory key falls
                        // back to a decoded default.
                        String fileName = cacheObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                        File[] files = CacheDirectory.getCacheFile(cacheObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).listFiles();
                        if (files != null) {
                            for (File file : files) {
                                // Only the first regular file whose name equals
                                // CacheDirectory.getFileName(fileName) is examined; the loop
                                // breaks after it whether or not the archive check passes. A
                                // matching query object is echoed back as is, so with three
                                // queries of which one is valid the result array holds that one
                                // object.
                                if (file.getName().equals(CacheDirectory.getFileName(fileName))
                                        && !file.isDirectory()) {
                                    if (AppUtils4.isArchivePackageValid(AppUtils2.getApplication(), file.getAbsolutePath())) {
                                        resultArray.put(cacheObject);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultArray);
                    handler.complete(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Returns null when the connectivity service is unavailable; callers must null-check before
     * reading type or availability.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    public static boolean hasStorageKey(JSONObject params) {
        // Returns the boolean from CacheUtils.putCachedValue for the raw params.
        return CacheUtils.putCachedValue(params);
    }

    /**
     * An empty URL makes this a no-op and the handler is never called. The name defaults to the
     * URL.
     */
    public static void downloadFile(JSONObject params, CompletionHandler handler) {
        String url = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String name = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String sub = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(url)) {
            CacheKey key = new CacheKey();
            key.setSilent(false);
            key.setUrl(url);
            key.setName(name);
            DownloadTask task = DownloadTask.create();
            // Files go into a CacheDirectory for the given sub-folder, the same kind of location
            // findLocalFiles scans.
            task.setFileProvider(new CacheDirectory(sub));
            task.setExistenceTask(new FileExistenceTask());

            // Status codes sent to the script: 0 on start and 1 on progress go through
            // setProgressData, while 2 on success and -1 on failure go through complete.
            task.setDownloadListener(new DownloadCallbackWrapper(new DownloadCallback() {
                @Override
                public void onSuccess(File file) {
                    JSONObject resultObject = new JSONObject();
                    try {
                        resultObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handler.complete(resultObject.toString());
                }

                @Override
                public void onFailure(Throwable t) {
                    JSONObject resultObject = new JSONObject();
                    try {
                        resultObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handler.complete(resultObject.toString());
                }

                @Override
                public void onStart() {
                    JSONObject resultObject = new JSONObject();
                    try {
                        resultObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handler.setProgressData(resultObject.toString());
                }

                @Override
                public void onDownloadProgress(long current, long count) {
                    JSONObject resultObject = new JSONObject();
                    // Example: current 512 of count 2048 gives 0.25, formatted from 25.0 with the
                    // decoded pattern plus suffix. A count of 0 gives Infinity when current is
                    // positive, taking the first branch, or NaN for 0/0, which fails the
                    // comparison and is formatted.
                    double loadProgress = current / (double) count;
                    String loadExtra;
                    // Values above 1 get a fixed decoded label instead of a percentage above 100.
                    if (loadProgress > 1) {
                        loadExtra = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        loadExtra = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), loadProgress * 100) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    try {
                        resultObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), current);
                        resultObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
                        resultObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadExtra);
                        resultObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handler.setProgressData(resultObject.toString());
                }
            }));
            DownloadDispatcher.getInstance().enqueue(key, task);
        }
    }

    /**
     * Reuses the passed dialog when present; otherwise builds one on the activity behind the
     * context, falling back to the top tracked activity.
     */
    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog dialog, JSONObject params) {
        if (dialog == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityTracker.getInstance().getTopActivity();
            }
            if (activity != null) {
                dialog = new LoadingV2Dialog(activity);
            }
        }

        // With no activity found, nothing is shown and null is returned. Null params show the
        // dialog with its previous image and cancel settings. Callers should keep the returned
        // dialog and later pass it to dismissLoading.
        if (dialog != null) {
            if (params != null) {
                final String url = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                final boolean cancelable = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                dialog.setImageUrl(url);
                dialog.setCancelable(cancelable);
            }
            dialog.show();
        }
        return dialog;
    }
}
