package unnamed;

/**
 * 页面栈中的一条记录：一个正在展示的广告（广告信息），或一个普通页面（{@link Reporter}）
 */
public class ActivityRecord {

    private static final int TYPE_AD_INFO = 1;

    private static final int TYPE_REPORTER = 2;

    private final int type;

    public AdInfo2 adInfo;

    public Reporter reporter;

    /** 所在广告位/页面的标识 */
    public String pageId;

    private ActivityRecord(int type) {
        this.type = type;
    }

    public static ActivityRecord fromAdInfo(AdInfo2 adInfo) {
        ActivityRecord record = new ActivityRecord(TYPE_AD_INFO);
        record.adInfo = adInfo;
        return record;
    }

    public static ActivityRecord create(Reporter reporter) {
        ActivityRecord record = new ActivityRecord(TYPE_REPORTER);
        record.reporter = reporter;
        return record;
    }

    public boolean isAdInfoType() {
        return type == TYPE_AD_INFO;
    }

    public boolean isReporterType() {
        return type == TYPE_REPORTER;
    }

    /**
     * 普通页面的信息
     */
    public static class Reporter {

        public String className;
    }
}
