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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * The product centre's list (from the string resource) and a product's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ProductCentreTest {
    private ActivityController<FragmentActivity> host;

    @After
    public void close() {
        Screens.closeAll();
        host.pause().stop().destroy();
    }

    @Test
    public void aProductsDetailOpensFromTheList() throws Exception {
        // Nothing in the app shows the product centre's fragments; a bare activity holds one.
        HomeScreens.forget(LiveFragment.class, "liveFragment");
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, LiveFragment.newInstance()).commitNow();
        Screens.idle();
        RecyclerView list = (RecyclerView) host.get().findViewById(R.id.recyclerVeiw_live);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).containsAll(Arrays.asList("生活系统", "万链盒子", "收纳", "净味系统")));

        clickRow(list, 0, 0);
        Intent detail = next();
        assertEquals(BeltaviaBoxActivity.class.getName(), detail.getComponent().getClassName());
        BeltaviaBoxActivity box = open(detail);
        assertTrue(texts(box).toString(), texts(box).containsAll(Arrays.asList("万链盒子", "万链盒子 收纳", "￥3980起", "玄关柜", "￥1280", "衣帽间")));
    }
}
