package com.pelvator.pelvator.bean;

/**
 * Home banners: users/Index/index_ad replies a list of DataBean.
 */
public class HomeBannerBean {
    /**
     * type "2" opens the share screen when the banner is tapped.
     */
    public static class DataBean {
        private String ad_image;
        private String type;

        public String getAd_image() {
            return ad_image;
        }

        public String getType() {
            return type;
        }
    }
}
