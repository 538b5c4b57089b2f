package com.beltavia.client.ui.myHome.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a blurred copy of the part of another view (the blurred view) that lies under it, with
 * a light white veil over it, like frosted glass. It is redrawn on every invalidate().
 */
public class BlurringView extends View {

    /** The copy is drawn this many times smaller, then blurred, then stretched back. */
    private static final int DOWNSAMPLE = 4;
    private static final int BLUR_RADIUS = 3;
    /**
     * The alpha is 0x55 = 85 of 255, so the white veil covers about a third.
     */
    private static final int VEIL_COLOR = 0x55FFFFFF;

    private View blurredView;
    private Bitmap copy;
    private Canvas copyCanvas;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dest = new Rect();
    private final int[] viewLocation = new int[2];
    private final int[] blurredLocation = new int[2];
    /** Set while the blurred view draws into the copy, in case this view is inside it. */
    private boolean copying;

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // copying stops recursion when this view lies inside the blurred view. A view set to blur
        // itself is skipped for the same reason.
        if (copying || blurredView == null || getWidth() == 0 || getHeight() == 0 || blurredView == this) {
            return;
        }
        // A 300 x 120 view gets a 75 x 30 copy. The max keeps a view under 4 px from asking for a
        // 0-sized bitmap.
        int w = Math.max(1, getWidth() / DOWNSAMPLE);
        int h = Math.max(1, getHeight() / DOWNSAMPLE);
        // The copy is only made again when the size changes, not on every draw.
        if (copy == null || copy.getWidth() != w || copy.getHeight() != h) {
            copy = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            copyCanvas = new Canvas(copy);
        }
        // Draw the blurred view shrunk, shifted so that the part under this view lands in the copy.
        getLocationInWindow(viewLocation);
        blurredView.getLocationInWindow(blurredLocation);
        // It is erased on every draw because the blurred view may leave areas transparent, which
        // would otherwise show the last frame's pixels.
        copy.eraseColor(0);
        int save = copyCanvas.save();
        // The scale is applied first, so the translation below is in full-size pixels. With the
        // blurred view at y 0 and this view at y 200, the shift is -200.
        copyCanvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        copyCanvas.translate(blurredLocation[0] - viewLocation[0], blurredLocation[1] - viewLocation[1]);
        // The flag is reset and the canvas restored even if draw throws.
        copying = true;
        try {
            blurredView.draw(copyCanvas);
        } finally {
            copying = false;
            copyCanvas.restoreToCount(save);
        }

        // Blurring the small copy costs about 1/16 of a full-size blur.
        blur(copy);
        dest.set(0, 0, getWidth(), getHeight());
        // Stretching back up with bitmap filtering smooths the copy further.
        canvas.drawBitmap(copy, null, dest, paint);
        canvas.drawColor(VEIL_COLOR);
    }

    /**
     * A box blur, once across and once down, of each colour channel.
     */
    private static void blur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The first pass runs along rows (step 1, rows w apart). The second runs down columns from
        // out back into pixels, with len and lines swapped.
        boxPass(pixels, out, w, h, 1, w);
        boxPass(out, pixels, h, w, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Averages each pixel with its neighbours within BLUR_RADIUS along one direction: lines of
     * length len, a step of step between neighbours and lineStep between lines.
     */
    private static void boxPass(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                // n is the window size: 7 in the middle of a line and 4 at either end. Edges
                // average only pixels that exist, with no padding.
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - BLUR_RADIUS); k <= Math.min(len - 1, i + BLUR_RADIUS); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps alpha 0..255. A signed shift would make it negative
                    // for alpha 128 and above.
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                // Each average is at most 255, so the four shifted channels never overlap.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
