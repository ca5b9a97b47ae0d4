/*
 * Holds one goods item: ids, name, main image, three spec and price pairs, shipping fields, sales
 * volume, a collect flag and four picture lists. There are no setters. Each picture list can
 * become one titled GoodsPicsBean group on the details page.
 */
package com.pelvator.pelvator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * users/Shop/Shop_goods_details: one goods item. Serializable, as the goods pages pass it in
 * Bundles and Intents. normsN names spec N and priceN is its price; freedata "1" means free
 * shipping, else freight is the postage.
 */
public class GoodsDetailBean implements Serializable {

    private String id;
    private String user_id;
    private String shop_id;
    private String name;
    private String mainimage;
    /**
     * Specs and prices pair by index: norms2 is sold at price2.
     */
    private String norms1;
    private String norms2;
    private String norms3;
    private String price1;
    private String price2;
    private String price3;
    private String freedata;
    /**
     * freight only matters when freedata is not "1".
     */
    private String freight;
    private String sale_volume;
    private String is_collect;
    /**
     * Java serialization needs the runtime list objects to be serializable, which ArrayList is. A
     * non-serializable list would make passing this bean in a Bundle or Intent fail.
     */
    private List<String> banerimages;
    private List<String> detailsimages;
    private List<String> environimages;
    private List<String> priceimages;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getName() {
        return name;
    }

    public String getMainimage() {
        return mainimage;
    }

    public String getNorms1() {
        return norms1;
    }

    public String getNorms2() {
        return norms2;
    }

    public String getNorms3() {
        return norms3;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public String getPrice3() {
        return price3;
    }

    public String getFreedata() {
        return freedata;
    }

    public String getFreight() {
        return freight;
    }

    public String getSale_volume() {
        return sale_volume;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public List<String> getBanerimages() {
        return banerimages;
    }

    public List<String> getDetailsimages() {
        return detailsimages;
    }

    public List<String> getEnvironimages() {
        return environimages;
    }

    public List<String> getPriceimages() {
        return priceimages;
    }
}
