// Stand-in for the app's REST server (test only): the parking-lot side's web discounts:
// finding an entered car, applying and cancelling discounts on it, correcting its number, and the
// history of accepts, cancels, prepaid charges and rent cars. Answered from the Model's
// "parkingLots", "stores", "enterCars", "webDiscountMenus", "webDiscounts" and "webDiscountCharges"
// tables.
package stub.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.syviro.trunk.api.APIUrl;

import static stub.server.Model.str;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.refuse;

public class CeoWebDiscountApi {

    static void register(StubServer s) {
        s.route(APIUrl.WEB_DISCOUNT_LSIT, CeoWebDiscountApi::groupList);
        s.route(APIUrl.WEB_DISCOUNT_CAR_SEARCH_PARK, CeoWebDiscountApi::carSearch);
        s.route(APIUrl.WEB_SELECT_CAR_DETAIL, CeoWebDiscountApi::carDetail);
        s.route(APIUrl.WEB_DISCOUNT_ACCEP, CeoWebDiscountApi::accept);
        s.route(APIUrl.WEB_SELECT_CAR_DISCOUNT_CANCEL, CeoWebDiscountApi::cancel);
        s.route(APIUrl.PARKINGLOT_ENTERCAR_CARNOCHANGE, CeoWebDiscountApi::carNoChange);
        s.route(APIUrl.WEB_DISCOUNT_ALL_LIST, CeoWebDiscountApi::history);
        for (String table : new String[]{"enterCars", "webDiscounts", "webDiscountCharges"}) {
            for (Map<String, Object> row : s.model().table(table)) {
                for (Map.Entry<String, Object> e : row.entrySet()) {
                    e.setValue(seedTime(e.getValue()));
                }
            }
        }
    }

    static final String NO_CAR = "입차 정보가 없습니다.";

    // ---- a car and its discounts ----

    /** webDiscountMenuList[]{name,num,discountInfoId}: the lot's discount groups. */
    static Object groupList(Req r) {
        Map<String, Object> lot = CeoHomeApi.ownLot(r);
        if (lot == null) {
            return refuse(404, CeoHomeApi.NO_LOT);
        }
        List<Object> menus = new ArrayList<>();
        for (Map<String, Object> g : r.model.findAll("webDiscountMenus", "parkingLotId", lot.get("parkingLotId"))) {
            menus.add(StoreHomeApi.pick(g, "name", "num", "discountInfoId"));
        }
        Map<String, Object> a = ok();
        a.put("webDiscountMenuList", menus);
        return a;
    }

    /**
     * parkingList[]{carNo,enterDate,parkingLot_name,image_url,parkingId}: the lot's cars still in,
     * whose number holds carNo, entered on enterDate (yyyyMMdd) from enterHour (HH) on.
     * Fewer than 4 characters of number is refused with code 1297.
     */
    static Object carSearch(Req r) throws ParseException {
        Map<String, Object> lot = CeoHomeApi.ownLot(r);
        if (lot == null) {
            return refuse(404, CeoHomeApi.NO_LOT);
        }
        String carNo = r.param("carNo").trim();
        if (carNo.length() < 4) {
            Map<String, Object> a = refuse(1297, "자리 이상 차량번호를 입력해 주세요.");
            a.put("errmsgvariable", "4");
            return a;
        }
        long from = new SimpleDateFormat("yyyyMMddHH").parse(r.param("enterDate") + r.param("enterHour")).getTime();
        long to = new SimpleDateFormat("yyyyMMdd").parse(r.param("enterDate")).getTime() + DAY;
        List<Object> cars = new ArrayList<>();
        for (Map<String, Object> car : r.model.findAll("enterCars", "parkingLotId", lot.get("parkingLotId"))) {
            long enter = time(car.get("enterDate"));
            if (inLot(car) && str(car, "carNo").contains(carNo) && enter >= from && enter < to) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("carNo", car.get("carNo"));
                c.put("enterDate", String.valueOf(enter));
                c.put("parkingLot_name", lot.get("name"));
                c.put("image_url", str(car, "imageUrl"));
                c.put("parkingId", car.get("parkingId"));
                cars.add(c);
            }
        }
        Map<String, Object> a = ok();
        a.put("parkingList", cars);
        return a;
    }

    /**
     * vipFlag, freeMinutes (the applied discounts' minutes), info{minutes,enterDate,name,carNo,url}
     * and DiscountList[] of the car's discounts still applied, newest first.
     */
    static Object carDetail(Req r) {
        Map<String, Object> lot = CeoHomeApi.ownLot(r);
        Map<String, Object> car = r.model.find("enterCars", "parkingId", r.param("parkingId"));
        if (lot == null || car == null || !str(car, "parkingLotId").equals(str(lot, "parkingLotId"))) {
            return refuse(404, NO_CAR);
        }
        List<Map<String, Object>> applied = applied(r.model, car);
        int free = 0;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> d : applied) {
            free += Model.intOf(d.get("minutes"));
            Map<String, Object> row = StoreHomeApi.pick(d, "storeName", "group_name", "isFreeDiscount",
                    "discountInfoId", "webDiscountParkingId", "discountType");
            row.put("regDate", String.valueOf(time(d.get("regDate"))));
            row.put("totalCount", applied.size());
            list.add(0, row);
        }
        long enter = time(car.get("enterDate"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("minutes", String.valueOf((System.currentTimeMillis() - enter) / 60000));
        info.put("enterDate", String.valueOf(enter));
        info.put("name", lot.get("name"));
        info.put("carNo", car.get("carNo"));
        info.put("url", str(car, "imageUrl"));
        Map<String, Object> a = ok();
        a.put("vipFlag", "y".equals(str(car, "vipFlag")) ? "y" : "n");
        a.put("freeMinutes", String.valueOf(free));
        a.put("info", info);
        a.put("DiscountList", list);
        return a;
    }

    /** Applies the lot's discount group discountInfoId to the car parkingId, as the lot itself. */
    static Object accept(Req r) {
        Map<String, Object> lot = CeoHomeApi.ownLot(r);
        Map<String, Object> car = r.model.find("enterCars", "parkingId", r.param("parkingId"));
        if (lot == null || car == null || !inLot(car)) {
            return refuse(404, NO_CAR);
        }
        Map<String, Object> group = r.model.find("webDiscountMenus", "discountInfoId", r.param("discountInfoId"));
        if (group == null || !str(group, "parkingLotId").equals(str(lot, "parkingLotId"))) {
            return refuse(1301, "적용할 할인을 선택해 주세요.");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("webDiscountParkingId", r.model.nextId("webDiscounts", "webDiscountParkingId"));
        d.put("parkingLotId", lot.get("parkingLotId"));
        d.put("parkingId", car.get("parkingId"));
        d.put("partnerId", "parkingLot");
        d.put("storeName", lot.get("name"));
        d.put("discountInfoId", group.get("discountInfoId"));
        d.put("group_name", group.get("name"));
        d.put("discountType", str(group, "type"));
        d.put("minutes", group.get("num"));
        d.put("isFreeDiscount", "y");
        d.put("comment", r.param("comment"));
        d.put("regDate", System.currentTimeMillis());
        r.model.insert("webDiscounts", d);
        return ok();
    }

    /** Cancels an applied discount of one of the lot's cars, in the lot's name. */
    static Object cancel(Req r) {
        return cancel(r, r.model.find("parkingLots", "parkingLotId", r.param("parkingLotId")));
    }

    /**
     * A rent car released by the lot's operator (WebDiscountAllListActivity sends only
     * webDiscountParkingId, on the store path RENTCAR_RELEASE, whose handler hands a parking-lot
     * user's call here): the discount ends in the name of its lot.
     */
    static Object release(Req r) {
        Map<String, Object> d = r.model.find("webDiscounts", "webDiscountParkingId", r.param("webDiscountParkingId"));
        return cancel(r, d == null ? null : r.model.find("parkingLots", "parkingLotId", d.get("parkingLotId")));
    }

    private static Object cancel(Req r, Map<String, Object> lot) {
        Map<String, Object> user = r.user();
        Map<String, Object> d = r.model.find("webDiscounts", "webDiscountParkingId", r.param("webDiscountParkingId"));
        if (user == null || lot == null || d == null || !str(lot, "userId").equals(str(user, "userId"))
                || !str(d, "parkingLotId").equals(str(lot, "parkingLotId")) || d.get("cancelDate") != null) {
            return refuse(1302, "취소할 할인 내역이 없습니다.");
        }
        d.put("cancelDate", System.currentTimeMillis());
        d.put("cancelStoreName", lot.get("name"));
        return ok();
    }

    /** Corrects the number of an entered car of one of the session user's lots. */
    static Object carNoChange(Req r) {
        Map<String, Object> car = r.model.find("enterCars", "parkingId", r.param("parkingId"));
        Map<String, Object> user = r.user();
        Map<String, Object> lot = car == null ? null : r.model.find("parkingLots", "parkingLotId", car.get("parkingLotId"));
        if (user == null || lot == null || !str(lot, "userId").equals(str(user, "userId"))) {
            return refuse(404, NO_CAR);
        }
        if (!r.has("carNo")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        car.put("carNo", r.param("carNo").trim());
        return ok();
    }

    // ---- history ----

    /**
     * list[] of one type (accept, cancel, charge, rent) between startDate and endDate
     * ("yyyyMMdd HH:mm:ss") for company ("" all, "admin", "parkingLot" or a partnerId), with
     * totalCount; for all stores viewList[]{storeName,allCounts} and viewListCount, for one partner
     * acceptInfo[]{name,count} (and chargeCount for charges). Rent cars: status "in" lists those
     * still held, "out" those released in the period.
     */
    static Object history(Req r) throws ParseException {
        Map<String, Object> lot = CeoHomeApi.ownLot(r);
        if (lot == null) {
            return refuse(404, CeoHomeApi.NO_LOT);
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        long from = f.parse(r.param("startDate")).getTime();
        long to = f.parse(r.param("endDate")).getTime() + 999;
        String type = r.param("type");
        String company = r.param("company");
        boolean charge = "charge".equals(type);
        List<Object> list = new ArrayList<>();
        Map<String, Integer> byStore = new LinkedHashMap<>();
        Map<String, Integer> byName = new LinkedHashMap<>();
        for (Map<String, Object> d : r.model.findAll(charge ? "webDiscountCharges" : "webDiscounts",
                "parkingLotId", lot.get("parkingLotId"))) {
            boolean rent = "rent".equals(str(d, "discountType"));
            boolean canceled = d.get("cancelDate") != null;
            long at = time(d.get(charge ? "chargeDate" : "accept".equals(type) ? "regDate" : "cancelDate"));
            boolean in = "in".equals(r.param("status"));
            boolean shown = charge || ("accept".equals(type) && !rent && !canceled)
                    || ("cancel".equals(type) && !rent && canceled)
                    || ("rent".equals(type) && rent && (in ? !canceled : canceled));
            if (!shown || !(company.isEmpty() || company.equals(str(d, "partnerId")))
                    || !(("rent".equals(type) && in) || (at >= from && at <= to))) {
                continue;
            }
            Map<String, Object> car = r.model.find("enterCars", "parkingId", d.get("parkingId"));
            Map<String, Object> row;
            if (charge) {
                row = StoreHomeApi.pick(d, "chargeName", "storeName", "chargeNum", "chargePrice");
                row.put("chargeDate", String.valueOf(at));
            } else {
                row = StoreHomeApi.pick(d, "storeName", "isFreeDiscount", "webDiscountParkingId");
                row.put("carNo", car == null ? str(d, "carNo") : car.get("carNo"));
                row.put("name", d.get("group_name"));
                row.put("enterDate", car == null ? "null" : String.valueOf(time(car.get("enterDate"))));
                row.put("regDate", String.valueOf(time(d.get("regDate"))));
                row.put("stayDate", str(d, "stayDate").isEmpty() ? "0" : str(d, "stayDate"));
                row.put("cancelStoreName", str(d, "cancelStoreName"));
                row.put("cancelDate", canceled ? String.valueOf(at) : "");
                row.put("status", inLot(car) ? "enter" : "leave");
            }
            list.add(row);
            count(byStore, str(d, "storeName"), 1);
            count(byName, str(d, charge ? "chargeName" : "group_name"), charge ? Model.intOf(d.get("chargeNum")) : 1);
        }
        List<Object> viewList = new ArrayList<>();
        for (Map.Entry<String, Integer> e : byStore.entrySet()) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("storeName", e.getKey());
            v.put("allCounts", e.getValue());
            viewList.add(v);
        }
        List<Object> acceptInfo = new ArrayList<>();
        int units = 0;
        for (Map.Entry<String, Integer> e : byName.entrySet()) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("name", e.getKey());
            v.put("count", e.getValue());
            acceptInfo.add(v);
            units += e.getValue();
        }
        Map<String, Object> a = ok();
        a.put("list", list);
        a.put("totalCount", list.size());
        a.put("viewList", viewList);
        a.put("viewListCount", list.size());
        a.put("acceptInfo", acceptInfo);
        a.put("chargeCount", units);
        return a;
    }

    // ---- helpers ----

    static final long DAY = 24L * 60 * 60 * 1000;

    /** A car is in the lot until it has a leaveDate. */
    static boolean inLot(Map<String, Object> car) {
        return car != null && car.get("leaveDate") == null;
    }

    /** The car's discounts still applied (not cancelled). */
    static List<Map<String, Object>> applied(Model m, Map<String, Object> car) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : m.findAll("webDiscounts", "parkingId", car.get("parkingId"))) {
            if (d.get("cancelDate") == null) {
                out.add(d);
            }
        }
        return out;
    }

    /** An epoch-ms time of a row (0 when it has none). */
    static long time(Object v) {
        return v == null ? 0 : v instanceof Number ? ((Number) v).longValue() : Long.parseLong(String.valueOf(v).trim());
    }

    /**
     * Seed times relative to the day the stand-in starts, so "today" screens have rows: "today HH:mm"
     * or "today-N HH:mm" (N days before) becomes epoch ms; any other value is kept.
     */
    static Object seedTime(Object v) {
        String t = String.valueOf(v);
        if (!(v instanceof String) || !t.matches("today(-\\d+)? \\d\\d:\\d\\d")) {
            return v;
        }
        Calendar c = Calendar.getInstance();
        int days = t.indexOf('-') < 0 ? 0 : Integer.parseInt(t.substring(6, t.indexOf(' ')));
        c.add(Calendar.DATE, -days);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(t.substring(t.indexOf(' ') + 1, t.indexOf(' ') + 3)));
        c.set(Calendar.MINUTE, Integer.parseInt(t.substring(t.length() - 2)));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static void count(Map<String, Integer> counts, String key, int n) {
        Integer c = counts.get(key);
        counts.put(key, (c == null ? 0 : c) + n);
    }
}
