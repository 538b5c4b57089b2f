/*
 * init reads the thumbnail's screen rect from the intent, loads the picture with Glide and, on the
 * first pre-draw pass, shifts and scales the image onto that rect, then animates it to full size
 * while the background fades in. close runs the reverse animation and then finishes without a
 * window transition, and its closing flag makes later taps and back presses do nothing. Both
 * directions set the pivot to 0,0, so scale and translation refer to the top-left corner.
 */
package com.beltavia.client.net;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;

/**
 * One picture full screen on black. It grows out of the thumbnail that was tapped (extras
 * locationX, locationY: its place on screen; width, height: its size) and shrinks back into it
 * when tapped or on back. Extra images_url: the picture's URL.
 */
public class SpaceImageDetailActivity extends BaseActivity {

    private static final long DURATION = 250;

    private View root;
    private ImageView imageView;
    private int thumbX;
    private int thumbY;
    private int thumbWidth;
    private int thumbHeight;
    private boolean closing;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_space_image_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        root = findViewById(R.id.space_image_root);
        imageView = (ImageView) findViewById(R.id.space_image_iv);
        // Missing extras read as 0; a zero width or height makes opening stay full screen and
        // closing finish at once.
        thumbX = getIntent().getIntExtra("locationX", 0);
        thumbY = getIntent().getIntExtra("locationY", 0);
        thumbWidth = getIntent().getIntExtra("width", 0);
        thumbHeight = getIntent().getIntExtra("height", 0);

        Glide.with(this).load(getIntent().getStringExtra("images_url")).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so this runs only before the first frame, when the view has the
                // laid-out size and screen position placeOnThumbnail needs.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                placeOnThumbnail();
                // Starts transparent so the background fades in as the picture grows from the
                // thumbnail transform back to identity.
                root.getBackground().setAlpha(0);
                imageView.animate().setDuration(DURATION).translationX(0).translationY(0).scaleX(1).scaleY(1)
                        .setUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                                root.getBackground().setAlpha((int) (255 * animation.getAnimatedFraction()));
                            }
                        }).start();
                // Returning true lets this frame draw, already in the thumbnail position.
                return true;
            }
        });
    }

    /**
     * Puts the picture where the thumbnail is, at its size. Without a thumbnail size it stays
     * full screen.
     */
    private void placeOnThumbnail() {
        // Also keeps the scale divisions below from dividing by zero.
        if (thumbWidth <= 0 || thumbHeight <= 0 || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            return;
        }
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        // e.g. a 200 px wide thumbnail on a 1080 px wide view gives scaleX 0.185.
        imageView.setScaleX((float) thumbWidth / imageView.getWidth());
        imageView.setScaleY((float) thumbHeight / imageView.getHeight());
        // Translation is still 0 here, so the offset is from the laid-out position, e.g. thumbnail
        // at x 40, view at 0, translationX 40.
        imageView.setTranslationX(thumbX - location[0]);
        imageView.setTranslationY(thumbY - location[1]);
    }

    private void close() {
        if (closing) {
            return;
        }
        closing = true;
        if (thumbWidth <= 0 || thumbHeight <= 0 || imageView.getWidth() == 0) {
            finishWithoutAnimation();
            return;
        }
        int[] location = new int[2];
        // The screen location already includes the current translation, so adding it back below
        // yields the same target placeOnThumbnail used, measured from the laid-out position.
        imageView.getLocationOnScreen(location);
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        imageView.animate().setDuration(DURATION)
                .translationX(thumbX - location[0] + imageView.getTranslationX())
                .translationY(thumbY - location[1] + imageView.getTranslationY())
                .scaleX((float) thumbWidth / imageView.getWidth())
                .scaleY((float) thumbHeight / imageView.getHeight())
                .setUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                        root.getBackground().setAlpha((int) (255 * (1 - animation.getAnimatedFraction())));
                    }
                })
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Finishes only after the shrink ends, so the picture is seen landing on
                        // the thumbnail.
                        finishWithoutAnimation();
                    }
                }).start();
    }

    private void finishWithoutAnimation() {
        finish();
        // Zero animations replace the default window transition, which would otherwise play after
        // the custom one.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back runs the same shrink; super is not called, so only close ends the activity.
        close();
    }
}
