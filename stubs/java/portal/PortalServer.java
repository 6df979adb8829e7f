/*
 * Stand-in for the portal's REST server, which cannot be had: a small working replacement on the JDK's
 * HTTP server. It answers the requests the app sends (page and Request_Type), reads the parameters the
 * app sends and answers with the keys the app reads. State is seeded from stubs/portal-data.json and
 * kept in memory: a code that is issued is checked, a session that is opened is known.
 * Run alone: java -cp <classes>:<org.json> portal.PortalServer [port] [data file]
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public final class PortalServer {

    /** A request: its page, its parameters (query and form body), and the answer to send. */
    public static final class Call {
        public final String page;
        public final Map<String, String> params;
        /** Files of a multipart request: part name to its bytes. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        int status = 200;

        Call(String page, Map<String, String> params) {
            this.page = page;
            this.params = params;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        /** Ends the call with an HTTP status and no body. */
        public JSONObject status(int code) {
            status = code;
            return null;
        }
    }

    /** Answers one call: a JSONObject or JSONArray, an HTML page as a String, or null after {@link Call#status}. */
    interface Handler {
        Object apply(Call call) throws JSONException;
    }

    private final HttpServer http;
    private final JSONObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Stand-in for mail and SMS: the last code sent to each address. */
    private final Map<String, String> outbox = new HashMap<>();
    /** Owner sessions: token -> owner. */
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Files sent to the server (photos, pictures, documents): path -> bytes, handed out at that path. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Devices registered for push: token -> community (project id). */
    final Map<String, String> devices = new HashMap<>();
    /** Hands a push message (its data) to the device with the token; the host points it at the push service. */
    private BiConsumer<String, Map<String, String>> push = (token, message) -> { };
    /** The request lines the server has seen, method and address, as a web server's access log keeps them. */
    public final List<String> accessLog = new CopyOnWriteArrayList<>();
    /** Folder of the data file; its files/ folder holds the pictures and documents the server hands out by URL. */
    private final Path folder;

    private PortalServer(int port, JSONObject data, Path folder) throws IOException {
        this.data = data;
        this.folder = folder;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.createContext("/files/", this::file);
        Owners.register(this);
        Dashboard.register(this);
        News.register(this);
        Requests.register(this);
        Board.register(this);
        Archive.register(this);
        Pool.register(this);
        Office.register(this);
        Security.register(this);
        Market.register(this);
        Assistant.register(this);
    }

    public static PortalServer start(int port, Path dataFile) throws IOException {
        PortalServer server;
        try {
            server = new PortalServer(port, new JSONObject(Files.readString(dataFile)), dataFile.toAbsolutePath().getParent());
        } catch (JSONException e) {
            throw new IOException("bad data file " + dataFile, e);
        }
        server.http.start();
        return server;
    }

    /** Starts on a free port with the data file of stubs/, found from the working directory. */
    public static PortalServer start() throws IOException {
        return start(0, Paths.get("stubs", "portal-data.json"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/portal-data.json");
        PortalServer server = start(port, dataFile);
        System.out.println("portal stub on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Where push messages go: the push service's delivery to a device token. */
    public void pushTo(BiConsumer<String, Map<String, String>> delivery) {
        push = delivery;
    }

    /**
     * Posts a notification to a community, as the portal's office does: it is stored with the notifications and
     * pushed (id, title, body, community) to the devices registered for that community. Returns its id.
     */
    public String postNotification(String projectId, String title, String body) throws JSONException {
        JSONArray all = data.getJSONArray("notifications");
        long id = 0;
        for (int i = 0; i < all.length(); i++) {
            id = Math.max(id, all.getJSONObject(i).getLong("msgid"));
        }
        String msgId = String.valueOf(id + 1);
        String project = News.find(data.getJSONArray("projects"), "ProjectID", projectId).getString("ProjectName");
        all.put(new JSONObject().put("msgid", msgId).put("projectid", projectId).put("projectname", project).put("title", title)
                .put("datesent", java.time.LocalDate.now().toString()).put("body", body).put("html", "<p>" + News.escape(body) + "</p>"));
        Map<String, String> message = Map.of("msg_id", msgId, "title", title, "body", body, "project", project);
        for (Map.Entry<String, String> device : devices.entrySet()) {
            if (device.getValue().equals(projectId)) {
                push.accept(device.getKey(), message);
            }
        }
        return msgId;
    }

    JSONObject data() {
        return data;
    }

    /** Registers a handler for a page ("portaldata.aspx") and a Request_Type ("" for none). */
    void on(String page, String requestType, Handler handler) {
        routes.put(page.toLowerCase() + "|" + requestType.toLowerCase(), handler);
    }

    void send(String address, String code) {
        outbox.put(address.toLowerCase(), code);
        System.out.println("portal stub: code " + code + " sent to " + address);
    }

    /** The last code sent to an address (the mail or SMS the owner would read), or null. */
    public String outbox(String address) {
        return outbox.get(address.toLowerCase());
    }

    String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    String openSession(JSONObject owner) throws JSONException {
        String token = owner.getString("SessionID") + "_" + Long.toHexString(random.nextLong());
        sessions.put(owner.getString("SessionID"), owner);
        return token;
    }

    /** Sets a staff user's password, as the management office does when it changes one. */
    public void setStaffPassword(String email, String password) throws JSONException {
        Staff.staff(this, "email", email).put("password", password);
    }

    /** Ends a session (on sign-out, or when the portal expires it): its token is no longer accepted. */
    public void closeSession(String sessionId) {
        sessions.remove(sessionId);
    }

    /** Points a session at another unit of the same owner. */
    void switchSession(String sessionId, JSONObject unit) {
        sessions.put(sessionId, unit);
    }

    /** The owner of a session id (the token's part before "_"), or null. */
    JSONObject session(String sessionId) {
        return sessions.get(sessionId);
    }

    /** The URL of a file in files/. */
    public String fileUrl(String name) {
        return url() + "/files/" + name;
    }

    /** Keeps a file sent to the server, handed out at the given path (e.g. "Pool/5002.jpg"). */
    void upload(String path, byte[] bytes) {
        uploads.put(path, bytes);
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        send(exchange, name, uploads.containsKey("files/" + name) ? uploads.get("files/" + name) : placeholder(name));
    }

    /** A placeholder file of files/ by its name there, or null when there is none. */
    private byte[] placeholder(String name) throws IOException {
        Path file = folder.resolve("files").resolve(name).normalize();
        return file.startsWith(folder.resolve("files")) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    private static void send(HttpExchange exchange, String name, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (bytes != null) {
                os.write(bytes);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        accessLog.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        String path = exchange.getRequestURI().getPath();
        if (uploads.containsKey(path.substring(1))) {
            send(exchange, path, uploads.get(path.substring(1)));
            return;
        }
        // The community's and the owners' documents and the requests' seeded pictures the data lists, from the placeholder files under files/Documents and files/upload.
        byte[] document = path.startsWith("/Documents/") || path.startsWith("/upload/") ? placeholder(path.substring(1)) : null;
        if (document != null) {
            send(exchange, path, document);
            return;
        }
        String page = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        Call call = new Call(page, params);
        try (InputStream in = exchange.getRequestBody()) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = in.readAllBytes();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
            }
        }
        Handler handler = routes.get(page.toLowerCase() + "|" + call.get("Request_Type").toLowerCase());
        if (handler == null) {
            handler = routes.get(page.toLowerCase() + "|");
        }
        Object answer;
        try {
            answer = handler == null ? call.status(404) : handler.apply(call);
        } catch (JSONException e) {
            answer = "{\"success\":0,\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] out = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(call.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Splits a multipart body: parts with a file name go to the call's files, the others to its parameters. */
    private static void multipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                call.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                call.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static JSONArray array(JSONObject data, String key) {
        JSONArray array = data.optJSONArray(key);
        return array == null ? new JSONArray() : array;
    }
}
