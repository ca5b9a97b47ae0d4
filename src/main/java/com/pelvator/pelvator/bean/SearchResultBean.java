/*
 * Holds the matched goods, each with three ids, a name, a main image, three prices and a sales
 * count, all as text. Fields are filled from the reply by key name, and a field stays null when
 * its key is missing.
 */
package com.pelvator.pelvator.bean;

import java.util.List;

/**
 * users/search/lists: the goods whose names match the search keyword.
 */
public class SearchResultBean {

    /**
     * Null when the reply lacks the list key. An empty JSON array gives an empty list instead.
     */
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
         * Three separate price strings; which one a screen shows is left to the caller.
         */
        private String price1;
        private String price2;
        private String price3;
        private String sale_volume;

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

        public String getPrice1() {
            return price1;
        }

        public String getPrice2() {
            return price2;
        }

        public String getPrice3() {
            return price3;
        }

        public String getSale_volume() {
            return sale_volume;
        }
    }
}
