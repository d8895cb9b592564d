// Stands in for the app's backend: the in-memory store of the backend stand-in (see BackendServer).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Tables of JSON rows, filled from seed.json (each top-level array is a table) and changed by the
 * endpoints. Tests read it through {@link #table(String)} and {@link #find(String, String, Object)};
 * lock on the store when changing rows while requests run.
 */
public class Store {
    private static final String SEED = "backend/seed.json";

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    /** Uploaded check-in photos by NAME. */
    final Map<String, byte[]> files = new HashMap<>();

    Store(String baseUrl) throws IOException, JSONException {
        JSONObject seed = new JSONObject(readSeed().replace("{BASE}", baseUrl));
        for (Iterator<String> it = seed.keys(); it.hasNext(); ) {
            String name = it.next();
            JSONArray rows = seed.optJSONArray(name);
            if (rows == null) continue;
            List<JSONObject> list = table(name);
            for (int i = 0; i < rows.length(); i++) list.add(rows.getJSONObject(i));
        }
        // Products carry every key of the product schema: the seed names only what differs.
        for (JSONObject defaults : table("productoDefaults")) {
            for (JSONObject p : table("productos")) {
                for (Iterator<String> it = defaults.keys(); it.hasNext(); ) {
                    String k = it.next();
                    if (!p.has(k)) p.put(k, defaults.get(k));
                }
            }
        }
    }

    /** The rows of a table (live list; an unknown name gives a new empty table). */
    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose key equals value (compared as text, so 1 and "1" match), or null. */
    public synchronized JSONObject find(String table, String key, Object value) {
        List<JSONObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** All rows whose key equals value, compared as text. */
    public synchronized List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (row.has(key) && String.valueOf(row.opt(key)).equals(String.valueOf(value))) out.add(row);
        }
        return out;
    }

    /** Adds a row, giving it the next numeric ID when it has none. */
    public synchronized JSONObject insert(String table, JSONObject row) throws JSONException {
        if (!row.has("ID")) {
            long max = 0;
            for (JSONObject r : table(table)) max = Math.max(max, r.optLong("ID", 0));
            row.put("ID", max + 1);
        }
        table(table).add(row);
        return row;
    }

    /** Reads the seed from the class path (stubs/backend/resources is a test resource folder). */
    private static String readSeed() throws IOException {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED);
        if (in == null) throw new IOException(SEED + " is not on the class path");
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
