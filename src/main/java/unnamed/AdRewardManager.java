/*
 * Runs one rewarded-ad flow at a time: a caller invokes handleRequest, which checks eligibility
 * through isAdAvailable and then, depending on the request id held in pendingRequestId, loads an
 * ad, waits up to five seconds for an id to arrive through onRequestIdChanged, or reports failure.
 * A loaded ad's info is sent through AdReportClient, and the outcome reaches notifyResult or
 * finishAdFlow, which refresh the status provider, post a sticky AdStatusEvent and inform the
 * reward provider. The methods share the request id, the waitingForTimeout flag, the timeout
 * subscription, the current ad loader and the cached eligibility answer.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AdRewardManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AdRewardManager instance;

    /**
     * Sentinel meaning no id will come, as distinct from 0, which means the id is not known yet.
     */
    public static final long NO_REQUEST_ID = -1;

    /**
     * Starts at 0, so handleRequest waits for an id until onRequestIdChanged supplies one.
     */
    private final AtomicLong pendingRequestId = new AtomicLong(0);

    /**
     * Kept so the listener can read the loaded ad's info, and destroyed before the next load
     * replaces it.
     */
    public AdComponent pendingLoader;

    /**
     * True only while handleRequest has seen id 0 and neither onRequestIdChanged nor the timer has
     * ended the wait.
     */
    private AtomicBoolean waitingForTimeout = new AtomicBoolean(false);

    private Disposable timeoutSubscription;

    /**
     * Null until the first isAdAvailable call; it is assigned only there, so within this class the
     * first answer is never recomputed.
     */
    private Boolean cachedAllowed;

    private AdRewardManager() {
    }

    public static AdRewardManager getInstance() {
        if (instance == null) {
            synchronized (AdRewardManager.class) {
                if (instance == null) {
                    instance = new AdRewardManager();
                }
            }
        }
        return instance;
    }

    /**
     * Rules are checked in order and the first match is cached: feature disabled gives false; an
     * expired date gives true even for a signed-in user; a non-empty user id or a set stored flag
     * gives false; otherwise true. Because of the cache, the flag set in onReportSuccess does not
     * change the answer for this instance.
     */
    public boolean isAdAvailable() {
        if (cachedAllowed != null) {
            return cachedAllowed;
        }

        if (!AppStatePrefs.getInstance().isFeatureEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            cachedAllowed = false;
            return false;
        }

        if (AppStatePrefs.getInstance().isDateExpired()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            cachedAllowed = true;
            return true;
        }

        String uid = ComponentManager.Companion.getInstance().getUserProvider().getUserId();
        if (!TextUtils.isEmpty(uid) || AppStatePrefs.getInstance().getBoolFlag()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            cachedAllowed = false;
            return false;
        }

        cachedAllowed = true;
        return true;
    }

    /**
     * If handleRequest is waiting, the new id is used at once: the timer is cancelled and either
     * an ad is requested or failure is reported. Otherwise the id is only stored for the next
     * handleRequest.
     */
    public void onRequestIdChanged(long id) {
        if (waitingForTimeout.get()) {
            pendingRequestId.set(id);
            waitingForTimeout.set(false);
            cancelTimeout();
            if (id != NO_REQUEST_ID) {
                requestAd(id);
            } else {
                notifyResult(false, false);
            }
        } else {
            pendingRequestId.set(id);
        }
    }

    /**
     * Picks a path from the stored id: 0 starts the five-second wait, NO_REQUEST_ID reports
     * failure, and any other value, for example 42, goes straight to requestAd(42). When
     * ineligible, requestResult is false because no ad request was made.
     */
    public void handleRequest() {
        if (isAdAvailable()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingRequestId.get();
            long currentId = pendingRequestId.get();
            if (currentId == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waitingForTimeout.set(true);
                startTimeout();
            } else if (currentId == NO_REQUEST_ID) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waitingForTimeout.set(false);
                notifyResult(false, false);
            } else {
                waitingForTimeout.set(false);
                requestAd(currentId);
            }
        } else {
            waitingForTimeout.set(false);
            notifyResult(false, false);
        }

    }

    private void releasePendingLoader() {
        if (pendingLoader != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            pendingLoader.destroy();
            pendingLoader = null;
        }
    }

    private void startTimeout() {
        // Timer and callback run on the io scheduler, so onTimeout and everything it notifies run
        // off the main thread.
        timeoutSubscription = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimeout);
    }

    public void cancelTimeout() {
        if (timeoutSubscription != null) {
            timeoutSubscription.dispose();
        }
    }

    /**
     * Clearing the flag first means an id arriving later through onRequestIdChanged is only
     * stored, not acted on.
     */
    private void onTimeout(Long ignored) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        waitingForTimeout.set(false);
        finishAdFlow();
    }

    /**
     * A timeout is reported through onRewardTimeout instead of onRewardResult, with a false status
     * event.
     */
    private void finishAdFlow() {
        postStatusEvent(false);
        ComponentManager.Companion.getInstance().getRewardProvider().onRewardTimeout();
    }

    /**
     * A debug shortcut is tried first; otherwise the previous loader is destroyed, a request is
     * built from the application and the id as text, and the listener is attached before load() so
     * the callbacks are in place when loading begins.
     */
    private void requestAd(long requestId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        if (tryStartAd()) {
            return;
        }

        releasePendingLoader();

        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.setApplication(AppUtils2.getApplication());
        requestBuilder.setRequestId(String.valueOf(requestId));

        pendingLoader = ComponentManager.Companion.getInstance().getAdProvider().createAd(requestBuilder);
        pendingLoader.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Without a loader or its ad info there is nothing to report, so the result is
                // request made but no reward.
                if (pendingLoader == null) {
                    notifyResult(true, false);
                    return;
                }

                AdInfo2 info = pendingLoader.getAdInfo();
                if (info == null) {
                    notifyResult(true, false);
                    return;
                }

                reportAdRequest(info);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                notifyResult(true, false);
            }
        });
        pendingLoader.load();
    }

    /**
     * In debug builds, a non-empty ecpm value from InformationEdit that differs from a decoded
     * constant becomes a synthetic reward-video AdInfo2 reported directly, skipping the ad
     * provider. A value that is not a number, such as "abc", returns false so a real ad is loaded.
     */
    private boolean tryStartAd() {
        if (DebugConfig.isDebug()) {
            String debugId = InformationEdit.getEcpm();
            if (!TextUtils.isEmpty(debugId) && !StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(debugId)) {
                AdInfo2 info2 = new AdInfo2();
                info2.setAdId(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                info2.setSourceName(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                info2.setAdSourceType(AInfoAdSourceType.REWARD_VIDEO);
                info2.setAdPosition(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                try {
                    info2.setEcpm(Double.parseDouble(debugId));
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                reportAdRequest(info2);
                return true;
            }
        }
        return false;
    }

    /**
     * Sends id, value, source name and position under decoded keys; success and error callbacks
     * both end in notifyResult, and a failure while building the JSON reports request made but no
     * reward.
     */
    private void reportAdRequest(AdInfo2 adInfo) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getAdId());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getAdValue());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getSourceName());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getAdPosition());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString();
            AdReportClient.getInstance().reportAdInfo(params, response -> {
                onReportSuccess(adInfo,response);
            },error -> {
                onReportError(error);
            });
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }

    }

    /**
     * Stores the flag and the ad value as text before reporting a granted reward.
     */
    private void onReportSuccess(AdInfo2 adInfo, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AppStatePrefs.getInstance().setBoolFlag(true);
        AppStatePrefs.getInstance().setStringValue(String.valueOf(adInfo.getAdValue()));
        notifyResult(true, true);
    }

    private void onReportError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyResult(true, false);
    }

    /**
     * requestResult tells whether an ad request was made; adResult tells whether the reward was
     * earned, and only adResult goes into the status event.
     */
    private void notifyResult(boolean requestResult, boolean adResult) {
        postStatusEvent(adResult);

        // Notify
        ComponentManager.Companion.getInstance().getRewardProvider().onRewardResult(requestResult, adResult);
    }

    private void postStatusEvent(boolean success) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + success;

        ComponentManager.Companion.getInstance().getStatusProvider().refreshStatus();
        // Sticky, so subscribers that register later still receive the most recent status.
        EventBus.getDefault().postSticky(new AdStatusEvent(success));
    }
}
