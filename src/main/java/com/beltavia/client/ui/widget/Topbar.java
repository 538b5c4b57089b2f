package com.beltavia.client.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltavia.client.R;

/**
 * Title bar of the screens: a back button on the left, the title in the middle and an optional
 * text button on the right. A layout sets the texts with app:topbarTitle and
 * app:topbarRightTitle, and hides either button with app:topbarLeftVisible /
 * app:topbarRightVisible; the right button shows only when it has a text.
 */
public class Topbar extends RelativeLayout {

    private ImageView leftView;
    private TextView titleView;
    private TextView rightView;
    private TopbarClickListener listener;

    public Topbar(Context context) {
        this(context, null);
    }

    public Topbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this bar and findViewById
        // finds them right after.
        LayoutInflater.from(context).inflate(R.layout.view_topbar, this, true);
        leftView = (ImageView) findViewById(R.id.topbar_left_iv);
        titleView = (TextView) findViewById(R.id.topbar_title_tv);
        rightView = (TextView) findViewById(R.id.topbar_right_tv);

        // attrs is null when the bar is built in code; every attribute then takes its default: no
        // texts, and both buttons allowed.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Topbar);
        titleView.setText(a.getString(R.styleable.Topbar_topbarTitle));
        rightView.setText(a.getString(R.styleable.Topbar_topbarRightTitle));
        leftView.setVisibility(a.getBoolean(R.styleable.Topbar_topbarLeftVisible, true) ? VISIBLE : GONE);
        boolean rightVisible = a.getBoolean(R.styleable.Topbar_topbarRightVisible, true);
        // The flag is read out first, because the array must not be used after recycle.
        a.recycle();
        // Runs after the right text is set, so a layout without topbarRightTitle keeps the button
        // hidden whatever topbarRightVisible says.
        setRightVisiable(rightVisible);

        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setListener do nothing; the back button does not close the screen by
                // itself.
                if (listener != null) {
                    listener.leftClick();
                }
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rightClick();
                }
            }
        });
    }

    public void setListener(TopbarClickListener listener) {
        this.listener = listener;
    }

    public void setTitleT(String title) {
        titleView.setText(title);
    }

    /**
     * Sets the right button's text and shows the button; an empty text hides it.
     */
    public void setRightTitle(String rightTitle) {
        rightView.setText(rightTitle);
        // Overrides an earlier setRightVisiable(false) or topbarRightVisible=false whenever the
        // text is not empty.
        setRightVisiable(true);
    }

    /**
     * Shows or hides the right button. It stays hidden while it has no text.
     */
    public void setRightVisiable(boolean visible) {
        // Null and "" both count as no text.
        boolean hasText = rightView.getText() != null && rightView.getText().length() > 0;
        rightView.setVisibility(visible && hasText ? VISIBLE : GONE);
    }

    public interface TopbarClickListener {
        void leftClick();

        void rightClick();
    }
}
