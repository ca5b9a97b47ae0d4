package com.pelvator.pelvator.bean;

/**
 * users/Categorys/CategoryList replies a list of these: the sub-categories of a category.
 */
public class CategoryLeftBean {

    private String id;
    private String name;
    private String image;
    /**
     * Not sent by the server: marks the row chosen in the left column.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
