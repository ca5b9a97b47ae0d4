/*
 * Holds one page of comments, each with its text, pictures, the seller's reply, a time, three star
 * scores and the commenting user. Every value is text, filled from the reply by key name. The
 * nested UserBean carries only a nickname and an avatar path.
 */
package com.pelvator.pelvator.bean;

import java.util.List;

/**
 * users/Shop/Shop_goods_evaluate_list: one page of a seller's comments.
 */
public class SellerCommentsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The stars are numbers as text, createtime is in seconds, images is a comma-separated
     * list of picture paths and recontent is the seller's reply.
     */
    public static class ListBean {
        private String content;
        private String images;
        private String recontent;
        /**
         * Seconds, so it needs multiplying by 1000 before use as milliseconds: 1500000000 becomes
         * 1500000000000.
         */
        private String createtime;
        /**
         * Each score has to be parsed before use, for example "4" becomes 4.
         */
        private String describe_star;
        private String logistics_star;
        private String service_star;
        /**
         * A nested object, null when the comment's reply has no user key.
         */
        private UserBean user;

        public String getContent() {
            return content;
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

        public String getDescribe_star() {
            return describe_star;
        }

        public String getLogistics_star() {
            return logistics_star;
        }

        public String getService_star() {
            return service_star;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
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
