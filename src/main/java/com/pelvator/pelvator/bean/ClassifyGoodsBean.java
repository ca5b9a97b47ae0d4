/*
 * One page of goods. Each ListBean holds ids, name, main image and three price strings.
 */
package com.pelvator.pelvator.bean;

import java.util.List;

/**
 * users/Categorys/Goods_lists: one page of a category's goods.
 */
public class ClassifyGoodsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String user_id;
        private String shop_id;
        private String name;
        private String mainimage;
        /**
         * The three prices are public fields with no getters, unlike the other fields, so callers
         * read them directly.
         */
        public String price1;
        public String price2;
        public String price3;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getName() {
            return name;
        }

        public String getMainimage() {
            return mainimage;
        }
    }
}
