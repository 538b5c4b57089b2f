/*
 * Outer class whose nested UserBean type declares no fields or methods.
 */
package com.beltavia.client.data;

public class UserLogin {

    public static class UserBean {
    }
}
