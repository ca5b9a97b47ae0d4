/*
 * One page of followed sellers. Each entry has the seller id, live status and fan count, plus a
 * nested SellerBean with nickname and avatar. All values are strings.
 */
package com.pelvator.pelvator.bean;

import java.util.List;

/**
 * users/Follows/collect_lists: one page of the sellers the user follows.
 */
public class FollowBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * seller_live_status "1" means the seller is live now.
     */
    public static class ListBean {
        private String seller_id;
        /**
         * The status is a string, so compare it with "1".equals(...), not ==.
         */
        private String seller_live_status;
        /**
         * The fan count is a string. Parse it before any arithmetic or sorting by number.
         */
        private String seller_Fans_num;
        private SellerBean seller;

        public String getSeller_id() {
            return seller_id;
        }

        public String getSeller_live_status() {
            return seller_live_status;
        }

        public String getSeller_Fans_num() {
            return seller_Fans_num;
        }

        public SellerBean getSeller() {
            return seller;
        }

        public static class SellerBean {
            private String nickname;
            private String avatar_image;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar_image() {
                return avatar_image;
            }
        }
    }
}
