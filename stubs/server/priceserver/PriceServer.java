// Stand-in for the price service the app reads, which can't be had here. It serves the JSON files
// of a data folder, read at each request:
//   GET /prices            -> prices.json
//   GET /units             -> units.json
//   GET /history?name=usd  -> history/usd.json
// anything else -> 404. Run: java stubs/server/priceserver/PriceServer.java [dataDir] [port]
package priceserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PriceServer {
    public static final int DEFAULT_PORT = 8321;

    public static HttpServer start(Path dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = fileFor(dataDir, exchange);
            if (file != null && Files.isRegularFile(file)) {
                send(exchange, 200, Files.readAllBytes(file));
            } else {
                send(exchange, 404, "{\"error\":\"not found\"}".getBytes());
            }
        });
        server.start();
        return server;
    }

    static Path fileFor(Path dataDir, HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        if (path.equals("/prices")) return dataDir.resolve("prices.json");
        if (path.equals("/units")) return dataDir.resolve("units.json");
        if (path.equals("/history") && query != null && query.matches("name=\\w+")) {
            return dataDir.resolve("history").resolve(query.substring(5) + ".json");
        }
        return null;
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        Path dataDir = Paths.get(args.length > 0 ? args[0] : "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        start(dataDir, port);
        System.out.println("Price server on http://localhost:" + port + " serving " + dataDir.toAbsolutePath());
    }
}
