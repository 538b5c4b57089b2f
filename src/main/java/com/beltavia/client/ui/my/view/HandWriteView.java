/*
 * Builds each finger stroke in a Path while the finger is down. On lift, the stroke is drawn into
 * an offscreen ARGB bitmap that onDraw paints under the stroke in progress. Every touch point
 * widens strokeBounds, and save crops the bitmap to those bounds plus a margin before writing the
 * file. The bitmap is created only in onSizeChanged, so before layout the strokes are not kept and
 * save writes a 1x1 image.
 */
package com.beltavia.client.ui.my.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A pad to sign on with a finger. save() writes the signature as a PNG with a transparent
 * background, cut to the strokes and a small margin.
 */
public class HandWriteView extends View {

    /** The file save() writes when it is given no path. */
    private static final String DEFAULT_FILE_NAME = "vl_sign.png";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF strokeBounds = new RectF();
    /**
     * Eight dp in pixels, so a density of 2 gives a 16 px margin.
     */
    private final float margin;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float lastX;
    private float lastY;
    /**
     * Also set on lift, so a tap without any movement still counts as signed.
     */
    private boolean signed;

    public HandWriteView(Context context) {
        this(context, null);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        margin = 8 * density;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp wide whatever the screen density.
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    /**
     * Whether anything has been written since the pad was made or cleared.
     */
    public boolean isSign() {
        return signed;
    }

    public void clear() {
        // The bitmap is null until the view has a size, so clearing before layout only resets the
        // path and bounds.
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        path.reset();
        strokeBounds.setEmpty();
        signed = false;
        invalidate();
    }

    /**
     * Writes the signature as a PNG and hands the file to the listener. An empty path writes
     * vl_sign.png in the public Downloads folder.
     */
    public void save(Context context, String path, lubanOnclickListener listener) throws IOException {
        // Inside save, path is the String parameter and not the Path field it shadows.
        File file = TextUtils.isEmpty(path)
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), DEFAULT_FILE_NAME)
                : new File(path);
        File dir = file.getParentFile();
        // mkdirs returning false when the folder still does not exist becomes an IOException, so
        // the listener is never called.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Bitmap signature = cropSignature();
        // FileOutputStream replaces any existing file. The finally block closes the stream even
        // when compress or flush throws.
        FileOutputStream out = new FileOutputStream(file);
        try {
            signature.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        // Runs only after a complete write; any IOException above skips it.
        if (listener != null) {
            listener.lubanOnclick(file);
        }
    }

    private Bitmap cropSignature() {
        if (bitmap == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        // With nothing signed, the whole bitmap is written uncropped.
        if (!signed || strokeBounds.isEmpty()) {
            return bitmap;
        }
        // Each edge is pushed out by the margin and clamped to the bitmap: with a margin of 16, a
        // left bound of 40 gives 24, and a left bound of 5 gives 0.
        int left = (int) Math.max(0, strokeBounds.left - margin);
        int top = (int) Math.max(0, strokeBounds.top - margin);
        int right = (int) Math.min(bitmap.getWidth(), strokeBounds.right + margin);
        int bottom = (int) Math.min(bitmap.getHeight(), strokeBounds.bottom + margin);
        // Guards against a zero or negative crop size, which createBitmap would reject.
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the previous bitmap instead of trying to create an empty one.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        // Old strokes are copied to the top-left of the new bitmap, so shrinking the view cuts off
        // whatever falls outside it.
        if (old != null) {
            bitmapCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the following move events as a scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                addToBounds(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The curve ends at the midpoint of the last two points, with the last point as
                // its control point. A move from (10,10) to (20,30) curves toward (10,10) and ends
                // at (15,20), which smooths the corners.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                addToBounds(x, y);
                signed = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Closes the gap between the last midpoint and the point where the finger lifted.
                path.lineTo(x, y);
                addToBounds(x, y);
                // Before layout the stroke cannot be kept, but its points are still counted in the
                // bounds.
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                }
                // Reset after committing, so onDraw does not draw the finished stroke a second
                // time over the bitmap.
                path.reset();
                signed = true;
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the move and up events of this gesture coming to this view.
        return true;
    }

    private void addToBounds(float x, float y) {
        // The first point seeds a 1 px box because an empty RectF cannot grow from a union. The
        // box also keeps a perfectly straight horizontal or vertical stroke from leaving the
        // bounds empty.
        if (strokeBounds.isEmpty()) {
            strokeBounds.set(x, y, x + 1, y + 1);
        } else {
            strokeBounds.union(x, y);
        }
    }

    /**
     * Given the file that save() wrote.
     */
    public interface lubanOnclickListener {
        void lubanOnclick(File file);
    }
}
