package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the backend's help part (part of the replacement server in stubs/server): laws, the
 * message board (message types, published messages and their pictures), the ships' push/alert
 * history and the help questions. Seeded from stubs/server/help.json, dates kept as day offsets from
 * today; the seeded pictures are drawn at start.
 */
public final class HelpApi {

    private static final int PAGE_SIZE = 10;

    /** A message on the board; keys as the app's PublishedMesInfo. */
    static final class Message {
        String guid;
        String messageType;
        String messageTitle;
        String detailedDescription;
        String pictureString;
        String releaseUser;
        String releaseDate;
        String linkPhone;
        String startDate;
        String endDate;
    }

    private final ReplacementServer server;
    private final List<JsonObject> laws = new ArrayList<>();
    private final List<JsonObject> wordTypes = new ArrayList<>();
    private final List<JsonObject> faqs = new ArrayList<>();
    /** The board, newest first. */
    private final List<Message> messages = new ArrayList<>();
    /** Push records (ELEC_MSG_RESULT's keys plus ship_id). */
    private final List<JsonObject> pushes = new ArrayList<>();
    private final AtomicInteger uploads = new AtomicInteger();

    public HelpApi(ReplacementServer server) throws IOException {
        this.server = server;
        JsonObject seed = server.load("help.json");
        for (JsonElement element : seed.getAsJsonArray("laws")) {
            laws.add(element.getAsJsonObject());
        }
        for (JsonElement element : seed.getAsJsonArray("wordTypes")) {
            wordTypes.add(element.getAsJsonObject());
        }
        for (JsonElement element : seed.getAsJsonArray("faqs")) {
            faqs.add(element.getAsJsonObject());
        }
        for (JsonElement element : seed.getAsJsonArray("pictures")) {
            JsonObject picture = element.getAsJsonObject();
            String name = picture.get("name").getAsString();
            server.pictures.put(name, draw(Color.decode(picture.get("color").getAsString()), name.substring(name.lastIndexOf('.') + 1)));
        }
        for (JsonElement element : seed.getAsJsonArray("messages")) {
            JsonObject item = element.getAsJsonObject();
            LocalDate today = LocalDate.now();
            Message message = ReplacementServer.GSON.fromJson(item, Message.class);
            message.releaseDate = DataApi.dateTime(item);
            message.startDate = today.minusDays(item.get("startDaysAgo").getAsInt()).toString();
            message.endDate = today.plusDays(item.get("endDaysAhead").getAsInt()).toString();
            messages.add(message);
        }
        messages.sort((a, b) -> b.releaseDate.compareTo(a.releaseDate));
        for (JsonElement element : seed.getAsJsonArray("pushMessages")) {
            JsonObject push = element.getAsJsonObject();
            push.addProperty("SEND_TIME", DataApi.dateTime(push));
            pushes.add(push);
        }
    }

    public void register() {
        server.on("getLaws", request -> {
            List<JsonObject> answer = new ArrayList<>();
            for (JsonObject law : laws) {
                if (request.get("lawName").isEmpty() || request.get("lawName").equals(law.get("lawName").getAsString())) {
                    answer.add(law);
                }
            }
            return answer;
        });
        server.on("getWordTableData", request -> wordTypes);
        server.on("getAbreastTimeReleaseMessage", request -> page(request.get("num")));
        server.on("getReleaseMessagesByTypeAndTimeSlot", request -> byTypeAndTime(request.get("messageType"),
                request.get("startDate"), request.get("endDate")));
        server.on("upLoadPic", this::upLoadPic);
        server.on("releaseMessageToDataBase", this::release);
        server.on("getCYReleaseMessage", request -> published(request.get("linkPhone")));
        server.on("deleteReleaseMessage", request -> delete(request.get("guid"), request.get("linkPhone")));
        server.on("getPushMsg", request -> pushes(request.get("shipId"), request.get("beginTime"), request.get("endTime")));
        server.on("setPushStateByRecordid", request -> markRead(request.get("recordId")));
        server.on("getFAQs", request -> questions(true));
        server.on("getQuestions", request -> questions(false));
    }

    /** Page num (1-based) of the board, newest first; a page past the end is []. */
    private synchronized List<Message> page(String num) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(num));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(messages.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(messages.subList(from, Math.min(messages.size(), from + PAGE_SIZE)));
    }

    /** Messages of the type (every type when none is given) released within startDate..endDate, newest first. */
    private synchronized List<Message> byTypeAndTime(String type, String startDate, String endDate) {
        List<Message> answer = new ArrayList<>();
        for (Message message : messages) {
            if ((type.isEmpty() || type.equals(message.messageType)) && DataApi.within(message.releaseDate, startDate, endDate)) {
                answer.add(message);
            }
        }
        return answer;
    }

    private synchronized List<Message> published(String linkPhone) {
        List<Message> answer = new ArrayList<>();
        for (Message message : messages) {
            if (!linkPhone.isEmpty() && linkPhone.equals(message.linkPhone)) {
                answer.add(message);
            }
        }
        return answer;
    }

    /** Keeps the uploaded picture under a new name (its extension kept), which the app then puts into pictureString. */
    private Map<String, Object> upLoadPic(ReplacementServer.Request request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Map<String, Object>> urls = new ArrayList<>();
        byte[] bytes = request.files.get("file");
        if (bytes == null || bytes.length == 0) {
            answer.put("status", false);
            answer.put("message", "上传失败，未收到图片");
        } else {
            String fileName = request.fileNames.get("file");
            int dot = fileName.lastIndexOf('.');
            String extension = dot < 0 ? ".jpg" : fileName.substring(dot).toLowerCase();
            String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + uploads.incrementAndGet() + extension;
            synchronized (server.pictures) {
                server.pictures.put(name, bytes);
            }
            Map<String, Object> url = new LinkedHashMap<>();
            url.put("picUrl", name);
            urls.add(url);
            answer.put("status", true);
            answer.put("message", "上传成功");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("urllist", urls);
        answer.put("data", data);
        return answer;
    }

    private Map<String, Object> release(ReplacementServer.Request request) {
        Message message = new Message();
        message.messageType = request.get("messageType");
        message.messageTitle = request.get("messageTitle");
        message.detailedDescription = request.get("detailedDescription");
        message.releaseUser = request.get("releaseUser");
        message.linkPhone = request.get("linkPhone");
        message.startDate = request.get("startDate");
        message.endDate = request.get("endDate");
        if (message.messageTitle.isEmpty()) {
            return ReplacementServer.state(false, "标题不能为空");
        }
        if (message.detailedDescription.isEmpty()) {
            return ReplacementServer.state(false, "详细信息不能为空");
        }
        if (message.releaseUser.isEmpty()) {
            return ReplacementServer.state(false, "姓名不能为空");
        }
        if (message.linkPhone.isEmpty()) {
            return ReplacementServer.state(false, "手机号不能为空");
        }
        if (!message.messageType.isEmpty() && !isWordType(message.messageType)) {
            return ReplacementServer.state(false, "信息类型不存在");
        }
        // The app joins the uploaded names with ",".
        List<String> pictures = new ArrayList<>();
        for (String picture : request.get("pictureString").split(",")) {
            if (!picture.trim().isEmpty()) {
                pictures.add(picture.trim());
            }
        }
        message.pictureString = String.join(",", pictures);
        message.guid = UUID.randomUUID().toString();
        message.releaseDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        synchronized (this) {
            messages.add(0, message);
        }
        return ReplacementServer.state(true, "发布成功");
    }

    private boolean isWordType(String key) {
        for (JsonObject type : wordTypes) {
            if (type.get("key").getAsString().equals(key)) {
                return true;
            }
        }
        return false;
    }

    /** Deletes the message only for the phone it was published with. */
    private synchronized Map<String, Object> delete(String guid, String linkPhone) {
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            Message message = it.next();
            if (message.guid.equals(guid)) {
                if (linkPhone.isEmpty() || !linkPhone.equals(message.linkPhone)) {
                    return ReplacementServer.state(false, "只能删除自己发布的信息");
                }
                it.remove();
                return ReplacementServer.state(true, "删除成功");
            }
        }
        return ReplacementServer.state(false, "信息不存在");
    }

    /** The ship's push records sent within beginTime..endTime, oldest first. */
    private synchronized Map<String, Object> pushes(String shipId, String beginTime, String endTime) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonObject push : pushes) {
            if (push.get("ship_id").getAsString().equals(shipId) && DataApi.within(push.get("SEND_TIME").getAsString(), beginTime, endTime)) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"EMP_ID", "RULE_TYPE", "RULE_ID", "RULE_NAME", "SEND_TIME", "MSG_CONTENT", "OPEN_STATE"}) {
                    item.put(key, push.get(key).getAsString());
                }
                found.add(item);
            }
        }
        found.sort((a, b) -> ((String) a.get("SEND_TIME")).compareTo((String) b.get("SEND_TIME")));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ELEC_MSG_RESULT", found);
        return answer;
    }

    private synchronized Map<String, Object> markRead(String recordId) {
        for (JsonObject push : pushes) {
            if (push.get("EMP_ID").getAsString().equals(recordId)) {
                push.addProperty("OPEN_STATE", "1");
                return ReplacementServer.state(true, "设置成功");
            }
        }
        return ReplacementServer.state(false, "推送记录不存在");
    }

    /** [{question, answer}]: the common ones, or all. */
    private List<Map<String, Object>> questions(boolean commonOnly) {
        List<Map<String, Object>> answer = new ArrayList<>();
        for (JsonObject faq : faqs) {
            if (!commonOnly || faq.get("common").getAsBoolean()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("question", faq.get("question").getAsString());
                item.put("answer", faq.get("answer").getAsString());
                answer.add(item);
            }
        }
        return answer;
    }

    /** A small picture (a coloured field with a lighter band) in the given format, for the seeded messages. */
    private static byte[] draw(Color color, String format) throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 160, 120);
        graphics.setColor(color.brighter());
        graphics.fillRect(0, 70, 160, 20);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format.equals("jpg") ? "jpeg" : format, out);
        return out.toByteArray();
    }
}
