package com.taldator.loglib.db.entity;

/**
 * A stored log as the upload service sees it. The row itself lives in the app's one log table,
 * tb_log (com.soltanor.lib.data.db.entity.LogEntity), which this wraps.
 */
public class LogEntity {
    private final com.soltanor.lib.data.db.entity.LogEntity entity;

    public LogEntity(com.soltanor.lib.data.db.entity.LogEntity entity) {
        this.entity = entity;
    }

    public com.soltanor.lib.data.db.entity.LogEntity getEntity() {
        return entity;
    }

    public String getContent() {
        return entity.getContent();
    }

    public long getCreateTime() {
        return entity.getCreateTime();
    }
}
