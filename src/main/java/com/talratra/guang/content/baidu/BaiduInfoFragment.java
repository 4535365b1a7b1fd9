/*
 * Shows a Baidu content feed inside a fragment. Launch parameters come in through loadInfo, or are
 * replayed from onCreateView once the FrameLayout root exists. nativeLoadInfo then takes the
 * ContentConfig from the arguments bundle, or fetches it over the network, and loadInfoView builds
 * the CpuAdContainer and attaches its view. Loading and error visibility changes go to a
 * LoadingStateView supplied through setLoading, and the container reports its own state back
 * through this fragment. Lifecycle callbacks pause, resume and destroy the container, and the
 * instrumented overrides also call the Sensors Data tracking helpers.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.Callbacks;
import unnamed.ContentAdRequestBuilder;
import unnamed.CpuAdContainer;
import unnamed.DataRequester;
import unnamed.EventLogger;
import unnamed.PluginView;
import unnamed.LoadListener;
import unnamed.LoadConfig;
import unnamed.LoadingStateView;
import unnamed.StringDecoder;

/**
 * 百度信息流 Fragment
 */
public final class BaiduInfoFragment extends Fragment implements PluginView, LoadingStateView, DataRequester {
    // 内容渠道的业务配置
    private ContentConfig mConfig;
    // 内容渠道ID，优先从启动参数中获取，为空时从ContentConfig中获取
    private String mChannel;
    // 启动参数
    private LoadConfig mParams;
    /**
     * Created lazily in loadInfoView and then kept for the fragment's life. Every other method
     * null-checks it, so calls made before a config has loaded do nothing.
     */
    private CpuAdContainer mAdLayout;
    /**
     * Receiver of loading and error visibility changes, set through setLoading. While it is null,
     * changeError and changeLoading drop their calls.
     */
    private LoadingStateView mPluginViewState;
    // Content Layout
    private ViewGroup mContentView;
    /**
     * Stores the config, builds the container only on the first call, then creates a view from it
     * and appends that view to mContentView. It needs onCreateView to have run, because
     * mContentView is dereferenced without a check. Each call creates and adds another view from
     * the same container.
     */
    private void loadInfoView(LoadConfig params, ContentConfig content) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        // 更新业务配置

        {
            mConfig = content;
        }
        {
            if (mAdLayout == null) {
                {
                    // A channel passed in the arguments wins. Only an empty or null channel falls
                    // back to the config's channel id.
                    if (TextUtils.isEmpty(mChannel)) {
                        {
                            // mConfig was assigned content just above, so the null check on
                            // content also guards mConfig. A null config leaves the channel null.
                            mChannel = content == null ?
                                    null : String.valueOf(mConfig.getChannelId());
                        }
                    }
                }
                {
                    // Built once per fragment, so a later call with a different config keeps the
                    // container and channel from this first call.
                    mAdLayout = new CpuAdContainer(new ContentAdRequestBuilder(params, content, mChannel));
                }
            }
            {
                View contentView;
                {
                    contentView = mAdLayout.createView(mContentView.getContext());
                }
                {
                    {
                        if (mAdLayout == null) {
                            {
                                changeLoading(View.INVISIBLE);
                            }
                        } else {
                            {
                                // Registers this fragment as the container's loading-state view.
                                // Any state the container reports then passes through
                                // changeLoading and changeError here, which forward it to
                                // mPluginViewState.
                                mAdLayout.setLoading(this);
                            }
                        }
                    }
                    {
                        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the feed view fills the
                        // FrameLayout in both width and height.
                        mContentView.addView(contentView, -1, -1);
                    }
                }
            }
        }
        {
            long t2 = System.currentTimeMillis() - start;
            if (t2 > 1716202018066L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * Resolves the config before building the view. The arguments bundle is checked first, and
     * only when it carries no config is a request sent, keyed by params.getKey(). Both callers run
     * it only after mContentView exists, and the network controller needs that view's context.
     */
    private void nativeLoadInfo(@NonNull LoadConfig params) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        ContentConfig content = null;
        {
            Bundle args = getArguments();
            if (args != null) {
                {
                    // A value stored under this key that is not a ContentConfig makes the cast
                    // throw ClassCastException.
                    content = (ContentConfig) args.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                {
                    // 获取ChannelId,如果未传递，会在ContentConfig获取的时候再次尝试获取
                    mChannel = args.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        {
            // On the network path the result arrives asynchronously, after this method has
            // returned. Success builds the view, and failure shows the error state and informs the
            // caller's listener.
            if (content == null) {
                {
                    ContentNetworkController mControl;
                    {
                        mControl = new ContentNetworkController(mContentView.getContext());
                    }
                    mControl
                            .getContentConfig(params.getKey())
                            .setSuccessListener(new Callbacks.SuccessListener() {
                                // Carries no @Override, so it is a helper on the anonymous class
                                // and not part of the listener interface. onSuccess reaches it
                                // after casting the untyped result.
                                public void onConfigLoaded(ContentConfig config) {
                                    long t1 = System.currentTimeMillis();
                                    long start = t1;
                                    {
                                        loadInfoView(params, config);
                                    }
                                    long t2 = System.currentTimeMillis() - start;
                                    if (t2 > 1716202018066L) {
                                        System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onSuccess(Object result) {
                                    long t1 = System.currentTimeMillis();
                                    long start = t1;
                                    {
                                        // The result is untyped, so any other type arriving here
                                        // would throw ClassCastException.
                                        onConfigLoaded((ContentConfig) result);
                                    }
                                    long t2 = System.currentTimeMillis() - start;
                                    if (t2 > 1716202018066L) {
                                        System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }).setErrorListener(new Callbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long t1 = System.currentTimeMillis();
                            long start = t1;
                            {
                                // 数据异常
                                changeError(View.VISIBLE);
                            }
                            {
                                // The listener is optional. Only when one is present does it
                                // receive the Volley error message, and that message may itself be
                                // null.
                                LoadListener options = params.getListener();
                                if (options != null) {
                                    options.onLoadedError(error.getMessage());
                                }
                            }
                            long t2 = System.currentTimeMillis() - start;
                            if (t2 > 1716202018065L) {
                                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).send();
                }
            } else {
                // A config was supplied in the arguments, so the view is built synchronously and
                // no request is sent.
                loadInfoView(params, content);
            }
        }
        {
            long t2 = System.currentTimeMillis() - start;
            if (t2 > 1716202018066L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * Forwards only when a receiver has been set through setLoading; otherwise the visibility
     * change is dropped.
     */
    @Override
    public void changeError(int visibility) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        {
            if (mPluginViewState != null)
                mPluginViewState.changeError(visibility);
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Same forwarding rule as changeError: with no receiver set, the call is dropped.
     */
    @Override
    public void changeLoading(int visibility) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        {
            if (mPluginViewState != null)
                mPluginViewState.changeLoading(visibility);
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns null until loadInfoView has created the container.
     */
    @Override
    public CpuAdView getContentView() {
        long t1 = System.currentTimeMillis();
        long start = t1;
        CpuAdView view;
        {
            view = mAdLayout == null ? null : mAdLayout.getCpuAdView();
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    
    /**
     * Always stores the parameters, so onCreateView can replay them. Example: called before
     * onCreateView, mContentView is null, so the parameters are only stored and onCreateView later
     * runs nativeLoadInfo(mParams). Called after onCreateView, loading starts at once. Null
     * parameters are stored but never loaded, because both paths check for null.
     */
    public void loadInfo(LoadConfig params) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        {
            // 记录参数，防止界面未初始化完成
            mParams = params;
        }
        {
            {
                {
                    if (mContentView != null && params != null) {
                        {
                            nativeLoadInfo(params);
                        }
                    }
                }
            }
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override()
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        {
            // The root is a plain FrameLayout created in code. It must be assigned before
            // nativeLoadInfo runs, because the request and the container's view both use its
            // context.
            mContentView = new FrameLayout(inflater.getContext());
        }
        {
            {
                {
                    // Replays parameters that reached loadInfo before the view existed.
                    if (mParams != null) {
                        {
                            nativeLoadInfo(mParams);
                        }
                    }
                }
            }
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mContentView;
    }
    
    /**
     * Releases the container's ad before the fragment itself is torn down.
     */
    @Override()
    public void onDestroy() {
        long t1 = System.currentTimeMillis();
        long start = t1;
        {
            {
                if (mAdLayout != null) {
                    {
                        mAdLayout.destroyAd();
                    }
                }
            }
        }
        super.onDestroy();
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Fragment has no onKeyDown to override, so the host must call this method itself. It returns
     * true only when a container exists and consumes the key, which tells the caller to skip its
     * default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        boolean bool;
        {
            {
                if (mAdLayout != null && mAdLayout.handleBackKey(keyCode, event)) {
                    {
                        bool = true;
                    }
                } else
                    bool = false;
            }
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * The framework pause runs first, then the container is paused, and the tracking helper
     * records the pause last.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long t1 = System.currentTimeMillis();
        long start = t1;
        {
            super.onPause();
        }
        {
            {
                if (mAdLayout != null) {
                    {
                        mAdLayout.pauseAd();
                    }
                }
            }
        }
        {
            FragmentTrackHelper.trackFragmentPause(this);
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors onPause: framework resume first, then the container, then the tracking helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long t1 = System.currentTimeMillis();
        long start = t1;
        {
            super.onResume();
        }
        {
            {
                if (mAdLayout != null) {
                    {
                        mAdLayout.resumeAd();
                    }
                }
            }
        }
        {
            FragmentTrackHelper.trackFragmentResume(this);
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Does nothing before the container exists. Otherwise it requests the feed and logs an event
     * carrying the current mConfig.
     */
    @Override
    public void requestData() {
        long t1 = System.currentTimeMillis();
        long start = t1;
        {
            {
                if (mAdLayout != null) {
                    {
                        mAdLayout.requestAd();
                    }
                    {
                        EventLogger.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(mConfig).send();
                    }
                }
            }
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the receiver and re-registers this fragment with an existing container. Because
     * loadInfoView also registers, the order of setLoading and loading does not matter: whichever
     * runs last connects them.
     */
    @Override
    public void setLoading(LoadingStateView view) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        {
            mPluginViewState = view;
        }
        {
            {
                {
                    if (mAdLayout != null)
                        mAdLayout.setLoading(this);
                }
            }
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the hidden flag to the framework first, then to the tracking helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        {
            super.onHiddenChanged(hidden);
        }
        {
            FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the tracking helper see the created view after the framework has handled it.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        {
            super.onViewCreated(view, savedInstanceState);
        }
        {
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records visibility hint changes for tracking after the framework has stored the hint.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        {
            super.setUserVisibleHint(isVisibleToUser);
        }
        {
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018066L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
