/*
 * Stand-in for the app's web service (req_all.php), which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the requests of Api/ClientApi.java from the catalogue in catalogue.json.
 * It filters by category, language and series, keeps each user's favourites and claims, and lists
 * the favourites category. The app reaches it through the JVM's proxy settings (http.proxyHost,
 * http.proxyPort), so the app's URLs stay as they are.
 */
package webservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebService {

    public static final String CATALOGUE = "stubs/webservice/catalogue.json";

    private final JsonObject catalogue;
    private final HttpServer server;
    /** For each user, the favourite channels' ids, each with the favourite's own id. */
    private final Map<String, LinkedHashMap<Integer, Integer>> favourites = new HashMap<>();
    private final Map<String, List<String>> claims = new HashMap<>();
    private int lastFavourite;

    /** Starts the service on a free port of 127.0.0.1 with the catalogue at the given path. */
    public static WebService start(String cataloguePath) throws IOException {
        return new WebService(cataloguePath);
    }

    private WebService(String cataloguePath) throws IOException {
        try (Reader reader = new FileReader(cataloguePath, StandardCharsets.UTF_8)) {
            catalogue = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<String> claims(String user) {
        return new ArrayList<>(claims.getOrDefault(user, new ArrayList<>()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonElement answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())
                    || !exchange.getRequestURI().getPath().endsWith("/webservice/android4/req_all.php")) {
                code = 404;
                answer = new JsonPrimitive("not found");
            } else {
                answer = answer(form(exchange));
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = new JsonPrimitive("bad request: " + e.getMessage());
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private synchronized JsonElement answer(Map<String, String> form) {
        String request = String.valueOf(form.get("request"));
        switch (request) {
            case "catiptv":
                return catalogue.get("categories");
            case "iptv":
                int categorie = number(form, "categorie");
                if (categorie == catalogue.get("favouritesCategorie").getAsInt()) {
                    return favourites(form.get("user"));
                }
                return select("channels", "categorie", categorie);
            case "fav":
                return toggleFavourite(form.get("user"), number(form, "chaine"));
            case "claim":
                claims.computeIfAbsent(form.get("user"), user -> new ArrayList<>()).add(form.get("name"));
                return new JsonPrimitive("claim received: " + form.get("name"));
            case "langue_movies":
                return catalogue.get("movieLanguages");
            case "langue_series":
                return catalogue.get("seriesLanguages");
            case "catvod":
                return select("vodCategories", "langue", number(form, "langue"));
            case "vod":
                return select("vod", "categorie", number(form, "categorie"));
            case "series":
                return select("series", "langue", number(form, "langue_series"));
            case "episodes":
                return select("episodes", "serie", number(form, "ref_serie"));
            default:
                throw new IllegalArgumentException("unknown request " + request);
        }
    }

    private static int number(Map<String, String> form, String field) {
        return Integer.parseInt(form.get(field));
    }

    private JsonArray select(String list, String field, int value) {
        JsonArray selected = new JsonArray();
        for (JsonElement item : catalogue.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(field).getAsInt() == value) {
                selected.add(item);
            }
        }
        return selected;
    }

    private JsonObject toggleFavourite(String user, int chaine) {
        LinkedHashMap<Integer, Integer> userFavourites = favourites.computeIfAbsent(user, u -> new LinkedHashMap<>());
        JsonObject answer = new JsonObject();
        if (userFavourites.remove(chaine) != null) {
            answer.addProperty("message", "delete");
        } else {
            userFavourites.put(chaine, ++lastFavourite);
            answer.addProperty("message", "insert");
        }
        return answer;
    }

    /** The user's favourite channels, each with its favourite's id and refChaine = the channel's id. */
    private JsonArray favourites(String user) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> favourite : favourites.getOrDefault(user, new LinkedHashMap<>()).entrySet()) {
            for (JsonElement channel : select("channels", "idChaine", favourite.getKey())) {
                JsonObject entry = channel.getAsJsonObject().deepCopy();
                entry.addProperty("idChaine", favourite.getValue());
                entry.addProperty("refChaine", favourite.getKey());
                list.add(entry);
            }
        }
        return list;
    }
}
