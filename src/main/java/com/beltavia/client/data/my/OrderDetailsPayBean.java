/*
 * A payment line built by its constructor from a title, a price and a payTyle string, with no
 * setters.
 */
package com.beltavia.client.data.my;

public class OrderDetailsPayBean {

    private String title;
    private String price;
    private String payTyle;

    /**
     * All three arguments are strings, so the type system does not check their order at call
     * sites.
     */
    public OrderDetailsPayBean(String title, String price, String payTyle) {
        this.title = title;
        this.price = price;
        this.payTyle = payTyle;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPayTyle() {
        return payTyle;
    }
}
