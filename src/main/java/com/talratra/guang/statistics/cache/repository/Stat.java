package com.talratra.guang.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 缓存在本地、等待上报的一条统计事件
 */
@Entity(tableName = Stat.TABLE_NAME)
public class Stat {

    public static final String TABLE_NAME = "stat";

    @PrimaryKey(autoGenerate = true)
    public int id;

    /** 事件的唯一 ID，上报成功后按它删除 */
    public String sessionId;

    public String eventName;

    /** 事件内容（JSON） */
    public String content;

    /** 入库时间（服务器时间） */
    public long statCacheTime;

    public boolean uploadEnable;

    public boolean uploadSuccess;
}
