/*
 * Implements AdStateListener with callbacks whose bodies only take two wall-clock readings and
 * print their difference, followed by a string from StringDecoder, to standard output when it
 * exceeds a fixed threshold. None of the callbacks reads its arguments or changes any state.
 * getAdTag additionally returns an empty string.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * Listener whose callbacks do nothing but the timing check.
 */
public class AdLoadLogger implements AdStateListener {
    @Override
    public void onLoaded() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018050L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The adType argument is not read, so every ad type gets the same handling as onLoaded.
     */
    @Override
    public void onAdClosed(ContentAdType adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018050L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error text is not read or logged here; the only output possible is the elapsed-time
     * line.
     */
    @Override
    public void onLoadedError(String error) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018050L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018050L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked(ContentAdType adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018050L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoading(ContentAdType adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018050L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Neither the ad type nor the error string is used, so failures leave no record through this
     * listener.
     */
    @Override
    public void onAdFailed(ContentAdType adType, String error) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018050L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns the empty string, so any caller that keys or filters on the tag sees "" for
     * this listener.
     */
    @Override
    public String getAdTag() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018050L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
}
