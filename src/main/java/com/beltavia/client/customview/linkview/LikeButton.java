package com.beltavia.client.customview.linkview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.beltavia.client.R;

/**
 * A like / collect toggle. A tap switches the state and tells the listener; setLiked changes
 * the state without telling it. The liked state is drawn as the view's selected state.
 */
public class LikeButton extends ImageView {

    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps an image already set from XML; only a view without one gets the default drawable.
        if (getDrawable() == null) {
            setImageResource(R.drawable.like_button);
        }
        setClickable(true);
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setSelected(liked);
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener runs, so liked already holds the new state when it
        // is told.
        setLiked(!liked);
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
        // Still runs any OnClickListener set on the view.
        return super.performClick();
    }
}
