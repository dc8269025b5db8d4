/*
 * Stand-in for the bastion server that this library calls, which cannot be had here.
 * It serves the REST paths under /shterm/api over HTTPS on localhost:443 (loopback only), with the
 * self-signed certificate in stubs/localhost.p12, holds its records in memory and computes every
 * reply from what it was given. The seed file names the login account and the starting records.
 */
package bastion;

import cn.hutool.core.io.IoUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BastionServer implements HttpHandler {
    private static final String API = "/shterm/api/";
    private static final String KEY_STORE = "stubs/localhost.p12";
    private static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();
    private static final List<String> COLLECTIONS = Arrays.asList("department", "user", "usergroup", "authType",
            "resGroup", "dev", "logintmpl", "dynamicRule", "secretChangePlan", "role", "deviceAccess");
    /** Words after the collection that list it, and words before an id that merge into that record. */
    private static final List<String> LIST_WORDS = Arrays.asList("roleList", "getAllLoginRuleTmpl", "getList", "planList");
    private static final List<String> MERGE_WORDS = Arrays.asList("changeAccount", "addAccounts");
    private static final String CONTAINS = "Contains";
    private static final Object NO_CONTENT = new Object();
    private static final Object UNAUTHORIZED = new Object();

    private final JSONObject seed;
    private final Map<String, Map<Integer, JSONObject>> records = new HashMap<>();
    private final Map<Integer, Set<Integer>> groupDevs = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private int lastId;
    private HttpsServer server;

    private BastionServer(JSONObject seed) {
        this.seed = seed;
        for (String collection : COLLECTIONS) {
            records.put(collection, new LinkedHashMap<>());
            JSONArray seeded = seed.getJSONArray(collection);
            for (int i = 0; seeded != null && i < seeded.size(); i++) {
                create(collection, seeded.getJSONObject(i));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start(args[0]);
        System.out.println("Bastion server stand-in on https://localhost:443" + API + " with " + args[0]);
    }

    /**
     * Starts a server on localhost:443 with the records and login account of the seed file.
     */
    public static BastionServer start(String seedPath) throws Exception {
        BastionServer bastion = new BastionServer(JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)));
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            keyStore.load(in, KEY_STORE_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, KEY_STORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        bastion.server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        bastion.server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        bastion.server.createContext(API, bastion);
        bastion.server.start();
        return bastion;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String body = IoUtil.read(exchange.getRequestBody(), StandardCharsets.UTF_8);
        String[] path = exchange.getRequestURI().getPath().substring(API.length()).split("/");
        int status;
        String text;
        try {
            Object reply;
            if ("authenticate".equals(path[0])) {
                reply = login(JSON.parseObject(body));
            } else if (!tokens.contains(exchange.getRequestHeaders().getFirst("st-auth-token"))) {
                reply = UNAUTHORIZED;
            } else {
                reply = route(method, path, HttpUtil.decodeParamMap(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8), body);
            }
            status = reply == null ? 404 : reply == UNAUTHORIZED ? 401 : reply == NO_CONTENT ? 204 : 200;
            text = status == 200 ? JSON.toJSONString(reply) : String.valueOf(status);
        } catch (RuntimeException e) {
            status = 400;
            text = JSON.toJSONString(e.toString());
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        if (status != 204) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    private Object login(JSONObject account) {
        if (!seed.getString("username").equals(account.getString("username"))
                || !seed.getString("password").equals(account.getString("password"))) {
            return UNAUTHORIZED;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JSONObject reply = new JSONObject();
        reply.put("ST_AUTH_TOKEN", token);
        return reply;
    }

    private Object route(String method, String[] path, Map<String, String> query, String body) {
        Map<Integer, JSONObject> collection = records.get(path[0]);
        if (collection == null) {
            return null;
        }
        String word = path.length > 1 ? path[1] : "";
        String arg = path.length > 2 ? path[2] : null;
        if (LIST_WORDS.contains(word)) {
            word = "";
        } else if (MERGE_WORDS.contains(word)) {
            word = arg;
        }
        switch (word) {
            case "":
                return "POST".equals(method) ? create(path[0], JSON.parseObject(body)) : list(collection.values(), query);
            case "getTree":
                List<JSONObject> roots = children(collection, null);
                return roots.isEmpty() ? null : roots.get(0);
            case "name":
                return byName(collection, arg);
            case "findByName":
                return byName(collection, JSON.parseObject(body).getString("name"));
            case "nameExist":
                return byName(collection, JSON.parseObject(body).getString("name")) != null;
            case "listDevs":
            case "relateDevs":
            case "removeDevs":
                return groupDevs(word, Integer.valueOf(arg), query, body);
            case "accessUrl":
                JSONObject access = JSON.parseObject(body);
                JSONObject dev = records.get("dev").get(access.getInteger("dev"));
                if (dev == null) {
                    return null;
                }
                JSONObject reply = new JSONObject();
                reply.put("url", String.format("%s://%s@%s/?token=%s", access.getString("proto"),
                        access.getString("account"), dev.getString("ip"), UUID.randomUUID()));
                return reply;
            default:
                Integer id = Integer.valueOf(word);
                JSONObject record = collection.get(id);
                if (record == null) {
                    return null;
                } else if ("PUT".equals(method)) {
                    record.putAll(JSON.parseObject(body));
                    record.put("id", id);
                } else if ("DELETE".equals(method)) {
                    collection.remove(id);
                    return NO_CONTENT;
                }
                return record;
        }
    }

    /**
     * Stores the record under the next id. A new device is answered with its bare id.
     */
    private Object create(String collection, JSONObject record) {
        record.put("id", ++lastId);
        records.get(collection).put(lastId, record);
        return "dev".equals(collection) ? (Object) lastId : record;
    }

    /**
     * Every record that matches the query, or one page of them when the query names page and size.
     */
    private Object list(Iterable<JSONObject> all, Map<String, String> query) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : all) {
            if (matches(record, query)) {
                found.add(record);
            }
        }
        if (!query.containsKey("page")) {
            return found;
        }
        int page = Integer.parseInt(query.get("page"));
        int size = Integer.parseInt(query.get("size"));
        JSONObject reply = new JSONObject();
        reply.put("content", found.subList(Math.min(page * size, found.size()), Math.min(page * size + size, found.size())));
        reply.put("totalPages", (found.size() + size - 1) / size);
        return reply;
    }

    /**
     * A record matches when each non-empty parameter but page and size equals its field of that name
     * as text; search matches a name that contains it, and a field's name followed by Contains a
     * field that contains it.
     */
    private static boolean matches(JSONObject record, Map<String, String> query) {
        for (Map.Entry<String, String> parameter : query.entrySet()) {
            String key = parameter.getKey();
            String value = parameter.getValue();
            if ("page".equals(key) || "size".equals(key) || value == null || value.isEmpty()) {
                continue;
            }
            String name = "search".equals(key) ? "name" : key.endsWith(CONTAINS) ? key.substring(0, key.length() - CONTAINS.length()) : key;
            String field = record.getString(name);
            if (field == null || !(name.equals(key) ? field.equals(value) : field.contains(value))) {
                return false;
            }
        }
        return true;
    }

    private static JSONObject byName(Map<Integer, JSONObject> collection, String name) {
        for (JSONObject record : collection.values()) {
            if (Objects.equals(name, record.getString("name"))) {
                return record;
            }
        }
        return null;
    }

    /**
     * The departments under the given parent id, each with its own children nested.
     */
    private static List<JSONObject> children(Map<Integer, JSONObject> departments, Integer parentId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject department : departments.values()) {
            JSONObject parent = department.getJSONObject("parent");
            if (Objects.equals(parentId, parent == null ? null : parent.getInteger("id"))) {
                JSONObject node = (JSONObject) department.clone();
                node.put("children", children(departments, department.getInteger("id")));
                found.add(node);
            }
        }
        return found;
    }

    /**
     * Lists the devices of a resource group, or adds or removes the device ids of the body.
     */
    private Object groupDevs(String word, Integer groupId, Map<String, String> query, String body) {
        if (!records.get("resGroup").containsKey(groupId)) {
            return null;
        }
        Set<Integer> devIds = groupDevs.computeIfAbsent(groupId, key -> new LinkedHashSet<>());
        if ("listDevs".equals(word)) {
            List<JSONObject> devs = new ArrayList<>();
            for (Integer devId : devIds) {
                if (records.get("dev").containsKey(devId)) {
                    devs.add(records.get("dev").get(devId));
                }
            }
            return list(devs, query);
        }
        for (Object id : JSON.parseArray(body)) {
            Integer devId = ((JSONObject) id).getInteger("id");
            if ("relateDevs".equals(word)) {
                devIds.add(devId);
            } else {
                devIds.remove(devId);
            }
        }
        return devIds;
    }
}
