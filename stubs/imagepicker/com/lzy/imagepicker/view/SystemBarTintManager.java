// Replacement of ImagePicker's SystemBarTintManager (com.lzy.imagepicker.view) for this app, not served here: colours the status bar.
package com.lzy.imagepicker.view;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Colours the status bar of an activity. When the window draws under a translucent status bar, a
 * view of the status bar's height is laid over the top of the window and takes the tint; otherwise
 * (API 21 and up) the window's own status bar colour is set, when the tint is a colour.
 */
public class SystemBarTintManager {

    private final Activity activity;
    private View tintView;
    private boolean enabled;
    private Drawable tint;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    private boolean translucentStatus() {
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    private int statusBarHeight() {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Turns the status bar tint on or off. */
    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled && tintView == null && translucentStatus()) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            tintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight());
            params.gravity = Gravity.TOP;
            decor.addView(tintView, params);
        }
        if (tintView != null) {
            tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        apply();
    }

    /** The tint: a colour or drawable resource. */
    public void setStatusBarTintResource(int res) {
        tint = ContextCompat.getDrawable(activity, res);
        apply();
    }

    private void apply() {
        if (!enabled || tint == null) {
            return;
        }
        if (tintView != null) {
            tintView.setBackground(tint.getConstantState() != null ? tint.getConstantState().newDrawable() : tint);
        } else if (Build.VERSION.SDK_INT >= 21 && tint instanceof ColorDrawable) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(((ColorDrawable) tint).getColor());
        }
    }
}
