package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader2 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final int MAX_BYTES = 256;
    private static final int FLAG_ONE = 1;
    private static final int FLAG_LOW = 2;
    private static final int FLAG_FOUR = 4;
    private static final int MAX_PENDING_BIDS = 8;
    private static final int FLAG_32 = 32;

    private Context context;
    private AdListenerGroup adListener2;
    private String message;
    private int adPositionType2;
    private final String resolvedKey;
    private NamedValue adEnvironment;
    private final String positionKey;
    private final Handler handler;
    private final AdRequestHandler reporter;
    public String adId;
    private final AtomicBoolean isTimedOut;
    private String logTag;
    public volatile boolean finished;
    private AdSlotState bidResult;
    private List<AdListener5> loadingItems = new CopyOnWriteArrayList<>();
    private long lastLoadTime;

    public String getAdPositionType() {
        long _ld = System.currentTimeMillis();
        String _xpFinal = String.valueOf(adPositionType2);

        long _dur = System.currentTimeMillis() - _ld;
        if (_dur > 1716202012490L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _xpFinal;
    }

    public String getAdId() {
        long _ld = System.currentTimeMillis();
        String _xpFinal = adId;

        long _dur = System.currentTimeMillis() - _ld;
        if (_dur > 1716202012490L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _xpFinal;
    }

    public boolean hasFlagLow() {
        long _ld = System.currentTimeMillis();
        boolean _xpFinal = hasFlag(FLAG_LOW);

        long _dur = System.currentTimeMillis() - _ld;
        if (_dur > 1716202012490L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _xpFinal;
    }

    private StringBuilder logBuffer;

    public String appendLog(String log) {
        long _ld = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            String _xpFinal = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012490L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return _xpFinal;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(log);
        logBuffer.append("\n");
        String _xpFinal = logBuffer.toString();
        long _dur = System.currentTimeMillis() - _ld;
        if (_dur > 1716202012490L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return _xpFinal;
    }

    public boolean hasFlag32() {
        long _ld = System.currentTimeMillis();
        boolean _xpFinal = hasFlag(FLAG_32);

        long _dur = System.currentTimeMillis() - _ld;
        if (_dur > 1716202012490L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _xpFinal;
    }

    public static final class AdStatsTracker {

        private final AdPositionLoader2 loader;

        public AdStatsTracker(AdPositionLoader2 loader) {
            this.loader = loader;
        }

        public void updateConfig(double ratio, String weight, String token) {
            long _ld = System.currentTimeMillis();
            AdPositionConfig adPositionConfig = loader.getEntry(token).getListener();
            if (adPositionConfig != null) {
                adPositionConfig.setRatio3(ratio);
                adPositionConfig.setWeight(ratio);
                adPositionConfig.setLocale(weight);
                adPositionConfig.setToken(weight);
            }
            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012488L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public void recordInfo(AdData.AdInfo2 info) {
            long _ld = System.currentTimeMillis();
            getReporter(loader).record(info);

            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012488L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public void markEmpty() {
            long _ld = System.currentTimeMillis();
            getReporter(loader).setStatusEmpty();

            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012488L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public void markSuccess() {
            long _ld = System.currentTimeMillis();
            getReporter(loader).setStatusSuccess();

            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012488L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public boolean hasTimedOut() {
            long _ld = System.currentTimeMillis();
            boolean _xpFinal = checkTimedOut(loader);

            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012488L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return _xpFinal;
        }
    }

    public AdPositionLoader2(Context context, @NonNull
            NamedValue adEnv, AdSlotState bidResult) {
        this(context, adEnv, bidResult, null);
    }

    public AdPositionLoader2(Context context, @NonNull
            NamedValue adEnv, AdSlotState bidResult, AdListener5 listener) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        if (AdConfigManager.getInstance().hasPosition(adEnv.getLabel())) {
            resolvedKey = adEnv.getLabel();
            positionKey = AdConfigManager.getInstance().getPositionId(resolvedKey);
        } else {
            resolvedKey = null;
            positionKey = adEnv.getLabel();
        }
        this.bidResult = bidResult;
        addListener(listener);
        this.adEnvironment = adEnv;
        logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionKey;
        isTimedOut = new AtomicBoolean(false);
        reporter = new AdRequestHandler(positionKey);
        finished = false;
    }

    public static class PositionLoadListener implements AdCallback4 {

        private final String logTag;
        private final AdPositionLoader2 owner;

        public PositionLoadListener(AdPositionLoader2 loader, String logTag) {
            this.logTag = logTag;
            this.owner = loader;
        }

        private void failWithBean(PositionConfigBean config) {
            long _ld = System.currentTimeMillis();
            owner.appendLog(config.getAdPosName());
            if (getAdListener(owner) != null) {
                getAdListener(owner).onAdFailed(config.getAdPosName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012489L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        private void failWithMessage(String message) {
            long _ld = System.currentTimeMillis();
            owner.appendLog(message);
            if (getAdListener(owner) != null) {
                getAdListener(owner).onAdFailed(message);
            }
            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012489L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        private void failAndReset() {
            long _ld = System.currentTimeMillis();
            if (owner.isBannerAllowed()) {
                AppLogger.info(getLogTag(owner), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                owner.loadAdForPosition(logTag);
            }
            if (getAdListener(owner) != null) {
                getAdListener(owner)
                        .onAdFailed(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getAdSlotName(owner)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getPlacementKey(owner)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long _dur = System.currentTimeMillis() - _ld;
            if (_dur > 1716202012489L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
