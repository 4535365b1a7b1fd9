package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StatDao;
import unnamed.StatDaoImpl;

/**
 * Room 按 "类名_Impl" 加载的 {@link StatDatabase} 实现，与 {@link StatDaoImpl} 同为 Room 生成代码的形式：
 * 建表、打开回调和 DAO。
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDatabase_Impl extends StatDatabase {

    private static final String CREATE_STAT = "CREATE TABLE IF NOT EXISTS `" + Stat.TABLE_NAME + "` ("
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `eventName` TEXT, `content` TEXT, "
            + "`statCacheTime` INTEGER NOT NULL, `uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL)";

    private volatile StatDao _statDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(VERSION) {
                    @Override
                    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                        db.execSQL(CREATE_STAT);
                    }

                    @Override
                    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                        db.execSQL("DROP TABLE IF EXISTS `" + Stat.TABLE_NAME + "`");
                        if (mCallbacks != null) {
                            for (Callback callback : mCallbacks) {
                                callback.onDestructiveMigration(db);
                            }
                        }
                    }

                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        if (mCallbacks != null) {
                            for (Callback callback : mCallbacks) {
                                callback.onCreate(db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (Callback callback : mCallbacks) {
                                callback.onOpen(db);
                            }
                        }
                    }
                }, CREATE_STAT);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), Stat.TABLE_NAME);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `" + Stat.TABLE_NAME + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(StatDao.class, StatDaoImpl.getClasses());
        return _typeConvertersMap;
    }

    @Override
    public StatDao statDao() {
        if (_statDao != null) {
            return _statDao;
        }
        synchronized (this) {
            if (_statDao == null) {
                _statDao = new StatDaoImpl(this);
            }
            return _statDao;
        }
    }
}
