/*
 * Stand-in for the mobile backend service that the com.c.a.a.a client talks to, which can't be
 * had here: a small HTTP server on this machine, keeping everything in memory. It stores posted
 * records under classes/<class name> and answers their new id, logs users in on users (creating
 * a user the first time, refusing a wrong password), updates users/<id> for that user's session
 * token and answers updateDate. Every refusal is a non-200 status with {"code", "error"}.
 * Run: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer [-Dexec.args=PORT]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    private final HttpServer server;
    private final Map<String, List<JSONObject>> records = new HashMap<>();
    private final Map<String, JSONObject> usersByName = new HashMap<>();
    private final Map<String, JSONObject> usersById = new HashMap<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8930;
        start(port);
        System.out.println("backend stand-in listening on 127.0.0.1:" + port);
    }

    public void stop() {
        server.stop(0);
    }

    /** The records saved under a class name, oldest first. */
    public synchronized List<JSONObject> records(String className) {
        List<JSONObject> saved = records.get(className);
        return saved == null ? new ArrayList<JSONObject>() : new ArrayList<>(saved);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        String method = exchange.getRequestMethod();
        try {
            JSONObject body = readBody(exchange.getRequestBody());
            if (method.equals("POST") && path.length == 2 && path[0].equals("classes")) {
                saveRecord(exchange, path[1], body);
            } else if (method.equals("POST") && path.length == 1 && path[0].equals("users")) {
                logIn(exchange, body);
            } else if (method.equals("PUT") && path.length == 2 && path[0].equals("users")) {
                updateUser(exchange, path[1], body);
            } else {
                reply(exchange, 404, error("E404001", "No such resource"));
            }
        } catch (JSONException e) {
            reply(exchange, 400, error("E400002", "Body is not a JSON object"));
        }
    }

    private void saveRecord(HttpExchange exchange, String className, JSONObject body) throws IOException, JSONException {
        String objectId = UUID.randomUUID().toString();
        body.put("objectId", objectId);
        if (!records.containsKey(className)) {
            records.put(className, new ArrayList<JSONObject>());
        }
        records.get(className).add(body);
        reply(exchange, 201, new JSONObject().put("objectId", objectId));
    }

    private void logIn(HttpExchange exchange, JSONObject body) throws IOException, JSONException {
        String userName = body.optString("userName", "");
        String password = body.optString("password", "");
        if (userName.isEmpty() || password.isEmpty()) {
            reply(exchange, 400, error("E400006", "userName/password required"));
            return;
        }
        JSONObject user = usersByName.get(userName);
        int status = 200;
        if (user == null) {
            user = new JSONObject().put("objectId", UUID.randomUUID().toString())
                    .put("userName", userName).put("password", password);
            usersByName.put(userName, user);
            usersById.put(user.getString("objectId"), user);
            status = 201;
        } else if (!user.getString("password").equals(password)) {
            reply(exchange, 401, error("E401002", "Wrong userName or password"));
            return;
        }
        user.put("sessionToken", UUID.randomUUID().toString());
        JSONObject answer = new JSONObject(user.toString());
        answer.remove("password");
        reply(exchange, status, answer);
    }

    private void updateUser(HttpExchange exchange, String objectId, JSONObject body) throws IOException, JSONException {
        JSONObject user = usersById.get(objectId);
        String token = exchange.getRequestHeaders().getFirst("X-Session-Token");
        if (user == null || !user.getString("sessionToken").equals(token)) {
            reply(exchange, 401, error("E401001", "Invalid session token"));
            return;
        }
        Iterator<String> keys = body.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!key.equals("objectId") && !key.equals("password") && !key.equals("sessionToken")) {
                user.put(key, body.get(key));
            }
        }
        String updateDate = Instant.now().toString();
        user.put("updateDate", updateDate);
        reply(exchange, 200, new JSONObject().put("updateDate", updateDate));
    }

    private static JSONObject error(String code, String message) {
        return new JSONObject(Map.of("code", code, "error", message));
    }

    private static JSONObject readBody(InputStream in) throws IOException, JSONException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    private static void reply(HttpExchange exchange, int status, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
