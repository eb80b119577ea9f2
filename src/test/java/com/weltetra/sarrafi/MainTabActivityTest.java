/*
 * Tests of the main screen against the served price data. They check that every category lists its
 * rows in the right tab, that pull to refresh fetches again once the served file has changed, that
 * the starting tab depends on whether favorites exist, and that an unreachable server produces the
 * network error state. The tests build on launchMain, dataDir and stopServer from AppTestSupport.
 */
package com.weltetra.sarrafi;

import static com.weltetra.sarrafi.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import app.data.DataCache;
import app.price.tabs.CurrencyFragment;
import app.price.tabs.DigitalCurrencyFragment;
import app.price.tabs.GoldFragment;
import app.price.tabs.OilFragment;

import com.weltetra.sarrafi.activity.MainTabActivity;
import com.weltetra.sarrafi.model.FavoriteModel;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest extends AppTestSupport {
    @Test
    public void startShowsEachCategoryInItsTabAndPullToRefreshFetchesAgain() throws Exception {
        // Nothing is seeded, so the screen opens on the currency tab and the category bar is shown
        // with no empty layout.
        MainTabActivity activity = launchMain().get();
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());

        // Each row reads as "name price unit" in the order the server sends, and each item uses
        // its own unit, so aed is in rial.
        assertEquals(Arrays.asList("دلار آمریکا 585000 تومان", "یورو 612000 تومان", "درهم امارات 1593000 ریال"),
                rows(fragment(activity, CurrencyFragment.class).recyclerView));
        assertEquals(Arrays.asList("طلای ۱۸ عیار 5820000 تومان", "سکه امامی 62500000 تومان"),
                rows(fragment(activity, GoldFragment.class).recyclerView));
        // The oil (3) and digital currency (4) pages are made current before their rows are read.
        activity.viewPager.setCurrentItem(3);
        settle();
        assertEquals(Arrays.asList("نفت برنت 73.4 دلار", "نفت WTI 69.8 دلار"),
                rows(fragment(activity, OilFragment.class).recyclerView));
        activity.viewPager.setCurrentItem(4);
        settle();
        assertEquals(Arrays.asList("بیت‌کوین 98250 دلار", "اتریوم 3620 دلار"),
                rows(fragment(activity, DigitalCurrencyFragment.class).recyclerView));

        // The server now serves another price: pulling the list down shows it.
        Files.write(dataDir.resolve("prices.json"), ("{\"currency\":[{\"obj_name\":\"usd\",\"name\":\"دلار آمریکا\","
                + "\"price\":590000,\"unit\":\"تومان\"}],\"gold\":[],\"oil\":[],\"digital_currency\":[]}").getBytes(StandardCharsets.UTF_8));
        // Refreshing from the digital page ends back on page 1, so the test waits for that page
        // before reading the currency rows.
        fragment(activity, DigitalCurrencyFragment.class).onRefresh();
        waitFor(() -> activity.viewPager.getCurrentItem() == 1);
        settle();
        assertEquals(Collections.singletonList("دلار آمریکا 590000 تومان"),
                rows(fragment(activity, CurrencyFragment.class).recyclerView));
    }

    @Test
    public void opensOnCurrencyTabOnlyWithoutFavorites() throws Exception {
        // The cache keeps its contents between the two launches in this test, so adding a favorite
        // is enough to change the next start from tab 1 to tab 0.
        assertEquals(1, launchMain().get().viewPager.getCurrentItem());

        DataCache.getInstance().getFavorites().add(new FavoriteModel("usd", "دلار آمریکا"));
        assertEquals(0, launchMain().get().viewPager.getCurrentItem());
    }

    @Test
    public void unreachableServerShowsTheNetworkError() throws Exception {
        // With the server stopped, the request fails, and the error text appears only after that
        // asynchronous failure, so it is polled.
        stopServer();
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        String message = activity.getString(R.string.network_error);
        waitFor(() -> activity.emptyTextView.getText().toString().equals(message));
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.viewPager.getVisibility());
    }
}
