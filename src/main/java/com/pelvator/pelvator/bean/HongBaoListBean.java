/*
 * Holds a public list of HongBaoItem entries that starts empty, not null.
 */
package com.pelvator.pelvator.bean;

import com.pelvator.pelvator.bean.model.HongBaoItem;

import java.util.ArrayList;
import java.util.List;

public class HongBaoListBean {
    public List<HongBaoItem> userredenvelopes = new ArrayList<>();
}
