/*
 * Keeps a lazily created, process-wide checklist of three configuration items, each with an id, an
 * order key, a title, a hint and a done flag. Static helpers look items up by order to mark or
 * test them, and describeItems renders the whole list as text. checkAndShow runs only in debug
 * mode. Its first call just records a start time. A call more than 20 seconds later consults a
 * persisted flag and, if the flag is unset, shows CheckStandardDialog when any item is unfinished,
 * then persists the flag. The static helpers call getInstance first because they then read the
 * static instance field directly.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测配置项
 */
public class StandardChecker {
    /**
     * A value of -1 means timing has not started. checkAndShow replaces it with
     * SystemClock.elapsedRealtime(), which is positive, so the "<= 0" test detects only the unset
     * state.
     */
    private long lastCheckTime = -1;

    /**
     * Once true, checkAndShow returns early for the rest of the process. It is loaded from shared
     * preferences on the first qualifying check.
     */
    private boolean dialogShown = false;
    /**
     * Filled by the constructor with orders 0, 1 and 2. Lookups scan it in insertion order and use
     * the first item whose order matches.
     */
    private List<StandardItem> items = new ArrayList<>();

    /**
     * done is the only field that changes after construction, and only through markDone.
     */
    public class StandardItem {
        /**
         * Shown in toString only; lookups key on order, not id.
         */
        private int id;//id
        private int order;
        private String title, hint;
        private boolean done;

        public StandardItem(int id, int order, String title, String hint, boolean done) {
            this.id = id;
            this.order = order;
            this.title = title;
            this.hint = hint;
            this.done = done;

        }

        /**
         * Takes the item as a parameter instead of using this; a null item throws
         * NullPointerException.
         */
        public static boolean isDone(StandardItem item) {
            long start = System.currentTimeMillis();
            boolean result = item.done;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012606L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return result;
        }

        public static int getOrder(StandardItem item) {
            long start = System.currentTimeMillis();
            int result = item.order;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012606L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return result;
        }

        /**
         * One-way: no code here resets done, so a marked item stays done for the lifetime of the
         * singleton.
         */
        public void markDone() {
            long start = System.currentTimeMillis();
            done = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012606L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        }

        /**
         * Renders id, a separator, title, then one of two decoded status strings chosen by done.
         * Only an unfinished item gets its hint appended on a second line indented by one space,
         * so a done item renders as one line and an unfinished one as two.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(title).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            sb.append(done ? StringDecoder.decode(new byte[]{},
                    new byte[]{}) : StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (!done) {
                sb.append("\n ").append(hint);
            }
            String result = sb.toString();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012606L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return result;
        }
    }

    public interface StandardState {
        int STATE_NONE = 0;
        int STATE_CHECKED = 1;
        int STATE_SKIPPED = 2;
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile StandardChecker instance;

    /**
     * The order counter only detects the first item, so "\n" goes between items and never after
     * the last. With three items there are two separators, plus one extra line for each unfinished
     * item's hint; an empty list yields "".
     */
    public static String describeItems() {
        long start = System.currentTimeMillis();
        StandardChecker.getInstance();
        int order = 0;
        StringBuffer sb = new StringBuffer();
        for (StandardItem item : instance.items) {
            if (order != 0) {
                sb.append("\n");
            }
            order++;
            sb.append(item.toString());
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012606L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the done flag of the first item with the given order. If no item matches, it returns
     * true, so isItemPassed(5) reports an unknown order as passed.
     */
    public static boolean isItemPassed(int order) {
        long start = System.currentTimeMillis();
        StandardChecker.getInstance();
        for (StandardItem item : instance.items) {
            if (StandardItem.getOrder(item) == order) {
                boolean result = StandardItem.isDone(item);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012606L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012606L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return true;
    }

    /**
     * Marks only the first matching item; an order with no item is silently ignored.
     */
    public static void markItemDone(int order) {
        long start = System.currentTimeMillis();
        StandardChecker.getInstance();
        for (StandardItem item : instance.items) {
            if (StandardItem.getOrder(item) == order) {
                item.markDone();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012606L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    public static StandardChecker getInstance() {
        long start = System.currentTimeMillis();
        // The unsynchronized check skips locking once the instance exists. The second check inside
        // the lock stops two racing threads from both constructing it.
        if (instance == null) {
            try {
                synchronized (StandardChecker.class) {
                    if (instance == null) {
                        instance = new StandardChecker();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012606L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
                throw e;
            }
        }
        StandardChecker result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012606L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    /**
     * Private so that getInstance is the only source. All three items start not done, so
     * allItemsPassed stays false until all of orders 0, 1 and 2 are marked.
     */
    private StandardChecker() {

        items.add(new StandardItem(1, 0,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                false));
        items.add(new StandardItem(2, 1,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                false));
        items.add(new StandardItem(3, 2,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                false));
    }

    public static void checkAndShow(Activity activity) {
        long start = System.currentTimeMillis();
        // Outside debug mode it returns before the singleton or the timer is touched.
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012606L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return;
        }
        StandardChecker.getInstance();
        if (instance.dialogShown) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012606L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return;
        }
        // The first qualifying call only starts the clock, so the dialog can never appear on that
        // call.
        if (instance.lastCheckTime <= 0) {
            instance.lastCheckTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - instance.lastCheckTime > 20000) {
            SharedPrefsHelper sharedPrefs = new SharedPrefsHelper(activity.getApplicationContext(),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));

            // A flag stored by an earlier run is copied into dialogShown, and from then on the
            // early return above stops every later check.
            instance.dialogShown = sharedPrefs.getBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (!instance.dialogShown) {
                // Set before showing the dialog so that a call made while it is open cannot show a
                // second one.
                instance.dialogShown = true;
                // The dialog appears only if some item is unfinished, but the flag below is
                // persisted either way. A check where everything passes therefore suppresses
                // future dialogs too.
                if (!instance.allItemsPassed()) {
                    new CheckStandardDialog(activity).show(StandardChecker.describeItems());
                }
                sharedPrefs.putBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012606L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Reads the static instance rather than this; with the private constructor these are the same
     * object. It stops at the first unfinished item and returns true for an empty list.
     */
    public boolean allItemsPassed() {
        long start = System.currentTimeMillis();
        for (StandardItem item : instance.items) {
            if (!StandardItem.isDone(item)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012606L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012606L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return true;
    }

}
