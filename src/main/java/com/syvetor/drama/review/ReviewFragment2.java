/*
 * Builds a two-tab screen whose tab bar is a RecyclerView grid. TabItem pairs a routed fragment
 * with its title, icons and selected flag, and TabAdapter draws each item. initTabData fills the
 * shared tabs list, which feeds both TabAdapter, through a diff callback, and the
 * CommonFragmentAdapter behind the ViewPager, so a list index is also a page index. Tab clicks go
 * through setCurrentItem: it resumes or pauses a video fragment, moves the pager, then flips the
 * selected flags in refreshTabUI. onViewCreated calls initView before initTabData because
 * initTabData uses both views.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DebugConfig;
import unnamed.DeviceInfoCollector;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.TabInfo;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {

    /**
     * Implements TabInfo so CommonFragmentAdapter can get each page's fragment and title from
     * getFragment and title.
     */
    public static final class TabItem<T extends BaseFragment> implements TabInfo {
        private final T fragment;

        /**
         * tab的标题
         */
        public final String tabTitle;

        /**
         * 是否选中
         */
        public boolean selected;
        /**
         * 默认的图标
         */
        @DrawableRes
        public int unselectedIcon;
        /**
         * 选中的图标
         */
        @DrawableRes
        public int selectedIcon;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        /**
         * Static access to the private fragment through a raw TabItem; setCurrentItem uses it to
         * find video fragments.
         */
        public static BaseFragment fragmentOf(TabItem tabItem) {
            return tabItem.fragment;
        }

        /**
         * Compares all five fields, including the mutable selected flag, so toggling selection in
         * refreshTabUI changes whether two items count as equal and changes the hash.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem tabItem = (TabItem) o;
            return selectedIcon == tabItem.selectedIcon
                    && unselectedIcon == tabItem.unselectedIcon
                    && selected == tabItem.selected
                    && Objects.equals(tabTitle, tabItem.tabTitle)
                    && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(tabTitle, fragment, selectedIcon, unselectedIcon, selected);
        }

        /**
         * Returns the instance built in initTabData, so the pager shows that same fragment on
         * every call.
         */
        @Override
        public Fragment getFragment() {
            return this.fragment;
        }

        @Override
        public String title() {
            return this.tabTitle;
        }
    }

    /**
     * Starts with an empty list; items arrive through setNewDiffData in initTabData.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<TabItem<LayoutBaseFragment>>());
        }

        /**
         * Rebinds the same title, colour and icon as convert, so a partial rebind reflects the
         * item's current selected flag.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            // Picks one of two decoded colour strings by the selected flag; Color.parseColor
            // throws IllegalArgumentException if the string cannot be parsed.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}) : StringDecoder.RequestQueue2(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}) : StringDecoder.RequestQueue2(new byte[]{}, new byte[]{})));
            // Selected tabs show selectedIcon, all others unselectedIcon.
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }

    private ViewPager viewPager;

    private RecyclerView rlTab;

    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    /**
     * The one list shared by the tab bar and the pager; it is filled only by initTabData, video
     * tab first and mine tab second.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    private void initTabData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // The video tab's route is built without arguments.
        LayoutBaseFragment video = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{})).navigation();
        TabItem<LayoutBaseFragment> videoItem = new TabItem<>(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}), video);
        videoItem.selectedIcon = R.drawable.review2_tab_video_sj_select;
        videoItem.unselectedIcon = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(videoItem);
        // Gets an identity value plus a decoded suffix and a single false flag.
        LayoutBaseFragment mine = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}), DeviceInfoCollector.getIdentityValue(DebugConfig.getConfig()) + StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> mineItem = new TabItem<>(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}), mine);
        mineItem.selectedIcon = R.drawable.review2_tab_look_wd_select;
        mineItem.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(mineItem);

        // Span count equals tab count, so all tabs share one row: two tabs give two equal columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));

        // Both checks use the full equals, so an item whose selected flag changed counts as a
        // different item, not a changed one.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // Two tabs give a limit of 1, keeping both pages alive.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter position is used directly as the page index because both adapters share
        // tabs.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });

        // 默认选中第一个tab
        setCurrentItem(0);
    }

    private void initView(View rootView) {
        viewPager = rootView.findViewById(R.id.viewPager);

        rlTab = rootView.findViewById(R.id.rl_tab);
    }

    /**
     * Notifies only items whose flag changes: going from 0 to 1 notifies both items, while
     * repeating the current position notifies none.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * Walks tabs in order and stops at the first CSJVideoFragment or MyVideoFragment it finds.
     * That fragment resumes if its index is the target and pauses otherwise, so at most one video
     * fragment is handled per call. The pager then moves, and the tab flags follow.
     */
    private void setCurrentItem(int position) {
        /*
         * 这里通知视频 开始播放或暂停
         * */
        for (int i = 0; i < tabs.size(); i++) {
            LayoutBaseFragment fragment = (LayoutBaseFragment) TabItem.fragmentOf(tabs.get(i));
            if (fragment instanceof CSJVideoFragment) {
                if (position == i) {
                    ((CSJVideoFragment) fragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) fragment).onVideoPause();
                }
                break;
            } else if (fragment instanceof MyVideoFragment) {
                if (position == i) {
                    ((MyVideoFragment) fragment).onResume();
                } else {
                    ((MyVideoFragment) fragment).onPause();
                }
                break;
            }
        }

        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView runs before initTabData because initTabData sets adapters on rlTab and
        // viewPager.
        StatusBarHelper.setLightStatusBar(getActivity());
        initView(view);
        initTabData();
    }

}
