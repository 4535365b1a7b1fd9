/*
 * Shows a ViewPager of child fragments driven by a RecyclerView grid of tab buttons. onViewCreated
 * finds both views, then initTabData fills the shared tabs list, gives that same list to the
 * TabAdapter and to CommonFragmentAdapter, and selects the first tab. A tab click goes through
 * setCurrentItem, which moves the pager and then lets refreshTabUI flip each entry's selected flag
 * and redraw only the rows whose flag changed. TabAdapter reads each TabEntry's selected flag and
 * icon ids to pick the label colour and icon.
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

import unnamed.AppConstants;
import unnamed.Constant;
import unnamed.DebugConfig;
import unnamed.EnvironmentChecker;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.TabInfo;

/**
 * The route annotation lets ARouter create this fragment by path, the same way initTabData creates
 * its own child fragments.
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {
    private AsyncListDiffer<TabEntry<LayoutBaseFragment>> diffUtil;
    private ViewPager viewPager;
    private RecyclerView rlTab;
    /**
     * Shared by the tab row and the pager adapter, so row i and page i refer to the same entry;
     * refreshTabUI changes these entries in place.
     */
    private List<TabEntry<LayoutBaseFragment>> tabs = new ArrayList<>();
    private TabAdapter tabAdapter;

    /**
     * Needs initView to have run, since it uses rlTab and viewPager; clearing tabs first means a
     * call on a recreated view starts from an empty list instead of appending a second set.
     */
    private void initTabData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // The ARouter chain builds a route, adds a string extra made from the default channel id
        // plus a suffix and two boolean extras, and navigation() returns the routed object, which
        // is cast to LayoutBaseFragment.
        LayoutBaseFragment fragment1 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), Constant.getDefaultChannelId() + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabEntry<LayoutBaseFragment> newsTab = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment1);
        newsTab.selectedIconRes = R.drawable.review4_topic_sel;
        newsTab.normalIconRes = R.drawable.review4_topic_nor;
        tabs.add(newsTab);
        // This tab is added only when both checks are false; otherwise the row has three tabs
        // instead of four and the later tabs move down one index.
        if (!EnvironmentChecker.matchesKnownTagsE(getContext()) && !isKsdjZiXunHideChannel()){
            TabEntry<LayoutBaseFragment> dt1 = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            dt1.selectedIconRes = R.drawable.review4_new_sel;
            dt1.normalIconRes = R.drawable.review4_new_nor;
            tabs.add(dt1);
        }

        // Built with the same chain and the same pair of boolean values as the first tab's
        // fragment.
        LayoutBaseFragment fragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), Constant.getDefaultChannelId() + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabEntry<LayoutBaseFragment> dt = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment);
        dt.selectedIconRes = R.drawable.review4_text_sel;
        dt.normalIconRes = R.drawable.review4_text_nor;
        tabs.add(dt);

        // The two boolean extras are in the opposite order from the other two routed fragments.
        LayoutBaseFragment fragment3 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), Constant.getDefaultChannelId() + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabEntry<LayoutBaseFragment> mineTab = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment3);
        mineTab.selectedIconRes = R.drawable.review4_mine_sel;
        mineTab.normalIconRes = R.drawable.review4_mine_nor;
        tabs.add(mineTab);

        // The span count equals the tab count, so every tab sits in one row with equal width: four
        // tabs give four columns, or three when the second tab is skipped.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both checks use TabEntry.equals, which includes the selected flag, so an entry whose
        // selection differs counts as a different item.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabEntry<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabEntry<LayoutBaseFragment> oldItem, @NonNull TabEntry<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabEntry<LayoutBaseFragment> oldItem, @NonNull TabEntry<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter commonFragmentAdapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every other page alive: with four tabs the limit is three, so all pages stay
        // created and switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        // Every callback is empty, so swiping the pager never calls refreshTabUI; the tab
        // highlight changes only through setCurrentItem.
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

        // The clicked row's position is used directly as the page index, which holds because both
        // adapters read the same list.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        setCurrentItem(0);
    }


    /**
     * Must run before initTabData, which dereferences both fields.
     */
    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }


    /**
     * True only when the build channel equals the decoded value and at least one of the four
     * environment checks matches; initTabData then leaves out the second tab.
     */
    private boolean isKsdjZiXunHideChannel() {
        return AppConstants.channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))   && (EnvironmentChecker.matchesKnownTagsA(getContext())||EnvironmentChecker.matchesKnownTagsE(getContext())||EnvironmentChecker.matchesKnownTagsD(getContext())||EnvironmentChecker.matchesKnownTagsC(getContext()));
    }

    /**
     * Touches only entries whose flag disagrees with the target. Moving from tab 0 to tab 2
     * notifies rows 0 and 2, and a repeat click on the current tab notifies nothing. The null
     * payload makes RecyclerView do a full rebind through convert.
     */
    private void refreshTabUI(int position){
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position){
                if(!tabs.get(i).selected){
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i,null);
                }
            }else{
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i,null);
                }
            }
        }
    }

    /**
     * Moves the pager first, then the highlight. If the position matches no index, refreshTabUI
     * clears every flag and leaves no tab marked selected.
     */
    private void setCurrentItem(int position){
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    /**
     * initView must come before initTabData so that the views exist when the adapters are
     * attached.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarHelper.setLightStatusBar(getActivity());
        initView(view);
        initTabData();
    }

    /**
     * Holds a tab's label, its two icon ids and a changeable selected flag, and hands the fragment
     * and label to the pager adapter through TabInfo.
     */
    public static final class TabEntry<T extends BaseFragment> implements TabInfo {
        public boolean selected;
        public final String label;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int normalIconRes;
        private final T fragment;

        public TabEntry(String label, T fragment) {
            this.label = label;
            this.fragment = fragment;
        }

        /**
         * Compares every field including selected, so toggling a tab changes both equality and
         * hashCode; an entry put in a hash set before a toggle will not be found after it.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (obj == null || TabEntry.class != obj.getClass()) return false;
            TabEntry<?> tabEntry = (TabEntry<?>) obj;
            return selectedIconRes == tabEntry.selectedIconRes && normalIconRes == tabEntry.normalIconRes && selected == tabEntry.selected && Objects.equals(label, tabEntry.label) && Objects.equals(fragment, tabEntry.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(label, fragment, selectedIconRes, normalIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return label;
        }
    }

    public static final class TabAdapter extends BaseQuickAdapter<TabEntry<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabEntry<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.label);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // valid colour.
            helper.setTextColor(R.id.tv_tab_text,Color.parseColor(item.selected?StringDecoder.decode(new byte[]{}, new byte[]{}): StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon,item.selected?item.selectedIconRes:item.normalIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabEntry item) {
            helper.setText(R.id.tv_tab_text, item.label);
            helper.setTextColor(R.id.tv_tab_text,Color.parseColor(item.selected? StringDecoder.decode(new byte[]{}, new byte[]{}): StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon,item.selected?item.selectedIconRes:item.normalIconRes);
        }
    }
}
