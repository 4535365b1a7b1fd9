package unnamed;

/** Listener of one ad's life: every callback is optional, a subclass overrides the ones it needs. */
public abstract class AdListener {

    public void onAdRequest() {
        // optional callback
    }

    public void onAdLoaded() {
        // optional callback
    }

    public void onAdReady() {
        // optional callback
    }

    public void onAdStart() {
        // optional callback
    }

    public void onAdShown() {
        // optional callback
    }

    public void onAdClicked() {
        // optional callback
    }

    public void onAdPaused() {
        // optional callback
    }

    public void onAdResumed() {
        // optional callback
    }

    public void onAdRefresh() {
        // optional callback
    }

    public void onSkippedVideo() {
        // optional callback
    }

    public void onAdCompleted() {
        // optional callback
    }

    public void onAdClosed() {
        // optional callback
    }

    public void onAdFailed(String message) {
        // optional callback
    }

    public void onAdError(CodeMessage error) {
        onAdFailed(error == null ? null : error.toString());
    }
}
