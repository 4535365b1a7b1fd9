package unnamed;

/**
 * 快手短剧的一集：视频 id、在剧中的位置、时长、所属短剧信息，及 SDK 原始条目
 */
public class DramaEpisode {

    public long videoId;
    public int position;
    /** 时长，毫秒 */
    public long duration;
    public DramaVideoInfo videoInfo;
    /** 快手 SDK 给出的原始条目 */
    public Object tubeItem;

    /**
     * 所属短剧的信息
     */
    public static class DramaVideoInfo {
        public long id;
        public long dramaId;
        public String name;
        public String title;
        public String coverUrl;
        public String cover;
        public String bannerUrl;
        public String recommendation;

        public long author;
        public String authorName;
        public long tubeId;
        public String tubeName;

        /** 当前集数 */
        public int episodeNumber;
        public int episodeTotalCount;
        public long playCount;
        public boolean isFinish;
        public boolean isUnLock;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;

        /** 当前观看到的集数 */
        public int status;
        /** 完播的最大集数 */
        public int total;
    }
}
