package unnamed;

/**
 * 一条由网页/SDK 交来的日志事件：类别、事件类型与内容
 */
public class EventEntry {

    public String category;

    public String eventType;

    public String content;
}
