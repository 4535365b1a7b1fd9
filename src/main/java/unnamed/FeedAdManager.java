/*
 * Drives feed ads from JSON commands, keyed by an ad id read from each command. loadAd reuses or
 * creates one loader per id, each with its own FrameLayout, and turns the loader's events into
 * JSON messages carrying a numeric code that it sends to a JS callback. When an ad is shown, its
 * frame is handed to the container view and presented, and then its size is reported.
 * updatePosition, pauseAd, resumeAd and refreshAd look loaders up in the same cache. destroy sets
 * a flag that stops later show, error, position and refresh handling, then empties the container
 * and the cache.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private Activity activity;
    /**
     * One loader per ad id, reused by later loadAd calls until destroy clears the map.
     */
    private HashMap<String, AdLoader3> adCache = new HashMap<>();
    private FeedAdContainerView container;
    // Position of the container in its window, used as offset for ad placement
    private final int[] windowLocation;
    /**
     * False from each loadAd until onAdShown sets it to true; updatePosition does nothing while
     * the entry is false or absent.
     */
    private HashMap<String, Boolean> shownMap = new HashMap<>();
    /**
     * Last close flag per id from updatePosition, handed to resetAdView on close and refresh; an
     * absent entry is treated as false.
     */
    private HashMap<String, Boolean> flagMap = new HashMap<>();
    private boolean destroyed;

    public FeedAdManager(FeedAdContainerView adContainer, Activity activity) {
        this.container = adContainer;
        this.activity = activity;
        windowLocation = new int[]{0, 0};
        // Read only once here, so later moves of the container are not reflected in the offset
        // added by updatePosition.
        adContainer.getLocationInWindow(windowLocation);
    }

    /**
     * Converts the dp values in the command to px and adds the container's window offset: the
     * first value goes with windowLocation[0] and the distance with windowLocation[1]. For
     * example, if dpToPx returns 30 and 60 and the window location is {0, 120}, the container
     * receives 30 and 180.
     */
    public void updatePosition(JSONObject room) {
        if (room == null) {
            return;
        }
        int winTop = DensityUtils3.dpToPx((float) room.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        int distance = DensityUtils3.dpToPx((float) room.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        String adId = room.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean isClose = room.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean topAlign = room.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stored before any check, so the flag is kept even when the ad is not loaded or not yet
        // shown, and later close or refresh handling uses it.
        flagMap.put(adId, isClose);
        AdLoader3 adLoader = adCache.get(adId);
        if (adLoader != null) {
            // Ads are positioned only after onAdShown has marked them shown, which also skips ads
            // whose entry was reset by a reload.
            if (!Boolean.TRUE.equals(shownMap.get(adId))) {
                return;
            }
            if (destroyed) {
                return;
            }
            AdRequestBuilder builder = adLoader.getRequest();
            if (builder != null) {
                ViewGroup viewGroup = builder.getContainer();
                if (viewGroup != null) {
                    container.updateAdViewPosition(viewGroup, winTop + windowLocation[0], distance + windowLocation[1], isClose, topAlign);
                }
            }
        }
    }

    /**
     * Returns true only when the id is non-empty and a cached loader exists; that loader is then
     * paused.
     */
    public boolean pauseAd(JSONObject room) {
        if (room == null) {
            return false;
        }
        String adIdStr = room.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(adIdStr)) {
            return false;
        }
        AdLoader3 adLoader = adCache.get(adIdStr);
        if (adLoader != null) {
            adLoader.pause();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return true;
        }

        return false;
    }

    /**
     * Mirrors pauseAd: resumes the cached loader and returns true, or returns false for a null
     * command, an empty id or an unknown id.
     */
    public boolean resumeAd(JSONObject room) {
        if (room == null) {
            return false;
        }
        String adIdStr = room.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(adIdStr)) {
            return false;
        }
        AdLoader3 adLoader = adCache.get(adIdStr);
        if (adLoader != null) {
            adLoader.resume();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return true;
        }

        return false;
    }

    /**
     * Returns null when the command or the activity is null; otherwise it attaches a fresh
     * listener and starts loading. One msgObj is made per call and shared by all of that call's
     * events, so each message sent carries the id and the latest values put into it.
     */
    public AdLoader3 loadAd(JSONObject room, JsCallback jsCallback) throws JSONException {
        if (room == null) {
            return null;
        }
        if (activity == null) {
            return null;
        }
        final String adIdStr = room.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        int widthPx = DensityUtils3.dpToPx((float) room.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        JSONObject msgObj = new JSONObject();
        msgObj.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), adIdStr);

        AdLoader3 adLoader = adCache.get(adIdStr);
        // Resetting to false on every load means positioning waits for the new show, even for a
        // cached loader.
        shownMap.put(adIdStr, Boolean.FALSE);
        if (adLoader == null) {
            // This frame holds the ad view; setting left and right gives it the requested width
            // before any layout pass, and a width of zero or less leaves it unsized.
            FrameLayout frameLayout = new FrameLayout(activity);
            if (widthPx > 0) {
                frameLayout.setLeft(0);
                frameLayout.setRight(widthPx);
            }
            AdRequestBuilder builder = new AdRequestBuilder();
            builder.setActivity(activity);
            builder.setAdId(adIdStr);
            builder.setContainer(frameLayout);
            adLoader = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(builder);
            adCache.put(adIdStr, adLoader);
            String createdMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adIdStr;
        }

        // A listener is set on each call, so events reach this call's jsCallback and msgObj,
        // including on a reused loader.
        adLoader.setListener(new AdListener3() {
            @Override
            public void onAdShown() {
                if (destroyed) {
                    return;
                }
                // Marking the ad shown is what lets updatePosition move it from now on.
                shownMap.put(adIdStr, Boolean.TRUE);
                try {
                    // Code 1 is sent when the ad is shown.
                    msgObj.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (jsCallback != null) {
                    jsCallback.call(msgObj.toString());
                }

                AdLoader3 adLoader2 = adCache.get(adIdStr);
                if (adLoader2 != null) {
                    AdRequestBuilder builder1 = adLoader2.getRequest();
                    if (container == null) {
                        return;
                    }
                    if (builder1 != null) {
                        ViewGroup adContainerView = builder1.getContainer();
                        if (adContainerView != null) {
                            // Order matters: the frame is first added to the container, then its
                            // old views are cleared, then its width is set (-1, match parent, when
                            // no width was given) and only then is the ad presented into it.
                            container.addAdView(widthPx, adContainerView);
                            adContainerView.removeAllViews();
                            ViewGroup.LayoutParams layoutParams = adContainerView.getLayoutParams();
                            layoutParams.width = widthPx > 0 ? widthPx : -1;
                            adContainerView.setLayoutParams(layoutParams);

                            adLoader2.present(activity);

                            // Posted so that the height is read after the current message, when
                            // the view may have been measured; the size is sent with code 9, the
                            // width converted back to dp.
                            adContainerView.post(() -> {
                                try {
                                    msgObj.put(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), 9);
                                    msgObj.put(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), DensityUtils3.pxToDp(widthPx));
                                    int containerHeight = adContainerView.getHeight();
                                    // Zero height means no layout yet, so a global layout listener
                                    // sends the height after the next layout pass instead.
                                    if (containerHeight <= 0) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{});
                                        // Not laid out yet: report the height once the layout pass is done
                                        ViewTreeObserver.OnGlobalLayoutListener layoutListener1 = () -> {
                                            int currentMeasuredHeight = adContainerView.getHeight();
                                            try {
                                                msgObj.put(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), 9);
                                                msgObj.put(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), DensityUtils3.pxToDp(currentMeasuredHeight));

                                                StringDecoder.decode(new byte[]{},
                                                        new byte[]{});
                                                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adIdStr
                                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + widthPx
                                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentMeasuredHeight;

                                                if (jsCallback != null) {
                                                    jsCallback.call(msgObj.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // The listener removes itself via the tag after its
                                            // first report, so each wait sends only one height
                                            // message.
                                            Object layoutListenerTag = adContainerView.getTag();
                                            if (layoutListenerTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                ViewTreeObserver observer = adContainerView.getViewTreeObserver();
                                                observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) layoutListenerTag);
                                                adContainerView.setTag(null);
                                            }
                                        };

                                        // The pending listener is kept in the view's tag so it can be replaced
                                        Object layoutListenerTag = adContainerView.getTag();
                                        // Any listener still pending from an earlier show is
                                        // removed before the new one is registered, so repeated
                                        // shows don't stack listeners.
                                        if (layoutListenerTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            ViewTreeObserver observer = adContainerView.getViewTreeObserver();
                                            observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) layoutListenerTag);
                                        }

                                        adContainerView.setTag(layoutListener1);
                                        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener1);

                                    } else {
                                        msgObj.put(StringDecoder.decode(new byte[]{},
                                                new byte[]{}), DensityUtils3.pxToDp(containerHeight));

                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adIdStr
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + widthPx
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight;

                                        if (jsCallback != null) {
                                            jsCallback.call(msgObj.toString());
                                        }
                                    }
                                } catch (JSONException e) {
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {
                try {
                    // Code 6 is sent on close, even after destroy, since this handler has no
                    // destroyed check.
                    msgObj.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (jsCallback != null) {
                    jsCallback.call(msgObj.toString());
                }

                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                // On close, the ad's frame is reset in the container using the last close flag
                // stored for this id.
                AdLoader3 adLoader2 = adCache.get(adIdStr);
                if (adLoader2 != null) {
                    AdRequestBuilder adRequestBuilder = adLoader2.getRequest();
                    ViewGroup container_ = adRequestBuilder.getContainer();
                    Boolean curFlag = flagMap.get(adIdStr);
                    container.resetAdView(container_, curFlag != null ? curFlag : false);
                }
            }

            @Override
            public void onAdError(String message) {
                if (destroyed) {
                    return;
                }
                try {
                    // Code 2 is sent on load error, skipped once destroyed; the error message is
                    // only built into a local string.
                    msgObj.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsCallback != null) {
                    jsCallback.call(msgObj.toString());
                }

                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + message;

            }

            @Override
            public void onAdDismissed() {
                try {
                    // Code 4 is sent when the ad is dismissed.
                    msgObj.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsCallback != null) {
                    jsCallback.call(msgObj.toString());
                }
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

            }

            @Override
            public void onAdRendered() {
                try {
                    // Code 3 is sent when the ad is rendered.
                    msgObj.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsCallback != null) {
                    jsCallback.call(msgObj.toString());
                }
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        });
        adLoader.load();
        return adLoader;
    }

    /**
     * Resets the cached frame in the container with the stored close flag, then asks the loader to
     * refresh; it does nothing after destroy or for an unknown id.
     */
    public void refreshAd(JSONObject room) {
        if (destroyed) {
            return;
        }
        if (adCache == null) {
            return;
        }
        String adIdStr = room.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdLoader3 adLoader = adCache.get(adIdStr);
        if (adLoader != null) {
            ViewGroup adContainer = adLoader.getRequest().getContainer();
            Boolean curFlag = flagMap.get(adIdStr);
            container.resetAdView(adContainer, curFlag != null ? curFlag : false);

            adLoader.refresh();
        }
    }

    public void destroy() {
        // The flag is set first so that listener callbacks arriving later return early instead of
        // touching the emptied container.
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        if (adCache != null) {
            adCache.clear();
        }
    }



}
