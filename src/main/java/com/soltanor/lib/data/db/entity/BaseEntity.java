package com.soltanor.lib.data.db.entity;

import androidx.room.ColumnInfo;

/**
 * Columns shared by every table; Room lists them after the subclass's own columns.
 */
public class BaseEntity {

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
