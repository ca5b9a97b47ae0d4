package com.pelvator.pelvator.bean;

import java.util.List;

/**
 * users/content/list: one page of the find tab's articles.
 */
public class ContentListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An article; link is the page opened when it is tapped.
     */
    public static class ListBean {
        private String title;
        private String image;
        private String link;
        private String createtime;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
