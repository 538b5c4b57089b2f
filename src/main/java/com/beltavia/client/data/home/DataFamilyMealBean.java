/*
 * Wraps a list of FamilyMealBean entries under a single data field.
 */
package com.beltavia.client.data.home;

import java.util.List;

public class DataFamilyMealBean {

    private List<FamilyMealBean> data;

    public List<FamilyMealBean> getData() {
        return data;
    }
}
