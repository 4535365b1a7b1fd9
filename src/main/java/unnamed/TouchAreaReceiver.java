package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/**
 * 接收 H5 页面的声明：返回键是否交给 H5 处理，及不可穿透点击的区域
 */
public interface TouchAreaReceiver {

    void enableOnBackPressed(boolean enableOnBackPressed);

    void onDisableTouchAreas(List<DisableTouchAreaBean> disableViews);

    /** JS 接口以此名交付禁触区域 */
    default void setDisabledTouchAreas(List<DisableTouchAreaBean> disableViews) {
        onDisableTouchAreas(disableViews);
    }
}
