/*
 * Loads a single native express ad through the ad SDK's NativeExpressAD, keeps the returned view,
 * and relays the SDK's callbacks to the listener and tag inherited from the base class.
 * onStartLoad builds the SDK listener, sizes the ad from the slot container's inner width, and
 * requests one ad. onADLoaded then stores the first view, updates the price from its bound data
 * and marks the load as successful. showAd later renders that stored view inside a centered
 * wrapper in the slot container. Bidding results go back to the SDK through onBidReady for a win
 * and dispatchRequest for a loss, and getAdInfo reads ad JSON out of the view by reflection, so
 * every one of these needs a loaded adView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdLoader extends RewardVideoBidAd {

    /**
     * Stays null until onADLoaded receives a non-empty list and stores its first element through
     * setAdView. showAd, the two bidding methods, reflectAdJson and destroyAdView all read it.
     * Nothing in this class sets it back to null, even after destroyAdView runs.
     */
    private NativeExpressADView adView;

    /**
     * Only forwards every argument to the base class, which holds the listener, tag, slot state
     * and ids used later. No SDK object is created until onStartLoad runs.
     */
    public NativeExpressAdLoader(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem adConfig, AdListener5 listener, AdSlotState slotState, String adUnitId) {
        super(context, adSlot, adConfig, listener, slotState, adUnitId);
    }

    /**
     * Returns the JSONObject built by reflectAdJson as a plain Object. Before a successful load
     * adView is null, so adView.getClass() inside reflectAdJson throws a NullPointerException and
     * this method propagates it.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // 通过反射方式
        JSONObject object = reflectAdJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012224L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * The static accessors below each read or write one inherited field and return the value they
     * touched. The anonymous SDK listener goes through them instead of reaching the fields
     * directly. Every listener accessor, whatever callback it is named after, returns the same
     * loader.listener.
     */
    public static AdListener5 closeListenerToCheck(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same field as exposureListenerToCheck. The exposure callback reads listener once for its
     * null check and again for the call, so both reads see the same value unless the field changes
     * between them.
     */
    public static AdListener5 exposureListener(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Pairs with clickListenerToCheck. Both return loader.listener, which onADClicked uses for its
     * null check and then for the onAdClicked call.
     */
    public static AdListener5 clickListener(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Every tag accessor returns the same loader.tag. Each SDK callback uses it as the AppLogger
     * tag for its own log line.
     */
    public static String renderSuccessTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used only from onNoAD, where it calls resetState after sendRequest and before reportError.
     */
    public static void handleNoAdOnError(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.resetState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the view and returns that same argument, so onADLoaded can set the field without
     * reading it back.
     */
    public static NativeExpressADView setAdView(NativeExpressAdLoader loader, NativeExpressADView adView) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adView = adView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012224L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    public static String clickTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the stored view. onADLoaded calls it right after setAdView, so there it is never
     * null.
     */
    public static NativeExpressADView getAdView(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView adView = loader.adView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012224L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    public static String closeTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String renderFailTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 clickListenerToCheck(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String exposureTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 closeListener(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 exposureListenerToCheck(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the inherited loadSuccess flag and returns the value that was passed in. onADLoaded
     * sets it to true before it notifies the listener.
     */
    public static boolean setLoadSuccess(NativeExpressAdLoader loader, boolean loadSuccess) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadSuccess = loadSuccess;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012224L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadSuccess;
    }

    public static String loadedTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012224L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the message unchanged to the base class's reportError. onNoAD builds that message
     * from the SDK error code and the error text.
     */
    public static void forwardError(NativeExpressAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.reportError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String noAdTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The loaded callback checks this value for null before it calls loadedListener, so a missing
     * listener skips only the onAdLoaded notification.
     */
    public static AdListener5 loadedListenerToCheck(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012224L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 loadedListener(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String leftAppTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used only when onADLoaded gets a null or empty list. In that case the state is reset, but no
     * error is reported and the listener is not notified.
     */
    public static void handleNoAdOnEmpty(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.resetState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012225L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks four private fields to get from the view to the ad's JSONObject. The first two lookups
     * use the runtime class of the current object. The last two use the superclass of the current
     * object's runtime class, because those fields are declared on a parent type. If any step
     * returns null, the next getClass() throws a NullPointerException. If the last value is not a
     * JSONObject, the cast throws a ClassCastException.
     */
    public JSONObject reflectAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView adView = this.adView;
        Object cachedAdDataWrapper = ReflectUtils2.getFieldValue(adView, adView.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectUtils2.getFieldValue(cachedAdDataWrapper, cachedAdDataWrapper.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object wrapper = ReflectUtils2.getFieldValue(adData, adData.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = (JSONObject) ReflectUtils2.getFieldValue(wrapper, wrapper.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012224L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void onBidReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is used through its IBidding interface. Nothing is sent when no ad has loaded.
        IBidding bidding = this.adView;
        if (bidding != null) {
            // The win notification carries the inherited floorPrice, not a price taken from this
            // ad.
            bidding.sendWinNotification(this.floorPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012224L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a lost auction to the SDK, passing the winner's unit id and price. It first logs the
     * slot code id, this position id, the bidder and the price. The call is skipped when nothing
     * has loaded.
     */
    @Override
    public void dispatchRequest(String bidderUnitId, int bidPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null) {
            AppLogger.debugLong(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlot().resolveCodeId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidderUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            this.adView.sendLossNotification(bidPrice, 1, bidderUnitId);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012224L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true. Callers can use it to tell this loader apart from other
     * RewardVideoBidAd subclasses.
     */
    public boolean isNativeExpress() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012224L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Attaches the loaded view to the slot's container, and only does so when the view exists, has
     * no parent yet, and both the slot state and its container are present. Because of the parent
     * check, a second call after the view is attached does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        FrameLayout expressView = this.adView;
        if (expressView != null && expressView.getParent() == null) {
            AdSlotState mAdSlotState = this.slotState;
            if (mAdSlotState != null) {
                ViewGroup adContainer = mAdSlotState.getContainer();
                if (adContainer != null) {
                    // render is called before the view is added to the hierarchy. The SDK reports
                    // the outcome through onRenderSuccess or onRenderFail, and both of those only
                    // log.
                    this.adView.render();
                    // The wrapper fills the container's width (-1, MATCH_PARENT) and wraps its
                    // height (-2, WRAP_CONTENT). Gravity 17 is Gravity.CENTER, so the wrapper sits
                    // centered in the container.
                    FrameLayout.LayoutParams linParams = new FrameLayout.LayoutParams(-1, -2);
                    FrameLayout adRoot = new FrameLayout(activity);
                    linParams.gravity = 17;
                    adContainer.addView(adRoot, linParams);
                    // Inside the wrapper the ad view wraps its content in both directions and is
                    // centered. Any width left over from the ADSize chosen in onStartLoad is split
                    // evenly on both sides.
                    FrameLayout.LayoutParams lps2 = new FrameLayout.LayoutParams(-2, -2);
                    lps2.gravity = 17;
                    adRoot.addView(this.adView, lps2);
                    // Registers destroyAdView as the callback tied to the wrapper and the ad view.
                    // The view is destroyed through that callback and not anywhere in showAd.
                    RemoveListenerBinder.bindRemoveListener(adRoot, this.adView, () -> destroyAdView());
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012224L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the SDK listener, works out the ad width, builds a NativeExpressAD with or without
     * adUnitId, and requests one ad. All results arrive later through the listener callbacks,
     * which update adView, the price and loadSuccess.
     */
    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressAD.NativeExpressADListener loadListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the click and then forwards it as onAdClicked when a listener is set.
                // Nothing else about the loader changes.
                AppLogger.info(NativeExpressAdLoader.clickTag(NativeExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdLoader.clickListenerToCheck(NativeExpressAdLoader.this) != null) {
                    NativeExpressAdLoader.clickListener(NativeExpressAdLoader.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716202012224L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                long currentTimeMillis = System.currentTimeMillis();
                // The close is logged and forwarded as onAdClosed. The view is not destroyed or
                // detached here.
                AppLogger.info(NativeExpressAdLoader.closeTag(NativeExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdLoader.closeListenerToCheck(NativeExpressAdLoader.this) != null) {
                    NativeExpressAdLoader.closeListener(NativeExpressAdLoader.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716202012224L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Forwards the exposure as onAdExposure. A null listener only suppresses the
                // notification; the log line is still written.
                AppLogger.info(NativeExpressAdLoader.exposureTag(NativeExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdLoader.exposureListenerToCheck(NativeExpressAdLoader.this) != null) {
                    NativeExpressAdLoader.exposureListener(NativeExpressAdLoader.this).onAdExposure();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716202012224L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Leaving the app is only logged. The listener hears nothing about it.
                AppLogger.info(NativeExpressAdLoader.leftAppTag(NativeExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716202012224L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                long currentTimeMillis = System.currentTimeMillis();
                // Only index 0 of the list is used, which matches loadAD(1) asking for one ad.
                AppLogger.info(NativeExpressAdLoader.loadedTag(NativeExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adList != null && !adList.isEmpty()) {
                    NativeExpressAdLoader.setAdView(NativeExpressAdLoader.this, adList.get(0));
                    AdData adData = NativeExpressAdLoader.getAdView(NativeExpressAdLoader.this).getBoundData();
                    // When the view has no bound data, updatePrice is skipped and the price keeps
                    // whatever value it had before.
                    if (adData != null) {
                        NativeExpressAdLoader.this.updatePrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    NativeExpressAdLoader nativeExpressAdLoader = NativeExpressAdLoader.this;
                    // The SDK's extra info map for this view is handed to the base class's
                    // handleResultMap.
                    nativeExpressAdLoader.handleResultMap(NativeExpressAdLoader.getAdView(nativeExpressAdLoader).getExtraInfo());
                    // loadSuccess is set before onAdLoaded fires, so a listener that checks the
                    // flag inside its callback already sees true.
                    NativeExpressAdLoader.setLoadSuccess(NativeExpressAdLoader.this, true);
                    if (NativeExpressAdLoader.loadedListenerToCheck(NativeExpressAdLoader.this) != null) {
                        NativeExpressAdLoader.loadedListener(NativeExpressAdLoader.this).onAdLoaded();
                    }
                } else {
                    NativeExpressAdLoader.handleNoAdOnEmpty(NativeExpressAdLoader.this);
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716202012224L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                // A failed load is handled in this order: sendRequest with an empty id, 0 and 3,
                // then resetState, then reportError. The error message joins the numeric code and
                // the SDK text with a separator.
                AppLogger.info(NativeExpressAdLoader.noAdTag(NativeExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                NativeExpressAdLoader.this.sendRequest("", 0, 3);
                NativeExpressAdLoader.handleNoAdOnError(NativeExpressAdLoader.this);
                NativeExpressAdLoader.forwardError(NativeExpressAdLoader.this,
                        error.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + error.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716202012224L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                long currentTimeMillis = System.currentTimeMillis();
                // A render failure is only logged. loadSuccess stays true, and adView stays set
                // from the load.
                AppLogger.info(NativeExpressAdLoader.renderFailTag(NativeExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716202012224L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(NativeExpressAdLoader.renderSuccessTag(NativeExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716202012224L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        ContextWrapper activity = getActivity();
        // Prefer the activity, fall back to the stored context
        Context context = activity != null ? activity : this.context;
        // 320 dp is the fallback width. It is used when there is no slot state, no container, or
        // the container's inner width is not positive, for example before layout.
        int screenWidth = 320;
        AdSlotState mAdSlotState = this.slotState;
        if (mAdSlotState != null && mAdSlotState.getContainer() != null) {
            ViewGroup container = this.slotState.getContainer();
            // The width is the container's pixel width minus its left and right padding. For
            // example, 1080 px with 30 px of padding on each side gives 1020 px, which
            // SizeUtils.px2dp turns into 340 dp at a density of 3.0.
            int adWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (adWidth > 0) {
                screenWidth = SizeUtils.px2dp(adWidth);
            }
        }
        NativeExpressAD nativeExpressAD;
        // A null or empty adUnitId selects the constructor without a unit id. Otherwise the id is
        // passed as the last argument. Both ADSize values use -2 as the height, the SDK's
        // auto-height value.
        if (TextUtils.isEmpty(this.adUnitId)) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(screenWidth, -2), this.posId, loadListener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(screenWidth, -2), this.posId, loadListener, this.adUnitId);
        }
        // Video creatives are set to play muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        // Requests exactly one ad, and the result arrives later in onADLoaded or onNoAD.
        nativeExpressAD.loadAD(1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012224L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Destroys the SDK view if one is loaded and does nothing otherwise. The adView reference
     * itself is left in place.
     */
    private void destroyAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = this.adView;
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012224L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
