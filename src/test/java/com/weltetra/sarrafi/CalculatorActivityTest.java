/*
 * Drives the calculator screen against the local price server. The first test opens the screen
 * from the home menu and checks the units in both spinners and how a row is drawn. The second
 * breaks the units file and then stops the server, and checks that each failure shows its own
 * toast.
 */
package com.weltetra.sarrafi;

import static com.weltetra.sarrafi.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetra.sarrafi.activity.CalculatorActivity;
import com.weltetra.sarrafi.activity.MainTabActivity;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest extends AppTestSupport {
    @Test
    public void menuItemOpensTheCalculatorWithTheUnitsInBothSpinners() throws Exception {
        MainTabActivity main = launchMain().get();
        shadowOf(main).clickMenuItem(R.id.action_calculator);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the started intent, so the test builds the calculator from that
        // intent itself.
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class, intent).setup().get();

        waitFor(() -> calculator.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, calculator.loadingView.getVisibility());
        // Both spinners list the same four units but start on positions 0 and 1, so the two sides
        // begin on different units.
        assertEquals(4, calculator.firstUnitSpinner.getAdapter().getCount());
        assertEquals(4, calculator.secondUnitSpinner.getAdapter().getCount());
        assertEquals(0, calculator.firstUnitSpinner.getSelectedItemPosition());
        assertEquals(1, calculator.secondUnitSpinner.getSelectedItemPosition());

        // Each row shows the unit's name and the flag looked up from its code.
        View row = calculator.unitAdapter.getView(1, null, calculator.secondUnitSpinner);
        assertEquals("دلار آمریکا", ((TextView) row.findViewById(R.id.spinner_txt)).getText().toString());
        assertEquals(R.drawable.flag_usd, shadowOf(((ImageView) row.findViewById(R.id.spinner_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unreadableUnitsAndAnUnreachableServerShowTheirErrors() throws Exception {
        // Replacing units.json in the temporary copy gives a reply without the units array, so
        // parseUnits throws, and the stub data itself stays untouched.
        Files.write(dataDir.resolve("units.json"), "{\"currencies\":[]}".getBytes());
        CalculatorActivity unreadable = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        String unitListError = unreadable.getString(R.string.unit_list_error);
        waitFor(() -> unitListError.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, unreadable.contentView.getVisibility());

        // With the server stopped the request itself fails, which must show the network error
        // rather than the unit-list error.
        stopServer();
        CalculatorActivity offline = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        String networkError = offline.getString(R.string.network_error);
        waitFor(() -> networkError.equals(ShadowToast.getTextOfLatestToast()));
    }
}
