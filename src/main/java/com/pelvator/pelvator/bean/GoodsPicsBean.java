package com.pelvator.pelvator.bean;

import java.util.List;

/**
 * One titled group of pictures on the goods details page, made on the client from a
 * GoodsDetailBean's picture lists.
 */
public class GoodsPicsBean {

    private String title;
    private List<String> pics;

    public GoodsPicsBean(String title, List<String> pics) {
        this.title = title;
        this.pics = pics;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getPics() {
        return pics;
    }
}
