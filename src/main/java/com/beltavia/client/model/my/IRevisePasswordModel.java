/*
 * Declares a password change that takes the current and the new password.
 */
package com.beltavia.client.model.my;

import com.beltavia.client.constant.HttpResult;

import rx.Observable;

public interface IRevisePasswordModel {
    Observable<HttpResult<String>> resivePassword(String password, String newPassword);
}
