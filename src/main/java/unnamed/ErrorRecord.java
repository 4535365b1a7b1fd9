package unnamed;

/**
 * 缓存读写出错的记录：出错的 key、原始内容与说明，经 {@link ReportUploader#reportBean(Object)} 上报
 */
public class ErrorRecord {

    public String type;

    public String tag;

    public String key;

    public String value;

    public String message;
}
