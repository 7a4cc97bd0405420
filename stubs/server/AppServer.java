// Stand-in for the app's server, which can't be had here: answers the app's *.php calls, the files
// its data names and a store page, all from one data file (stubs/server/data.json). It keeps the
// video counters while it runs. Start it with AppServer.start(port), or run main([port]).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Each request goes through handle, which merges the query parameters with a POST body's (on a
 * repeated name the body value wins) and dispatches on the path; answer wraps every JSON reply in
 * status, message and an optional data member. File, icon, media and store links are built from
 * the request's Host header, so they point back at the address the client used. Counters change
 * only in the in-memory data, under the instance lock that videoPage and updateVideo share, and
 * are lost when the process ends. A RuntimeException, such as one from a missing or non-numeric
 * parameter, becomes a 400 carrying the exception text.
 */
public class AppServer {
    public static final File DIR = new File("stubs/server");
    private static HttpServer running;
    private final JsonObject data;

    private AppServer(JsonObject data) {
        this.data = data;
    }

    /**
     * Starts the server on the loopback port once; later calls find it running.
     */
    public static synchronized void start(int port) throws IOException {
        if (running != null) {
            return;
        }
        JsonObject data;
        try (Reader reader = new InputStreamReader(Files.newInputStream(new File(DIR, "data.json").toPath()), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        AppServer appServer = new AppServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", appServer::handle);
        server.start();
        running = server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("The stand-in server answers on 127.0.0.1:" + running.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            String path = exchange.getRequestURI().getPath();
            switch (path) {
                case "/videocategorieslist.php":
                    json(exchange, answer(true, data.get("categories")));
                    break;
                case "/videolanguageslist.php":
                    json(exchange, answer(true, data.get("languages")));
                    break;
                case "/videolist.php":
                    json(exchange, videoPage(base, Integer.parseInt(params.get("cat_id")), Integer.parseInt(params.get("page"))));
                    break;
                case "/videoupdate.php":
                    json(exchange, updateVideo(base, params.get("video_id"), Integer.parseInt(params.get("type"))));
                    break;
                case "/adslist.php":
                    json(exchange, answer(true, ads(base)));
                    break;
                case "/galaxyprivacypolicy.php":
                    send(exchange, 200, "text/html", ("<html><body><h1>Privacy policy</h1><p>"
                            + data.get("privacy_policy").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                    break;
                case "/store/apps/details":
                    storePage(exchange, params.get("id"));
                    break;
                default:
                    File file = new File(new File(DIR, "files"), path.substring(path.lastIndexOf('/') + 1));
                    if (path.startsWith("/files/") && file.isFile()) {
                        send(exchange, 200, path.endsWith(".png") ? "image/png" : "video/mp4", Files.readAllBytes(file.toPath()));
                    } else {
                        send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    }
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static JsonObject answer(boolean status, JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", status ? "Success" : "Not found");
        if (payload != null) {
            answer.add("data", payload);
        }
        return answer;
    }

    /**
     * A video as the app reads it: the counters kept here and the URL of its file.
     */
    private static JsonObject video(String base, JsonObject stored) {
        JsonObject video = stored.deepCopy();
        video.addProperty("video_thumb", base + "files/" + stored.get("file").getAsString());
        return video;
    }

    private boolean listed(String list, int id) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * One page of the videos of a category or a language; ids of the two never overlap. An id
     * that is neither is not found.
     */
    private synchronized JsonObject videoPage(String base, int id, int page) {
        if (!listed("categories", id) && !listed("languages", id)) {
            return answer(false, null);
        }
        int pageSize = data.get("page_size").getAsInt();
        JsonArray videos = new JsonArray();
        int index = 0;
        for (JsonElement element : data.getAsJsonArray("videos")) {
            JsonObject stored = element.getAsJsonObject();
            if (stored.get("cat_id").getAsInt() == id || stored.get("lang_id").getAsInt() == id) {
                if (index >= (page - 1) * pageSize && index < page * pageSize) {
                    videos.add(video(base, stored));
                }
                index++;
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("videos", videos);
        return answer(true, payload);
    }

    private static final String[] COUNTERS = {"video_view", "video_share_count", "video_save_count", "video_like"};

    /**
     * Raises one counter of a video: type 1 views (WhatsApp shares), 2 shares, 3 saves, 4 likes.
     */
    private synchronized JsonObject updateVideo(String base, String videoId, int type) {
        for (JsonElement element : data.getAsJsonArray("videos")) {
            JsonObject stored = element.getAsJsonObject();
            if (stored.get("id").getAsString().equals(videoId) && type >= 1 && type <= COUNTERS.length) {
                String counter = COUNTERS[type - 1];
                stored.addProperty(counter, stored.get(counter).getAsInt() + 1);
                return answer(true, video(base, stored));
            }
        }
        return answer(false, null);
    }

    private JsonArray ads(String base) {
        JsonArray ads = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject().deepCopy();
            ad.addProperty("ads_icon", base + "files/" + ad.get("ads_icon").getAsString());
            ad.addProperty("ads_media", base + "files/" + ad.get("ads_media").getAsString());
            ad.addProperty("ads_url", base + "store/apps/details?id=" + ad.get("ads_package_name").getAsString());
            ads.add(ad);
        }
        return ads;
    }

    /**
     * The store listing of a package: one element of class htlgb for each detail row.
     */
    private void storePage(HttpExchange exchange, String packageName) throws IOException {
        JsonObject store = data.getAsJsonObject("store");
        if (packageName == null || !store.has(packageName)) {
            send(exchange, 404, "text/html", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder page = new StringBuilder("<html><body><h1>").append(packageName).append("</h1>");
        for (JsonElement row : store.getAsJsonArray(packageName)) {
            page.append("<div><span>").append(row.getAsJsonArray().get(0).getAsString())
                    .append("</span><span class=\"htlgb\">").append(row.getAsJsonArray().get(1).getAsString())
                    .append("</span></div>");
        }
        send(exchange, 200, "text/html", page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void json(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
