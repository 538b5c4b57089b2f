package com.beltavia.client.data.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the My page list: item type 1 = entry (icon + name), 2 = exit-login row.
 */
public class MyFragmentMultipleItem implements MultiItemEntity {

    /**
     * No setter or constructor sets this, so unless filled from outside it reads 0, which is
     * neither 1 nor 2.
     */
    private int itemType;
    private int img;
    private String name;

    public int getItemType() {
        return itemType;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
