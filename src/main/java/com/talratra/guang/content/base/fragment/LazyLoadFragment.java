/*
 * Base fragment that hands lifecycle and visibility events to a LazyLoadDelegate and routes the
 * delegate's callbacks to abstract hooks that subclasses implement. markPrepared is called only
 * once both onViewCreated and onActivityCreated have run, in either order. setUserVisibleHint and
 * onResume pass visibility changes to the delegate, and the overrides of onFirstLoad, onVisible
 * and onInvisible forward to lazyFetchData, onVisible and onInvisible. Resume, pause, hide and
 * visibility-hint events are also reported to the analytics tracking helper. Each method with a
 * body times itself and prints the elapsed milliseconds when they exceed a fixed limit.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyLoadDelegate;
import unnamed.StringDecoder;

public abstract class LazyLoadFragment extends Fragment {

    /**
     * onViewCreated sets this flag and onActivityCreated sets the next one. Whichever callback
     * runs second sees the other flag already true and calls markPrepared, so the order between
     * them does not matter.
     */
    private boolean mViewCreate = false;
    private boolean mActivityCreate = false;
    // Forwards the delegate's lazy-load callbacks to this fragment's abstract hooks.
    private LazyLoadDelegate lazyLoadProxyFragment = new LazyLoadDelegate(this) {
        @Override
        public void onVisible() {
            long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202018034L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInvisible() {
            long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202018034L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // onFirstLoad forwards to lazyFetchData, not to a method of the same name, so subclasses
        // load their data in lazyFetchData.
        @Override
        public void onFirstLoad() {
            long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.lazyFetchData();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202018034L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        // If the view already exists, this is the second of the two callbacks, and it completes
        // preparation.
        mActivityCreate = true;
        if (mViewCreate) {
            lazyLoadProxyFragment.markPrepared();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        // The delegate re-reads the visibility hint on every resume, not only when
        // setUserVisibleHint is called.
        lazyLoadProxyFragment.syncUserVisibleHint();
        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        // This mirrors onActivityCreated: if that callback ran first, this one calls markPrepared.
        if (mActivityCreate) {
            lazyLoadProxyFragment.markPrepared();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // onVisibilityChanged takes no argument, so super must store the new hint first for it to
        // be readable.
        lazyLoadProxyFragment.onVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Keep
    public abstract void lazyFetchData();

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        // A hidden change is only reported to tracking; unlike setUserVisibleHint, it is not
        // passed to the lazy-load delegate.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Keep
    public abstract void onInvisible();

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        // A pause is reported to tracking only; the delegate is not notified.
        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Keep
    public abstract void onVisible();
}
