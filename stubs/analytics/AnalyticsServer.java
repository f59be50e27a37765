// Stand-in for the analytics collector: keeps each POSTed JSON event as a file and answers 201 with it.
package analytics;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public final class AnalyticsServer {
    private AnalyticsServer() {}

    /** Usage: AnalyticsServer PORT FOLDER */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Analytics stand-in on http://localhost:" + server.getAddress().getPort() + "/, events in " + args[1]);
    }

    public static HttpServer start(int port, File folder) throws IOException {
        folder.mkdirs();
        AtomicInteger count = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, new byte[0]);
            } else if (type == null || !type.startsWith("application/json") || body.length == 0 || body[0] != '{') {
                reply(exchange, 400, new byte[0]);
            } else {
                File file = new File(folder, String.format("event_%05d.json", count.incrementAndGet()));
                Files.write(file.toPath(), body);
                reply(exchange, 201, body);
            }
        });
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
