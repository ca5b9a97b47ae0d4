package com.pelvator.pelvator.bean;

/**
 * users/Search/heatSearch replies a list of these: one popular search keyword each.
 */
public class HotSearchBean {

    private String name;

    public String getName() {
        return name;
    }
}
