package unnamed;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * 内容插件页：由宿主交给它加载状态视图（AdView2），并交出插件的内容视图
 */
public interface PluginView extends AdView2 {

    CpuAdView getContentView();
}
