package com.beltavia.client.customview.linkview;

/**
 * Told when a tap on a LikeButton changes its state.
 */
public interface OnLikeListener {
    /**
     * Called after the button has become liked.
     */
    void liked(LikeButton likeButton);

    /**
     * Called after it has become not liked.
     */
    void unLiked(LikeButton likeButton);
}
