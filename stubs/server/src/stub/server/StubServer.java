// Stand-in for the app's REST server (test only; the real server can't be had). It serves the
// APIUrl paths on 127.0.0.1 from an in-memory Model seeded from stubs/server/seed.json.
// Tests: StubServer server = StubServer.start(18765); ... server.stop();
// By hand: run main with the port (default 18765).
// To add an endpoint: write a static method "Object name(Req r)" in an area class (like
// AuthApi) and register it there with s.route(APIUrl.X, AreaApi::name); call the area's
// register(this) from the constructor below.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import mobi.syviro.trunk.api.APIUrl;

public class StubServer {

    public static final int DEFAULT_PORT = 18765;
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** One endpoint. A Map or List answer is sent as JSON, a String as HTML, a byte[] as-is. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final Model model;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    StubServer(Model model) {
        this.model = model;
        AuthApi.register(this);
        CeoHomeApi.register(this);
        StoreHomeApi.register(this);
        CeoCorporateApi.register(this);
        CeoEquipmentApi.register(this);
        CeoWebDiscountApi.register(this);
        CeoLotApi.register(this);
        CeoSalesApi.register(this);
        CeoMonthlyApi.register(this);
        StorePayApi.register(this);
        StoreInfoApi.register(this);
        CeoSupportApi.register(this);
    }

    public static StubServer start(int port) throws IOException {
        return start(port, new File(DEFAULT_SEED));
    }

    public static StubServer start(int port, File seed) throws IOException {
        String json = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        StubServer s = new StubServer(new Model(json));
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        System.out.println("[stub-server] listening on http://127.0.0.1:" + port);
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    // ---- what tests use ----

    public Model model() {
        return model;
    }

    public String lastAuthCode(String phone) {
        return model.lastAuthCode(phone);
    }

    public void setPaymentsApproved(boolean approved) {
        model.setPaymentsApproved(approved);
    }

    public List<Map<String, Object>> equipmentCommands() {
        return model.equipmentCommands();
    }

    // ---- routing and answers ----

    public void route(APIUrl url, Handler h) {
        routes.put(url.getUrl(), h);
    }

    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    public static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        return m;
    }

    public static Map<String, Object> refuse(int code, String errmsg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("errmsg", errmsg);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), model);
        try {
            readParams(ex, r);
            System.out.println("[stub-server] " + r);
            Handler h = routes.get(r.path);
            if (h == null) {
                answer = refuse(404, "지원하지 않는 요청입니다. (" + r.path + ")");
            } else {
                synchronized (model) {
                    answer = h.handle(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
            answer = refuse(500, "서버 오류가 발생했습니다.");
        }
        byte[] body;
        String type;
        if (answer instanceof byte[]) {
            body = (byte[]) answer;
            type = "application/octet-stream";
        } else if (answer instanceof String) {
            body = ((String) answer).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=UTF-8";
        } else {
            String json = Json.write(answer);
            System.out.println("[stub-server]   -> " + json);
            body = json.getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static void readParams(HttpExchange ex, Req r) throws IOException {
        readForm(ex.getRequestURI().getRawQuery(), r);
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        byte[] body = buf.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/form-data")) {
            readMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        } else if (type.contains("json")) {
            Object json = Json.parse(new String(body, StandardCharsets.UTF_8));
            if (json instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                    Object v = e.getValue();
                    r.add(String.valueOf(e.getKey()),
                            v == null || v instanceof String ? (String) v : Json.write(v));
                }
            }
        } else {
            readForm(new String(body, StandardCharsets.UTF_8), r);
        }
    }

    private static void readForm(String form, Req r) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            r.add(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void readMultipart(byte[] body, String contentType, Req r) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
        if (boundary.indexOf(';') >= 0) {
            boundary = boundary.substring(0, boundary.indexOf(';'));
        }
        boundary = "--" + boundary.replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so text offsets are byte offsets.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        int pos = raw.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            if (raw.startsWith("--", start)) {
                break;
            }
            int next = raw.indexOf(boundary, start);
            if (next < 0) {
                break;
            }
            int headEnd = raw.indexOf("\r\n\r\n", start);
            String head = raw.substring(start, headEnd);
            int dataEnd = next - 2; // the CRLF before the boundary
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = headerValue(head, "name");
            String filename = headerValue(head, "filename");
            if (filename == null) {
                r.add(name, new String(data, StandardCharsets.UTF_8));
            } else {
                String ct = "";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        ct = line.substring(13).trim();
                    }
                }
                r.addFile(name, new Req.Part(new String(filename.getBytes(StandardCharsets.ISO_8859_1),
                        StandardCharsets.UTF_8), ct, data));
            }
            pos = next;
        }
    }

    private static String headerValue(String head, String key) {
        String marker = " " + key + "=\"";
        int i = head.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = head.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int s = i + marker.length();
        return head.substring(s, head.indexOf('"', s));
    }
}
