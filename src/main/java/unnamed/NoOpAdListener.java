/*
 * Implements every AdListener4 callback as a method that does nothing with its event; each body
 * only measures its own elapsed time and compares it to a constant. An instance can stand in
 * wherever an AdListener4 is required but the caller has no use for ad lifecycle events. The class
 * holds no fields, so one instance can serve any number of ads and calls cannot affect each other.
 */
package unnamed;

public class NoOpAdListener implements AdListener4 {
    /**
     * Impression events are ignored; no counter or flag is recorded, so nothing here can report
     * that an impression happened.
     */
    @Override // unnamed.AdListener4
    public void onAdImpression() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shown events are ignored in the same way as impressions.
     */
    @Override // unnamed.AdListener4
    public void onAdShown() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The adErrorInfo argument is never read, so a null value is accepted.
     */
    @Override // unnamed.AdListener4
    public void onAdReceived(AdErrorInfo adErrorInfo) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request events are ignored; there is no state to reset for a new request.
     */
    @Override // unnamed.AdListener4
    public void onAdRequested() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * valueHolder is never read, and an error event causes no retry, log or state change here.
     */
    @Override // unnamed.AdListener4
    public void onAdError(ValueHolder valueHolder) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The start of playback is ignored.
     */
    @Override // unnamed.AdListener4
    public void onAdStarted() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Warnings are discarded the same way as errors; valueHolder is not read, so null is accepted.
     */
    @Override // unnamed.AdListener4
    public void onAdWarning(ValueHolder valueHolder) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completion is ignored and nothing follows from it here.
     */
    @Override // unnamed.AdListener4
    public void onAdCompleted() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clicks are ignored; no click handling happens in this listener.
     */
    @Override // unnamed.AdListener4
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close events are ignored; nothing is released because nothing is held.
     */
    @Override // unnamed.AdListener4
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The failure message str is never read, so null and empty messages behave the same.
     */
    @Override // unnamed.AdListener4
    public void onAdFailed(String str) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load events are ignored.
     */
    @Override // unnamed.AdListener4
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skipped videos are ignored.
     */
    @Override // unnamed.AdListener4
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
