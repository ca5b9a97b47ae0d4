package com.pelvator.pelvator.bean;

/**
 * users/search/history_search replies a list of these: one past search keyword each.
 */
public class HistorySearchBean {

    private String name;

    public String getName() {
        return name;
    }
}
