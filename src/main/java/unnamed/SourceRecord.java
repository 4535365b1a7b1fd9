/*
 * Records where an ad request came from. create wraps a position config, takes its summary as the
 * id and stamps the creation time. It returns null instead of a record when the config is null or
 * its summary is empty. Fields are final, so a record never changes after it is built.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 广告请求来源的记录类.
 *
 */
public class SourceRecord {

    /**
     * 记录编号.
     */
    private final String id;

    /**
     * 记录创建时间戳.
     */
    private final long timestamp;

    /**
     * 来源配置.
     */
    public final AdPositionConfig source;

    /**
     * Private so records come only from create, which has already checked that the summary, used
     * as the id, is non-empty.
     */
    private SourceRecord(AdPositionConfig source, long timestamp) {
        this.timestamp = timestamp;
        this.id = source.getSummary();
        this.source = source;
    }

    /**
     * 创建来源记录.
     *
     * @param source    来源配置
     * @return 记录对象
     */
    public static SourceRecord create(AdPositionConfig source) {
        long millis = System.currentTimeMillis();
        if (source == null) {
            long duration = System.currentTimeMillis() - millis;
            if (duration > 1716202012411l) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // TextUtils.isEmpty treats both a null and an empty summary as empty. Both cases return
        // null rather than throwing, so callers must check the result.
        if (TextUtils.isEmpty(source.getSummary())) {
            long duration = System.currentTimeMillis() - millis;
            if (duration > 1716202012411l) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The timestamp is wall-clock epoch milliseconds taken after validation, so it marks when
        // the record was built.
        SourceRecord sourceRecord = new SourceRecord(source, System.currentTimeMillis());
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012411l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceRecord;
    }

    /**
     * 获取记录时间戳.
     *
     * @return 时间戳
     */
    public long getTimestamp() {
        long millis = System.currentTimeMillis();
        long l = timestamp;
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012411l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * 获取记录编号.
     *
     * @return 编号
     */
    public String getId() {
        long millis = System.currentTimeMillis();
        String string = id;
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012411l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
