package unnamed;

/**
 * 雷达红包：红包 id、状态（0 可领）、场景，及领取进度
 */
public class RadarRedpackBean {

    public long redpackId;
    /** 0 可领取 */
    public int status;
    /** 看视频领取时上报的场景 */
    public String scene;
    public RadarInfo radarInfo;

    /**
     * 雷达红包进度：已领 / 总次数，每次扫描的时长
     */
    public static class RadarInfo {
        public int current;
        public int total;
        /** 每次扫描时长，秒 */
        public int duration;
    }
}
