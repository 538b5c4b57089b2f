package com.beltavia.client.data.myhome;

public class ComplainListBean {

    private int id;

    public int getId() {
        return id;
    }
}
