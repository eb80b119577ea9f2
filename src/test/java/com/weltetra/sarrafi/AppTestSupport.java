package com.weltetra.sarrafi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.DataCache;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import priceserver.PriceServer;

/**
 * Starts the stand-in price server on a copy of stubs/data, at the port of the app's setting, and
 * runs the main looper until a condition holds.
 */
public class AppTestSupport {
    public static HttpServer server;
    public static Path dataDir;

    public static void startServer() throws Exception {
        DataCache.instance = null;
        dataDir = Files.createTempDirectory("prices");
        Path source = Paths.get("stubs/data");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = dataDir.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(target);
                else Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        server = PriceServer.start(dataDir, PriceServer.DEFAULT_PORT);
    }

    public static void stopServer() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("condition not met in 5 s");
    }
}
