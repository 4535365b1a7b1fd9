package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 资讯频道列表加载完成：交给 TabBaiduNewsFragment4 建立频道 tab
 */
public class TabNews4ChannelsCallback implements Function1<List<?>, Unit> {

    private final TabBaiduNewsFragment4 fragment;

    public TabNews4ChannelsCallback(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<?> channels) {
        return fragment.onChannelsLoaded(channels);
    }
}
