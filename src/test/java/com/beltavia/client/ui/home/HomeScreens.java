package com.beltavia.client.ui.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavia.client.Screens;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests of the home, find and product screens look at: texts on screen and list rows.
 */
public final class HomeScreens {
    private HomeScreens() {
    }

    /** Drops a screen's kept instance, as a fresh process starts without it. */
    public static void forget(Class<?> cls, String field) throws Exception {
        // getDeclaredField finds only fields declared on cls itself, and set(null, null) works
        // only for a static field.
        Field kept = cls.getDeclaredField(field);
        kept.setAccessible(true);
        kept.set(null, null);
    }

    /** Every text shown under the view (a window's decor view for the whole screen). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        // Unlike Start.print, empty texts and hidden views are included.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the row at an adapter position (or the view with the id in it), laying out a list that has no size yet (pop-ups). */
    public static void clickRow(RecyclerView list, int position, int childId) {
        // Width 0 means the list was never laid out, which is the case in pop-ups.
        if (list.getWidth() == 0) {
            View root = list.getRootView();
            // The width is fixed at 1080 px, and the height is allowed up to 1920 px.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // A row outside the laid-out area has no holder, and this line throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // childId 0 means the whole row.
        Screens.click(childId == 0 ? row : row.findViewById(childId));
    }
}
