/*
 * Read-only order entry with an int projectId plus a contract number, state, address and count,
 * all strings.
 */
package com.beltavia.client.data.my;

public class RenovationOrderBean {

    private int projectId;
    private String contractNo;
    private String state;
    private String address;
    private String count;

    public int getProjectId() {
        return projectId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getState() {
        return state;
    }

    public String getAddress() {
        return address;
    }

    /**
     * count is a string, so any numeric use requires parsing.
     */
    public String getCount() {
        return count;
    }
}
