package com.beltavia.client.customview.lemondialog.adapter;

import com.beltavia.client.customview.lemondialog.LemonHelloInfo;
import com.beltavia.client.customview.lemondialog.LemonHelloView;

/**
 * Events of a LemonHello dialog other than its buttons. Each method does nothing; override the
 * ones of interest.
 */
public class LemonHelloEventDelegateAdapter {

    /**
     * The dimmed mask around the panel was touched. The dialog stays unless this hides it.
     */
    public void onMaskTouch(LemonHelloView helloView, LemonHelloInfo helloInfo) {
    }
}
