package server;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's map part (part of the replacement server in stubs/server): ship
 * positions, the bridges, wharfs, cameras and location markers along the waterway, the limit areas
 * (禁航区, 禁泊区, 限速区), their details and the resource search. Seeded from stubs/server/map.json;
 * the ships are Accounts' ships. Positions are WGS-84.
 */
public final class MapApi {

    /** getLimitRange's three keys, and the search type each kind of area is listed under. */
    private static final String[] RANGE_KEYS = {"ELEC_NAVIGATION_LIMIT_RANGE", "ELEC_PROHIBITIED_ANCHOR_RANGE",
            "ELEC_SPEED_LIMIT_RANGE"};
    private static final String[] RANGE_TYPES = {"禁航区", "禁泊区", "限速区"};

    /** The latitude/longitude box a nearby* request asks about; a missing bound leaves that side open. */
    private static final class Box {
        final double lat1;
        final double lat2;
        final double lng1;
        final double lng2;

        Box(ReplacementServer.Request request) {
            double a = number(request.get("lat1"), Double.NEGATIVE_INFINITY);
            double b = number(request.get("lat2"), Double.POSITIVE_INFINITY);
            double c = number(request.get("lng1"), Double.NEGATIVE_INFINITY);
            double d = number(request.get("lng2"), Double.POSITIVE_INFINITY);
            lat1 = Math.min(a, b);
            lat2 = Math.max(a, b);
            lng1 = Math.min(c, d);
            lng2 = Math.max(c, d);
        }

        boolean contains(double lat, double lng) {
            return lat >= lat1 && lat <= lat2 && lng >= lng1 && lng <= lng2;
        }
    }

    private final ReplacementServer server;
    private final List<JsonObject> bridges;
    private final List<JsonObject> wharfs;
    private final List<JsonObject> cameras;
    private final List<JsonObject> markers;
    /** The limit areas of each RANGE_KEYS kind, in the same order. */
    private final List<List<JsonObject>> ranges = new ArrayList<>();

    public MapApi(ReplacementServer server) throws IOException {
        this.server = server;
        JsonObject seed = server.load("map.json");
        bridges = objects(seed.getAsJsonArray("bridges"));
        wharfs = objects(seed.getAsJsonArray("wharfs"));
        cameras = objects(seed.getAsJsonArray("cameras"));
        markers = objects(seed.getAsJsonArray("markers"));
        for (String key : RANGE_KEYS) {
            ranges.add(objects(seed.getAsJsonObject("limitRanges").getAsJsonArray(key)));
        }
    }

    public void register() {
        server.on("nearbyBoatPosition", request -> nearbyBoatPosition(request.get("ship_id"), new Box(request)));
        server.on("allBoatPosition", request -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Ship ship : server.accounts.ships) {
                answer.add(point(new LinkedHashMap<>(), ship.lat, ship.lng));
            }
            return answer;
        });
        server.on("getLimitRange", request -> {
            JsonObject answer = new JsonObject();
            for (int i = 0; i < RANGE_KEYS.length; i++) {
                JsonArray list = new JsonArray();
                for (JsonObject area : ranges.get(i)) {
                    list.add(area);
                }
                answer.add(RANGE_KEYS[i], list);
            }
            return answer;
        });
        server.on("bridgeRes", request -> names(bridges, "bridgeName"));
        server.on("wharfRes", request -> names(wharfs, "wharfName"));
        server.on("cameraRes", request -> names(cameras, "cameraName"));
        server.on("getLocationMarker", request -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (JsonObject marker : markers(request.get("markerTitle"), request.get("markerType"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", text(marker, "markerTitle"));
                item.put("resType", text(marker, "markerType"));
                answer.add(point(item, number(marker, "lat"), number(marker, "lon")));
            }
            return answer;
        });
        server.on("getBridgeInfo", request -> first(bridges, "bridgeName", request.get("bridgeName")));
        server.on("getWharfInfo", request -> first(wharfs, "wharfName", request.get("wharfName")));
        server.on("getCameraInfo", request -> first(cameras, "cameraName", request.get("cameraName")));
        server.on("getLocationMarkerInfo", request -> {
            String title = request.get("markerTitle");
            List<JsonObject> found = title.isEmpty() ? new ArrayList<>() : markers(title, request.get("markerType"));
            return found.isEmpty() ? new JsonObject() : found.get(0);
        });
        server.on("boatInfo", request -> boatInfo(server.accounts.shipByCbsbh(request.get("cbsbh"))));
        server.on("getShipLonAndLat", request -> {
            Ship ship = server.accounts.shipById(request.get("shipId"));
            if (ship == null) {
                return null;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("lat", ship.lat);
            answer.put("lon", ship.lng);
            return answer;
        });
        server.on("resourceQuery", request -> resourceQuery(request.get("vagueName")));
        server.on("nearbyBridgeRes", request -> nearby(bridges, "bridgeName", "bridge_type", new Box(request)));
        server.on("nearbyWharfRes", request -> nearby(wharfs, "wharfName", "region", new Box(request)));
        server.on("nearbyCameraRes", request -> nearby(cameras, "cameraName", "camera_type", new Box(request)));
        server.on("nearbyNavigateLimitRange", request -> nearbyAreas(0, new Box(request)));
        server.on("nearbyProhibitedAnchorRange", request -> nearbyAreas(1, new Box(request)));
        server.on("nearbySpeedLimitRange", request -> nearbyAreas(2, new Box(request)));
    }

    /** The requested ship's position and the other ships inside the box (the box is in the map's GCJ-02, positions are WGS-84). */
    private Map<String, Object> nearbyBoatPosition(String shipId, Box box) {
        Ship mine = server.accounts.shipById(shipId);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ship_id", shipId);
        answer.put("show_name", mine == null ? null : mine.show_name);
        answer.put("lat", mine == null ? 0 : mine.lat);
        answer.put("lng", mine == null ? 0 : mine.lng);
        answer.put("heading", mine == null ? 0 : mine.heading);
        answer.put("speed", mine == null ? 0 : mine.speed);
        answer.put("time", mine == null ? null : mine.time);
        List<Map<String, Object>> others = new ArrayList<>();
        for (Ship ship : server.accounts.ships) {
            LatLng onMap = new CoordinateConverter(null).from(CoordinateConverter.CoordType.GPS)
                    .coord(new LatLng(ship.lat, ship.lng)).convert();
            if (ship != mine && box.contains(onMap.latitude, onMap.longitude)) {
                Map<String, Object> other = new LinkedHashMap<>();
                other.put("ship_id", ship.ship_id);
                other.put("show_name", ship.show_name);
                other.put("heading", ship.heading);
                others.add(point(other, ship.lat, ship.lng));
            }
        }
        answer.put("otherBoat", others);
        return answer;
    }

    private static Object boatInfo(Ship ship) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (ship != null) {
            answer.put("cbsbh", ship.cbsbh);
            answer.put("cn_name", ship.cn_name);
            answer.put("en_name", ship.en_name);
            answer.put("ship_type", ship.ship_type);
            answer.put("owner", ship.owner);
            answer.put("telephone", ship.telephone);
            answer.put("mmsi", ship.mmsi);
            answer.put("ycjg", ship.ycjg);
            answer.put("width", ship.width);
            answer.put("length", ship.length);
            answer.put("depth", ship.depth);
            answer.put("dead_weight", ship.dead_weight);
            answer.put("max_weight", ship.max_weight);
            answer.put("holding_weight", ship.holding_weight);
        }
        return answer;
    }

    /** Every bridge, wharf, camera, marker, limit area and ship whose name contains the text. */
    private List<Map<String, Object>> resourceQuery(String text) {
        List<Map<String, Object>> answer = new ArrayList<>();
        if (text.isEmpty()) {
            return answer;
        }
        search(answer, text, bridges, "bridgeName", "桥梁", "bridge_type", "lng");
        search(answer, text, wharfs, "wharfName", "码头", "region", "lng");
        search(answer, text, cameras, "cameraName", "摄像头", "camera_type", "lng");
        search(answer, text, markers, "markerTitle", "地点标注", "markerType", "lon");
        for (int i = 0; i < RANGE_KEYS.length; i++) {
            for (JsonObject area : ranges.get(i)) {
                if (text(area, "NAME").contains(text)) {
                    double[] centre = centroid(text(area, "RANGE_WKT"));
                    answer.add(found(text(area, "NAME"), RANGE_TYPES[i], text(area, "RULE_TYPE"), centre[0], centre[1]));
                }
            }
        }
        for (Ship ship : server.accounts.ships) {
            if (ship.cn_name.contains(text) || ship.show_name.contains(text)) {
                answer.add(found(ship.cn_name, "船舶", ship.ship_type, ship.lat, ship.lng));
            }
        }
        return answer;
    }

    private static void search(List<Map<String, Object>> answer, String text, List<JsonObject> items, String nameKey,
                               String type, String resTypeKey, String lngKey) {
        for (JsonObject item : items) {
            if (text(item, nameKey).contains(text)) {
                answer.add(found(text(item, nameKey), type, text(item, resTypeKey), number(item, "lat"), number(item, lngKey)));
            }
        }
    }

    private static Map<String, Object> found(String name, String type, String resType, double lat, double lng) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", name);
        item.put("type", type);
        item.put("resType", resType);
        return point(item, lat, lng);
    }

    private static List<Map<String, Object>> nearby(List<JsonObject> items, String nameKey, String typeKey, Box box) {
        List<Map<String, Object>> answer = new ArrayList<>();
        for (JsonObject item : items) {
            double lat = number(item, "lat");
            double lng = number(item, "lng");
            if (box.contains(lat, lng)) {
                answer.add(single(text(item, nameKey), text(item, typeKey), lat, lng));
            }
        }
        return answer;
    }

    /** The areas of one kind whose centroid lies inside the box. */
    private List<Map<String, Object>> nearbyAreas(int kind, Box box) {
        List<Map<String, Object>> answer = new ArrayList<>();
        for (JsonObject area : ranges.get(kind)) {
            double[] centre = centroid(text(area, "RANGE_WKT"));
            if (box.contains(centre[0], centre[1])) {
                answer.add(single(text(area, "NAME"), text(area, "RULE_TYPE"), centre[0], centre[1]));
            }
        }
        return answer;
    }

    private static Map<String, Object> single(String name, String type, double lat, double lng) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", name);
        item.put("type", type);
        return point(item, lat, lng);
    }

    /** {lat, lng} of a RANGE_WKT polygon "POLYGON((lng lat,lng lat,...))": the mean of its corners (the closing point left out), to 6 decimals. */
    private static double[] centroid(String wkt) {
        String[] points = wkt.substring("POLYGON((".length(), wkt.length() - 2).split(",");
        int count = points.length > 1 && points[0].equals(points[points.length - 1]) ? points.length - 1 : points.length;
        double lat = 0;
        double lng = 0;
        for (int i = 0; i < count; i++) {
            String[] lngLat = points[i].trim().split(" ");
            lng += Double.parseDouble(lngLat[0]);
            lat += Double.parseDouble(lngLat[1]);
        }
        return new double[]{Math.round(lat / count * 1e6) / 1e6, Math.round(lng / count * 1e6) / 1e6};
    }

    private List<JsonObject> markers(String title, String type) {
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject marker : markers) {
            if ((title.isEmpty() || title.equals(text(marker, "markerTitle")))
                    && (type.isEmpty() || type.equals(text(marker, "markerType")))) {
                answer.add(marker);
            }
        }
        return answer;
    }

    /** The first item whose name is the requested one (bridge names repeat in the seed); {} when none is. */
    private static JsonObject first(List<JsonObject> items, String nameKey, String name) {
        for (JsonObject item : items) {
            if (text(item, nameKey).equals(name)) {
                return item;
            }
        }
        return new JsonObject();
    }

    private static List<Map<String, Object>> names(List<JsonObject> items, String nameKey) {
        List<Map<String, Object>> answer = new ArrayList<>();
        for (JsonObject item : items) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put(nameKey, text(item, nameKey));
            answer.add(point(entry, number(item, "lat"), number(item, "lng")));
        }
        return answer;
    }

    private static Map<String, Object> point(Map<String, Object> item, double lat, double lng) {
        item.put("lat", lat);
        item.put("lng", lng);
        return item;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double number(JsonObject item, String key) {
        return item.get(key).getAsDouble();
    }

    private static double number(String value, double missing) {
        try {
            return value.isEmpty() ? missing : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return missing;
        }
    }
}
