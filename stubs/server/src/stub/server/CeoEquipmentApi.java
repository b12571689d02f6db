// Stand-in for the app's REST server (test only): a lot's equipment. The lot's device
// host is a row of "equipmentHosts" (status "1" connected, "0" not); its kiosks and LPR gates are
// rows of "equipment" (equipmentStatus "online"/"offline"), a kiosk's devices rows of
// "equipmentKiosks"; the host's on/off-line and error logs are "equipmentLogs" and
// "equipmentErrors". Commands (open a gate, restart devices) are recorded and answered plainly.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mobi.syviro.trunk.api.APIUrl;

import static stub.server.Model.str;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.refuse;

public class CeoEquipmentApi {

    static void register(StubServer s) {
        s.route(APIUrl.MONITORING_HOME, CeoEquipmentApi::home);
        s.route(APIUrl.MONITORING_CONNECT, CeoEquipmentApi::status);
        s.route(APIUrl.MONITORING_KIOSK_OPEN, CeoEquipmentApi::openGate);
        s.route(APIUrl.MONITORING_EQUIP_LIST, CeoEquipmentApi::kioskDevices);
        s.route(APIUrl.MONITORING_LPR_RESTART, CeoEquipmentApi::restart);
        s.route(APIUrl.MONITORING_ONLINE_LIST, CeoEquipmentApi::onlineLog);
        s.route(APIUrl.MONITORING_ERROR_LIST, CeoEquipmentApi::errorLog);
    }

    static final Object NO_SESSION = refuse(401, AuthApi.NO_SESSION);
    static final String NO_DEVICE = "없는 장비입니다.";

    static Object home(Req r) {
        if (r.user() == null) {
            return NO_SESSION;
        }
        Map<String, Object> a = ok();
        a.put("kiosk", devices(r, "kiosk"));
        a.put("lpr", devices(r, "lpr"));
        return a;
    }

    /** "1" while the lot's device host is connected, "0" when it is off line or there is none. */
    static Object status(Req r) {
        if (r.user() == null) {
            return NO_SESSION;
        }
        Map<String, Object> host = r.model.find("equipmentHosts", "parkingLotId", r.param("parkingLotId"));
        Map<String, Object> a = ok();
        a.put("status", host == null ? "0" : str(host, "status"));
        return a;
    }

    static Object openGate(Req r) {
        if (r.user() == null) {
            return NO_SESSION;
        }
        if (device(r) == null) {
            return refuse(1201, NO_DEVICE);
        }
        r.model.recordCommand("open", r.flat());
        return ok();
    }

    static Object kioskDevices(Req r) {
        if (r.user() == null) {
            return NO_SESSION;
        }
        Map<String, Object> a = ok();
        a.put("list", r.model.findAll("equipmentKiosks", "equipmentId", r.param("equipmentId")));
        return a;
    }

    static Object restart(Req r) {
        if (r.user() == null) {
            return NO_SESSION;
        }
        if (device(r) == null) {
            return refuse(1201, NO_DEVICE);
        }
        r.model.recordCommand("restart", r.flat());
        return ok();
    }

    static Object onlineLog(Req r) {
        return log(r, "equipmentLogs");
    }

    static Object errorLog(Req r) {
        return log(r, "equipmentErrors");
    }

    /** The lot's rows of a log table, newest first. */
    private static Object log(Req r, String table) {
        if (r.user() == null) {
            return NO_SESSION;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : r.model.findAll(table, "parkingLotId", r.param("parkingLotId"))) {
            rows.add(0, row);
        }
        Map<String, Object> a = ok();
        a.put("list", rows);
        return a;
    }

    /** The lot's devices of a type ("kiosk" or "lpr"). */
    private static List<Map<String, Object>> devices(Req r, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : r.model.findAll("equipment", "parkingLotId", r.param("parkingLotId"))) {
            if (type.equals(str(e, "type"))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The request's equipmentId when it is one of the request's lot's devices, or null. */
    private static Map<String, Object> device(Req r) {
        Map<String, Object> e = r.model.find("equipment", "equipmentId", r.param("equipmentId"));
        return e != null && str(e, "parkingLotId").equals(r.param("parkingLotId")) ? e : null;
    }
}
