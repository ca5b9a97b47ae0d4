/*
 * Wraps a list of Order line items for an order-creation request. Each Order holds seller, shop,
 * goods, quantity, spec and cost values, all as Strings.
 */
package com.pelvator.pelvator.bean;

import java.util.List;

public class CreateOrderPostBean {


    /**
     * The constructor stores the given list by reference, so later changes to that list show up
     * here.
     */
    private List<Order> slave;

    public CreateOrderPostBean(List<Order> slave) {
        this.slave = slave;
    }

    public static class Order {
        //商家id
        private String seller_id;
        //店铺id
        private String shop_id;

        //商品id
        private String goods_id;

        //数量
        private String nums;
        //商品规格
        private String norms;
        //商品价格
        private String goodscost;

        //邮费
        private String mailcost;
        //总计
        private String allcos;
        /**
         * cart_id is set only by the nine-argument constructor.
         */
        private String   cart_id;

        /**
         * This constructor leaves cart_id null; use the nine-argument form when a cart_id must be
         * carried.
         */
        public Order(String seller_id, String shop_id, String goods_id, String nums, String norms, String goodscost, String mailcost, String allcos) {
            this.seller_id = seller_id;
            this.shop_id = shop_id;
            this.goods_id = goods_id;
            this.nums = nums;
            this.norms = norms;
            this.goodscost = goodscost;
            this.mailcost = mailcost;
            this.allcos = allcos;
        }

        public Order(String seller_id, String shop_id, String goods_id, String nums, String norms, String goodscost, String mailcost, String allcos, String cart_id) {
            this.seller_id = seller_id;
            this.shop_id = shop_id;
            this.goods_id = goods_id;
            this.nums = nums;
            this.norms = norms;
            this.goodscost = goodscost;
            this.mailcost = mailcost;
            this.allcos = allcos;
            this.cart_id = cart_id;
        }
    }
}
