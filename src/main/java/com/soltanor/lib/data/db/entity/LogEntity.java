package com.soltanor.lib.data.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One queued log text in tb_log, waiting for LogUploadService to send it.
 */
@Entity(tableName = "tb_log")
public class LogEntity extends BaseEntity {

    /**
     * Stays 0 until the row is inserted; the insert turns 0 into NULL, so the database picks the
     * id. Deletes need the stored id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "log_id")
    private long logId;

    /**
     * The column names here are used as text in the LogDao queries, so renaming one means changing
     * those queries too.
     */
    @ColumnInfo(name = "log_content")
    private String content;

    public LogEntity() {
    }

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
