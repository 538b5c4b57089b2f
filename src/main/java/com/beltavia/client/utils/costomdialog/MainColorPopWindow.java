/*
 * Builds and shows a new full-screen popup on each call to showPopopWindow, using the message,
 * phone and button text given at construction. A non-empty phone appears as a tappable number that
 * closes the popup and opens the dialer with it. The button only closes the popup.
 */
package com.beltavia.client.utils.costomdialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltavia.client.R;

/**
 * 主题色提示弹窗：a message, an optional phone number to call, and a button that closes it.
 */
public class MainColorPopWindow {
    private final Context mContext;
    private final String content;
    private final String phone;
    private final String buttonText;

    public MainColorPopWindow(Context context, String content, String phone, String buttonText) {
        this.mContext = context;
        this.content = content;
        this.phone = phone;
        this.buttonText = buttonText;
    }

    /**
     * Shows the window in the middle of the screen that holds the view.
     */
    public void showPopopWindow(View parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_main_color, null);
        // Both sizes match the parent, so the popup's background spans the screen rather than just
        // the layout's content.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x80000000));
        ((TextView) view.findViewById(R.id.main_color_content)).setText(content);
        TextView phoneView = (TextView) view.findViewById(R.id.main_color_phone);
        // An empty or null phone hides the number entirely, leaving no space for it.
        if (TextUtils.isEmpty(phone)) {
            phoneView.setVisibility(View.GONE);
        } else {
            phoneView.setText(phone);
            phoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    // ACTION_DIAL only fills in the dialer; no call is placed until the user makes
                    // it.
                    mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
            });
        }
        TextView button = (TextView) view.findViewById(R.id.main_color_button);
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // The parent view only supplies the window to attach to; the popup is centred with no
        // offset.
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
