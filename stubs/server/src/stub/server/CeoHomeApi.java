// Stand-in for the app's REST server (test only): the parking-lot side's home (approval check,
// the user's lots and menus, my page), the real-time occupancy board and the cars in and out,
// answered from the Model's "users", "parkingLots", "notices", "userCards",
// "parkingLotImages" and "enterCars" (the lots' parking records) tables.
package stub.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import mobi.syviro.trunk.api.APIUrl;

import static stub.server.CeoWebDiscountApi.DAY;
import static stub.server.Model.str;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.refuse;

public class CeoHomeApi {

    static void register(StubServer s) {
        s.route(APIUrl.PARK_ACCEPT, CeoHomeApi::accept);
        s.route(APIUrl.HOME_DETAIL, CeoHomeApi::homeDetail);
        s.route(APIUrl.PARK_MYPAGE, CeoHomeApi::mypage);
        s.route(APIUrl.PARK_INFO_DETAIL, CeoHomeApi::lotInfo);
        s.route(APIUrl.PARKING_STATUS, CeoHomeApi::parkingStatus);
        s.route(APIUrl.PARKING_STATUS_ENABLE, CeoHomeApi::exposeStatus);
        s.route(APIUrl.PARKING_COUNT_EDIT, CeoHomeApi::countEdit);
        s.route(APIUrl.IN_OUT_LIST, CeoHomeApi::inOutList);
        s.route(APIUrl.IN_OUT_ADD_CAR, CeoHomeApi::addCar);
    }

    static final String NO_LOT = "주차장 정보가 없습니다.";

    // ---- home ----

    /** checked "y" once the user's status is "valid" (approved). */
    static Object accept(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        Map<String, Object> a = ok();
        a.put("checked", "valid".equals(str(user, "status")) ? "y" : "n");
        return a;
    }

    /**
     * user{name,email}, userParkingLotList[]{parkingLotId,name,menulevel} and
     * lastNoticeId{lastNoticeId} (the newest "ceo" notice).
     */
    static Object homeDetail(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        List<Object> lots = new ArrayList<>();
        for (Map<String, Object> lot : r.model.findAll("parkingLots", "userId", user.get("userId"))) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("parkingLotId", lot.get("parkingLotId"));
            l.put("name", lot.get("name"));
            l.put("menulevel", str(lot, "menulevel"));
            lots.add(l);
        }
        int last = 0;
        for (Map<String, Object> n : r.model.findAll("notices", "userType", "ceo")) {
            last = Math.max(last, Model.intOf(n.get("boardId")));
        }
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("lastNoticeId", last == 0 ? "" : String.valueOf(last));
        Map<String, Object> a = ok();
        a.put("user", userInfo(user));
        a.put("userParkingLotList", lots);
        a.put("lastNoticeId", notice);
        return a;
    }

    /** user{userId,name,email,phone} and the user's cards userCardList[] (table "userCards"). */
    static Object mypage(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        Map<String, Object> a = ok();
        a.put("user", userInfo(user));
        a.put("userCardList", r.model.findAll("userCards", "userId", user.get("userId")));
        return a;
    }

    /** parkingLotInfo (the lot's row, with its menulevel as level), parkingLotImageList[]. */
    static Object lotInfo(Req r) {
        Map<String, Object> lot = ownLot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        Map<String, Object> info = new LinkedHashMap<>(lot);
        info.put("level", str(lot, "menulevel"));
        Map<String, Object> a = ok();
        a.put("parkingLotInfo", info);
        a.put("parkingLotImageList", r.model.findAll("parkingLotImages", "parkingLotId", lot.get("parkingLotId")));
        return a;
    }

    // ---- real-time occupancy ----

    /**
     * time, realParkingStatus{spaceNum,realspaceNum,clearSpace,exposeStatus,parkingStatus}; the
     * status word follows the share of spaces taken (under 50% CLEARANCE, 80% NORMAL, 100%
     * CONFUSION, else FULL; "error" for a lot without spaces).
     */
    static Object parkingStatus(Req r) {
        Map<String, Object> lot = ownLot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        int space = Model.intOf(lot.get("spaceNum"));
        int real = Model.intOf(lot.get("realspaceNum"));
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("spaceNum", space);
        st.put("realspaceNum", real);
        st.put("clearSpace", Math.max(0, space - real));
        st.put("exposeStatus", "true".equals(str(lot, "exposeStatus")) ? "true" : "false");
        st.put("parkingStatus", space <= 0 ? "error" : real * 2 < space ? "CLEARANCE"
                : real * 5 < space * 4 ? "NORMAL" : real < space ? "CONFUSION" : "FULL");
        Map<String, Object> a = ok();
        a.put("time", new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date()));
        a.put("realParkingStatus", st);
        return a;
    }

    /** status "true"/"false" becomes the lot's exposeStatus, answered back. */
    static Object exposeStatus(Req r) {
        Map<String, Object> lot = ownLot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        if (!r.param("status").matches("true|false")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        lot.put("exposeStatus", r.param("status"));
        Map<String, Object> a = ok();
        a.put("exposeStatus", r.param("status"));
        return a;
    }

    /** realNumber (a whole number, 0 or more) becomes the lot's parked-car count. */
    static Object countEdit(Req r) {
        Map<String, Object> lot = ownLot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        if (!r.param("realNumber").trim().matches("\\d{1,6}")) {
            return refuse(1050, "주차 대수는 0 이상의 숫자로 입력해 주세요.");
        }
        lot.put("realspaceNum", Integer.parseInt(r.param("realNumber").trim()));
        return ok();
    }

    // ---- cars in and out ----

    /**
     * parkingList[]{parkingId,enterDate,leaveDate,carNo,price,paymentMethod,stayMinutes,totalCount,
     * corporateCarId,type,isApp} of the lot's cars, newest first, and carNoList[]{carNo} of their
     * numbers. fromDate/toDate (yyyyMMdd, both "" for today) bound the day of entry (status
     * "enter"), of leaving ("leave") or of either (no status); type and a part of carNo narrow it.
     */
    static Object inOutList(Req r) throws ParseException {
        Map<String, Object> lot = ownLot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        String today = day.format(new Date());
        long from = day.parse(r.has("fromDate") ? r.param("fromDate") : today).getTime();
        long to = day.parse(r.has("toDate") ? r.param("toDate") : today).getTime() + DAY;
        List<Map<String, Object>> cars = new ArrayList<>();
        for (Map<String, Object> car : r.model.findAll("enterCars", "parkingLotId", lot.get("parkingLotId"))) {
            long enter = time(car.get("enterDate"));
            long leave = time(car.get("leaveDate"));
            boolean entered = enter >= from && enter < to;
            boolean left = leave > 0 && leave >= from && leave < to;
            String status = r.param("status");
            if (("enter".equals(status) ? entered : "leave".equals(status) ? left : entered || left)
                    && (!r.has("type") || r.param("type").equals(type(car)))
                    && str(car, "carNo").contains(r.param("carNo").trim())) {
                cars.add(car);
            }
        }
        cars.sort((a, b) -> Long.compare(time(b.get("enterDate")), time(a.get("enterDate"))));
        List<Object> list = new ArrayList<>();
        TreeSet<String> carNos = new TreeSet<>();
        for (Map<String, Object> car : cars) {
            long enter = time(car.get("enterDate"));
            long leave = time(car.get("leaveDate"));
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("parkingId", car.get("parkingId"));
            p.put("enterDate", String.valueOf(enter));
            p.put("leaveDate", leave > 0 ? String.valueOf(leave) : null);
            p.put("carNo", car.get("carNo"));
            p.put("price", car.get("price"));
            p.put("paymentMethod", car.get("paymentMethod"));
            long end = leave > 0 ? leave : System.currentTimeMillis();
            p.put("stayMinutes", String.valueOf(Math.max(0, (end - enter) / 60000)));
            p.put("totalCount", cars.size());
            p.put("corporateCarId", car.get("corporateCarId"));
            p.put("type", type(car));
            p.put("isApp", car.containsKey("isApp") ? car.get("isApp") : "n");
            list.add(p);
            carNos.add(str(car, "carNo"));
        }
        List<Object> carNoList = new ArrayList<>();
        for (String c : carNos) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("carNo", c);
            carNoList.add(m);
        }
        Map<String, Object> a = ok();
        a.put("parkingList", list);
        a.put("carNoList", carNoList);
        return a;
    }

    /**
     * A car entered by hand: carNo at enterDate "yyyyMMdd HH:mm:ss". A car already in the lot is
     * refused; the entry adds one to the lot's parked-car count.
     */
    static Object addCar(Req r) {
        Map<String, Object> lot = ownLot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        String carNo = r.param("carNo").trim();
        long enter;
        try {
            enter = new SimpleDateFormat("yyyyMMdd HH:mm:ss").parse(r.param("enterDate")).getTime();
        } catch (ParseException e) {
            enter = -1;
        }
        if (carNo.isEmpty() || enter < 0) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        for (Map<String, Object> car : r.model.findAll("enterCars", "carNo", carNo)) {
            if (str(car, "parkingLotId").equals(str(lot, "parkingLotId")) && time(car.get("leaveDate")) == 0) {
                return refuse(1051, "이미 입차 중인 차량입니다.");
            }
        }
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("parkingId", r.model.nextId("enterCars", "parkingId"));
        car.put("parkingLotId", lot.get("parkingLotId"));
        car.put("carNo", carNo);
        car.put("enterDate", enter);
        car.put("type", "price");
        r.model.insert("enterCars", car);
        lot.put("realspaceNum", Model.intOf(lot.get("realspaceNum")) + 1);
        return ok();
    }

    // ---- lookups ----

    /** A row's epoch-ms time (seed times like "today 09:00" too), 0 when it has none. */
    static long time(Object v) {
        return CeoWebDiscountApi.time(CeoWebDiscountApi.seedTime(v));
    }

    /** price (a paying car), monthly or recurrence; "price" when the row names none. */
    static String type(Map<String, Object> car) {
        return str(car, "type").isEmpty() ? "price" : str(car, "type");
    }

    static Map<String, Object> userInfo(Map<String, Object> user) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", user.get("userId"));
        u.put("name", user.get("name"));
        u.put("email", user.get("email"));
        u.put("phone", user.get("phone"));
        return u;
    }

    /** The session user's lot named by the "parkingLotId" param, or null. */
    static Map<String, Object> ownLot(Req r) {
        Map<String, Object> user = r.user();
        Map<String, Object> lot = r.model.find("parkingLots", "parkingLotId", r.param("parkingLotId"));
        return user == null || lot == null || !str(lot, "userId").equals(str(user, "userId")) ? null : lot;
    }
}
