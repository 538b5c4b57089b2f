/*
 * Sends a payment request built from a parameter map and returns an RxJava Observable of the raw
 * response string.
 */
package com.beltavia.client.model.pay;

import java.util.Map;

import rx.Observable;

public interface IPayDepositModel {

    Observable<String> payment(Map<String, String> params);

}
