/*
 * Holds the look and starting selection of the city picker as fixed values. A Builder starts from
 * defaults: all three wheels, five visible rows, set colours and sizes, and the title, confirm and
 * cancel texts read from string resources. Each Builder setter replaces one value and returns the
 * Builder so calls can chain. build() copies the lot into a new CityConfig, which offers only
 * getters. No value is checked here.
 */
package com.beltavia.client.customview.citywheel;

import android.content.Context;

import com.beltavia.client.R;

/**
 * How the city picker looks and where it starts. Built with CityConfig.Builder; colours are
 * given as strings such as "#585858", text sizes in sp.
 */
public class CityConfig {

    /**
     * Which wheels the picker shows: the province only, province and city, or all three.
     */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    /**
     * Each field is assigned once, in the constructor, and has no setter, so a built config never
     * changes.
     */
    private String title;
    private int titleTextSize;
    private String titleTextColor;
    private String titleBackgroundColor;
    private String confirmTextColor;
    private String confirmText;
    private int confirmTextSize;
    private String cancelTextColor;
    private String cancelText;
    private int cancelTextSize;
    /**
     * Which wheels show. The Builder starts at PRO_CITY_DIS, all three.
     */
    private WheelType wheelType;
    private boolean showBackground;
    /**
     * Rows per wheel as given to the Builder; 5 unless changed.
     */
    private int visibleItemsCount;
    /**
     * Names matched against the picker's data when it opens; empty strings by default, never null
     * unless a caller passes null.
     */
    private String defaultProvinceName;
    private String defaultCityName;
    private String defaultDistrict;
    /**
     * All three cyclic flags are false unless the Builder sets them.
     */
    private boolean provinceCyclic;
    private boolean cityCyclic;
    private boolean districtCyclic;
    /**
     * 0 unless set. customItemTextViewId only matters together with a layout.
     */
    private int customItemLayout;
    private int customItemTextViewId;

    /**
     * Copies every Builder value. Later calls on the same Builder do not reach this config, so one
     * Builder can produce several different configs.
     */
    private CityConfig(Builder builder) {
        title = builder.title;
        titleTextSize = builder.titleTextSize;
        titleTextColor = builder.titleTextColor;
        titleBackgroundColor = builder.titleBackgroundColor;
        confirmTextColor = builder.confirmTextColor;
        confirmText = builder.confirmText;
        confirmTextSize = builder.confirmTextSize;
        cancelTextColor = builder.cancelTextColor;
        cancelText = builder.cancelText;
        cancelTextSize = builder.cancelTextSize;
        wheelType = builder.wheelType;
        showBackground = builder.showBackground;
        visibleItemsCount = builder.visibleItemsCount;
        defaultProvinceName = builder.defaultProvinceName;
        defaultCityName = builder.defaultCityName;
        defaultDistrict = builder.defaultDistrict;
        provinceCyclic = builder.provinceCyclic;
        cityCyclic = builder.cityCyclic;
        districtCyclic = builder.districtCyclic;
        customItemLayout = builder.customItemLayout;
        customItemTextViewId = builder.customItemTextViewId;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public String getCancelTextColor() {
        return cancelTextColor;
    }

    public String getCancelText() {
        return cancelText;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    /**
     * The value given to setCityWheelType, or PRO_CITY_DIS.
     */
    public WheelType getWheelType() {
        return wheelType;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    /**
     * Returned exactly as stored by the Builder.
     */
    public int getVisibleItemsCount() {
        return visibleItemsCount;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    /**
     * The layout of one wheel row, or 0 for the picker's own.
     */
    public int getCustomItemLayout() {
        return customItemLayout;
    }

    /**
     * The TextView of getCustomItemLayout() that shows the name.
     */
    public int getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    /**
     * Holds the values build() will copy. Any value not set keeps the default written on its field
     * here.
     */
    public static class Builder {
        private String title;
        /**
         * Sizes are in sp: 18 for the title and 16 for both buttons.
         */
        private int titleTextSize = 18;
        /**
         * Colours are "#RRGGBB" strings, stored as given with no parsing here.
         */
        private String titleTextColor = "#333333";
        private String titleBackgroundColor = "#FFFFFF";
        private String confirmTextColor = "#B4A078";
        /**
         * confirmText and cancelText have no field default; the constructor fills them from
         * resources, so they follow the app's language.
         */
        private String confirmText;
        private int confirmTextSize = 16;
        private String cancelTextColor = "#999999";
        private String cancelText;
        private int cancelTextSize = 16;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private boolean showBackground = true;
        private int visibleItemsCount = 5;
        /**
         * Empty strings, not null, are the defaults for all three starting names.
         */
        private String defaultProvinceName = "";
        private String defaultCityName = "";
        private String defaultDistrict = "";
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;
        private int customItemLayout;
        private int customItemTextViewId;

        /**
         * The Context is used only to read three strings here; the Builder keeps no reference to
         * it.
         */
        public Builder(Context context) {
            title = context.getString(R.string.city_picker_title);
            confirmText = context.getString(R.string.widget_confirm);
            cancelText = context.getString(R.string.widget_cancel);
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder titleTextColor(String titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder titleBackgroundColor(String titleBackgroundColor) {
            this.titleBackgroundColor = titleBackgroundColor;
            return this;
        }

        /**
         * Sets the colour of the confirm button's text, kept as confirmTextColor.
         */
        public Builder confirTextColor(String confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        public Builder confirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder confirmTextSize(int confirmTextSize) {
            this.confirmTextSize = confirmTextSize;
            return this;
        }

        public Builder cancelTextColor(String cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        public Builder cancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder cancelTextSize(int cancelTextSize) {
            this.cancelTextSize = cancelTextSize;
            return this;
        }

        /**
         * Replaces the default of all three wheels.
         */
        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        /**
         * true dims the screen behind the picker.
         */
        public Builder showBackground(boolean showBackground) {
            this.showBackground = showBackground;
            return this;
        }

        /**
         * Rows visible on each wheel; an even count is raised by one so a row sits in the middle.
         */
        public Builder visibleItemsCount(int visibleItemsCount) {
            this.visibleItemsCount = visibleItemsCount;
            return this;
        }

        /**
         * The province selected when the picker opens, matched by the start of its name ("北京"
         * finds "北京市"); empty selects the first one.
         */
        public Builder province(String defaultProvinceName) {
            this.defaultProvinceName = defaultProvinceName;
            return this;
        }

        /**
         * The city selected when the picker opens, matched like province().
         */
        public Builder city(String defaultCityName) {
            this.defaultCityName = defaultCityName;
            return this;
        }

        /**
         * The district selected when the picker opens, matched like province().
         */
        public Builder district(String defaultDistrict) {
            this.defaultDistrict = defaultDistrict;
            return this;
        }

        /**
         * Province, city and district each have their own flag, so one wheel can be cyclic while
         * the others are not.
         */
        public Builder provinceCyclic(boolean provinceCyclic) {
            this.provinceCyclic = provinceCyclic;
            return this;
        }

        public Builder cityCyclic(boolean cityCyclic) {
            this.cityCyclic = cityCyclic;
            return this;
        }

        public Builder districtCyclic(boolean districtCyclic) {
            this.districtCyclic = districtCyclic;
            return this;
        }

        /**
         * Only the layout id is stored; setCustomItemTextViewId names the TextView inside it.
         */
        public Builder setCustomItemLayout(int customItemLayout) {
            this.customItemLayout = customItemLayout;
            return this;
        }

        public Builder setCustomItemTextViewId(int customItemTextViewId) {
            this.customItemTextViewId = customItemTextViewId;
            return this;
        }

        /**
         * Each call makes a new config from the Builder's current values.
         */
        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
