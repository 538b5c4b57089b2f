/*
 * Wraps one DataBean holding three lists, samples, resids and raiders. All three use the
 * SamPlesResidBean entry type, so the same getters serve each list.
 */
package com.beltavia.client.data.home;

import java.util.List;

public class HomeSamplesResidsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Any of the three lists is null when it was never filled; the class creates no empty list
     * itself.
     */
    public static class DataBean {

        private List<SamPlesResidBean> samples;
        private List<SamPlesResidBean> resids;
        private List<SamPlesResidBean> raiders;

        public List<SamPlesResidBean> getSamples() {
            return samples;
        }

        public List<SamPlesResidBean> getResids() {
            return resids;
        }

        public List<SamPlesResidBean> getRaiders() {
            return raiders;
        }
    }

    /**
     * The shared entry type for all three lists. Every field is a string, including likeds,
     * shareds and cost, so any numeric use needs parsing by the caller.
     */
    public static class SamPlesResidBean {

        private String cover;
        private String title;
        private String area;
        private String layout;
        private String style;
        private String likeds;
        private String shareds;
        private String cost;
        private String link;
        /**
         * The fields address and raiderCategory sit alongside the others; an entry of any list may
         * leave any of them null.
         */
        private String address;
        private String raiderCategory;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getArea() {
            return area;
        }

        public String getLayout() {
            return layout;
        }

        public String getStyle() {
            return style;
        }

        public String getLikeds() {
            return likeds;
        }

        public String getShareds() {
            return shareds;
        }

        public String getCost() {
            return cost;
        }

        public String getLink() {
            return link;
        }

        public String getAddress() {
            return address;
        }

        public String getRaiderCategory() {
            return raiderCategory;
        }
    }
}
