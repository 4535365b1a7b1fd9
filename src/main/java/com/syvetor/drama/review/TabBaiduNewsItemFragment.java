/*
 * Hosts the content for one news channel inside a pager tab. newInstance packs channel, refresh
 * flag, content position name and id into arguments, and onViewCreated reads them into fields
 * before calling refreshData. refreshData either reruns a stored refresh Runnable when a content
 * fragment is already attached, or asks the ComponentManager news provider to load one, passing a
 * NewsItemFragmentCallback that holds this fragment. onDpFragmentLoaded then places the returned
 * fragment into id_dp_content through the child fragment manager and keeps the Runnable for later
 * refreshes.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;

import unnamed.StringDecoder;
import unnamed.NewsItemFragmentCallback;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {
    private String channel;
    private boolean needRefresh;

    /**
     * These decoded keys are shared by newInstance for writing and onViewCreated for reading.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String contentPosName;
    private String contentPosId;
    /**
     * 返回的Fragment
     */
    private Fragment dpFragment;
    private Runnable refreshFragmentRunnable;

    /**
     * Shows the fragment first, then stores the Runnable, so refreshData's rerun path applies only
     * once a fragment has been delivered.
     */
    private Unit applyDpFragment(Fragment dpFragment, Runnable refreshFragmentRunnable) {
        showDpFragment(dpFragment);
        this.refreshFragmentRunnable = refreshFragmentRunnable;
        return null;
    }

    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh
            , String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 显示返回的Fragment
     */
    private void showDpFragment(Fragment userFragment) {
        // Stored even when this fragment is not added, so refreshData can still test it later.
        dpFragment = userFragment;
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                // commitNowAllowingStateLoss applies the replace synchronously and still runs
                // after state is saved. An exception is caught, leaving the container as it was
                // while dpFragment already points at the new fragment.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, userFragment).commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else {
            View view = getView();
            if (view != null) {

            }
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    /**
     * Leaving out the super call means saved state handed in by the pager adapter is never
     * applied, so each page instance starts fresh.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
        //  no-op
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fields stay unset and nothing is loaded.
        if (getArguments() == null) {
            return;
        }
        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);
        refreshData();
    }

    public void refreshData() {
        // All three must hold to reuse the existing content; otherwise the code falls back to a
        // fresh load.
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
        } else {
            // A null or empty channel skips loading, so the page stays blank.
            if (!TextUtils.isEmpty(channel)) {
                // Only contentPosId is sent, along with channel, needRefresh and the constant 2;
                // the result returns through onDpFragmentLoaded.
                ComponentManager.Companion.getInstance()
                        .getNewsProvider()
                        .loadNewsFragment(getContext(), contentPosId, channel, needRefresh, 2, new NewsItemFragmentCallback(this));
            }
        }
    }

    /**
     * 内容Fragment加载完成回调
     */
    public Unit onDpFragmentLoaded(Fragment fragment, Runnable runnable) {
        // Returns null as Unit for the Kotlin-typed callback.
        applyDpFragment(fragment, runnable);
        return null;
    }
}
