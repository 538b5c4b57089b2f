/*
 * An order built in code from time, state, countText, money and its products; only the product
 * list can be read back.
 */
package com.beltavia.client.data.product;

import java.util.List;

public class OrderAdminBean {

    private String time;
    private String state;
    private String countText;
    private String money;
    private List<Product> productList;

    public OrderAdminBean(String time, String state, String countText, String money, List<Product> productList) {
        this.time = time;
        this.state = state;
        this.countText = countText;
        this.money = money;
        this.productList = productList;
    }

    public List<Product> getProductList() {
        return productList;
    }
}
