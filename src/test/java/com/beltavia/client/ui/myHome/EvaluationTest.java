/*
 * Exercises the evaluation screens against one test server that is started once for the class,
 * with a login before every test. Each test opens a screen for a project, waits through page for
 * the wanted pager fragment to have a view, fills in stars, tags and text, submits, and checks
 * both the shown state and the evaluation the server stores. Tests that change seed data, such as
 * a task's state or the task list, undo the change in a finally block. The class fixes the screen
 * size and uses native graphics so text line counts can be measured.
 */
package com.beltavia.client.ui.myHome;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.ui.myHome.activity.MyHomeCommentActivity;
import com.beltavia.client.ui.myHome.activity.evaluate.EvaluateV1Activity;
import com.beltavia.client.ui.myHome.activity.evaluate.fragment.BeCompletedFragment;
import com.beltavia.client.ui.myHome.activity.evaluate.fragment.SignEvaluateFragment;
import com.beltavia.client.ui.myHome.fragment.CommentBeCompletedFragment;
import com.beltavia.server.BeltaviaServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluations: signing and completion on the new screen (project 1001, evaluateType "new"), and
 * completion on the old screen (project 1002, "old").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EvaluationTest {
    private static BeltaviaServer server;
    /**
     * Application context used to build the intents that open the screens.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void login() throws Exception {
        // Reuses RecordsTest's login so each test starts with a logged-in session.
        RecordsTest.logIn();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void aSigningEvaluationIsStoredAndShownAsDone() throws Exception {
        // Project 1001 opens on the new screen, and its signing page is looked up among the
        // pager's fragments.
        EvaluateV1Activity screen = open(new Intent(app, EvaluateV1Activity.class).putExtra("projectId", "1001"));
        final View root = page(screen, SignEvaluateFragment.class).getView();
        // weiping_sign becoming visible shows the page has loaded the not-yet-evaluated state of
        // the signing stage.
        waitFor(() -> root.findViewById(R.id.weiping_sign).getVisibility() == View.VISIBLE);
        // The one-line check depends on the class's fixed screen width and native text layout; a
        // narrower screen could make the label wrap.
        assertEquals(1, ((TextView) root.findViewById(R.id.ratingbar_sign_evaluate_text_nor)).getLineCount());

        // Submitting with no stars is refused with a toast, and no evaluation for task 2001 is
        // stored.
        click(root.findViewById(R.id.tv_confirm_complete_confirmStart));
        assertTrue(ShadowToast.showedToast("请对我们的服务进行评星"));
        assertNull(server.store().find("evaluations", "taskExecuteId", "2001"));

        ((RatingBar) root.findViewById(R.id.ratingbar_sign_evaluate)).setRating(4);
        // Selects the first tag in the flow layout; the stored serviceTag and the shown tag below
        // are that tag's text.
        click(((ViewGroup) root.findViewById(R.id.tag_flow_layout)).getChildAt(0));
        ((EditText) root.findViewById(R.id.sign_evaluate_edit)).setText("讲解很清楚");
        click(root.findViewById(R.id.tv_confirm_complete_confirmStart));
        waitFor(() -> root.findViewById(R.id.yiping_sign).getVisibility() == View.VISIBLE);

        JsonObject stored = server.store().find("evaluations", "taskExecuteId", "2001");
        assertEquals("4", stored.get("recommendDegree").getAsString());
        assertEquals("介绍公司", stored.get("serviceTag").getAsString());
        assertEquals("Y", stored.get("isNew").getAsString());
        assertEquals(View.GONE, root.findViewById(R.id.weiping_sign).getVisibility());
        assertEquals("介绍公司", text(root, R.id.yiping_tag));
        assertEquals("讲解很清楚", text(root, R.id.yiping_content));
    }

    @Test
    public void aCompletionEvaluationWithTags() throws Exception {
        // the foreman has handed the project over: its last stage is done
        JsonObject handover = server.store().find("tasks", "id", "2005");
        // Marking task 2005 done makes the completion page available. The finally block sets it
        // back to N so other tests see the stage unfinished.
        handover.addProperty("state", "Y");
        try {
            EvaluateV1Activity screen = open(new Intent(app, EvaluateV1Activity.class).putExtra("projectId", "1001"));
            // The pager has no adapter until the screen has loaded the project, so the second page
            // can only be selected after this wait.
            waitFor(() -> ((ViewPager) screen.findViewById(R.id.pager)).getAdapter() != null);
            ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(1);
            final View root = page(screen, BeCompletedFragment.class).getView();
            waitFor(() -> root.findViewById(R.id.weiping_becompleted_view).getVisibility() == View.VISIBLE);

            int[] bars = {R.id.ratingbar_becompleted_evaluate_sjs, R.id.ratingbar_becompleted_evaluate_xmgj,
                    R.id.ratingbar_becompleted_evaluate_azgcs, R.id.ratingbar_becompleted_evaluate_gz,
                    R.id.ratingbar_becompleted_evaluate_fwtd, R.id.ratingbar_becompleted_evaluate_gczl};
            // Every bar except the last, bars[5], gets five stars, so the submit below is refused
            // with the missing-stars toast.
            for (int i = 0; i < bars.length - 1; i++) {
                ((RatingBar) root.findViewById(bars[i])).setRating(5);
            }
            click(root.findViewById(R.id.tv_confirm_becompleted_confirmStart));
            assertTrue(ShadowToast.showedToast("请对我们的服务进行评星"));
            ((RatingBar) root.findViewById(bars[5])).setRating(4);
            // Picks the second sjs tag and the first and fifth gz tags. The two gz tags are stored
            // joined by a comma, in layout order.
            click(((ViewGroup) root.findViewById(R.id.tag_flow_layout_sjs)).getChildAt(1));
            click(((ViewGroup) root.findViewById(R.id.tag_flow_layout_gz)).getChildAt(0));
            click(((ViewGroup) root.findViewById(R.id.tag_flow_layout_gz)).getChildAt(4));
            click(root.findViewById(R.id.tv_confirm_becompleted_confirmStart));
            waitFor(() -> root.findViewById(R.id.yiping_becomplted_view).getVisibility() == View.VISIBLE);

            JsonObject stored = server.store().find("evaluations", "taskExecuteId", "2005");
            assertEquals("讲解专业", stored.get("sjsTags").getAsString());
            assertEquals("专业技能强,施工现场干净整洁", stored.get("gzTags").getAsString());
            assertEquals("4", stored.get("recommendDegree").getAsString());
            assertEquals("5", stored.get("satisfactionDegree").getAsString());
            assertEquals("讲解专业", text(root, R.id.sjs_have_evaluate_service_tag).trim());
            assertEquals(View.VISIBLE, root.findViewById(R.id.service_tag_ll).getVisibility());
            // A group's tag row shows only when a tag was picked: sjs has one and is visible,
            // while xmgj has none and is gone.
            assertEquals(View.GONE, root.findViewById(R.id.xmgj_service_tag_ll).getVisibility());
        } finally {
            handover.addProperty("state", "N");
        }
    }

    @Test
    public void aProjectWithFewerThanFiveStagesShowsOnlyTheSigningPage() throws Exception {
        // all returns the store's own list, so editing it in place changes what the screen's
        // request sees.
        List<JsonObject> tasks = server.store().all("tasks");
        int at = tasks.indexOf(server.store().find("tasks", "id", "2002"));
        // Copies the subList view before removeAll, because changing the backing list would
        // invalidate the view. This assumes the four stages follow 2002 directly in the list.
        List<JsonObject> later = new ArrayList<>(tasks.subList(at, at + 4)); // stages 2002 to 2005
        tasks.removeAll(later);
        try {
            EvaluateV1Activity screen = open(new Intent(app, EvaluateV1Activity.class).putExtra("projectId", "1001"));
            final ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
            waitFor(() -> pager.getAdapter() != null);
            assertNotNull(page(screen, SignEvaluateFragment.class));
            // With too few stages the pager holds only the signing page.
            assertEquals(1, pager.getAdapter().getCount());
        } finally {
            // Puts the four tasks back at their old index so the other tests see the seed order
            // again.
            tasks.addAll(at, later);
        }
    }

    @Test
    public void theOldScreenStoresACompletionEvaluationWithItsTags() throws Exception {
        // Project 1002 opens on the old screen, which starts on its third page, the completion
        // page.
        MyHomeCommentActivity screen = open(new Intent(app, MyHomeCommentActivity.class).putExtra("projectId", "1002"));
        final View root = page(screen, CommentBeCompletedFragment.class).getView();
        assertNull(server.store().find("evaluations", "taskExecuteId", "2015"));
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.vp_comment)).getCurrentItem());

        ((RatingBar) root.findViewById(R.id.ratingbar_service_confirmStart)).setRating(5);
        // Picks two satisfaction tags. The server stores them joined by a comma, and the screen
        // shows them joined by a space.
        click(root.findViewById(R.id.satisfied_tv1));
        click(root.findViewById(R.id.satisfied_tv4));
        click(root.findViewById(R.id.tv_confirm_complete_confirmStart));
        waitFor(() -> root.findViewById(R.id.have_evaluate).getVisibility() == View.VISIBLE);

        JsonObject stored = server.store().find("evaluations", "taskExecuteId", "2015");
        assertNotNull(stored);
        assertEquals("服务专业,态度好", stored.get("serviceTag").getAsString());
        assertEquals("5", stored.get("satisfactionDegree").getAsString());
        assertEquals("服务专业 态度好", text(root, R.id.have_evaluate_service_tag));
        assertEquals("非常满意", text(root, R.id.have_tv_service_star));
        assertEquals(1, ((TextView) root.findViewById(R.id.have_tv_service_star)).getLineCount());
    }

    private static Fragment page(FragmentActivity screen, final Class<?> type) throws Exception {
        // A one-element array lets the lambda record the match, since a lambda may only capture
        // effectively final locals.
        final Fragment[] found = new Fragment[1];
        waitFor(() -> {
            // The loop does not stop at a match, so when several fragments of the type have views
            // the last one listed is returned.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        // If nothing was found, fails with a message naming the page type.
        assertNotNull("no page " + type.getSimpleName(), found[0]);
        return found[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
