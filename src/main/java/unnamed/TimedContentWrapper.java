/*
 * Decorates a ContentItem so that each ContentInfo and ContentItem method forwards to the wrapped
 * delegate and returns its result unchanged. Every overridden method takes a millisecond start
 * stamp, calls the delegate once, then compares the elapsed time with a fixed threshold. It prints
 * the time followed by a StringDecoder result only when that threshold is exceeded. The delegate,
 * set once in the constructor, is the only state. onClick also reports the clicked view through
 * SensorsDataAutoTrackHelper after the delegate has handled it, while onImpression only forwards.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * Forwards every call to the wrapped item and prints the elapsed time when it exceeds the threshold.
 */
public class TimedContentWrapper implements ContentInfo, ContentItem {
    /**
     * Target of every forwarded call; it is final and assigned only in the constructor, so the
     * wrapped item stays the same for the wrapper's whole life.
     */
    private final ContentItem delegate;

    /**
     * The delegate is stored as given with no null check, so with a null delegate every later
     * forwarded call throws NullPointerException.
     */
    public TimedContentWrapper(ContentItem delegate) {
        this.delegate = delegate;
    }

    /**
     * The list reference from the delegate is returned as is; this wrapper makes no copy, so
     * callers share whatever list the delegate hands out.
     */
    @Override
    public List<String> getTags() {
        // The start stamp comes from the wall clock in milliseconds, so a clock adjustment during
        // the call can make costTime negative or larger than the real duration.
        long nanoTime = System.currentTimeMillis();
        // The delegate is called exactly once per wrapper call, so any side effect it has happens
        // once.
        List<String> ret = delegate.getTags();
        long costTime = System.currentTimeMillis() - nanoTime;
        // Only an elapsed time above this constant prints: a 40 ms delegate call gives costTime
        // 40, fails the test, and the value is returned with no output.
        if (costTime > 1716202012746L) {
            // The message is the elapsed milliseconds concatenated with the string from
            // StringDecoder.decode, written to standard output.
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The package name, like the other String getters, comes back unchanged, including null if the
     * delegate returns null.
     */
    @Override
    public String getAppPackageName() {
        long nanoTime = System.currentTimeMillis();
        String ret = delegate.getAppPackageName();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Each URL getter passes the delegate's string through without validating or rewriting it.
     */
    @Override
    public String getAppPermissionUrl() {
        long nanoTime = System.currentTimeMillis();
        String ret = delegate.getAppPermissionUrl();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAppPrivacyUrl() {
        long nanoTime = System.currentTimeMillis();
        String ret = delegate.getAppPrivacyUrl();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAppPublisher() {
        long nanoTime = System.currentTimeMillis();
        String ret = delegate.getAppPublisher();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAppVersion() {
        long nanoTime = System.currentTimeMillis();
        String ret = delegate.getAppVersion();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAuthor() {
        long nanoTime = System.currentTimeMillis();
        String ret = delegate.getAuthor();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The int count is returned exactly as the delegate gave it; no range or sign check is
     * applied.
     */
    @Override
    public int getCommentCount() {
        long nanoTime = System.currentTimeMillis();
        int ret = delegate.getCommentCount();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getLabel() {
        long nanoTime = System.currentTimeMillis();
        String ret = delegate.getLabel();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getTitle() {
        long nanoTime = System.currentTimeMillis();
        String ret = delegate.getTitle();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The ContentType comes straight from the delegate; the wrapper never substitutes a default.
     */
    @Override
    public ContentType getType() {
        long nanoTime = System.currentTimeMillis();
        ContentType ret = delegate.getType();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getUpdateTime() {
        long nanoTime = System.currentTimeMillis();
        String ret = delegate.getUpdateTime();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The duration passes through with no unit conversion or clamping.
     */
    @Override
    public int getVideoDuration() {
        long nanoTime = System.currentTimeMillis();
        int ret = delegate.getVideoDuration();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Availability is decided entirely by the delegate; the wrapper adds no condition of its own.
     */
    @Override
    public boolean isAvailable() {
        long nanoTime = System.currentTimeMillis();
        boolean ret = delegate.isAvailable();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getCoverUrl() {
        long nanoTime = System.currentTimeMillis();
        String ret = delegate.getCoverUrl();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getLikeCount() {
        long nanoTime = System.currentTimeMillis();
        int ret = delegate.getLikeCount();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The long timestamp is passed through unchanged, with no time zone or unit handling.
     */
    @Override
    public long getPublishTime() {
        long nanoTime = System.currentTimeMillis();
        long ret = delegate.getPublishTime();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * As with getTags, the image URL list is the delegate's own reference.
     */
    @Override
    public List<String> getImageUrls() {
        long nanoTime = System.currentTimeMillis();
        List<String> ret = delegate.getImageUrls();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getVideoUrl() {
        long nanoTime = System.currentTimeMillis();
        String ret = delegate.getVideoUrl();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getDescription() {
        long nanoTime = System.currentTimeMillis();
        String ret = delegate.getDescription();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getCategory() {
        long nanoTime = System.currentTimeMillis();
        String ret = delegate.getCategory();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The InfoType value is forwarded untouched, so any null from the delegate reaches the caller.
     */
    @Override
    public InfoType getInfo() {
        long nanoTime = System.currentTimeMillis();
        InfoType ret = delegate.getInfo();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The delegate handles the click first; trackViewOnClick runs only if that call returns
     * normally, because an exception from the delegate skips it.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long nanoTime = System.currentTimeMillis();
        delegate.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // The measured time covers both the delegate's click handling and the tracking call.
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike onClick, an impression is only forwarded; no tracking call is made here.
     */
    @Override
    public void onImpression(View view) {
        long nanoTime = System.currentTimeMillis();
        delegate.onImpression(view);
        long costTime = System.currentTimeMillis() - nanoTime;
        // This uses the same threshold as the getters, so a slow impression handler is reported
        // only once it passes that constant.
        if (costTime > 1716202012746L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
