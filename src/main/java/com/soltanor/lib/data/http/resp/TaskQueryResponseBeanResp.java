/*
 * Models the reply to a task query: a response object that inherits whatever BaseResp provides and
 * carries one nested ResultDataDTO holding the task record. Data flows one way. Whatever fills the
 * response calls setResultData with a populated DTO, and callers read it back through
 * getResultData and the DTO getters. The DTO keeps every value as a String behind a plain getter
 * and setter pair, so this class does no parsing, validation or defaulting. Any conversion of
 * numbers, times or flags happens in the code that consumes these values.
 */
package com.soltanor.lib.data.http.resp;

import com.soltanor.lib.data.http.base.BaseResp;

import java.io.Serializable;

/**
 * Adds only the resultData payload to what BaseResp supplies, and nothing here overrides or
 * extends the base class's behaviour.
 */
public class TaskQueryResponseBeanResp extends BaseResp {

    /**
     * Stays null until setResultData is called, so a response whose payload was never set yields
     * null from getResultData rather than an empty DTO. Callers should check for null before
     * calling any DTO getter.
     */
    private ResultDataDTO resultData;

    /**
     * Returns the stored reference itself, so changes a caller makes through the DTO setters are
     * seen by every other holder of this response.
     */
    public ResultDataDTO getResultData() {
        return resultData;
    }

    /**
     * Replaces the payload without any check. Passing null clears it, and the object is kept by
     * reference, so later edits to the passed DTO show up here too.
     */
    public void setResultData(ResultDataDTO resultData) {
        this.resultData = resultData;
    }

    /**
     * Declared static so it can be created on its own, without an enclosing
     * TaskQueryResponseBeanResp instance, which lets reflection-based tools and other code
     * instantiate it directly. It implements Serializable, and since all its fields are Strings,
     * the whole DTO can be written with Java serialization.
     */
    public static class ResultDataDTO implements Serializable {

        /**
         * All 66 fields are Strings and start out null. A field the source never supplied stays
         * null, which differs from an empty string, so callers that must tell absent from blank
         * need to check both.
         */
        private String pid;
        private String oisOpinstrid;
        private String oisCcsNo;
        private String oisCntrNo;
        private String oisPlanNo;
        private String oisRelId;
        private String oisCntrPos;
        private String oisPsplid;
        private String oisAsplid;
        private String oisVbtId;
        /**
         * Start, end and the passpoint values are independent Strings, and nothing here checks
         * that they describe a consistent route.
         */
        private String oisStartpoint;
        private String oisEndpoint;
        /**
         * Fields whose names end in time or tm are raw Strings in whatever format the producer
         * sent. Comparing two of them as text, say oisStarttime against oisFinishtime, matches
         * time order only if both use one fixed-width format; "9:05" sorts after "10:00" because
         * '9' is greater than '1'.
         */
        private String oisStarttime;
        private String oisFinishtime;
        /**
         * Four numbered slots rather than a list: a route with fewer points leaves the later slots
         * null. Supporting a fifth point means adding another field plus its getter and setter.
         */
        private String oisPasspoint1;
        private String oisPasspoint2;
        private String oisPasspoint3;
        private String oisPasspoint4;
        private String oisIycCntrid;
        private String oisVpcCntrid;
        private String oisOpprc;
        private String oisOpmode;
        /**
         * Priority is a String, so sorting by it as text puts "10" before "9". Code that ranks
         * tasks must parse it to a number first and decide how to handle null or non-numeric
         * values.
         */
        private String oisPriority;
        private String oisGentm;
        private String oisPlannid;
        private String oisFnshtm;
        /**
         * Status is free text, and the class defines no allowed values, so any string, including
         * one a consumer does not expect, is stored unchanged.
         */
        private String oisOpstatus;
        private String oisInntrkoutwk;
        /**
         * Fields ending in fg hold flag values as Strings with no conversion to boolean here. A
         * check must compare against the exact text the producer uses and treat null as its own
         * case.
         */
        private String oisChangedoorfg;
        private String oisPowerfg;
        private String oisYlocation;
        private String oisVlocation;
        private String oisLoadmachno;
        private String oisUnloadmachno;
        private String oisTrkno;
        private String oisRpsAskfinishtime;
        private String oisRpsFfnshtime;
        private String oisRpsRefreshtime;
        private String oisWkFlow;
        private String oisFromloc;
        private String oisCurloc;
        private String oisMachtype;
        private String oisMachno;
        private String oisToloc;
        private String oisCwpId;
        private String oisPartitionnm;
        private String oisArchivetm;
        private String oisAffg;
        private String oisDoorrequest;
        private String oisTimestamp;
        private String oisItaItactid;
        private String oisRangeid;
        private String oisNeedtrkfg;
        private String oisValidateno;
        private String oisAdduser;
        private String oisDeluser;
        private String oisInsertdt;
        private String oisInsertuser;
        private String oisLstupddt;
        private String oisLstupuser;
        private String oisLanetime;
        private String oisRouteid;
        private String oisLock;
        private String oisTwoTaskId;

        /**
         * Accessors do not follow the field order. Each getter returns the field as stored, and
         * each setter overwrites it without trimming, validating or null checks, so the DTO is a
         * plain mutable holder shared by whoever has the reference.
         */
        public String getOisOpinstrid() {
            return oisOpinstrid;
        }

        public void setOisOpinstrid(String oisOpinstrid) {
            this.oisOpinstrid = oisOpinstrid;
        }

        public String getOisIycCntrid() {
            return oisIycCntrid;
        }

        public void setOisIycCntrid(String oisIycCntrid) {
            this.oisIycCntrid = oisIycCntrid;
        }

        public String getOisVpcCntrid() {
            return oisVpcCntrid;
        }

        public void setOisVpcCntrid(String oisVpcCntrid) {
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

        public String getOisPriority() {
            return oisPriority;
        }

        public void setOisPriority(String oisPriority) {
            this.oisPriority = oisPriority;
        }

        public String getOisGentm() {
            return oisGentm;
        }

        public void setOisGentm(String oisGentm) {
            this.oisGentm = oisGentm;
        }

        public String getOisPlannid() {
            return oisPlannid;
        }

        public void setOisPlannid(String oisPlannid) {
            this.oisPlannid = oisPlannid;
        }

        public String getOisFnshtm() {
            return oisFnshtm;
        }

        public void setOisFnshtm(String oisFnshtm) {
            this.oisFnshtm = oisFnshtm;
        }

        public String getOisOpstatus() {
            return oisOpstatus;
        }

        public void setOisOpstatus(String oisOpstatus) {
            this.oisOpstatus = oisOpstatus;
        }

        public String getOisInntrkoutwk() {
            return oisInntrkoutwk;
        }

        public void setOisInntrkoutwk(String oisInntrkoutwk) {
            this.oisInntrkoutwk = oisInntrkoutwk;
        }

        public String getOisChangedoorfg() {
            return oisChangedoorfg;
        }

        public void setOisChangedoorfg(String oisChangedoorfg) {
            this.oisChangedoorfg = oisChangedoorfg;
        }

        public String getOisPowerfg() {
            return oisPowerfg;
        }

        public void setOisPowerfg(String oisPowerfg) {
            this.oisPowerfg = oisPowerfg;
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

        public String getOisLoadmachno() {
            return oisLoadmachno;
        }

        public void setOisLoadmachno(String oisLoadmachno) {
            this.oisLoadmachno = oisLoadmachno;
        }

        public String getOisUnloadmachno() {
            return oisUnloadmachno;
        }

        public void setOisUnloadmachno(String oisUnloadmachno) {
            this.oisUnloadmachno = oisUnloadmachno;
        }

        public String getOisTrkno() {
            return oisTrkno;
        }

        public void setOisTrkno(String oisTrkno) {
            this.oisTrkno = oisTrkno;
        }

        public String getOisRpsAskfinishtime() {
            return oisRpsAskfinishtime;
        }

        public void setOisRpsAskfinishtime(String oisRpsAskfinishtime) {
            this.oisRpsAskfinishtime = oisRpsAskfinishtime;
        }

        /**
         * The getter and setter names copy the field name exactly, including its spelling.
         * Renaming one without the others breaks the JavaBeans pairing that property-based tools
         * use to match them.
         */
        public String getOisRpsFfnshtime() {
            return oisRpsFfnshtime;
        }

        public void setOisRpsFfnshtime(String oisRpsFfnshtime) {
            this.oisRpsFfnshtime = oisRpsFfnshtime;
        }

        public String getOisRpsRefreshtime() {
            return oisRpsRefreshtime;
        }

        public void setOisRpsRefreshtime(String oisRpsRefreshtime) {
            this.oisRpsRefreshtime = oisRpsRefreshtime;
        }

        public String getOisWkFlow() {
            return oisWkFlow;
        }

        public void setOisWkFlow(String oisWkFlow) {
            this.oisWkFlow = oisWkFlow;
        }

        public String getOisFromloc() {
            return oisFromloc;
        }

        public void setOisFromloc(String oisFromloc) {
            this.oisFromloc = oisFromloc;
        }

        public String getOisCurloc() {
            return oisCurloc;
        }

        public void setOisCurloc(String oisCurloc) {
            this.oisCurloc = oisCurloc;
        }

        public String getOisMachtype() {
            return oisMachtype;
        }

        public void setOisMachtype(String oisMachtype) {
            this.oisMachtype = oisMachtype;
        }

        public String getOisMachno() {
            return oisMachno;
        }

        public void setOisMachno(String oisMachno) {
            this.oisMachno = oisMachno;
        }

        public String getOisToloc() {
            return oisToloc;
        }

        public void setOisToloc(String oisToloc) {
            this.oisToloc = oisToloc;
        }

        public String getOisCwpId() {
            return oisCwpId;
        }

        public void setOisCwpId(String oisCwpId) {
            this.oisCwpId = oisCwpId;
        }

        public String getOisPartitionnm() {
            return oisPartitionnm;
        }

        public void setOisPartitionnm(String oisPartitionnm) {
            this.oisPartitionnm = oisPartitionnm;
        }

        public String getOisArchivetm() {
            return oisArchivetm;
        }

        public void setOisArchivetm(String oisArchivetm) {
            this.oisArchivetm = oisArchivetm;
        }

        public String getOisAffg() {
            return oisAffg;
        }

        public void setOisAffg(String oisAffg) {
            this.oisAffg = oisAffg;
        }

        public String getOisDoorrequest() {
            return oisDoorrequest;
        }

        public void setOisDoorrequest(String oisDoorrequest) {
            this.oisDoorrequest = oisDoorrequest;
        }

        public String getOisTimestamp() {
            return oisTimestamp;
        }

        public void setOisTimestamp(String oisTimestamp) {
            this.oisTimestamp = oisTimestamp;
        }

        public String getOisItaItactid() {
            return oisItaItactid;
        }

        public void setOisItaItactid(String oisItaItactid) {
            this.oisItaItactid = oisItaItactid;
        }

        public String getOisRangeid() {
            return oisRangeid;
        }

        public void setOisRangeid(String oisRangeid) {
            this.oisRangeid = oisRangeid;
        }

        public String getOisNeedtrkfg() {
            return oisNeedtrkfg;
        }

        public void setOisNeedtrkfg(String oisNeedtrkfg) {
            this.oisNeedtrkfg = oisNeedtrkfg;
        }

        public String getOisValidateno() {
            return oisValidateno;
        }

        public void setOisValidateno(String oisValidateno) {
            this.oisValidateno = oisValidateno;
        }

        public String getOisAdduser() {
            return oisAdduser;
        }

        public void setOisAdduser(String oisAdduser) {
            this.oisAdduser = oisAdduser;
        }

        public String getOisDeluser() {
            return oisDeluser;
        }

        public void setOisDeluser(String oisDeluser) {
            this.oisDeluser = oisDeluser;
        }

        public String getOisInsertdt() {
            return oisInsertdt;
        }

        public void setOisInsertdt(String oisInsertdt) {
            this.oisInsertdt = oisInsertdt;
        }

        public String getOisInsertuser() {
            return oisInsertuser;
        }

        public void setOisInsertuser(String oisInsertuser) {
            this.oisInsertuser = oisInsertuser;
        }

        public String getOisLstupddt() {
            return oisLstupddt;
        }

        public void setOisLstupddt(String oisLstupddt) {
            this.oisLstupddt = oisLstupddt;
        }

        public String getOisLstupuser() {
            return oisLstupuser;
        }

        public void setOisLstupuser(String oisLstupuser) {
            this.oisLstupuser = oisLstupuser;
        }

        public String getOisLanetime() {
            return oisLanetime;
        }

        public void setOisLanetime(String oisLanetime) {
            this.oisLanetime = oisLanetime;
        }

        public String getOisPsplid() {
            return oisPsplid;
        }

        public void setOisPsplid(String oisPsplid) {
            this.oisPsplid = oisPsplid;
        }

        public String getOisAsplid() {
            return oisAsplid;
        }

        public void setOisAsplid(String oisAsplid) {
            this.oisAsplid = oisAsplid;
        }

        public String getOisVbtId() {
            return oisVbtId;
        }

        public void setOisVbtId(String oisVbtId) {
            this.oisVbtId = oisVbtId;
        }

        public String getOisStartpoint() {
            return oisStartpoint;
        }

        public void setOisStartpoint(String oisStartpoint) {
            this.oisStartpoint = oisStartpoint;
        }

        public String getOisEndpoint() {
            return oisEndpoint;
        }

        public void setOisEndpoint(String oisEndpoint) {
            this.oisEndpoint = oisEndpoint;
        }

        public String getOisStarttime() {
            return oisStarttime;
        }

        public void setOisStarttime(String oisStarttime) {
            this.oisStarttime = oisStarttime;
        }

        public String getOisFinishtime() {
            return oisFinishtime;
        }

        public void setOisFinishtime(String oisFinishtime) {
            this.oisFinishtime = oisFinishtime;
        }

        public String getOisPasspoint1() {
            return oisPasspoint1;
        }

        public void setOisPasspoint1(String oisPasspoint1) {
            this.oisPasspoint1 = oisPasspoint1;
        }

        public String getOisPasspoint2() {
            return oisPasspoint2;
        }

        public void setOisPasspoint2(String oisPasspoint2) {
            this.oisPasspoint2 = oisPasspoint2;
        }

        public String getOisPasspoint3() {
            return oisPasspoint3;
        }

        public void setOisPasspoint3(String oisPasspoint3) {
            this.oisPasspoint3 = oisPasspoint3;
        }

        public String getOisPasspoint4() {
            return oisPasspoint4;
        }

        public void setOisPasspoint4(String oisPasspoint4) {
            this.oisPasspoint4 = oisPasspoint4;
        }

        public String getOisCcsNo() {
            return oisCcsNo;
        }

        public void setOisCcsNo(String oisCcsNo) {
            this.oisCcsNo = oisCcsNo;
        }

        public String getOisCntrNo() {
            return oisCntrNo;
        }

        public void setOisCntrNo(String oisCntrNo) {
            this.oisCntrNo = oisCntrNo;
        }

        /**
         * pid is the only field without the ois prefix. Code that builds or maps keys by assuming
         * that prefix has to treat it separately.
         */
        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getOisPlanNo() {
            return oisPlanNo;
        }

        public void setOisPlanNo(String oisPlanNo) {
            this.oisPlanNo = oisPlanNo;
        }

        public String getOisRelId() {
            return oisRelId;
        }

        public void setOisRelId(String oisRelId) {
            this.oisRelId = oisRelId;
        }

        public String getOisCntrPos() {
            return oisCntrPos;
        }

        public void setOisCntrPos(String oisCntrPos) {
            this.oisCntrPos = oisCntrPos;
        }

        /**
         * Reads oisVocOcrrid, whose field is declared further down. Java resolves fields anywhere
         * in the class body, so this compiles, but the field will not be found in the main list
         * near the top.
         */
        public String getOisVocOcrrid() {
            return oisVocOcrrid;
        }

        public void setOisVocOcrrid(String oisVocOcrrid) {
            this.oisVocOcrrid = oisVocOcrrid;
        }

        public String getOisShipNo() {
            return oisShipNo;
        }

        public void setOisShipNo(String oisShipNo) {
            this.oisShipNo = oisShipNo;
        }

        /**
         * These two fields are declared after the accessors that use them. They are ordinary
         * instance fields like the rest: they start as null and are included when the DTO is
         * serialized.
         */
        private String oisVocOcrrid;
        private String oisShipNo;

        /**
         * oisTwoTaskId, oisRouteid and oisLock end the class with the same store-and-return
         * pattern. Adding a field means adding a private String plus a matching get and set pair
         * with the same capitalisation, so JavaBeans-style tools can pair them.
         */
        public String getOisTwoTaskId() {
            return oisTwoTaskId;
        }

        public void setOisTwoTaskId(String oisTwoTaskId) {
            this.oisTwoTaskId = oisTwoTaskId;
        }

        public String getOisRouteid() {
            return oisRouteid;
        }

        public void setOisRouteid(String oisRouteid) {
            this.oisRouteid = oisRouteid;
        }

        public String getOisLock() {
            return oisLock;
        }

        /**
         * Stores the value as given. The class uses no synchronisation, so concurrent writers to
         * one DTO instance are not coordinated here.
         */
        public void setOisLock(String oisLock) {
            this.oisLock = oisLock;
        }
    }
}
