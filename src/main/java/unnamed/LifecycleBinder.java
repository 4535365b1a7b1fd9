/*
 * Attaches and detaches androidx LifecycleObservers to an Activity through a small ObserverBinder
 * interface with two implementations. createBinder picks the implementation by Activity type,
 * registers the observer at once and returns the binder, and that binder is what bindObserver
 * takes to remove the observer again. A FragmentActivity already owns a Lifecycle, so its binder
 * uses it directly. A plain android.app.Activity has none, so its binder adds a LifecycleFragment
 * with no container under a fixed tag and observes that fragment's lifecycle instead.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * 生命周期绑定器
 */
public class LifecycleBinder {

    /**
     * 解除Lifecycle观察者的绑定
     */
    public static void bindObserver(ObserverBinder observerBinder, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        // A null binder is accepted and ignored, so no removal is attempted.
        if (observerBinder != null) {
            observerBinder.removeObserver2(observer);
        }
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012414L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * 根据Activity类型创建绑定器并注册Lifecycle的观察者
     */
    public static ObserverBinder createBinder(Activity activity, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        ObserverBinder observerBinder;
        // FragmentActivity is checked first because it is also an Activity; any other Activity
        // falls through to the fragment-based binder.
        if (activity instanceof FragmentActivity) {
            observerBinder = new FragmentActivityObserverBinder((FragmentActivity) activity);
        } else {
            observerBinder = new ActivityObserverBinder(activity);
        }

        // The observer is added before the binder is returned, so the returned binder already has
        // its observer registered.
        observerBinder.addObserver2(observer);
        long took = System.currentTimeMillis() - startTime;
        if (took > 1716202012414L)
            System.out.println(took + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return observerBinder;
    }

    public interface ObserverBinder {
        void addObserver2(LifecycleObserver observer);

        void removeObserver2(LifecycleObserver observer);
    }

    /**
     * Delegates straight to the FragmentActivity's own Lifecycle, so adding and removing need no
     * extra state.
     */
    public final static class FragmentActivityObserverBinder implements ObserverBinder {
        private final FragmentActivity fragmentActivity;

        public FragmentActivityObserverBinder(FragmentActivity fragmentActivity) {
            this.fragmentActivity = fragmentActivity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            fragmentActivity.getLifecycle().addObserver(observer);
            long took = System.currentTimeMillis() - startTime;
            if (took > 1716202012414L)
                System.out.println(took + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            fragmentActivity.getLifecycle().removeObserver(observer);
            long took = System.currentTimeMillis() - startTime;
            if (took > 1716202012414L)
                System.out.println(took + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }
    }

    public final static class ActivityObserverBinder implements ObserverBinder {
        /**
         * Shared by addObserver2 and removeObserver2 so both look up the same fragment on a given
         * Activity.
         */
        private static final String fragmentTag = StringDecoder.decode(new byte[]{},
                new byte[]{});

        private final Activity activity;

        public ActivityObserverBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // A transaction is begun on every call but committed only when the fragment has to be
            // created.
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
            // commitAllowingStateLoss lets the add go through even after the Activity has saved
            // its state, where a plain commit would throw.
            if (fragment == null) {
                fragment = new LifecycleFragment();

                transaction.add(fragment, fragmentTag);
                transaction.commitAllowingStateLoss();
            }

            // The tagged fragment is cast to LifecycleOwner to reach the Lifecycle that the
            // observer is attached to.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // An AutoUnregisterLifeObserver is handed the fragment's Lifecycle before it is added
            // as an observer.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long took = System.currentTimeMillis() - startTime;
            if (took > 1716202012414L)
                System.out.println(took + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // If no fragment exists under the tag, removal is skipped without error.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
            if (fragment != null) {
                Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
                lifecycle.removeObserver(observer);
            }
            long took = System.currentTimeMillis() - startTime;
            if (took > 1716202012414L)
                System.out.println(took + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

    }
}
