/*
 * Sign-in response made of BaseResp's envelope plus a SignIn result holding a message and several
 * string identifiers. SignInBean and SignIn are Serializable, but BaseResp is not. Java
 * serialization therefore writes only the fields declared here and in SignIn, and on reading back
 * the inherited code, timestamp, message and request fields are reset by BaseResp's no-argument
 * constructor.
 */
package com.soltanor.lib.data.http.resp;

import com.soltanor.lib.data.http.base.BaseResp;

import java.io.Serializable;

public class SignInBean extends BaseResp implements Serializable {
    /**
     * Null until set; readers must check it before reading any sign-in field.
     */
    private SignIn resultData;

    public SignIn getResultData() {
        return resultData;
    }

    public void setResultData(SignIn resultData) {
        this.resultData = resultData;
    }

    /**
     * Non-static inner class: creating one with new needs an enclosing SignInBean. Serializing a
     * SignIn on its own also writes that enclosing SignInBean through the hidden outer reference.
     */
    public class SignIn implements Serializable {
        /**
         * All sign-in fields are plain strings with no validation; an empty or null value is
         * stored as given.
         */
        private String msg;
        private String tosId;
        private String position;
        private String machType;
        private String machNo;
        private String pid;
        private String segTarget;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTosId() {
            return tosId;
        }

        public void setTosId(String tosId) {
            this.tosId = tosId;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getMachType() {
            return machType;
        }

        public void setMachType(String machType) {
            this.machType = machType;
        }

        public String getMachNo() {
            return machNo;
        }

        public void setMachNo(String machNo) {
            this.machNo = machNo;
        }

        public String getSegTarget() {
            return segTarget;
        }

        public void setSegTarget(String segTarget) {
            this.segTarget = segTarget;
        }
    }
}
