/*
 * Response carrying a list of login records, each holding a create time, a mobile number and a log
 * id.
 */
package com.soltanor.lib.data.bean;

import com.soltanor.lib.data.http.base.BaseResp;

import java.util.ArrayList;

public class SystemLoginBean extends BaseResp {
    public ArrayList<SystemLoginItem> resultData;

    /**
     * An inner class, not static, so each item needs an enclosing SystemLoginBean instance.
     */
    public class SystemLoginItem{

        public String createTime;
        public String mobile;
        public long logId;

    }

}
