/*
 * Builds and shows a LemonHello dialog from a LemonHelloInfo. show() looks up the activity
 * window's decor view, removes an earlier dialog found there by the shared root id, then creates a
 * new view, binds the info to it and adds it at full size. bind() fills the panel and wires one
 * tap listener per button plus one on the mask; each forwards to its delegate only when one is
 * set.
 */
package com.beltavia.client.customview.lemondialog;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltavia.client.R;

/**
 * A LemonHello dialog on screen: a dimmed mask over the whole activity with the panel in the
 * middle. It is laid over the activity's content and stays until hide().
 */
public class LemonHelloView extends FrameLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView contentView;
    private final LinearLayout actionsView;

    public LemonHelloView(Context context) {
        this(context, null);
    }

    public LemonHelloView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_lemon_hello, this, true);
        iconView = (ImageView) findViewById(R.id.lemon_hello_icon);
        titleView = (TextView) findViewById(R.id.lemon_hello_title);
        contentView = (TextView) findViewById(R.id.lemon_hello_content);
        actionsView = (LinearLayout) findViewById(R.id.lemon_hello_actions);
        // Touches on the panel stay on the panel; only the mask around it reports them.
        findViewById(R.id.lemon_hello_panel).setClickable(true);
    }

    /**
     * An earlier dialog is found only by the root id, so every dialog added here is given that id;
     * without it a second show would stack a new mask over the old one.
     */
    static void show(Activity activity, final LemonHelloInfo info) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View old = decor.findViewById(R.id.lemon_hello_root);
        if (old != null) {
            decor.removeView(old);
        }
        final LemonHelloView view = new LemonHelloView(activity);
        view.setId(R.id.lemon_hello_root);
        view.bind(info);
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void bind(final LemonHelloInfo info) {
        iconView.setImageResource(R.drawable.lemon_hello_success);
        titleView.setText(info.getTitle());
        contentView.setText(info.getContent());
        // The size is taken in sp, so it scales with the user's font setting; LemonHelloInfo
        // defaults it to 13.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, info.getContentFontSize());
        // Cleared before the buttons are added so that binding again does not duplicate them; the
        // buttons appear in the info's list order.
        actionsView.removeAllViews();
        for (final LemonHelloAction action : info.getActions()) {
            TextView button = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_lemon_hello_action, actionsView, false);
            button.setText(action.getTitle());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action.getDelegate() != null) {
                        // The view itself is passed so the delegate can call hide(); a button with
                        // no delegate does nothing when tapped.
                        action.getDelegate().onClick(LemonHelloView.this, info, action);
                    }
                }
            });
            actionsView.addView(button);
        }
        // This listener sits on the full-screen root, so it fires for taps on the mask; the panel,
        // made clickable in the constructor, consumes its own taps.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getEventDelegate() != null) {
                    info.getEventDelegate().onMaskTouch(LemonHelloView.this, info);
                }
            }
        });
    }

    /**
     * Takes the dialog off the screen.
     */
    public void hide() {
        // Once removed the view has no parent, so a second call does nothing.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
