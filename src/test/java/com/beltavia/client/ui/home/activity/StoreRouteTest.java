/*
 * Drives the experience-store list without a server. Tapping a row's go-here view must start the
 * route screen with the store's name and latitude as string extras. The drawer's city entries
 * narrow the list, and a row with a VR page starts a screen with its url. Each test closes every
 * screen it opened.
 */
package com.beltavia.client.ui.home.activity;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.ui.home.HomeScreens.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.ui.home.HomeScreens;
import com.beltavia.client.ui.home.adapter.ExperienceStoreAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The experience stores (from the string resource) and the route screen of a store (AMap).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreRouteTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * Opens a fresh store list for each test that calls it.
     */
    private static ExperienceStoreActivity stores() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), ExperienceStoreActivity.class));
    }

    @Test
    public void aStoresRouteScreenOpensFromGoHere() throws Exception {
        ExperienceStoreActivity stores = stores();
        // Position 0 together with the go-here view id taps that view inside the first row rather
        // than the row itself.
        clickRow((RecyclerView) stores.findViewById(R.id.recyclerView_experienceStore), 0, R.id.tv_goHere_experienceStore_item);
        Intent route = next();
        assertEquals(TestMapNavigationActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("望京体验店", route.getStringExtra("storeName"));
        assertEquals("39.9962", route.getStringExtra("lat"));

        // Opening the route screen only checks that it starts without throwing.
        open(route);
    }

    @Test
    public void theCityFilterShowsThatCitysStoresAndAVrStoreOpensItsVrPage() throws Exception {
        ExperienceStoreActivity stores = stores();
        RecyclerView list = (RecyclerView) stores.findViewById(R.id.recyclerView_experienceStore);
        ExperienceStoreAdapter shown = (ExperienceStoreAdapter) list.getAdapter();
        // Three stores are listed before any filter, and tapping the second row must start
        // nothing.
        assertEquals(3, shown.getData().size());
        clickRow(list, 1, 0);
        // A null next activity shows the tap on that row started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(stores.findViewById(R.id.drawer_tianjin));
        assertEquals(1, shown.getData().size());
        clickRow(list, 0, 0);
        assertEquals("http://m.homedecor.example/vr/hexi", next().getStringExtra("url"));
        click(stores.findViewById(R.id.drawer_hebei));
        // This city has no stores, so the list shows the placeholder text checked next instead of
        // rows.
        assertEquals(0, shown.getData().size());
        assertTrue(HomeScreens.texts(list).contains("店面装修,即将开业"));
    }
}
