package unnamed;

/**
 * 自制剧播放页：由 InnerDramaPlayPresenter 回填的短剧详情
 */
public interface DramaPlayView {

    /** @param dramaItem 短剧详情，请求失败时为 null */
    void requestDramaDetailResult(DramaItem dramaItem);
}
