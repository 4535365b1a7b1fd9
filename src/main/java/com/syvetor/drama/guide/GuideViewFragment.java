/*
 * Overlays a guide that highlights a target view and removes itself when the user dismisses it.
 * The caller builds it with newInstance and a callback, and must supply the target through
 * setDramaHolderBUIDone before the first onStart. onStart then shows the guide once: it binds the
 * target, lays a LightAnimatorView over the target's on-screen bounds and shows the guide. Back
 * presses and guide clicks both report to the callback and then go through removeMySelf.
 * removeMySelf marks the guide as seen, stops the animation and removes the fragment at once.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.AnimateEvent;
import unnamed.SensorsEventReporter;
import unnamed.StringDecoder;
import unnamed.ValueCallback2;

public class GuideViewFragment extends LayoutBaseFragment {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * This holds the guide's target. Its targetView supplies the size and position of the
     * highlight.
     */
    private AnimateEvent mDramaHolderBUIDone;
    private GuideView guideView;
    private ValueCallback2<Boolean> clickLookMoreRunnable;
    private boolean enableBackPressed = true;
    private boolean enableDismissByClickTheMask = true;
    private LightAnimatorView lightAnimatorView = null;
    /**
     * This is set on the first onStart, so the guide is shown at most once per fragment instance.
     */
    private boolean isShowing;
    private boolean enableLightAnimator = true;

    @Override
    public boolean onBackPressed() {
        // The back event is consumed even when back is disabled, so pressing back does nothing
        // while the guide is up.
        if(!this.enableBackPressed) {
            return true;
        }
        if(this.clickLookMoreRunnable!=null) {
            this.clickLookMoreRunnable.onCallback(Boolean.TRUE);
        }
        removeMySelf();
        return true;
    }

    public static GuideViewFragment newInstance(ValueCallback2<Boolean> callback) {
        GuideViewFragment guideViewFragment = new GuideViewFragment();
        guideViewFragment.clickLookMoreRunnable = callback;
        return guideViewFragment;
    }


    private void removeMySelf() {
        // The guide is marked as seen before removal, so it is recorded whichever path dismisses
        // it.
        UserUtil.INSTANCE.setNewUserGuideShown(true);
        stopLightAnimator();
        // The commit removes the fragment synchronously and does not throw if state was already
        // saved.
        requireFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
    }

    @Override
    public int layoutResID() {
        return R.layout.gz_drama_layout_guide_container;
    }


    @Override
    public void onStart() {
        super.onStart();
        // isShowing is set before showGuideView checks for a target. If no target exists at the
        // first onStart, a later onStart will not show the guide.
        if(!isShowing) {
            isShowing = true;
            showGuideView();
        }
    }

    private void showGuideView() {
        if(mDramaHolderBUIDone==null) {
            return ;
        }
        this.guideView.bindTarget(mDramaHolderBUIDone);
        if(enableLightAnimator) {
            View targetView = mDramaHolderBUIDone.targetView;
            if(targetView!=null) {
                // A target that has not been laid out yields a null position, so no highlight is
                // added. startLightAnimator then only replays a highlight view created earlier, if
                // there is one.
                addLightAnimatorView(targetView, getTargetViewPosition(targetView));
                startLightAnimator();
            }
        }
        this.guideView.show();
        SensorsEventReporter.trackAppBackground();
    }

    /**
     * 获取指定View 的位置
     *
     * @param targetView view
     */
    private int[] getTargetViewPosition(View targetView) {
        int[] location = null;
        // A zero width or height means the view has no measured bounds yet, so the method returns
        // null.
        if (targetView.getWidth() > 0 && targetView.getHeight() > 0) {
            location = new int[2];
            targetView.getLocationOnScreen(location);
        }
        return location;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animation is stopped here too, so it does not keep running when the fragment is
        // destroyed without going through removeMySelf.
        stopLightAnimator();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guideView = view.findViewById(R.id.guide_view);
        guideView.setGuideClickListener(quit -> {
            if(this.clickLookMoreRunnable!=null) {
                this.clickLookMoreRunnable.onCallback(quit);
            }
            // The callback always runs first. With mask dismissal on, any click removes the guide.
            // With it off, only a click reporting quit as false removes it, and quit true leaves
            // the guide shown.
            if(enableDismissByClickTheMask) {
                removeMySelf();
            } else if(!quit){
                removeMySelf();
            }
        });

    }

    private void startLightAnimator() {
        if(lightAnimatorView!=null) {
            lightAnimatorView.setVisibility(View.VISIBLE);
            lightAnimatorView.playAnimation();
        }
    }

    private void stopLightAnimator() {
        if(lightAnimatorView!=null) {
            lightAnimatorView.stopAnimation();
        }
    }


    public void addLightAnimatorView(View targetView, int[] lightViewLocation) {
        if (lightViewLocation != null) {
            if (lightAnimatorView == null) {
                lightAnimatorView = new LightAnimatorView(getContext());
            }
            // Screen coordinates are used directly as margins in the root view. For example, a
            // 200x80 target at screen (40, 600) gives a 200x80 highlight with leftMargin 40 and
            // topMargin 600.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(targetView.getWidth(), targetView.getHeight());
            layoutParams.topMargin = lightViewLocation[1];
            layoutParams.leftMargin = lightViewLocation[0];
            ViewParent parent =  lightAnimatorView.getParent();
            // addView throws if the child already has a parent, so a reused highlight view is
            // detached first.
            if(parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeViewInLayout(lightAnimatorView);
            }
            View rootView = getView();
            if(rootView instanceof ViewGroup) {
                ((ViewGroup)rootView).addView(lightAnimatorView,layoutParams);
            }
        }
    }


    public void setDramaHolderBUIDone(AnimateEvent dramaHolderBUIDone) {
        // Only the first non-null value is kept, and later calls are ignored. A null argument
        // leaves the field empty.
        if(this.mDramaHolderBUIDone==null) {
            this.mDramaHolderBUIDone = dramaHolderBUIDone;
        }
    }

    public void setEnableBackPressed(boolean enableBackPressed) {
        this.enableBackPressed = enableBackPressed;
    }

    public void setEnableDismissByClickTheMask(boolean enableDismissByClickTheMask) {
        this.enableDismissByClickTheMask = enableDismissByClickTheMask;
    }
}
