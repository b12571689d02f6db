// Stand-in for the app's REST server (test only): the store ("partner") account (password, name and
// phone with an SMS code), its FAQ and notices, and the store's own info: registration after the
// first login and its edit, answered from the Model's "users", "stores" (with their
// "images"), "faqs" and "notices" tables. Uploaded photos are kept in "uploadedFiles" (url, part).
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.syviro.trunk.api.APIUrl;

import static stub.server.Model.str;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.refuse;

public class StoreInfoApi {

    static void register(StubServer s) {
        s.route(APIUrl.STORE_PW_CHANGE, StoreInfoApi::passwordChange);
        s.route(APIUrl.STORE_MEMBER_EDIT_AUTH, StoreInfoApi::sendEditCode);
        s.route(APIUrl.STORE_MEMEBER_EDIT, StoreInfoApi::memberEdit); // also CeoInfoEditActivity's
        s.route(APIUrl.STORE_FAQ_LIST, StoreInfoApi::faqList);
        s.route(APIUrl.NOTICE_LIST, StoreInfoApi::noticeList);
        s.route(APIUrl.STORE_INFO_REG, StoreInfoApi::storeRegister);
        s.route(APIUrl.STORE_MEMBER_INFO_EDIT, StoreInfoApi::storeEdit);
    }

    // ---- account ----

    static Object passwordChange(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        if (!str(user, "password").equals(r.param("prePassword"))) {
            return refuse(1032, "현재 비밀번호가 일치하지 않습니다.");
        }
        if (!r.has("password")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        if (!r.param("password").equals(r.param("password2"))) {
            return refuse(1031, "새 비밀번호와 비밀번호 확인이 일치하지 않습니다.");
        }
        user.put("password", r.param("password"));
        return ok();
    }

    static Object sendEditCode(Req r) {
        if (r.user() == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        if (!r.has("phone")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        r.model.newAuthCode(r.param("phone"));
        return ok();
    }

    /** Sets name and phone; a new phone needs smsNum, the last code sent to it. */
    static Object memberEdit(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        if (!r.has("name") || !r.has("phone")) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        boolean newPhone = !digits(str(user, "phone")).equals(digits(r.param("phone")));
        if (newPhone && !r.model.useAuthCode(r.param("phone"), r.param("smsNum"))) {
            return refuse(1021, "인증번호가 일치하지 않습니다.");
        }
        user.put("name", r.param("name"));
        user.put("phone", r.param("phone"));
        return ok();
    }

    // ---- FAQ and notices ----

    /** faqList[]{subject, content, image_url} of the store side. */
    static Object faqList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> faq : r.model.findAll("faqs", "userType", "partner")) {
            list.add(StoreHomeApi.pick(faq, "subject", "content", "image_url"));
        }
        Map<String, Object> a = ok();
        a.put("faqList", list);
        return a;
    }

    /** noticeList[]{boardId, subject, content, image_url, regDate(ms)} of the store side, newest first. */
    static Object noticeList(Req r) {
        List<Map<String, Object>> rows = r.model.findAll("notices", "userType", "partner");
        rows.sort(Comparator.comparingLong(n -> -((Number) n.get("regDate")).longValue()));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> n : rows) {
            list.add(StoreHomeApi.pick(n, "boardId", "subject", "content", "image_url", "regDate"));
        }
        Map<String, Object> a = ok();
        a.put("noticeList", list);
        return a;
    }

    // ---- the store's own info ----

    static final String[] STORE_FIELDS = {"name", "storeName", "addr1", "addr2", "tel", "subTel"};

    /** A new "stores" row for the session user, with the photos "image" (title) and "extra". */
    static Object storeRegister(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        if (r.model.find("stores", "userId", user.get("userId")) != null) {
            return refuse(1050, "이미 등록된 상점 정보가 있습니다.");
        }
        if (!filled(r)) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        Map<String, Object> store = new LinkedHashMap<>();
        store.put("partnerId", r.model.nextId("stores", "partnerId"));
        store.put("userId", user.get("userId"));
        for (String f : STORE_FIELDS) {
            store.put(f, r.param(f));
        }
        store.put("parkingLotIds", new ArrayList<>());
        store.put("webDiscountLotIds", new ArrayList<>());
        store.put("images", new ArrayList<>());
        store.put("regDate", System.currentTimeMillis());
        r.model.insert("stores", store);
        addImages(r, store);
        return ok();
    }

    /** Updates the session user's store; "deleteImage" holds image ids joined with "|". */
    static Object storeEdit(Req r) {
        Map<String, Object> user = r.user();
        Map<String, Object> store = user == null ? null : r.model.find("stores", "userId", user.get("userId"));
        if (store == null) {
            return refuse(404, StoreHomeApi.NO_STORE);
        }
        if (!filled(r)) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        for (String f : STORE_FIELDS) {
            store.put(f, r.param(f));
        }
        List<Map<String, Object>> images = images(store);
        for (String id : r.param("deleteImage").split("\\|")) {
            images.removeIf(i -> str(i, "imageId").equals(id));
        }
        if (!r.files("image").isEmpty()) {
            images.removeIf(i -> str(i, "titleImage").equals("y"));
        }
        addImages(r, store);
        return ok();
    }

    private static boolean filled(Req r) {
        return r.has("name") && r.has("storeName") && r.has("addr1") && r.has("addr2") && r.has("tel");
    }

    private static void addImages(Req r, Map<String, Object> store) {
        for (Req.Part part : r.files("image")) {
            addImage(r, store, "y", part);
        }
        for (Req.Part part : r.files("extra")) {
            addImage(r, store, "n", part);
        }
    }

    /** An image row {imageId, url, titleImage "y"|"n"} in the store's "images"; the file is kept. */
    private static void addImage(Req r, Map<String, Object> store, String title, Req.Part part) {
        int id = 0;
        for (Map<String, Object> s : r.model.table("stores")) {
            for (Map<String, Object> i : images(s)) {
                id = Math.max(id, Model.intOf(i.get("imageId")));
            }
        }
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("imageId", id + 1);
        image.put("url", "/upload/store/" + str(store, "partnerId") + "/" + (id + 1) + "_" + part.filename);
        image.put("titleImage", title);
        images(store).add(image);
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("url", image.get("url"));
        file.put("part", part);
        r.model.insert("uploadedFiles", file);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> images(Map<String, Object> store) {
        if (!(store.get("images") instanceof List)) {
            store.put("images", new ArrayList<>());
        }
        return (List<Map<String, Object>>) store.get("images");
    }

    private static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }
}
