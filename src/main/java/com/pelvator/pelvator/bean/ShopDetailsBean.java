/*
 * Holds a shop page as three parts: a follow value, the shop itself and its live room. Each part
 * is a nested object that is null when its key is missing. All values are text, filled from the
 * reply by key name, so a flag is compared as a string. shopName is the one camelCase field, and
 * the reply's key must match it exactly for the field to be filled.
 */
package com.pelvator.pelvator.bean;

/**
 * users/Shop/Seller_Shop_details: a seller's shop, fan count and live room.
 */
public class ShopDetailsBean {

    private String follow;
    private SellerShopBean seller_shop;
    /**
     * May be null, so it is checked before play_url or the other fields are read.
     */
    private SellerLiveBean seller_live;

    public String getFollow() {
        return follow;
    }

    public SellerShopBean getSeller_shop() {
        return seller_shop;
    }

    public SellerLiveBean getSeller_live() {
        return seller_live;
    }

    /**
     * live_status "1" means the seller is live now.
     */
    public static class SellerShopBean {
        private String user_id;
        private String name;
        private String avatar_image;
        private String describe_stars;
        private String service_stars;
        private String logistics_stars;
        private String shop_introduce;
        /**
         * Compared as text, for example "1".equals(getLive_status()), which also copes with a null
         * value.
         */
        private String live_status;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar_image() {
            return avatar_image;
        }

        public String getDescribe_stars() {
            return describe_stars;
        }

        public String getService_stars() {
            return service_stars;
        }

        public String getLogistics_stars() {
            return logistics_stars;
        }

        public String getShop_introduce() {
            return shop_introduce;
        }

        public String getLive_status() {
            return live_status;
        }
    }

    public static class SellerLiveBean {
        private String play_url;
        private String seller_name;
        private String header_image;
        private String fans_num;
        private String is_follow;
        /**
         * The only camelCase name among these fields. Renaming it to shop_name would leave it
         * unfilled unless the reply's key changed too.
         */
        private String shopName;

        public String getPlay_url() {
            return play_url;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public String getHeader_image() {
            return header_image;
        }

        public String getFans_num() {
            return fans_num;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
