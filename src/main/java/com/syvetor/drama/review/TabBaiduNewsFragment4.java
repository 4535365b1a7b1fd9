/*
 * Shows a tabbed news screen built from a channel list loaded at runtime, using its own layout and
 * a top title set from a decoded string. onViewCreated looks up the pager, tab strip and divider,
 * sets the title, optionally sizes the status_bar view, and requests channels from the
 * ComponentManager news provider with a NewsParam built from GlobalConfig and a
 * TabNews4ChannelsCallback holding this fragment. onChannelsLoaded passes the list to loadTabs,
 * which fills SHOW_TABS with one TabInfo and item fragment per matching entry and attaches it to
 * the ViewPager and TabLayout. Because loadTabs uses views found in onViewCreated, the list must
 * arrive after that method has run.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.NewsParam;
import unnamed.TabNews4ChannelsCallback;
import unnamed.GlobalConfig;

public class TabBaiduNewsFragment4 extends LayoutBaseFragment {

    private TabLayout newTopTab;
    private ViewPager viewPager;

    /**
     * Shared directly with TabPagerAdapter; each non-null load clears it and fills it again.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    /**
     * Defaults to not padding the top for the status bar.
     */
    public static TabBaiduNewsFragment4 newInstance() {
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout_4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) view.findViewById(R.id.tab_news_view_pager);
        newTopTab = (TabLayout) view.findViewById(R.id.news_top_tab);
        View v_divider = view.findViewById(R.id.v_divider);

        TextView tvHomeMainTopTitle = view.findViewById(R.id.tv_title);
        // The title text is a decoded constant, not taken from arguments or loaded data.
        tvHomeMainTopTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Reads the flag stored by newInstance(boolean); missing arguments or a missing entry give
        // false, so the status_bar view keeps its layout height.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false)) {
            View viewStatusBar = view.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = viewStatusBar.getLayoutParams();
            // Changes the height on the view's existing LayoutParams object to the status-bar
            // height of the hosting activity.
            layoutParams.height = StatusBarHelper.getStatusBarHeight(getActivity());
        }
        v_divider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        NewsParam baiduNewsParam = new NewsParam();
        baiduNewsParam.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        baiduNewsParam.value = GlobalConfig.getInstance()
                .getConfig()
                .getValue();
        // TabNews4ChannelsCallback is given this fragment; onChannelsLoaded is where the channel
        // list is taken in.
        ComponentManager.Companion.getInstance()
                .getNewsProvider()
                .loadNewsChannels(getContext(), baiduNewsParam, new TabNews4ChannelsCallback(this));
    }

    public static TabBaiduNewsFragment4 newInstance(boolean topMarginStatusBar) {
        TabBaiduNewsFragment4 fragment = new TabBaiduNewsFragment4();
        Bundle bundle = new Bundle();
        // Must use the same decoded key that onViewCreated reads.
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds a tab's title and channel from a parsed entry; loadTabs assigns fragment after
     * construction.
     */
    public static class TabInfo {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * Pages are the prebuilt fragments stored in TabInfo, so getItem never constructs a page
     * itself.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }

    private Unit loadTabs(List list) {
        // A null list changes nothing, keeping any earlier tabs.
        if (list != null) {
            SHOW_TABS.clear();
            for (Object o : list) {
                // Elements are cast to String, so any other element type throws here.
                String channel = (String) o;
                // Entries without the decoded marker are skipped. For those kept, the split gives
                // the title at index 0 and the channel at index 1, for example
                // "title<sep>channel".
                if (channel.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    final String[] values = channel.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabInfo info = new TabInfo(values[0], values[1]);
                    // The full entry, not values[1], becomes the item page's channel, with
                    // needRefresh true and two decoded content position values.
                    info.fragment = TabBaiduNewsItemFragment.newInstance(channel, true
                            , StringDecoder.decode(new byte[]{}, new byte[]{})
                            , StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(info);
                }
            }
            TabPagerAdapter adapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(adapter);
            // Based on the raw list size, so skipped entries still raise it: 4 entries with 2 kept
            // give 3. For 0 or 1 entries the value is -1 or 0, and ViewPager falls back to its
            // default of 1.
            viewPager.setOffscreenPageLimit(list.size() - 1);
            // Called after setAdapter so tab labels come from getPageTitle.
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }

    /**
     * 频道列表加载完成回调
     */
    public Unit onChannelsLoaded(List list) {
        // Returns null to satisfy the Unit return type of the Kotlin-facing callback.
        loadTabs(list);
        return null;
    }
}
