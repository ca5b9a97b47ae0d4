/*
 * The outer class has no fields and only groups DataBean. The id, name and image strings have no
 * setters.
 */
package com.pelvator.pelvator.bean;

/**
 * Home categories: users/Index/index_category replies a list of DataBean.
 */
public class CategoryBean {
    public static class DataBean {
        private String id;
        private String name;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
