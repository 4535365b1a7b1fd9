/*
 * Tracks a Fragment's visibility and readiness in order to call subclass hooks. onVisible and
 * onInvisible follow visibility changes, and onFirstLoad runs once, when the fragment is both
 * prepared and visible. markPrepared sets the ready flag and onVisibilityChanged reads the
 * fragment's user-visible hint. The first load therefore happens on the first visible check that
 * comes after markPrepared.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyLoadDelegate {
    private Fragment fragment;
    /**
     * Stays true once set; nothing here clears it.
     */
    public Boolean prepared = false;
    private Boolean visible = false;
    /**
     * Public, so a caller or subclass can set it back to true to let onFirstLoad run again.
     */
    public Boolean needLoad = true;

    public LazyLoadDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Re-applies a true hint to the fragment, so a setUserVisibleHint override in the fragment
     * runs again with true; a false hint is left untouched.
     */
    public void syncUserVisibleHint() {
        
                    long startTime = System.currentTimeMillis();
                    if (fragment.getUserVisibleHint()) {
                        fragment.setUserVisibleHint(true);
                    }
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202018035L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

    public void markPrepared() {
        
                    long startTime = System.currentTimeMillis();
                    prepared = true;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202018035L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

    /**
     * When visible, sets visible, calls onVisible only if prepared, then tries the first load.
     * When hidden, clears visible and calls onInvisible whether or not it is prepared. For
     * example, a visible hint that arrives before markPrepared skips both onVisible and the first
     * load; they run only on a later visible call.
     */
    public void onVisibilityChanged() {
        
                    long startTime = System.currentTimeMillis();
                    if (fragment.getUserVisibleHint()) {
                        visible = true;
                        if (prepared) {
                            onVisible();
                        }
                        tryLoadOnce();
                    } else {
                        visible = false;
                        onInvisible();
                    }
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202018035L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

    /**
     * Runs onFirstLoad at most once while needLoad stays false. The flag is cleared only after the
     * hook returns, so an exception from onFirstLoad leaves needLoad true for another attempt.
     */
    private void tryLoadOnce() {
        
                    long startTime = System.currentTimeMillis();
                    if (prepared && visible && needLoad) {
                        onFirstLoad();
                        needLoad = false;
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716202018035L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202018035L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

    public abstract void onVisible();

    public abstract void onInvisible();

    public abstract void onFirstLoad();
}
