/*
 * Splits one page of orders into two lists that are typed differently. An unpaid order nests its
 * child orders under one order number and one total. Each paid child order stands alone as a flat
 * row that carries its own number, seller, shop and total. Neither list type shares a class with
 * the other, so a screen showing both reads each through its own getters. Every value is text,
 * filled from the reply by key name, and is null when the key is absent.
 */
package com.pelvator.pelvator.bean;

import java.util.List;

/**
 * users/order/lists: one page of orders, unpaid ones (with their child orders) apart from
 * paid child orders.
 */
public class OrderListBean {

    /**
     * The two lists are independent, and either may be null when the reply omits its key.
     */
    private List<UnpaidOrder> no_orderlist;
    private List<PaidOrder> yes_orderlist;

    public List<UnpaidOrder> getNo_orderlist() {
        return no_orderlist;
    }

    public List<PaidOrder> getYes_orderlist() {
        return yes_orderlist;
    }

    /**
     * One order as a whole: alltotal_fee covers every child order, while each ChildOrder keeps its
     * own goodscost and nums.
     */
    public static class UnpaidOrder {
        private String out_trade_no;
        private String alltotal_fee;
        private List<ChildOrder> child_order;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getAlltotal_fee() {
            return alltotal_fee;
        }

        public List<ChildOrder> getChild_order() {
            return child_order;
        }

        /**
         * Nested inside UnpaidOrder, so code outside names it
         * OrderListBean.UnpaidOrder.ChildOrder. A same-named status field on PaidOrder is a
         * separate type.
         */
        public static class ChildOrder {
            /**
             * status is text, so it is compared as a string, not as a number.
             */
            private String status;
            private String goods_name;
            private String mainimage;
            private String norms;
            private String norms1;
            private String norms2;
            private String norms3;
            private String goodscost;
            private String nums;

            public String getStatus() {
                return status;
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

            public String getNorms1() {
                return norms1;
            }

            public String getNorms2() {
                return norms2;
            }

            public String getNorms3() {
                return norms3;
            }

            public String getGoodscost() {
                return goodscost;
            }

            public String getNums() {
                return nums;
            }
        }
    }

    /**
     * A single child order with no grouping. child_ordernum, seller_id, shop_name and goods_id
     * identify it on their own, and alltotal_fee repeats per row.
     */
    public static class PaidOrder {
        private String id;
        private String child_ordernum;
        private String seller_id;
        private String goods_id;
        private String shop_name;
        private String status;
        private String goods_name;
        private String mainimage;
        private String norms;
        private String norms1;
        private String norms2;
        private String norms3;
        private String goodscost;
        private String nums;
        /**
         * Text like the other fields, and present on each paid row rather than once per order.
         */
        private String alltotal_fee;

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

        public String getShop_name() {
            return shop_name;
        }

        public String getStatus() {
            return status;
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

        public String getNorms1() {
            return norms1;
        }

        public String getNorms2() {
            return norms2;
        }

        public String getNorms3() {
            return norms3;
        }

        public String getGoodscost() {
            return goodscost;
        }

        public String getNums() {
            return nums;
        }

        public String getAlltotal_fee() {
            return alltotal_fee;
        }
    }
}
