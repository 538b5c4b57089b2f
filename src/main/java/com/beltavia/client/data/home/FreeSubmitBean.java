/*
 * Wraps a list of DataBean entries, each an id, a name and a price kept as strings.
 */
package com.beltavia.client.data.home;

import java.util.List;

public class FreeSubmitBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry of the data list; its price is a string, not a number.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
