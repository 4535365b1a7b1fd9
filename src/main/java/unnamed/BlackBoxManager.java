/*
 * Obtains a device blackbox token from the TDRisk SDK on a background thread and hands it to
 * callers registered through requestToken. init starts two fetches, an asynchronous callback and a
 * synchronous call. Each stores its result in callbackResult or cachedResult and passes it to
 * dispatchToken, which notifies waiting listeners on the main thread. requestToken answers at once
 * from those results or from a persisted session younger than one week. Otherwise it queues the
 * callback and, after the delay stored by saveTime, answers with whatever getCachedToken returns
 * then. The shared static flags resultReady and reported decide which path delivers the token and
 * whether the ad event is reported.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * BlackBoxManager gestisce la blackbox del SDK TDRisk di TongDun e la consegna del token ai listener in attesa.
 * */
public class BlackBoxManager {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Source codes paired with a token: SOURCE_CALLBACK tags the asynchronous SDK callback result
     * and SOURCE_FRESH the synchronous call result.
     */
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_FRESH = 1;
    public static final int SOURCE_UNKNOWN = -1;
    /**
     * Callbacks waiting for a token. CopyOnWriteArrayList lets the main-thread loops iterate over
     * a snapshot while requestToken adds from another thread, and each delivery path clears the
     * list after notifying.
     */
    private static final List<TokenCallback> pendingListeners = new CopyOnWriteArrayList<>();
    /**
     * Set once some path has answered. dispatchToken and the delayed task in requestToken both
     * check it so listeners are not notified by both, and requestToken resets it to false on each
     * new request.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Never reset here, so dispatchToken calls reportAdEvent at most once per process, for
     * whichever SDK result reaches it first.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);
    /**
     * Result of the synchronous TDRisk.getBlackBox call paired with SOURCE_FRESH. getCachedToken
     * uses it only while callbackResult is still null.
     */
    public static Pair<String, Integer> cachedResult = null;
    /**
     * Elapsed-realtime base for the logged latencies. init resets it, so durations measured before
     * init count from class loading.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    /**
     * Result of the asynchronous SDK callback paired with SOURCE_CALLBACK. getCachedToken prefers
     * it over cachedResult.
     */
    public static Pair<String, Integer> callbackResult = null;
    /**
     * Last token handed to callers by any delivery path, read back by getBlackBoxToken. It stays
     * null until one path runs.
     */
    private static String blackBoxToken;

    /**
     * Inizializza il SDK TDRisk e richiede la blackbox, sia tramite callback sia in modo sincrono.
     * @param context è il contesto in cui è richiesta la blackbox, necessario per il SDK
     * */
    public static void init(Context context) {
        long l1 = System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startTime = SystemClock.elapsedRealtime();
        // The builder is configured on the calling thread but used inside the background task,
        // with installed-package list and sensor collection turned off.
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // SDK init and both fetches run off the caller's thread, so init returns before any token
        // exists.
        ThreadUtils2.execute(() -> {
                    long l2 = System.currentTimeMillis();
                    try {

                            TDRisk.initWithOptions(context, builder);
                    } catch (Exception e) {
                        // A failed init is only logged, with a toast in debug mode, and the
                        // fetches below still run.
                        if (AppInitializer.isDebugMode()) {
                            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        e.printStackTrace();
                    }

                    // Asynchronous fetch. The callback stores its pair before dispatching, so a
                    // requestToken call made later still finds the token through getCachedToken
                    // even if dispatchToken found no listeners.
                    TDRisk.getBlackBox(new TDRiskCallback() {
                        @Override
                        public void onEvent(String blackBox) {
                            long l3 = System.currentTimeMillis();
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                            BlackBoxManager.callbackResult = new Pair<>(blackBox, SOURCE_CALLBACK);
                            BlackBoxManager.publishResult(blackBox, SOURCE_CALLBACK, startTime);
                            // Save Token in cache
                            if (!TextUtils.isEmpty(blackBox)) {
                                CacheStore.saveSession(blackBox);
                            }

                            // The ad request is made with the callback's token even when that
                            // token is empty.
                            NetworkAdRequester networkAdRequester = new NetworkAdRequester(context);
                            networkAdRequester.requestAd(blackBox, null, null);
                            long l4 = System.currentTimeMillis() - l3;
                            if (l4 > 1716202012599L)
                                System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    try {
                        // Synchronous fetch, issued right after the callback is registered. Its
                        // result goes straight to dispatchToken, and an exception here only skips
                        // this path.
                        String blackBoxResult = TDRisk.getBlackBox();
                        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBoxResult);
                        cachedResult = new Pair<>(blackBoxResult, SOURCE_FRESH);
                        BlackBoxManager.dispatchToken(blackBoxResult, SOURCE_FRESH, startTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    long l5 = System.currentTimeMillis() - l2;
                    if (l5 > 1716202012600L)
                        System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        );

        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l6 = System.currentTimeMillis() - l1;
        if (l6 > 1716202012600L)
            System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Posts delivery to the main thread. Listeners are notified only if the token is non-empty,
     * someone is waiting and no path has answered yet. For example, if the callback arrives first
     * with a token while one listener waits, that listener is notified, and resultReady then
     * blocks delivery of the later synchronous result. The reportAdEvent step runs regardless of
     * that check and happens once per process, guarded by reported.
     */
    private static void dispatchToken(String token, int source, long l1) {
        long l2 = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(() -> {
            long l3 = System.currentTimeMillis();
            if (!TextUtils.isEmpty(token) && pendingListeners.size() > 0 && !resultReady.get()) {
                resultReady.set(true);
                blackBoxToken = token;
                for (TokenCallback callback : pendingListeners) {
                    callback.onTokenReady(token);
                }
                // Emptying the queue after the loop means later dispatches and the delayed task
                // find no one left to notify.
                pendingListeners.clear();
                AdEventLogger.logAdState(!TextUtils.isEmpty(token), -1, SystemClock.elapsedRealtime() - l1);
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }
            if (reported.get()) {
                long l4 = System.currentTimeMillis() - l3;
                if (l4 > 1716202012600L)
                    System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            reported.set(true);

            AdEventLogger.reportAdEvent(false, SystemClock.elapsedRealtime() - l1, source);
            long l5 = System.currentTimeMillis() - l3;
            if (l5 > 1716202012600L)
                System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long l6 = System.currentTimeMillis() - l2;
        if (l6 > 1716202012600L)
            System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the cached blackBoxToken.
     *
     * @return the blackBoxToken.
     * */
    public static String getBlackBoxToken() {
        long l1 = System.currentTimeMillis();
        String blackBoxToken1 = blackBoxToken;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716202012600L)
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return blackBoxToken1;
    }

    /**
     * Checks if the result is ready.
     *
     * @return true if ready, false otherwise.
     * */
    public static boolean isResultReady() {
        long l1 = System.currentTimeMillis();
        boolean get = resultReady.get();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716202012600L)
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return get;
    }

    /**
     * Requests the BlackBoxToken and notifies the callback when ready.
     *
     * @param callback the callback to notify when the token is ready.
     */
    public static void requestToken(TokenCallback callback) {
        long l = System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Resetting the flag reopens dispatchToken and the delayed task for this caller.
        resultReady.set(false);
        // A null callback only marks the result ready and returns.
        if (callback == null) {
            resultReady.set(true);
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1716202012600L)
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Lookup order is the in-memory SDK results first, then the persisted session if it was
        // saved less than one week ago (604800000 ms = 7 × 24 × 3600 × 1000).
        String tokenFromCache = getCachedToken();
        if (TextUtils.isEmpty(tokenFromCache)) {
            long l2 = CacheStore.getTime();
            long l3 = System.currentTimeMillis() - l2;
            long one_week = 604800000L;
            if (l3 < one_week) {
                tokenFromCache = CacheStore.getStringValue();
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tokenFromCache);
            } else {
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The stored count is the wait in milliseconds for the delayed task. Zero means answer
        // immediately, even with an empty token.
        long countValue = CacheStore.getCount();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + countValue);
        // The callback is queued only when nothing is cached and a wait is configured. Otherwise
        // it is answered synchronously on the calling thread.
        if (TextUtils.isEmpty(tokenFromCache) && countValue != 0) {
            pendingListeners.add(callback);
            // Wait countValue ms for the SDK before answering with whatever is available
            ThreadUtils2.postBackgroundDelayed(() -> {
                long l1 = System.currentTimeMillis();
                // If dispatchToken already answered or emptied the queue, the timeout does
                // nothing.
                if (resultReady.get() || pendingListeners.size() < 1) {
                    long l2 = System.currentTimeMillis() - l1;
                    if (l2 > 1716202012600L)
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Delivery moves to the main thread, as in dispatchToken. By then getCachedToken
                // may return an empty string, which is passed to the listeners unchanged.
                ThreadUtils2.postToMainThread(() -> {
                    long l4 = System.currentTimeMillis();
                    resultReady.set(true);
                    String cachedToken = getCachedToken();

                    blackBoxToken = cachedToken;
                    for (TokenCallback listener : pendingListeners) {
                        listener.onTokenReady(cachedToken);
                    }

                    // The size is logged before the clear, so it counts the listeners just
                    // notified.
                    AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingListeners.size());
                    pendingListeners.clear();
                    AdEventLogger.logAdState(!TextUtils.isEmpty(cachedToken), -1, SystemClock.elapsedRealtime() - startTime);
                    long l3 = System.currentTimeMillis() - l4;
                    if (l3 > 1716202012600L)
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
                long l5 = System.currentTimeMillis() - l1;
                if (l5 > 1716202012600L)
                    System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }, countValue);
        } else {
            // Immediate answer path. The token may be empty here when countValue is zero and
            // nothing is cached.
            resultReady.set(true);
            blackBoxToken = tokenFromCache;
            callback.onTokenReady(tokenFromCache);
            AdEventLogger.logAdState(!TextUtils.isEmpty(tokenFromCache), -1, SystemClock.elapsedRealtime() - startTime);
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tokenFromCache);
        }
        long l7 = System.currentTimeMillis() - l;
        if (l7 > 1716202012600L)
            System.out.println(l7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Stores the value read back as the wait delay in {@link #requestToken(TokenCallback)}.
     *
     * @param time the value to save.
     */

    public static void saveTime(long time) {
        long l = System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        // Stored through setCount, the same value requestToken reads back with getCount as its
        // delay.
        CacheStore.setCount(time);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716202012600L)
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the cached token, prioritizing the callback result.
     *
     * @return the cached token.
     */
    private static String getCachedToken() {
        long l = System.currentTimeMillis();
        // Each hit also logs an ad state with the pair's source code. A stored pair wins even if
        // its token is empty, and an empty string is returned without logging when neither SDK
        // result exists yet.
        if (callbackResult != null) {
            AdEventLogger.logAdState(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            String first = callbackResult.first;
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1716202012600L)
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return first;
        } else if (cachedResult != null) {
            AdEventLogger.logAdState(true, cachedResult.second, SystemClock.elapsedRealtime() - startTime);
            String first = cachedResult.first;
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1716202012600L)
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return first;

        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716202012600L)
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    /**
     * Publishes the result to all listeners.
     *
     * @param token  the token to publish.
     * @param source the source of the token.
     * @param start  the start time of the request.
     */
    public static void publishResult(String token, int source, long start) {
        long l = System.currentTimeMillis();
        // Public entry to dispatchToken, used by the SDK callback in init.
        dispatchToken(token, source, start);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716202012600L)
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));


    }

    /**
     *
     * Interface for callback to be notified when the BlackBoxToken is ready.
     */
    public interface TokenCallback {
        /**
         * Called on the main thread by dispatchToken and the delayed path, but on the caller's
         * thread when requestToken answers immediately. The token may be empty.
         */
        void onTokenReady(String token);
    }
}
