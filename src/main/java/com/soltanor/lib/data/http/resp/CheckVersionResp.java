/*
 * Models the reply to the version check. resultData says whether to upgrade, where the package is,
 * its remark, whether the upgrade is forced or comes from the market setting, and an MD5 value for
 * the download.
 */
package com.soltanor.lib.data.http.resp;

import com.soltanor.lib.data.http.base.BaseResp;

/**
 * Reply of selectIecsAppVersion.
 */
public class CheckVersionResp extends BaseResp {

    /**
     * Stays null unless the reply fills it, so callers must check it before reading any flag.
     */
    private ResultData resultData;

    public ResultData getResultData() {
        return resultData;
    }

    public static class ResultData {
        /**
         * Primitive booleans default to false, so a flag the reply leaves out reads as no upgrade
         * and not forced.
         */
        private boolean upgrade;
        private String apkUrl;
        private String remark;
        private boolean forceFlag;
        private boolean configFromMarket;
        private String md5Code;

        public boolean isUpgrade() {
            return upgrade;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isForceFlag() {
            return forceFlag;
        }

        public boolean isConfigFromMarket() {
            return configFromMarket;
        }

        public String getMd5Code() {
            return md5Code;
        }
    }
}
