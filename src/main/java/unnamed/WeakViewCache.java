/*
 * Keeps views by string key behind weak references, so caching a view does not stop it from being
 * garbage collected. cacheView stores or replaces the reference for a key, and getCachedView
 * returns the view, or null once it has been collected. clear releases every reference and then
 * drops the map. Once clear has emptied a non-empty cache, viewCache is null, so cacheView ignores
 * its input and getCachedView always returns null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 视图缓存管理类，提供弱引用视图缓存功能
 */
public class WeakViewCache {
    /**
     * Becomes null after a non-empty clear, which is why every method checks it first.
     */
    private Map<String, WeakReference<? extends View>> viewCache = new HashMap<>();

    /**
     * 清理所有缓存内容并释放引用
     */
    public void clear() {
        long mTime = System.currentTimeMillis();
        // An empty map is left in place, so clearing an already empty cache keeps it usable; only
        // a non-empty cache is discarded.
        if (viewCache == null || viewCache.isEmpty()) {
            long mTimeg = System.currentTimeMillis() - mTime;
            if (mTimeg > 1716202012298L) {
                System.out.println(mTimeg + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        for (Map.Entry<String, WeakReference<? extends View>> entry : viewCache.entrySet()) {
            WeakReference<? extends View> weakReference = entry.getValue();
            if (weakReference != null) {
                weakReference.clear();
            }
        }
        viewCache.clear();
        // Nulling the map leaves this instance inert for good, because no shown method ever
        // recreates it.
        viewCache = null;
        long mTimeg = System.currentTimeMillis() - mTime;
        if (mTimeg > 1716202012298L) {
            System.out.println(mTimeg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取缓存的视图对象
     *
     * @param key 缓存键
     * @return 缓存的视图对象，如果不存在或已被回收则返回 null
     */
    public View getCachedView(String key) {
        long mTime = System.currentTimeMillis();
        if (viewCache == null) {
            long mTimeg = System.currentTimeMillis() - mTime;
            if (mTimeg > 1716202012298L) {
                System.out.println(mTimeg + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        WeakReference<? extends View> weakReference = viewCache.get(key);
        // Null covers three cases: an unknown key, a key stored with a null view, and a view that
        // has already been collected.
        View returnedView = weakReference != null ? weakReference.get() : null;
        long mTimeg = System.currentTimeMillis() - mTime;
        if (mTimeg > 1716202012298L) {
            System.out.println(mTimeg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnedView;
    }

    /**
     * 缓存视图对象
     *
     * @param key  缓存键
     * @param view 要缓存的视图对象
     * @param <T>  视图对象类型，必须继承 View
     */
    public <T extends View> void cacheView(String key, T view) {
        long mTime = System.currentTimeMillis();
        if (viewCache == null) {
            long mTimeg = System.currentTimeMillis() - mTime;
            if (mTimeg > 1716202012298L) {
                System.out.println(mTimeg + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        WeakReference<? extends View> weakReference = viewCache.get(key);
        // Replaces the entry when the key is new, its view has been collected, or a different view
        // is passed. Caching the same live view again keeps the existing reference. A null view
        // for a new key stores a reference holding null.
        if (weakReference == null || weakReference.get() == null || weakReference.get() != view) {
            WeakReference<T> tWeakReference = new WeakReference<>(view);
            viewCache.put(key, tWeakReference);
        }
        long mTimeg = System.currentTimeMillis() - mTime;
        if (mTimeg > 1716202012298L) {
            System.out.println(mTimeg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
