/*
 * Builds a screen from a bottom tab strip (a RecyclerView grid) above a ViewPager of child
 * fragments. Each page is described by one TabItem that pairs a title, a fragment and two icons.
 * initTabData fills the shared tabs list, and both the tab adapter and the pager adapter read that
 * same list, so a tab's index is also its page index. Tapping a tab calls setCurrentItem, which
 * moves the pager and then toggles the selected flags so only the changed tabs redraw. The extra
 * news tab is added only under a configuration and environment condition, so there are four or
 * five tabs.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import unnamed.AppConfig;
import unnamed.DebugConfig;
import unnamed.DeviceInfoCollector;
import unnamed.EnvironmentChecker;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.TabInfo;

/**
 * 体验页：底部 tab 加 ViewPager
 */
@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {


    private ViewPager viewPager;
    /**
     * Single source of truth for tab order, shared by tabAdapter and the pager adapter. Its order
     * is the page order, so index i in this list is page i.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    private TabAdapter tabAdapter;
    private RecyclerView rlTab;


    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    /**
     * initView must run before initTabData, because initTabData uses rlTab and viewPager straight
     * away.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarHelper.setLightStatusBar(getActivity());
        initView(view);
        initTabData();
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = (RecyclerView) view.findViewById(R.id.rl_tab);
    }


    private void initTabData() {
        // The list is a field, so it is cleared first; without this, a second view creation on the
        // same fragment instance would append a duplicate set of tabs.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // ARouter's navigation() on a fragment route returns a new fragment instance, which is
        // cast here. The string extra joins the device identity value (looked up with the debug
        // flag) and a suffix. This first tab passes its two booleans as false then true, while the
        // later routed tabs pass true then false.
        LayoutBaseFragment fragment1 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabItem<LayoutBaseFragment> videoTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment1);
        videoTab.selectedIcon = R.drawable.review2_tab_look_tq_select;
        videoTab.unselectedIcon = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(videoTab);


        LayoutBaseFragment fragment2 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> yxTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment2);
        yxTab.selectedIcon = R.drawable.review2_tab_look_ys_select;
        yxTab.unselectedIcon = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(yxTab);

        // The news tab is added only when an app id is configured and neither environment check
        // matches. Otherwise the strip has four tabs instead of five.
        if (!TextUtils.isEmpty(AppConfig.newsAppId) && !EnvironmentChecker.matchesKnownTagsE(getContext()) && !EnvironmentChecker.matchesKnownTagsA(getContext())) {
            // This TabItem uses a raw type, so it enters the typed list without a generic check.
            // Its fragment comes from a factory method rather than a route.
            TabItem sjTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            sjTab.selectedIcon = R.drawable.review2_tab_look_sj_select;
            sjTab.unselectedIcon = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(sjTab);
        }

        LayoutBaseFragment fragment3 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> mwTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment3);
        mwTab.selectedIcon = R.drawable.review2_tab_look_mw_select;
        mwTab.unselectedIcon = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(mwTab);

        LayoutBaseFragment fragment4 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> mineTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment4);
        mineTab.selectedIcon = R.drawable.review2_tab_look_wd_select;
        mineTab.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(mineTab);


        // The span count equals the tab count, so every tab sits in one row. For example, five
        // tabs give five columns, each one fifth of the width.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both diff callbacks fall back to TabItem.equals, which includes the selected flag. On
        // this first load the adapter's list is empty, so every tab is simply inserted.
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


        // The pager adapter reads titles and fragments through the TabInfo methods of the same
        // list objects.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(getChildFragmentManager(),
                tabs);
        viewPager.setAdapter(adapter);
        // A limit of size minus one keeps every page alive. With five tabs the limit is four, so
        // from any page all other pages stay within range and are not destroyed when you switch.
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

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });

        // All selected flags start false, so this marks tab 0 as selected and shows the first
        // page.
        setCurrentItem(0);
    }


    /**
     * Only tabs whose flag actually changes are notified. For example, moving from tab 0 to tab 2
     * of four clears tab 0 and sets tab 2, which is two notifications, and leaves tabs 1 and 3
     * untouched. A null payload asks RecyclerView for a full rebind of that item.
     */
    private void refreshTabUI(int selectIndex) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == selectIndex) {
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
     * The pager moves first, then the strip updates. Callers pass adapter positions or 0, which
     * are valid indexes into tabs.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Starts with an empty list, which initTabData then fills through setNewDiffData.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }


        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }


    /**
     * Implements TabInfo so CommonFragmentAdapter can read the page title and fragment. The title
     * and fragment are fixed at construction, while the icons and the selection flag are set
     * later.
     */
    public static final class TabItem<T extends BaseFragment> implements TabInfo {
        /**
         * 选中的tab图标
         */
        @DrawableRes
        public int selectedIcon;

        /**
         * 未选中的tab图标
         */
        @DrawableRes
        public int unselectedIcon;

        public final String tabTitle;
        private final T fragment;
        /**
         * This flag is changed in place by refreshTabUI. Because equals and hashCode include it,
         * an item's hash changes each time it toggles, so it should not be used as a hash key
         * across a toggle.
         */
        public boolean selected;

        public TabItem(String title, T fragment) {
            this.tabTitle = title;
            this.fragment = fragment;
        }

        @Override
        public String title() {//给CommonFragmentAdapter使用的
            return tabTitle;
        }

        @Override
        public Fragment getFragment() {//给CommonFragmentAdapter使用的
            return fragment;
        }

        //以下是DiffUtil相关代码
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            // Equality needs all five fields to match: both icons, the flag, the title, and the
            // fragment compared through its own equals.
            return selectedIcon == tabItem.selectedIcon && unselectedIcon == tabItem.unselectedIcon && selected == tabItem.selected && Objects.equals(tabTitle, tabItem.tabTitle) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, which keeps the two methods
            // consistent.
            return Objects.hash(tabTitle, fragment, selectedIcon, unselectedIcon, selected);
        }
    }

}
