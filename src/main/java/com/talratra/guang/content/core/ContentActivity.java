/*
 * Shows one piece of content whose layout is chosen by a config fetched from the network. onCreate
 * reads the title, content id and session id from the launching intent, inflates the layout and
 * binds the action bar, loading view and error view; reset() then sets the title and starts a
 * config request when a content id is present, and onNewIntent repeats that parse and reset. A
 * successful response is tagged with the session id and handed to showContent, which picks a
 * fragment by the config's type and platform and swaps it into the content container. As a
 * LoadingStateView the activity lets hosted fragments switch between the loading and error views,
 * and the error view's refresh button re-runs the request.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.AdView;
import unnamed.ContentLoaderProvider;
import unnamed.Callbacks;
import unnamed.DebugLog;
import unnamed.LoadConfig;
import unnamed.LoadingStateView;
import unnamed.ModuleRegistry2;
import unnamed.StringDecoder;
import unnamed.ViewUtils;

public class ContentActivity extends BaseActivity implements LoadingStateView {
    /**
     * Filled by parseData from intent extras; any of them may be null when its extra is absent,
     * and reset() then skips the title or the request.
     */
    private String mTitle;
    private String mContentId;
    private String mSessionId;
    /**
     * Bound in initView after setContentView and null before that, so initSetup and every view
     * toggle must run after initView.
     */
    private CommonActionBar mActionBar;
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    /**
     * Runs before setContentView, so it must not touch views; it only fills the three string
     * fields from the launching intent.
     */
    private void initData() {
        long start = System.currentTimeMillis();
        parseData(getIntent());
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void initSetup() {
        long start = System.currentTimeMillis();
        // The back button closes the activity, then reports the click to the analytics helper.
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(final View view) {
                long clickStart = System.currentTimeMillis();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long clickElapsed = (System.currentTimeMillis() - clickStart);
                if (clickElapsed > 1716202012746L) System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Refresh on the error view retries the config request with the current content id and
        // session id.
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(final View view) {
                long clickStart = System.currentTimeMillis();
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long clickElapsed = (System.currentTimeMillis() - clickStart);
                if (clickElapsed > 1716202012746L) System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // reset() needs both the views bound in initView and the fields set in initData, which is
        // why onCreate calls them in that order.
        reset();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void initView() {
        long start = System.currentTimeMillis();
        mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Swaps the error view for the loading view, then asks a new controller for the config of
     * mContentId; the listeners run later and decide which view remains.
     */
    private void loadDataFromNetwork() {
        long start = System.currentTimeMillis();
        ViewUtils.hide(mLayoutError);
        ViewUtils.show(mLayoutLoading);

        ContentNetworkController controller = new ContentNetworkController(this);
        // The session id goes on the request here and is copied onto the response in onSuccess, so
        // the config passed onward carries the same id.
        controller.setSessionId(mSessionId);
        controller.getContentConfig(mContentId).
                setSuccessListener(new Callbacks.SuccessListener<ContentConfig>() {
                    @Override
                    public void onSuccess(ContentConfig response) {
                        long callbackStart = System.currentTimeMillis();
                        // A null body is treated like a failure: loading is hidden and the error
                        // view with its refresh button is shown.
                        if (response == null) {
                            ViewUtils.hide(mLayoutLoading);
                            ViewUtils.show(mLayoutError);
                            long callbackElapsed = (System.currentTimeMillis() - callbackStart);
                            if (callbackElapsed > 1716202012747L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        response.setSessionId(mSessionId);
                        showContent(response);
                        long callbackElapsed = (System.currentTimeMillis() - callbackStart);
                        if (callbackElapsed > 1716202012747L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).
                setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long callbackStart = System.currentTimeMillis();
                        // A network error ends the same way as a null body, with the error also
                        // logged.
                        ViewUtils.hide(mLayoutLoading);
                        ViewUtils.show(mLayoutError);
                        DebugLog.logThrowable(error);
                        long callbackElapsed = (System.currentTimeMillis() - callbackStart);
                        if (callbackElapsed > 1716202012747L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).send();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null intent leaves all three fields with their previous values; otherwise every extra is
     * read, so a missing extra overwrites its field with null.
     */
    private void parseData(Intent intent) {
        long start = System.currentTimeMillis();
        if (intent == null) {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Each key comes from StringDecoder; the three extras fill title, content id and session
        // id in that order.
        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null or empty title keeps whatever the action bar already shows; a null or empty content
     * id starts no request, so the loading and error views stay as they were.
     */
    private void reset() {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }

        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void showContent(ContentConfig config) {
        long start = System.currentTimeMillis();
        // onSuccess already filters null, but this check gives any caller the same fallback to the
        // error view.
        if (config == null) {
            ViewUtils.hide(mLayoutLoading);
            ViewUtils.show(mLayoutError);
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String type = config.type;
        String platform = config.platform;
        String contentPosId = config.contentPosId;

        // Dispatch is on type first, then platform; any pair other than the two handled ones only
        // logs the type and leaves the loading view as it was. Calling equals on the constant side
        // keeps a null type or platform from throwing.
        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // The config travels to the fragment as a serializable argument, and the fragment
                // gets this activity as its LoadingStateView, so the loading view stays up until
                // it calls changeLoading or changeError.
                ContentBaiduInfoFragment infoFragment = new ContentBaiduInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                infoFragment.setArguments(bundle);
                infoFragment.setLoading(this);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, infoFragment);
                // commitAllowingStateLoss lets the swap happen even when the response arrives
                // after the activity state has been saved, with the risk that the change is lost
                // on restore.
                transaction.commitAllowingStateLoss();
            } else {
                DebugLog.logErrorText(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // The content position id from the config keys the load config; the loader
                // provider is looked up through ModuleRegistry2 and builds the fragment.
                LoadConfig loadConfig = LoadConfig.newBuilder(contentPosId).build();
                Fragment fragment = ModuleRegistry2.getModule(ContentLoaderProvider.class).createLoader(this, loadConfig, config).createFragment(
                         String.valueOf(1090));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                transaction.commitAllowingStateLoss();
                // Fragments that report their own loading state take over the loading view
                if (fragment instanceof AdView) {
                    ((AdView) fragment).setLoading(this);
                } else {
                    // A fragment that is not an AdView has nothing that would clear the loading
                    // view, so it is hidden here at once.
                    ViewUtils.hide(mLayoutLoading);
                }
            } else {
                DebugLog.logErrorText(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else {
            // An unknown or null type falls through to a log line and changes no view.
            DebugLog.logErrorText(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Loading is hidden first in every case, so View.VISIBLE ends with only the error view shown,
     * while GONE, INVISIBLE or any other value leaves both views hidden.
     */
    @Override
    public void changeError(int visibility) {
        long start = System.currentTimeMillis();
        ViewUtils.hide(mLayoutLoading);
        if (visibility == View.VISIBLE) {
            ViewUtils.show(mLayoutError);
        } else {
            ViewUtils.hide(mLayoutError);
        }
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mirror of changeError: the error view is hidden in every case, and only View.VISIBLE shows
     * loading; any other value hides it too.
     */
    @Override
    public void changeLoading(int visibility) {
        long start = System.currentTimeMillis();
        ViewUtils.hide(mLayoutError);
        if (visibility == View.VISIBLE) {
            ViewUtils.show(mLayoutLoading);
        } else {
            ViewUtils.hide(mLayoutLoading);
        }
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void finish() {
        long start = System.currentTimeMillis();
        super.finish();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * initView must follow setContentView because findViewById needs the inflated layout, and
     * initSetup must follow initView because it installs listeners and may start the request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        initData();
        setContentView(R.layout.content_sdk_activity_content);
        initView();
        initSetup();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * For a reused instance the new intent's extras replace the fields, then reset updates the
     * title and starts a fresh request whose fragment replaces the old one on success; getIntent()
     * still returns the original intent because setIntent is not called.
     */
    @Override
    public void onNewIntent(Intent intent) {
        long start = System.currentTimeMillis();
        super.onNewIntent(intent);
        parseData(intent);
        reset();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1716202012747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
