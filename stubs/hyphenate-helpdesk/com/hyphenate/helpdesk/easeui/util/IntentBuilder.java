// Stand-in for the Hyphenate (Easemob) helpdesk UI kit, not served here: builds the chat screen's intent (no chat screen exists here to open).
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent that would open the helpdesk chat screen. No such screen exists here: the
 * intent names an action only, with the settings as extras.
 */
public class IntentBuilder {

    public static final String ACTION_CHAT = "com.hyphenate.helpdesk.easeui.CHAT";

    private final Context context;
    private String titleName;
    private String serviceIMNumber;
    private boolean showUserNick;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(ACTION_CHAT);
        intent.setPackage(context.getPackageName());
        intent.putExtra("title_name", titleName);
        intent.putExtra("im_service_number", serviceIMNumber);
        intent.putExtra("show_nick", showUserNick);
        return intent;
    }
}
