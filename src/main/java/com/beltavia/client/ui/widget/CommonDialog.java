/*
 * Shows a modal prompt built from the dialog_common layout. onCreate finds the views, wires both
 * buttons to the one OnClickBottomListener field, and then applies the single flag. setSingle
 * works before or after onCreate, because refreshButtons waits until the views exist. With no
 * listener set, either button simply dismisses the dialog. With a listener set, the dialog stays
 * open until the listener dismisses it.
 */
package com.beltavia.client.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.beltavia.client.R;

/**
 * A prompt with a title, a message and two buttons at the bottom. In single mode only the
 * positive button is shown.
 */
public class CommonDialog extends Dialog {

    private boolean single;
    private OnClickBottomListener onClickBottomListener;
    private TextView negativeView;
    private View dividerView;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects a window feature requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        // Replaces the default window background, so only what the layout itself draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);

        negativeView = (TextView) findViewById(R.id.common_dialog_negative);
        dividerView = findViewById(R.id.common_dialog_divider);
        findViewById(R.id.common_dialog_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a listener is set it takes over this button entirely, including any
                // dismiss.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                } else {
                    dismiss();
                }
            }
        });
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                } else {
                    dismiss();
                }
            }
        });
        // Applies a setSingle value given before the dialog was first shown, when the views did
        // not exist yet.
        refreshButtons();
    }

    /**
     * true shows the positive button alone.
     */
    public CommonDialog setSingle(boolean single) {
        this.single = single;
        refreshButtons();
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    private void refreshButtons() {
        // negativeView is null until onCreate runs. Until then only the flag is stored, and
        // onCreate applies it.
        if (negativeView != null) {
            negativeView.setVisibility(single ? View.GONE : View.VISIBLE);
            dividerView.setVisibility(single ? View.GONE : View.VISIBLE);
        }
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
