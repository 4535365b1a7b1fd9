package unnamed;

/**
 * Listener of one ad's life in the ad layer. Every callback is optional: a subclass overrides the ones it
 * needs; the failure callbacks that carry a CodeMessage hand its text on to the String ones.
 */
public abstract class AdListener3 implements AdListener5 {

    public void onAdRequest() {
        // optional callback
    }

    public void onAdLoaded() {
        // optional callback
    }

    public void onAdCached() {
        // optional callback
    }

    public void onAdReady() {
        // optional callback
    }

    public void onAdStart() {
        // optional callback
    }

    public void onAdStarted() {
        // optional callback
    }

    public void onAdShown() {
        // optional callback
    }

    public void onImpression() {
        // optional callback
    }

    public void onAdRendered() {
        // optional callback
    }

    public void onAdClick() {
        // optional callback
    }

    public void onAdClicked() {
        // optional callback
    }

    public void onClicked() {
        // optional callback
    }

    public void onAdPaused() {
        // optional callback
    }

    public void onAdResumed() {
        // optional callback
    }

    public void onAdHidden() {
        // optional callback
    }

    public void onAdVisibilityChanged() {
        // optional callback
    }

    public void onAdStatusChanged() {
        // optional callback
    }

    public void onAdSwitched() {
        // optional callback
    }

    public void onAdSkip() {
        // optional callback
    }

    public void onSkippedVideo() {
        // optional callback
    }

    public void onAdReward() {
        // optional callback
    }

    public void onRewardFinish() {
        // optional callback
    }

    public void onStimulateSuccess() {
        // optional callback
    }

    public void onAdCompleted() {
        // optional callback
    }

    public void onAdSuccess() {
        // optional callback
    }

    public void onAdTimeout() {
        // optional callback
    }

    public void onAdDismissed() {
        // optional callback
    }

    public void onAdClosed() {
        // optional callback
    }

    public void onClosed() {
        // optional callback
    }

    public void onDestroyed() {
        // optional callback
    }

    public void onLoaded() {
        // optional callback
    }

    public void onPreload() {
        // optional callback
    }

    public void onReady() {
        // optional callback
    }

    public void onShown() {
        // optional callback
    }

    public void onAdRefresh() {
        // optional callback
    }

    public void onAdFailed(String message) {
        // optional callback
    }

    public void onAdError(String message) {
        onAdFailed(message);
    }

    public void onError(String message) {
        onAdFailed(message);
    }

    public void onAdError(CodeMessage error) {
        onAdError(error == null ? null : error.getMessage());
    }

    public void onAdShowFailed(CodeMessage error) {
        onAdError(error);
    }

    public void onFailed(CodeMessage error) {
        onAdError(error);
    }

    public void onEvent(CodeMessage event) {
        // optional callback
    }

    public void onAdEvent(CodeMessage event) {
        onEvent(event);
    }

    /** Whether the ad view has switched its visibility since it was shown. */
    public boolean isVisibilitySwitched() {
        return false;
    }
}
