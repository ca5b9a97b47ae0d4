/*
 * Models a paged list of live streams. Page counters and a request id sit beside a list of
 * OnlineInfoBean entries. Each entry nests one SellerInfoBean plus a list of PublishTimeListBean
 * records. Every value, including the counts, is kept as a String, and every accessor reads or
 * writes its field directly with no validation. Nothing is created up front, so each field and
 * list stays null until its setter runs.
 */
package com.pelvator.pelvator.bean;

import java.util.List;

public class HomeLiveBean {

    /**
     * The paging values are text, so callers must parse them before doing arithmetic; for example
     * "3" becomes 3 through Integer.parseInt.
     */
    private String TotalNum;
    private String TotalPage;
    private String PageNum;
    private String PageSize;
    private String RequestId;
    /**
     * One entry per stream on this page; the list is null, not empty, until setOnlineInfo is
     * called.
     */
    private List<OnlineInfoBean> OnlineInfo;

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String TotalNum) {
        this.TotalNum = TotalNum;
    }

    public String getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(String TotalPage) {
        this.TotalPage = TotalPage;
    }

    public String getPageNum() {
        return PageNum;
    }

    public void setPageNum(String PageNum) {
        this.PageNum = PageNum;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String PageSize) {
        this.PageSize = PageSize;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries changes this
     * bean's contents.
     */
    public List<OnlineInfoBean> getOnlineInfo() {
        return OnlineInfo;
    }

    public void setOnlineInfo(List<OnlineInfoBean> OnlineInfo) {
        this.OnlineInfo = OnlineInfo;
    }


    /**
     * One stream entry, holding its app, stream and domain names with the seller details and a
     * list of publish times.
     */
    public static class OnlineInfoBean {

        private String AppName;
        private String StreamName;
        private String DomainName;
        /**
         * Null until setSeller_info runs, so callers reading seller fields must handle a missing
         * seller.
         */
        private SellerInfoBean seller_info;
        private List<PublishTimeListBean> PublishTimeList;

        public String getStreamName() {
            return StreamName;
        }

        /**
         * The parameter differs in case from the field, so the unqualified name StreamName here
         * refers to the field.
         */
        public void setStreamName(String streamName) {
            StreamName = streamName;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String AppName) {
            this.AppName = AppName;
        }

        public String getDomainName() {
            return DomainName;
        }

        public void setDomainName(String DomainName) {
            this.DomainName = DomainName;
        }

        public SellerInfoBean getSeller_info() {
            return seller_info;
        }

        public void setSeller_info(SellerInfoBean seller_info) {
            this.seller_info = seller_info;
        }

        public List<PublishTimeListBean> getPublishTimeList() {
            return PublishTimeList;
        }

        public void setPublishTimeList(List<PublishTimeListBean> PublishTimeList) {
            this.PublishTimeList = PublishTimeList;
        }


        /**
         * Seller and stream details for one entry: ids, names, push and play addresses, images,
         * follow flag, fan count and shop data, all Strings.
         */
        public static class SellerInfoBean {

            private String id;
            private String seller_id;
            private String stream_name;
            private String seller_name;
            /**
             * push_url and play_url are separate fields; setting one never fills the other.
             */
            private String push_url;
            private String play_url;
            private String header_image;
            private String live_image;
            /**
             * is_follow and fans_num stay as text; any true/false or numeric meaning has to be
             * applied by the reader.
             */
            private String is_follow;
            private String fans_num;
            private String shop_id;
            private String shopName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }

            public String getStream_name() {
                return stream_name;
            }

            public void setStream_name(String stream_name) {
                this.stream_name = stream_name;
            }

            public String getSeller_name() {
                return seller_name;
            }

            public void setSeller_name(String seller_name) {
                this.seller_name = seller_name;
            }

            public String getPush_url() {
                return push_url;
            }

            public void setPush_url(String push_url) {
                this.push_url = push_url;
            }

            public String getPlay_url() {
                return play_url;
            }

            public void setPlay_url(String play_url) {
                this.play_url = play_url;
            }

            public String getHeader_image() {
                return header_image;
            }

            public void setHeader_image(String header_image) {
                this.header_image = header_image;
            }

            public String getLive_image() {
                return live_image;
            }

            public void setLive_image(String live_image) {
                this.live_image = live_image;
            }

            public String getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(String is_follow) {
                this.is_follow = is_follow;
            }

            public String getFans_num() {
                return fans_num;
            }

            public void setFans_num(String fans_num) {
                this.fans_num = fans_num;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
        }

        /**
         * Holds a single publish time string; the list of these may hold several entries per
         * stream.
         */
        public static class PublishTimeListBean {

            private String PublishTime;

            public String getPublishTime() {
                return PublishTime;
            }

            public void setPublishTime(String PublishTime) {
                this.PublishTime = PublishTime;
            }
        }
    }
}
