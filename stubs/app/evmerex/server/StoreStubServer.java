// Stand-in for the visualizer store's server (the fixed address in strings_store.xml,
// store_server_url). It answers the requests that the store code makes (ThemeStoreFragment,
// ThemeStoreViewModel, ThemeStoreCallback, EvmeRexObserver, WirelessSettingsActivity,
// DownloadTask) from data it holds, on 127.0.0.1, so that a test can point
// app.evmerex.StoreServer at it (StoreServer.setBaseUrl(context, server.baseUrl())) and no run
// calls the real address. JVM only (com.sun.net.httpserver): for tests, never started by the app.
package app.evmerex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StoreStubServer {

    /** One downloadable theme, as the store lists it. */
    public static final class Theme {
        public final int id;
        public final String name;
        public final String path;
        public final boolean vip;
        public final int categoryId;
        public final int tagId;
        /** file name -> content, served under /player/themes/<path>/ and /IMusic3DPlayer/themes/<path>/. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public Theme(int id, String name, String path, boolean vip, int categoryId, int tagId) {
            this.id = id;
            this.name = name;
            this.path = path;
            this.vip = vip;
            this.categoryId = categoryId;
            this.tagId = tagId;
        }
    }

    private final List<Theme> themes = new ArrayList<>();
    private final Map<Integer, String> categories = new LinkedHashMap<>();
    private final Map<Integer, String> tags = new LinkedHashMap<>();
    private final Map<Integer, String> authors = new LinkedHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, Integer> downloadCounts = new LinkedHashMap<>();
    private HttpServer server;

    /** The data the store shows by default: two themes, two categories, two tags, one author. */
    public StoreStubServer() {
        categories.put(1, "Circle");
        categories.put(2, "Line");
        tags.put(1, "Colorful");
        tags.put(2, "Dark");
        authors.put(1, "Studio");
        addTheme(new Theme(101, "Neon Circle", "neon_circle", false, 1, 1));
        addTheme(new Theme(102, "Night Line", "night_line", true, 2, 2));
    }

    /**
     * Colours of the placeholder pictures, one a theme (then banner and categories): they tell them apart. The
     * themes' are pale (pink, indigo), so that a card's violet NEW and HOT tags read on them.
     */
    private static final int[] COLOURS = {0xFCE4EC, 0xE8EAF6, 0x009688, 0xFF9800, 0x8BC34A, 0x9C27B0};

    /** Adds a theme with its theme.json, preview, thumbnail and "<name>.name" (the display name, as presets hold it). */
    public void addTheme(Theme theme) {
        int colour = COLOURS[themes.size() % COLOURS.length];
        theme.files.put("theme.json", themeJson(theme.name).getBytes(StandardCharsets.UTF_8));
        theme.files.put("preview.png", solidPng(360, 640, colour));
        theme.files.put("thumb.png", solidPng(240, 240, colour));
        theme.files.put(theme.name + ".name", new byte[0]);
        themes.add(theme);
    }

    public List<Theme> themes() {
        return themes;
    }

    /** The paths (with query) asked for so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public int downloadCount(int themeId) {
        synchronized (downloadCounts) {
            Integer count = downloadCounts.get(themeId);
            return count == null ? 0 : count;
        }
    }

    /** Starts on 127.0.0.1 on a free port. */
    public StoreStubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** For example "http://127.0.0.1:40123", without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        requests.add(query == null ? path : path + "?" + query);
        try {
            if (path.startsWith("/player/themes/") || path.startsWith("/IMusic3DPlayer/themes/")) {
                serveThemeFile(exchange, path);
                return;
            }
            if (path.startsWith("/IMusic3DPlayer/")) {
                // banner, category and animation images
                send(exchange, 200, path.endsWith(".json") ? "application/json" : "image/png",
                        path.endsWith(".json") ? "{}".getBytes(StandardCharsets.UTF_8)
                                : path.contains("banner") ? solidPng(720, 300, COLOURS[4]) : solidPng(200, 200, COLOURS[5]));
                return;
            }
            String code = path.startsWith("/") ? path.substring(1) : path;
            int id = idOf(query);
            Object response;
            switch (code) {
                case "getwidget":
                    response = widgets();
                    break;
                case "synccategorylist":
                    response = namedList(categories);
                    break;
                case "synctaglist":
                    response = namedList(tags);
                    break;
                case "syncauthorlist":
                    response = namedList(authors);
                    break;
                case "getthemedetail": {
                    Theme theme = findTheme(id);
                    if (theme == null) {
                        sendJson(exchange, envelope(code, "ERROR", new JSONObject()));
                        return;
                    }
                    response = detail(theme);
                    break;
                }
                case "getlistofcategory":
                case "getlistoftag":
                case "getlistofbanner":
                    response = themesOf(code, id);
                    break;
                case "updatecount":
                    synchronized (downloadCounts) {
                        downloadCounts.put(id, downloadCount(id) + 1);
                    }
                    response = new JSONObject();
                    break;
                default:
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            sendJson(exchange, envelope(code, "OK", response));
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveThemeFile(HttpExchange exchange, String path) throws IOException {
        String rest = path.startsWith("/player/themes/")
                ? path.substring("/player/themes/".length())
                : path.substring("/IMusic3DPlayer/themes/".length());
        int slash = rest.indexOf('/');
        if (slash > 0) {
            String themePath = rest.substring(0, slash);
            String file = rest.substring(slash + 1);
            for (Theme theme : themes) {
                for (Map.Entry<String, byte[]> entry : theme.files.entrySet()) {
                    // The JVM's URL sends a space raw, and the request line ends the path there.
                    String name = entry.getKey();
                    if (theme.path.equals(themePath) && (name.equals(file) || name.startsWith(file + " "))) {
                        send(exchange, 200, name.endsWith(".json") ? "application/json" : "image/png", entry.getValue());
                        return;
                    }
                }
            }
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private Theme findTheme(int id) {
        for (Theme theme : themes) {
            if (theme.id == id) return theme;
        }
        return null;
    }

    private static int idOf(String query) {
        if (query == null) return -1;
        for (String part : query.split("&")) {
            if (part.startsWith("id=")) {
                try {
                    return Integer.parseInt(part.substring(3));
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    private static JSONObject envelope(String code, String status, Object response) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("status", status);
        json.put("response", response);
        return json;
    }

    private static JSONArray namedList(Map<Integer, String> entries) throws JSONException {
        JSONArray array = new JSONArray();
        for (Map.Entry<Integer, String> entry : entries.entrySet()) {
            array.put(new JSONObject().put("id", entry.getKey()).put("name", entry.getValue()));
        }
        return array;
    }

    /** The files of a theme, as the "download_config" text: a JSON array of {name, size}. */
    private static String downloadConfig(Theme theme) throws JSONException {
        JSONArray files = new JSONArray();
        for (Map.Entry<String, byte[]> file : theme.files.entrySet()) {
            files.put(new JSONObject().put("name", file.getKey()).put("size", file.getValue().length));
        }
        return files.toString();
    }

    /** A theme as the lists carry it (PercentUtil.parseThemes). */
    private JSONObject listItem(Theme theme) throws JSONException {
        return new JSONObject()
                .put("id", theme.id)
                .put("name", theme.name)
                .put("path", theme.path)
                .put("preview_image", "preview.png")
                .put("preview_thumb_image", "thumb.png")
                .put("hot", 1)
                .put("vip", theme.vip ? 1 : 0)
                .put("new", 1)
                .put("download_config", downloadConfig(theme))
                .put("animations", new JSONArray());
    }

    /** The detail of one theme (ThemeStoreViewModel.parseThemeDetail). */
    private JSONObject detail(Theme theme) throws JSONException {
        JSONObject json = listItem(theme);
        int size = 0;
        for (byte[] file : theme.files.values()) size += file.length;
        json.put("money", 0)
                .put("code_version", 1)
                .put("theme_version", 1)
                .put("total_size", size)
                .put("download_count", downloadCount(theme.id))
                .put("category_id", new JSONArray().put(new JSONObject().put("id", theme.categoryId)))
                .put("tag_id", new JSONArray().put(new JSONObject().put("id", theme.tagId)))
                .put("description", theme.name)
                .put("author_id", 1)
                .put("rate", 5.0)
                .put("total_rate", 1);
        JSONArray same = new JSONArray();
        for (Theme other : themes) {
            if (other != theme && other.categoryId == theme.categoryId) same.put(listItem(other));
        }
        json.put("list_same", same);
        return json;
    }

    private JSONArray themesOf(String code, int id) throws JSONException {
        JSONArray array = new JSONArray();
        for (Theme theme : themes) {
            boolean match;
            switch (code) {
                case "getlistofcategory":
                    match = theme.categoryId == id;
                    break;
                case "getlistoftag":
                    match = theme.tagId == id;
                    break;
                default:
                    match = true; // a banner lists every theme
                    break;
            }
            if (match) array.put(listItem(theme));
        }
        return array;
    }

    /** The home widgets (ThemeParser.parseResponse): a theme list, a banner and the categories. */
    private JSONArray widgets() throws JSONException {
        JSONArray list = new JSONArray();
        for (Theme theme : themes) list.put(listItem(theme));
        JSONArray widgets = new JSONArray();
        widgets.put(new JSONObject().put("id", 1).put("type", 0).put("title", "New").put("title_id", 0)
                .put("listTheme", list));
        widgets.put(new JSONObject().put("id", 2).put("type", 1).put("title", "Featured").put("title_id", 0)
                .put("listBanner", new JSONArray().put(new JSONObject()
                        .put("id", 1).put("path", "banner_1.png").put("title", "Featured")
                        .put("title_id", 0).put("description", "Picked themes").put("description_id", 0))));
        JSONArray cats = new JSONArray();
        for (Map.Entry<Integer, String> entry : categories.entrySet()) {
            cats.put(new JSONObject().put("id", entry.getKey()).put("name", entry.getValue())
                    .put("path", "category_" + entry.getKey() + ".png"));
        }
        widgets.put(new JSONObject().put("id", 3).put("type", 2).put("title", "Categories").put("title_id", 0)
                .put("listCategory", cats));
        return widgets;
    }

    /** A minimal preset: one simple layer with one circle visualizer. */
    private static String themeJson(String name) {
        return "{\"name\":\"" + name.replace("\"", "") + "\",\"version\":1,\"category\":\"\","
                + "\"drawToFrameBuffer\":false,\"fft_filtering\":0,\"animation_packs\":[],\"effects\":[],"
                + "\"layers\":[{\"class\":\"SimpleLayer\",\"models\":[{\"class\":\"CircleVisualizer_1_1\"}]}],"
                + "\"bufferWidth\":0,\"bufferHeight\":0}";
    }

    /** A PNG of one solid colour (RGB), a plain placeholder that shows; the JDK's ImageIO writes it. */
    static byte[] solidPng(int width, int height, int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, JSONObject json) throws IOException {
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
