// Stand-in for the app's REST server (test only): the store ("partner") home, its side menu, web
// discounts on entered cars, usage by month and day, and rent cars, answered from the
// Model's "users", "stores", "parkingLots", "notices", "partnerWebDiscountMenus", "enterCars" and
// "webDiscounts" tables.
package stub.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.syviro.trunk.api.APIUrl;

import static stub.server.CeoWebDiscountApi.DAY;
import static stub.server.CeoWebDiscountApi.inLot;
import static stub.server.CeoWebDiscountApi.time;
import static stub.server.Model.str;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.refuse;

public class StoreHomeApi {

    static void register(StubServer s) {
        s.route(APIUrl.STORE_MYPAGE, StoreHomeApi::myPage);
        s.route(APIUrl.STORE_PARK_LIST, StoreHomeApi::parkList);
        s.route(APIUrl.STORE_DETAIL_INFO, StoreHomeApi::detailInfo);
        s.route(APIUrl.STORE_SLIDE_MENU, StoreHomeApi::slideMenu);
        s.route(APIUrl.STORE_INFO, StoreHomeApi::storeInfo);
        s.route(APIUrl.STORE_WD_HOME, StoreHomeApi::wdHome);
        s.route(APIUrl.WDC_INQUIRY, StoreHomeApi::carInquiry);
        s.route(APIUrl.STORE_CDI_DISCOUNT_SELECT, StoreHomeApi::menuList);
        s.route(APIUrl.STORE_DISCOUNT_LIST, StoreHomeApi::discountList);
        s.route(APIUrl.STORE_DISCOUNT_APPLY, StoreHomeApi::apply);
        s.route(APIUrl.STORE_DISCOUNT_CANCLE, StoreHomeApi::cancel); // = RENTCAR_RELEASE
        s.route(APIUrl.STORE_ENTERCAR_CARNOCHANGE, StoreHomeApi::carNoChange);
        s.route(APIUrl.STORE_CP_PARK_LIST, StoreHomeApi::discountLotList); // = STORE_WD_PARK_INQUIRY
        s.route(APIUrl.STORE_WD_MONTH_LIST, StoreHomeApi::monthList);
        s.route(APIUrl.STORE_WD_DAY_LIST, StoreHomeApi::dayList);
        s.route(APIUrl.RENTCAR_WEB_LIST, StoreHomeApi::rentList);
    }

    static final String NO_STORE = "등록된 업체 정보가 없습니다.";
    static final String NO_DISCOUNT = "취소할 할인 내역이 없습니다.";

    // ---- home and side menu ----

    /** user{userId, status, email, name, phone}, userPartnerInfo[]{partnerId, storeName}. */
    static Object myPage(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        Map<String, Object> a = ok();
        a.put("user", pick(user, "userId", "status", "email", "name", "phone"));
        List<Object> partners = new ArrayList<>();
        for (Map<String, Object> store : r.model.findAll("stores", "userId", user.get("userId"))) {
            partners.add(pick(store, "partnerId", "storeName"));
        }
        a.put("userPartnerInfo", partners);
        return a;
    }

    /** partnerParkingLotList[]{parkingLotId, name, addr1, addr2, tel} of the partnerId's store. */
    static Object parkList(Req r) {
        Map<String, Object> a = ok();
        a.put("partnerParkingLotList", lotRows(r.model, store(r)));
        return a;
    }

    /** partnerInfo (JSON null without a store), partnerParkingLotList, partnerImage. */
    static Object detailInfo(Req r) {
        Map<String, Object> store = store(r);
        Map<String, Object> a = ok();
        a.put("partnerInfo", store == null ? null
                : pick(store, "partnerId", "storeName", "name", "addr1", "addr2", "tel", "subTel", "regDate"));
        a.put("partnerParkingLotList", lotRows(r.model, store));
        a.put("partnerImage", store != null && store.get("images") instanceof List ? store.get("images") : new ArrayList<>());
        return a;
    }

    /** userInfo{name, email, lastNoticeId{lastId}}; lastNoticeId is null when there is no notice. */
    static Object slideMenu(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        Map<String, Object> info = pick(user, "name", "email");
        int lastId = 0;
        for (Map<String, Object> n : r.model.table("notices")) {
            if (str(n, "userType").equals("partner")) {
                lastId = Math.max(lastId, Model.intOf(n.get("boardId")));
            }
        }
        info.put("lastNoticeId", lastId > 0 ? one("lastId", lastId) : null);
        Map<String, Object> a = ok();
        a.put("userInfo", info);
        return a;
    }

    /** partner (JSON null without a store) and parkinglotList of the session user's store. */
    static Object storeInfo(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        Map<String, Object> store = r.model.find("stores", "userId", user.get("userId"));
        Map<String, Object> a = ok();
        a.put("partner", store == null ? null : pick(store, "partnerId", "storeName"));
        a.put("parkinglotList", lotRows(r.model, store));
        return a;
    }

    // ---- web discounts on entered cars ----

    /**
     * total{totalPrice} and month{monthTotalPrice} (digit strings) of the store's discounts still
     * applied; rentNum its rent cars held, carNum those of them still in the lot.
     */
    static Object wdHome(Req r) {
        Map<String, Object> store = store(r);
        if (store == null) {
            return refuse(404, NO_STORE);
        }
        String thisMonth = new SimpleDateFormat("yyyyMM").format(new Date());
        long total = 0;
        long month = 0;
        int carNum = 0;
        int rentNum = 0;
        for (Map<String, Object> d : r.model.findAll("webDiscounts", "partnerId", store.get("partnerId"))) {
            if (d.get("cancelDate") != null) {
                continue;
            }
            total += price(r.model, d);
            if (new SimpleDateFormat("yyyyMM").format(new Date(time(d.get("regDate")))).equals(thisMonth)) {
                month += price(r.model, d);
            }
            if ("rent".equals(str(d, "discountType"))) {
                rentNum++;
                carNum += inLot(r.model.find("enterCars", "parkingId", d.get("parkingId"))) ? 1 : 0;
            }
        }
        Map<String, Object> a = ok();
        a.put("total", one("totalPrice", String.valueOf(total)));
        a.put("month", one("monthTotalPrice", String.valueOf(month)));
        a.put("carNum", carNum);
        a.put("rentNum", rentNum);
        return a;
    }

    /**
     * parkingList[]{orderNumber, parkingLot_name, carNo, enterDate(ms), image_url, parkingId,
     * parkingLotId, paymentMethod, durationMinute}: cars still in the store's lots whose number holds
     * carNo, entered on enterDate (yyyyMMdd) from enterHour on. Under 4 characters: code 1547.
     */
    static Object carInquiry(Req r) throws ParseException {
        Map<String, Object> store = store(r);
        if (store == null) {
            return refuse(404, NO_STORE);
        }
        String carNo = r.param("carNo").trim();
        if (carNo.length() < 4) {
            Map<String, Object> a = refuse(1547, "자리 이상 차량번호를 입력해 주세요.");
            a.put("errmsgvariable", "4");
            return a;
        }
        long day = new SimpleDateFormat("yyyyMMdd").parse(r.param("enterDate")).getTime();
        long from = day + r.intParam("enterHour") * 3600000L;
        List<Object> cars = new ArrayList<>();
        for (Map<String, Object> lot : discountLots(r.model, store)) {
            for (Map<String, Object> car : r.model.findAll("enterCars", "parkingLotId", lot.get("parkingLotId"))) {
                long enter = time(car.get("enterDate"));
                if (inLot(car) && str(car, "carNo").contains(carNo) && enter >= from && enter < day + DAY) {
                    Map<String, Object> c = pick(car, "carNo", "parkingId", "parkingLotId");
                    c.put("orderNumber", str(car, "orderNumber"));
                    c.put("parkingLot_name", lot.get("name"));
                    c.put("enterDate", String.valueOf(enter));
                    c.put("image_url", str(car, "imageUrl"));
                    c.put("paymentMethod", str(car, "paymentMethod"));
                    c.put("durationMinute", String.valueOf((System.currentTimeMillis() - enter) / 60000));
                    cars.add(c);
                }
            }
        }
        Map<String, Object> a = ok();
        a.put("parkingList", cars);
        return a;
    }

    /**
     * list[]{name, remainNum, parkingLotId, partnerWebDiscountMenuId, type, outTime,
     * isUsePriceDiscount, onePrice}: the store's tickets in the car's lot; priceDiscountInfo the
     * balance of its "pricediscount" entry (isUsePriceDiscount "N" without one).
     */
    static Object menuList(Req r) {
        Map<String, Object> store = store(r);
        Map<String, Object> car = r.model.find("enterCars", "parkingId", r.param("parkingId"));
        if (store == null || car == null) {
            return refuse(404, CeoWebDiscountApi.NO_CAR);
        }
        Map<String, Object> balance = one("isUsePriceDiscount", "N");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : menus(r.model, store, car.get("parkingLotId"))) {
            if ("pricediscount".equals(menuType(r.model, m))) {
                balance = pick(m, "isUsePriceDiscount", "freeNum", "freeUsedNum", "num", "usedNum");
            }
            Map<String, Object> row = pick(m, "remainNum", "parkingLotId", "partnerWebDiscountMenuId", "outTime", "onePrice");
            row.put("name", menuName(r.model, m));
            row.put("type", menuType(r.model, m));
            row.put("isUsePriceDiscount", priceMenu(m) ? "Y" : "N");
            list.add(row);
        }
        Map<String, Object> a = ok();
        a.put("priceDiscountInfo", balance);
        a.put("list", list);
        return a;
    }

    /**
     * DiscountList[]{group_name, regDate(ms), storeName, partnerWebDiscountMenuId, parkingLotId,
     * webDiscountParkingId, discountType}: the store's discounts still applied to the car parkingId,
     * newest first; vipFlag, freeMinutes (all its applied discounts' minutes), info{minutes}.
     */
    static Object discountList(Req r) {
        Map<String, Object> store = store(r);
        Map<String, Object> car = r.model.find("enterCars", "parkingId", r.param("parkingId"));
        if (store == null || car == null) {
            return refuse(404, CeoWebDiscountApi.NO_CAR);
        }
        int free = 0;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> d : CeoWebDiscountApi.applied(r.model, car)) {
            free += Model.intOf(d.get("minutes"));
            if (str(d, "partnerId").equals(str(store, "partnerId"))) {
                Map<String, Object> row = pick(d, "group_name", "storeName", "partnerWebDiscountMenuId",
                        "parkingLotId", "webDiscountParkingId", "discountType");
                row.put("regDate", String.valueOf(time(d.get("regDate"))));
                list.add(0, row);
            }
        }
        Map<String, Object> a = ok();
        a.put("vipFlag", "y".equals(str(car, "vipFlag")) ? "y" : "n");
        a.put("freeMinutes", String.valueOf(free));
        a.put("info", one("minutes", String.valueOf((System.currentTimeMillis() - time(car.get("enterDate"))) / 60000)));
        a.put("DiscountList", list);
        return a;
    }

    /**
     * Applies the store's ticket partnerWebDiscountMenuId to the car parkingId: one ticket off its
     * remainNum, or for a price ticket its onePrice off the balance (free part first). Refusals:
     * 1548 no such ticket, 1549 none left, 1550 balance too low, 1551 a rent ticket after its
     * limitTime (minutes from entry; errmsgvariable tells the limit).
     */
    static Object apply(Req r) {
        Map<String, Object> store = store(r);
        Map<String, Object> car = r.model.find("enterCars", "parkingId", r.param("parkingId"));
        if (store == null || !inLot(car)) {
            return refuse(404, CeoWebDiscountApi.NO_CAR);
        }
        Map<String, Object> menu = r.model.find("partnerWebDiscountMenus", "partnerWebDiscountMenuId", r.param("partnerWebDiscountMenuId"));
        if (menu == null || !menus(r.model, store, car.get("parkingLotId")).contains(menu)) {
            return refuse(1548, "적용할 할인권을 선택해 주세요.");
        }
        String type = menuType(r.model, menu);
        int limit = Model.intOf(menu.get("limitTime"));
        if ("rent".equals(type) && limit > 0 && System.currentTimeMillis() - time(car.get("enterDate")) > limit * 60000L) {
            Map<String, Object> a = refuse(1551, "렌터카 할인 적용 가능 시간이 초과되었습니다.");
            a.put("errmsgvariable", (limit / 60 > 0 ? limit / 60 + "시간" : "") + (limit % 60 > 0 ? limit % 60 + "분" : ""));
            return a;
        }
        if ("period".equals(type) && !r.has("outDate")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        int price = Model.intOf(menu.get("onePrice"));
        Map<String, Object> d = new LinkedHashMap<>();
        if (priceMenu(menu)) {
            Map<String, Object> balance = balanceMenu(r.model, store, car.get("parkingLotId"));
            int free = balance == null ? 0 : Model.intOf(balance.get("freeNum")) - Model.intOf(balance.get("freeUsedNum"));
            int paid = balance == null ? 0 : Model.intOf(balance.get("num")) - Model.intOf(balance.get("usedNum"));
            if (free + paid < price) {
                return refuse(1550, "할인 잔액이 부족합니다.");
            }
            d.put("freeUsed", Math.min(free, price));
            d.put("paidUsed", price - Math.min(free, price));
            add(balance, "freeUsedNum", Model.intOf(d.get("freeUsed")));
            add(balance, "usedNum", Model.intOf(d.get("paidUsed")));
        } else if (Model.intOf(menu.get("remainNum")) <= 0) {
            return refuse(1549, "잔여 할인권이 없습니다.");
        } else {
            add(menu, "remainNum", -1);
            add(menu, "usedNum", 1);
        }
        Map<String, Object> group = r.model.find("webDiscountMenus", "discountInfoId", menu.get("discountInfoId"));
        d.put("webDiscountParkingId", r.model.nextId("webDiscounts", "webDiscountParkingId"));
        d.put("parkingLotId", car.get("parkingLotId"));
        d.put("parkingId", car.get("parkingId"));
        d.put("partnerId", store.get("partnerId"));
        d.put("storeName", store.get("storeName"));
        d.put("discountInfoId", menu.get("discountInfoId"));
        d.put("partnerWebDiscountMenuId", menu.get("partnerWebDiscountMenuId"));
        d.put("group_name", menuName(r.model, menu));
        d.put("discountType", type);
        d.put("minutes", group == null ? 0 : group.get("num"));
        d.put("isFreeDiscount", "n");
        d.put("price", price);
        d.put("outDate", r.param("outDate"));
        d.put("comment", r.param("comment"));
        d.put("regDate", System.currentTimeMillis());
        r.model.insert("webDiscounts", d);
        return ok();
    }

    /**
     * Cancels (or, for a rent car, releases) one of the store's applied discounts and gives the
     * ticket back. The parking-lot side releases rent cars on this path too (CeoWebDiscountApi).
     */
    static Object cancel(Req r) {
        if ("ceo".equals(str(r.user(), "type"))) {
            return CeoWebDiscountApi.release(r);
        }
        Map<String, Object> store = store(r);
        Map<String, Object> d = r.model.find("webDiscounts", "webDiscountParkingId", r.param("webDiscountParkingId"));
        if (store == null || d == null || !str(d, "partnerId").equals(str(store, "partnerId"))
                || d.get("cancelDate") != null) {
            return refuse(1552, NO_DISCOUNT);
        }
        d.put("cancelDate", System.currentTimeMillis());
        d.put("cancelStoreName", store.get("storeName"));
        Map<String, Object> menu = menuOf(r.model, d);
        if (menu != null && priceMenu(menu)) {
            Map<String, Object> balance = balanceMenu(r.model, store, d.get("parkingLotId"));
            add(balance, "freeUsedNum", -Model.intOf(d.get("freeUsed")));
            add(balance, "usedNum", -Model.intOf(d.get("paidUsed")));
        } else if (menu != null) {
            add(menu, "remainNum", 1);
            add(menu, "usedNum", -1);
        }
        return ok();
    }

    /** Corrects the number of an entered car in one of the store's lots. */
    static Object carNoChange(Req r) {
        Map<String, Object> store = store(r);
        Map<String, Object> car = r.model.find("enterCars", "parkingId", r.param("parkingId"));
        if (store == null || car == null || !discountLots(r.model, store).contains(
                r.model.find("parkingLots", "parkingLotId", car.get("parkingLotId")))) {
            return refuse(404, CeoWebDiscountApi.NO_CAR);
        }
        if (!r.has("carNo")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        car.put("carNo", r.param("carNo").trim());
        return ok();
    }

    // ---- usage lists and rent cars ----

    /** list[]{name, parkingLotId}: the lots where the store gives web discounts. */
    static Object discountLotList(Req r) {
        Map<String, Object> store = store(r);
        if (store == null) {
            return refuse(404, NO_STORE);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> lot : discountLots(r.model, store)) {
            list.add(pick(lot, "name", "parkingLotId"));
        }
        Map<String, Object> a = ok();
        a.put("list", list);
        return a;
    }

    /**
     * monthTotalPrice, monthTotalCount and list[]{day yyyy-MM-dd, count, price} (newest first) of
     * the store's discounts still applied in month (yyyyMM), in parkingLotId ("" every lot).
     */
    static Object monthList(Req r) {
        Map<String, long[]> days = new LinkedHashMap<>();
        long count = 0;
        long total = 0;
        for (Map<String, Object> d : used(r)) {
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(time(d.get("regDate"))));
            if (day.replace("-", "").startsWith(r.param("month"))) {
                long[] c = days.get(day);
                if (c == null) {
                    days.put(day, c = new long[2]);
                }
                c[0]++;
                c[1] += price(r.model, d);
                count++;
                total += price(r.model, d);
            }
        }
        List<String> keys = new ArrayList<>(days.keySet());
        keys.sort(Collections.reverseOrder());
        List<Object> list = new ArrayList<>();
        for (String day : keys) {
            Map<String, Object> row = one("day", day);
            row.put("count", String.valueOf(days.get(day)[0]));
            row.put("price", String.valueOf(days.get(day)[1]));
            list.add(row);
        }
        Map<String, Object> a = ok();
        a.put("monthTotalPrice", String.valueOf(total));
        a.put("monthTotalCount", String.valueOf(count));
        a.put("list", list);
        return a;
    }

    /**
     * dayTotalCount, dayTotalPrice and list[]{discountName, webDiscountParkingId, carNo,
     * discountPrice, regDate(ms), parkingId, name (the lot)} of one day (yyyyMMdd), newest first.
     */
    static Object dayList(Req r) {
        long total = 0;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> d : used(r)) {
            long at = time(d.get("regDate"));
            if (new SimpleDateFormat("yyyyMMdd").format(new Date(at)).equals(r.param("day"))) {
                Map<String, Object> car = r.model.find("enterCars", "parkingId", d.get("parkingId"));
                Map<String, Object> row = pick(d, "webDiscountParkingId", "parkingId");
                row.put("discountName", d.get("group_name"));
                row.put("carNo", car == null ? str(d, "carNo") : car.get("carNo"));
                row.put("discountPrice", String.valueOf(price(r.model, d)));
                row.put("regDate", String.valueOf(at));
                row.put("name", str(r.model.find("parkingLots", "parkingLotId", d.get("parkingLotId")), "name"));
                list.add(0, row);
                total += price(r.model, d);
            }
        }
        Map<String, Object> a = ok();
        a.put("dayTotalCount", String.valueOf(list.size()));
        a.put("dayTotalPrice", String.valueOf(total));
        a.put("list", list);
        return a;
    }

    /**
     * list[]{carNo, name (the lot), regDate(ms), status ("enter" while the car is in, else "leave"),
     * webDiscountParkingId} and totalCount of the store's rent cars in parkingLotId ("" every lot):
     * status "in" those held, "out" those released (regDate is then the release time).
     */
    static Object rentList(Req r) {
        Map<String, Object> store = store(r);
        if (store == null) {
            return refuse(404, NO_STORE);
        }
        boolean out = "out".equals(r.param("status"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> d : r.model.findAll("webDiscounts", "partnerId", store.get("partnerId"))) {
            if (!"rent".equals(str(d, "discountType")) || out != (d.get("cancelDate") != null)
                    || (r.has("parkingLotId") && !r.param("parkingLotId").equals(str(d, "parkingLotId")))) {
                continue;
            }
            Map<String, Object> car = r.model.find("enterCars", "parkingId", d.get("parkingId"));
            Map<String, Object> row = pick(d, "webDiscountParkingId");
            row.put("carNo", car == null ? str(d, "carNo") : car.get("carNo"));
            row.put("name", str(r.model.find("parkingLots", "parkingLotId", d.get("parkingLotId")), "name"));
            row.put("regDate", String.valueOf(time(d.get(out ? "cancelDate" : "regDate"))));
            row.put("status", inLot(car) ? "enter" : "leave");
            list.add(0, row);
        }
        Map<String, Object> a = ok();
        a.put("list", list);
        a.put("totalCount", list.size());
        return a;
    }

    // ---- lookups ----

    /** The partnerId store's discounts still applied, in parkingLotId ("" every lot). */
    private static List<Map<String, Object>> used(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : r.model.findAll("webDiscounts", "partnerId", str(store(r), "partnerId"))) {
            if (d.get("cancelDate") == null
                    && (!r.has("parkingLotId") || r.param("parkingLotId").equals(str(d, "parkingLotId")))) {
                out.add(d);
            }
        }
        return out;
    }

    /** The lots where the store gives web discounts (its webDiscountLotIds, else its lots). */
    static List<Map<String, Object>> discountLots(Model m, Map<String, Object> store) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("parkingLotIds", store.get(store.get("webDiscountLotIds") instanceof List ? "webDiscountLotIds" : "parkingLotIds"));
        return lots(m, s);
    }

    /** The store's tickets in use in a lot, in table order. */
    static List<Map<String, Object>> menus(Model m, Map<String, Object> store, Object parkingLotId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> menu : m.findAll("partnerWebDiscountMenus", "partnerId", store.get("partnerId"))) {
            if (str(menu, "parkingLotId").equals(String.valueOf(parkingLotId)) && "y".equals(str(menu, "isUse"))) {
                out.add(menu);
            }
        }
        return out;
    }

    /** A ticket's own name or type, else that of the lot's discount group it is made from. */
    static String menuName(Model m, Map<String, Object> menu) {
        return menu.get("name") != null ? str(menu, "name")
                : str(m.find("webDiscountMenus", "discountInfoId", menu.get("discountInfoId")), "name");
    }

    static String menuType(Model m, Map<String, Object> menu) {
        return menu.get("type") != null ? str(menu, "type")
                : str(m.find("webDiscountMenus", "discountInfoId", menu.get("discountInfoId")), "type");
    }

    /** A ticket paid from the store's price balance rather than counted. */
    static boolean priceMenu(Map<String, Object> menu) {
        return "Y".equalsIgnoreCase(str(menu, "isUsePriceDiscount")) && !"pricediscount".equals(str(menu, "type"));
    }

    /** The store's "pricediscount" entry (its balance) in a lot, or null. */
    static Map<String, Object> balanceMenu(Model m, Map<String, Object> store, Object parkingLotId) {
        for (Map<String, Object> menu : menus(m, store, parkingLotId)) {
            if ("pricediscount".equals(menuType(m, menu))) {
                return menu;
            }
        }
        return null;
    }

    /** What a discount cost: its price, else the onePrice of the store's ticket it was made from. */
    static long price(Model m, Map<String, Object> d) {
        return Model.intOf(d.get("price") != null ? d.get("price") : str(menuOf(m, d), "onePrice"));
    }

    /** The store's ticket a discount was made from (by its id, else by its lot's discount group), or null. */
    static Map<String, Object> menuOf(Model m, Map<String, Object> d) {
        if (d.get("partnerWebDiscountMenuId") != null) {
            return m.find("partnerWebDiscountMenus", "partnerWebDiscountMenuId", d.get("partnerWebDiscountMenuId"));
        }
        for (Map<String, Object> menu : m.findAll("partnerWebDiscountMenus", "partnerId", d.get("partnerId"))) {
            if (str(menu, "parkingLotId").equals(str(d, "parkingLotId")) && d.get("discountInfoId") != null
                    && str(menu, "discountInfoId").equals(str(d, "discountInfoId"))) {
                return menu;
            }
        }
        return null;
    }

    private static void add(Map<String, Object> row, String field, int n) {
        if (row != null) {
            row.put(field, Model.intOf(row.get(field)) + n);
        }
    }

    private static Map<String, Object> one(String field, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(field, value);
        return m;
    }

    /** The store named by the partnerId param, else the session user's store, or null. */
    static Map<String, Object> store(Req r) {
        if (r.has("partnerId")) {
            return r.model.find("stores", "partnerId", r.param("partnerId"));
        }
        Map<String, Object> user = r.user();
        return user == null ? null : r.model.find("stores", "userId", user.get("userId"));
    }

    /** The store's contracted lots (its parkingLotIds). */
    static List<Map<String, Object>> lots(Model m, Map<String, Object> store) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (store != null && store.get("parkingLotIds") instanceof List) {
            for (Object id : (List<?>) store.get("parkingLotIds")) {
                Map<String, Object> lot = m.find("parkingLots", "parkingLotId", id);
                if (lot != null) {
                    out.add(lot);
                }
            }
        }
        return out;
    }

    private static List<Object> lotRows(Model m, Map<String, Object> store) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> lot : lots(m, store)) {
            Map<String, Object> row = pick(lot, "parkingLotId", "name", "addr1", "addr2", "tel");
            Map<String, Object> owner = m.find("users", "userId", lot.get("userId"));
            row.put("ownerName", str(owner, "name"));
            rows.add(row);
        }
        return rows;
    }

    /** A copy of the named fields of a row. */
    static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) {
            m.put(f, row.get(f));
        }
        return m;
    }
}
