// Stand-in for the app's REST server (test only): the in-memory model of the service.
// Every top-level array in seed.json becomes a table (a list of rows, each a
// Map<String, Object>) under the same name: "users", "parkingLots", "stores", "terms", ...
// An area adds a collection by adding an array to seed.json and reading table("name").
package stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Model {

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();

    // SMS auth codes by phone (the last one sent), and the phones that confirmed theirs.
    private final Map<String, String> authCodes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();

    // Billing stand-in: payments (card, Kakao, card registration) answer unpaid unless a test
    // sets this to true.
    private boolean paymentsApproved = false;

    // Equipment stand-in: each command (open a gate, restart a kiosk) is recorded here.
    private final List<Map<String, Object>> equipmentCommands = new ArrayList<>();

    private final Random random = new Random();

    @SuppressWarnings("unchecked")
    public Model(String seedJson) {
        for (Map.Entry<String, Object> e : Json.parseObject(seedJson).entrySet()) {
            if (e.getValue() instanceof List) {
                tables.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
            }
        }
    }

    /** The rows of a table; an unknown name gives a new empty table. */
    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** The first row whose field equals value (compared as text), or null. */
    public synchronized Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    /** Every row whose field equals value (compared as text). */
    public synchronized List<Map<String, Object>> findAll(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (value != null && String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                out.add(row);
            }
        }
        return out;
    }

    /** One more than the largest numeric value of field in the table. */
    public synchronized int nextId(String table, String field) {
        int max = 0;
        for (Map<String, Object> row : table(table)) {
            max = Math.max(max, intOf(row.get(field)));
        }
        return max + 1;
    }

    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        table(table).add(row);
        return row;
    }

    public static int intOf(Object v) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String str(Map<String, Object> row, String field) {
        Object v = row == null ? null : row.get(field);
        return v == null ? "" : String.valueOf(v);
    }

    // ---- session ----

    public synchronized Map<String, Object> userBySession(String encUserId) {
        if (encUserId == null || encUserId.isEmpty()) {
            return null;
        }
        return find("users", "encUserId", encUserId);
    }

    /** The user's session id, made anew when the user has none (after a logout). */
    public synchronized String openSession(Map<String, Object> user) {
        if (str(user, "encUserId").isEmpty()) {
            user.put("encUserId", UUID.randomUUID().toString().replace("-", ""));
        }
        return str(user, "encUserId");
    }

    public synchronized void closeSession(Map<String, Object> user) {
        user.remove("encUserId");
    }

    // ---- SMS auth codes ----

    /** Makes a new 6-digit code for the phone and prints it, as the SMS would deliver it. */
    public synchronized String newAuthCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        authCodes.put(phone, code);
        verifiedPhones.remove(phone);
        System.out.println("[stub-server] SMS 인증번호 " + phone + ": " + code);
        return code;
    }

    public synchronized String lastAuthCode(String phone) {
        return authCodes.get(phone);
    }

    /** True when code is the last one sent to phone; the code is then used up. */
    public synchronized boolean useAuthCode(String phone, String code) {
        if (code == null || !code.equals(authCodes.get(phone))) {
            return false;
        }
        authCodes.remove(phone);
        return true;
    }

    public synchronized void setPhoneVerified(String phone, boolean verified) {
        if (verified) {
            verifiedPhones.add(phone);
        } else {
            verifiedPhones.remove(phone);
        }
    }

    public synchronized boolean isPhoneVerified(String phone) {
        return verifiedPhones.contains(phone);
    }

    // ---- billing and equipment stand-ins ----

    public synchronized boolean isPaymentsApproved() {
        return paymentsApproved;
    }

    public synchronized void setPaymentsApproved(boolean approved) {
        paymentsApproved = approved;
    }

    /** Records a command sent to equipment (gate, kiosk, LPR) and returns the record. */
    public synchronized Map<String, Object> recordCommand(String command, Map<String, String> params) {
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("command", command);
        rec.putAll(params);
        rec.put("time", System.currentTimeMillis());
        equipmentCommands.add(rec);
        System.out.println("[stub-server] equipment " + rec);
        return rec;
    }

    public synchronized List<Map<String, Object>> equipmentCommands() {
        return new ArrayList<>(equipmentCommands);
    }
}
