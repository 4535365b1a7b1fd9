package unnamed;

import android.view.View;

/**
 * 穿山甲短剧详情组件的配置：-1 表示该项用组件的默认值
 */
public class DramaDetailConfig {

    /** 底部偏移（解锁按钮之上的边距） */
    public int bottomOffset = -1;

    /** 剧情提示的上边距 */
    public int scriptTipsTopMargin = -1;

    /** 起播进度 */
    public int currentDuration = -1;

    /** 返回按钮的点击；为空时隐藏返回按钮 */
    public View.OnClickListener backClickListener;

    /** 播放页接收组件事件的跟踪器 */
    public DramaEventTracker eventTracker;
}
