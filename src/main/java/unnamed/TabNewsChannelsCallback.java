package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 资讯频道列表加载完成：交给 TabBaiduNewsFragment 建立频道 tab
 */
public class TabNewsChannelsCallback implements Function1<List<?>, Unit> {

    private final TabBaiduNewsFragment fragment;

    public TabNewsChannelsCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<?> channels) {
        return fragment.onChannelsLoaded(channels);
    }
}
