/*
 * Wraps one rewarded-video ad from the RewardVideoAD SDK class and connects it to the bidding,
 * tracking and listener hooks that the RewardVideoBidAd superclass provides. onStartLoad builds an
 * SDK listener, creates the ad and starts loading it. The load callback records price and extra
 * info once, then tells the outer AdListener5. showAd shows the ad at most once and registers a
 * rule with the ActivityAdTracker singleton under this instance's requestKey; onADShow and onError
 * later remove that rule. The adLoaded flag is shared between the callbacks: onError uses it to
 * tell a show failure from a load failure. The many static accessors give the anonymous listener
 * access to inherited and private state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

// Each method measures its own run time and prints it only past a threshold that is never reached.
public class RewardVideoAdController extends RewardVideoBidAd {

    /**
     * Created in onStartLoad. Before that it is null, which showAd, isShown, onBidReady and
     * dispatchRequest check for; getRawJsonInfo does not check.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * Only onADLoad sets this, through setAdLoaded, and nothing in this class sets it back to
     * false. It makes onADLoad run its work once, and it tells onError whether a failure came
     * after the load.
     */
    private boolean adLoaded = false;
    /**
     * Set by showAd before the SDK's showAD call. From then on isShown reports true and later
     * showAd calls return early, even before the SDK's hasShown() changes.
     */
    private boolean showRequested = false;
    /**
     * Key for the ActivityAdTracker rule: put by showAd, removed by onADShow or by a post-load
     * onError.
     */
    private String requestKey;
    /**
     * Fixed list of four strings, built in the constructor and passed with requestKey to putRule
     * in showAd.
     */
    private ArrayList<String> extraKeys;

    /**
     * Hands every argument to the superclass unchanged, then builds the tracker key and its
     * companion list for later show calls.
     */
    public RewardVideoAdController(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState adSlotState, String oaIds) {
        super(context, adSlotBase, positionConfigItem, listener, adSlotState, oaIds);

        // The key joins a StringDecoder prefix, the slot's ad position type and this object's
        // hashCode(). The hash code keeps keys apart for instances with the same position type, as
        // long as their hash codes differ.
        requestKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();

        // The list is filled once here and never changed in this class, so every putRule call from
        // this instance passes the same four entries.
        extraKeys = new ArrayList<>();
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a constant true: the timing block around it changes nothing.
     */
    public boolean isRewardVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports true once a show has been requested here or the SDK says the ad was shown. This
     * covers the gap between calling showAD and the SDK updating its own state.
     */
    @Override
    public boolean isShown() {
        long currentTimeMillis = System.currentTimeMillis();
        // Short-circuit order matters: when showRequested is true the SDK object is not consulted.
        // The null check avoids a NullPointerException before onStartLoad has run.
        boolean shown = showRequested || (rewardVideoAD != null && rewardVideoAD.hasShown());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    /**
     * Returns the JSONObject from getRawJsonInfo as an Object and passes on anything it throws,
     * including a NullPointerException when no ad has been created yet.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject info = getRawJsonInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Bidding-loss path: tells the SDK that another bidder won, at the given price. It logs and
     * notifies only when an ad object exists, so calling it before onStartLoad has no effect.
     */
    @Override
    public void dispatchRequest(String winnerId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (rewardVideoAD != null) {
            // The log line joins the slot's resolved code id, the ad unit id, the winner id and
            // the price, with StringDecoder separators between them.
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlot().resolveCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Passes the price and winner id through unchanged, with the constant 1 as the middle
            // argument of sendLossNotification.
            rewardVideoAD.sendLossNotification(price, 1, winnerId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reaches a JSONObject inside the SDK object by following four private fields through
     * ReflectUtils2. Each step looks the field up on a chosen class: the grandparent class of the
     * ad, then the runtime class twice, then the superclass. Any change to the SDK's class layout
     * breaks this lookup.
     */
    public JSONObject getRawJsonInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // rewardVideoAD.getClass() is evaluated as an argument, so this throws
        // NullPointerException if onStartLoad has not yet assigned the ad. The field is declared
        // on the ad's grandparent class, so it is looked up there rather than on the runtime
        // class.
        Object delegate = ReflectUtils2.getFieldValue(rewardVideoAD, rewardVideoAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the previous lookup yields null, delegate.getClass() throws here. The same holds for
        // each following step, so any missing link ends the method with an exception rather than a
        // null result.
        Object innerObject = ReflectUtils2.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object infoHolder = ReflectUtils2.getFieldValue(innerObject, innerObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is declared on the holder's superclass and is cast straight to
        // JSONObject. A value of any other type raises ClassCastException.
        JSONObject info = (JSONObject) ReflectUtils2.getFieldValue(infoHolder, infoHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Bidding-win path: sends the win notification to the SDK, quoting the inherited floorPrice
     * field.
     */
    @Override
    public void onBidReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Skipped quietly when no ad has been created, so a win reported before onStartLoad
        // reaches the SDK not at all.
        if (rewardVideoAD != null) rewardVideoAD.sendWinNotification(floorPrice);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the SDK listener, creates the ad through createRewardVideoAd with the inherited
     * context and adUnitId plus getUserId(), and starts loading. Every later event arrives through
     * the anonymous listener below.
     */
    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each callback reaches controller state through the static accessors, passing
        // RewardVideoAdController.this explicitly. Each checks the outer listener for null before
        // calling it.
        RewardVideoADListener rewardADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the controller, its position id and its ad unit id before any state
                // changes, so duplicate callbacks are logged too.
                AppLogger.debugLong(getLogTagForLoad(RewardVideoAdController.this), RewardVideoAdController.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(RewardVideoAdController.this));

                // Guard against a repeated load callback: the second and later calls return here.
                // Price, extra info and the listener notification therefore happen at most once
                // per controller.
                if (isAdLoaded(RewardVideoAdController.this)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716202012225L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The flag is set before price and listener work, so a callback that re-enters
                // during that work stops at the guard above. onError also reads it to treat later
                // failures as show failures.
                setAdLoaded(RewardVideoAdController.this, true);

                // The SDK reports ECPM and ECPM level only after loading, so updatePrice can run
                // only here.
                updatePrice(getRewardVideoAD(RewardVideoAdController.this).getECPM(), getRewardVideoAD(RewardVideoAdController.this).getECPMLevel());
                // Passes the SDK's extra-info map to the inherited handleResultMap, after the
                // price is updated.
                handleResultMap(getRewardVideoAD(RewardVideoAdController.this).getExtraInfo());

                // Sets the inherited loadSuccess field before the listener hears of the load, so
                // code reacting to onAdLoaded already sees success.
                setLoadSuccess(RewardVideoAdController.this, true);

                // The check and the call use two accessors that read the same listener field. With
                // a null listener the load is still recorded, but no one is told.
                if (getListenerForLoadCheck(RewardVideoAdController.this) != null)
                    getListenerForLoad(RewardVideoAdController.this).onAdLoaded();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012225L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only; caching does not change state or reach the outer listener.
            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.debugLong(getLogTagForVideoCached(RewardVideoAdController.this), RewardVideoAdController.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012225L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Runs when the SDK shows the ad. It settles the tracker rule that showAd registered,
            // records two flags on the report config, then forwards onShow.
            @Override
            public void onADShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.debugLong(getLogTagForShow(RewardVideoAdController.this), RewardVideoAdController.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionIdForShow(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitIdForLog(RewardVideoAdController.this));

                // Removes the rule that showAd put under requestKey. The boolean result is stored
                // with setEnabled on the report config, so that flag reflects whether removing the
                // rule succeeded.
                boolean remove = ActivityAdTracker.getInstance().removeRule(getRequestKey(RewardVideoAdController.this));
                getStatsForShow(RewardVideoAdController.this).setEnabled(remove);

                // Passes a StringDecoder key and the report config's position name to addIfAbsent.
                // The boolean result goes into setFlagged on the same config object, since every
                // getStatsFor accessor calls getReportConfig().
                boolean containsKey = ActivityAdTracker.getInstance().addIfAbsent(StringDecoder.decode(new byte[]{}, new byte[]{}), getStatsForLoad(RewardVideoAdController.this).getPositionName());
                getStatsForError(RewardVideoAdController.this).setFlagged(containsKey);

                if (getListenerForShowCheck(RewardVideoAdController.this) != null)
                    getListenerForShow(RewardVideoAdController.this).onShow();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012225L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs controller, position id and ad unit id; exposure changes no state and is not
            // forwarded to the listener.
            @Override
            public void onADExpose() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.debugLong(getLogTagForExpose(RewardVideoAdController.this), RewardVideoAdController.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionIdForExpose(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitIdForExpose(RewardVideoAdController.this));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012225L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards clicks to the outer listener, first storing the tracker's isSameTouch()
            // result on the report config.
            @Override
            public void onADClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.debugLong(getLogTagForClick(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When the listener is null the isSameTouch flag is not recorded either, because
                // both steps sit inside this check.
                if (getListenerForClickCheck(RewardVideoAdController.this) != null) {
                    // Recorded before onAdClicked, so listener code that reads the report config
                    // sees the flag for this click.
                    getStatsForClick(RewardVideoAdController.this).setFlag(ActivityAdTracker.getInstance().isSameTouch());
                    getListenerForClick(RewardVideoAdController.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012225L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs and forwards completion; nothing here depends on the reward having been
            // granted.
            @Override
            public void onVideoComplete() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.debugLong(getLogTagForVideoComplete(RewardVideoAdController.this), RewardVideoAdController.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForVideoCheck(RewardVideoAdController.this) != null)
                    getListenerForVideoComplete(RewardVideoAdController.this).onVideoComplete();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012225L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Close handling runs three steps in a fixed order: the close report, then the
            // isSameTouch flag on the report config, then onAdClosed.
            @Override
            public void onADClose() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.debugLong(getLogTagForClose(RewardVideoAdController.this), RewardVideoAdController.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With a null listener the close is only logged: no report is sent and no flag is
                // stored.
                if (getListenerForCloseCheck(RewardVideoAdController.this) != null) {
                    getListenerForCloseReport(RewardVideoAdController.this).onCloseReport();
                    getStatsForCloseRecord(RewardVideoAdController.this).setFlag(ActivityAdTracker.getInstance().isSameTouch());
                    getListenerForClose(RewardVideoAdController.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012225L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // One entry point for load and show failures; adLoaded decides which path runs.
            @Override
            public void onError(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Defaults for a null error. Both branches below run only for a non-null error, so
                // with a null error the callback only logs.
                int code = 500;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                // Uses its own null check for the message, so logging works even when adError is
                // null.
                AppLogger.debugLong(getLogTagForError(RewardVideoAdController.this), RewardVideoAdController.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionIdForError(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitIdForError(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // Failure after a successful load is treated as a show failure: the tracker
                    // rule is dropped, the show error text is recorded, and notifyFailure receives
                    // the SDK's code and message.
                    if (isAdLoaded(RewardVideoAdController.this)) {
                        ActivityAdTracker.getInstance().removeRule(getRequestKey(RewardVideoAdController.this));
                        recordShowError(RewardVideoAdController.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        notifyFailure(code, msg);
                    } else {
                        // Load failure path: first calls sendRequest with an empty winner, price 0
                        // and the constant 3, then records the error text and signals the
                        // superclass through onLoadFailed.
                        sendRequest("", 0, 3);
                        recordLoadError(RewardVideoAdController.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        handleLoadFailure(RewardVideoAdController.this);
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012225L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles the SDK reward callback: logs the value under one key of the map, then
            // forwards onReward to the listener.
            @Override
            public void onReward(Map<String, Object> map) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.debugLong(getLogTagForReward(RewardVideoAdController.this), RewardVideoAdController.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reads map without a null check, so a null map from the SDK would throw here
                // before the listener is told.
                Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.debugLong(getLogTagForRewardCallback(RewardVideoAdController.this), RewardVideoAdController.this.toString() + obj);
                if (getListenerForRewardCheck(RewardVideoAdController.this) != null) {
                    getListenerForReward(RewardVideoAdController.this).onReward();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012225L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // The field is assigned before loadAD, so callbacks that call getRewardVideoAD, such as
        // onADLoad, find the new instance.
        rewardVideoAD = createRewardVideoAd(context, adUnitId, rewardADListener, getUserId());
        // Calling onStartLoad again replaces the ad and listener. The old adLoaded flag is kept,
        // so a second load callback would hit the duplicate guard.
        rewardVideoAD.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a constant true to the superclass.
     */
    @Override
    public boolean isPreloadEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns a constant true to the superclass.
     */
    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the loaded ad at most once per controller. A second call is rejected because of
     * showRequested, or because the SDK reports the ad already shown.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Checked first so repeat calls only log a warning and return without touching the SDK or
        // the tracker.
        if (showRequested) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012226L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no ad created yet the call does nothing and showRequested stays false, so a later
        // call can still succeed.
        if (rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                // Set before showAD so that isShown and any re-entrant showAd call already see the
                // request while the SDK is still showing.
                showRequested = true;
                // The rule is registered before showAD because onADShow, which removes it, may
                // fire once showing starts.
                ActivityAdTracker.getInstance().putRule(requestKey, extraKeys);
                rewardVideoAD.showAD();
            } else {
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the load-failure branch of onError; passes the text to the inherited recordError.
     */
    public static void recordLoadError(RewardVideoAdController rewardVideoAdController, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdController.recordError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the show-failure branch of onError; stores the text through setShowFailMessage.
     */
    public static void recordShowError(RewardVideoAdController rewardVideoAdController, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdController.setShowFailMessage(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls the inherited onLoadFailed, last of the load-failure steps in onError.
     */
    public static void handleLoadFailure(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdController.onLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited logTag. The ten getLogTagFor accessors differ only by name and all
     * return this same field.
     */
    public static String getLogTagForLoad(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdController.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagForShow(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdController.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagForExpose(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdController.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagForClick(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdController.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagForVideoComplete(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdController.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagForVideoCached(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdController.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagForClose(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdController.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagForError(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdController.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagForReward(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdController.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagForRewardCallback(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdController.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited positionId; the three getPositionIdFor accessors below return the same
     * value.
     */
    public static String getPositionId(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = rewardVideoAdController.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdForShow(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = rewardVideoAdController.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdForError(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = rewardVideoAdController.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdForExpose(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = rewardVideoAdController.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the inherited adUnitId; getAdUnitIdForLog, ForError and ForExpose return the same
     * field.
     */
    public static String getAdUnitId(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoAdController.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static String getAdUnitIdForLog(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoAdController.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static String getAdUnitIdForError(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoAdController.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static String getAdUnitIdForExpose(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoAdController.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns the inherited listener field. Every getListenerFor accessor, including the ones
     * named for a check, returns this one reference, so each check-then-call pair in the callbacks
     * reads the same field twice.
     */
    public static AdListener5 getListenerForClick(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdController.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForClose(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdController.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForShow(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdController.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForLoad(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdController.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForReward(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdController.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForVideoComplete(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdController.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForCloseCheck(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdController.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForCloseReport(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdController.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForShowCheck(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdController.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForLoadCheck(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdController.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForClickCheck(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdController.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForRewardCheck(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdController.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForVideoCheck(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdController.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls getReportConfig() on each use. All five getStatsFor accessors do this, so they share
     * one config object only if that method returns the same instance each time.
     */
    public static AdPositionConfig getStatsForClick(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig stats = rewardVideoAdController.getReportConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public static AdPositionConfig getStatsForCloseRecord(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig stats = rewardVideoAdController.getReportConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public static AdPositionConfig getStatsForError(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig stats = rewardVideoAdController.getReportConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public static AdPositionConfig getStatsForShow(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig stats = rewardVideoAdController.getReportConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public static AdPositionConfig getStatsForLoad(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig stats = rewardVideoAdController.getReportConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Gives the anonymous listener the private tracker key used by onADShow and onError.
     */
    public static String getRequestKey(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String requestKey = rewardVideoAdController.requestKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestKey;
    }

    /**
     * Read by onADLoad as its duplicate guard and by onError to choose between the show-failure
     * and load-failure paths.
     */
    public static boolean isAdLoaded(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loaded = rewardVideoAdController.adLoaded;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Writes the private flag and returns the value it was given.
     */
    public static boolean setAdLoaded(RewardVideoAdController rewardVideoAdController, boolean b) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdController.adLoaded = b;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Writes the inherited loadSuccess field and returns the value given, like setAdLoaded.
     */
    public static boolean setLoadSuccess(RewardVideoAdController rewardVideoAdController, boolean b) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdController.loadSuccess = b;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns the current ad object, which is null until onStartLoad assigns it; onADLoad calls it
     * three times and gets the same instance each time.
     */
    public static RewardVideoAD getRewardVideoAD(RewardVideoAdController rewardVideoAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAD ad = rewardVideoAdController.rewardVideoAD;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }
}
