package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates getLayoutId(), then initView() finds the views and initData() fills them.
 */
public abstract class BaseFragment extends Fragment {

    protected View mRootView;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            mRootView = inflater.inflate(layoutId, container, false);
        } else {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Nullable
    public <T extends View> T findViewById(@IdRes int id) {
        View root = mRootView != null ? mRootView : getView();
        return root == null ? null : root.<T>findViewById(id);
    }

    /** Back key from the host: true when this fragment handled it. */
    public boolean onBackPressed() {
        return false;
    }

    public boolean isAlive() {
        return isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing();
    }
}
