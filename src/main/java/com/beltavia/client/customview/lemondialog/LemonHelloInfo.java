package com.beltavia.client.customview.lemondialog;

import android.app.Activity;

import com.beltavia.client.customview.lemondialog.adapter.LemonHelloEventDelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * What a LemonHello dialog shows: its mark, title, message and buttons. The setters chain, and
 * show() puts the dialog on an activity.
 */
public class LemonHelloInfo {

    static final int ICON_SUCCESS = 1;

    private final int icon;
    private final String title;
    private final String content;
    /**
     * 13 sp unless setContentFontSize changes it.
     */
    private int contentFontSize = 13;
    /**
     * Kept in the order added; LemonHelloView adds one button per entry, in this order.
     */
    private final List<LemonHelloAction> actions = new ArrayList<>();
    /**
     * Null until set; touches on the mask then do nothing.
     */
    private LemonHelloEventDelegateAdapter eventDelegate;

    LemonHelloInfo(int icon, String title, String content) {
        this.icon = icon;
        this.title = title;
        this.content = content;
    }

    /**
     * The message's text size in sp.
     */
    public LemonHelloInfo setContentFontSize(int contentFontSize) {
        this.contentFontSize = contentFontSize;
        return this;
    }

    /**
     * Adds a button; the buttons sit side by side in the order added.
     */
    public LemonHelloInfo addAction(LemonHelloAction action) {
        actions.add(action);
        return this;
    }

    public LemonHelloInfo setEventDelegate(LemonHelloEventDelegateAdapter eventDelegate) {
        this.eventDelegate = eventDelegate;
        return this;
    }

    /**
     * Shows the dialog over the activity's screen, replacing one that is still showing there.
     */
    public void show(Activity activity) {
        LemonHelloView.show(activity, this);
    }

    int getIcon() {
        return icon;
    }

    String getTitle() {
        return title;
    }

    String getContent() {
        return content;
    }

    int getContentFontSize() {
        return contentFontSize;
    }

    /**
     * Returns the field itself, so changes made through it show on the next show().
     */
    List<LemonHelloAction> getActions() {
        return actions;
    }

    LemonHelloEventDelegateAdapter getEventDelegate() {
        return eventDelegate;
    }
}
