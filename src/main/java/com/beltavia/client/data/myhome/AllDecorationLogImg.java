/*
 * Serializable pair of an image url and a name, read through getters.
 */
package com.beltavia.client.data.myhome;

import java.io.Serializable;

public class AllDecorationLogImg implements Serializable {

    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
