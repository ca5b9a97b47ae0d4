/*
 * Holds one record as public String fields, with times and price also kept as text, and implements
 * Serializable so instances can go through Java serialization.
 */
package com.pelvator.pelvator.bean.model;

import java.io.Serializable;

public class HongBaoItem implements Serializable {
    public String id;
    public String user_id;
    public String redenvelop_id;
    public String name;
    public String starttime;
    public String endtime;
    public String price;
    public String status;
    public String usetype;
    public String useinfo;
    public String createtime;
    public String updatetime;
}
