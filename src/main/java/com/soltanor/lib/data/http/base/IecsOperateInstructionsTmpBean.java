/*
 * Models a paged list response. The outer class holds a code, timestamp and message plus a
 * ResultData, and ResultData holds a total count and a list of Rows, one per record. It does not
 * extend BaseResp, so it declares the code, timestamp and message fields itself. ResultData and
 * Rows are non-static inner classes, so building one with new needs an enclosing instance, for
 * example bean.new ResultData() and then resultData.new Rows().
 */
package com.soltanor.lib.data.http.base;

import java.util.List;

public class IecsOperateInstructionsTmpBean {
    private String resultCode;
    /**
     * Primitive long, so it stays 0 unless set.
     */
    private long resultTimestamp;
    private String resultMsg;
    /**
     * Null until set; it is not created eagerly, so callers must check it before reading total or
     * rows.
     */
    private ResultData resultData;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public long getResultTimestamp() {
        return resultTimestamp;
    }

    public void setResultTimestamp(long resultTimestamp) {
        this.resultTimestamp = resultTimestamp;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public ResultData getResultData() {
        return resultData;
    }

    public void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }


    /**
     * Inner class: every ResultData keeps a hidden reference to the IecsOperateInstructionsTmpBean
     * it was created from.
     */
    public class ResultData {
        /**
         * Kept separately from rows, and nothing here keeps it equal to rows.size(). A page of 10
         * rows can therefore report a total of 250.
         */
        private int total;
        /**
         * Null until set, not an empty list, so iterating it without a check can fail.
         */
        private List<Rows> rows;

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<Rows> rows) {
            this.rows = rows;
        }

        public List<Rows> getRows() {
            return rows;
        }


        /**
         * Nested inside ResultData and not static, so each Rows object needs a ResultData instance
         * to be created with new. The type name matches ResultData's rows field, but the two are
         * distinct.
         */
        public class Rows {
            /**
             * Primitive long, so it reads 0 when unset. The similarly named oisOpinstridId below
             * is a separate String field.
             */
            private long oisOpinstrid;
            private String oisOpprc;
            private String oisOpmode;
            private String oisYlocation;
            private String oisVlocation;
            private String oisCntrNo;
            /**
             * The start time and the following time-like fields are stored as raw strings; no
             * parsing or format check happens here.
             */
            private String oisStarttime;
            private String oisGentm;
            private String oisMchno;
            private String oisTrkno;
            private String oisQcNo;
            private String oisOpstatus;
            private String oisMchnoT;
            /**
             * Both coordinates are strings, so any numeric use needs the caller to parse them and
             * handle bad text.
             */
            private String oisQcX;
            private String oisQcY;
            private String oisCntrSize;
            private String oisCntrPos;
            private String oisYlocation2;
            private String oisTrktype;
            private String oisWorklaneQc;
            /**
             * Set independently of oisOpstatus; nothing here derives one status value from the
             * other.
             */
            private String oisOpstatusN;
            /**
             * Three separate insert-date strings are kept. None is computed from another, and each
             * must be set on its own.
             */
            private String oisInsertdt;
            private String oisInsertDate;
            private String oisInsertDateLoad;
            private String trkType;
            /**
             * The paging and sorting fields page, rows, sortName, sortOrder and orderBy sit on
             * each record as plain strings. This rows is a String, unlike ResultData's List of
             * Rows.
             */
            private String page;
            private String rows;
            private String sortName;
            private String sortOrder;
            private String orderBy;
            private String oisOpinstridId;

            public void setPage(String page) {
                this.page = page;
            }

            public String getPage() {
                return page;
            }

            /**
             * This setter takes a String and belongs to Rows. ResultData.setRows, which takes the
             * list, is a different method.
             */
            public void setRows(String rows) {
                this.rows = rows;
            }

            public String getRows() {
                return rows;
            }

            public void setSortName(String sortName) {
                this.sortName = sortName;
            }

            public String getSortName() {
                return sortName;
            }

            public void setSortOrder(String sortOrder) {
                this.sortOrder = sortOrder;
            }

            public String getSortOrder() {
                return sortOrder;
            }

            public void setOrderBy(String orderBy) {
                this.orderBy = orderBy;
            }

            public String getOrderBy() {
                return orderBy;
            }

            /**
             * Takes a primitive, so a null id cannot be stored here.
             */
            public void setOisOpinstrid(long oisOpinstrid) {
                this.oisOpinstrid = oisOpinstrid;
            }

            public long getOisOpinstrid() {
                return oisOpinstrid;
            }

            public void setOisOpprc(String oisOpprc) {
                this.oisOpprc = oisOpprc;
            }

            public String getOisOpprc() {
                return oisOpprc;
            }

            public void setOisOpmode(String oisOpmode) {
                this.oisOpmode = oisOpmode;
            }

            public String getOisOpmode() {
                return oisOpmode;
            }

            public void setOisYlocation(String oisYlocation) {
                this.oisYlocation = oisYlocation;
            }

            public String getOisYlocation() {
                return oisYlocation;
            }

            public void setOisVlocation(String oisVlocation) {
                this.oisVlocation = oisVlocation;
            }

            public String getOisVlocation() {
                return oisVlocation;
            }

            public void setOisCntrNo(String oisCntrNo) {
                this.oisCntrNo = oisCntrNo;
            }

            public String getOisCntrNo() {
                return oisCntrNo;
            }

            public String getOisStarttime() {
                return oisStarttime;
            }

            public void setOisStarttime(String oisStarttime) {
                this.oisStarttime = oisStarttime;
            }

            public String getOisGentm() {
                return oisGentm;
            }

            public void setOisGentm(String oisGentm) {
                this.oisGentm = oisGentm;
            }

            /**
             * Its matching getter is the last method of Rows, not next to this setter.
             */
            public void setOisInsertDateLoad(String oisInsertDateLoad) {
                this.oisInsertDateLoad = oisInsertDateLoad;
            }

            public void setOisMchno(String oisMchno) {
                this.oisMchno = oisMchno;
            }

            public String getOisMchno() {
                return oisMchno;
            }

            public void setOisTrkno(String oisTrkno) {
                this.oisTrkno = oisTrkno;
            }

            public String getOisTrkno() {
                return oisTrkno;
            }

            public void setOisQcNo(String oisQcNo) {
                this.oisQcNo = oisQcNo;
            }

            public String getOisQcNo() {
                return oisQcNo;
            }

            public void setOisOpstatus(String oisOpstatus) {
                this.oisOpstatus = oisOpstatus;
            }

            public String getOisOpstatus() {
                return oisOpstatus;
            }

            public void setOisMchnoT(String oisMchnoT) {
                this.oisMchnoT = oisMchnoT;
            }

            public String getOisMchnoT() {
                return oisMchnoT;
            }

            public void setOisQcX(String oisQcX) {
                this.oisQcX = oisQcX;
            }

            public String getOisQcX() {
                return oisQcX;
            }

            public void setOisQcY(String oisQcY) {
                this.oisQcY = oisQcY;
            }

            public String getOisQcY() {
                return oisQcY;
            }

            public void setOisCntrSize(String oisCntrSize) {
                this.oisCntrSize = oisCntrSize;
            }

            public String getOisCntrSize() {
                return oisCntrSize;
            }

            public void setOisCntrPos(String oisCntrPos) {
                this.oisCntrPos = oisCntrPos;
            }

            public String getOisCntrPos() {
                return oisCntrPos;
            }

            public void setOisYlocation2(String oisYlocation2) {
                this.oisYlocation2 = oisYlocation2;
            }

            public String getOisYlocation2() {
                return oisYlocation2;
            }

            public void setOisTrktype(String oisTrktype) {
                this.oisTrktype = oisTrktype;
            }

            public String getOisTrktype() {
                return oisTrktype;
            }

            public void setOisWorklaneQc(String oisWorklaneQc) {
                this.oisWorklaneQc = oisWorklaneQc;
            }

            public String getOisWorklaneQc() {
                return oisWorklaneQc;
            }

            public void setOisInsertDate(String oisInsertDate) {
                this.oisInsertDate = oisInsertDate;
            }

            public String getOisInsertDate() {
                return oisInsertDate;
            }

            public void setOisInsertdt(String oisInsertdt) {
                this.oisInsertdt = oisInsertdt;
            }

            public String getOisInsertdt() {
                return oisInsertdt;
            }

            public void setOisOpstatusN(String oisOpstatusN) {
                this.oisOpstatusN = oisOpstatusN;
            }

            public String getOisOpstatusN() {
                return oisOpstatusN;
            }

            public void setTrkType(String trkType) {
                this.trkType = trkType;
            }

            public String getTrkType() {
                return trkType;
            }

            /**
             * Stores the id as text, independent of the numeric oisOpinstrid. Setting one does not
             * change the other.
             */
            public void setOisOpinstridId(String oisOpinstridId) {
                this.oisOpinstridId = oisOpinstridId;
            }

            public String getOisOpinstridId() {
                return oisOpinstridId;
            }

            public String getOisInsertDateLoad() {
                return oisInsertDateLoad;
            }
        }
    }
}
