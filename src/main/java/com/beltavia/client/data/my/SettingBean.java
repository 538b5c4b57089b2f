/*
 * A settings row built by its constructor from a name, a value and an into flag; no setter exists,
 * and the flag is read through isInto.
 */
package com.beltavia.client.data.my;

public class SettingBean {

    private String name;
    private String value;
    private boolean into;

    public SettingBean(String name, String value, boolean into) {
        this.name = name;
        this.value = value;
        this.into = into;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isInto() {
        return into;
    }
}
