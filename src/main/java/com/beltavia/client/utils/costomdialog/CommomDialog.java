/*
 * A confirm dialog whose texts are set before it is shown. onCreate, run on the first show, builds
 * the layout from the content, title and button name. A click on either button reports confirm or
 * cancel to the listener, then dismisses.
 */
package com.beltavia.client.utils.costomdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.beltavia.client.R;

/**
 * 通用确认框：title, message, cancel and confirm buttons.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private final String content;
    private final OnCloseListener listener;
    private String positiveName;
    private String title;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Read only in onCreate, so it must be called before the first show; a later call changes
     * nothing on screen. It returns this for chaining.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Touches outside no longer close it. The back key still can, and that path never reaches
        // the listener.
        setCanceledOnTouchOutside(false);
        TextView titleTxt = (TextView) findViewById(R.id.dialog_commom_title);
        TextView contentTxt = (TextView) findViewById(R.id.dialog_commom_content);
        TextView submitTxt = (TextView) findViewById(R.id.dialog_commom_submit);
        TextView cancelTxt = (TextView) findViewById(R.id.dialog_commom_cancel);
        contentTxt.setText(content);
        // An empty or null title keeps the layout's own text; the same holds for the confirm
        // button's name.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    /**
     * Either button tells the listener which was pressed, then closes the dialog.
     */
    @Override
    public void onClick(View v) {
        // Only the submit button counts as confirm. The cancel button, or any other view using
        // this listener, reports false.
        boolean confirm = v.getId() == R.id.dialog_commom_submit;
        if (listener != null) {
            listener.onClick(this, confirm);
        }
        dismiss();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
