/*
 * Read-only record of a name, its fillValue and a finishTime, all strings.
 */
package com.beltavia.client.data.myhome;

public class RenovationDiaryBean {

    private String finishTime;
    private String fillValue;
    private String name;

    public String getFinishTime() {
        return finishTime;
    }

    public String getFillValue() {
        return fillValue;
    }

    public String getName() {
        return name;
    }
}
