package com.weltetra.sarrafi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.price.tabs.TabPagerAdapter;

import com.weltetra.sarrafi.activity.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher would, against the stand-in server on stubs/data, and prints what
 * each tab shows. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainTabActivity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(MainTabActivity.class), intent).setup().get();
        AppTestSupport.waitFor(() -> activity.viewPager.getVisibility() == View.VISIBLE);
        TabPagerAdapter adapter = (TabPagerAdapter) activity.viewPager.getAdapter();
        for (int page = 0; page < adapter.getCount(); page++) {
            activity.tabLayout.getTabs().get(page).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
            System.out.println("== tab " + page + " (" + adapter.fragments.get(page).getClass().getSimpleName()
                    + "), tab width " + activity.tabLayout.getTabs().get(page).tabView.width);
            print(adapter.fragments.get(page).getView());
        }
    }

    static void print(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
