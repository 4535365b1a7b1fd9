/*
 * Keeps a bounded set of ad loaders that several threads can read and change, with a read/write
 * lock around every change to the set. addLoader checks the current count against maxSize and
 * refuses the loader when the set is full, logging the refusal. When there is room, it schedules
 * the loader's onCached callback on the main thread, inserts the loader under the write lock and
 * logs the result. removeLoader first tries an exact removal and then falls back to matching on
 * source type and position id. Subclasses supply getChannelName, which is used only in log text.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractLoaderCache implements AdStrategy {
    /**
     * Log tag for this cache, built lazily by logLoader from the name of the first loader it logs.
     * It then stays the same for every later loader unless something resets it.
     */
    public String cacheKey;
    /**
     * Capacity checked by addLoader. It keeps the int default of 0 until setMaxSize runs, and with
     * 0 every addLoader call is refused, because currentSize >= 0 is always true.
     */
    public int maxSize;
    /**
     * A HashSet, so exact membership and removal depend on AdLoader's equals and hashCode. All
     * writes happen under the write lock.
     */
    public Set<AdLoader> loaders = new HashSet();
    /**
     * Guards loaders: getSize takes the read lock, while addLoader and removeLoader take the write
     * lock. sizeUnlocked takes no lock.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    // Removes the first cached loader with the same source type and position id.
    private void removeMatching(AdLoader reportAdLoader) {
        long start = System.currentTimeMillis();
        Iterator<AdLoader> it = this.loaders.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AdLoader next = it.next();
            // Removing through the iterator avoids the ConcurrentModificationException that
            // loaders.remove would throw during the loop. The break ends the loop after one match,
            // so other loaders with the same source type and position id stay cached. Callers hold
            // the write lock.
            if (next.getSourceType().equals(reportAdLoader.getSourceType()) && next.getPositionId().equals(reportAdLoader.getPositionId())) {
                it.remove();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the size without taking the lock. addLoader uses it for its capacity check before it
     * takes the write lock.
     */
    public int sizeUnlocked() {
        long start = System.currentTimeMillis();
        int size = this.loaders.size();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    @Override
    public void removeLoader(AdLoader reportAdLoader, boolean flag) {
        long start = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            // An exact removal is tried first. Only when the set holds no equal object does the
            // slower scan by source type and position id run, which lets a different instance
            // describing the same placement still be evicted.
            if (!this.loaders.remove(reportAdLoader)) {
                removeMatching(reportAdLoader);
            }
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void logLoader(AdLoader reportAdLoader, String str) {
        long start = System.currentTimeMillis();
        // Only the first call builds the tag, and later calls reuse it even when a loader with
        // another name is passed.
        if (TextUtils.isEmpty(this.cacheKey)) {
            this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportAdLoader.getLoaderName();
        }
        AppLogger.debugLong(this.cacheKey, str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxSize(int i) {
        long start = System.currentTimeMillis();
        // Set without the lock, so the new limit applies to the next addLoader check and leaves
        // any loaders already over the limit in place.
        this.maxSize = i;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getSize() {
        long start = System.currentTimeMillis();
        // The read lock lets concurrent size queries run together while blocking them during an
        // add or remove.
        this.lock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean addLoader(final AdLoader reportAdLoader) {
        long start = System.currentTimeMillis();
        // The size is read once and used both for the check and for both log messages. Example:
        // with maxSize 3 and 2 cached, the check passes, the loader is added and the success log
        // reports 2, the count before insertion. With 3 cached, the loader is refused and the
        // method returns false.
        int currentSize = sizeUnlocked();
        if (currentSize >= this.maxSize) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getChannelName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(currentSize);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(this.maxSize);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(reportAdLoader.getPositionId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logLoader(reportAdLoader, sb.toString());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // onCached is posted before the insert and runs later on the main thread, so it may run
        // before or after the loader actually appears in the set.
        ThreadUtils2.postToMainThread(new Runnable() {
            @Override
            public final void run() {
                reportAdLoader.onCached();
            }
        });
        this.lock.writeLock().lock();
        try {
            this.loaders.add(reportAdLoader);
        } catch (Throwable th) {
            // On a failure during add, the lock is released here and the Throwable is rethrown.
            // The normal path releases the lock separately below, so the lock is released once on
            // each path.
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        this.lock.writeLock().unlock();
        logLoader(reportAdLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportAdLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
