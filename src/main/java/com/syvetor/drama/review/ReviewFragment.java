/*
 * Builds a bottom-tab screen of up to three pages, held in a ViewPager through
 * CommonFragmentAdapter: a routed fragment, an optional TabBaiduNewsFragment page, and a second
 * routed fragment. onViewCreated first binds the three tab buttons in initView. It then fills the
 * tab list, attaches the adapter and keeps the pager and buttons in step both ways: swipes reach
 * refreshUI through the page-change listener, and button clicks go through setCurrentItem, which
 * highlights the button and moves the pager. refreshUI works on fixed button slots 0, 1 and 2, so
 * the listener maps the last pager page to slot 2 whatever the page count.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugConfig;
import unnamed.DeviceInfoCollector;
import unnamed.EnvironmentChecker;
import unnamed.FragmentTab;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;

@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {

    /**
     * Assigned in onViewCreated before any click listener is set, so setCurrentItem always finds
     * it non-null.
     */
    private ViewPager viewPager;

    private CommonFragmentAdapter<FragmentTab<LayoutBaseFragment>> commonFragmentAdapter;

    /**
     * Each tab is a container, icon and label; the container takes clicks and visibility, while
     * the icon and label carry the selected state.
     */
    private LinearLayout shoutianxia;
    private ImageView ivShoutianxia;
    private TextView tvShoutianxia;

    private LinearLayout shouzixun;
    private ImageView ivShouzixun;
    private TextView tvShouzixun;

    private LinearLayout mine;
    private ImageView ivMine;
    private TextView tvMine;

    /**
     * Must run before onViewCreated changes shouzixun's visibility or sets click listeners,
     * because these fields are null until here; each label gets its text from StringDecoder.
     */
    private void initView(View rootView) {
        shoutianxia = rootView.findViewById(R.id.shoutianxia);
        ivShoutianxia = rootView.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = rootView.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}));

        shouzixun = rootView.findViewById(R.id.shouzixun);
        ivShouzixun = rootView.findViewById(R.id.iv_shouzixun);
        tvShouzixun = rootView.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}));

        mine = rootView.findViewById(R.id.mine);
        ivMine = rootView.findViewById(R.id.iv_mine);
        tvMine = rootView.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}));
    }

    /**
     * Slots are 0 for the first button, 1 for the news button and 2 for the mine button; any other
     * value matches no case and leaves every selected state as it was.
     */
    private void refreshUI(int position) {
        switch (position) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
        }
    }

    /**
     * Sets the highlight before moving the pager; if the page actually changes, onPageSelected
     * then calls refreshUI again with the mapped slot.
     */
    private void setCurrentItem(int position) {
        refreshUI(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        StatusBarHelper.setLightStatusBar(getActivity());
        StatusBarHelper.applyStatusBarMargin(getActivity(), view);

        viewPager = view.findViewById(R.id.viewPager);
        List<FragmentTab<LayoutBaseFragment>> tabs = new ArrayList<>();
        // Both routed fragments get the same arguments: a string made of DeviceInfoCollector's
        // identity value plus a decoded suffix, and two boolean flags. The cast assumes each route
        // yields a LayoutBaseFragment.
        LayoutBaseFragment audit = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}), DeviceInfoCollector.getIdentityValue(DebugConfig.getConfig()) + StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}), false)
                .navigation();
        LayoutBaseFragment my = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}), DeviceInfoCollector.getIdentityValue(DebugConfig.getConfig()) + StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}), false)
                .navigation();
        tabs.add(new FragmentTab<LayoutBaseFragment>(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}), audit));
        // When this check returns true, the news button is hidden and its page is never added, so
        // tabs holds two pages instead of three.
        boolean isHideXinWen = EnvironmentChecker.matchesKnownTagsE(getContext());
        if (isHideXinWen) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            tabs.add(new FragmentTab<LayoutBaseFragment>(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance()));
        }
        tabs.add(new FragmentTab<LayoutBaseFragment>(StringDecoder.RequestQueue2(new byte[]{}, new byte[]{}), my));

        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every page alive: three pages give a limit of 2, two pages a limit of 1.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With news hidden, tabs.size() is 2, so page 1 is the mine page and maps to slot
                // 2. With three pages, page 2 maps to 2 and pages 0 and 1 pass through unchanged.
                refreshUI(position == tabs.size() - 1 ? 2 : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each button passes its fixed slot number to setCurrentItem, then reports the click to
        // SensorsData.
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mine.setOnClickListener(v -> {
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        // The listener is registered only after the adapter is set, so no selection callback
        // covers the initial page; this highlights slot 0 to match it.
        refreshUI(0);
    }
}
