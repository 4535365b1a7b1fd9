/*
 * Provides one lazily created, process-wide instance through getInstance, using double-checked
 * locking over a volatile field. The class is marked @Deprecated.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class Singleton {

    /**
     * volatile makes the write of the new instance visible to threads that read the field outside
     * the lock, which the unsynchronized first check depends on.
     */
    private static volatile Singleton instance;

    private Singleton(Context context) {
    }

    public static Singleton getInstance(Context context) {
        long starttime = System.currentTimeMillis();
        // The first check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (Singleton.class) {
                try {
                    if (instance == null) {
                        // Only the context from the first successful creation reaches the
                        // constructor; contexts passed on later calls are never used.
                        instance = new Singleton(context);
                    }
                } catch (Throwable e) {
                    long failRuntime = System.currentTimeMillis()-starttime;
                    if (failRuntime>1716202012316l){System.out.println(failRuntime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    // Rethrows whatever construction threw. Because instance was never assigned, a
                    // later call attempts creation again.
                    throw e;
                }
            }
        }
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012316l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return instance;
    }

    public void reset() {
        long starttime = System.currentTimeMillis();
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012316l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void report(String traceInfo) {
        long starttime = System.currentTimeMillis();
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012316l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
