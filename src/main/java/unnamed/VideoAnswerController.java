package unnamed;

/**
 * 整页滑动的视频列表的翻页事件
 */
public interface VideoAnswerController {

    /** 首屏布局完成 */
    void onInitComplete();

    /**
     * @param isNext        向后翻页
     * @param position      选中的位置
     * @param needLoadMore  已到列表底部，需要加载更多
     */
    void onPageSelected(boolean isNext, int position, boolean needLoadMore);

    /** 当前页的答题状态回到初始 */
    void resetVideoAnswer();

    /** 列表所在页面可见 / 不可见：恢复或暂停当前页 */
    void setVideoShow(boolean videoShow);

    /** 是否可以答题 */
    void videoCanAnswer(boolean canAnswer);

    /** 显示 / 隐藏当前页的答题引导 */
    void videoGuideAnswer(boolean show);
}
