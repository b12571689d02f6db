// Stand-in for the app's REST server (test only): a lot's corporations and their corporate cars,
// answered from the Model's "corporates", "corporateCars" and "corporateCarParkings"
// tables.
package stub.server;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.syviro.trunk.api.APIUrl;

import static stub.server.Model.intOf;
import static stub.server.Model.str;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.refuse;

/**
 * Answers corporation and corporate-car requests from the Model's tables. register maps each
 * corporate URL to a handler. Each handler refuses a request without a session user (401), then
 * reads or changes rows in place. Deleting a corporation goes through removeCar for each of its
 * cars, which also drops that car's rows in corporateCarParkings. A new car starts with
 * remainPrice and stackPrice both set to the sent price, and a charge adds the price to both. List
 * answers put the list's size into each row as totalCount.
 */
public class CeoCorporateApi {

    static void register(StubServer s) {
        s.route(APIUrl.CORPORATE_MANAGE, CeoCorporateApi::counts);
        s.route(APIUrl.CORPORATE_LIST, CeoCorporateApi::list);
        s.route(APIUrl.CORPORATE_ADD, CeoCorporateApi::add);
        s.route(APIUrl.CORPORATE_EDIT, CeoCorporateApi::edit);
        s.route(APIUrl.CORPORATE_DELETE, CeoCorporateApi::delete);
        s.route(APIUrl.CORPORATE_DETAIL, CeoCorporateApi::detail);
        s.route(APIUrl.CORPORATE_ADD_CAR, CeoCorporateApi::addCar);
        s.route(APIUrl.CORPORATE_CAR_LIST, CeoCorporateApi::carList);
        s.route(APIUrl.CORPORATE_CAR_DETAIL, CeoCorporateApi::carDetail);
        s.route(APIUrl.CORPORATE_CAR_CHARGE, CeoCorporateApi::charge);
        s.route(APIUrl.CORPORATE_CAR_DELETE, CeoCorporateApi::deleteCar);
    }

    static final Object NO_SESSION = refuse(401, AuthApi.NO_SESSION);
    static final String NO_CORPORATE = "없는 법인입니다.";
    static final String NO_CAR = "없는 차량입니다.";

    static Object counts(Req r) {
        if (r.user() == null) {
            return NO_SESSION;
        }
        Map<String, Object> a = ok();
        a.put("corporateNum", r.model.findAll("corporates", "parkingLotId", r.param("parkingLotId")).size());
        a.put("corporateCarNum", r.model.findAll("corporateCars", "parkingLotId", r.param("parkingLotId")).size());
        return a;
    }

    static Object list(Req r) {
        if (r.user() == null) {
            return NO_SESSION;
        }
        List<Map<String, Object>> corporates = r.model.findAll("corporates", "parkingLotId", r.param("parkingLotId"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : corporates) {
            Map<String, Object> row = new LinkedHashMap<>(c);
            row.put("carsCount", r.model.findAll("corporateCars", "corporateId", c.get("corporateId")).size());
            row.put("totalCount", corporates.size());
            rows.add(row);
        }
        Map<String, Object> a = ok();
        a.put("corporateList", rows);
        return a;
    }

    static Object add(Req r) {
        if (r.user() == null) {
            return NO_SESSION;
        }
        if (!filled(r)) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("corporateId", r.model.nextId("corporates", "corporateId"));
        c.put("parkingLotId", r.intParam("parkingLotId"));
        c.put("regDate", System.currentTimeMillis());
        set(r, r.model.insert("corporates", c));
        return ok();
    }

    static Object edit(Req r) {
        Map<String, Object> c = r.model.find("corporates", "corporateId", r.param("corporateId"));
        if (r.user() == null) {
            return NO_SESSION;
        }
        if (c == null) {
            return refuse(1101, NO_CORPORATE);
        }
        if (!filled(r)) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        set(r, c);
        return ok();
    }

    /** True when the four fields the add and edit popups send are all there. */
    private static boolean filled(Req r) {
        return r.has("corporateName") && r.has("name") && r.has("tel") && r.has("registrationNum");
    }

    private static void set(Req r, Map<String, Object> c) {
        c.put("corporateName", r.param("corporateName"));
        c.put("name", r.param("name"));
        c.put("tel", r.param("tel").replaceAll("[^0-9]", ""));
        c.put("registrationNum", r.param("registrationNum"));
    }

    static Object delete(Req r) {
        Map<String, Object> c = r.model.find("corporates", "corporateId", r.param("corporateId"));
        if (r.user() == null) {
            return NO_SESSION;
        }
        if (c == null) {
            return refuse(1101, NO_CORPORATE);
        }
        r.model.table("corporates").remove(c);
        for (Map<String, Object> car : r.model.findAll("corporateCars", "corporateId", c.get("corporateId"))) {
            removeCar(r.model, car);
        }
        return ok();
    }

    static Object detail(Req r) {
        Map<String, Object> c = r.model.find("corporates", "corporateId", r.param("corporateId"));
        if (r.user() == null) {
            return NO_SESSION;
        }
        if (c == null) {
            return refuse(1101, NO_CORPORATE);
        }
        List<Object> cars = new ArrayList<>();
        for (Map<String, Object> car : r.model.findAll("corporateCars", "corporateId", c.get("corporateId"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("carNo", car.get("carNo"));
            row.put("price", car.get("remainPrice"));
            row.put("price2", new DecimalFormat("#,##0").format(intOf(car.get("remainPrice"))));
            row.put("corporateCarId", car.get("corporateCarId"));
            cars.add(row);
        }
        Map<String, Object> a = ok();
        a.put("corporate", c);
        a.put("list", cars);
        a.put("totalCount", cars.size());
        return a;
    }

    static Object addCar(Req r) {
        if (r.user() == null) {
            return NO_SESSION;
        }
        if (r.model.find("corporates", "corporateId", r.param("corporateId")) == null) {
            return refuse(1102, "법인을 선택해 주세요.");
        }
        if (!r.has("carNo") || intOf(r.param("price")) <= 0) {
            return refuse(1103, "차량번호와 충전 금액을 입력해 주세요.");
        }
        for (Map<String, Object> car : r.model.findAll("corporateCars", "parkingLotId", r.param("parkingLotId"))) {
            if (str(car, "carNo").equals(r.param("carNo").trim())) {
                return refuse(1104, "이미 등록된 차량입니다.");
            }
        }
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("corporateCarId", r.model.nextId("corporateCars", "corporateCarId"));
        car.put("corporateId", r.intParam("corporateId"));
        car.put("parkingLotId", r.intParam("parkingLotId"));
        car.put("carNo", r.param("carNo").trim());
        car.put("remainPrice", r.intParam("price"));
        car.put("stackPrice", r.intParam("price"));
        car.put("paymentMethod", r.param("paymentMethod"));
        car.put("regDate", System.currentTimeMillis());
        r.model.insert("corporateCars", car);
        return ok();
    }

    /** The lot's cars, newest first, of one corporation when corporateId is sent, whose number holds carNo. */
    static Object carList(Req r) {
        if (r.user() == null) {
            return NO_SESSION;
        }
        List<Map<String, Object>> cars = new ArrayList<>();
        for (Map<String, Object> car : r.model.findAll("corporateCars", "parkingLotId", r.param("parkingLotId"))) {
            if ((!r.has("corporateId") || str(car, "corporateId").equals(r.param("corporateId")))
                    && str(car, "carNo").contains(r.param("carNo").trim())) {
                cars.add(0, carRow(r.model, car));
            }
        }
        for (Map<String, Object> row : cars) {
            row.put("totalCount", cars.size());
        }
        Map<String, Object> a = ok();
        a.put("corporateCarList", cars);
        return a;
    }

    static Object carDetail(Req r) {
        Map<String, Object> car = r.model.find("corporateCars", "corporateCarId", r.param("corporateCarId"));
        if (r.user() == null) {
            return NO_SESSION;
        }
        if (car == null) {
            return refuse(1105, NO_CAR);
        }
        Map<String, Object> row = carRow(r.model, car);
        row.put("stackPrice", car.get("stackPrice"));
        List<Map<String, Object>> parkings = new ArrayList<>();
        for (Map<String, Object> p : r.model.findAll("corporateCarParkings", "corporateCarId", car.get("corporateCarId"))) {
            parkings.add(0, new LinkedHashMap<>(p));
        }
        for (Map<String, Object> p : parkings) {
            p.put("totalCount", parkings.size());
        }
        Map<String, Object> a = ok();
        a.put("corporateCar", row);
        a.put("parkingList", parkings);
        return a;
    }

    static Object charge(Req r) {
        Map<String, Object> car = r.model.find("corporateCars", "corporateCarId", r.param("corporateCarId"));
        if (r.user() == null) {
            return NO_SESSION;
        }
        if (car == null) {
            return refuse(1105, NO_CAR);
        }
        if (intOf(r.param("price")) <= 0) {
            return refuse(1106, "충전 금액을 입력해 주세요.");
        }
        car.put("remainPrice", intOf(car.get("remainPrice")) + r.intParam("price"));
        car.put("stackPrice", intOf(car.get("stackPrice")) + r.intParam("price"));
        return ok();
    }

    static Object deleteCar(Req r) {
        Map<String, Object> car = r.model.find("corporateCars", "corporateCarId", r.param("corporateCarId"));
        if (r.user() == null) {
            return NO_SESSION;
        }
        if (car == null) {
            return refuse(1105, NO_CAR);
        }
        removeCar(r.model, car);
        return ok();
    }

    /** A car with its corporation's name, payer, phone and registration number. */
    private static Map<String, Object> carRow(Model m, Map<String, Object> car) {
        Map<String, Object> c = m.find("corporates", "corporateId", car.get("corporateId"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("corporateCarId", car.get("corporateCarId"));
        row.put("carNo", car.get("carNo"));
        row.put("regDate", car.get("regDate"));
        row.put("remainPrice", car.get("remainPrice"));
        row.put("corporateName", str(c, "corporateName"));
        row.put("name", str(c, "name"));
        row.put("tel", str(c, "tel"));
        row.put("registrationNum", str(c, "registrationNum"));
        return row;
    }

    private static void removeCar(Model m, Map<String, Object> car) {
        m.table("corporateCars").remove(car);
        m.table("corporateCarParkings").removeAll(m.findAll("corporateCarParkings", "corporateCarId", car.get("corporateCarId")));
    }
}
