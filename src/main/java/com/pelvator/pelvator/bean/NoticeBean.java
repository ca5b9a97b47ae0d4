package com.pelvator.pelvator.bean;

/**
 * users/Index/index_notice replies a list of these: one system notice each.
 */
public class NoticeBean {

    private String title;
    private String content;
    private String createtime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
