/*
 * Runs Alipay account authorization and Alipay payments through the Alipay SDK, and reports each
 * step as a JSON event through AppInitializer.reportEvent. For authorization, checkAuth succeeds
 * at once when UserService reports a login. Otherwise requestAuth fetches a config through
 * AuthService, handleConfigResponse turns it into an auth string, and authenticate runs
 * AuthTask.authV2 on TaskExecutor, then goes back to the main thread to pair the result with the
 * server. pay runs PayTask.payV2 in the same worker-then-main-thread way. authService is assigned
 * only in setApplication, so that call must come before checkAuth or pay.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only instance state is the request timestamp and the AuthService. Callbacks from the SDK
 * paths are posted to the main thread through ThreadUtils2. The failure paths that come from
 * AuthService responses run on whatever thread AuthService delivers them on.
 */
public class AlipayAuthManager extends ApplicationHolder implements AliPayService {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Milliseconds of the last config request that requestAuth sent; 0 means none has been sent
     * yet, and the first call always goes through.
     */
    private long lastRequestTime;
    /**
     * Built in setApplication from the held Application. It serves the config request, the pairing
     * after an SDK success and the sendPair call after a failed payment.
     */
    private AuthService authService;

    /**
     * Error branch of the config request. The VolleyError is dropped and a fixed message goes
     * through failAuth, so the caller gets onFailure and a status-3 event is sent.
     */
    private void notifyVolleyError(final AuthCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        failAuth(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the payment result runnable reach the private parseAuthResponse on
     * the outer instance.
     */
    public static void handleAuthResponse(AlipayAuthManager manager, String aliPayResponse, String userId) {
        long startTime = System.currentTimeMillis();
        manager.parseAuthResponse(aliPayResponse, userId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void parseAuthResponse(String aliPayResponse, String userId) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliPayResponse)) {
            try {
                // Reads a string field from a nested object in the response. Non-JSON text or a
                // missing key throws JSONException, which is printed and nothing more, so nothing
                // is sent.
                String result = new JSONObject(aliPayResponse).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The raw response and userId go to sendPair only when the extracted value differs
                // from the decoded constant; an empty or null response skips the whole block
                // through TextUtils.isEmpty.
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                    authService.sendPair(aliPayResponse, userId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor so the anonymous runnable in authenticate can reach the private authService.
     */
    public static AuthService getAuthService(AlipayAuthManager manager) {
        long startTime = System.currentTimeMillis();
        AuthService service = manager.authService;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return service;
    }

    /**
     * Static bridge from the inner runnables to the private reportAuthResult.
     */
    public static void notifyAuthResult(AlipayAuthManager manager, boolean isSuccess, String message, String alipayUserId, String orderInfo) {
        long startTime = System.currentTimeMillis();
        manager.reportAuthResult(isSuccess, message, alipayUserId, orderInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * AuthTask.authV2 blocks until the user leaves the Alipay flow, so authenticate is queued on
     * TaskExecutor and this method returns at once.
     */
    private void authAsync(final Activity activity, final String authInfo, final AuthCallback callback) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            this.authenticate(activity, authInfo, callback);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the TaskExecutor thread. The steps go in this order: SDK class check, status-1
     * event, the blocking authV2 call, then handling of the result on the main thread.
     */
    private void authenticate(final Activity activity, String authInfo, final AuthCallback callback) {
        long startTime = System.currentTimeMillis();
        try {
            // Make sure the Alipay SDK is present
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both branches send status 1 and differ only in the message, which depends on whether
            // PackageUtils finds a handler for the URI intent.
            if (PackageUtils.isUriIntentResolvable(activity.getApplicationContext())) {
                sendStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                sendStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            // The true argument asks the SDK to show its own loading indicator while it
            // authorizes.
            final Map<String, String> resultMapSync = new AuthTask(activity).authV2(authInfo, true);
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    // The code below uses getTitle as the result code, getUrl as the Alipay user
                    // id and getDeepLink as the value that later becomes the UserService token and
                    // the callback key.
                    PushPayload authResult = new PushPayload(resultMapSync, true);
                    String resultCode = authResult.getTitle();
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                    // On the success code the caller is not told yet. A status-2 event goes out
                    // with destJson and aliUserId in the two optional fields, and the callback
                    // waits for the pairing request to finish.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultCode)) {
                        String aliUserId = authResult.getUrl();
                        String destJson = authResult.getDeepLink();
                        AlipayAuthManager.notifyStatus(AlipayAuthManager.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), destJson, aliUserId);
                        AlipayAuthManager.getAuthService(AlipayAuthManager.this).sendPairWithCallbacks(aliUserId, destJson, jSONObject -> onSuccess(destJson, callback, aliUserId, jSONObject), volleyError -> onError(callback, destJson, aliUserId, volleyError));
                    } else {
                        // The status event gets a formatted message built from resultCode and the
                        // result body, while the callback gets only a fixed prefix plus
                        // resultCode.
                        String failMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{resultCode, authResult.getBody()});
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                        AlipayAuthManager.notifyStatus(AlipayAuthManager.this, 3, failMsg, null, null);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012080L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The token is stored in UserService before the callback runs, so the caller can
                // already read it there. The key handed back is destJson, whereas the logged-in
                // path in checkAuth hands back getAliUserId.
                private void onSuccess(String destJson, AuthCallback callback, String aliUserId, JSONObject jSONObject) {
                    long startTime = System.currentTimeMillis();
                    ModuleRegistry.get(UserService.class).setToken(destJson);
                    KeyHolder authInfoHolder = new KeyHolder();
                    authInfoHolder.setKey(destJson);
                    callback.onSuccess(authInfoHolder);
                    String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
                    // In the result event, destJson fills the alipayUserId slot and aliUserId
                    // fills the orderInfo slot; each is added only when it is non-empty.
                    AlipayAuthManager.notifyAuthResult(AlipayAuthManager.this, true, string, destJson, aliUserId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012081L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The message is a fixed prefix plus VolleyError.toString(), and that same string
                // goes to the log, the callback and the failure event.
                private void onError(AuthCallback callback, String destJson, String aliUserId, VolleyError volleyError) {
                    long startTime = System.currentTimeMillis();
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.toString();
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                    callback.onFailure(errorMsg);
                    AlipayAuthManager.notifyAuthResult(AlipayAuthManager.this, false, errorMsg, destJson, aliUserId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012081L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // The Alipay SDK class is missing, so authV2 never ran. The failure is still posted to
            // the main thread, the callback runs first, and then the status-3 event is sent.
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    String failMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    callback.onFailure(failMsg);
                    AlipayAuthManager.notifyStatus(AlipayAuthManager.this, 3, failMsg, null, null);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012081L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from the inner runnables to the private sendStatus.
     */
    public static void notifyStatus(AlipayAuthManager manager, int status, String msg, String logonId, String buyerId) {
        long startTime = System.currentTimeMillis();
        manager.sendStatus(status, msg, logonId, buyerId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a result event with the success flag and message. The two optional fields are added
     * only when TextUtils.isEmpty is false, so null and "" both leave them out.
     */
    private void reportAuthResult(boolean isSuccess, String msg, String alipayUserId, String orderInfo) {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            if (!TextUtils.isEmpty(alipayUserId)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayUserId);
            }
            if (!TextUtils.isEmpty(orderInfo)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even after a JSONException, carrying whatever fields were put before the exception.
        AppInitializer.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared failure path: the callback is told first, then a status-3 event carries the same
     * message.
     */
    private void failAuth(String msg, AuthCallback callback) {
        long startTime = System.currentTimeMillis();
        callback.onFailure(msg);
        sendStatus(3, msg, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The status values used in this class are 1 before authV2 starts, 2 after an SDK success and
     * before pairing, and 3 on any failure. Every event also carries one fixed decoded field.
     */
    private void sendStatus(int status, String msg, String alipayUserId, String orderInfo) {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(alipayUserId)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayUserId);
            }
            if (!TextUtils.isEmpty(orderInfo)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInitializer.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAuth(final Activity activity, final boolean isAlipayInstalled, final AuthCallback callback) {
        long startTime = System.currentTimeMillis();
        // Ignore repeated requests within one second
        if (this.lastRequestTime == 0 || System.currentTimeMillis() - this.lastRequestTime >= 1000) {
            // The timestamp is taken when the request is sent, not when the response arrives. For
            // example, with the last request at 10000 ms, a call at 10999 ms is dropped and a call
            // at 11000 ms goes through.
            this.lastRequestTime = System.currentTimeMillis();
            // Success goes on to handleConfigResponse and errors to notifyVolleyError; exactly one
            // of them reaches the callback.
            authService.sendRequest(jSONObject -> {
                this.handleConfigResponse(isAlipayInstalled, activity, callback, jSONObject);
            }, volleyError -> {
                this.notifyVolleyError(callback, volleyError);
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012081L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A dropped call only logs; its callback is never invoked.
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleConfigResponse(boolean isAlipayInstalled, Activity activity, AuthCallback callback, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        try {
            // A null response or a missing key fails with one message; a JSONException below fails
            // with another.
            if (jSONObject == null || !jSONObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                failAuth(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            } else {
                // The Base64-decoded text becomes the auth string passed to authV2.
                String startupParams = Base64Cipher.decodeBase64Text(jSONObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // A suffix is appended only when the marker text is absent. isAlipayInstalled
                // chooses which of the two suffixes is added, and text that already has the marker
                // passes through unchanged.
                if (!startupParams.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (isAlipayInstalled) {
                        startupParams = startupParams + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        startupParams = startupParams + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                authAsync(activity, startupParams, callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Covers the getString call throwing. The callback still gets exactly one failure.
            failAuth(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a logged-in user this succeeds at once on the caller's thread, sending a success event
     * and returning getAliUserId as the key with no network call. Otherwise it defers to the
     * throttled requestAuth.
     */
    @Override
    public void checkAuth(Activity activity, boolean isAlipayInstalled, AuthCallback callback) {
        long startTime = System.currentTimeMillis();
        UserService userService = ModuleRegistry.get(UserService.class);
        if (userService.isLoggedIn()) {
            reportAuthResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userService.getUserInfo().getAliUserId(), null);
            KeyHolder authInfoHolder = new KeyHolder();
            authInfoHolder.setKey(userService.getUserInfo().getAliUserId());
            callback.onSuccess(authInfoHolder);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012081L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        requestAuth(activity, isAlipayInstalled, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void openBrowser(Context context, String deepLink) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(deepLink);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when context is
        // not an Activity.
        intent.setFlags(268435456);
        // An ActivityNotFoundException from startActivity reaches the caller, since nothing here
        // catches it.
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The superclass sets this.application first, and the next line reads it, so the order of
        // these two calls matters.
        super.setApplication(application);
        authService = new AuthService(this.application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Activity activity, String orderInfo, String orderId, PayCallback2 callback) {
        long startTime = System.currentTimeMillis();
        // payV2 blocks like authV2, so the work is queued and this returns before any result
        // exists.
        TaskExecutor.post(() -> {
            payOrder(activity, orderInfo, callback, orderId);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void payOrder(Activity activity, String orderInfo, final PayCallback2 callback, final String orderId) {
        long startTime = System.currentTimeMillis();
        try {
            // Make sure the Alipay SDK is present
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The true argument asks the SDK to show its loading indicator during payment.
            final Map<String, String> payResultMap = new PayTask(activity).payV2(orderInfo, true);
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    // A null result map gives error 502; the failure-pairing step is skipped.
                    if (payResultMap != null) {
                        String resultCode = payResultMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String resultMsg = payResultMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only the decoded success code leads to onSuccess; any other code, null
                        // included, takes the error branch.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultCode)) {
                            callback.onSuccess();
                        } else {
                            try {
                                // A numeric result code is passed through, so "123" gives
                                // onError(123, resultMsg). A null or non-numeric code throws and
                                // becomes 500 with a fixed message.
                                int code = Integer.parseInt(resultCode);
                                callback.onError(code, resultMsg);
                            } catch (Exception e) {
                                callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            try {
                                // After any error, one map entry and orderId go to
                                // handleAuthResponse. All exceptions are swallowed so this step
                                // cannot break the runnable after the callback has already run.
                                AlipayAuthManager.handleAuthResponse(AlipayAuthManager.this, payResultMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})), orderId);
                            } catch (Exception e2) {
                            }
                        }
                    } else {
                        callback.onError(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012080L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // When the SDK class is missing, error 501 is reported straight away on the
            // TaskExecutor thread rather than posted to the main thread.
            callback.onError(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
