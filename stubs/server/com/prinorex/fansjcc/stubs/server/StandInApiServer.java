/*
 * Stand-in for the app's backend API (the server behind BuildEnvManager's apiHost that RetrofitManager /
 * ApiServices talk to), which cannot be had. Runs okhttp's MockWebServer on 127.0.0.1 and answers every call
 * in the envelope the app's callbacks read (callback/BaseCallBack, ResultCallBack): {"code", "msg", "data"}
 * ("message" repeats msg); code 200 is success. Every answer comes from data given by the run: a JSON file (path -> data payload)
 * loaded at start, put(path, json), and what a POST to a path stores (a later GET of that path returns it).
 * A path with no data answers code 404, which the callbacks route to onFailed. asked(path) tells whether a request
 * to a path arrived (for a GET, which stores nothing).
 */
package com.prinorex.fansjcc.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInApiServer {

    private final MockWebServer server = new MockWebServer();
    /** Key: path without the leading '/', optionally with its query ("a/b?x=1"); a "POST a/b" key answers POSTs. */
    private final Map<String, JsonElement> data = new ConcurrentHashMap<>();
    private final Set<String> asked = ConcurrentHashMap.newKeySet();

    public String start(File dataFile) throws IOException {
        try (InputStream in = new FileInputStream(dataFile)) {
            return start(in);
        }
    }

    /** Loads the data (a JSON object: path -> data payload; may be null) and returns the base URL, ending in '/'. */
    public String start(InputStream dataJson) throws IOException {
        if (dataJson != null) {
            JsonObject all = JsonParser.parseReader(new InputStreamReader(dataJson, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : all.entrySet()) data.put(key(e.getKey()), e.getValue());
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void put(String path, String json) {
        data.put(key(path), parse(json));
    }

    public boolean asked(String path) {
        return asked.contains(key(path));
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        String target = key(request.getPath());
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        asked.add(path);
        if ("POST".equals(request.getMethod())) {
            data.put(path, parse(request.getBody().readUtf8()));
            return envelope(200, "success", data.getOrDefault("POST " + path, JsonNull.INSTANCE));
        }
        JsonElement payload = data.containsKey(target) ? data.get(target) : data.get(path);
        return payload == null
                ? envelope(404, "stand-in has no data for " + path, JsonNull.INSTANCE)
                : envelope(200, "success", payload);
    }

    private static MockResponse envelope(int code, String msg, JsonElement payload) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.addProperty("message", msg);
        body.add("data", payload);
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    private static String key(String path) {
        String p = path == null ? "" : path.trim();
        if (p.startsWith("POST ")) return "POST " + key(p.substring(5));
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    /** JSON text as is; a body that is not JSON (a form, a file) is kept as a string. */
    private static JsonElement parse(String json) {
        if (json == null || json.isEmpty()) return JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(json);
        } catch (JsonParseException e) {
            return new JsonPrimitive(json);
        }
    }
}
