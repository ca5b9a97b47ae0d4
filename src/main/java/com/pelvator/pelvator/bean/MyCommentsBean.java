/*
 * One page of the user's comments. Each entry holds the comment text, chosen spec, price,
 * pictures, seller reply and time, plus nested goods name and image, shop name, and seller avatar.
 * Every value is a string with a getter only. Callers split images themselves.
 */
package com.pelvator.pelvator.bean;

import java.util.List;

/**
 * users/Evaluates/User_evaluate_lists: one page of the user's own comments.
 */
public class MyCommentsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * images is a comma-separated list of picture paths; recontent is the seller's reply.
     */
    public static class ListBean {
        private String content;
        private String norms;
        private String goodscost;
        /**
         * Split on commas to get the paths: "a.jpg,b.jpg" gives two. An empty string split the
         * same way gives one empty path, so check for emptiness before splitting.
         */
        private String images;
        private String recontent;
        private String createtime;
        private GoodsBean goods;
        private ShopBean shop;
        private SellerBean seller;

        public String getContent() {
            return content;
        }

        public String getNorms() {
            return norms;
        }

        public String getGoodscost() {
            return goodscost;
        }

        public String getImages() {
            return images;
        }

        public String getRecontent() {
            return recontent;
        }

        public String getCreatetime() {
            return createtime;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public ShopBean getShop() {
            return shop;
        }

        public SellerBean getSeller() {
            return seller;
        }

        public static class GoodsBean {
            private String name;
            private String mainimage;

            public String getName() {
                return name;
            }

            public String getMainimage() {
                return mainimage;
            }
        }

        public static class ShopBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Holds only the seller's avatar. The name shown beside it comes from ShopBean.
         */
        public static class SellerBean {
            private String avatar_image;

            public String getAvatar_image() {
                return avatar_image;
            }
        }
    }
}
