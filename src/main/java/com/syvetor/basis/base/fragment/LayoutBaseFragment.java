package com.syvetor.basis.base.fragment;

/**
 * Fragment whose whole content is one layout (layoutResID()); the tabs and pages of the app extend it.
 */
public abstract class LayoutBaseFragment extends BaseFragment {

    public abstract int layoutResID();

    @Override
    public int getLayoutId() {
        return layoutResID();
    }
}
