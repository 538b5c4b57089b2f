/*
 * Read-only holder of a project's id, name and allAddress; implementing Serializable lets Java
 * serialization write an instance out as a whole.
 */
package com.beltavia.client.data.Qianyue;

import java.io.Serializable;

public class ChooseProjectBean implements Serializable {

    private String id;
    private String name;
    private String allAddress;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAllAddress() {
        return allAddress;
    }
}
