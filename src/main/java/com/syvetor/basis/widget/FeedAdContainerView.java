package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Layer over a web page that holds the page's feed ads: each ad view sits at the place the page names
 * (left/top in px within this layer, or its bottom at that line) and hides when the page closes it.
 */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds an ad view of the given width (px; 0 or less = full width), hidden until it is placed. */
    public void addAdView(int widthPx, ViewGroup adView) {
        detach(adView);
        LayoutParams lp = new LayoutParams(widthPx > 0 ? widthPx : LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        adView.setVisibility(View.INVISIBLE);
        addView(adView, lp);
    }

    /**
     * Places an ad view: left edge at x; top at y when topAlign, else its bottom at y.
     * A closed ad is hidden.
     */
    public void updateAdViewPosition(ViewGroup adView, int x, int y, boolean isClose, boolean topAlign) {
        if (adView.getParent() != this) {
            detach(adView);
            addView(adView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        adView.setTranslationX(x);
        if (topAlign) {
            adView.setTranslationY(y);
        } else {
            int height = adView.getHeight();
            if (height == 0) {
                adView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = adView.getMeasuredHeight();
            }
            adView.setTranslationY(y - height);
        }
        adView.setVisibility(isClose ? View.GONE : View.VISIBLE);
    }

    /** Puts a refreshed ad view back into this layer where it was, shown unless it is closed. */
    public void resetAdView(ViewGroup adView, boolean isClose) {
        if (adView == null) {
            return;
        }
        if (adView.getParent() != this) {
            float tx = adView.getTranslationX();
            float ty = adView.getTranslationY();
            detach(adView);
            addView(adView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            adView.setTranslationX(tx);
            adView.setTranslationY(ty);
        }
        adView.setVisibility(isClose ? View.GONE : View.VISIBLE);
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
