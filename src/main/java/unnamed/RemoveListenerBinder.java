/*
 * Calls a removal callback when a view leaves a ViewGroup. When a child is given, it watches the
 * group's hierarchy changes and fires when that exact child is removed. When the child is null, it
 * adds a zero-size ObservableRemoveView to the group and fires from that view's remove listener.
 * Exceptions thrown by the callback are caught and dropped in both paths, and unbindRemoveListener
 * runs only its timing check.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class RemoveListenerBinder {

    public static void bindRemoveListener(ViewGroup group, View child, ObservableRemoveView.OnRemoveListener listener) {
        // As elsewhere, the finally block prints the elapsed time only when it exceeds the fixed
        // constant.
        long start = System.currentTimeMillis();
        try {
            // With a null group there is nothing to attach to, so the call returns without
            // invoking or storing the listener.
            if (group == null) {
                return;
            }
            if (child != null) {
                // A ViewGroup holds one hierarchy change listener, so this replaces any listener
                // set earlier on the same group, including one from an earlier bind.
                group.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long start = System.currentTimeMillis();
                        try {
                        } finally {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716202012306L) {
                                System.out.println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                                );
                            }
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View removed) {
                        long start = System.currentTimeMillis();
                        try {
                            // child here is the captured method argument, compared by reference;
                            // the parameter is named removed, so it does not shadow it, unlike the
                            // child parameter of onChildViewAdded. Removing any other child does
                            // nothing.
                            if (listener != null && child == removed) {
                                try {
                                    listener.onRemove();
                                } catch (Exception e) {
                                    // listener failures are ignored
                                }
                            }
                        } finally {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716202012306L) {
                                System.out.println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                                );
                            }
                        }
                    }
                });
                // Returning here keeps the child path from also adding the marker view below.
                return;
            }
            ObservableRemoveView removeView = new ObservableRemoveView(group.getContext());
            // addView(view, width, height) appends the marker with a 0 by 0 size, so it takes no
            // space; the zeros are dimensions, not an index.
            group.addView(removeView, 0, 0);
            // The callback fires whenever ObservableRemoveView calls its remove listener, and a
            // null listener is tolerated as in the child path.
            removeView.setRemoveListener(() -> {
                long removeStart = System.currentTimeMillis();
                try {
                    if (listener != null) {
                        try {
                            listener.onRemove();
                        } catch (Exception e) {
                            // listener failures are ignored
                        }
                    }
                } finally {
                    long removeElapsed = System.currentTimeMillis() - removeStart;
                    if (removeElapsed > 1716202012307L) {
                        System.out.println(removeElapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})
                        );
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012307L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    public static void unbindRemoveListener(ViewGroup group, ObservableRemoveView.OnRemoveListener listener) {
        long start = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012307L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

}
