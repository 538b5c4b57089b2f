// Stand-in for the Hyphenate (Easemob) helpdesk SDK, not served here: the callback of its account calls.
package com.hyphenate.helpdesk.callback;

/** The answer to a helpdesk account call. */
public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
