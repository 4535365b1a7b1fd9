package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 资讯频道的内容页加载完成：交给频道页显示（runnable 为内容页的刷新）
 */
public class NewsItemFragmentCallback implements Function2<Fragment, Runnable, Unit> {

    private final TabBaiduNewsItemFragment host;

    public NewsItemFragmentCallback(TabBaiduNewsItemFragment host) {
        this.host = host;
    }

    @Override
    public Unit invoke(Fragment fragment, Runnable refresh) {
        return host.onDpFragmentLoaded(fragment, refresh);
    }
}
