/*
 * Hosts the content for one news channel inside a pager page. onViewCreated reads the channel and
 * refresh flag from the arguments written by newInstance, then asks the ComponentManager content
 * provider to load a fragment for that channel. The callback passes the result to showDpFragment,
 * which configures it with the refresh flag and swaps it into the id_dp_content container.
 * needRefresh is the state the two steps share, so it is read from the arguments before the load
 * starts.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.NewsTabParam;
import unnamed.StringDecoder;

public class TabNewsItemFragment extends LayoutBaseFragment {

	/**
	 * newInstance writes and onViewCreated reads through these same constants, so the keys on both
	 * sides match.
	 */
	private final static String CHANNEL = StringDecoder.decrypt(new byte[]{}, new byte[]{});
	private final static String NEED_REFRESH = StringDecoder.decrypt(new byte[]{}, new byte[]{});
	private int retryCount = 0;
	private boolean hasDoneReplaceDpRefresh = false;//是否已经刷新了该频道
	/**
	 * Copied from the arguments in onViewCreated and forwarded to configureFragment.
	 */
	private boolean needRefresh = false;//是否需要刷新

	public static TabNewsItemFragment newInstance(String channel, boolean needRefresh) {
		Bundle bundle = new Bundle();
		bundle.putString(CHANNEL, channel);
		bundle.putBoolean(NEED_REFRESH, needRefresh);
		TabNewsItemFragment tabNewsFragment = new TabNewsItemFragment();
		tabNewsFragment.setArguments(bundle);
		return tabNewsFragment;
	}

	private void showDpFragment(Fragment fragment) {
		// A fragment that is not added has no usable child fragment manager, so no transaction is
		// attempted and the loaded fragment is dropped.
		if (!isAdded()) {
			if (getView() != null) {
				return;
			}
			StringDecoder.decrypt(new byte[]{}, new byte[]{});
			String message = this + StringDecoder.decrypt(new byte[]{}, new byte[]{});
			return;
		}
		// Any exception from configuring or replacing is caught, so a failed load leaves the
		// container as it was instead of crashing the callback.
		try {
			StringDecoder.decrypt(new byte[]{}, new byte[]{});
			String startMessage = this + StringDecoder.decrypt(new byte[]{}, new byte[]{});
			//对新的Fragment进行属性设置
			ComponentManager.Companion.getInstance().getContentProvider().configureFragment(fragment, needRefresh, 1);
			// commitNowAllowingStateLoss applies the replace at once and does not throw if state
			// has already been saved; replace also removes a fragment shown by an earlier load.
			getChildFragmentManager().beginTransaction()
					.replace(R.id.id_dp_content, fragment)
					.commitNowAllowingStateLoss();
			StringDecoder.decrypt(new byte[]{-56, -86, -117, -34, -92, -88},
					new byte[]{45, 49, 49, 57, 56, 55, 50, 54, 57, 50, 49});
			String doneMessage = this + StringDecoder.decrypt(new byte[]{121, 80, 83, 119, 93, 64, 65, 127, 77, 87,
							92, 107, 67, 80, 94, 85, 82, 92, 66, 25,
							83, 85, 73, 17, 66, 81, 87, 64, 118, 70,
							127, 64, 80, 74, 92, 84, 87, 76, 23, 86,
							89, 87, 87, 31},
					new byte[]{45, 49, 49, 57, 56, 55, 50, 54, 57, 50, 49});
		} catch (Exception e) {
			StringDecoder.decrypt(new byte[]{}, new byte[]{});
		}
	}

	/**
	 * Left empty so any saved state offered before the fragment is added, such as what
	 * FragmentStatePagerAdapter keeps for a page, is ignored and the page starts fresh.
	 */
	@Override
	public void setInitialSavedState(@Nullable SavedState state) {

	}

	@Override
	public int layoutResID() {
		return R.layout.video_tabs_news_view_item_fragment_layout;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without arguments there is no channel, so nothing is loaded and the container stays
		// empty.
		if (getArguments() == null) {
			return;
		}
		String channel = getArguments().getString(CHANNEL);
		needRefresh = getArguments().getBoolean(NEED_REFRESH);
		StringDecoder.decrypt(new byte[]{}, new byte[]{});
		String viewMessage = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + (getView() == null);
		//加载Fragment
		ComponentManager.Companion.getInstance().getContentProvider().loadNewsOneTab(getContext(), channel, new NewsTabParam(), new Function1<Fragment, Unit>() {
			@Override
			public Unit invoke(Fragment fragment) {
				StringDecoder.decrypt(new byte[]{}, new byte[]{});
				String loadedMessage = TabNewsItemFragment.this + channel + StringDecoder.decrypt(new byte[]{}, new byte[]{});
				showDpFragment(fragment);
				return null;
			}
		});
	}

}
