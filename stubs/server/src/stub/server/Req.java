// Stand-in for the app's REST server (test only): one request as a handler sees it. The form,
// query-string, JSON-body and multipart text params are all read the same way; multipart file
// parts are kept in files.
package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {

    /** A multipart file part. */
    public static class Part {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    public final Model model;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, List<Part>> files = new LinkedHashMap<>();

    Req(String method, String path, Model model) {
        this.method = method;
        this.path = path;
        this.model = model;
    }

    void add(String name, String value) {
        List<String> l = params.get(name);
        if (l == null) {
            l = new ArrayList<>();
            params.put(name, l);
        }
        l.add(value);
    }

    void addFile(String name, Part part) {
        List<Part> l = files.get(name);
        if (l == null) {
            l = new ArrayList<>();
            files.put(name, l);
        }
        l.add(part);
    }

    /** The first value of a param, or "" when it was not sent. */
    public String param(String name) {
        List<String> l = params.get(name);
        return l == null || l.isEmpty() || l.get(0) == null ? "" : l.get(0);
    }

    public boolean has(String name) {
        return !param(name).isEmpty();
    }

    public int intParam(String name) {
        return Model.intOf(param(name));
    }

    /** Every value sent under a name (repeated keys, Set params). */
    public List<String> params(String name) {
        List<String> l = params.get(name);
        return l == null ? Collections.<String>emptyList() : l;
    }

    public List<Part> files(String name) {
        List<Part> l = files.get(name);
        return l == null ? Collections.<Part>emptyList() : l;
    }

    /** The session user named by the "encUserId" param, or null. */
    public Map<String, Object> user() {
        return model.userBySession(param("encUserId"));
    }

    /** The params as a flat map (first values), for logging and records. */
    public Map<String, String> flat() {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : params.keySet()) {
            m.put(k, param(k));
        }
        return m;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(method + " " + path + " " + params);
        for (Map.Entry<String, List<Part>> e : files.entrySet()) {
            for (Part p : e.getValue()) {
                b.append(" file ").append(e.getKey()).append('=').append(p.filename)
                        .append(" (").append(p.bytes.length).append(" bytes)");
            }
        }
        return b.toString();
    }
}
