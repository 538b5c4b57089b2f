package com.beltavia.client.customview.lemondialog;

/**
 * Ready-made LemonHello dialogs.
 */
public class LemonHello {

    /**
     * Holds only static factories, so it is never instantiated.
     */
    private LemonHello() {
    }

    /**
     * A dialog with the success mark, a title and a message; add its buttons, then show it.
     */
    public static LemonHelloInfo getSuccessHello(String title, String content) {
        return new LemonHelloInfo(LemonHelloInfo.ICON_SUCCESS, title, content);
    }
}
