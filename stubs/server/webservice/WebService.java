// Stand-in for the app's PHP web service, which can't be had here: a small HTTP server of our own on
// 127.0.0.1 that answers the seven .php calls the app makes and serves the pictures. Categories and
// pictures come from data.json beside this file; users and votes live in memory for the run.
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class WebService {
    private static final File DIR = new File("stubs/server");

    private final HttpServer server;
    private final JSONArray categories;
    private final JSONArray pictures;
    /** email to user; each user holds id, username, email, country, gender, password, status. */
    private final Map<String, JSONObject> users = new HashMap<>();
    /** picture id to (user id to 1 for yes, 0 for no). */
    private final Map<String, Map<String, Integer>> votes = new HashMap<>();

    private WebService() throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), StandardCharsets.UTF_8));
        categories = data.getJSONArray("categories");
        pictures = data.getJSONArray("pictures");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of this machine. */
    public static WebService start() throws IOException, JSONException {
        return new WebService();
    }

    /** What Constants.BASE_URL is set to; the pictures' src are read against url(). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json";
        try {
            if (path.startsWith("/images/")) {
                body = Files.readAllBytes(new File(DIR, path.substring(1)).toPath());
                type = "image/png";
            } else {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                body = answer(path.substring(path.lastIndexOf('/') + 1), text.isEmpty() ? new JSONObject() : new JSONObject(text))
                        .toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (IOException | JSONException | IllegalArgumentException e) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject answer(String call, JSONObject in) throws JSONException {
        switch (call) {
            case "category.php": {
                JSONArray data = new JSONArray();
                for (int i = 0; i < categories.length(); i++) {
                    data.put(new JSONObject().put("name", categories.getString(i)));
                }
                return result("Success", "Categories").put("data", data);
            }
            case "getimages.php": {
                JSONArray data = new JSONArray();
                for (int i = 0; i < pictures.length(); i++) {
                    JSONObject picture = pictures.getJSONObject(i);
                    if (!in.has("category") || picture.getString("type").equals(in.getString("category"))) {
                        data.put(withCounts(picture));
                    }
                }
                return result("Success", "Images").put("data", data);
            }
            case "getimagedetail.php": {
                JSONObject picture = find("uniqueid", in.optString("uniqueid"));
                if (picture == null) {
                    return result("Failed", "No picture has this id");
                }
                String user = in.optString("user_id");
                JSONArray linked = new JSONArray();
                for (int i = 0; i < pictures.length(); i++) {
                    JSONObject other = pictures.getJSONObject(i);
                    if (other.getString("reffered_id").equals(picture.getString("id"))) {
                        linked.put(withCounts(other).put("voted", voted(other, user)));
                    }
                }
                return result("Success", "Image detail")
                        .put("image", new JSONArray().put(withCounts(picture).put("voted", voted(picture, user))))
                        .put("link_images", linked);
            }
            case "votepic.php": {
                JSONObject picture = find("id", in.optString("pic_id"));
                if (picture == null) {
                    return new JSONObject().put("msg", "No picture has this id").put("piclike", "0").put("picdislike", "0");
                }
                Map<String, Integer> cast = votes.computeIfAbsent(picture.getString("id"), k -> new HashMap<>());
                String msg = "Already Voted";
                if (!cast.containsKey(in.getString("user_id"))) {
                    cast.put(in.getString("user_id"), in.getInt("status") == 1 ? 1 : 0);
                    msg = "Successfully Voted";
                }
                JSONObject counts = withCounts(picture);
                return new JSONObject().put("msg", msg)
                        .put("piclike", counts.getString("piclike")).put("picdislike", counts.getString("picdislike"));
            }
            case "signup.php": {
                String email = in.getString("email");
                if (users.containsKey(email)) {
                    return result("Failed", "This email is already registered");
                }
                users.put(email, new JSONObject().put("id", String.valueOf(users.size() + 1))
                        .put("username", in.getString("username")).put("email", email)
                        .put("country", in.getString("country")).put("gender", in.getString("gender"))
                        .put("password", in.getString("password")).put("status", "1"));
                return result("Success", "Successfully registered");
            }
            case "login.php": {
                JSONObject user = users.get(in.getString("email"));
                if (user == null || !user.getString("password").equals(in.getString("password"))) {
                    return result("Failed", "Wrong email or password");
                }
                JSONObject data = new JSONObject();
                for (String key : new String[]{"id", "username", "email", "country", "status"}) {
                    data.put(key, user.getString(key));
                }
                return result("Success", "Logged in").put("data", data);
            }
            case "resetpassword.php":
                return users.containsKey(in.getString("email"))
                        ? result("Success", "A reset link has been sent to your email")
                        : result("Failed", "This email is not registered");
            default:
                throw new IllegalArgumentException(call);
        }
    }

    private static JSONObject result(String status, String message) throws JSONException {
        return new JSONObject().put("status", status).put("message", message);
    }

    private JSONObject find(String key, String value) throws JSONException {
        for (int i = 0; i < pictures.length(); i++) {
            if (pictures.getJSONObject(i).getString(key).equals(value)) {
                return pictures.getJSONObject(i);
            }
        }
        return null;
    }

    /** A copy of the picture with piclike and picdislike counted from the votes cast so far. */
    private JSONObject withCounts(JSONObject picture) throws JSONException {
        int like = 0;
        int dislike = 0;
        for (int status : votes.getOrDefault(picture.getString("id"), new HashMap<>()).values()) {
            if (status == 1) {
                like++;
            } else {
                dislike++;
            }
        }
        return new JSONObject(picture.toString()).put("piclike", String.valueOf(like)).put("picdislike", String.valueOf(dislike));
    }

    private boolean voted(JSONObject picture, String user) throws JSONException {
        return votes.getOrDefault(picture.getString("id"), new HashMap<>()).containsKey(user);
    }
}
