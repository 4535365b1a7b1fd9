package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 审核页底部的一个 tab：标题与页面
 */
public class FragmentTab<T extends Fragment> implements TabInfo {

    public final String title;
    public final T fragment;

    public FragmentTab(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public T getFragment() {
        return fragment;
    }

    public String title() {
        return title;
    }
}
