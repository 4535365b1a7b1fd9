/*
 * Wraps an ad loader bound to one container view and keeps the view it ends up showing. The
 * constructor resolves the hosting Activity and creates a loader whose listener reacts to three
 * events. When loading finishes, it loads the ad into that activity. On completion, it records the
 * container's last child as the ad view. On close, it tells the item listener that the token
 * holder was dismissed. refreshAd either shows the recorded view or restarts loading up to a retry
 * limit, and release drops the loader and all held references.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class AdViewController {

    /**
     * refreshAd returns early only when retryCount is above this value. With 5, reloads happen at
     * counts 0 through 5, so there are six reloads before it stops.
     */
    private static final int MAX_RETRY = 5;

    private ContentBaiduInfoItemXmView.ItemListener adListener;

    /**
     * Written only in onAdCompleted. While it is null, refreshAd treats the ad as missing and
     * reloads instead of showing it.
     */
    private View adView;

    /**
     * Stays null when the constructor finds no Activity, and is set to null again by release.
     * refreshAd, release and onAdCompleted check for null before using it.
     */
    private AdPositionLoader2 adLoader;

    /**
     * No method here resets this count, so the retry limit applies across the whole life of the
     * controller, not per refresh.
     */
    private int retryCount;

    /**
     * If the container's context yields no Activity, the constructor returns before creating the
     * loader. The controller then never loads, and refreshAd only increases the retry count.
     */
    public AdViewController(ViewGroup container, TokenHolder adValue2) {
        AdSlotState adInfo = new AdSlotState();
        adInfo.setContainer(container);

        Activity activity = ActivityUtils.getActivityByContext(container.getContext());
        if (activity == null) {
            return;
        }

        // The holder's token is wrapped as the loader's identifier, and the slot state carries the
        // container the ad is placed into.
        adLoader = new AdPositionLoader2(activity, new NamedValue(adValue2.getToken()), adInfo);
        adLoader.setLoadListener(new NoOpAdListener() {

            @Override
            public void onAdLoaded() {
                long __perfStart = System.currentTimeMillis();
                // Uses the Activity captured at construction, so the ad is always loaded into the
                // screen that owned the container.
                adLoader.loadAdForActivity(activity);
                long __perfEnd = System.currentTimeMillis();
                long __duration = __perfEnd - __perfStart;
                if (__duration > 1716202012741L) {
                    System.out.println(__duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdCompleted() {
                long __perfStart = System.currentTimeMillis();
                if (adLoader == null) {
                    long __perfEnd = System.currentTimeMillis();
                    long __duration = __perfEnd - __perfStart;
                    if (__duration > 1716202012741L) {
                        System.out.println(__duration + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // If the loader reports no slot or no container, adView keeps its previous value.
                AdSlotState slot = adLoader.getBidResult();
                ViewGroup container = slot == null ? null : slot.getContainer();
                if (container != null) {
                    // Assumes the ad was added as the newest child. Android's ViewGroup.getChildAt
                    // returns null for index -1, so an empty container sets adView to null.
                    adView = container.getChildAt(container.getChildCount() - 1);
                }
                long __perfEnd = System.currentTimeMillis();
                long __duration = __perfEnd - __perfStart;
                if (__duration > 1716202012741L) {
                    System.out.println(__duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long __perfStart = System.currentTimeMillis();
                if (adListener != null) {
                    // Passes the same holder given to the constructor, so the listener can tell
                    // which item was dismissed. The listener field is read at event time, so one
                    // set after construction still receives this call.
                    adListener.onItemDismissed(adValue2);
                }
                long __perfEnd = System.currentTimeMillis();
                long __duration = __perfEnd - __perfStart;
                if (__duration > 1716202012741L) {
                    System.out.println(__duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }

        });
    }

    /**
     * Calls postCleanup on the loader before clearing the reference. A later onAdCompleted then
     * sees a null loader and returns without touching views.
     */
    public void release() {
        long __perfStart = System.currentTimeMillis();
        if (adLoader != null) {
            adLoader.postCleanup();
            adLoader = null;
        }
        adView = null;
        adListener = null;
        long __perfEnd = System.currentTimeMillis();
        long __duration = __perfEnd - __perfStart;
        if (__duration > 1716202012742L) {
            System.out.println(__duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public void setAdListener(ContentBaiduInfoItemXmView.ItemListener adListener) {
        long __perfStart = System.currentTimeMillis();
        this.adListener = adListener;
        long __perfEnd = System.currentTimeMillis();
        long __duration = __perfEnd - __perfStart;
        if (__duration > 1716202012742L) {
            System.out.println(__duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public View getAdView() {
        long __perfStart = System.currentTimeMillis();
        View __perfResult = adView;
        long __perfEnd = System.currentTimeMillis();
        long __duration = __perfEnd - __perfStart;
        if (__duration > 1716202012742L) {
            System.out.println(__duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return __perfResult;
    }

    /**
     * If a view is recorded it is only made visible. Otherwise each call counts one retry and
     * restarts the loader from the beginning. For example, at retryCount 5 the call still reloads
     * and the count becomes 6, and the next call returns at once.
     */
    public void refreshAd() {
        long __perfStart = System.currentTimeMillis();
        if (adView == null) {
            if (retryCount > MAX_RETRY) {
                long __perfEnd = System.currentTimeMillis();
                long __duration = __perfEnd - __perfStart;
                if (__duration > 1716202012742L) {
                    System.out.println(__duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            retryCount++;
            if (adLoader != null) {
                adLoader.reloadFromStart();
            }
        } else {
            ViewUtils.show(adView);
        }
        long __perfEnd = System.currentTimeMillis();
        long __duration = __perfEnd - __perfStart;
        if (__duration > 1716202012742L) {
            System.out.println(__duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

}
