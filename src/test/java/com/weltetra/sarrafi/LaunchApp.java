package com.weltetra.sarrafi;

import static com.weltetra.sarrafi.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.garnelia.DateMarkerView;
import app.price.tabs.CurrencyFragment;
import app.price.tabs.FavoritesFragment;
import app.price.tabs.TabPagerAdapter;

import com.weltetra.sarrafi.activity.CalculatorActivity;
import com.weltetra.sarrafi.activity.DetailActivity;
import com.weltetra.sarrafi.activity.MainTabActivity;
import com.weltetra.sarrafi.model.UnitItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its launcher would, against the stand-in server on a copy of stubs/data, walks
 * through its screens and prints what they show. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp extends AppTestSupport {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends MainTabActivity> controller = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(MainTabActivity.class), launcher).setup();
        MainTabActivity main = controller.get();
        waitFor(() -> main.viewPager.getVisibility() == View.VISIBLE);
        settle();
        System.out.println("== " + main.getTitle() + ": opened on tab " + main.viewPager.getCurrentItem());
        TabPagerAdapter adapter = (TabPagerAdapter) main.viewPager.getAdapter();
        for (int page = 0; page < adapter.getCount(); page++) {
            main.tabLayout.getTabs().get(page).performClick();
            settle();
            System.out.println("== tab " + page + " (" + adapter.fragments.get(page).getClass().getSimpleName()
                    + "), tab widths " + widths(main));
            print(adapter.fragments.get(page).getView());
        }

        main.viewPager.setCurrentItem(1);
        settle();
        fragment(main, CurrencyFragment.class).recyclerView.getChildAt(0).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.chart.marker != null);
        detail.chart.highlightValue(detail.chart.data.dataSets.get(0).entries.size() - 1, 0);
        DateMarkerView marker = (DateMarkerView) detail.chart.marker;
        System.out.println("== " + detail.getTitle() + ": last point " + marker.valueView.getText() + " / " + marker.dateView.getText());
        controller.pause().stop();
        shadowOf(detail).clickMenuItem(R.id.action_add_favorite);
        controller.restart().resume();
        settle();
        System.out.println("== favorites tab after adding it:");
        print(FavoritesFragment.current.getView());

        shadowOf(main).clickMenuItem(R.id.action_calculator);
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> calculator.contentView.getVisibility() == View.VISIBLE);
        System.out.println("== " + calculator.getTitle() + ": " + ((UnitItem) calculator.firstUnitSpinner.getSelectedItem()).getUnitName()
                + " -> " + ((UnitItem) calculator.secondUnitSpinner.getSelectedItem()).getUnitName() + " of " + calculator.unitList.size() + " units");
    }

    static String widths(MainTabActivity main) {
        StringBuilder widths = new StringBuilder();
        for (app.garnelia.item.GarneLiaItem tab : main.tabLayout.getTabs()) widths.append(" ").append(tab.tabView.width);
        return widths.toString();
    }

    static void print(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
