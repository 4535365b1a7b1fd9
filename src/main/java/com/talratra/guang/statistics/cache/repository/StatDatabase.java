package com.talratra.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatDao;

/**
 * 统计事件的本地缓存库
 */
@Database(entities = {Stat.class}, version = StatDatabase.VERSION, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {

    public static final int VERSION = 1;

    public abstract StatDao statDao();
}
