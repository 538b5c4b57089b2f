/*
 * Shows the product centre's two list fragments in a bare FragmentActivity, checks their rows and
 * follows the first row to a product's detail activity. The very tall screen qualifier gives the
 * lists room to lay out all their rows at once. The host controller is created inside the test and
 * torn down in close.
 */
package com.beltavia.client.ui.product;

import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.ui.home.HomeScreens.clickRow;
import static com.beltavia.client.ui.home.HomeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.ui.home.HomeScreens;
import com.beltavia.client.ui.product.activity.BeltaviaBoxActivity;
import com.beltavia.client.ui.product.fragment.LiveFragment;
import com.beltavia.client.ui.product.fragment.ResidenceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * The product centre's lists (the catalogue's two groups, from the string resources) and a product's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ProductCentreTest {
    private ActivityController<FragmentActivity> host;

    @After
    public void close() {
        Screens.closeAll();
        // The host was built directly with Robolectric rather than through Screens, so it is
        // paused, stopped and destroyed here as well.
        host.pause().stop().destroy();
    }

    @Test
    public void aProductsDetailOpensFromTheList() throws Exception {
        // Nothing in the app shows the product centre's fragments; a bare activity holds them.
        HomeScreens.forget(LiveFragment.class, "liveFragment");
        HomeScreens.forget(ResidenceFragment.class, "residenceFragment");
        // setup() takes the activity through create, start and resume, so commitNow can attach
        // both fragments at once.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, LiveFragment.newInstance())
                .add(android.R.id.content, ResidenceFragment.newInstance()).commitNow();
        Screens.idle();
        RecyclerView residence = (RecyclerView) host.get().findViewById(R.id.recyclerVeiw_residence);
        assertTrue(texts(residence).containsAll(Arrays.asList("住宅性能升级模块", "新风除霾")));
        RecyclerView list = (RecyclerView) host.get().findViewById(R.id.recyclerVeiw_live);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(list).containsAll(Arrays.asList("居住功能升级模块", "美颜专柜", "二号空间", "客厅主板")));

        // next() returns the started intent without launching it, so its target is checked before
        // open starts the detail.
        clickRow(list, 0, 0);
        Intent detail = next();
        assertEquals(BeltaviaBoxActivity.class.getName(), detail.getComponent().getClassName());
        BeltaviaBoxActivity box = open(detail);
        // texts(box) is passed as the failure message, so a mismatch prints everything the detail
        // screen shows.
        assertTrue(texts(box).toString(), texts(box).containsAll(Arrays.asList("美颜专柜", "￥4980",
                "美观——仿实木纹理饰面；环保——一体成型盆，E0级板材；\n方便——消毒，收纳，一个都不少；功能——瓶瓶罐罐，各在其位。")));
    }
}
