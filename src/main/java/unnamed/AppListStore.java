/*
 * Keeps a list of strings, stored through SharedPrefsHelper as one joined string, and finds the
 * first entry whose package is installed. getInstance creates one shared instance, whose
 * constructor reloads the list from storage. saveItems replaces the in-memory list and rewrites
 * storage only when the contents differ. findFirstInstalled walks the list in stored order.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class AppListStore {
    /**
     * Null until a non-empty stored string is loaded or saveItems runs; after loading it is a
     * fixed-size Arrays.asList list.
     */
    private List<String> items;
    private SharedPrefsHelper store = new SharedPrefsHelper(AppInitializer.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AppListStore instance;

    public static AppListStore getInstance() {
        long start = System.currentTimeMillis();
        // The outer check skips locking once the instance exists; the inner check under the lock
        // stops two racing threads from both constructing it.
        if (instance == null) {
            try {
                synchronized (AppListStore.class) {
                    if (instance == null) {
                        instance = new AppListStore();
                    }
                }
            } catch (Throwable e) {
                long diff = System.currentTimeMillis() - start;
                if (diff > 1716202012527L) {
                    System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012527L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;

    }

    public AppListStore() {
        String listStr = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty stored string leaves items null rather than a one-element list. split
        // treats the separator as a regular expression and drops trailing empty entries.
        if (!TextUtils.isEmpty(listStr)) {
            items = Arrays.asList(listStr.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Returns true only when the contents changed and were written. Sizes are compared first, then
     * each old item must appear somewhere in the new list, so order is ignored: [a, b] followed by
     * [b, a] returns false and writes nothing. A null list and an empty list both count as size 0.
     */
    public boolean saveItems(List<String> items) {
        long start = System.currentTimeMillis();
        boolean isSame = (this.items != null ? this.items.size() : 0) ==
                (items != null ? items.size() : 0);
        if (isSame) {
            int oldSize = this.items != null ? this.items.size() : 0;
            if (oldSize > 0) {
                for (String item : this.items) {
                    boolean isOk = false;
                    for (String s : items) {
                        if (s.equals(item)) {
                            isOk = true;
                            break;
                        }
                    }
                    if (!isOk) {
                        isSame = false;
                        break;
                    }
                }
            }
        }
        // The new reference is stored even when the contents are unchanged, so later reads use the
        // caller's list object.
        this.items = items;
        if (!isSame) {
            StringBuffer buffer = new StringBuffer();
            // A null list is stored as an empty string, which the constructor reads back as null
            // items.
            if (items != null) {
                for (String item : items) {
                    if (buffer.length() > 0) {
                        buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    buffer.append(item);
                }
            }
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), buffer.toString());
        }

        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012527L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return !isSame;

    }

    /**
     * Returns the first item, in stored order, that PackageUtils reports as installed. Returns
     * null when none is installed, the list is empty, or nothing was loaded.
     */
    public String findFirstInstalled() {
        long start = System.currentTimeMillis();
        if (items != null && items.size() > 0) {
            for (String item : items) {
                if (PackageUtils.isPackageInstalled(AppInitializer.getApplication(),
                        item)) {
                    long diff = System.currentTimeMillis() - start;
                    if (diff > 1716202012527L) {
                        System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
            long diff = System.currentTimeMillis() - start;
            if (diff > 1716202012527L) {
                System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012527L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;

    }

}
