package com.syvetor.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

/**
 * A tab or page that is one H5 page: the route's extras hand in the url and whether the page has its own title bar;
 * the back key goes back in the page's history first.
 */
@Route(path = "/web/CommonWebViewFragment")
public class CommonWebViewFragment extends LayoutBaseFragment {

    public static final String KEY_URL = "url";
    public static final String KEY_WITH_HEAD = "withHead";

    public QuanWebView mQuanWebView;

    @Override
    public int layoutResID() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        mQuanWebView = new QuanWebView(inflater.getContext());
        mQuanWebView.enableTitleBar(args != null && args.getBoolean(KEY_WITH_HEAD, false));
        mQuanWebView.setWebCallbacks(null, null);
        mRootView = mQuanWebView;
        return mQuanWebView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        mQuanWebView.loadWebPage(args == null ? null : args.getString(KEY_URL), true);
    }

    @Override
    public boolean onBackPressed() {
        return mQuanWebView != null && mQuanWebView.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mQuanWebView != null) {
            mQuanWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            mQuanWebView.destroy();
            mQuanWebView = null;
        }
        super.onDestroyView();
    }
}
