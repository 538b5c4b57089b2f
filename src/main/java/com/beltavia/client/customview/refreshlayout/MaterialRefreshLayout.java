package com.beltavia.client.customview.refreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull to refresh around one content view (the layout's child). Pulling the content down when
 * it is at its top, past a threshold, shows a spinner above it and calls onRefresh; with
 * load-more on, pulling it up at its end shows a spinner below it and calls onRefreshLoadMore.
 * The spinner stays until finishRefresh / finishRefreshLoadMore.
 */
public class MaterialRefreshLayout extends FrameLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING_MORE = 2;

    private final int touchSlop;
    private final float threshold;
    private final float maxPull;
    private final ProgressBar header;
    private final ProgressBar footer;
    private View content;
    private boolean loadMore;
    private int state = IDLE;
    private MaterialRefreshListener listener;

    private float downY;
    private int pullDirection; // 1 down, -1 up, 0 none
    private float offset;
    private ValueAnimator animator;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Releasing past 64 dp starts the work; a pull stops at 120 dp.
        threshold = 64 * density;
        maxPull = 120 * density;
        // threshold must be set before newSpinner, which sizes the spinners from it.
        header = newSpinner(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = newSpinner(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar newSpinner(Context context, int gravity) {
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(GONE);
        // 0.6 of the threshold, so the spinner fits the gap left while working: at density 2,
        // threshold 128 px, spinner 76 px.
        int size = (int) (threshold * 0.6f);
        LayoutParams lp = new LayoutParams(size, size, gravity);
        spinner.setLayoutParams(lp);
        return spinner;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first inflated child is the content; the spinners are added after it so they
        // draw on top.
        content = getChildCount() > 0 ? getChildAt(0) : null;
        addView(header);
        addView(footer);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * true lets the content be pulled up at its end to load more. Off until set.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Ends a refresh: the spinner goes and the content slides back. Nothing happens when no
     * refresh is going on.
     */
    public void finishRefresh() {
        if (state == REFRESHING) {
            finish();
        }
    }

    /**
     * Ends a load-more like finishRefresh ends a refresh.
     */
    public void finishRefreshLoadMore() {
        if (state == LOADING_MORE) {
            finish();
        }
    }

    private void finish() {
        // State goes IDLE at once, so touches are taken again while the content slides back.
        state = IDLE;
        animateOffset(0, new Runnable() {
            @Override
            public void run() {
                header.setVisibility(GONE);
                footer.setVisibility(GONE);
            }
        });
        // Called on ending both a refresh and a load-more.
        if (listener != null) {
            listener.onfinish();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While working the layout leaves touches alone, so no second pull starts.
        if (content == null || state != IDLE) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // True takes the rest of the gesture from the child into onTouchEvent.
                return startPull(ev);
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Starts a pull when the finger has moved far enough in a direction the content cannot
     * scroll any further.
     */
    private boolean startPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // Down only when the content is already at its top; up only with load-more on and the
        // content at its end.
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            pullDirection = 1;
        } else if (dy < -touchSlop && loadMore && !content.canScrollVertically(1)) {
            pullDirection = -1;
        } else {
            return false;
        }
        // The pull is measured from here, so the slop distance is not counted.
        downY = ev.getY();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || state != IDLE) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch: keep it to see whether it becomes a pull.
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A touch that reached this view without interception starts a pull the same way.
                if (pullDirection == 0 && !startPull(ev)) {
                    return true;
                }
                // Half the finger's travel, positive in the pull's direction: 100 px of finger
                // gives 50 px.
                float pulled = (ev.getY() - downY) * 0.5f * pullDirection;
                // Clamped to 0..maxPull, then signed. Moving back past the start stops at 0 rather
                // than pulling the other way.
                setOffset(pullDirection * Math.max(0, Math.min(pulled, maxPull)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A touch that never became a pull needs no release.
                if (pullDirection != 0) {
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        int direction = pullDirection;
        pullDirection = 0;
        // Short of the threshold the content just slides back and the listener is not called.
        if (Math.abs(offset) < threshold) {
            animateOffset(0, null);
            return;
        }
        // Rests at exactly the threshold while the work runs.
        animateOffset(direction * threshold, null);
        if (direction > 0) {
            // State is set before the listener runs, so finishRefresh called from inside it takes
            // effect.
            state = REFRESHING;
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else {
            state = LOADING_MORE;
            if (listener != null) {
                listener.onRefreshLoadMore(this);
            }
        }
    }

    private void animateOffset(float target, final Runnable endAction) {
        // Cancelling keeps two slides from fighting over the offset. The cancelled one's end
        // listener still fires.
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so a slide picks up wherever the content is.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        if (endAction != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endAction.run();
                }
            });
        }
        animator.start();
    }

    /**
     * Moves the content by the pulled distance (down positive) and places the spinner in the
     * gap it leaves.
     */
    private void setOffset(float value) {
        offset = value;
        if (content != null) {
            content.setTranslationY(value);
        }
        if (value > 0) {
            header.setVisibility(VISIBLE);
            // Centres the spinner in the gap above the content: gap 128 px, spinner 76 px gives 26
            // px.
            header.setTranslationY((value - header.getLayoutParams().height) / 2);
        } else if (value < 0) {
            footer.setVisibility(VISIBLE);
            // Mirrors the header, centring the spinner in the gap below the content.
            footer.setTranslationY((value + footer.getLayoutParams().height) / 2);
        } else {
            // At rest both spinners are hidden.
            header.setVisibility(GONE);
            footer.setVisibility(GONE);
        }
    }
}
