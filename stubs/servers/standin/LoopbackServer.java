// Shared part of the stand-in servers: an HTTP server on the loopback address that hands every
// request to handle, with the reply and class-path resource helpers both servers use.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

abstract class LoopbackServer {
    private final HttpServer server;

    /** When not 0, every request is answered with this HTTP status and no body; a test may set it. */
    public volatile int failWith;

    /** Binds the port; requests are served once listen() has been called. */
    LoopbackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            if (failWith == 0) {
                handle(exchange);
            } else {
                exchange.sendResponseHeaders(failWith, -1);
                exchange.close();
            }
        });
    }

    abstract void handle(HttpExchange exchange) throws IOException;

    void listen() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    static byte[] resource(String name) throws IOException {
        InputStream in = LoopbackServer.class.getResourceAsStream("/standin/" + name);
        if (in == null) {
            throw new IOException("/standin/" + name + " not found on the class path");
        }
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
