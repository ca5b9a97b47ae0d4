/*
 * Holds a shipment tracking result: carrier and waybill codes, state and success flags, company,
 * creation time and an ordered list of Detail trace entries. All values are Strings stored and
 * returned as is. The trace list reference is kept and handed back without copying, and it stays
 * null until setTraces is called.
 */
package com.pelvator.pelvator.bean;

import java.util.List;

public class LogisticsBean {

    private String LogisticCode;
    private String ShipperCode;
    /**
     * State and Success are raw strings; compare them as text or parse them, since no conversion
     * happens here.
     */
    private String State;
    private String EBusinessID;
    private String Success;
    private String company;
    private String createtime;
    private List<Detail> Traces;

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String ShipperCode) {
        this.ShipperCode = ShipperCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String Success) {
        this.Success = Success;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public List<Detail> getTraces() {
        return Traces;
    }

    public void setTraces(List<Detail> Traces) {
        this.Traces = Traces;
    }

    /**
     * One tracking step: a station description and two time strings, each kept unchanged and null
     * until its setter runs.
     */
    public static class Detail {

        private String AcceptTime;
        /**
         * AcceptTime2 has its own accessors; setting AcceptTime does not fill it.
         */
        private String AcceptTime2;
        private String AcceptStation;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }

        public String getAcceptTime2() {
            return AcceptTime2;
        }

        public void setAcceptTime2(String AcceptTime2) {
            this.AcceptTime2 = AcceptTime2;
        }
    }
}
