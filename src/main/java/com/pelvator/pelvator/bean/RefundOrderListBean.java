/*
 * Holds one page of refund requests, one Order per child order. Each carries its shop, status,
 * goods and costs as text, filled from the reply by key name. Nothing here pages or sorts; the
 * list keeps the reply's order.
 */
package com.pelvator.pelvator.bean;

import java.util.List;

/**
 * users/order/refundList: one page of the user's refund requests.
 */
public class RefundOrderListBean {

    /**
     * Null rather than empty when the reply has no orderlist key, so a caller must check before
     * iterating.
     */
    private List<Order> orderlist;

    public List<Order> getOrderlist() {
        return orderlist;
    }

    /**
     * status_explain is the seller's word on a finished or refused refund.
     */
    public static class Order {
        private String child_ordernum;
        private String shop_name;
        /**
         * Text, compared as a string. status_explain may be null when the reply carries no
         * explanation.
         */
        private String status;
        private String status_explain;
        private String goods_name;
        private String mainimage;
        private String norms;
        private String goodscost;
        private String nums;
        private String allcos;

        public String getChild_ordernum() {
            return child_ordernum;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_explain() {
            return status_explain;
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

        public String getAllcos() {
            return allcos;
        }
    }
}
