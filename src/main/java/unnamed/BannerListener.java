package unnamed;

import android.widget.TextView;

/**
 * 横幅样式的渲染视图：在 AdResult 之上带样式等级（倒计时）与样式切换
 */
public interface BannerListener extends AdResult {

    /** 显示倒计时 / 样式文字的视图 */
    default TextView getView() {
        return getTitleView();
    }

    /** 设定当前样式等级，交给样式切换 */
    default void setLevel(int level) {
        onStyleChanged(level);
    }

    void initImageListener();

    void onStyleChanged(int currentStyle);
}
