package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdPositionLoader2 {
    private long intervalMillis;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.li1llI1ll(new byte[]{},
            new byte[]{});
    private static final int FLAG_ONE = 1;
    private static final int MAX_BYTES = 256;
    private static final int FLAG_FOUR = 4;
    private static final int BATCH_SIZE = 16;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int CHUNK_SIZE = 128;
    private static final int BUFFER_LARGE = 2048;
    private AdWaterfall listener;
    private String adPositionTypeName;
    private String vAdPosId;
    //上下文
    private Context context;

    public String adId;

    public static class PositionLoadListener implements AdCallback4 {
        private final AdPositionLoader2 owner;
        private final String logTag;

        public PositionLoadListener(AdPositionLoader2 obj, String tag){
            this.owner = obj;
            this.logTag = tag;
        }

        @Override
        public void report(int code, String description) {
            long start = System.currentTimeMillis();
            if (owner == null || owner.isLoading()) {
                // 回调耗时异常时打印
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716202012489L) {
                    System.out.println(cost + StringDecoder.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (getCallback(owner) != null) {
                getCallback(owner).report(code, description);
            }
            // 加载开始时间
            long loadStart = owner.getEntry(logTag).getTimeout();

            if (code == -2) {
                AppLogger.error(null, StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
                AppLogger.error(null, StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}) + getPlacementKey(owner) + StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}) + code + " " + description + StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
                AppLogger.error(null, StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
                AppLogger.error(null, StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
                AppLogger.error(null, StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
                AppLogger.error(null, StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            else {
                AppLogger.error(null, getPlacementKey(owner) + StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}) + code + " " + description);
            }
            // 加载时长
            long duration = SystemClock.uptimeMillis() - loadStart;
            AppLogger.info(null, StringDecoder.li1llI1ll(new byte[]{},
                    new byte[]{}) + getPlacementKey(owner) + StringDecoder.li1llI1ll(new byte[]{},
                    new byte[]{}) + duration);
            // 开始组装上传数据结构
            AdPositionConfig4 reportData = new AdPositionConfig4();
            reportData.setMaxCount(owner.hashCode());
            reportData.setCategory(logTag);
            // 广告位名称
            reportData.setPlacementKey(getPlacementKey(owner));
            reportData.setDuration(loadStart);
            if (owner.hasStarted()) {
                reportData.setTimestamp(getLastLoadTime(owner));
            } else {
                reportData.setTimestamp(SystemClock.uptimeMillis());
            }
            if (owner.isBannerAllowed()) {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            } else if (owner.hasStarted()) {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            } else if (owner.hasFlag1024()) {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            } else if (owner.isPresetEnabled()) {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            } else if (owner.isNetworkAllowed()) {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            } else if (owner.isVideoAllowed()) {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            } else {
                reportData.setOwner(StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            // 广告位加载结果
            reportData.setPriority4(code);
            reportData.setDescription(description);
            reportData.setFlags(owner.getFlagsBinary());
            if (getConfigManager(owner) != null) {
                reportData.setPayload(getConfigManager(owner).getExtras());
            }
            ReportUploader.reportDetailed(reportData);
            EventReporter3.getInstance(getAppContext(owner)).reportAdSlot(3, getPlacementKey(owner), "", "", description);
            ThreadUtils2.postToMainThread(() -> owner.logResult(description));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012489L) {
                System.out.println(cost + StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
