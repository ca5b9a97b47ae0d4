/*
 * Each collected entry carries a seller id, a goods id and a nested GoodsBean with the goods' own
 * id, shop, name, image and three prices. goodsid and goods.id both name goods, and nothing here
 * checks that they agree. Every value is a string with a getter only.
 */
package com.pelvator.pelvator.bean;

import java.util.List;

/**
 * users/Collect/collect_lists: the goods the user has collected.
 */
public class CollectionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The seller id sits on the entry. GoodsBean has a shop_id but no seller or user id.
         */
        private String seller_id;
        private String goodsid;
        private GoodsBean goods;

        public String getSeller_id() {
            return seller_id;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String id;
            private String shop_id;
            private String name;
            private String mainimage;
            /**
             * The same three price strings as HotGoodsBean, read through getters here rather than
             * as public fields.
             */
            private String price1;
            private String price2;
            private String price3;

            public String getId() {
                return id;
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
        }
    }
}
