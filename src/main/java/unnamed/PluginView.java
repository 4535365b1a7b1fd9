package unnamed;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * 插件内容页：宿主交给它加载状态视图，并可取得插件的内容视图
 */
public interface PluginView extends AdView {

    CpuAdView getContentView();
}
