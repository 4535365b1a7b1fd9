package unnamed;

/**
 * 自制剧播放列表中的一集：播放地址、封面、集数、对应的剧集，及预加载状态
 */
public class EpisodeItem {

    /** 播放地址 */
    public String url;
    /** 封面地址 */
    public String imageUrl;
    public int episodeNo;
    public DramaItem.Episode episode;
    public final CacheState cacheState = new CacheState();

    // 调用方以 playUrl / coverUrl 写入播放地址与封面

    public void setPlayUrl(String playUrl) {
        this.url = playUrl;
    }

    public String getPlayUrl() {
        return url;
    }

    public void setCoverUrl(String coverUrl) {
        this.imageUrl = coverUrl;
    }

    public String getCoverUrl() {
        return imageUrl;
    }

    /**
     * 视频的预加载状态
     */
    public static class CacheState {
        /** 已预加载 */
        public boolean cached;
    }
}
