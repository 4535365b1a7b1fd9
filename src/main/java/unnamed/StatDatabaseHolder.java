/*
 * Lazily builds one Room statistics database, named after the current process, and hands out its
 * DAO. getDatabase creates the holder with double-checked locking on a volatile field; getStatDao
 * and getDao both go through it.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {

    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        Context context = ModuleRegistry.get(AdConfig4.class).getApplicationContext();
        String processName = PackageUtils.getCurrentProcessName(context);
        // Uses the package name when the process name is null. Two regex replacements and a prefix
        // then form the file name, so processes with different names get separate databases.
        String databaseName = (processName == null ? context.getPackageName() : processName)
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        databaseName = StringDecoder.decode(new byte[]{}, new byte[]{}) + databaseName;
        database = Room.databaseBuilder(context, StatDatabase.class, databaseName).build();
    }

    public static StatDatabase getDatabase() {
        long millis = System.currentTimeMillis();
        // The volatile field lets threads that skip the lock see a fully built holder. The second
        // check inside the lock stops racing threads from building two databases.
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                // A construction failure is rethrown unchanged and instance stays null, so the
                // next call tries again.
                try {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - millis;
                    if (duration > 1716202012067l) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        StatDatabase statDatabase = instance.database;
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012067l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDatabase;
    }

    public static StatDao getStatDao() {
        long millis = System.currentTimeMillis();
        StatDao statDao = getDatabase().statDao();
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012067l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDao;
    }

    /** 调用方以 getDao 的名字取 getStatDao */
    public static StatDao getDao() {
        return getStatDao();
    }
}
