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
}
