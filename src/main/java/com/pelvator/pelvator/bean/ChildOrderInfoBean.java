/*
 * Wraps a single orderinfo object. It holds ids, goods, spec, money, quantity, delivery address,
 * contact and three timestamps, all kept as strings with getters only. Callers parse numbers and
 * times themselves. Nothing here computes or checks that alltotal_fee agrees with goodscost, nums
 * and mailcost.
 */
package com.pelvator.pelvator.bean;

/**
 * users/order/childOrderInfo: one paid child order with its goods, address and times.
 */
public class ChildOrderInfoBean {

    private Orderinfo orderinfo;

    public Orderinfo getOrderinfo() {
        return orderinfo;
    }

    public static class Orderinfo {
        private String id;
        private String child_ordernum;
        private String seller_id;
        private String goods_id;
        private String goods_name;
        private String mainimage;
        private String norms;
        /**
         * goodscost, nums, mailcost and alltotal_fee are strings. Any arithmetic must parse them
         * first, and a non-numeric value fails there, not here.
         */
        private String goodscost;
        private String nums;
        private String mailcost;
        private String alltotal_fee;
        /**
         * The address comes as four separate parts. AddressListBean, by contrast, gives the area
         * as one merged name.
         */
        private String province;
        private String city;
        private String area;
        private String details;
        private String linkname;
        private String mobile;
        /**
         * Nothing here fixes the format of paytime, mailtime and dealtime, unlike
         * CreateOrderBean's createtime.
         */
        private String paytime;
        private String mailtime;
        private String dealtime;

        public String getId() {
            return id;
        }

        public String getChild_ordernum() {
            return child_ordernum;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getGoods_id() {
            return goods_id;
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

        public String getPaytime() {
            return paytime;
        }

        public String getMailtime() {
            return mailtime;
        }

        public String getDealtime() {
            return dealtime;
        }
    }
}
