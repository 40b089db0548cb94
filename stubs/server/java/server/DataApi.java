package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's data-query part (part of the replacement server in stubs/server): the
 * ship registry records, the inspection certificates and the two kinds of penalties, all looked up
 * by ship. Seeded from stubs/server/data.json, where dates are kept as day offsets from today
 * ("daysAgo", "awardDaysAgo") so that the app's default last-30-days range always finds some.
 */
public final class DataApi {

    private final ReplacementServer server;
    /** Registry records (MyBoatInfo's fields), keyed by cbsbh. */
    private final Map<String, JsonObject> registry = new LinkedHashMap<>();
    private final List<JsonObject> checks = new ArrayList<>();
    private final List<JsonObject> simplePenalties = new ArrayList<>();
    private final List<JsonObject> strictPenalties = new ArrayList<>();

    public DataApi(ReplacementServer server) throws IOException {
        this.server = server;
        JsonObject seed = server.load("data.json");
        for (JsonElement element : seed.getAsJsonArray("registry")) {
            registry.put(element.getAsJsonObject().get("CBSHB1").getAsString(), element.getAsJsonObject());
        }
        for (JsonElement element : seed.getAsJsonArray("checks")) {
            JsonObject check = element.getAsJsonObject();
            LocalDate award = LocalDate.now().minusDays(check.remove("awardDaysAgo").getAsInt());
            check.addProperty("Awarddate", award.toString());
            check.addProperty("Usefuldate", award.plusYears(2).minusDays(1).toString());
            checks.add(check);
        }
        for (JsonElement element : seed.getAsJsonArray("simplePenalties")) {
            JsonObject penalty = element.getAsJsonObject();
            penalty.addProperty("Illegaltime", dateTime(penalty));
            simplePenalties.add(penalty);
        }
        for (JsonElement element : seed.getAsJsonArray("strictPenalties")) {
            JsonObject penalty = element.getAsJsonObject();
            String when = dateTime(penalty);
            penalty.addProperty("ILLEGALDATETIME1", when);
            penalty.addProperty("CASEDATE1", when.substring(0, 10));
            strictPenalties.add(penalty);
        }
    }

    public void register() {
        // An unknown ship answers JSON null: the app then leaves its views as they are (an empty
        // record would crash it on CBCD1).
        server.on("queryBoatInfo", request -> registry.get(request.get("cbsbh")));
        server.on("jyzsMsg", request -> {
            JsonObject latest = new JsonObject();
            for (JsonObject check : checks) {
                if (check.get("Shipname").getAsString().equals(request.get("shipName"))
                        && (latest.size() == 0 || check.get("Awarddate").getAsString().compareTo(latest.get("Awarddate").getAsString()) > 0)) {
                    latest = check;
                }
            }
            return latest;
        });
        server.on("jycfMsg", request -> penalties("ShipJYCFMsgModel", simplePenalties, "Shipname", "Illegaltime", request));
        server.on("xzcfMsg", request -> penalties("ShipXZCFMsgModel", strictPenalties, "SHIPNAME1", "ILLEGALDATETIME1", request));
    }

    /** The ship's penalties dated within beginTime..endTime (whole days, both ends included), oldest first. */
    private static Map<String, Object> penalties(String key, List<JsonObject> all, String shipKey, String dateKey,
                                                 ReplacementServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject penalty : all) {
            if (penalty.get(shipKey).getAsString().equals(request.get("shipName"))
                    && within(penalty.get(dateKey).getAsString(), request.get("beginTime"), request.get("endTime"))) {
                found.add(penalty);
            }
        }
        found.sort(Comparator.comparing(penalty -> penalty.get(dateKey).getAsString()));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(key, found);
        return answer;
    }

    /** "yyyy-MM-dd HH:mm:ss" for a seed record's day offset ("daysAgo") and time of day ("time"), both taken out of it. */
    static String dateTime(JsonObject record) {
        return LocalDate.now().minusDays(record.remove("daysAgo").getAsInt()) + " " + record.remove("time").getAsString();
    }

    /** Whether a "yyyy-MM-dd[ HH:mm:ss]" value's day lies between two days; a missing or unreadable bound leaves that side open. */
    static boolean within(String value, String begin, String end) {
        LocalDate day = day(value);
        LocalDate from = day(begin);
        LocalDate to = day(end);
        return day != null && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
    }

    /** The day a date text names, read leniently ("2017-6-5", "2017-06-05 ", "2017-06-05 10:00:00"); null when it names none. */
    static LocalDate day(String text) {
        String[] parts = text.trim().split("[ T]")[0].split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
