/*
 * Replacement for the city picker (com.lljjcoder), which no registry serves: a district. Its id is
 * the area id the shop's server knows the address by.
 */
package com.lljjcoder.bean;

public class DistrictBean {
    private final String id;
    private final String name;

    public DistrictBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
