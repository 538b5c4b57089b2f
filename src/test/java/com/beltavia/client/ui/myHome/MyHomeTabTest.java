/*
 * Checks which layout the my-home tab shows for different users and where the dashboard's entries
 * lead. Users are logged in and the tab is opened through Dashboard, and seed records are edited
 * in place in the server's store. A screen launched by a click is read as the next started intent
 * through next and opened by hand. The restart test clears the HTTP and network singletons to act
 * like a new process while the shared values stay stored. It then checks that a session the server
 * has closed sends the app back to login.
 */
package com.beltavia.client.ui.myHome;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static com.beltavia.client.ui.myHome.Dashboard.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.myhome.PowerListBean;
import com.beltavia.client.net.NetManager;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.login.LoginActivity;
import com.beltavia.client.ui.myHome.activity.DoEverythingInOnePowerActivity;
import com.beltavia.client.ui.myHome.activity.MyHomeFileActivity;
import com.beltavia.client.ui.myHome.activity.PhotoPreviewActivity;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.utils.okhttp.Httpok;
import com.beltavia.server.BeltaviaServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The tab: the binding screen or the dashboard by the user's project, and the dashboard's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHomeTabTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void aUserWithAProjectToBindBindsItAndSeesItsDashboard() throws Exception {
        // Setting the project's userId to JSON null leaves it unbound, so the tab has a project to
        // bind; the asserts below then find userId 2 stored.
        BeltaviaServer server = Dashboard.logIn("13800000002", "abc12345");
        JsonObject project = server.store().find("projects", "projectId", "1003");
        project.add("userId", JsonNull.INSTANCE);

        final HomeActivity home = Dashboard.openTab();
        waitFor(() -> home.findViewById(R.id.hetonghao) != null && "冯工长".equals(text(home, R.id.gongchang_name)));
        assertEquals("2", project.get("userId").getAsString());
        assertEquals("HT-2024-0032", text(home, R.id.hetonghao));
        assertEquals("北京市海淀区清河小营东路9号院2-1101", text(home, R.id.shigong_address));
        // The binding layout's hint view is gone, which shows the dashboard has replaced it.
        assertNull(home.findViewById(R.id.tv_hint_myhome_notAdd));
    }

    @Test
    public void aUserWithNothingToBindKeepsTheBindingScreen() throws Exception {
        // When the server finds no project to bind, the tab keeps the binding layout, shows the
        // not-found toast and keeps its hint text.
        Dashboard.logIn("13800000003", "888888");
        HomeActivity home = Dashboard.openTab();
        waitFor(() -> ShadowToast.showedToast("未找到您名下待绑定的项目"));
        assertTrue(ShadowToast.showedToast("未找到您名下待绑定的项目"));
        assertEquals("您还没有装修信息，请先预约装修", text(home, R.id.tv_hint_myhome_notAdd));
    }

    @Test
    public void aUserWithAProjectSeesTheServersDashboard() throws Exception {
        HomeActivity home = Dashboard.openProject();
        assertEquals("HT-2024-0001", text(home, R.id.hetonghao));
        assertEquals("INNO 3.0 全屋整装", text(home, R.id.blur_tv));
        assertEquals("北京市朝阳区望京花园3号楼2单元501", text(home, R.id.shigong_address));
        // The construction cycle is split over two views; joined together they give the start and
        // end dates.
        assertEquals("2024-03-05~2024-06-30", text(home, R.id.construction_cycle) + text(home, R.id.construction_cycle2));
        assertEquals("赵设计", text(home, R.id.designer_name));
        assertEquals("五一假期（5月1日-5日）工地暂停施工。全能力服务包新增油烟机清洗项目。", text(home, R.id.tv_gonggao));
    }

    @Test
    public void aRestartedAppKeepsItsLoginUntilTheServerForgetsIt() throws Exception {
        // Uses the login screen instead of Dashboard.logIn, so the app itself stores its token and
        // login flag as it does on a real login.
        BeltaviaServer server = TestServer.start();
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_mobile_login)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password_login)).setText("123456");
        click(login.findViewById(R.id.tv_login_login));
        // A successful login shows up as HomeActivity being the next activity started.
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        server.store().userByPhone("13800000001").remove("currentProjectId");

        // Only the client singletons are cleared while the SPUtils values survive, so the reopened
        // tab still loads the dashboard with the stored token.
        restart();
        final HomeActivity home = Dashboard.openTab();
        waitFor(() -> home.findViewById(R.id.hetonghao) != null && "孙工长".equals(text(home, R.id.gongchang_name)));
        assertEquals("HT-2024-0001", text(home, R.id.hetonghao));

        // Closing the stored token's session on the server makes later requests with it fail.
        // After another restart the tab starts LoginActivity and is_login reads false.
        server.store().closeSession((String) SPUtils.get(home, "token", ""));
        Screens.closeAll();
        restart();
        Dashboard.openTab();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertFalse((boolean) SPUtils.get(home, "is_login", false));
    }

    /** As a new process: the clients and their cookies are new, the shared values kept. */
    private static void restart() {
        // ReflectionHelpers writes null into the private static instance fields, so the next
        // getInstance builds new clients.
        ReflectionHelpers.setStaticField(Httpok.class, "instance", null);
        ReflectionHelpers.setStaticField(NetManager.class, "instance", null);
    }

    @Test
    public void theDocumentsOpenInThePreview() throws Exception {
        // four drawings, two rows of the grid (the seed has two)
        TestServer.start().store().find("projects", "projectId", "1001").getAsJsonObject("records").getAsJsonArray("sjtzlist")
                .get(0).getAsJsonObject().addProperty("fillValue", "img/doc1.png,img/doc3.png,img/doc2.png,img/doc1.png");
        // The fillValue set above now holds four comma-separated paths, and the screen prefixes
        // each with Api.IMAGE_URL.
        click(Dashboard.openProject().findViewById(R.id.my_home_wjda));
        MyHomeFileActivity files = open(next());
        final RecyclerView sheets = files.findViewById(R.id.my_home_file_fwtjb_rv);
        // Waits for two sheet items; the second is the doc2 image with the image base in front.
        waitFor(() -> sheets.getChildCount() == 2);
        assertEquals(Api.IMAGE_URL + "img/doc2.png", ((BaseQuickAdapter<?, ?>) sheets.getAdapter()).getData().get(1));
        // All four drawings are laid out at once, which fills two rows of the grid.
        assertEquals(4, ((RecyclerView) files.findViewById(R.id.my_home_file_sjrv)).getChildCount());

        // Tapping the second sheet opens the preview at 2 of 2, with the list's title as footer.
        click(sheets.getChildAt(1));
        PhotoPreviewActivity preview = open(next());
        assertEquals("2/2", text(preview, R.id.tv_des_photoPreview));
        assertEquals("房屋体检表", text(preview, R.id.tv_foot_photoPreView));
    }

    @Test
    public void theServicePackageShowsItsGroupsAndBooksAVisit() throws Exception {
        click(Dashboard.openProject().findViewById(R.id.myhome_power));
        final DoEverythingInOnePowerActivity power = open(next());
        // The service dates are used as the wait condition because they only appear once the
        // package data has arrived.
        waitFor(() -> "2024-03-05 - 2026-03-04".equals(text(power, R.id.fuwu_riqi)));
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<PowerListBean, ?> groups = (BaseQuickAdapter<PowerListBean, ?>) ((RecyclerView) power.findViewById(R.id.power_rv)).getAdapter();
        assertEquals(2, groups.getData().size());
        assertEquals("水电维保", groups.getData().get(1).getTitle());
        // The recycler lays out a header item before the two groups, so two data items give three
        // children.
        assertEquals(3, ((RecyclerView) power.findViewById(R.id.power_rv)).getChildCount()); // the head and both groups on screen

        click(power.findViewById(R.id.make_appointment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting the booking dialog starts an ACTION_DIAL intent, which only opens the dialer
        // with the service number.
        click(dialog.findViewById(R.id.dialog_commom_submit));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());
    }
}
