/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.beltavia.client.data.my;

public class IdentityAuthenticationBean {
}
