package com.pelvator.pelvator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * users/User_address/User_address_lists: the user's delivery addresses.
 */
public class AddressListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One address. Serializable, as the address picker hands it back in an Intent.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String mobile;
        private String details;
        private String is_check;
        private AreaBean area;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDetails() {
            return details;
        }

        public String getIs_check() {
            return is_check;
        }

        public AreaBean getArea() {
            return area;
        }

        /**
         * The address's area; mergename is its full province, city and district name.
         */
        public static class AreaBean implements Serializable {
            private String mergename;

            public String getMergename() {
                return mergename;
            }
        }
    }
}
