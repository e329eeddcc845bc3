/*
 * Stand-in for the UGZ games server (API version 1, the paths of com.peldatix.android.api.UGZApi) and its media
 * host, and for the subscription (licence) server behind /1/cookies and /1/auth/{pt}, which always refuses.
 * Every catalogue answer is computed from the data file (stubs/server/catalogue.json, or -Dugz.server.data=...).
 * Listens on this machine's loopback address only.
 */
package com.peldatix.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class GamesServer {

    public static final String PROPERTY_PORT = "ugz.server.port";
    public static final String PROPERTY_DATA = "ugz.server.data";
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_DATA = "stubs/server/catalogue.json";

    private static final String API = "/1/";
    private static final String MEDIA = "/media/";
    /** The media host's art by its folder: one solid colour each, of about the size the app shows it at. */
    private static final Map<String, byte[]> MEDIA_PNGS = Map.of(
            "covers", solidPng(640, 360, 0x00897B),
            "icons", solidPng(128, 128, 0xF4511E),
            "screens", solidPng(360, 640, 0x3949AB),
            "categories", solidPng(64, 64, 0x6D4C41));

    private final HttpServer server;
    private final ExecutorService executor;
    private final Gson gson = new Gson();

    private GamesServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the loopback address; port 0 picks a free port (see {@link #getPort()}). */
    public static GamesServer start(int port) throws IOException {
        GamesServer games = new GamesServer(port);
        games.server.start();
        return games;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PROPERTY_PORT, DEFAULT_PORT);
        GamesServer games = start(port);
        System.out.println("Games server stand-in on http://localhost:" + games.getPort() + "/ (data: "
                + System.getProperty(PROPERTY_DATA, DEFAULT_DATA) + ")");
    }

    // ---- requests

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(MEDIA) && path.length() > MEDIA.length()) {
                String folder = path.substring(MEDIA.length()).split("/")[0];
                send(exchange, 200, "image/png", MEDIA_PNGS.getOrDefault(folder, MEDIA_PNGS.get("covers")));
            } else if (path.startsWith(API)) {
                api(exchange, path.substring(API.length()).split("/", -1));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (NumberFormatException e) {
            send(exchange, 400, "text/plain", ("Bad number: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String[] segments) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String first = segments[0];

        // the licence server's stand-in: always refuses
        if (segments.length == 1 && first.equals("cookies")
                || segments.length == 2 && first.equals("auth") && !segments[1].isEmpty()) {
            send(exchange, 403, "application/json", "{\"error\":\"forbidden\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }

        JsonElement answer = null;
        if (segments.length == 1 && first.equals("batch")) {
            answer = batch(load());
        } else if (segments.length == 1 && first.equals("games")) {
            String v = query.get("v");
            answer = changedSince(load(), v == null ? 0L : Long.parseLong(v));
        } else if (segments.length == 2 && first.equals("games") && !segments[1].isEmpty()) {
            answer = category(load(), segments[1]);
        } else if (segments.length == 1 && first.equals("keywords")) {
            String limit = query.get("limit");
            answer = keywords(load(), limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit));
        } else if (segments.length == 3 && first.equals("game") && segments[2].equals("related")) {
            answer = related(load(), segments[1]);
        }

        if (answer == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- answers, computed from the data file

    /** Every category and tag, keyed by id: {"games", "name", "icon_v2", "type": "cat" | "tag"}. */
    private JsonObject batch(JsonObject data) {
        JsonObject batch = new JsonObject();
        for (JsonElement category : data.getAsJsonArray("categories")) {
            batch.add(id(category), group(data, category, "cat", "cat"));
        }
        for (JsonElement tag : data.getAsJsonArray("tags")) {
            batch.add(id(tag), group(data, tag, "tags", "tag"));
        }
        return batch;
    }

    private JsonObject group(JsonObject data, JsonElement entry, String membership, String type) {
        JsonObject group = new JsonObject();
        group.add("games", gamesIn(data, membership, id(entry)));
        group.add("name", entry.getAsJsonObject().get("name"));
        group.add("icon_v2", entry.getAsJsonObject().get("icon_v2"));
        group.addProperty("type", type);
        return group;
    }

    /** {"v": current version, "games": games changed after since, "rm": ids removed after since}. */
    private JsonObject changedSince(JsonObject data, long since) {
        JsonArray games = new JsonArray();
        for (JsonElement game : data.getAsJsonArray("games")) {
            if (version(game) > since) {
                games.add(sent(game));
            }
        }
        JsonArray removed = new JsonArray();
        for (JsonElement rm : data.getAsJsonArray("removed")) {
            if (version(rm) > since) {
                removed.add(id(rm));
            }
        }
        return catalogue(data, games, removed);
    }

    private JsonObject category(JsonObject data, String categoryId) {
        for (JsonElement category : data.getAsJsonArray("categories")) {
            if (id(category).equals(categoryId)) {
                return catalogue(data, gamesIn(data, "cat", categoryId), new JsonArray());
            }
        }
        return null;
    }

    private JsonObject catalogue(JsonObject data, JsonArray games, JsonArray removed) {
        JsonObject catalogue = new JsonObject();
        catalogue.addProperty("v", currentVersion(data));
        catalogue.add("games", games);
        catalogue.add("rm", removed);
        return catalogue;
    }

    /** The games' keywords, those of the most games first, at most limit of them. */
    private JsonObject keywords(JsonObject data, int limit) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement game : data.getAsJsonArray("games")) {
            for (String keyword : strings(game, "keywords")) {
                counts.merge(keyword, 1, Integer::sum);
            }
        }
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort((a, b) -> counts.get(b) - counts.get(a));
        JsonArray keywords = new JsonArray();
        for (String word : words.subList(0, Math.max(0, Math.min(limit, words.size())))) {
            keywords.add(word);
        }
        JsonObject answer = new JsonObject();
        answer.add("keywords", keywords);
        return answer;
    }

    /** The other games sharing a category or tag with the game, those sharing the most first. */
    private JsonArray related(JsonObject data, String gameId) {
        JsonElement game = null;
        for (JsonElement candidate : data.getAsJsonArray("games")) {
            if (id(candidate).equals(gameId)) {
                game = candidate;
            }
        }
        if (game == null) {
            return null;
        }
        List<String> groups = strings(game, "cat");
        groups.addAll(strings(game, "tags"));
        Map<JsonElement, Integer> shared = new LinkedHashMap<>();
        for (JsonElement other : data.getAsJsonArray("games")) {
            if (other == game) {
                continue;
            }
            List<String> otherGroups = strings(other, "cat");
            otherGroups.addAll(strings(other, "tags"));
            otherGroups.retainAll(groups);
            if (!otherGroups.isEmpty()) {
                shared.put(other, otherGroups.size());
            }
        }
        List<JsonElement> others = new ArrayList<>(shared.keySet());
        others.sort((a, b) -> shared.get(b) - shared.get(a));
        JsonArray related = new JsonArray();
        for (JsonElement other : others) {
            related.add(sent(other));
        }
        return related;
    }

    private JsonArray gamesIn(JsonObject data, String membership, String groupId) {
        JsonArray games = new JsonArray();
        for (JsonElement game : data.getAsJsonArray("games")) {
            if (strings(game, membership).contains(groupId)) {
                games.add(sent(game));
            }
        }
        return games;
    }

    private long currentVersion(JsonObject data) {
        long current = 0;
        for (JsonElement game : data.getAsJsonArray("games")) {
            current = Math.max(current, version(game));
        }
        for (JsonElement rm : data.getAsJsonArray("removed")) {
            current = Math.max(current, version(rm));
        }
        return current;
    }

    /** A game as sent: the data file's entry without the server's own fields. */
    private static JsonObject sent(JsonElement game) {
        JsonObject copy = game.getAsJsonObject().deepCopy();
        copy.remove("v");
        copy.remove("tags");
        return copy;
    }

    private static String id(JsonElement entry) {
        return entry.getAsJsonObject().get("id").getAsString();
    }

    private static long version(JsonElement entry) {
        return entry.getAsJsonObject().get("v").getAsLong();
    }

    private static List<String> strings(JsonElement entry, String name) {
        List<String> strings = new ArrayList<>();
        JsonElement array = entry.getAsJsonObject().get(name);
        if (array != null) {
            for (JsonElement s : array.getAsJsonArray()) {
                strings.add(s.getAsString());
            }
        }
        return strings;
    }

    // ---- plumbing

    /** The data file, read for each answer: -Dugz.server.data, else stubs/server/catalogue.json, else the classpath. */
    private static JsonObject load() throws IOException {
        File file = new File(System.getProperty(PROPERTY_DATA, DEFAULT_DATA));
        InputStream in = file.isFile() ? new FileInputStream(file) : GamesServer.class.getResourceAsStream("/catalogue.json");
        if (in == null) {
            throw new IOException("No catalogue data at " + file.getAbsolutePath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A PNG of one opaque colour, the stand-in for a piece of art. */
    private static byte[] solidPng(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});

            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(width);
            ihdr.writeInt(height);
            ihdr.write(new byte[] {8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter set, not interlaced
            chunk(png, "IHDR", header.toByteArray());

            byte[] row = new byte[1 + 3 * width]; // filter byte 0, then the pixels
            for (int x = 0; x < width; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < height; y++) {
                    deflater.write(row);
                }
            }
            chunk(png, "IDAT", pixels.toByteArray());

            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
