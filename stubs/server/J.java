// Stand-in for the app's HTTP server: tiny JSON builders for its answers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Collection;

/** Builds Gson trees with short calls: J.o("k", v, ...), J.a(items), J.pager(...). */
final class J {

    private J() {
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], tree(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        return v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v);
    }

    static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(tree(item));
        }
        return a;
    }

    /** Pager {datas, nextOffset, totalCount, limit} of items[offset, offset+limit). */
    static JsonObject pager(java.util.List<?> all, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, all.size()));
        int to = Math.min(all.size(), from + limit);
        return o("datas", a(all.subList(from, to)), "nextOffset", to, "totalCount", all.size(), "limit", limit);
    }
}
