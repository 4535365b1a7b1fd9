package unnamed;

/**
 * 快手短剧合集（tube）的信息，由快手 SDK 的合集数据转换而来
 */
public class DramaInfo {

    public long author;
    public String authorName;
    public long tubeId;
    public String tubeName;
    /** 总集数 */
    public int episodeSize;
    public boolean isFinish;
    /** 播放次数 */
    public long collectCount;
    public String cover;
    /** 免费集数 */
    public int freeSize;
    /** 已解锁集数 */
    public int freeUnLockSize;
    /** 快手 SDK 给出的原始合集数据 */
    public Object tubeData;
}
