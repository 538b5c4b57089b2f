package com.beltavia.client.customview.lemondialog.interfaces;

import com.beltavia.client.customview.lemondialog.LemonHelloAction;
import com.beltavia.client.customview.lemondialog.LemonHelloInfo;
import com.beltavia.client.customview.lemondialog.LemonHelloView;

/**
 * Runs when an action button of a LemonHello dialog is tapped. The dialog stays until the
 * delegate hides it.
 */
public interface LemonHelloActionDelegate {
    /**
     * helloView is the dialog on screen; call its hide() to close it.
     */
    void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction action);
}
