/*
 * Drives the project-progress screens under Robolectric against the in-process BeltaviaServer that
 * Dashboard's helpers log into, and asserts on the views the activities fill from that server's
 * stored data. Each test reaches its screen in one of two ways: it clicks through from the
 * dashboard (openLog), or it starts the activity with the extras the app would pass. It takes each
 * follow-on activity from the next started intent and polls with waitFor until the asynchronous
 * loads have filled the views. Some tests first edit the server's store (collections, project
 * fields) so the state they assert on is known.
 */
package com.beltavia.client.ui.myHome;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static com.beltavia.client.ui.myHome.Dashboard.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.myhome.AllDecorationLogList;
import com.beltavia.client.data.myhome.PhotoAlbum;
import com.beltavia.client.data.myhome.TipsContextList;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.myHome.activity.AllDecorationLogActivity;
import com.beltavia.client.ui.myHome.activity.ConfirmStartActivity;
import com.beltavia.client.ui.myHome.activity.DecorationDetailAcitivity;
import com.beltavia.client.ui.myHome.activity.DecorationLogActivity;
import com.beltavia.client.ui.myHome.activity.DecorationTipsActivity;
import com.beltavia.client.ui.myHome.activity.PhotoPreviewActivity;
import com.beltavia.client.ui.myHome.activity.PhotosAndVideosActivity;
import com.beltavia.client.ui.myHome.activity.evaluate.EvaluateV1Activity;
import com.beltavia.server.BeltaviaServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.month.MonthView;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * The project's progress: the log of every stage, its photos, the calendar, tips, confirming the start.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    @After
    public void close() {
        // Runs after each test, so activities opened by one test do not stay open into the next.
        Screens.closeAll();
    }

    /** The dashboard's progress entry, once the schedule has arrived. */
    private static AllDecorationLogActivity openLog() throws Exception {
        final HomeActivity home = Dashboard.openProject();
        // The click sits inside the waited condition, so it is repeated until Robolectric records
        // a started activity. peekNextStartedActivity only looks and leaves the intent queued for
        // next() to take.
        waitFor(() -> {
            click(home.findViewById(R.id.my_home_renovation));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        AllDecorationLogActivity log = open(next());
        final ListView list = log.findViewById(R.id.all_decoration_log_rv);
        // Returns only once the list holds at least one row, so every caller gets a log whose
        // entries have already arrived from the server.
        waitFor(() -> list.getChildCount() > 0);
        return log;
    }

    @Test
    public void theLogShowsTheStoredLogsAndANodeScrollsToItsLog() throws Exception {
        AllDecorationLogActivity log = openLog();
        final ListView list = log.findViewById(R.id.all_decoration_log_rv);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("2024-03-28", text(log, R.id.item_all_decoration_time));
        assertEquals("泥木中期验收", text(log, R.id.item_all_decoration_title));
        // the first node's only log is the oldest, at the end of the list
        assertEquals("开工大吉 开工交底", ((AllDecorationLogList) list.getAdapter().getItem(3)).getTaskName());
        // Before any click the oldest log at position 3 is off screen, which is what makes the
        // later scroll observable.
        assertTrue(list.getLastVisiblePosition() < 3);

        // Child 0 of ho_ll is the first node. Tapping it must scroll until that node's log
        // (position 3) is the last visible row and the top row has left the screen. The scroll can
        // take more than one pass, hence the wait.
        click(((LinearLayout) log.findViewById(R.id.ho_ll)).getChildAt(0));
        waitFor(() -> list.getLastVisiblePosition() == 3 && list.getFirstVisiblePosition() > 0);
        assertEquals(3, list.getLastVisiblePosition());
        assertTrue(list.getFirstVisiblePosition() > 0);
    }

    @Test
    public void aLogsPhotosOpenInTheAlbumAndThePreview() throws Exception {
        // Taps the first row's first photo. The album then loads its images asynchronously, so the
        // test waits for a child view before reading the adapter.
        click(openLog().findViewById(R.id.item_all_decoration_iv1));
        PhotosAndVideosActivity album = open(next());
        final RecyclerView photos = album.findViewById(R.id.recyclerView_photosFragment);
        waitFor(() -> photos.getChildCount() > 0);
        // The adapter's item holds the stored relative path prefixed with Api.IMAGE_URL.
        assertEquals(Api.IMAGE_URL + "img/site2.png", ((PhotoAlbum) ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getData().get(0)).getImgUrl());

        click(photos.getChildAt(0));
        PhotoPreviewActivity preview = open(next());
        // "1/1" means the preview opened at the only photo of that log.
        assertEquals("1/1", text(preview, R.id.tv_des_photoPreview));
        assertEquals("瓷砖铺贴", text(preview, R.id.tv_foot_photoPreView));
        // Tapping the pager's current page hides the preview's top bar.
        click(((ViewGroup) preview.findViewById(R.id.vz_photoPreview)).getChildAt(0));
        assertEquals(View.GONE, preview.findViewById(R.id.topbar_photoPreview).getVisibility());
    }

    @Test
    public void theCalendarShowsADaysNodeAndItsTip() throws Exception {
        click(openLog().findViewById(R.id.topbar_right_tv));
        final DecorationLogActivity calendar = open(next());
        MonthCalendarView months = calendar.findViewById(R.id.mcvCalendar);
        // Calendar months are zero-based here, so month 2 is March. This pages the calendar to
        // March 2024 before day 19 is tapped.
        months.setSelectDate(2024, 2, 1);
        Screens.idle();
        tap(months, 2024, 2, 19);

        // The card below the calendar is filled by a request, so the test waits on the task name
        // before checking the date, tip and image row.
        waitFor(() -> "水电改造验收".equals(text(calendar, R.id.schedule_task_name)));
        assertEquals("水电改造验收", text(calendar, R.id.schedule_task_name));
        assertEquals("2024-03-06", text(calendar, R.id.schedule_task_date));
        assertEquals("水电验收看这几点", text(calendar, R.id.xiaotieshi_title));
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.schedule_task_img_ll).getVisibility());
    }

    @Test
    public void theTipsListShowsTheTipsAndOneTipIsCollected() throws Exception {
        BeltaviaServer server = Dashboard.logIn("13800000001", "123456");
        // Clears any stored tips collection of item 4 so the test starts uncollected whatever an
        // earlier run left. The filter ignores userId, so every user's collection of that item
        // goes.
        server.store().all("collections").removeIf(c -> "tips".equals(c.get("type").getAsString()) && "4".equals(c.get("itemId").getAsString()));
        // as the calendar card's "more" starts it
        DecorationTipsActivity tips = open(new Intent(RuntimeEnvironment.getApplication(), DecorationTipsActivity.class));
        final ListView list = tips.findViewById(R.id.decoration_lv);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("开工前要准备什么", text(tips, R.id.tv_title));
        assertEquals("办理物业装修手续，缴纳押金。", text(tips, R.id.tv_content));

        // getChildAt counts only the rows on screen, so adapter position 3 is converted to a child
        // index by subtracting the first visible position.
        list.performItemClick(list.getChildAt(3 - list.getFirstVisiblePosition()), 3, 3);
        DecorationDetailAcitivity detail = open(next());
        assertEquals("竣工验收清单", text(detail, R.id.decoration_title));
        click(detail.findViewById(R.id.detail_mark_iv));
        // After the first tap, item 3 reports collectState "0" and exactly one matching collection
        // is stored. The second tap removes it again.
        waitFor(() -> "0".equals(((TipsContextList) list.getAdapter().getItem(3)).getCollectState()));
        assertTrue(ShadowToast.showedToast("收藏成功"));
        assertEquals(1, collections(server));

        click(detail.findViewById(R.id.detail_mark_iv));
        waitFor(() -> ShadowToast.showedToast("已取消收藏"));
        assertEquals(0, collections(server));
    }

    @Test
    public void confirmingTheStartOpensTheEvaluationAndASecondIsRefused() throws Exception {
        BeltaviaServer server = Dashboard.logIn("13800000002", "abc12345");
        JsonObject project = server.store().find("projects", "projectId", "1003");
        // Assigns project 1003 to user "2" and clears its actual start, so the screen opens in the
        // not-yet-started state.
        project.addProperty("userId", "2");
        project.addProperty("actualStartDate", "");
        // as the dashboard's confirm-start entry starts it
        final ConfirmStartActivity confirm = open(new Intent(RuntimeEnvironment.getApplication(), ConfirmStartActivity.class)
                .putExtra("projectId", "1003").putExtra("evaluateType", "new"));
        waitFor(() -> text(confirm, R.id.house_info).length() > 0);
        assertEquals("李晓梅 | 三室一厅 | 92㎡", text(confirm, R.id.house_info));
        assertEquals("计划开工时间", text(confirm, R.id.confirm_tv));
        // The year is shown as four single-character views, joined here to compare with "2024".
        assertEquals("2024", text(confirm, R.id.year1) + text(confirm, R.id.year2) + text(confirm, R.id.year3) + text(confirm, R.id.year4));

        click(confirm.findViewById(R.id.tv_confirm_start));
        // After confirming, the label changes, the stored project gains a non-empty
        // actualStartDate and the to_log entry becomes visible.
        waitFor(() -> "实际开工时间".equals(text(confirm, R.id.confirm_tv)));
        assertTrue(project.get("actualStartDate").getAsString().length() > 0);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.to_log).getVisibility());

        // A second confirm on the same, now started project is answered with a toast instead of a
        // change.
        click(confirm.findViewById(R.id.tv_confirm_start));
        waitFor(() -> ShadowToast.showedToast("该项目已确认开工"));
        assertTrue(ShadowToast.showedToast("该项目已确认开工"));

        // the start's animation plays, then the evaluation opens
        assertEquals(EvaluateV1Activity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Counts tips collections of item 4 that belong to userId "1", the user logged in by the tips
     * test. Rows of other types or users for the same item add nothing, so 0 or 1 is expected.
     */
    private static int collections(BeltaviaServer server) {
        int n = 0;
        for (JsonObject c : server.store().where("collections", "itemId", "4")) {
            n += "tips".equals(c.get("type").getAsString()) && "1".equals(c.get("userId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** A finger tap on the day's cell of the month's page, where the month view draws it. */
    private static void tap(ViewGroup months, int year, int month, int day) {
        for (int i = 0; i < months.getChildCount(); i++) {
            MonthView page = (MonthView) months.getChildAt(i);
            // Compares against the zero-based month passed in, the same convention setSelectDate
            // was called with.
            if (page.getYear() == year && page.getMonth() == month) {
                Calendar first = Calendar.getInstance();
                first.set(year, month, 1);
                // Index of the day in a grid whose weeks start on Sunday (DAY_OF_WEEK gives 1 for
                // Sunday). March 1, 2024 is a Friday (6), so day 19 gives 6 - 1 + 19 - 1 = 23:
                // column 23 % 7 = 2, row 23 / 7 = 3.
                int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
                // Centre of the cell when the page is split into seven columns and seven rows,
                // with the day grid starting one row down. For cell 23: x = width/7 × 2.5, y =
                // height/7 × 4.5.
                float x = page.getWidth() / 7f * (cell % 7 + 0.5f);
                float y = page.getHeight() / 7f * (cell / 7 + 1.5f);
                // A DOWN and an UP at the same point 50 ms apart, sharing down time t, make a tap
                // the view treats as a click. idle then lets the resulting selection and requests
                // run.
                long t = SystemClock.uptimeMillis();
                page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                Screens.idle();
                return;
            }
        }
        // Reached only when no child page shows that year and month, for example if setSelectDate
        // did not move the calendar.
        throw new AssertionError("month not shown");
    }
}
