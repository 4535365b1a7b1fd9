/*
 * Shows a row of news tabs over a swipeable pager, one page per tab. The constructor fills
 * GREEN_TABS with eleven fixed title and channel pairs. Each time the view is created, those pairs
 * are copied into SHOW_TABS and every entry gets a fresh TabNewsItemFragment for its channel with
 * refresh enabled. TabPagerAdapter then serves those fragments and titles to the ViewPager, which
 * the TabLayout mirrors. An optional argument makes the status bar placeholder as tall as the
 * system status bar.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarHelper;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {

	private ViewPager viewPager;
	private TabLayout newTopTab;

	/**
	 * Source list, filled once per instance in the constructor and only read afterwards.
	 */
	private final List<TabInfo> GREEN_TABS = new ArrayList<>();
	/**
	 * Working list handed to the adapter by reference, so the adapter sees whatever it holds; it
	 * is rebuilt on every onViewCreated.
	 */
	private final List<TabInfo> SHOW_TABS = new ArrayList<>();

	public static TabNewsFragment newInstance() {
		return newInstance(false);
	}

	/**
	 * The flag is stored under a key from StringDecoder, and onViewCreated reads it back through
	 * the same call, defaulting to false when it is absent.
	 */
	public static TabNewsFragment newInstance(boolean topMarginStatusBar) {
		TabNewsFragment tabNewsFragment = new TabNewsFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean(StringDecoder.decrypt(new byte[]{}, new byte[]{}), topMarginStatusBar);
		tabNewsFragment.setArguments(bundle);
		return tabNewsFragment;
	}

	@Override
	public int layoutResID() {
		return R.layout.video_tabs_news_view_fragment_layout;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Runs for every instance, including ones the system recreates through this no-argument
	 * constructor, so the tab list exists before any view is built.
	 */
	public TabNewsFragment() {

		GREEN_TABS.add(new TabInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})));
		GREEN_TABS.add(new TabInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})));
		GREEN_TABS.add(new TabInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})));
		GREEN_TABS.add(new TabInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})));
		GREEN_TABS.add(new TabInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})));
		GREEN_TABS.add(new TabInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})));
		GREEN_TABS.add(new TabInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})));
		GREEN_TABS.add(new TabInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})));
		GREEN_TABS.add(new TabInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})));
		GREEN_TABS.add(new TabInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})));
		GREEN_TABS.add(new TabInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})));
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewPager = view.findViewById(R.id.tab_news_view_pager);
		newTopTab = view.findViewById(R.id.news_top_tab);
		View vDivider = view.findViewById(R.id.v_divider);
		//需要给状态栏预留空间
		Bundle arguments = getArguments();
		// The placeholder view takes the status bar height only when the argument is true;
		// otherwise its height stays as the layout defines it.
		if (arguments != null && getArguments().getBoolean(StringDecoder.decrypt(new byte[]{}, new byte[]{}), false)) {
			View statusBarView = view.findViewById(R.id.status_bar);
			ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
			params.height = StatusBarHelper.getStatusBarHeight(getActivity());
		}
		vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
		//UI刷新更新
		SHOW_TABS.clear();
		SHOW_TABS.addAll(GREEN_TABS);
		for (int i = 0; i < SHOW_TABS.size(); i++) {
			TabInfo tabInfo = SHOW_TABS.get(i);
			// Each view creation stores a new fragment here, so the adapter gets pages made for
			// this view rather than ones left from an earlier view.
			tabInfo.fragment = TabNewsItemFragment.newInstance(tabInfo.channel, true);
		}

		// The adapter uses this fragment's child fragment manager, so the pages are tied to this
		// fragment rather than to the activity.
		TabPagerAdapter adapter = new TabPagerAdapter(this, SHOW_TABS);
		viewPager.setAdapter(adapter);
		newTopTab.setupWithViewPager(viewPager);

	}

	/**
	 * Pairs a tab title with its channel; fragment stays null until onViewCreated fills it.
	 */
	public static class TabInfo {
		public Fragment fragment;
		public String channel;
		public String title;

		public TabInfo(String title, String channel) {
			this.title = title;
			this.channel = channel;
		}
	}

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

		@Override
		@NonNull
		public Fragment getItem(int position) {
			// Returns the prebuilt page from TabInfo instead of creating one, so which page
			// appears where is decided in onViewCreated; a position outside 0 to getCount() minus
			// 1 throws from the list.
			return tabs.get(position).fragment;
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			return tabs.get(position).title;
		}

		/**
		 * Gives callers the same list object the adapter reads, not a copy.
		 */
		public List<TabInfo> getTabs() {
			return tabs;
		}
	}

}
