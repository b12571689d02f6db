// Stand-in for the app's REST server (test only): a store's ticket purchases (tickets on sale,
// card and Kakao payment, purchase history, one order, its receipt) and the payment cards of the
// session user (list, favourite, nickname, delete), answered from the Model's
// "partnerWebDiscountMenus", "webPurchases" (one row per order line), "orderNumbers" and
// "userCards" tables. Order numbers (CeoSalesApi.orderNumber) and card registration
// (STORE_CARD_INSERT) are CeoSalesApi's.
package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.syviro.trunk.api.APIUrl;

import static stub.server.Model.intOf;
import static stub.server.Model.str;
import static stub.server.StoreHomeApi.pick;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.refuse;

public class StorePayApi {

    static void register(StubServer s) {
        s.route(APIUrl.STORE_PARK_COUPON_PURCHASE_LIST, StorePayApi::ticketList);
        s.route(APIUrl.STORE_WD_ORDER_NUMBER, CeoSalesApi::orderNumber);
        s.route(APIUrl.STORE_WD_PURCHASE, StorePayApi::cardPurchase);
        s.route(APIUrl.STORE_PAYMENT_KAKAO, StorePayApi::kakaoPage);
        s.route(APIUrl.STORE_WD_PURCHASE_LIST, StorePayApi::purchaseList);
        s.route(APIUrl.STORE_PURCHASE_LIST_DETAIL, StorePayApi::purchaseDetail);
        s.route(APIUrl.STORE_WEBDISCOUNT_TICKET_RECEIPT_SELECT, StorePayApi::receipt);
        s.route(APIUrl.STORE_CARD_LIST, StorePayApi::cardList);
        s.route(APIUrl.STORE_CARD_UPDATE, StorePayApi::cardFavourite);
        s.route(APIUrl.STORE_CARD_NICK_UPDATE, StorePayApi::cardNickName);
        s.route(APIUrl.STORE_CARD_DELETE, StorePayApi::cardDelete);
    }

    static final String NOT_PAID = "결제가 승인되지 않았습니다.";
    static final String NO_CARD = "등록된 카드가 아닙니다.";
    static final String NO_ORDER = "결제 내역이 없습니다.";

    // ---- tickets and payment ----

    /**
     * list[]{partnerWebDiscountMenuId, name, type, isUse, onePrice, num, usedNum, remainNum}: the
     * store's tickets on sale in parkingLotId. The balance ("pricediscount") sells by the won and
     * its remainNum is the won left; tickets paid from the balance are not sold.
     */
    static Object ticketList(Req r) {
        Map<String, Object> store = StoreHomeApi.store(r);
        if (store == null) {
            return refuse(404, StoreHomeApi.NO_STORE);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : onSale(r.model, store, r.param("parkingLotId"))) {
            Map<String, Object> row = pick(m, "partnerWebDiscountMenuId", "isUse", "num", "usedNum", "remainNum");
            row.put("name", StoreHomeApi.menuName(r.model, m));
            row.put("type", StoreHomeApi.menuType(r.model, m));
            row.put("onePrice", String.valueOf(unitPrice(r.model, m)));
            if (balance(r.model, m)) {
                row.put("remainNum", intOf(m.get("freeNum")) - intOf(m.get("freeUsedNum"))
                        + intOf(m.get("num")) - intOf(m.get("usedNum")));
            }
            list.add(row);
        }
        Map<String, Object> a = ok();
        a.put("list", list);
        return a;
    }

    /** Card payment (간편결제) with one of the user's cards: unpaid unless payments are approved. */
    static Object cardPurchase(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        Map<String, Object> card = ownCard(r);
        if (card == null) {
            return refuse(1301, NO_CARD);
        }
        String refused = purchase(r, user, card);
        return refused == null ? ok() : refuse(1302, refused);
    }

    /**
     * The Kakao Pay page: the WebView posts the order with userId (no session) and the page answers
     * through solrolor.sendMessage("kakao:code:message:"): 0 paid, 1024 declined (not approved),
     * 1 any other refusal.
     */
    static Object kakaoPage(Req r) {
        Map<String, Object> user = r.model.find("users", "userId", r.param("userId"));
        String refused = user == null ? AuthApi.NO_SESSION : purchase(r, user, null);
        String code = refused == null ? "0" : NOT_PAID.equals(refused) ? "1024" : "1";
        return CeoSalesApi.page("kakao:" + code + ":" + (refused == null ? "결제가 완료되었습니다." : refused) + ":");
    }

    /**
     * Checks an order (purchaseMenus "menuId,count,linePrice|…", totalPrice, orderNumber) of the
     * user's store and, when payments are approved, adds the counts to the tickets (to the bought
     * money of the balance) and records the lines; else tells why not.
     */
    static String purchase(Req r, Map<String, Object> user, Map<String, Object> card) {
        Map<String, Object> store = r.model.find("stores", "partnerId", r.param("partnerId"));
        Map<String, Object> number = r.model.find("orderNumbers", "orderNumber", r.param("orderNumber"));
        if (store == null || !str(store, "userId").equals(str(user, "userId"))) {
            return StoreHomeApi.NO_STORE;
        }
        if (number == null || number.containsKey("used") || !str(number, "userId").equals(str(user, "userId"))) {
            return "주문번호가 올바르지 않습니다.";
        }
        List<Map<String, Object>> sale = onSale(r.model, store, r.param("parkingLotId"));
        List<String[]> lines = new ArrayList<>();
        int total = 0;
        for (String line : r.param("purchaseMenus").split("\\|")) {
            String[] f = line.split(",");
            Map<String, Object> m = f.length < 3 ? null
                    : r.model.find("partnerWebDiscountMenus", "partnerWebDiscountMenuId", f[0]);
            if (m == null || !sale.contains(m) || intOf(f[1]) < 1 || intOf(f[2]) != unitPrice(r.model, m) * intOf(f[1])) {
                return "구매할 할인권을 확인해 주세요.";
            }
            lines.add(f);
            total += intOf(f[2]);
        }
        if (total != intOf(r.param("totalPrice"))) {
            return "결제 금액이 올바르지 않습니다.";
        }
        if (!r.model.isPaymentsApproved()) {
            return NOT_PAID;
        }
        number.put("used", true);
        for (String[] f : lines) {
            Map<String, Object> m = r.model.find("partnerWebDiscountMenus", "partnerWebDiscountMenuId", f[0]);
            String field = balance(r.model, m) ? "num" : "remainNum";
            m.put(field, intOf(m.get(field)) + intOf(f[1]));
            Map<String, Object> p = pick(m, "partnerWebDiscountMenuId", "partnerId", "parkingLotId");
            p.put("webDiscountMenuPurchaseId", r.model.nextId("webPurchases", "webDiscountMenuPurchaseId"));
            p.put("orderNumber", number.get("orderNumber"));
            p.put("name", StoreHomeApi.menuName(r.model, m));
            p.put("onePrice", unitPrice(r.model, m));
            p.put("num", intOf(f[1]));
            p.put("price", intOf(f[2]));
            p.put("paymentMethod", r.param("paymentMethod"));
            p.put("cardName", card == null ? null : card.get("nickName"));
            p.put("approvalNo", String.valueOf(30000000 + intOf(number.get("seq"))));
            p.put("status", "paid");
            p.put("regDate", System.currentTimeMillis());
            r.model.insert("webPurchases", p);
        }
        return null;
    }

    // ---- history ----

    /**
     * list[]{orderNumber, parkingLotName, discountName (the lines' names), paymentDate(ms), price,
     * paymentMethod, myCardName (null for Kakao)}: the store's orders, newest first.
     */
    static Object purchaseList(Req r) {
        Map<String, Object> store = StoreHomeApi.store(r);
        if (store == null) {
            return refuse(404, StoreHomeApi.NO_STORE);
        }
        Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
        for (Map<String, Object> p : r.model.findAll("webPurchases", "partnerId", store.get("partnerId"))) {
            Map<String, Object> o = orders.get(str(p, "orderNumber"));
            if (o == null) {
                o = pick(p, "orderNumber", "paymentMethod");
                o.put("parkingLotName", str(r.model.find("parkingLots", "parkingLotId", p.get("parkingLotId")), "name"));
                o.put("discountName", p.get("name"));
                o.put("paymentDate", p.get("regDate"));
                o.put("price", 0);
                o.put("myCardName", p.get("cardName"));
                orders.put(str(p, "orderNumber"), o);
            } else {
                o.put("discountName", o.get("discountName") + ", " + p.get("name"));
            }
            o.put("price", intOf(o.get("price")) + intOf(p.get("price")));
        }
        List<Object> list = new ArrayList<>(orders.values());
        Collections.reverse(list);
        Map<String, Object> a = ok();
        a.put("list", list);
        return a;
    }

    /** webPurchases[]{...one order's lines}: partnerWebDiscountMenuId, name, onePrice, num, price, .... */
    static Object purchaseDetail(Req r) {
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> p : order(r)) {
            lines.add(pick(p, "partnerWebDiscountMenuId", "webDiscountMenuPurchaseId", "orderNumber", "onePrice",
                    "price", "num", "name", "paymentMethod", "regDate", "status"));
        }
        if (lines.isEmpty()) {
            return refuse(404, NO_ORDER);
        }
        Map<String, Object> a = ok();
        a.put("webPurchases", lines);
        return a;
    }

    /**
     * receiptInfo{name, ownerName, companyNumber, tel (the seller: the order's lot), orderNumber,
     * paymentDate(ms), price, cardName, approvalNo, issuer, approvedPrice} and list[]{name, num, price}.
     */
    static Object receipt(Req r) {
        List<Map<String, Object>> order = order(r);
        if (order.isEmpty()) {
            return refuse(404, NO_ORDER);
        }
        Map<String, Object> first = order.get(0);
        Map<String, Object> lot = r.model.find("parkingLots", "parkingLotId", first.get("parkingLotId"));
        Map<String, Object> info = pick(lot, "name", "companyNumber", "tel");
        info.put("ownerName", str(r.model.find("users", "userId", lot.get("userId")), "name"));
        info.putAll(pick(first, "orderNumber", "cardName", "approvalNo"));
        info.put("paymentDate", first.get("regDate"));
        info.put("issuer", null);
        List<Object> list = new ArrayList<>();
        int price = 0;
        for (Map<String, Object> p : order) {
            list.add(pick(p, "name", "num", "price"));
            price += intOf(p.get("price"));
        }
        info.put("price", String.valueOf(price));
        info.put("approvedPrice", String.valueOf(price));
        Map<String, Object> a = ok();
        a.put("receiptInfo", info);
        a.put("list", list);
        return a;
    }

    // ---- cards ----

    /** favCardId and userCardList[]{userCardId, nickName, regDate(ms)} of the session user. */
    static Object cardList(Req r) {
        Map<String, Object> user = r.user();
        if (user == null) {
            return refuse(401, AuthApi.NO_SESSION);
        }
        List<Object> cards = new ArrayList<>();
        for (Map<String, Object> c : r.model.findAll("userCards", "userId", user.get("userId"))) {
            cards.add(pick(c, "userCardId", "nickName", "regDate"));
        }
        Map<String, Object> a = ok();
        a.put("favCardId", str(user, "favCardId"));
        a.put("userCardList", cards);
        return a;
    }

    /** Makes cardId the user's favourite card. */
    static Object cardFavourite(Req r) {
        Map<String, Object> card = ownCard(r);
        if (card == null) {
            return refuse(1301, NO_CARD);
        }
        r.user().put("favCardId", card.get("userCardId"));
        return ok();
    }

    static Object cardNickName(Req r) {
        Map<String, Object> card = ownCard(r);
        if (card == null) {
            return refuse(1301, NO_CARD);
        }
        if (r.param("cardNickName").trim().isEmpty()) {
            return refuse(1010, AuthApi.EMPTY_FIELD);
        }
        card.put("nickName", r.param("cardNickName").trim());
        return ok();
    }

    static Object cardDelete(Req r) {
        Map<String, Object> card = ownCard(r);
        if (card == null) {
            return refuse(1301, NO_CARD);
        }
        r.model.table("userCards").remove(card);
        if (str(r.user(), "favCardId").equals(str(card, "userCardId"))) {
            r.user().remove("favCardId");
        }
        return ok();
    }

    // ---- lookups ----

    /** The session user's card named by cardId, or null. */
    static Map<String, Object> ownCard(Req r) {
        Map<String, Object> user = r.user();
        Map<String, Object> card = r.model.find("userCards", "userCardId", r.param("cardId"));
        return user == null || card == null || !str(card, "userId").equals(str(user, "userId")) ? null : card;
    }

    /** The lines of the order orderNumber of the store (partnerId, else the session user's). */
    static List<Map<String, Object>> order(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> store = StoreHomeApi.store(r);
        for (Map<String, Object> p : r.model.findAll("webPurchases", "orderNumber", r.param("orderNumber"))) {
            if (store != null && str(p, "partnerId").equals(str(store, "partnerId"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** The store's tickets in use in a lot that can be bought (not those paid from the balance). */
    static List<Map<String, Object>> onSale(Model m, Map<String, Object> store, Object parkingLotId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> menu : StoreHomeApi.menus(m, store, parkingLotId)) {
            if (!StoreHomeApi.priceMenu(menu)) {
                out.add(menu);
            }
        }
        return out;
    }

    /** The store's balance entry, which is bought by the won. */
    static boolean balance(Model m, Map<String, Object> menu) {
        return "pricediscount".equals(StoreHomeApi.menuType(m, menu));
    }

    static int unitPrice(Model m, Map<String, Object> menu) {
        return balance(m, menu) ? 1 : intOf(menu.get("onePrice"));
    }
}
