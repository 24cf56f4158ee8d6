// Stand-in for the app's custom-ads backend: it answers the ads-settings request with
// ads-settings.json (or whatever a test puts in `settings`), records ad-click hits, and serves
// placeholder.png for every icon or banner image path.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdsBackendServer extends LoopbackServer {

    /** Reply body of getAdsSettings; starts as ads-settings.json, a test may replace it. */
    public volatile String settings;

    /** Each incrementAppClick as {app_id, request_id}, null for a field the body lacks. */
    public final List<String[]> hits = Collections.synchronizedList(new ArrayList<String[]>());

    private final byte[] placeholderPng;

    private AdsBackendServer(int port) throws IOException {
        super(port);
        settings = new String(resource("ads-settings.json"), StandardCharsets.UTF_8);
        placeholderPng = resource("placeholder.png");
    }

    public static AdsBackendServer start(int port) throws IOException {
        AdsBackendServer server = new AdsBackendServer(port);
        server.listen();
        return server;
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();

            if (method.equals("POST") && path.endsWith("/Application/getAdsSettings")) {
                send(exchange, 200, settings);
            } else if (method.equals("POST") && path.endsWith("/AP/incrementAppClick")) {
                hits.add(new String[] {field(body, "app_id"), field(body, "request_id")});
                send(exchange, 200, "{\"status\":\"1\",\"message\":\"ok\"}");
            } else if (method.equals("GET")) {
                send(exchange, 200, "image/png", placeholderPng);
            } else {
                send(exchange, 404, "{\"status\":\"0\",\"message\":\"not found\"}");
            }
        } finally {
            exchange.close();
        }
    }

    /** Value of a key in a flat JSON object, quoted or not, e.g. "app_id":"12" or "app_id":12. */
    private static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*(?:\"([^\"]*)\"|([^,}\\s]+))").matcher(json);
        if (!m.find()) {
            return null;
        }
        return m.group(1) != null ? m.group(1) : m.group(2);
    }
}
