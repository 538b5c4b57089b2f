/*
 * A ViewPager fills the frame and a DotsIndicator sits over its bottom edge; both read the shared
 * pages list, so addPages and setInfinite go through refresh, which notifies both and jumps to the
 * first item. In looping mode the adapter reports pages.size() times INFINITE_COPIES positions and
 * maps each back by modulo, starting in the middle so both directions have room. A main-thread
 * Handler posts turnPage, which advances one item and reposts itself; start and stop gate it with
 * running, while touches and detaching remove pending posts. Turn speed comes from a
 * DurationScroller swapped into the pager by reflection.
 */
package com.beltavia.client.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import com.beltavia.client.indicator.adapter.PageIndicator;
import com.beltavia.client.indicator.loader.ImageLoader;
import com.beltavia.client.indicator.page.Page;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pages of pictures that turn by themselves every interval, with a row of dots
 * showing the current one. In infinite mode the last page is followed by the first again. A
 * finger on the banner holds the turning until it lifts; a tap on a page calls its
 * OnPageClickListener.
 */
public class InfiniteIndicator extends FrameLayout {

    /** Where the dots sit. */
    public enum IndicatorPosition {
        Center_Bottom, Left_Bottom, Right_Bottom
    }

    /** Copies of the pages on either side in infinite mode, so it can go on for long. */
    private static final int INFINITE_COPIES = 1000;

    private final ViewPager viewPager;
    private final DotsIndicator dots;
    private final List<Page> pages = new ArrayList<>();
    private final BannerAdapter adapter = new BannerAdapter();
    /**
     * Bound to the main looper, so turnPage runs on the UI thread where the ViewPager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private DurationScroller scroller;
    /**
     * Default gap of 2500 ms; setInterval affects the next post, not one already queued.
     */
    private long interval = 2500;
    private boolean infinite = true;
    /**
     * Set only by start and stop; turnPage and touch release check it so nothing reposts after
     * stop.
     */
    private boolean running;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Returns without reposting when stopped or with fewer than two positions, so the loop
            // stays dead until start or a touch release posts it again.
            if (!running || adapter.getCount() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            // Only reached at the adapter's last position, then jumps to 0 without animation;
            // looping with 3 pages starts at 1500 of 3000, so at 2500 ms this takes 1500 turns,
            // about 62 minutes.
            if (next >= adapter.getCount()) {
                viewPager.setCurrentItem(0, false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            // Reposts itself, so one start keeps turning until stop, a touch or detaching removes
            // the pending post.
            handler.postDelayed(this, interval);
        }
    };

    public InfiniteIndicator(Context context) {
        this(context, null);
    }

    public InfiniteIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        float density = context.getResources().getDisplayMetrics().density;
        dots = new DotsIndicator(context);
        // 20 dp tall and bottom-centred by default; setPosition changes only the gravity.
        LayoutParams dotsParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (20 * density),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(dots, dotsParams);
        // Registers the dots as page listener and syncs them; with no pages yet the pager item is
        // 0 and dot 0 is current.
        dots.setViewPager(viewPager);
        installScroller(context);
    }

    /**
     * ViewPager has no setter for its scroller, so it is replaced through its field to make the
     * page turns' duration adjustable. If that field cannot be reached, turns keep their speed.
     */
    private void installScroller(Context context) {
        try {
            // A missing field throws NoSuchFieldException and a blocked one an access exception;
            // the catch below absorbs both.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new DurationScroller(context);
            field.set(viewPager, scroller);
        } catch (Exception e) {
            // Reset even if the new scroller was already created: when field.set fails it is not
            // the pager's, so setScrollDurationFactor must do nothing.
            scroller = null;
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        // initLoader runs each time a loader is set; pages built while none was set stay blank
        // until rebuilt by refresh.
        imageLoader.initLoader(getContext());
    }

    /**
     * Keeps the dots at the bottom and only picks the horizontal gravity; any other value, null
     * included, centres them.
     */
    public void setPosition(IndicatorPosition position) {
        LayoutParams lp = (LayoutParams) dots.getLayoutParams();
        int horizontal = Gravity.CENTER_HORIZONTAL;
        if (position == IndicatorPosition.Left_Bottom) {
            horizontal = Gravity.LEFT;
        } else if (position == IndicatorPosition.Right_Bottom) {
            horizontal = Gravity.RIGHT;
        }
        lp.gravity = Gravity.BOTTOM | horizontal;
        dots.setLayoutParams(lp);
    }

    /**
     * Shows these pages in place of those shown before and starts from the first page.
     */
    public void addPages(List<Page> newPages) {
        // Copies the elements, so later changes to newPages don't reach the banner; the auto-turn
        // is not restarted here.
        pages.clear();
        pages.addAll(newPages);
        refresh();
    }

    /**
     * Multiplies the duration of the page turns, e.g. 0.5 turns twice as fast.
     */
    public void setScrollDurationFactor(double factor) {
        if (scroller != null) {
            // Takes effect from the next scroll, e.g. at factor 2 a requested 400 ms scroll lasts
            // 800 ms.
            scroller.factor = factor;
        }
    }

    /**
     * Time in milliseconds between two turns.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setInfinite(boolean infinite) {
        // Rebuilds at once, because both the position count and the first position depend on
        // isLooping.
        this.infinite = infinite;
        refresh();
    }

    /**
     * Starts turning the pages (again).
     */
    public void start() {
        running = true;
        // Removing first leaves only one pending turn, so calling start twice does not double the
        // rate.
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, interval);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(turnPage);
    }

    /**
     * The adapter must report its new count before setCurrentItem, which clamps to that count; the
     * dots then read the pager's item. e.g. 3 pages looping: 3000 positions, first 1500, dot 1500
     * % 3 = 0.
     */
    private void refresh() {
        adapter.notifyDataSetChanged();
        int first = isLooping() ? pages.size() * (INFINITE_COPIES / 2) : 0;
        viewPager.setCurrentItem(first, false);
        dots.notifyDataSetChanged();
    }

    private boolean isLooping() {
        // Needs two or more pages; one page is shown once without copies and turnPage then stops
        // itself.
        return infinite && pages.size() > 1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finger down cancels the pending turn so the page does not move under it, even
                // while stopped.
                handler.removeCallbacks(turnPage);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resumes only if start was called, with the full interval counted from the
                // release.
                if (running) {
                    handler.removeCallbacks(turnPage);
                    handler.postDelayed(turnPage, interval);
                }
                break;
            default:
                break;
        }
        // The event is always passed on, so the pager still swipes and pages still get taps.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the main-thread queue would keep running turnPage and holding this view;
        // running stays true, so after reattaching only a touch release or start resumes turning.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // e.g. 4 pages looping give 4000 positions; position p shows page p % 4.
            return isLooping() ? pages.size() * INFINITE_COPIES : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Modulo maps every copy to a real page; the click listener receives this index, not
            // the adapter position.
            final int index = position % pages.size();
            final Page page = pages.get(index);
            // A fresh ImageView per instantiation; views are not recycled, destroyItem only
            // removes them.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.load(container.getContext(), imageView, page.res);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read from the captured page at tap time; a null one makes
                    // the tap do nothing.
                    if (page.onPageClickListener != null) {
                        page.onPageClickListener.onPageClick(index, page);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every live page, so new
            // pages or a changed loop mode show at once.
            return POSITION_NONE;
        }
    }

    /**
     * A Scroller whose durations are multiplied by factor.
     */
    private static class DurationScroller extends Scroller {
        /**
         * 1 keeps the pager's own durations.
         */
        double factor = 1;

        DurationScroller(Context context) {
            // Quintic ease-out, f(t) = (t-1)^5 + 1: fast at first, settling gently; e.g. t = 0.5
            // gives 0.96875.
            super(context, new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            });
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Scales every duration passed to this overload; the cast truncates, e.g. 333 ms at
            // factor 0.5 is 166.5, giving 166.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }

    /**
     * The dots under the pictures: one per page, the current one filled white.
     */
    private class DotsIndicator extends View implements PageIndicator {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;
        private final float gap;
        private ViewPager pager;
        private ViewPager.OnPageChangeListener listener;
        /**
         * Index of the filled dot, the pager item modulo pages.size(), or 0 with no pages.
         */
        private int current;

        DotsIndicator(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            // With density 2: radius 6 px, gap 16 px, padding 24 px each side.
            radius = 3 * density;
            gap = 8 * density;
            int padding = (int) (12 * density);
            setPadding(padding, 0, padding, 0);
        }

        @Override
        public void setViewPager(ViewPager view) {
            setViewPager(view, view.getCurrentItem());
        }

        @Override
        public void setViewPager(ViewPager view, int initialPosition) {
            pager = view;
            pager.addOnPageChangeListener(this);
            setCurrentItem(initialPosition);
        }

        @Override
        public void setCurrentItem(int item) {
            if (pager != null) {
                // Moves the pager without animation before recording the dot, even during
                // setViewPager, which passes the pager's own current item.
                pager.setCurrentItem(item, false);
            }
            // e.g. item 1502 with 3 pages selects dot 2.
            current = pages.isEmpty() ? 0 : item % pages.size();
            invalidate();
        }

        @Override
        public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void notifyDataSetChanged() {
            // Reads the pager item after refresh moved it; GONE with 0 or 1 page, and the layout
            // is redone because the width depends on the page count.
            current = pages.isEmpty() || pager == null ? 0 : pager.getCurrentItem() % pages.size();
            setVisibility(pages.size() > 1 ? VISIBLE : GONE);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = pages.size();
            // Fits count dots and count-1 gaps: 3 pages at density 2 give 48 + 36 + 32 = 116 px;
            // the height asks for 4 radii, but the exact 20 dp layout height wins.
            int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * gap);
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (4 * radius), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float y = getHeight() / 2f;
            for (int i = 0; i < pages.size(); i++) {
                // Centres step by one diameter plus a gap from the left padding: with radius 6 and
                // gap 16, x = 30, 58, 86.
                float x = getPaddingLeft() + radius + i * (2 * radius + gap);
                // Other dots keep alpha 0x80 of 0xFF, about half transparent.
                paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
                canvas.drawCircle(x, y, radius, paint);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // position is an adapter position, so modulo picks the dot; the forwarded listener
            // still gets the raw position, e.g. 1501 rather than 1.
            current = pages.isEmpty() ? 0 : position % pages.size();
            invalidate();
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }
}
