/*
 * Resizes the activity's root content view when the window's visible height drops by more than a
 * quarter of the content frame, and restores the full height otherwise. The constructor takes the
 * first child of android.R.id.content and registers a global-layout listener on it. Each layout
 * pass goes through dispatchLayout to updateLayout, which compares the current visible height with
 * the last one recorded and only acts on a change. The listener stays registered until release is
 * called.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizer {
    private final FrameLayout contentFrame;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always sets a height.
     */
    private int lastVisibleHeight;
    private View contentView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams contentParams;

    public KeyboardResizer(Activity activity) {
        // The content frame must already have a child when this runs; otherwise contentView is
        // null and the listener registration below throws.
        this.contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentView = this.contentFrame.getChildAt(0);

        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long t = System.currentTimeMillis();
                KeyboardResizer.dispatchLayout(KeyboardResizer.this);
                long o = System.currentTimeMillis() - t;
                if (o > 1716202012517L) {
                    System.out.println(o + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        // Kept and changed in place by updateLayout; the requestLayout call there applies the new
        // height.
        this.contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }

    private void updateLayout() {
        long t = System.currentTimeMillis();
        int visibleHeight = computeVisibleHeight();
        if (visibleHeight != this.lastVisibleHeight) {
            int fullHeight = this.contentFrame.getMeasuredHeight();
            int diff = fullHeight - visibleHeight;
            // Example: with fullHeight 2000 and visible 1200, diff is 800, which exceeds 500, so
            // height becomes 1200 plus the status bar height on API 19+. With visible 1900, diff
            // is 100 and height goes back to 2000.
            if (diff > fullHeight / 4) {
                if (Build.VERSION.SDK_INT >= 19) {
                    this.contentParams.height = (fullHeight - diff) + StatusBarUtil.getCachedStatusBarHeight(this.contentFrame.getResources());
                } else {
                    this.contentParams.height = fullHeight - diff;
                }
            } else {
                this.contentParams.height = fullHeight;
            }
            this.contentView.requestLayout();
            // Recorded only after a change. Without this, the layout pass that requestLayout
            // triggers would resize again and request yet another layout.
            this.lastVisibleHeight = visibleHeight;
        }
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012518L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private int computeVisibleHeight() {
        long t = System.currentTimeMillis();
        Rect visibleBounds = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(visibleBounds);
        // Pixel height of the window area reported by getWindowVisibleDisplayFrame, which shrinks
        // when system UI covers part of the window.
        int visibleHeight = visibleBounds.bottom - visibleBounds.top;
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012518L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return visibleHeight;
    }

    public static void dispatchLayout(KeyboardResizer keyboardResizer) {
        long t = System.currentTimeMillis();
        keyboardResizer.updateLayout();
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012518L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void release() {
        long t = System.currentTimeMillis();
        // The listener is nulled after removal, so a second call does nothing.
        if (this.layoutListener != null && this.contentView != null) {
            this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.layoutListener = null;
        }
        long o = System.currentTimeMillis() - t;
        if (o > 1716202012518L) {
            System.out.println(o
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
