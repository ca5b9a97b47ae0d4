/*
 * Holds the cart as a flat list of lines that carry their shop, goods, three spec names, three
 * prices, quantity and flags, all as text. goods_norms chooses which numbered spec and price
 * apply. num is the one value with a setter. Fields are filled from the reply by key name.
 */
package com.pelvator.pelvator.bean;

import java.util.List;

/**
 * users/Carts/lists: one page of the shopping cart.
 */
public class ShopCarListBean {

    /**
     * Null when the reply lacks the cart key.
     */
    private List<Good> cart;

    public List<Good> getCart() {
        return cart;
    }

    /**
     * One cart line. goods_norms picks the spec (normsN, priceN); maindata "1" means the goods
     * can still be bought; num changes with the quantity buttons.
     */
    public static class Good {
        /**
         * c_id and goods_id are separate ids kept as text; seller_id and shop_id come on each line
         * as well.
         */
        private String c_id;
        private String user_id;
        private String seller_id;
        private String shop_id;
        private String shop_name;
        private String goods_id;
        private String goods_name;
        private String mainimage;
        /**
         * For example, goods_norms "2" selects norms2 and price2, and the other two pairs are
         * ignored for this line.
         */
        private String goods_norms;
        private String norms1;
        private String norms2;
        private String norms3;
        private String price1;
        private String price2;
        private String price3;
        /**
         * The only field with a setter in the cart beans. It can therefore differ from what the
         * server sent until the list is fetched again.
         */
        private String num;
        private String maindata;
        private String freedata;
        private String freight;

        public String getC_id() {
            return c_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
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

        public String getGoods_norms() {
            return goods_norms;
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

        public String getPrice1() {
            return price1;
        }

        public String getPrice2() {
            return price2;
        }

        public String getPrice3() {
            return price3;
        }

        public String getNum() {
            return num;
        }

        /**
         * Changes only this object; nothing here sends the new value anywhere.
         */
        public void setNum(String num) {
            this.num = num;
        }

        public String getMaindata() {
            return maindata;
        }

        public String getFreedata() {
            return freedata;
        }

        public String getFreight() {
            return freight;
        }
    }
}
