/*
 * Holds the reply for one unpaid order as two parts: a list of goods lines and the red envelope
 * applied to it. Every value on a line arrives as text, including costs and counts, so a screen
 * parses them itself before it does any arithmetic. The order-wide fields repeat on each line.
 * Reading them from the first line therefore needs a non-empty list. Fields are filled from the
 * reply by key name.
 */
package com.pelvator.pelvator.bean;

import com.pelvator.pelvator.bean.model.HongBaoItem;

import java.util.List;

/**
 * users/order/orderinfo: the goods lines of one unpaid order, and the red envelope it uses.
 */
public class OrderInfoBean {

    /**
     * Null, not empty, when the reply has no orderinfo key.
     */
    private List<Orderinfo> orderinfo;
    /**
     * Public with no getter, unlike orderinfo, so callers read the field directly. It stays null
     * when the reply lacks the key.
     */
    public HongBaoItem userredenvelopes;

    public List<Orderinfo> getOrderinfo() {
        return orderinfo;
    }

    /**
     * One goods line; the order number, address and totals repeat on every line.
     */
    public static class Orderinfo {
        private String out_trade_no;
        private String createtime;
        private String goods_name;
        private String mainimage;
        private String norms;
        /**
         * goodscost, nums, mailcost, allcos and alltotal_fee are all text. A total has to be
         * parsed first, for example "12.50" becomes 12.5.
         */
        private String goodscost;
        private String nums;
        private String mailcost;
        private String allcos;
        private String alltotal_fee;
        /**
         * The address arrives split into province, city and area, with details holding the rest.
         * linkname and mobile come alongside it.
         */
        private String province;
        private String city;
        private String area;
        private String details;
        private String linkname;
        private String mobile;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getMainimage() {
            return mainimage;
        }

        public String getNorms() {
            return norms;
        }

        public String getGoodscost() {
            return goodscost;
        }

        public String getNums() {
            return nums;
        }

        public String getMailcost() {
            return mailcost;
        }

        public String getAllcos() {
            return allcos;
        }

        public String getAlltotal_fee() {
            return alltotal_fee;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getDetails() {
            return details;
        }

        public String getLinkname() {
            return linkname;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
