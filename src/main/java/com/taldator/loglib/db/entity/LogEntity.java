package com.taldator.loglib.db.entity;

/**
 * One stored log of the log library's own table (LogDaoHelper), waiting for the upload service.
 */
public class LogEntity {
    private final long logId;
    private final String content;
    private final long createTime;

    public LogEntity(long logId, String content, long createTime) {
        this.logId = logId;
        this.content = content;
        this.createTime = createTime;
    }

    public long getLogId() {
        return logId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
