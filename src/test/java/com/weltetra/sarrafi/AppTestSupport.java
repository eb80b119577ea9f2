/*
 * Gives Robolectric tests a local price server and helpers that drive the app against it. Each
 * test gets a fresh temporary copy of the stub data, so a test may rewrite files there without
 * touching the originals. waitFor and settle advance the main looper so that network replies get
 * delivered. launchMain, fragment and rows read what the home screen shows.
 */
package com.weltetra.sarrafi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DataCache;

import com.sun.net.httpserver.HttpServer;
import com.weltetra.sarrafi.activity.MainTabActivity;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import priceserver.PriceServer;

/**
 * Starts the stand-in price server on a copy of stubs/data, at the port of the app's setting, and
 * runs the main looper until a condition holds. Test classes extend it to have the server around
 * each test.
 */
public class AppTestSupport {
    public static HttpServer server;
    public static Path dataDir;

    public static void startServer() throws Exception {
        // Clearing the singleton makes the next getFavorites reread storage instead of reusing a
        // list left over from an earlier test.
        DataCache.instance = null;
        dataDir = Files.createTempDirectory("prices");
        Path source = Paths.get("stubs/data");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // relativize then resolve keeps each file's path below stubs/data, so nested
                // folders come out the same. Files.walk lists a directory before its contents, so
                // each directory exists before its files are copied.
                Path target = dataDir.resolve(source.relativize(file).toString());
                if (!Files.isDirectory(file)) Files.copy(file, target);
                else Files.createDirectories(target);
            }
        }
        server = PriceServer.start(dataDir, port());
    }

    /** The port of the app's server-address setting. */
    public static int port() {
        // getPort gives the explicit port of the setting, or -1 when it has none.
        return URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
    }

    public static void stopServer() {
        // stop(0) closes at once without waiting for open exchanges, and the null check lets this
        // run after a test has already stopped the server.
        if (server != null) server.stop(0);
        server = null;
    }

    @Before
    public void startServerBeforeTest() throws Exception {
        startServer();
    }

    @After
    public void stopServerAfterTest() {
        stopServer();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 10 ms of real time and then runs 10 ms of looper time, up to 500
        // rounds or about 5 s, so replies have real time to arrive and the looper then delivers
        // them.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        if (!condition.getAsBoolean()) throw new AssertionError("condition not met in 5 s");
    }

    public static void settle() {
        // Runs the main-thread work posted within the next 500 ms, such as layout and animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Starts the home screen and waits until the prices are shown. */
    public static ActivityController<MainTabActivity> launchMain() throws InterruptedException {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        waitFor(() -> controller.get().viewPager.getVisibility() == View.VISIBLE);
        settle();
        return controller;
    }

    public static <T extends Fragment> T fragment(MainTabActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    /** The name and price of each row shown. */
    public static List<String> rows(RecyclerView recyclerView) {
        List<String> rows = new ArrayList<>();
        // Only rows currently laid out as children are read, so off-screen rows are not listed.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.item_prices_type)).getText() + " "
                    + ((TextView) row.findViewById(R.id.item_prices_price)).getText());
        }
        return rows;
    }
}
