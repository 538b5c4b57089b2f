package com.beltavia.client.customview.lemondialog;

import com.beltavia.client.customview.lemondialog.interfaces.LemonHelloActionDelegate;

/**
 * A button of a LemonHello dialog: its title and what a tap does.
 */
public class LemonHelloAction {

    private final String title;
    /**
     * May be null; a tap on the button then does nothing and the dialog stays.
     */
    private final LemonHelloActionDelegate delegate;

    public LemonHelloAction(String title, LemonHelloActionDelegate delegate) {
        this.title = title;
        this.delegate = delegate;
    }

    public String getTitle() {
        return title;
    }

    public LemonHelloActionDelegate getDelegate() {
        return delegate;
    }
}
