/*
 * Acts as a front for other singletons. addListener and removeListener pass an Envelope straight
 * to AdPositionCache, and getMessages returns whatever AdLoaderSelector.getAdLoaderList gives for
 * an id and a type. The single instance lives in a holder class whose static field is built when
 * the holder is first loaded, so no explicit locking is needed to create it lazily.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListenerManager {

    /**
     * 静态内部类单例
     */
    public static final class InstanceHolder {
        /**
         * The JVM initializes this field exactly once, when InstanceHolder is first used, and
         * class initialization is thread-safe, so every caller sees the same fully built object.
         */
        private static final ListenerManager INSTANCE = new ListenerManager();

        private InstanceHolder() {
        }

        public static ListenerManager getInstance() {
            long startTime = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1716202012505L) {
                    System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    public static ListenerManager getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // The outer and inner getInstance methods return the same object, so callers may use
            // either one.
            return InstanceHolder.getInstance();
        } finally {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716202012505L) {
                System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    private final List<Envelope<ScoredItem>> listeners = new ArrayList<>();

    public boolean removeListener(Envelope<ScoredItem> envelope) {
        long startTime = System.currentTimeMillis();
        try {
            // The boolean is whatever AdPositionCache.removeListener reports; this method adds no
            // logic of its own.
            boolean result = AdPositionCache.getInstance().removeListener(envelope);
            return result;
        } finally {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716202012505L) {
                System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    public List<ScoredItem> getMessages(@NonNull String id, int type) {
        long startTime = System.currentTimeMillis();
        try {
            // The list is returned exactly as AdLoaderSelector produces it, with no copying or
            // filtering here.
            return AdLoaderSelector.getAdLoaderList(id, type);
        } finally {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716202012505L) {
                System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void addListener(Envelope<ScoredItem> envelope) {
        long startTime = System.currentTimeMillis();
        try {
            // Registration lives in AdPositionCache, so to undo it, pass the same envelope to
            // removeListener, which removes it from that same cache.
            AdPositionCache.getInstance().addListener(envelope);
        } finally {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716202012505L) {
                System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
