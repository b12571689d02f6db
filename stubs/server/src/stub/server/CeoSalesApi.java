// Stand-in for the app's REST server (test only): the parking-lot side's sales (list by day,
// month or year, one receipt, cancel, overall summary) and consumables (items, order numbers,
// card and Kakao payment, card registration, order and delivery history), answered
// from the Model's "sales", "purchaseItems", "itemOrders", "orderNumbers" and "userCards" tables.
// Seed times may be "today HH:mm" or "today-N HH:mm" (CeoWebDiscountApi.seedTime), so today's
// sales page has rows.
package stub.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import mobi.syviro.trunk.api.APIUrl;

import static stub.server.Model.intOf;
import static stub.server.Model.str;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.refuse;

/**
 * Rewrites the seeded paymentDate and regDate values through CeoWebDiscountApi.seedTime before
 * routing, so later date code can parse them as epoch milliseconds. Sales handlers work only on
 * the session user's own lots through CeoHomeApi.ownLot and ownSale. They filter by period with
 * range and within, using the system default zone, and total the results into LinkedHashMap rows
 * made by row, sums, count and add, so output keeps first-seen order. Cancelled sales stay in the
 * payment list but never enter totals. A consumable payment needs an unused order number from
 * orderNumber; order marks it used and stores a "hold" order only when the Model approves
 * payments. The card page's key can be registered once by cardInsert, and page answers are HTML
 * passing "kind:code:message:" to solrolor.sendMessage.
 */
public class CeoSalesApi {

    static void register(StubServer s) {
        for (Map<String, Object> sale : s.model().table("sales")) {
            sale.put("paymentDate", CeoWebDiscountApi.seedTime(sale.get("paymentDate")));
            for (Map<String, Object> w : webSales(sale)) {
                w.put("regDate", CeoWebDiscountApi.seedTime(w.get("regDate")));
            }
        }
        for (Map<String, Object> o : s.model().table("itemOrders")) {
            o.put("paymentDate", CeoWebDiscountApi.seedTime(o.get("paymentDate")));
        }
        s.route(APIUrl.INCOME_LIST, CeoSalesApi::salesList);
        s.route(APIUrl.INCOME_DETAIL, CeoSalesApi::salesDetail);
        s.route(APIUrl.INCOME_CANCEL, CeoSalesApi::salesCancel);
        s.route(APIUrl.INCOME_ALL, CeoSalesApi::salesAll);
        s.route(APIUrl.CONSUMABLE_ITEM_LIST, CeoSalesApi::itemList);
        s.route(APIUrl.CONSUMABLE_ITEM_DETAIL, CeoSalesApi::itemDetail);
        s.route(APIUrl.CONSUMABLE_ORDER_NUMBER_CREATE, CeoSalesApi::orderNumber);
        s.route(APIUrl.EASY_PAYMENT, CeoSalesApi::cardPayment);
        s.route(APIUrl.KAKAO_PAYMENT, CeoSalesApi::kakaoPage);
        s.route(APIUrl.CONSUMABLE_NODELIVERY_LIST, r -> orders(r, "hold"));
        s.route(APIUrl.CONSUMABLE_DELIVERY_LIST, r -> orders(r, "release"));
        s.route(CARD_REGIST_PAGE, CeoSalesApi::cardRegistPage);
        s.route(APIUrl.STORE_CARD_INSERT, CeoSalesApi::cardInsert);
    }

    /** The card registration page WebViewActivity loads (after the server prefix). */
    static final String CARD_REGIST_PAGE = "/userCard/regist";
    static final String BAD_DATE = "조회 기간이 올바르지 않습니다.";
    static final String NO_SALE = "결제 내역이 없습니다.";
    static final ZoneId ZONE = ZoneId.systemDefault();

    // ---- sales ----

    /**
     * useSalesCancel, total[]{type,totalCount,totalPrice}, periodTotal{count,realPrice,
     * parkingPrice,discountPrice,usePoint}, periodList[] (payments for day or search, per-day rows
     * for month, per-month rows for year) and, when carNo is sent, carList[]{carNo}.
     */
    static Object salesList(Req r) {
        Map<String, Object> lot = CeoHomeApi.ownLot(r);
        if (lot == null) {
            return refuse(404, CeoHomeApi.NO_LOT);
        }
        String period = r.param("periodType");
        LocalDate[] range = range(period, r.param("fromDate"), r.param("toDate"));
        if (range == null && !period.isEmpty()) {
            return refuse(1201, BAD_DATE);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        TreeSet<String> cars = new TreeSet<>();
        for (Map<String, Object> sale : r.model.findAll("sales", "parkingLotId", lot.get("parkingLotId"))) {
            if (r.has("carNo") && !str(sale, "carNo").contains(r.param("carNo").trim())) {
                continue;
            }
            if (!str(sale, "carNo").isEmpty()) {
                cars.add(str(sale, "carNo"));
            }
            if ((range == null || within(sale, range))
                    && (!r.has("paymentMethod") || r.param("paymentMethod").equals(str(sale, "paymentMethod")))
                    && (!"y".equals(r.param("pointUsed")) || intOf(sale.get("point")) > 0)
                    && (!"cancel".equals(r.param("paymentStatus")) || sale.containsKey("cancelDate"))) {
                rows.add(sale);
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> s) -> Long.parseLong(str(s, "paymentDate"))).reversed());
        Map<String, Map<String, Object>> byType = new LinkedHashMap<>();
        Map<String, Map<String, Object>> byDay = new TreeMap<>();
        Map<String, Object> periodTotal = sums(new LinkedHashMap<>(), null);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> sale : rows) {
            if (!sale.containsKey("cancelDate")) {
                count(byType.computeIfAbsent(str(sale, "type"), k -> row("type", k)), intOf(sale.get("price")));
                sums(periodTotal, sale);
                String day = day(sale.get("paymentDate")).format(DateTimeFormatter.ofPattern(
                        "year".equals(period) ? "yyyyMM" : "yyyy-MM-dd"));
                sums(byDay.computeIfAbsent(day, k -> sums(row("day", k), null)), sale);
            }
            if (!"month".equals(period) && !"year".equals(period)) {
                list.add(payment(sale));
            }
        }
        if ("month".equals(period) || "year".equals(period)) {
            list.addAll(byDay.values());
        }
        Map<String, Object> a = ok();
        a.put("useSalesCancel", "y".equals(str(lot, "useSalesCancel")) ? "y" : "n");
        a.put("total", new ArrayList<>(byType.values()));
        a.put("periodTotal", periodTotal);
        a.put("periodList", list);
        if (r.has("carNo")) {
            List<Object> carList = new ArrayList<>();
            for (String car : cars) {
                carList.add(row("carNo", car));
            }
            a.put("carList", carList);
        }
        return a;
    }

    /** sales{...the receipt, parkingLotName, addr}, salesCnt, webSalesList[]{name,regDate,storeName}. */
    static Object salesDetail(Req r) {
        Map<String, Object> sale = ownSale(r);
        if (sale == null) {
            return refuse(404, NO_SALE);
        }
        Map<String, Object> lot = r.model.find("parkingLots", "parkingLotId", sale.get("parkingLotId"));
        Map<String, Object> s = new LinkedHashMap<>(sale);
        s.remove("webSales");
        s.put("carNo", sale.get("carNo"));
        s.put("parkingLotName", lot.get("name"));
        s.put("addr", str(lot, "addr1") + " " + str(lot, "addr2"));
        Map<String, Object> a = ok();
        a.put("sales", s);
        a.put("salesCnt", webSales(sale).size());
        a.put("webSalesList", webSales(sale));
        return a;
    }

    static Object salesCancel(Req r) {
        Map<String, Object> sale = ownSale(r);
        if (sale == null) {
            return refuse(404, NO_SALE);
        }
        if (sale.containsKey("cancelDate")) {
            return refuse(1202, "이미 취소된 결제입니다.");
        }
        Map<String, Object> lot = r.model.find("parkingLots", "parkingLotId", sale.get("parkingLotId"));
        if (!"y".equals(str(lot, "useSalesCancel"))) {
            return refuse(1203, "결제 취소를 사용하지 않는 주차장입니다.");
        }
        sale.put("cancelDate", System.currentTimeMillis());
        return ok();
    }

    /** The overall summary of every lot of the user for one day, month or year (fromDate, periodType). */
    static Object salesAll(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        LocalDate[] range = range(r.param("periodType"), r.param("fromDate"), "");
        if (range == null) {
            return refuse(1201, BAD_DATE);
        }
        Map<String, Map<String, Object>> sales = new LinkedHashMap<>();
        Map<String, Map<String, Object>> parking = new LinkedHashMap<>();
        Map<String, Map<String, Object>> monthly = new LinkedHashMap<>();
        Map<String, Map<String, Object>> recurrence = new LinkedHashMap<>();
        Map<String, Map<String, Object>> discounts = new LinkedHashMap<>();
        Map<String, Map<String, Object>> webInfo = new LinkedHashMap<>();
        Map<String, Object> web = row("totalPrice", 0);
        web.put("totalCount", 0);
        Map<String, Object> monthlyNum = row("totalCount", 0);
        Map<String, Object> newMonthlyNum = row("totalCount", 0);
        List<Object> lots = new ArrayList<>();
        for (Map<String, Object> lot : r.model.findAll("parkingLots", "userId", user.get("userId"))) {
            Map<String, Map<String, Object>> types = new LinkedHashMap<>();
            for (Map<String, Object> sale : r.model.findAll("sales", "parkingLotId", lot.get("parkingLotId"))) {
                if (sale.containsKey("cancelDate") || !within(sale, range)) {
                    continue;
                }
                String type = str(sale, "type");
                String method = str(sale, "paymentMethod");
                int price = intOf(sale.get("price"));
                add(sales.computeIfAbsent(method, k -> row("paymentMethod", k)), "totalPrice", price);
                add(types.computeIfAbsent(type, k -> row("type", k)), "totalPrice", price);
                if ("parking".equals(type)) {
                    count(parking.computeIfAbsent(method, k -> row("paymentMethod", k)), price);
                    String rec = "y".equals(str(sale, "isRecurrence")) ? "y" : "n";
                    add(recurrence.computeIfAbsent(rec, k -> row("isRecurrence", k)), "totalCount", 1);
                } else if ("monthlyticket".equals(type)) {
                    add(monthly.computeIfAbsent(method, k -> row("paymentMethod", k)), "totalPrice", price);
                    add(monthlyNum, "totalCount", 1);
                    add(newMonthlyNum, "totalCount", "y".equals(str(sale, "isNew")) ? 1 : 0);
                } else if ("web".equals(type)) {
                    count(web, price);
                    Map<String, Object> w = webInfo.computeIfAbsent(str(sale, "ticketName"), k -> row("name", k));
                    add(w, "totalCount", intOf(sale.get("ticketCount")));
                    add(w, "totalPrice", price);
                }
                for (Map<String, Object> ws : webSales(sale)) {
                    add(discounts.computeIfAbsent(str(ws, "name"), k -> row("name", k)), "totalCount", 1);
                }
            }
            Map<String, Object> l = row("name", lot.get("name"));
            l.put("typeList", new ArrayList<>(types.values()));
            lots.add(l);
        }
        Map<String, Object> a = ok();
        a.put("sales", new ArrayList<>(sales.values()));
        a.put("salesSummary", summary(r.model, user, range));
        a.put("salesPaymentRecurrence", new ArrayList<>(recurrence.values()));
        a.put("salesDiscountInfo", new ArrayList<>(discounts.values()));
        a.put("salesParking", new ArrayList<>(parking.values()));
        List<Object> monthlyNums = new ArrayList<>();
        monthlyNums.add(monthlyNum);
        a.put("monthlyTicketNum", monthlyNums);
        a.put("newMonthlyTicketNum", newMonthlyNum);
        a.put("monthlyTicket", new ArrayList<>(monthly.values()));
        a.put("web", web);
        a.put("webInfo", new ArrayList<>(webInfo.values()));
        a.put("parkingLot", lots);
        return a;
    }

    /**
     * salesSummary[]{status,type,totalCount}: the lots' cars (table "enterCars") that entered
     * ("enter") or left and paid ("payment") in the period, by type (price, monthly, ...).
     */
    static List<Object> summary(Model m, Map<String, Object> user, LocalDate[] range) {
        Map<String, Map<String, Object>> counts = new LinkedHashMap<>();
        for (Map<String, Object> lot : m.findAll("parkingLots", "userId", user.get("userId"))) {
            for (Map<String, Object> car : m.findAll("enterCars", "parkingLotId", lot.get("parkingLotId"))) {
                for (String status : new String[]{"enter", "payment"}) {
                    long t = CeoHomeApi.time(car.get("enter".equals(status) ? "enterDate" : "leaveDate"));
                    if (t > 0 && within(t, range)) {
                        Map<String, Object> c = counts.computeIfAbsent(status + CeoHomeApi.type(car), k -> row("status", status));
                        c.put("type", CeoHomeApi.type(car));
                        add(c, "totalCount", 1);
                    }
                }
            }
        }
        return new ArrayList<>(counts.values());
    }

    // ---- consumables ----

    /** userItemDelInfo{noDelivering,delivering}, itemList[]{itemId,content,name,price,totalCount}, itemListTotalCount. */
    static Object itemList(Req r) {
        if (CeoHomeApi.ownLot(r) == null) {
            return refuse(404, CeoHomeApi.NO_LOT);
        }
        Map<String, Object> user = r.user();
        Map<String, Object> del = row("noDelivering", 0);
        del.put("delivering", 0);
        for (Map<String, Object> o : r.model.findAll("itemOrders", "userId", user.get("userId"))) {
            add(del, "hold".equals(str(o, "status")) ? "noDelivering" : "delivering", 1);
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : r.model.table("purchaseItems")) {
            Map<String, Object> i = new LinkedHashMap<>(item);
            i.put("totalCount", r.model.table("purchaseItems").size());
            items.add(i);
        }
        Map<String, Object> a = ok();
        a.put("userItemDelInfo", del);
        a.put("itemList", items);
        a.put("itemListTotalCount", items.size());
        return a;
    }

    /** item{name,price,content}, parkingLot{addr1,addr2}. */
    static Object itemDetail(Req r) {
        Map<String, Object> lot = CeoHomeApi.ownLot(r);
        if (lot == null) {
            return refuse(404, CeoHomeApi.NO_LOT);
        }
        Map<String, Object> item = r.model.find("purchaseItems", "itemId", r.param("itemId"));
        if (item == null) {
            return refuse(404, "상품 정보가 없습니다.");
        }
        Map<String, Object> a = ok();
        a.put("item", item);
        a.put("parkingLot", lot);
        return a;
    }

    /** A new order number for the session user, used once by a payment. */
    static Object orderNumber(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        int n = r.model.nextId("orderNumbers", "seq");
        Map<String, Object> o = row("seq", n);
        o.put("orderNumber", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("-%04d", n));
        o.put("userId", user.get("userId"));
        r.model.insert("orderNumbers", o);
        Map<String, Object> a = ok();
        a.put("orderNumber", o.get("orderNumber"));
        return a;
    }

    /** Card payment (간편결제) with one of the user's cards: unpaid unless payments are approved. */
    static Object cardPayment(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        Map<String, Object> card = r.model.find("userCards", "userCardId", r.param("cardId"));
        if (card == null || !str(card, "userId").equals(str(user, "userId"))) {
            return refuse(1301, "등록된 카드가 아닙니다.");
        }
        String refused = order(r, user);
        return refused == null ? ok() : refuse(1302, refused);
    }

    /**
     * The Kakao payment page: the WebView posts the order (with userId, no session) and the page
     * answers through solrolor.sendMessage("kakao:code:message:"), code 0 when paid.
     */
    static Object kakaoPage(Req r) {
        Map<String, Object> user = r.model.find("users", "userId", r.param("userId"));
        String refused = user == null ? "회원 정보가 없습니다." : order(r, user);
        return page("kakao:" + (refused == null ? "0:결제가 완료되었습니다." : "1:" + refused) + ":");
    }

    /** Checks the order and, when payments are approved, records it as held; else why not. */
    static String order(Req r, Map<String, Object> user) {
        Map<String, Object> lot = r.model.find("parkingLots", "parkingLotId", r.param("parkingLotId"));
        Map<String, Object> item = r.model.find("purchaseItems", "itemId", r.param("itemId"));
        Map<String, Object> number = r.model.find("orderNumbers", "orderNumber", r.param("orderNumber"));
        if (lot == null || !str(lot, "userId").equals(str(user, "userId"))) {
            return CeoHomeApi.NO_LOT;
        }
        if (item == null || intOf(r.param("itemNum")) < 1) {
            return "상품 정보가 없습니다.";
        }
        if (number == null || number.containsKey("used") || !str(number, "userId").equals(str(user, "userId"))) {
            return "주문번호가 올바르지 않습니다.";
        }
        if (!r.model.isPaymentsApproved()) {
            return "결제가 승인되지 않았습니다.";
        }
        number.put("used", true);
        Map<String, Object> o = row("userItemId", r.model.nextId("itemOrders", "userItemId"));
        o.put("userId", user.get("userId"));
        o.put("parkingLotId", lot.get("parkingLotId"));
        o.put("orderNumber", number.get("orderNumber"));
        o.put("itemId", item.get("itemId"));
        o.put("itemName", item.get("name"));
        o.put("itemNum", intOf(r.param("itemNum")));
        o.put("price", item.get("price"));
        o.put("paymentMethod", r.param("paymentMethod"));
        o.put("name", r.param("name"));
        o.put("addr", r.param("addr"));
        o.put("paymentDate", System.currentTimeMillis());
        o.put("status", "hold");
        r.model.insert("itemOrders", o);
        return null;
    }

    /** userReleaseItem[]{orderNumber,itemName,itemNum,price,paymentDate,totalCount[,deliveryCompany,shipmentId]}. */
    static Object orders(Req r, String status) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : r.model.findAll("itemOrders", "userId", user.get("userId"))) {
            if (status.equals(str(o, "status"))) {
                list.add(0, new LinkedHashMap<>(o));
            }
        }
        for (Map<String, Object> o : list) {
            o.put("totalCount", list.size());
        }
        Map<String, Object> a = ok();
        a.put("userReleaseItem", list);
        return a;
    }

    // ---- cards ----

    /** The card registration page: with payments approved it issues a card key to register. */
    static Object cardRegistPage(Req r) {
        if (!r.model.isPaymentsApproved()) {
            return page("card:1:카드 등록이 승인되지 않았습니다.:");
        }
        int n = r.model.nextId("cardKeys", "seq");
        Map<String, Object> key = row("seq", n);
        key.put("cardKey", "CK" + n);
        r.model.insert("cardKeys", key);
        return page("card:0:카드가 등록되었습니다.:" + key.get("cardKey"));
    }

    /** Registers the card of a key the page issued: userCardId, userCardNickName. */
    static Object cardInsert(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        Map<String, Object> key = r.model.find("cardKeys", "cardKey", r.param("cardKey"));
        if (key == null || r.model.find("userCards", "cardKey", r.param("cardKey")) != null) {
            return refuse(1310, "카드 정보가 올바르지 않습니다.");
        }
        Map<String, Object> card = row("userCardId", r.model.nextId("userCards", "userCardId"));
        card.put("userId", user.get("userId"));
        card.put("nickName", "카드 " + card.get("userCardId"));
        card.put("cardKey", key.get("cardKey"));
        card.put("regDate", System.currentTimeMillis());
        r.model.insert("userCards", card);
        Map<String, Object> a = ok();
        a.put("userCardId", card.get("userCardId"));
        a.put("userCardNickName", card.get("nickName"));
        return a;
    }

    // ---- helpers ----

    static String page(String message) {
        return "<html><body><script>solrolor.sendMessage('" + message + "');</script></body></html>";
    }

    /** The sale named by receiptInfoId when it is in one of the session user's lots, or null. */
    static Map<String, Object> ownSale(Req r) {
        Map<String, Object> user = r.user();
        Map<String, Object> sale = r.model.find("sales", "receiptInfoId", r.param("receiptInfoId"));
        Map<String, Object> lot = sale == null ? null : r.model.find("parkingLots", "parkingLotId", sale.get("parkingLotId"));
        return user == null || lot == null || !str(lot, "userId").equals(str(user, "userId")) ? null : sale;
    }

    /** First and last day of a period: day (yyyyMMdd, to toDate when sent), month (yyyyMM), year (yyyy). */
    static LocalDate[] range(String period, String from, String to) {
        if ("day".equals(period) && from.matches("\\d{8}")) {
            LocalDate f = LocalDate.parse(from, DateTimeFormatter.BASIC_ISO_DATE);
            return new LocalDate[]{f, to.matches("\\d{8}") ? LocalDate.parse(to, DateTimeFormatter.BASIC_ISO_DATE) : f};
        }
        if ("month".equals(period) && from.matches("\\d{6}")) {
            LocalDate f = LocalDate.parse(from + "01", DateTimeFormatter.BASIC_ISO_DATE);
            return new LocalDate[]{f, f.plusMonths(1).minusDays(1)};
        }
        if ("year".equals(period) && from.matches("\\d{4}")) {
            LocalDate f = LocalDate.of(Integer.parseInt(from), 1, 1);
            return new LocalDate[]{f, f.plusYears(1).minusDays(1)};
        }
        return null;
    }

    static boolean within(Map<String, Object> sale, LocalDate[] range) {
        return within(sale.get("paymentDate"), range);
    }

    static boolean within(Object epochMs, LocalDate[] range) {
        LocalDate d = day(epochMs);
        return !d.isBefore(range[0]) && !d.isAfter(range[1]);
    }

    static LocalDate day(Object epochMs) {
        return Instant.ofEpochMilli(Long.parseLong(String.valueOf(epochMs))).atZone(ZONE).toLocalDate();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> webSales(Map<String, Object> sale) {
        Object l = sale.get("webSales");
        return l instanceof List ? (List<Map<String, Object>>) l : new ArrayList<>();
    }

    /** One payment row of the list; carNo is null for a store's web-ticket purchase. */
    static Map<String, Object> payment(Map<String, Object> sale) {
        Map<String, Object> p = row("receiptInfoId", sale.get("receiptInfoId"));
        for (String k : new String[]{"paymentDate", "carNo", "storeName", "type", "price", "paymentMethod", "point", "cancelDate"}) {
            if (sale.containsKey(k) || "carNo".equals(k)) {
                p.put(k, sale.get(k));
            }
        }
        return p;
    }

    /** Adds a sale to count, realPrice, parkingPrice, discountPrice and usePoint (or zeroes them). */
    static Map<String, Object> sums(Map<String, Object> t, Map<String, Object> sale) {
        if (sale == null) {
            for (String k : new String[]{"count", "realPrice", "parkingPrice", "discountPrice", "usePoint"}) {
                t.put(k, 0);
            }
            return t;
        }
        int price = intOf(sale.get("price"));
        int parking = intOf(sale.get("parkingPrice"));
        int point = intOf(sale.get("point"));
        add(t, "count", 1);
        add(t, "realPrice", price);
        add(t, "parkingPrice", parking);
        add(t, "discountPrice", Math.max(0, parking - price - point));
        add(t, "usePoint", point);
        return t;
    }

    static void count(Map<String, Object> t, int price) {
        add(t, "totalCount", 1);
        add(t, "totalPrice", price);
    }

    static void add(Map<String, Object> t, String key, int n) {
        t.put(key, intOf(t.get(key)) + n);
    }

    static Map<String, Object> row(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }
}
