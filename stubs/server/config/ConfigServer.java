package server.config;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's config server (not held here): a small HTTP server on this machine
 * (loopback) that serves the JSON document published at each path, and 404 for any other path.
 */
public final class ConfigServer {
    private final HttpServer server;
    private final Map<String, String> documents = new ConcurrentHashMap<>();

    private ConfigServer(HttpServer server) {
        this.server = server;
        server.createContext("/", exchange -> {
            String body = documents.get(exchange.getRequestURI().getPath());
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** Starts serving on the loopback address; port 0 takes a free port. */
    public static ConfigServer start(int port) throws IOException {
        return new ConfigServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    public ConfigServer publish(String path, String json) {
        documents.put(path, json);
        return this;
    }

    /** The address the app's "config.server" setting takes. */
    public String address() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
