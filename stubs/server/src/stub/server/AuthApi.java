// Stand-in for the app's REST server (test only): login, sessions, sign-up, account recovery,
// withdrawal and push-device endpoints, answered from the Model's "users",
// "stores", "terms" and "withdrawalTerms" tables.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.syviro.trunk.api.APIUrl;

import static stub.server.Model.str;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.refuse;

public class AuthApi {

    static void register(StubServer s) {
        s.route(APIUrl.USER_EMAIL_LOGIN, AuthApi::login);
        s.route(APIUrl.AUTO_LOGIN, AuthApi::autoLogin);
        s.route(APIUrl.PARK_LOGOUT, AuthApi::logout);
        s.route(APIUrl.STORE_LOGOUT, AuthApi::logout);
        s.route(APIUrl.PUSH_DEVICE_UPDATE, AuthApi::pushDeviceUpdate);
        s.route(APIUrl.CEO_EMAIL_CHECK, AuthApi::emailCheck);
        s.route(APIUrl.PHONE_SEND_ACCESS_NUMBER, AuthApi::sendAccessNumber);
        s.route(APIUrl.PHONE_ACCESS_CONFIRM, AuthApi::confirmAccessNumber);
        s.route(APIUrl.USER_REGISTER, AuthApi::userRegister);
        s.route(APIUrl.TERMS_LIST, AuthApi::termsList);
        s.route(APIUrl.FIND_EMAIL, AuthApi::findEmail);
        s.route(APIUrl.RECEIVE_AUTH_CODE, AuthApi::sendPasswordCode);
        s.route(APIUrl.RECEIVE_AUTH_CODE_CONFIRM, AuthApi::resetPassword);
        s.route(APIUrl.WITHDRAWAL_TERMS, AuthApi::withdrawalTerms);
        s.route(APIUrl.WITHDRAWAL_STATUS_CODE, AuthApi::withdrawal);
    }

    static final String NO_SESSION = "로그인 정보가 없습니다. 다시 로그인해 주세요.";
    static final String EMPTY_FIELD = "필수 항목을 입력해 주세요.";
    static final String NO_MATCH = "일치하는 회원 정보가 없습니다.";

    // ---- login and sessions ----

    static Object login(Req r) {
        Map<String, Object> user = userByEmail(r.model, r.param("email"));
        if (user == null) {
            return refuse(1001, "가입되지 않은 이메일입니다.");
        }
        if (!str(user, "password").equals(r.param("password"))) {
            return refuse(1002, "비밀번호가 일치하지 않습니다.");
        }
        if (!str(user, "type").equals(r.param("userType"))) {
            return refuse(1003, "회원 유형이 맞지 않습니다. 주차장주/제휴업체 선택을 확인해 주세요.");
        }
        saveDevice(r, user);
        r.model.openSession(user);
        return loginAnswer(r.model, user);
    }

    static Object autoLogin(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(1004, NO_SESSION);
        }
        saveDevice(r, user);
        return loginAnswer(r.model, user);
    }

    static Object logout(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, NO_SESSION);
        }
        r.model.closeSession(user);
        return ok();
    }

    static Object pushDeviceUpdate(Req r) {
        Map<String, Object> user = r.user();
        if (user != null) {
            saveDevice(r, user);
        }
        return ok();
    }

    /** code, encUserId, storeInfo (the store object, or the text "null"), user{userId,email,type}. */
    static Map<String, Object> loginAnswer(Model m, Map<String, Object> user) {
        Map<String, Object> a = ok();
        a.put("encUserId", str(user, "encUserId"));
        Map<String, Object> store = "partner".equals(str(user, "type"))
                ? m.find("stores", "userId", user.get("userId")) : null;
        a.put("storeInfo", store == null ? "null" : store);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", user.get("userId"));
        u.put("email", user.get("email"));
        u.put("type", user.get("type"));
        a.put("user", u);
        return a;
    }

    private static void saveDevice(Req r, Map<String, Object> user) {
        if (r.has("deviceId")) {
            user.put("deviceId", r.param("deviceId"));
        }
        if (r.has("pushDeviceId")) {
            user.put("pushDeviceId", r.param("pushDeviceId"));
        }
    }

    // ---- sign-up ----

    static Object emailCheck(Req r) {
        if (!r.has("email")) {
            return refuse(1010, EMPTY_FIELD);
        }
        if (userByEmail(r.model, r.param("email")) != null) {
            return refuse(1011, "이미 사용 중인 이메일입니다.");
        }
        return ok();
    }

    static Object sendAccessNumber(Req r) {
        if (!r.has("phone")) {
            return refuse(1010, EMPTY_FIELD);
        }
        r.model.newAuthCode(r.param("phone"));
        return ok();
    }

    static Object confirmAccessNumber(Req r) {
        if (!r.model.useAuthCode(r.param("phone"), r.param("authCode"))) {
            return refuse(1021, "인증번호가 일치하지 않습니다.");
        }
        r.model.setPhoneVerified(r.param("phone"), true);
        return ok();
    }

    static Object userRegister(Req r) {
        String type = r.param("type");
        if (!r.has("email") || !r.has("password") || !r.has("name") || !r.has("phone")
                || !("ceo".equals(type) || "partner".equals(type))) {
            return refuse(1010, EMPTY_FIELD);
        }
        if (userByEmail(r.model, r.param("email")) != null) {
            return refuse(1011, "이미 사용 중인 이메일입니다.");
        }
        if (!r.model.isPhoneVerified(r.param("phone"))) {
            return refuse(1022, "휴대폰 인증을 먼저 완료해 주세요.");
        }
        r.model.setPhoneVerified(r.param("phone"), false);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", r.model.nextId("users", "userId"));
        user.put("type", type);
        user.put("email", r.param("email").trim());
        user.put("password", r.param("password"));
        user.put("name", r.param("name"));
        user.put("phone", r.param("phone"));
        user.put("status", "waiting");
        user.put("regDate", System.currentTimeMillis());
        saveDevice(r, user);
        r.model.insert("users", user);
        Map<String, Object> a = ok();
        a.put("encUserId", r.model.openSession(user));
        return a;
    }

    static Object termsList(Req r) {
        String prefix = r.param("userType").toUpperCase() + "_";
        List<Object> terms = new ArrayList<>();
        for (Map<String, Object> t : r.model.table("terms")) {
            if (str(t, "propertyId").startsWith(prefix)) {
                terms.add(t);
            }
        }
        Map<String, Object> a = ok();
        a.put("terms", terms);
        return a;
    }

    // ---- account recovery ----

    static Object findEmail(Req r) {
        Map<String, Object> user = userByNamePhone(r);
        if (user == null) {
            return refuse(1030, NO_MATCH);
        }
        Map<String, Object> a = ok();
        a.put("email", user.get("email"));
        return a;
    }

    static Object sendPasswordCode(Req r) {
        Map<String, Object> user = userByNamePhone(r);
        if (user == null) {
            return refuse(1030, NO_MATCH);
        }
        r.model.newAuthCode(r.param("phone"));
        Map<String, Object> a = ok();
        a.put("userId", user.get("userId"));
        return a;
    }

    static Object resetPassword(Req r) {
        Map<String, Object> user = r.model.find("users", "userId", r.param("userId"));
        if (user == null || !digits(str(user, "phone")).equals(digits(r.param("phone")))) {
            return refuse(1030, NO_MATCH);
        }
        if (!r.has("authCode") || !r.has("password")) {
            return refuse(1010, EMPTY_FIELD);
        }
        if (!r.param("password").equals(r.param("password2"))) {
            return refuse(1031, "새 비밀번호와 비밀번호 확인이 일치하지 않습니다.");
        }
        if (!r.model.useAuthCode(r.param("phone"), r.param("authCode"))) {
            return refuse(1021, "인증번호가 일치하지 않습니다.");
        }
        user.put("password", r.param("password"));
        return ok();
    }

    // ---- withdrawal ----

    static Object withdrawalTerms(Req r) {
        Map<String, Object> a = ok();
        a.put("terms", r.model.table("withdrawalTerms"));
        return a;
    }

    /** resultCode 200 (withdrawn), 400 (no such user) or 402 (the user has unpaidAmount). */
    static Object withdrawal(Req r) {
        Map<String, Object> user = r.model.find("users", "userId", r.param("userId"));
        Map<String, Object> a = ok();
        if (user == null) {
            a.put("resultCode", 400);
        } else if (Model.intOf(user.get("unpaidAmount")) > 0) {
            a.put("resultCode", 402);
        } else {
            r.model.table("users").remove(user);
            a.put("resultCode", 200);
        }
        return a;
    }

    // ---- lookups ----

    static Map<String, Object> userByEmail(Model m, String email) {
        for (Map<String, Object> u : m.table("users")) {
            if (!email.trim().isEmpty() && str(u, "email").equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    /** The user with the request's name and phone (and userType when sent). */
    private static Map<String, Object> userByNamePhone(Req r) {
        for (Map<String, Object> u : r.model.table("users")) {
            if (r.has("name") && str(u, "name").equals(r.param("name").trim())
                    && digits(str(u, "phone")).equals(digits(r.param("phone")))
                    && (!r.has("userType") || str(u, "type").equals(r.param("userType")))) {
                return u;
            }
        }
        return null;
    }

    private static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }
}
