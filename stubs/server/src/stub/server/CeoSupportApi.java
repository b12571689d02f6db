// Stand-in for the app's REST server (test only): the parking-lot side's A/S requests, FAQ and
// notices (also the notice a push opens, for either side), the password, the SMS code for a new
// phone and the card count, answered from the Model's "asRequests", "faqs", "notices",
// "users" and "userCards" tables.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mobi.syviro.trunk.api.APIUrl;

import static stub.server.Model.intOf;
import static stub.server.Model.str;
import static stub.server.StoreHomeApi.pick;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.refuse;

/**
 * Routes A/S, FAQ, notice and card-list requests, and reuses StoreInfoApi's password and edit-code
 * handlers. Lot-side handlers first resolve the session user's lot through CeoHomeApi.ownLot and
 * answer 404 without one. Rows are copied out with pick, so only the named fields are returned.
 * newestFirst sorts the Model's list in place by regDate, newest first, and asList treats
 * lastEquipmentAsId as an exclusive upper bound for paging.
 */
public class CeoSupportApi {

    static void register(StubServer s) {
        s.route(APIUrl.PARK_AS_COUNT, CeoSupportApi::asCount);
        s.route(APIUrl.PARK_AS_SUBMIT, CeoSupportApi::asSubmit);
        s.route(APIUrl.STORE_AS_RECEIVE, CeoSupportApi::asList);
        s.route(APIUrl.PARK_FAQ_LIST, CeoSupportApi::faqList);
        s.route(APIUrl.PARK_NOTICE_LIST, CeoSupportApi::noticeList);
        s.route(APIUrl.PARK_NOTICE_DETAIL, r -> notice(r, "ceo"));
        s.route(APIUrl.NOTICE_DETAIL, r -> notice(r, null));
        s.route(APIUrl.CEO_CARD_LIST, CeoSupportApi::cardList);
        s.route(APIUrl.PARK_PASSWORD_CHANGE, StoreInfoApi::passwordChange);
        s.route(APIUrl.CEO_MEMBER_EDIT_AUTH, StoreInfoApi::sendEditCode);
    }

    // ---- A/S requests ----

    /** totalCount of the lot's requests. */
    static Object asCount(Req r) {
        Map<String, Object> lot = CeoHomeApi.ownLot(r);
        if (lot == null) {
            return refuse(404, CeoHomeApi.NO_LOT);
        }
        Map<String, Object> a = ok();
        a.put("totalCount", r.model.findAll("asRequests", "parkingLotId", lot.get("parkingLotId")).size());
        return a;
    }

    /** A new request of the lot: name, tel and content are all needed. */
    static Object asSubmit(Req r) {
        Map<String, Object> lot = CeoHomeApi.ownLot(r);
        if (lot == null) {
            return refuse(404, CeoHomeApi.NO_LOT);
        }
        if (r.param("name").trim().isEmpty() || r.param("tel").trim().isEmpty() || r.param("content").trim().isEmpty()) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        Map<String, Object> as = pick(lot, "parkingLotId");
        as.put("equipmentAsId", r.model.nextId("asRequests", "equipmentAsId"));
        as.put("name", r.param("name"));
        as.put("tel", r.param("tel"));
        as.put("content", r.param("content"));
        as.put("regDate", System.currentTimeMillis());
        r.model.insert("asRequests", as);
        return ok();
    }

    /** list[]{equipmentAsId,regDate(ms),name,tel,content} of the lot, newest first (older than lastEquipmentAsId when sent). */
    static Object asList(Req r) {
        Map<String, Object> lot = CeoHomeApi.ownLot(r);
        if (lot == null) {
            return refuse(404, CeoHomeApi.NO_LOT);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> as : newestFirst(r.model.findAll("asRequests", "parkingLotId", lot.get("parkingLotId")))) {
            if (!r.has("lastEquipmentAsId") || intOf(as.get("equipmentAsId")) < r.intParam("lastEquipmentAsId")) {
                list.add(pick(as, "equipmentAsId", "regDate", "name", "tel", "content"));
            }
        }
        Map<String, Object> a = ok();
        a.put("list", list);
        return a;
    }

    // ---- FAQ and notices ----

    /** faqList[]{subject,content,image_url} of the parking-lot side. */
    static Object faqList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> faq : r.model.findAll("faqs", "userType", "ceo")) {
            list.add(pick(faq, "subject", "content", "image_url"));
        }
        Map<String, Object> a = ok();
        a.put("faqList", list);
        return a;
    }

    /** noticeList[]{boardId,subject,content,image_url,regDate(ms)} of the parking-lot side, newest first. */
    static Object noticeList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> n : newestFirst(r.model.findAll("notices", "userType", "ceo"))) {
            list.add(pick(n, "boardId", "subject", "content", "image_url", "regDate"));
        }
        Map<String, Object> a = ok();
        a.put("noticeList", list);
        return a;
    }

    /** notice{boardId,subject,content,image_url,regDate(ms)} by boardId, of userType (null: either side). */
    static Object notice(Req r, String userType) {
        Map<String, Object> n = r.model.find("notices", "boardId", r.param("boardId"));
        if (n == null || userType != null && !userType.equals(str(n, "userType"))) {
            return refuse(1401, "존재하지 않는 공지사항입니다.");
        }
        Map<String, Object> a = ok();
        a.put("notice", pick(n, "boardId", "subject", "content", "image_url", "regDate"));
        return a;
    }

    // ---- account ----

    /** userCardList[]{userCardId,nickName,regDate} of the session user. */
    static Object cardList(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> card : r.model.findAll("userCards", "userId", user.get("userId"))) {
            list.add(pick(card, "userCardId", "nickName", "regDate"));
        }
        Map<String, Object> a = ok();
        a.put("userCardList", list);
        return a;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort((x, y) -> Long.compare(Long.parseLong(str(y, "regDate")), Long.parseLong(str(x, "regDate"))));
        return rows;
    }
}
