package unnamed;

/**
 * 标记接口：承载在短剧播放页中的播放器页面（快手 SDK 播放页）
 */
public interface DramaPlayHost {
}
