/*
 * Holds one response as plain data: a result code, a timestamp, a message and a list of
 * ResultDataBean records, each a flat set of fields read and written only through getters and
 * setters. No method validates, converts or computes anything; every getter returns its field
 * exactly as last set, and every setter stores its argument by reference. Both the outer class and
 * the nested record class implement Serializable, so an instance can be written with Java
 * serialization only if every value reachable from it is serializable too. Nothing ties one field
 * to another, so callers must set or read each one on its own.
 */
package com.soltanor.lib.data.http.resp;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes that value and stops older serialized instances
 * from being read back.
 */
public class TaskIdsDataBeanResp implements Serializable {

    /**
     * Kept as a String, so a check against an expected code must use equals rather than ==; it is
     * null until set.
     */
    private String resultCode;
    /**
     * Primitive long, so a bean whose timestamp was never set reports 0 rather than null, and a
     * real value of 0 cannot be told apart from an absent one.
     */
    private long resultTimestamp;
    /**
     * Null until set; nothing here substitutes a default message.
     */
    private String resultMsg;
    /**
     * The list may be null, empty or hold null elements, since no code here checks it. For
     * serialization to succeed, the concrete List class and every value inside each element must
     * be serializable.
     */
    private List<ResultDataBean> resultData;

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's data. Returns null if setResultData was never called or was
     * passed null.
     */
    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here as well; passing null clears the data.
     */
    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    /**
     * Nested static, so instances exist without an outer TaskIdsDataBeanResp and carry no hidden
     * reference to one; serializing a record alone writes only its own fields. Like the outer
     * class it has no serialVersionUID, so its field list is part of its serialized form.
     */
    public static class ResultDataBean implements Serializable{
        /**
         * Fields declared as Object accept any value with no conversion and all start as null. A
         * caller reading one must check its runtime type with instanceof before casting, or a
         * ClassCastException follows.
         */
        private Object page;
        private Object rows;
        private Object sortName;
        private Object sortOrder;
        private Object orderBy;
        /**
         * One of three int fields; each starts at 0, so getOisOpinstridId on a fresh record
         * returns 0, the same as after an explicit setOisOpinstridId(0).
         */
        private int oisOpinstridId;
        private Object oisIycCntrid;
        private Object oisVpcCntrid;
        /**
         * String fields start as null, and no setter trims, parses or checks format, so a field
         * such as oisGentm holds whatever text was stored.
         */
        private String oisOpprc;
        private String oisOpmode;
        private Object oisPriority;
        private String oisGentm;
        private String oisOpstatus;
        private String oisYlocation;
        private String oisVlocation;
        private Object oisAskfinishtime;
        private Object oisFfnshtime;
        private Object oisRefreshtime;
        private Object oisWkFlow;
        /**
         * oisFromloc and oisToloc are Strings while oisCurloc between them is Object, so the three
         * cannot be compared or copied to one another without a cast or conversion.
         */
        private String oisFromloc;
        private Object oisCurloc;
        private String oisToloc;
        private Object oisCwpId;
        private Object oisTimestamp;
        private Object oisAdduser;
        private Object oisDeluser;
        private String oisInsertdt;
        private Object oisInsertuser;
        private Object oisLstupddt;
        private Object oisLstupuser;
        private Object oisLanetime;
        private Object oisPsplid;
        private Object oisAsplid;
        private Object oisVbtId;
        private String oisTrkno;
        private Object oisAskstarttime;
        private Object oisWorkingMode;
        private Object oisTimeLimit;
        private String oisCntrNo;
        private Object oisCcsLocation;
        private Object oisLoadLastTime;
        private Object oisUnloadLastTime;
        /**
         * oisTaskLastStartTime and oisTaskLastEndTime are text, not date types. Comparing them as
         * times needs parsing outside this class, and no code here checks that the start precedes
         * the end.
         */
        private String oisTaskLastStartTime;
        private String oisTaskLastEndTime;
        private Object oisCntrAreaLane;
        /**
         * Separate from oisOpinstridId above: setting either leaves the other unchanged, so both
         * must be set when a caller needs them to agree.
         */
        private int oisOpinstrid;
        /**
         * Primitive int, so records in resultData can be ordered by this value without a null
         * check, though an unset record counts as 0.
         */
        private int oisOpinstrSeq;
        private String oisSendState;
        private Object oisOpstatusUn;
        private Object containerSpace;
        private Object pid;
        private Object machNo;
        /**
         * taskId is a String while taskStatus is Object, and nothing links the two, so a record
         * may carry a taskId with a null status or the reverse.
         */
        private String taskId;
        private Object taskStatus;
        private Object roadPlanning;
        /**
         * oisTrknoNull and the Null/NotNull fields further down are independent Object fields.
         * Setting one does not set, clear or check oisTrkno, oisTaskLastStartTime or each other.
         */
        private Object oisTrknoNull;
        private Object ysoStatusUn;
        private Object trkType;
        private Object oisTaskLastStartTimeNull;
        private Object oisTaskLastStartTimeNotNull;
        private Object oisOpmodeBatch;
        private Object oisGentm20Day;

        /**
         * Each getter returns its field directly and each setter overwrites it with no side
         * effects, so calls can come in any order and repeated sets keep only the last value. For
         * example, setPage(1) then setPage(2) leaves getPage() returning 2.
         */
        public Object getPage() {
            return page;
        }

        public void setPage(Object page) {
            this.page = page;
        }

        public Object getRows() {
            return rows;
        }

        public void setRows(Object rows) {
            this.rows = rows;
        }

        public Object getSortName() {
            return sortName;
        }

        public void setSortName(Object sortName) {
            this.sortName = sortName;
        }

        public Object getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(Object sortOrder) {
            this.sortOrder = sortOrder;
        }

        public Object getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(Object orderBy) {
            this.orderBy = orderBy;
        }

        /**
         * The getter and setter names follow JavaBean form, so java.beans introspection reports
         * this property as oisOpinstridId from the accessor names. Renaming the field alone leaves
         * the accessors, and so the property name, unchanged.
         */
        public int getOisOpinstridId() {
            return oisOpinstridId;
        }

        public void setOisOpinstridId(int oisOpinstridId) {
            this.oisOpinstridId = oisOpinstridId;
        }

        public Object getOisIycCntrid() {
            return oisIycCntrid;
        }

        public void setOisIycCntrid(Object oisIycCntrid) {
            this.oisIycCntrid = oisIycCntrid;
        }

        public Object getOisVpcCntrid() {
            return oisVpcCntrid;
        }

        public void setOisVpcCntrid(Object oisVpcCntrid) {
            this.oisVpcCntrid = oisVpcCntrid;
        }

        public String getOisOpprc() {
            return oisOpprc;
        }

        public void setOisOpprc(String oisOpprc) {
            this.oisOpprc = oisOpprc;
        }

        public String getOisOpmode() {
            return oisOpmode;
        }

        public void setOisOpmode(String oisOpmode) {
            this.oisOpmode = oisOpmode;
        }

        public Object getOisPriority() {
            return oisPriority;
        }

        public void setOisPriority(Object oisPriority) {
            this.oisPriority = oisPriority;
        }

        public String getOisGentm() {
            return oisGentm;
        }

        public void setOisGentm(String oisGentm) {
            this.oisGentm = oisGentm;
        }

        public String getOisOpstatus() {
            return oisOpstatus;
        }

        public void setOisOpstatus(String oisOpstatus) {
            this.oisOpstatus = oisOpstatus;
        }

        public String getOisYlocation() {
            return oisYlocation;
        }

        public void setOisYlocation(String oisYlocation) {
            this.oisYlocation = oisYlocation;
        }

        public String getOisVlocation() {
            return oisVlocation;
        }

        public void setOisVlocation(String oisVlocation) {
            this.oisVlocation = oisVlocation;
        }

        public Object getOisAskfinishtime() {
            return oisAskfinishtime;
        }

        public void setOisAskfinishtime(Object oisAskfinishtime) {
            this.oisAskfinishtime = oisAskfinishtime;
        }

        public Object getOisFfnshtime() {
            return oisFfnshtime;
        }

        public void setOisFfnshtime(Object oisFfnshtime) {
            this.oisFfnshtime = oisFfnshtime;
        }

        public Object getOisRefreshtime() {
            return oisRefreshtime;
        }

        public void setOisRefreshtime(Object oisRefreshtime) {
            this.oisRefreshtime = oisRefreshtime;
        }

        public Object getOisWkFlow() {
            return oisWkFlow;
        }

        public void setOisWkFlow(Object oisWkFlow) {
            this.oisWkFlow = oisWkFlow;
        }

        public String getOisFromloc() {
            return oisFromloc;
        }

        public void setOisFromloc(String oisFromloc) {
            this.oisFromloc = oisFromloc;
        }

        public Object getOisCurloc() {
            return oisCurloc;
        }

        public void setOisCurloc(Object oisCurloc) {
            this.oisCurloc = oisCurloc;
        }

        public String getOisToloc() {
            return oisToloc;
        }

        public void setOisToloc(String oisToloc) {
            this.oisToloc = oisToloc;
        }

        public Object getOisCwpId() {
            return oisCwpId;
        }

        public void setOisCwpId(Object oisCwpId) {
            this.oisCwpId = oisCwpId;
        }

        public Object getOisTimestamp() {
            return oisTimestamp;
        }

        public void setOisTimestamp(Object oisTimestamp) {
            this.oisTimestamp = oisTimestamp;
        }

        public Object getOisAdduser() {
            return oisAdduser;
        }

        public void setOisAdduser(Object oisAdduser) {
            this.oisAdduser = oisAdduser;
        }

        public Object getOisDeluser() {
            return oisDeluser;
        }

        public void setOisDeluser(Object oisDeluser) {
            this.oisDeluser = oisDeluser;
        }

        public String getOisInsertdt() {
            return oisInsertdt;
        }

        public void setOisInsertdt(String oisInsertdt) {
            this.oisInsertdt = oisInsertdt;
        }

        public Object getOisInsertuser() {
            return oisInsertuser;
        }

        public void setOisInsertuser(Object oisInsertuser) {
            this.oisInsertuser = oisInsertuser;
        }

        public Object getOisLstupddt() {
            return oisLstupddt;
        }

        public void setOisLstupddt(Object oisLstupddt) {
            this.oisLstupddt = oisLstupddt;
        }

        public Object getOisLstupuser() {
            return oisLstupuser;
        }

        public void setOisLstupuser(Object oisLstupuser) {
            this.oisLstupuser = oisLstupuser;
        }

        public Object getOisLanetime() {
            return oisLanetime;
        }

        public void setOisLanetime(Object oisLanetime) {
            this.oisLanetime = oisLanetime;
        }

        public Object getOisPsplid() {
            return oisPsplid;
        }

        public void setOisPsplid(Object oisPsplid) {
            this.oisPsplid = oisPsplid;
        }

        public Object getOisAsplid() {
            return oisAsplid;
        }

        public void setOisAsplid(Object oisAsplid) {
            this.oisAsplid = oisAsplid;
        }

        public Object getOisVbtId() {
            return oisVbtId;
        }

        public void setOisVbtId(Object oisVbtId) {
            this.oisVbtId = oisVbtId;
        }

        public String getOisTrkno() {
            return oisTrkno;
        }

        public void setOisTrkno(String oisTrkno) {
            this.oisTrkno = oisTrkno;
        }

        public Object getOisAskstarttime() {
            return oisAskstarttime;
        }

        public void setOisAskstarttime(Object oisAskstarttime) {
            this.oisAskstarttime = oisAskstarttime;
        }

        public Object getOisWorkingMode() {
            return oisWorkingMode;
        }

        public void setOisWorkingMode(Object oisWorkingMode) {
            this.oisWorkingMode = oisWorkingMode;
        }

        public Object getOisTimeLimit() {
            return oisTimeLimit;
        }

        public void setOisTimeLimit(Object oisTimeLimit) {
            this.oisTimeLimit = oisTimeLimit;
        }

        public String getOisCntrNo() {
            return oisCntrNo;
        }

        public void setOisCntrNo(String oisCntrNo) {
            this.oisCntrNo = oisCntrNo;
        }

        public Object getOisCcsLocation() {
            return oisCcsLocation;
        }

        public void setOisCcsLocation(Object oisCcsLocation) {
            this.oisCcsLocation = oisCcsLocation;
        }

        public Object getOisLoadLastTime() {
            return oisLoadLastTime;
        }

        public void setOisLoadLastTime(Object oisLoadLastTime) {
            this.oisLoadLastTime = oisLoadLastTime;
        }

        public Object getOisUnloadLastTime() {
            return oisUnloadLastTime;
        }

        public void setOisUnloadLastTime(Object oisUnloadLastTime) {
            this.oisUnloadLastTime = oisUnloadLastTime;
        }

        public String getOisTaskLastStartTime() {
            return oisTaskLastStartTime;
        }

        public void setOisTaskLastStartTime(String oisTaskLastStartTime) {
            this.oisTaskLastStartTime = oisTaskLastStartTime;
        }

        public String getOisTaskLastEndTime() {
            return oisTaskLastEndTime;
        }

        public void setOisTaskLastEndTime(String oisTaskLastEndTime) {
            this.oisTaskLastEndTime = oisTaskLastEndTime;
        }

        public Object getOisCntrAreaLane() {
            return oisCntrAreaLane;
        }

        public void setOisCntrAreaLane(Object oisCntrAreaLane) {
            this.oisCntrAreaLane = oisCntrAreaLane;
        }

        /**
         * Returns the primitive value, so boxing it into an Integer never yields null; the unset
         * case appears as 0.
         */
        public int getOisOpinstrid() {
            return oisOpinstrid;
        }

        public void setOisOpinstrid(int oisOpinstrid) {
            this.oisOpinstrid = oisOpinstrid;
        }

        public int getOisOpinstrSeq() {
            return oisOpinstrSeq;
        }

        public void setOisOpinstrSeq(int oisOpinstrSeq) {
            this.oisOpinstrSeq = oisOpinstrSeq;
        }

        public String getOisSendState() {
            return oisSendState;
        }

        public void setOisSendState(String oisSendState) {
            this.oisSendState = oisSendState;
        }

        public Object getOisOpstatusUn() {
            return oisOpstatusUn;
        }

        public void setOisOpstatusUn(Object oisOpstatusUn) {
            this.oisOpstatusUn = oisOpstatusUn;
        }

        public Object getContainerSpace() {
            return containerSpace;
        }

        public void setContainerSpace(Object containerSpace) {
            this.containerSpace = containerSpace;
        }

        public Object getPid() {
            return pid;
        }

        public void setPid(Object pid) {
            this.pid = pid;
        }

        public Object getMachNo() {
            return machNo;
        }

        public void setMachNo(Object machNo) {
            this.machNo = machNo;
        }

        /**
         * May return null when no taskId was set, so callers using it as a map key or in equals
         * should check for that first.
         */
        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public Object getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(Object taskStatus) {
            this.taskStatus = taskStatus;
        }

        public Object getRoadPlanning() {
            return roadPlanning;
        }

        public void setRoadPlanning(Object roadPlanning) {
            this.roadPlanning = roadPlanning;
        }

        public Object getOisTrknoNull() {
            return oisTrknoNull;
        }

        public void setOisTrknoNull(Object oisTrknoNull) {
            this.oisTrknoNull = oisTrknoNull;
        }

        public Object getYsoStatusUn() {
            return ysoStatusUn;
        }

        public void setYsoStatusUn(Object ysoStatusUn) {
            this.ysoStatusUn = ysoStatusUn;
        }

        public Object getTrkType() {
            return trkType;
        }

        public void setTrkType(Object trkType) {
            this.trkType = trkType;
        }

        public Object getOisTaskLastStartTimeNull() {
            return oisTaskLastStartTimeNull;
        }

        public void setOisTaskLastStartTimeNull(Object oisTaskLastStartTimeNull) {
            this.oisTaskLastStartTimeNull = oisTaskLastStartTimeNull;
        }

        public Object getOisTaskLastStartTimeNotNull() {
            return oisTaskLastStartTimeNotNull;
        }

        public void setOisTaskLastStartTimeNotNull(Object oisTaskLastStartTimeNotNull) {
            this.oisTaskLastStartTimeNotNull = oisTaskLastStartTimeNotNull;
        }

        public Object getOisOpmodeBatch() {
            return oisOpmodeBatch;
        }

        public void setOisOpmodeBatch(Object oisOpmodeBatch) {
            this.oisOpmodeBatch = oisOpmodeBatch;
        }

        public Object getOisGentm20Day() {
            return oisGentm20Day;
        }

        /**
         * Replaces the previous value outright; passing null is accepted and makes
         * getOisGentm20Day return null again.
         */
        public void setOisGentm20Day(Object oisGentm20Day) {
            this.oisGentm20Day = oisGentm20Day;
        }
    }
}
