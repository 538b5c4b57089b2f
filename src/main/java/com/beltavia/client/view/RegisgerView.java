/*
 * Callbacks through which the register and password-reset steps hand their result text to the
 * screen.
 */
package com.beltavia.client.view;

/**
 * 注册 / 找回密码的View
 */
public interface RegisgerView {

    void registerComplete(String result);

    void idelPhone(String result);

    void setCode(String result);

    void resetPassword(String result);

    void onError();
}
