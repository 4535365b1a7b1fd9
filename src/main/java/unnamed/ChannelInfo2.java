package unnamed;

/**
 * 通知渠道：渠道 id 与显示名
 */
public class ChannelInfo2 {

    public final String channelId;
    public final String channelName;

    public ChannelInfo2(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
