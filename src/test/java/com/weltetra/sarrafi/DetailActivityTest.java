/*
 * Tests the detail screen opened from the currency tab's rows. openRow taps a row, builds the
 * screen from the intent the tap produced and waits until the chart has its marker. assertMarker
 * highlights one point and reads the marker's value and date texts. The second test also checks
 * that an added favorite is saved and then shown when the home screen comes back.
 */
package com.weltetra.sarrafi;

import static com.weltetra.sarrafi.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.garnelia.DateMarkerView;
import app.price.tabs.CurrencyFragment;
import app.price.tabs.FavoritesFragment;

import com.orhanobut.hawk.Hawk;
import com.weltetra.sarrafi.activity.DetailActivity;
import com.weltetra.sarrafi.activity.MainTabActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest extends AppTestSupport {
    /** Taps the row and opens the screen it starts, with its chart filled. */
    static DetailActivity openRow(MainTabActivity main, int row) throws Exception {
        RecyclerView list = fragment(main, CurrencyFragment.class).recyclerView;
        list.getChildAt(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The marker is set only in onPostExecute, right after the chart data, so a non-null
        // marker means both are in place.
        waitFor(() -> detail.chart.marker != null);
        return detail;
    }

    static void assertMarker(DetailActivity detail, int x, String value, String date) {
        // The second argument is the data set index, and the chart holds only one data set, at
        // index 0.
        detail.chart.highlightValue(x, 0);
        DateMarkerView marker = (DateMarkerView) detail.chart.marker;
        assertEquals(value, marker.valueView.getText().toString());
        assertEquals(date, marker.dateView.getText().toString());
    }

    @Test
    public void tappingARowChartsItsHistoryAndTheMarkerShowsTheTappedPoint() throws Exception {
        MainTabActivity main = launchMain().get();

        // A toman item: the server's rial prices are divided by 10.
        DetailActivity usd = openRow(main, 0);
        assertEquals("تومان", usd.unitName);
        assertMarker(usd, 1, "581500.0 تومان", "تاریخ 1403/09/08");
        assertMarker(usd, 3, "585000.0 تومان", "تاریخ 1403/09/22");

        // A rial item is shown as the server sends it.
        DetailActivity aed = openRow(main, 2);
        assertMarker(aed, 0, "1581000.0 ریال", "تاریخ 1403/09/01");
        assertMarker(aed, 2, "1593000.0 ریال", "تاریخ 1403/09/15");
    }

    @Test
    public void addToFavoritesSavesTheItemAndTheFavoritesTabListsIt() throws Exception {
        ActivityController<MainTabActivity> main = launchMain();
        DetailActivity eur = openRow(main.get(), 1);
        // Pausing and stopping the home screen matches leaving it for the detail screen, so the
        // later restart and resume run its onResume reload.
        main.pause().stop();

        shadowOf(eur).clickMenuItem(R.id.action_add_favorite);
        // This reads straight from storage, so it checks that the menu action saved the list
        // rather than only changing the cached copy.
        assertEquals(1, Hawk.<java.util.List<?>>get("favorites").size());

        main.restart().resume();
        settle();
        assertEquals(Collections.singletonList("یورو 612000 تومان"), rows(FavoritesFragment.current.recyclerView));
    }
}
