/*
 * Read-only pair of name and fillValue strings without setters.
 */
package com.beltavia.client.data.myhome;

public class PhotoforbacklogBean {

    private String fillValue;
    private String name;

    public String getFillValue() {
        return fillValue;
    }

    public String getName() {
        return name;
    }
}
