/*
 * A product's image, name and colour, fixed at construction; only the image has a getter.
 */
package com.beltavia.client.data.product;

public class Product {

    private String product_img;
    private String product_name;
    private String product_color;

    public Product(String product_img, String product_name, String product_color) {
        this.product_img = product_img;
        this.product_name = product_name;
        this.product_color = product_color;
    }

    public String getProduct_img() {
        return product_img;
    }
}
