package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * Listener of a content page and its ads: the page loaded (or failed), an ad loading, shown, clicked, closed or
 * failed, and the tag of the ad.
 */
public interface AdStateListener {

    void onLoaded();

    void onLoadedError(String error);

    void onAdLoading(ContentAdType adType);

    void onAdShown();

    void onAdClicked(ContentAdType adType);

    void onAdClosed(ContentAdType adType);

    void onAdFailed(ContentAdType adType, String error);

    String getAdTag();
}
