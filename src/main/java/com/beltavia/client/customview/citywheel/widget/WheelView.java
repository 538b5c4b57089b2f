/*
 * Shows a list of names as a vertical RecyclerView in which the row at the centre is the
 * selection. Padding of half the visible rows above and below lets the first and last rows reach
 * the centre, and LinearSnapHelper stops each fling on a row. When scrolling goes idle, the child
 * nearest the centre becomes the selection, and only a changed index calls OnSelectedListener. A
 * cyclic wheel with more than one item exposes CYCLE_TIMES copies of the list and starts in the
 * middle copy. Adapter positions are mapped back to item indices by modulo.
 */
package com.beltavia.client.customview.citywheel.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavia.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of names. The row in the middle is the selected one; a fling settles on the
 * nearest row. A cyclic wheel starts again at the first row after the last.
 */
public class WheelView extends RecyclerView {

    /** Rows repeated this many times make a cyclic wheel seem endless. */
    private static final int CYCLE_TIMES = 1000;

    /**
     * Adapter position p shows items.get(p % items.size()).
     */
    private final List<String> items = new ArrayList<>();
    private final LinearLayoutManager layoutManager;
    /**
     * 40dp in pixels, fixed for every row. For example, a density of 2.0 gives 80px.
     */
    private final int itemHeight;
    private int visibleCount = 5;
    private boolean cyclic;
    private int itemLayout;
    private int itemTextViewId;
    /**
     * Always within 0 to size-1, and 0 when there are no items.
     */
    private int selectedIndex;
    private int normalColor;
    private int selectedColor;
    private OnSelectedListener onSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        normalColor = getResources().getColor(R.color.widget_text_secondary);
        selectedColor = getResources().getColor(R.color.topbar_title);
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Rows scrolled into the top and bottom padding are still drawn, so the rows around the
        // centre show.
        setClipToPadding(false);
        setAdapter(new WheelAdapter());
        new LinearSnapHelper().attachToRecyclerView(this);
        applyPadding();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Rows shown at once; an even count is raised by one so that one row sits in the middle.
     */
    public void setVisibleCount(int visibleCount) {
        // OR-ing with 1 sets the lowest bit: 4 becomes 5, 5 stays 5 and 0 becomes 1. The max turns
        // negative results, such as -2|1 = -1, into 1.
        this.visibleCount = Math.max(1, visibleCount | 1);
        applyPadding();
        requestLayout();
    }

    /**
     * The layout of one row and the id of its TextView; 0 uses the wheel's own row.
     */
    public void setItemLayout(int itemLayout, int itemTextViewId) {
        // Read when a row is created, so existing rows keep the old layout. A nonzero layout must
        // contain a TextView with itemTextViewId.
        this.itemLayout = itemLayout;
        this.itemTextViewId = itemTextViewId;
    }

    /**
     * Read by getItemCount and adapterPositionOf, so set it before setItems.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * Shows these rows with the given one selected; no listener call is made.
     */
    public void setItems(List<String> names, int selectedIndex) {
        items.clear();
        items.addAll(names);
        // Clamped into range; for example, 3 items with index 7 give 2, and -1 gives 0.
        this.selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(selectedIndex, items.size() - 1));
        getAdapter().notifyDataSetChanged();
        // Offset 0 puts the row at the start of the content area, just below the top padding,
        // which is the centre slot.
        layoutManager.scrollToPositionWithOffset(adapterPositionOf(this.selectedIndex), 0);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private int adapterPositionOf(int index) {
        // Starts in the middle copy, so the user can scroll far either way. For example, 10 items
        // and index 3 give 10*500+3 = 5003.
        return isCycling() ? items.size() * (CYCLE_TIMES / 2) + index : index;
    }

    private boolean isCycling() {
        // A single item is not repeated.
        return cyclic && items.size() > 1;
    }

    private void applyPadding() {
        // With 5 visible rows there are 2 rows of padding above and 2 below, so row 0 can sit in
        // the centre slot.
        int pad = itemHeight * (visibleCount / 2);
        setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height is always exactly visibleCount rows, whatever the parent allows.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(itemHeight * visibleCount, MeasureSpec.EXACTLY));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Runs only after the snap has settled.
        if (state != SCROLL_STATE_IDLE || items.isEmpty()) {
            return;
        }
        // The row whose middle is nearest the wheel's middle is the selected one.
        int middle = getHeight() / 2;
        View nearest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - middle);
            if (nearest == null || distance < Math.abs((nearest.getTop() + nearest.getBottom()) / 2 - middle)) {
                nearest = child;
            }
        }
        if (nearest == null) {
            return;
        }
        // The modulo maps a cyclic copy back to its item. A non-cyclic position is already below
        // size and stays the same.
        int index = getChildAdapterPosition(nearest) % items.size();
        if (index != selectedIndex) {
            selectedIndex = index;
            // Rebinds the rows so the selected color moves to the new row.
            getAdapter().notifyDataSetChanged();
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(this, index);
            }
        }
    }

    public interface OnSelectedListener {
        void onSelected(WheelView wheel, int index);
    }

    private class WheelAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            TextView textView;
            if (itemLayout != 0) {
                view = inflater.inflate(itemLayout, parent, false);
                textView = (TextView) view.findViewById(itemTextViewId);
            } else {
                view = inflater.inflate(R.layout.item_city_wheel, parent, false);
                textView = (TextView) view.findViewById(R.id.city_wheel_item_tv);
            }
            // The row height is forced to itemHeight, so the padding and the measured height match
            // the rows.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            ViewHolder holder = new ViewHolder(view) {
            };
            // The TextView is kept in the tag, so binding does not look it up again.
            view.setTag(textView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // getItemCount is 0 when items is empty, so this modulo never divides by zero.
            int index = position % items.size();
            TextView textView = (TextView) holder.itemView.getTag();
            textView.setText(items.get(index));
            textView.setTextColor(index == selectedIndex ? selectedColor : normalColor);
        }

        @Override
        public int getItemCount() {
            return isCycling() ? items.size() * CYCLE_TIMES : items.size();
        }
    }
}
