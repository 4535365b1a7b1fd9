package unnamed;

import java.util.List;

/**
 * 内容平台加载完成的回调：交回内容页提供者与频道列表
 */
public interface RenderOptions extends LoadListener {

    void onLoaded(FragmentProvider provider, List<String> channels);
}
