/*
 * A manual run, not a check: it asserts nothing and only prints. It does not extend AppTestSupport
 * but uses that class's static helpers, so it starts and stops its own price server on the data
 * folder it is given.
 */
package com.weltetra.sarrafi;

import static com.weltetra.sarrafi.AppTestSupport.*;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.price.tabs.TabPagerAdapter;

import com.sun.net.httpserver.HttpServer;
import com.weltetra.sarrafi.activity.MainTabActivity;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import priceserver.PriceServer;

/**
 * Starts the stand-in price server on stubs/data (or the folder given as -Ddata=...), launches the
 * manifest's launcher activity, waits until the prices have arrived and prints the tab count and
 * the shown tab's rows. Run with: mvn -q test -Dtest=LaunchApp [-Ddata=folder]
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        String data = System.getProperty("data", "stubs/data");
        // The server is stopped in finally, so its port is freed even when the launch or the wait
        // fails.
        HttpServer server = PriceServer.start(Paths.get(data), port());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launcher class is resolved by name; asSubclass throws ClassCastException if it
            // is not a MainTabActivity.
            MainTabActivity main = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                    .asSubclass(MainTabActivity.class), launcher).setup().get();
            waitFor(() -> main.viewPager.getVisibility() == View.VISIBLE);
            settle();
            int shown = main.viewPager.getCurrentItem();
            System.out.println(main.getTitle() + " on " + data + ": " + main.tabLayout.getTabs().size()
                    + " tabs, showing tab " + shown);
            // The page's view is read from the fragment the adapter holds for the shown position;
            // the view is expected to hold R.id.recycler_view.
            View page = ((TabPagerAdapter) main.viewPager.getAdapter()).fragments.get(shown).getView();
            for (String row : rows((RecyclerView) page.findViewById(R.id.recycler_view))) System.out.println("  " + row);
        } finally {
            server.stop(0);
        }
    }
}
