// Stand-in for the app's REST server (test only): the parking-lot side's monthly (regular) tickets:
// the counts, the cars with their payment history, the policy, the lot's defaults, the
// groups and the ticket products, answered from the Model's "monthlyTicketGroups" (one "base"
// group per lot), "monthlyTickets", "monthlyTicketHistorys", "monthlyTicketSettings" and
// "monthlyTicketInfos" tables. A ticket's price is the sum of its payments; its div is "waiting"
// when stored so, otherwise "pay" or "free" by that price.
package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.syviro.trunk.api.APIUrl;

import static stub.server.Model.intOf;
import static stub.server.Model.str;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.refuse;

/**
 * Handlers accept only rows tied to the session user's lots: lot() checks the lot named by
 * parkingLotId, and own() looks up a row by id and checks the lot named by that row's
 * parkingLotId. settings() inserts the lot's row with defaults on first read, so reads always get
 * values and later saves persist. A ticket stores no price: price() sums its history rows on each
 * call and div() derives from that sum. So adding or editing a payment can turn "free" into "pay",
 * unless div is stored as "waiting". The update route resolves the product with own() before
 * saveProduct runs. saveProduct refuses a sent monthlyTicketInfoId that resolved to null instead
 * of inserting a new product, and deleteTicket also drops the ticket's payment rows.
 */
public class CeoMonthlyApi {

    static void register(StubServer s) {
        s.route(APIUrl.REGULAR_MANAGE, CeoMonthlyApi::counts);
        s.route(APIUrl.REGULAR_GROUP_LIST, r -> groupList(r, false));
        s.route(APIUrl.REGULAR_GROUP_LIST_Y, r -> groupList(r, true));
        s.route(APIUrl.REGULAR_ADD_CAR, CeoMonthlyApi::addCar);
        s.route(APIUrl.REGULAR_CAR_LIST, CeoMonthlyApi::carList);
        s.route(APIUrl.REGULAR_CAR_INFO, CeoMonthlyApi::carInfo);
        s.route(APIUrl.REGULAR_ADD_PAY, CeoMonthlyApi::addPayment);
        s.route(APIUrl.REGULAR_PRICE_EDIT, CeoMonthlyApi::editPayment);
        s.route(APIUrl.REGULAR_PERIOD_EDIT, CeoMonthlyApi::editPeriod);
        s.route(APIUrl.REGULAR_DELETE, CeoMonthlyApi::deleteTicket);
        s.route(APIUrl.REGULAR_INFO_EDIT, CeoMonthlyApi::editHolder);
        s.route(APIUrl.REGULAR_POLICY, CeoMonthlyApi::policy);
        s.route(APIUrl.REGULAR_POLICY_SAVE, CeoMonthlyApi::savePolicy);
        s.route(APIUrl.REGULAR_SETTING, CeoMonthlyApi::setting);
        s.route(APIUrl.REGULAR_GROUP_SETTING_EDIT, CeoMonthlyApi::saveSetting);
        s.route(APIUrl.REGULAR_GROUP_ADD, CeoMonthlyApi::addGroup);
        s.route(APIUrl.REGULAR_GROUP_RENAME, CeoMonthlyApi::renameGroup);
        s.route(APIUrl.REGULAR_GROUP_DELETE, CeoMonthlyApi::deleteGroup);
        s.route(APIUrl.REGULAR_GROUP_CHANGE, CeoMonthlyApi::toggleGroup);
        s.route(APIUrl.PARKINGLOT_MONTHLY_TICKET_INFO_LIST, CeoMonthlyApi::productList);
        s.route(APIUrl.PARKINGLOT_MONTHLY_TICKET_INFO_SELECT, CeoMonthlyApi::product);
        s.route(APIUrl.PARKINGLOT_MONTHLY_TICKET_INFO_INSERT, r -> saveProduct(r, null));
        s.route(APIUrl.PARKINGLOT_MONTHLY_TICKET_INFO_UPDATE, r -> saveProduct(r, own(r, "monthlyTicketInfos", "monthlyTicketInfoId")));
        s.route(APIUrl.PARKINGLOT_MONTHLY_TICKET_INFO_DELETE, CeoMonthlyApi::deleteProduct);
    }

    static final String NO_LOT = "주차장 정보가 없습니다.";
    static final String NOT_FOUND = "정기권 정보가 없습니다.";
    static final String NO_GROUP = "정기권 그룹 정보가 없습니다.";
    static final String NO_PRODUCT = "정기권 상품 정보가 없습니다.";

    // ---- counts ----

    /** paidCountAll, freeCountAll (the lot's defaults) and paidCount, freeCount (its tickets by div). */
    static Object counts(Req r) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        Map<String, Object> set = settings(r.model, lot);
        int paid = 0;
        int free = 0;
        for (Map<String, Object> t : r.model.findAll("monthlyTickets", "parkingLotId", lot.get("parkingLotId"))) {
            paid += "pay".equals(div(r.model, t)) ? 1 : 0;
            free += "free".equals(div(r.model, t)) ? 1 : 0;
        }
        Map<String, Object> a = ok();
        a.put("paidCountAll", set.get("paidCountAll"));
        a.put("paidCount", paid);
        a.put("freeCountAll", set.get("freeCountAll"));
        a.put("freeCount", free);
        return a;
    }

    // ---- tickets ----

    /** monthlyTicketGroupList[]{monthlyTicketGroupId,name,isEnter}: all groups, or those open to entry. */
    static Object groupList(Req r, boolean enterOnly) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : r.model.findAll("monthlyTicketGroups", "parkingLotId", lot.get("parkingLotId"))) {
            if (!enterOnly || "y".equals(str(g, "isEnter"))) {
                list.add(g);
            }
        }
        Map<String, Object> a = ok();
        a.put("monthlyTicketGroupList", list);
        return a;
    }

    static Object addCar(Req r) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        Map<String, Object> g = r.model.find("monthlyTicketGroups", "monthlyTicketGroupId", r.param("monthlyTicketGroupId"));
        if (g == null || !str(g, "parkingLotId").equals(str(lot, "parkingLotId"))) {
            return refuse(2101, NO_GROUP);
        }
        if (!r.has("carNo") || !r.param("fromDate").matches("\\d{8}") || !r.param("toDate").matches("\\d{8}")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        for (Map<String, Object> t : r.model.findAll("monthlyTickets", "parkingLotId", lot.get("parkingLotId"))) {
            if (str(t, "carNo").equals(r.param("carNo").trim())) {
                return refuse(2102, "이미 정기권이 등록된 차량입니다.");
            }
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("monthlyTicketId", r.model.nextId("monthlyTickets", "monthlyTicketId"));
        t.put("parkingLotId", lot.get("parkingLotId"));
        t.put("regDate", System.currentTimeMillis());
        r.model.insert("monthlyTickets", t);
        holder(r, t, g);
        t.put("fromDate", r.param("fromDate"));
        t.put("toDate", r.param("toDate"));
        t.put("paymentMethod", r.param("paymentMethod"));
        if (intOf(r.param("price")) > 0) {
            addHistory(r, t);
        }
        return ok();
    }

    /** monthlyTicketListTotalCount and monthlyTicketList[], newest first, by carNo part, group and div. */
    static Object carList(Req r) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : r.model.findAll("monthlyTickets", "parkingLotId", lot.get("parkingLotId"))) {
            if (str(t, "carNo").contains(r.param("carNo").trim())
                    && (!r.has("monthlyTicketGroupId") || r.param("monthlyTicketGroupId").equals(str(t, "monthlyTicketGroupId")))
                    && (!r.has("status") || r.param("status").equals(div(r.model, t)))) {
                list.add(0, ticket(r.model, t));
            }
        }
        Map<String, Object> a = ok();
        a.put("monthlyTicketListTotalCount", list.size());
        a.put("monthlyTicketList", list);
        return a;
    }

    /** monthlyTicket{...} and historys[]{regDate,price,paymentMethod,monthlyTicketAddPriceHistoryId,monthlyTicketId,totalCount}. */
    static Object carInfo(Req r) {
        Map<String, Object> t = own(r, "monthlyTickets", "monthlyTicketId");
        if (t == null) {
            return refuse(2100, NOT_FOUND);
        }
        List<Map<String, Object>> historys = new ArrayList<>();
        for (Map<String, Object> h : r.model.findAll("monthlyTicketHistorys", "monthlyTicketId", t.get("monthlyTicketId"))) {
            historys.add(0, new LinkedHashMap<>(h));
        }
        for (Map<String, Object> h : historys) {
            h.put("totalCount", historys.size());
        }
        Map<String, Object> a = ok();
        a.put("monthlyTicket", ticket(r.model, t));
        a.put("historys", historys);
        return a;
    }

    static Object addPayment(Req r) {
        Map<String, Object> t = own(r, "monthlyTickets", "monthlyTicketId");
        if (t == null) {
            return refuse(2100, NOT_FOUND);
        }
        if (!r.param("price").matches("\\d+")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        addHistory(r, t);
        return ok();
    }

    static Object editPayment(Req r) {
        Map<String, Object> t = own(r, "monthlyTickets", "monthlyTicketId", r.param("targetMonthlyTicketId"));
        Map<String, Object> h = r.model.find("monthlyTicketHistorys", "monthlyTicketAddPriceHistoryId", r.param("monthlyTicketAddPriceHistoryId"));
        if (t == null || h == null || !str(h, "monthlyTicketId").equals(str(t, "monthlyTicketId"))) {
            return refuse(2100, NOT_FOUND);
        }
        if (!r.param("price").matches("\\d+")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        h.put("price", intOf(r.param("price")));
        h.put("paymentMethod", r.param("paymentMethod"));
        return ok();
    }

    static Object editPeriod(Req r) {
        Map<String, Object> t = own(r, "monthlyTickets", "monthlyTicketId");
        if (t == null) {
            return refuse(2100, NOT_FOUND);
        }
        if (!r.param("fromDate").matches("\\d{8}") || r.param("fromDate").compareTo(r.param("toDate")) > 0) {
            return refuse(2103, "시작일이 종료일보다 늦을 수 없습니다.");
        }
        t.put("fromDate", r.param("fromDate"));
        t.put("toDate", r.param("toDate"));
        return ok();
    }

    static Object deleteTicket(Req r) {
        Map<String, Object> t = own(r, "monthlyTickets", "monthlyTicketId");
        if (t == null) {
            return refuse(2100, NOT_FOUND);
        }
        r.model.table("monthlyTickets").remove(t);
        r.model.table("monthlyTicketHistorys").removeAll(r.model.findAll("monthlyTicketHistorys", "monthlyTicketId", t.get("monthlyTicketId")));
        return ok();
    }

    static Object editHolder(Req r) {
        Map<String, Object> t = own(r, "monthlyTickets", "monthlyTicketId");
        Map<String, Object> g = r.model.find("monthlyTicketGroups", "monthlyTicketGroupId", r.param("monthlyTicketGroupId"));
        if (t == null || g == null || !str(g, "parkingLotId").equals(str(t, "parkingLotId"))) {
            return refuse(2100, NOT_FOUND);
        }
        if (!r.has("name") || !r.has("carNo") || !r.has("tel")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        holder(r, t, g);
        return ok();
    }

    // ---- policy and the lot's defaults ----

    /** monthlyTicketPoliy{monthlyTicketType,isTag,monthlyTicketComment} (the key as the app reads it). */
    static Object policy(Req r) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        Map<String, Object> set = settings(r.model, lot);
        Map<String, Object> p = new LinkedHashMap<>();
        for (String k : new String[] {"monthlyTicketType", "isTag", "monthlyTicketComment"}) {
            p.put(k, set.get(k));
        }
        Map<String, Object> a = ok();
        a.put("monthlyTicketPoliy", p);
        return a;
    }

    static Object savePolicy(Req r) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        if (!r.param("type").matches("monthly|daily|total") || !r.param("isTag").matches("[yn]")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        Map<String, Object> set = settings(r.model, lot);
        set.put("monthlyTicketType", r.param("type"));
        set.put("isTag", r.param("isTag"));
        set.put("monthlyTicketComment", r.param("comment"));
        return ok();
    }

    /** The defaults, and configure[]: the base group first, then the others with name and carNum. */
    static Object setting(Req r) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        List<Object> configure = new ArrayList<>();
        for (Map<String, Object> g : r.model.findAll("monthlyTicketGroups", "parkingLotId", lot.get("parkingLotId"))) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("monthlyTicketGroupId", g.get("monthlyTicketGroupId"));
            c.put("name", g.get("name"));
            c.put("carNum", r.model.findAll("monthlyTickets", "monthlyTicketGroupId", g.get("monthlyTicketGroupId")).size());
            c.put("isEnter", g.get("isEnter"));
            configure.add(Boolean.TRUE.equals(g.get("base")) ? 0 : configure.size(), c);
        }
        Map<String, Object> set = settings(r.model, lot);
        Map<String, Object> a = ok();
        for (String k : new String[] {"paidCountAll", "freeCountAll", "monthlyTicketAvailable", "monthlyTicketExtension"}) {
            a.put(k, set.get(k));
        }
        a.put("configure", configure);
        return a;
    }

    static Object saveSetting(Req r) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        if (!r.param("paidCountAll").matches("\\d+") || !r.param("freeCountAll").matches("\\d+")) {
            return refuse(2104, "대수는 숫자로 입력해 주세요.");
        }
        Map<String, Object> set = settings(r.model, lot);
        set.put("paidCountAll", intOf(r.param("paidCountAll")));
        set.put("freeCountAll", intOf(r.param("freeCountAll")));
        set.put("monthlyTicketAvailable", r.param("monthlyTicketAvailable"));
        set.put("monthlyTicketExtension", r.param("monthlyTicketExtension"));
        return ok();
    }

    // ---- groups ----

    static Object addGroup(Req r) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        String name = r.param("groupName").trim();
        if (name.isEmpty()) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        if (groupNamed(r.model, lot.get("parkingLotId"), name) != null) {
            return refuse(2105, "같은 이름의 그룹이 있습니다.");
        }
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("monthlyTicketGroupId", r.model.nextId("monthlyTicketGroups", "monthlyTicketGroupId"));
        g.put("parkingLotId", lot.get("parkingLotId"));
        g.put("name", name);
        g.put("isEnter", "y");
        r.model.insert("monthlyTicketGroups", g);
        return ok();
    }

    static Object renameGroup(Req r) {
        Map<String, Object> g = own(r, "monthlyTicketGroups", "monthlyTicketGroupId");
        if (g == null) {
            return refuse(2101, NO_GROUP);
        }
        String name = r.param("groupName").trim();
        if (name.isEmpty()) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        Map<String, Object> same = groupNamed(r.model, g.get("parkingLotId"), name);
        if (same != null && same != g) {
            return refuse(2105, "같은 이름의 그룹이 있습니다.");
        }
        g.put("name", name);
        return ok();
    }

    static Object deleteGroup(Req r) {
        Map<String, Object> g = own(r, "monthlyTicketGroups", "monthlyTicketGroupId");
        if (g == null || Boolean.TRUE.equals(g.get("base"))) {
            return refuse(2101, NO_GROUP);
        }
        if (!r.model.findAll("monthlyTickets", "monthlyTicketGroupId", g.get("monthlyTicketGroupId")).isEmpty()) {
            return refuse(2106, "등록된 차량이 있는 그룹은 삭제할 수 없습니다.");
        }
        r.model.table("monthlyTicketGroups").remove(g);
        return ok();
    }

    static Object toggleGroup(Req r) {
        Map<String, Object> g = own(r, "monthlyTicketGroups", "monthlyTicketGroupId");
        if (g == null) {
            return refuse(2101, NO_GROUP);
        }
        g.put("isEnter", "y".equals(str(g, "isEnter")) ? "n" : "y");
        return ok();
    }

    // ---- ticket products ----

    /** monthlyTicketInfoList[]{localMonthlyTicketInfoId,monthlyTicketInfoId,price,name,parkingLotId}. */
    static Object productList(Req r) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : r.model.findAll("monthlyTicketInfos", "parkingLotId", lot.get("parkingLotId"))) {
            Map<String, Object> m = new LinkedHashMap<>(p);
            m.remove("dayOfWeeks");
            m.remove("times");
            list.add(m);
        }
        Map<String, Object> a = ok();
        a.put("monthlyTicketInfoList", list);
        return a;
    }

    /** info{name,price} and dayofweek[]{dayOfWeek,startTime,endTime}, one entry per day and time range. */
    static Object product(Req r) {
        Map<String, Object> p = own(r, "monthlyTicketInfos", "monthlyTicketInfoId");
        if (p == null) {
            return refuse(2107, NO_PRODUCT);
        }
        List<Object> days = new ArrayList<>();
        for (Object d : (List<?>) p.get("dayOfWeeks")) {
            for (Object t : (List<?>) p.get("times")) {
                String[] range = String.valueOf(t).split("\\|");
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("dayOfWeek", d);
                e.put("startTime", range[0] + ":00");
                e.put("endTime", range[1] + ":00");
                days.add(e);
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", p.get("name"));
        info.put("price", p.get("price"));
        Map<String, Object> a = ok();
        a.put("info", info);
        a.put("dayofweek", days);
        return a;
    }

    /** Inserts (p null) or updates a product from name, price, dayOfWeeks (repeated) and times ("HH:mm|HH:mm", repeated). */
    static Object saveProduct(Req r, Map<String, Object> p) {
        Map<String, Object> lot = lot(r);
        if (lot == null || (p == null && r.has("monthlyTicketInfoId"))) {
            return refuse(2107, NO_PRODUCT);
        }
        if (!r.has("name") || !r.param("price").matches("\\d+") || r.params("dayOfWeeks").isEmpty()
                || r.params("times").isEmpty()) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        if (p == null) {
            p = new LinkedHashMap<>();
            p.put("monthlyTicketInfoId", r.model.nextId("monthlyTicketInfos", "monthlyTicketInfoId"));
            p.put("localMonthlyTicketInfoId", r.model.findAll("monthlyTicketInfos", "parkingLotId", lot.get("parkingLotId")).size() + 1);
            p.put("parkingLotId", lot.get("parkingLotId"));
            r.model.insert("monthlyTicketInfos", p);
        }
        p.put("name", r.param("name").trim());
        p.put("price", intOf(r.param("price")));
        List<String> days = new ArrayList<>(r.params("dayOfWeeks"));
        List<String> times = new ArrayList<>(r.params("times"));
        Collections.sort(times);
        p.put("dayOfWeeks", days);
        p.put("times", times);
        return ok();
    }

    static Object deleteProduct(Req r) {
        Map<String, Object> p = own(r, "monthlyTicketInfos", "monthlyTicketInfoId");
        if (p == null || !str(p, "parkingLotId").equals(r.param("parkingLotId"))) {
            return refuse(2107, NO_PRODUCT);
        }
        r.model.table("monthlyTicketInfos").remove(p);
        return ok();
    }

    // ---- helpers ----

    /** The session user's lot named by "parkingLotId", or null. */
    static Map<String, Object> lot(Req r) {
        Map<String, Object> user = r.user();
        Map<String, Object> lot = r.model.find("parkingLots", "parkingLotId", r.param("parkingLotId"));
        return user == null || lot == null || !str(lot, "userId").equals(str(user, "userId")) ? null : lot;
    }

    static Map<String, Object> own(Req r, String table, String field) {
        return own(r, table, field, r.param(field));
    }

    /** The row of table whose field is id, when it is of one of the session user's lots. */
    static Map<String, Object> own(Req r, String table, String field, String id) {
        Map<String, Object> user = r.user();
        Map<String, Object> row = r.model.find(table, field, id);
        Map<String, Object> lot = row == null ? null : r.model.find("parkingLots", "parkingLotId", row.get("parkingLotId"));
        return user == null || lot == null || !str(lot, "userId").equals(str(user, "userId")) ? null : row;
    }

    /** The lot's row of "monthlyTicketSettings", made with empty defaults when it has none. */
    static Map<String, Object> settings(Model m, Map<String, Object> lot) {
        Map<String, Object> set = m.find("monthlyTicketSettings", "parkingLotId", lot.get("parkingLotId"));
        if (set == null) {
            set = new LinkedHashMap<>();
            set.put("parkingLotId", lot.get("parkingLotId"));
            set.put("paidCountAll", 0);
            set.put("freeCountAll", 0);
            set.put("monthlyTicketAvailable", "n");
            set.put("monthlyTicketExtension", "n");
            set.put("monthlyTicketType", "monthly");
            set.put("isTag", "n");
            set.put("monthlyTicketComment", "");
            m.insert("monthlyTicketSettings", set);
        }
        return set;
    }

    static Map<String, Object> groupNamed(Model m, Object parkingLotId, String name) {
        for (Map<String, Object> g : m.findAll("monthlyTicketGroups", "parkingLotId", parkingLotId)) {
            if (str(g, "name").equals(name)) {
                return g;
            }
        }
        return null;
    }

    /** Sets the holder's name, tel, car number and group from the request. */
    private static void holder(Req r, Map<String, Object> t, Map<String, Object> g) {
        t.put("monthlyTicketGroupId", g.get("monthlyTicketGroupId"));
        t.put("carNo", r.param("carNo").trim());
        t.put("userName", r.param("name").trim());
        t.put("tel", r.param("tel").replaceAll("[^0-9]", ""));
    }

    private static void addHistory(Req r, Map<String, Object> t) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("monthlyTicketAddPriceHistoryId", r.model.nextId("monthlyTicketHistorys", "monthlyTicketAddPriceHistoryId"));
        h.put("monthlyTicketId", t.get("monthlyTicketId"));
        h.put("price", intOf(r.param("price")));
        h.put("paymentMethod", r.param("paymentMethod"));
        h.put("regDate", System.currentTimeMillis());
        r.model.insert("monthlyTicketHistorys", h);
    }

    static int price(Model m, Map<String, Object> t) {
        int sum = 0;
        for (Map<String, Object> h : m.findAll("monthlyTicketHistorys", "monthlyTicketId", t.get("monthlyTicketId"))) {
            sum += intOf(h.get("price"));
        }
        return sum;
    }

    static String div(Model m, Map<String, Object> t) {
        return "waiting".equals(str(t, "div")) ? "waiting" : price(m, t) > 0 ? "pay" : "free";
    }

    /** A ticket as the list and the detail read it. */
    static Map<String, Object> ticket(Model m, Map<String, Object> t) {
        Map<String, Object> g = m.find("monthlyTicketGroups", "monthlyTicketGroupId", t.get("monthlyTicketGroupId"));
        Map<String, Object> a = new LinkedHashMap<>(t);
        a.put("groupName", str(g, "name"));
        a.put("price", price(m, t));
        a.put("div", div(m, t));
        return a;
    }
}
