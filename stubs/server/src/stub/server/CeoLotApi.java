// Stand-in for the app's REST server (test only): the parking-lot side's lot profile (its edit with
// photos, the two-level address lists) and partner stores (list, search, add, detail, edit, remove,
// web-discount menus, ticket charges), answered from the Model's "parkingLots",
// "parkingLotImages", "areas", "stores" (with their "images"), "webDiscountMenus" (the lot's menus),
// "partnerWebDiscountMenus" (a partner's tickets at a lot, with remainNum; made from a lot's menu by
// discountInfoId, or with their own name and type) and "webDiscountCharges" tables. A store is a lot's partner when its parkingLotIds holds the lot, and uses web discount
// there when its webDiscountLotIds does. Uploaded photos are kept in "uploadedFiles" (url, part).
package stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mobi.syviro.trunk.api.APIUrl;

import static stub.server.Model.intOf;
import static stub.server.Model.str;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.refuse;

/**
 * Each handler registered by register takes a Req and answers with ok() or refuse(code, message).
 * lot() gives null unless the session user owns the lot named by parkingLotId. partner() also
 * needs the store's parkingLotIds to hold that lot, and a null from either becomes a refusal. Rows
 * are changed in place in the Model, so edits, adds and charges show in later requests. ids()
 * swaps a missing or non-list field for a new list stored back in the row, and has() and remove()
 * compare ids by String.valueOf, so 7 and "7" match. Multi-value params are "|"-joined strings
 * that split() cuts, dropping empty entries.
 */
public class CeoLotApi {

    static void register(StubServer s) {
        s.route(APIUrl.PARK_INFO_EDIT, CeoLotApi::lotEdit);
        s.route(APIUrl.STORE_INFO_EDIT_ADDR, CeoLotApi::addr1List);
        s.route(APIUrl.STORE_INFO_EDIT_ADDR2, CeoLotApi::addr2List);
        s.route(APIUrl.PARTNER_LIST, CeoLotApi::partnerList);
        s.route(APIUrl.PARTNER_SEARCH, CeoLotApi::partnerSearch);
        s.route(APIUrl.PARTNER_ADD, CeoLotApi::partnerAdd);
        s.route(APIUrl.PARTNER_DETAIL, CeoLotApi::partnerDetail);
        s.route(APIUrl.PARTNER_INFO_EDIT, CeoLotApi::partnerEdit);
        s.route(APIUrl.PARTNER_DELETE, CeoLotApi::partnerDelete);
        s.route(APIUrl.PARTNER_DC_MENU_LIST, CeoLotApi::menuList);
        s.route(APIUrl.PARTNER_DC_MENU_INSERT, CeoLotApi::menuSave);
        s.route(APIUrl.PARTNER_TICKET_LIST, CeoLotApi::chargeMenuList);
        s.route(APIUrl.PARTNER_TICKET_CHARGE, CeoLotApi::charge);
    }

    static final String NO_LOT = "주차장 정보가 없습니다.";
    static final String NO_PARTNER = "제휴업체 정보가 없습니다.";

    // ---- lot profile ----

    /** Text fields as sent; files frontview/entrance/office replace that photo, extra[] are added
     *  with titles ("t|t"), deleteExtra "id|id" removes, uTitles "id,title|..." renames. */
    static Object lotEdit(Req r) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        if (!r.has("name") || !r.has("addr1") || !r.has("spaceType")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        for (String f : new String[]{"name", "addr1", "addr2", "isAjpass", "isSuvRv", "spaceType", "spaceNum",
                "horizontal", "vertical", "femaleSpaceNum", "disableSpaceNum", "comment"}) {
            lot.put(f, r.param(f));
        }
        lot.put("tel", r.param("tel").replaceAll("[^0-9]", ""));
        lot.put("spaceSize", r.param("horizontal") + "m x " + r.param("vertical") + "m");
        String lotId = str(lot, "parkingLotId");
        List<Map<String, Object>> images = r.model.table("parkingLotImages");
        for (String type : new String[]{"frontview", "entrance", "office"}) {
            for (Req.Part part : r.files(type)) {
                images.removeIf(i -> str(i, "parkingLotId").equals(lotId) && str(i, "type").equals(type));
                addImage(r, lotId, type, "", part);
            }
        }
        for (String id : split(r.param("deleteExtra"))) {
            images.removeIf(i -> str(i, "parkingLotId").equals(lotId) && str(i, "imageId").equals(id));
        }
        for (String t : split(r.param("uTitles"))) {
            Map<String, Object> image = r.model.find("parkingLotImages", "imageId", t.split(",", 2)[0]);
            if (image != null && str(image, "parkingLotId").equals(lotId) && t.contains(",")) {
                image.put("title", t.split(",", 2)[1]);
            }
        }
        List<String> titles = split(r.param("titles"));
        List<Req.Part> extras = r.files("extra");
        for (int i = 0; i < extras.size(); i++) {
            addImage(r, lotId, "extra", i < titles.size() ? titles.get(i) : "", extras.get(i));
        }
        return ok();
    }

    private static void addImage(Req r, String lotId, String type, String title, Req.Part part) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("imageId", r.model.nextId("parkingLotImages", "imageId"));
        image.put("parkingLotId", intOf(lotId));
        image.put("type", type);
        image.put("title", title);
        image.put("url", "/upload/lot/" + lotId + "/" + image.get("imageId") + "_" + part.filename);
        r.model.insert("parkingLotImages", image);
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("url", image.get("url"));
        file.put("part", part);
        r.model.insert("uploadedFiles", file);
    }

    /** list[]{addr1}: the first level of "areas". */
    static Object addr1List(Req r) {
        Set<String> names = new LinkedHashSet<>();
        for (Map<String, Object> area : r.model.table("areas")) {
            names.add(str(area, "addr1"));
        }
        List<Object> list = new ArrayList<>();
        for (String name : names) {
            list.add(row("addr1", name));
        }
        Map<String, Object> a = ok();
        a.put("list", list);
        return a;
    }

    /** list[]{addr2}: the second level of "areas" under addr1. */
    static Object addr2List(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> area : r.model.findAll("areas", "addr1", r.param("addr1"))) {
            list.add(row("addr2", str(area, "addr2")));
        }
        Map<String, Object> a = ok();
        a.put("list", list);
        return a;
    }

    // ---- partner stores ----

    /** partnerList[]{partnerId,storeName,addr1,addr2,email,name,tel,regDate,isUseWebDiscount,periodType,totalCount}. */
    static Object partnerList(Req r) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        List<Map<String, Object>> stores = new ArrayList<>();
        for (Map<String, Object> store : r.model.table("stores")) {
            if (has(ids(store, "parkingLotIds"), lot.get("parkingLotId"))) {
                stores.add(store);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> store : stores) {
            Map<String, Object> p = storeInfo(store);
            p.put("email", str(r.model.find("users", "userId", store.get("userId")), "email"));
            p.put("isUseWebDiscount", useWebDiscount(store, lot));
            p.put("periodType", str(store, "periodType"));
            p.put("totalCount", stores.size());
            list.add(p);
        }
        Map<String, Object> a = ok();
        a.put("partnerList", list);
        return a;
    }

    /** storeInfo[]: the stores whose member e-mail or main phone is the one sent. */
    static Object partnerSearch(Req r) {
        if (r.user() == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        if (!r.has("email") && !r.has("tel")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> store : r.model.table("stores")) {
            String email = str(r.model.find("users", "userId", store.get("userId")), "email");
            if (r.has("email") ? email.equalsIgnoreCase(r.param("email").trim())
                    : digits(str(store, "tel")).equals(digits(r.param("tel")))) {
                list.add(storeInfo(store));
            }
        }
        Map<String, Object> a = ok();
        a.put("storeInfo", list);
        return a;
    }

    static Object partnerAdd(Req r) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        Map<String, Object> store = r.model.find("stores", "partnerId", r.param("partnerId"));
        if (store == null) {
            return refuse(1101, NO_PARTNER);
        }
        if (has(ids(store, "parkingLotIds"), lot.get("parkingLotId"))) {
            return refuse(1102, "이미 등록된 제휴업체입니다.");
        }
        ids(store, "parkingLotIds").add(lot.get("parkingLotId"));
        return ok();
    }

    /** partner{...}, partnerImageList[]{imageId,url,titleImage}, webDiscountIsUse,
     *  partnerWebDiscountMenuList[]{name,freeNum} (the menus in use). */
    static Object partnerDetail(Req r) {
        Map<String, Object> lot = lot(r);
        Map<String, Object> store = partner(r, lot);
        if (store == null) {
            return refuse(404, lot == null ? NO_LOT : NO_PARTNER);
        }
        List<Object> menus = new ArrayList<>();
        for (Map<String, Object> pm : partnerMenus(r, lot, store)) {
            if ("y".equals(str(pm, "isUse"))) {
                Map<String, Object> m = row("name", StoreHomeApi.menuName(r.model, pm));
                m.put("freeNum", pm.get("freeNum"));
                menus.add(m);
            }
        }
        Map<String, Object> a = ok();
        a.put("partner", storeInfo(store));
        a.put("partnerImageList", store.get("images") instanceof List ? store.get("images") : new ArrayList<>());
        a.put("webDiscountIsUse", useWebDiscount(store, lot));
        a.put("partnerWebDiscountMenuList", menus);
        return a;
    }

    /** addr1 ("A B") and addr2 of the store. */
    static Object partnerEdit(Req r) {
        Map<String, Object> lot = lot(r);
        Map<String, Object> store = partner(r, lot);
        if (store == null) {
            return refuse(404, lot == null ? NO_LOT : NO_PARTNER);
        }
        if (!r.has("addr1")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        store.put("addr1", r.param("addr1"));
        store.put("addr2", r.param("addr2"));
        return ok();
    }

    static Object partnerDelete(Req r) {
        Map<String, Object> lot = lot(r);
        Map<String, Object> store = partner(r, lot);
        if (store == null) {
            return refuse(404, lot == null ? NO_LOT : NO_PARTNER);
        }
        remove(ids(store, "parkingLotIds"), lot.get("parkingLotId"));
        remove(ids(store, "webDiscountLotIds"), lot.get("parkingLotId"));
        return ok();
    }

    // ---- web-discount menus and charges ----

    /** partnerName, partnerWebDiscountIsUse and webDiscountMenuList[]: each of the lot's menus with
     *  the partner's settings (isUse "n" and zero amounts where the partner has none). */
    static Object menuList(Req r) {
        Map<String, Object> lot = lot(r);
        Map<String, Object> store = partner(r, lot);
        if (store == null) {
            return refuse(404, lot == null ? NO_LOT : NO_PARTNER);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> menu : r.model.findAll("webDiscountMenus", "parkingLotId", lot.get("parkingLotId"))) {
            Map<String, Object> pm = partnerMenu(r, lot, store, menu.get("discountInfoId"));
            Map<String, Object> m = row("discountInfoId", menu.get("discountInfoId"));
            m.put("name", menu.get("name"));
            m.put("type", menu.get("type"));
            m.put("count", menu.get("count"));
            m.put("isUse", pm == null ? "n" : str(pm, "isUse"));
            for (String f : new String[]{"freeNum", "onePrice", "num"}) {
                m.put(f, pm == null || pm.get(f) == null ? 0 : pm.get(f));
            }
            m.put("limitTime", pm == null ? null : pm.get("limitTime"));
            m.put("outTime", pm == null ? null : pm.get("outTime"));
            list.add(m);
        }
        Map<String, Object> a = ok();
        a.put("partnerName", store.get("storeName"));
        a.put("partnerWebDiscountIsUse", useWebDiscount(store, lot));
        a.put("webDiscountMenuList", list);
        return a;
    }

    /** menus "type,discountInfoId,num|freeNum,onePrice,y[,limitTime|outTime]" joined by "|",
     *  deleteIds "id|id" (switched off), isUseWebDiscount y/n. */
    static Object menuSave(Req r) {
        Map<String, Object> lot = lot(r);
        Map<String, Object> store = partner(r, lot);
        if (store == null) {
            return refuse(404, lot == null ? NO_LOT : NO_PARTNER);
        }
        for (String entry : split(r.param("menus"))) {
            String[] f = entry.split(",");
            if (f.length < 4 || lotMenu(r, f[1]) == null) {
                return refuse(1010, AuthApi.EMPTY_FIELD);
            }
            Map<String, Object> pm = partnerMenu(r, lot, store, f[1]);
            if (pm == null) {
                pm = row("partnerWebDiscountMenuId", r.model.nextId("partnerWebDiscountMenus", "partnerWebDiscountMenuId"));
                pm.put("parkingLotId", lot.get("parkingLotId"));
                pm.put("partnerId", store.get("partnerId"));
                pm.put("discountInfoId", intOf(f[1]));
                pm.put("remainNum", 0);
                pm.put("usedNum", 0);
                r.model.insert("partnerWebDiscountMenus", pm);
            }
            pm.put("isUse", "y");
            pm.put("rent".equals(f[0]) ? "num" : "freeNum", intOf(f[2]));
            pm.put("onePrice", intOf(f[3]));
            if (f.length > 5) {
                pm.put("rent".equals(f[0]) ? "limitTime" : "outTime", f[5]);
            }
        }
        for (String id : split(r.param("deleteIds"))) {
            Map<String, Object> pm = partnerMenu(r, lot, store, id);
            if (pm != null) {
                pm.put("isUse", "n");
            }
        }
        List<Object> webDiscountLots = ids(store, "webDiscountLotIds");
        remove(webDiscountLots, lot.get("parkingLotId"));
        if ("y".equals(r.param("isUseWebDiscount"))) {
            webDiscountLots.add(lot.get("parkingLotId"));
        }
        return ok();
    }

    /** storeName and partnerWebDiscountMenu[]{partnerWebDiscountMenuId,name,type,count,onePrice,isUse,remainNum}
     *  (the menus in use). */
    static Object chargeMenuList(Req r) {
        Map<String, Object> lot = lot(r);
        Map<String, Object> store = partner(r, lot);
        if (store == null) {
            return refuse(404, lot == null ? NO_LOT : NO_PARTNER);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> pm : partnerMenus(r, lot, store)) {
            if ("y".equals(str(pm, "isUse"))) {
                Map<String, Object> m = row("partnerWebDiscountMenuId", pm.get("partnerWebDiscountMenuId"));
                m.put("name", StoreHomeApi.menuName(r.model, pm));
                m.put("type", StoreHomeApi.menuType(r.model, pm));
                m.put("count", str(lotMenu(r, pm.get("discountInfoId")), "count"));
                m.put("onePrice", pm.get("onePrice"));
                m.put("isUse", "y");
                m.put("remainNum", pm.get("remainNum"));
                list.add(m);
            }
        }
        Map<String, Object> a = ok();
        a.put("storeName", store.get("storeName"));
        a.put("partnerWebDiscountMenu", list);
        return a;
    }

    /** chargeMenus "partnerWebDiscountMenuId,count,price|…" adds count to each menu's remainNum and
     *  records the charge in "webDiscountCharges". */
    static Object charge(Req r) {
        Map<String, Object> lot = lot(r);
        if (lot == null) {
            return refuse(404, NO_LOT);
        }
        List<String[]> entries = new ArrayList<>();
        for (String entry : split(r.param("chargeMenus"))) {
            String[] f = entry.split(",");
            Map<String, Object> pm = r.model.find("partnerWebDiscountMenus", "partnerWebDiscountMenuId", f[0]);
            if (f.length < 3 || pm == null || !str(pm, "parkingLotId").equals(str(lot, "parkingLotId"))) {
                return refuse(1201, "충전할 할인권 정보가 없습니다.");
            }
            entries.add(f);
        }
        if (entries.isEmpty()) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        for (String[] f : entries) {
            Map<String, Object> pm = r.model.find("partnerWebDiscountMenus", "partnerWebDiscountMenuId", f[0]);
            if (intOf(f[1]) == 0) {
                continue;
            }
            pm.put("remainNum", intOf(pm.get("remainNum")) + intOf(f[1]));
            Map<String, Object> c = row("chargeId", r.model.nextId("webDiscountCharges", "chargeId"));
            c.put("parkingLotId", lot.get("parkingLotId"));
            c.put("partnerId", pm.get("partnerId"));
            c.put("partnerWebDiscountMenuId", pm.get("partnerWebDiscountMenuId"));
            c.put("chargeName", StoreHomeApi.menuName(r.model, pm));
            c.put("storeName", str(r.model.find("stores", "partnerId", pm.get("partnerId")), "storeName"));
            c.put("chargeNum", intOf(f[1]));
            c.put("chargePrice", intOf(f[2]));
            c.put("paymentMethod", r.param("paymentMethod"));
            c.put("freeTypeData", r.param("freeTypeData"));
            c.put("typingIssue", r.param("typingIssue"));
            c.put("chargeDate", System.currentTimeMillis());
            r.model.insert("webDiscountCharges", c);
        }
        return ok();
    }

    // ---- lookups ----

    /** The session user's lot named by the "parkingLotId" param, or null. */
    static Map<String, Object> lot(Req r) {
        Map<String, Object> user = r.user();
        Map<String, Object> lot = r.model.find("parkingLots", "parkingLotId", r.param("parkingLotId"));
        return user == null || lot == null || !str(lot, "userId").equals(str(user, "userId")) ? null : lot;
    }

    /** The store named by the "partnerId" param when it is a partner of the lot, or null. */
    static Map<String, Object> partner(Req r, Map<String, Object> lot) {
        Map<String, Object> store = r.model.find("stores", "partnerId", r.param("partnerId"));
        return lot == null || store == null || !has(ids(store, "parkingLotIds"), lot.get("parkingLotId")) ? null : store;
    }

    private static List<Map<String, Object>> partnerMenus(Req r, Map<String, Object> lot, Map<String, Object> store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> pm : r.model.findAll("partnerWebDiscountMenus", "partnerId", store.get("partnerId"))) {
            if (str(pm, "parkingLotId").equals(str(lot, "parkingLotId"))) {
                out.add(pm);
            }
        }
        return out;
    }

    private static Map<String, Object> partnerMenu(Req r, Map<String, Object> lot, Map<String, Object> store, Object discountInfoId) {
        for (Map<String, Object> pm : partnerMenus(r, lot, store)) {
            if (str(pm, "discountInfoId").equals(String.valueOf(discountInfoId))) {
                return pm;
            }
        }
        return null;
    }

    private static Map<String, Object> lotMenu(Req r, Object discountInfoId) {
        return r.model.find("webDiscountMenus", "discountInfoId", discountInfoId);
    }

    private static Map<String, Object> storeInfo(Map<String, Object> store) {
        Map<String, Object> p = row("partnerId", store.get("partnerId"));
        for (String f : new String[]{"storeName", "addr1", "addr2", "name", "tel", "subTel", "regDate"}) {
            p.put(f, store.get(f));
        }
        return p;
    }

    private static String useWebDiscount(Map<String, Object> store, Map<String, Object> lot) {
        return has(ids(store, "webDiscountLotIds"), lot.get("parkingLotId")) ? "y" : "n";
    }

    @SuppressWarnings("unchecked")
    private static List<Object> ids(Map<String, Object> row, String field) {
        if (!(row.get(field) instanceof List)) {
            row.put(field, new ArrayList<Object>());
        }
        return (List<Object>) row.get(field);
    }

    private static boolean has(List<Object> ids, Object id) {
        return ids.stream().anyMatch(o -> String.valueOf(o).equals(String.valueOf(id)));
    }

    private static void remove(List<Object> ids, Object id) {
        ids.removeIf(o -> String.valueOf(o).equals(String.valueOf(id)));
    }

    private static Map<String, Object> row(String field, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(field, value);
        return m;
    }

    private static List<String> split(String joined) {
        List<String> out = new ArrayList<>(Arrays.asList(joined.split("\\|")));
        out.removeIf(String::isEmpty);
        return out;
    }

    private static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }
}
