/*
 * Draws a single rounded bar whose ends and colour are interpolated between the current title and
 * the next. Bounds come from the navigator's layout pass and position from its scroll updates;
 * each setter only stores and invalidates, and onDraw does all the work, so values may arrive in
 * any order.
 */
package com.beltavia.client.customview.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line at the bottom under the current title, sliding and changing colour with the pager.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text only. */
    public static final int MODE_WRAP_CONTENT = 1;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final float lineHeight;
    private int mode = MODE_MATCH_EDGE;
    private List<Integer> colors = new ArrayList<>();
    private List<Rect> titleBounds = new ArrayList<>();
    private List<Rect> contentBounds = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        // Three density-independent pixels, converted once to pixels.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * MODE_MATCH_EDGE or MODE_WRAP_CONTENT.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * The line's colour under each title in turn; with fewer colours than titles they repeat.
     */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        this.titleBounds = titleBounds;
        this.contentBounds = contentBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Rect> bounds = mode == MODE_WRAP_CONTENT ? contentBounds : titleBounds;
        // Nothing is drawn until a layout pass has provided bounds, or when there are no titles.
        if (bounds.isEmpty()) {
            return;
        }
        // Both indexes are clamped into the list, so a position past the last title draws under
        // the last one, where to equals from.
        int from = Math.max(0, Math.min(position, bounds.size() - 1));
        int to = Math.min(from + 1, bounds.size() - 1);
        Rect a = bounds.get(from);
        Rect b = bounds.get(to);
        // Each edge moves linearly from title from towards title to. Example: from spans 0..100
        // and to spans 100..200, so offset 0.5 gives a line from 50 to 150, lineHeight tall at the
        // bottom.
        line.set(a.left + (b.left - a.left) * positionOffset, getHeight() - lineHeight,
                a.right + (b.right - a.right) * positionOffset, getHeight());
        if (colors.isEmpty()) {
            paint.setColor(0xFF000000);
        } else {
            // Colours repeat by index modulo their count, so two colours alternate across the
            // titles; ArgbEvaluator blends each channel by the offset.
            int colorA = colors.get(from % colors.size());
            int colorB = colors.get(to % colors.size());
            paint.setColor((Integer) EVALUATOR.evaluate(positionOffset, colorA, colorB));
        }
        // A corner radius of half the height gives the bar round ends.
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }
}
