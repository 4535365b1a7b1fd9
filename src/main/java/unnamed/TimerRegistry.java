/*
 * Keeps one StageTimer per key string in a static map shared by all callers in the process.
 * createTimer must run first for a key: it builds the timer, reads an optional time offset from a
 * token inside the key, and stores it. Every other method except getTimer looks the key up and
 * calls one mark method on the timer it finds. It does nothing when the key is absent. Lookups use
 * the full string given to createTimer, offset token included.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TimerRegistry {
    /**
     * Keyed by the whole string passed to createTimer; a repeated createTimer with an equal key
     * replaces the earlier timer.
     */
    private static Map<String, StageTimer> timers = new HashMap();

    /**
     * Calls markSaved. An unknown key, including null, is silently ignored, as in every forwarding
     * method below.
     */
    public static void pauseTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markSaved();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markReady on the registered timer; it does not remove the entry.
     */
    public static void stopTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markReady();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markStarted on the registered timer.
     */
    public static void resumeTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markStarted();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markInitialized; the entry stays in the map.
     */
    public static void cancelTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markInitialized();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markCreated on the registered timer.
     */
    public static void finishTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markCreated();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markLoaded on the registered timer.
     */
    public static void loadTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markLoaded();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a key that createTimer never stored, so callers must check before use.
     */
    public static StageTimer getTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stageTimer;
    }

    /**
     * Calls markFinished on the registered timer.
     */
    public static void tickTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markFinished();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markResumed on the registered timer.
     */
    public static void restartTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markResumed();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markFallback on the registered timer.
     */
    public static void flushTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markFallback();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markPaused; the timer is not taken out of the map.
     */
    public static void removeTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markPaused();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markBackgrounded on the registered timer.
     */
    public static void reportTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markBackgrounded();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markEnded on the registered timer.
     */
    public static void disableTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markEnded();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markContent on the registered timer.
     */
    public static void enableTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markContent();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markForeground on the registered timer.
     */
    public static void suspendTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markForeground();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Splits the key on a delimiter set and looks for the first token that starts with a prefix.
     * It removes every occurrence of that prefix from the token and parses the rest as a long
     * offset. For example, the prefix followed by 250 gives 250. If the key has no such token, the
     * offset is 0. A null key throws NullPointerException from StringTokenizer, so null is never
     * stored.
     */
    public static void createTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = new StageTimer();
        StringTokenizer stringTokenizer = new StringTokenizer(str, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long j = 0;
        while (true) {
            if (stringTokenizer.hasMoreTokens()) {
                String nextToken = stringTokenizer.nextToken();
                if (nextToken != null && nextToken.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        // parseLong accepts a leading sign, so a negative offset is possible. An
                        // empty remainder, a non-digit character or a value past the long range
                        // throws NumberFormatException.
                        j = Long.parseLong(nextToken.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                        break;
                    } catch (Exception unused) {
                    }
                    // the first matching token decides; an unparsable one leaves the offset at 0
                    break;
                }
            } else {
                break;
            }
        }
        stageTimer.setTimeOffset(j);
        // put overwrites any timer already stored under this key, losing that timer's marks.
        timers.put(str, stageTimer);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markStopped on the registered timer.
     */
    public static void checkTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markStopped();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markLaunched on the registered timer.
     */
    public static void syncTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markLaunched();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markRestarted on the registered timer.
     */
    public static void startTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markRestarted();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012788L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
