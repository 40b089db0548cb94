package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the backend's account part (part of the replacement server in stubs/server): users,
 * verification codes (the SMS gateway is stood in for by the console), the ships linked to each
 * user, friends, ship shares, the push outbox that stands in for JPush, and the app version.
 * Seeded from stubs/server/ships.json and stubs/server/accounts.json.
 */
public final class Accounts {

    /** A registered crew member. */
    static final class User {
        String phoneNum;
        String pwd;
        String name;
        String idNum;
        boolean openRLT;
        boolean receivePushMsg;
        String loginState = "0";
    }

    /** A user's link to a ship: his own (source "self") or shared by a friend (source "share"); keys as FriendsShareBoatInfo. */
    static final class Link {
        String ship_id;
        String ship_name;
        String cbsbh;
        int isselect;
        String source;
        String sharephone;
        /** "0" pending, "1" accepted, "2" refused. */
        String whetheraccept;
        String crewphonenum;
    }

    /** A friend request waiting for its answer. */
    static final class FriendRequest {
        String from;
        String to;
        /** "0" pending, "1" accepted, "2" refused. */
        String state = "0";
    }

    /** A message "pushed" to a user (the JPush alias is the phone number). */
    public static final class Push {
        public final String to;
        /** "friend" or "share". */
        public final String kind;
        public final String text;
        public final String time;
        public boolean read;

        Push(String to, String kind, String text) {
            this.to = to;
            this.kind = kind;
            this.text = text;
            this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
    }

    /** SailorInfo's certificate fields, in the bean's order. */
    private static final String[] CREW_FIELDS = {"lsh", "name", "sfzhm", "fwbhm", "zshm", "zsysh", "srzzldm", "srzlmc", "srzy",
            "srzymc", "srdj", "srdjmc", "srzw", "srzwmc", "unitname", "xb", "csdd", "csddmc", "csrq", "dwdm", "dwmc", "qfjg",
            "qfgyxm", "qfrq", "dyrq", "zhqzrq", "jzrq", "zszt", "ztbgrq", "sfcjtk", "dacf", "bz", "gxbz", "mrut", "xxly",
            "jbxxysh", "zyxsybz", "zyxsyrq", "zyxjzrq", "hxqzybz", "syfw", "srlb", "srlbmc", "sxbz"};

    private final ReplacementServer server;
    private final Random random = new Random();

    public final List<Ship> ships;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Link> links = new ArrayList<>();
    /** Friendships, each stored once as {phoneA, phoneB}. */
    private final List<String[]> friends = new ArrayList<>();
    private final List<FriendRequest> requests = new ArrayList<>();
    private final List<Push> pushes = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Seafarer certificate records, keyed by ID-card number. */
    private final Map<String, JsonObject> crews = new HashMap<>();
    /** The latest version's name; a test may set a newer one for a while (and restore it). */
    public volatile String versionName;
    private final String versionUrl;
    private final String describation;

    public Accounts(ReplacementServer server) throws IOException {
        this.server = server;
        ships = Collections.unmodifiableList(ReplacementServer.GSON.<List<Ship>>fromJson(
                server.load("ships.json").get("ships"), new TypeToken<List<Ship>>() { }.getType()));
        JsonObject seed = server.load("accounts.json");
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject item = element.getAsJsonObject();
            User user = ReplacementServer.GSON.fromJson(item, User.class);
            users.put(user.phoneNum, user);
            JsonArray own = item.getAsJsonArray("ships");
            for (int i = 0; i < own.size(); i++) {
                links.add(selfLink(user.phoneNum, shipById(own.get(i).getAsString()), i == 0 ? 1 : 0));
            }
        }
        for (JsonElement pair : seed.getAsJsonArray("friends")) {
            friends.add(new String[]{pair.getAsJsonArray().get(0).getAsString(), pair.getAsJsonArray().get(1).getAsString()});
        }
        for (JsonElement element : seed.getAsJsonArray("shares")) {
            JsonObject share = element.getAsJsonObject();
            Link link = shareLink(share.get("from").getAsString(), share.get("to").getAsString(),
                    shipById(share.get("ship_id").getAsString()));
            link.whetheraccept = "1";
            links.add(link);
        }
        for (JsonElement element : seed.getAsJsonArray("crews")) {
            crews.put(element.getAsJsonObject().get("sfzhm").getAsString(), element.getAsJsonObject());
        }
        JsonObject version = seed.getAsJsonObject("version");
        versionName = version.get("versionName").getAsString();
        versionUrl = version.get("url").getAsString();
        describation = version.get("describation").getAsString();
        server.files.put(versionUrl.substring(versionUrl.lastIndexOf('/') + 1),
                ("HSCY v" + versionName + " (the replacement server's stand-in apk)").getBytes(StandardCharsets.UTF_8));
    }

    public Ship shipById(String shipId) {
        for (Ship ship : ships) {
            if (ship.ship_id.equals(shipId)) {
                return ship;
            }
        }
        return null;
    }

    public Ship shipByCbsbh(String cbsbh) {
        for (Ship ship : ships) {
            if (ship.cbsbh.equals(cbsbh)) {
                return ship;
            }
        }
        return null;
    }

    /** The last verification code "sent" to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The messages pushed to this phone so far, oldest first. */
    public synchronized List<Push> pushesTo(String phone) {
        List<Push> list = new ArrayList<>();
        for (Push push : pushes) {
            if (push.to.equals(phone)) {
                list.add(push);
            }
        }
        return list;
    }

    /** The user's login state as setLoginState last set it ("1" after login), or null for an unknown phone. */
    public synchronized String loginState(String phone) {
        User user = users.get(phone);
        return user == null ? null : user.loginState;
    }

    public void register() {
        on("sendVerifyCode", this::sendVerifyCode);
        on("register", this::registerUser);
        on("login", this::login);
        on("forgetPwd", this::forgetPwd);
        on("changeUserPwd", this::changeUserPwd);
        on("crewInfo", this::crewInfo);
        on("switchRLT", r -> switchSetting(r, true));
        on("switchReceivePushMsg", r -> switchSetting(r, false));
        on("setLoginState", this::setLoginState);
        on("appUpdate", this::appUpdate);
        on("getRelationShips", this::getRelationShips);
        on("addRelationShip", this::addRelationShip);
        on("changeRelationShip", this::changeRelationShip);
        on("delRelationShip", this::delRelationShip);
        on("getShareShips", this::getShareShips);
        on("shareShipMessageToFriends", this::shareShipMessageToFriends);
        on("shareRequestResponse", this::shareRequestResponse);
        on("getFriendsMsg", this::getFriendsMsg);
        on("deleteFriendsMsg", this::deleteFriendsMsg);
        on("getFriendsNameAndNum", this::getFriendsNameAndNum);
        on("sendAddFriendsRequest", this::sendAddFriendsRequest);
        on("addPersonReplayRequest", this::addPersonReplayRequest);
        on("setPushStatebyContent", this::setPushStatebyContent);
    }

    /** Requests run on the server's pool threads: one at a time through the shared state. */
    private void on(String endpoint, ReplacementServer.Endpoint answer) {
        server.on(endpoint, request -> {
            synchronized (this) {
                return answer.answer(request);
            }
        });
    }

    // ---------------------------------------------------------------- account

    private Object sendVerifyCode(ReplacementServer.Request r) {
        String phone = r.get("phoneNum");
        if (phone.isEmpty()) {
            return ReplacementServer.state(false, "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
        return ReplacementServer.state(true, "验证码已发送");
    }

    private Object registerUser(ReplacementServer.Request r) {
        String phone = r.get("phoneNum");
        if (phone.isEmpty() || r.get("pwd").isEmpty() || r.get("crewName").isEmpty() || r.get("crewIDNum").isEmpty()
                || r.get("cbsbh").isEmpty()) {
            return ReplacementServer.state(false, "有信息没有填写");
        }
        if (!codeMatches(phone, r.get("verifyCode"))) {
            return ReplacementServer.state(false, "验证码错误");
        }
        if (users.containsKey(phone)) {
            return ReplacementServer.state(false, "该手机号已注册");
        }
        Ship ship = shipByCbsbh(r.get("cbsbh"));
        if (ship == null) {
            return ReplacementServer.state(false, "船舶识别号不存在");
        }
        User user = new User();
        user.phoneNum = phone;
        user.pwd = r.get("pwd");
        user.name = r.get("crewName");
        user.idNum = r.get("crewIDNum");
        user.receivePushMsg = true;
        users.put(phone, user);
        links.add(selfLink(phone, ship, 1));
        codes.remove(phone);
        return ReplacementServer.state(true, "注册成功");
    }

    private Object login(ReplacementServer.Request r) {
        Map<String, Object> answer = new LinkedHashMap<>();
        User user = users.get(r.get("phoneNum"));
        String refused = user == null ? "该手机号未注册"
                : !user.pwd.equals(r.get("pwd")) ? "账号或密码错误"
                : currentLink(user.phoneNum) == null ? "该账号没有关联船舶" : null;
        if (refused != null) {
            answer.put("ship_id", "false");
            answer.put("show_name", refused);
            return answer;
        }
        user.loginState = "1";
        Ship ship = shipById(currentLink(user.phoneNum).ship_id);
        answer.put("ship_id", ship.ship_id);
        answer.put("cbsbh", ship.cbsbh);
        answer.put("cn_name", ship.cn_name);
        answer.put("show_name", ship.show_name);
        answer.put("lng", ship.lng);
        answer.put("lat", ship.lat);
        return answer;
    }

    private Object forgetPwd(ReplacementServer.Request r) {
        String phone = r.get("phoneNum");
        if (!codeMatches(phone, r.get("verifyCode"))) {
            return ReplacementServer.state(false, "验证码错误");
        }
        User user = users.get(phone);
        if (user == null) {
            return ReplacementServer.state(false, "该手机号未注册");
        }
        if (r.get("newPwd").isEmpty()) {
            return ReplacementServer.state(false, "新密码不能为空");
        }
        user.pwd = r.get("newPwd");
        codes.remove(phone);
        return ReplacementServer.state(true, "重置密码成功");
    }

    private Object changeUserPwd(ReplacementServer.Request r) {
        User user = users.get(r.get("phoneNum"));
        if (user == null) {
            return ReplacementServer.state(false, "该手机号未注册");
        }
        if (!user.pwd.equals(r.get("oldPwd"))) {
            return ReplacementServer.state(false, "原密码错误");
        }
        if (r.get("newPwd").isEmpty()) {
            return ReplacementServer.state(false, "新密码不能为空");
        }
        user.pwd = r.get("newPwd");
        return ReplacementServer.state(true, "修改成功");
    }

    /** The crew record: the certificate seeded for the user's ID number, with the name and ID given at register. */
    private Object crewInfo(ReplacementServer.Request r) {
        Map<String, Object> answer = new LinkedHashMap<>();
        User user = users.get(r.get("phoneNum"));
        if (user == null) {
            return answer;
        }
        JsonObject crew = crews.get(user.idNum);
        for (String field : CREW_FIELDS) {
            answer.put(field, crew != null && crew.has(field) ? crew.get(field).getAsString() : "");
        }
        answer.put("name", user.name);
        answer.put("sfzhm", user.idNum);
        if (crew == null && user.idNum.length() == 18) {
            answer.put("csdd", user.idNum.substring(0, 6));
            answer.put("csrq", user.idNum.substring(6, 10) + "-" + user.idNum.substring(10, 12) + "-" + user.idNum.substring(12, 14));
            answer.put("xb", (user.idNum.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        }
        answer.put("phoneNum", user.phoneNum);
        answer.put("openRLT", user.openRLT);
        answer.put("receivePushMsg", user.receivePushMsg);
        return answer;
    }

    private Object switchSetting(ReplacementServer.Request r, boolean heatmap) {
        User user = users.get(r.get("phoneNum"));
        if (user == null) {
            return ReplacementServer.state(false, "该手机号未注册");
        }
        String openState = r.get("openState");
        if (!openState.equals("1") && !openState.equals("0")) {
            return ReplacementServer.state(false, "开关状态错误");
        }
        if (heatmap) {
            user.openRLT = openState.equals("1");
        } else {
            user.receivePushMsg = openState.equals("1");
        }
        return ReplacementServer.state(true, "设置成功");
    }

    private Object setLoginState(ReplacementServer.Request r) {
        User user = users.get(r.get("phoneNum"));
        if (user == null) {
            return ReplacementServer.state(false, "该手机号未注册");
        }
        user.loginState = r.get("loginState").equals("1") ? "1" : "0";
        return ReplacementServer.state(true, "");
    }

    private Object appUpdate(ReplacementServer.Request r) {
        String current = r.get("currentVersion");
        boolean latest = !current.isEmpty() && compareVersions(current, versionName) >= 0;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("latest", latest);
        answer.put("isLatest", latest);
        answer.put("versionName", versionName);
        answer.put("url", versionUrl);
        answer.put("describation", describation);
        return answer;
    }

    // ---------------------------------------------------------------- ships linked to a user

    private Object getRelationShips(ReplacementServer.Request r) {
        List<Link> own = new ArrayList<>();
        for (Link link : links) {
            if (link.crewphonenum.equals(r.get("phoneNum")) && link.source.equals("self")) {
                own.add(link);
            }
        }
        return own;
    }

    private Object addRelationShip(ReplacementServer.Request r) {
        String phone = r.get("phoneNum");
        if (!users.containsKey(phone)) {
            return ReplacementServer.state(false, "该手机号未注册");
        }
        Ship ship = shipByCbsbh(r.get("cbsbh"));
        if (ship == null) {
            return ReplacementServer.state(false, "该船舶不存在");
        }
        if (ownLink(phone, ship.ship_id) != null) {
            return ReplacementServer.state(false, "该船舶已关联");
        }
        links.add(selfLink(phone, ship, currentLink(phone) == null ? 1 : 0));
        return ReplacementServer.state(true, "添加成功");
    }

    private Object changeRelationShip(ReplacementServer.Request r) {
        String phone = r.get("phoneNum");
        Link chosen = ownLink(phone, r.get("shipid"));
        if (chosen == null) {
            return ReplacementServer.state(false, "未找到该关联船舶");
        }
        for (Link link : links) {
            if (link.crewphonenum.equals(phone)) {
                link.isselect = link == chosen ? 1 : 0;
            }
        }
        return ReplacementServer.state(true, "更改成功");
    }

    /** Deletes the user's links to that ship, own or shared; the current ship stays. */
    private Object delRelationShip(ReplacementServer.Request r) {
        String phone = r.get("phoneNum");
        String shipId = r.get("shipid");
        Link own = ownLink(phone, shipId);
        if (own != null && own.isselect == 1) {
            return ReplacementServer.state(false, "当前船舶不能删除");
        }
        boolean removed = false;
        for (Iterator<Link> it = links.iterator(); it.hasNext(); ) {
            Link link = it.next();
            if (link.crewphonenum.equals(phone) && link.ship_id.equals(shipId)) {
                it.remove();
                removed = true;
            }
        }
        return removed ? ReplacementServer.state(true, "删除成功") : ReplacementServer.state(false, "未找到该关联船舶");
    }

    private Object getShareShips(ReplacementServer.Request r) {
        List<Link> shared = new ArrayList<>();
        for (Link link : links) {
            if (link.crewphonenum.equals(r.get("phoneNum")) && link.source.equals("share") && link.whetheraccept.equals("1")) {
                shared.add(link);
            }
        }
        return shared;
    }

    /** Holds the share as pending and pushes it to the friend. */
    private Object shareShipMessageToFriends(ReplacementServer.Request r) {
        String from = r.get("cyPhoneNum");
        String to = r.get("sharePhoneNum");
        User sharer = users.get(from);
        if (sharer == null) {
            return ReplacementServer.state(false, "该手机号未注册");
        }
        if (!users.containsKey(to) || !areFriends(from, to)) {
            return ReplacementServer.state(false, "对方不是您的好友");
        }
        Ship ship = r.get("shipId").isEmpty() ? shipByCbsbh(r.get("cbsbh")) : shipById(r.get("shipId"));
        if (ship == null || ownLink(from, ship.ship_id) == null) {
            return ReplacementServer.state(false, "请先选择您关联的船舶");
        }
        Link share = null;
        for (Link link : links) {
            if (link.crewphonenum.equals(to) && link.source.equals("share") && link.sharephone.equals(from)
                    && link.ship_id.equals(ship.ship_id)) {
                share = link;
            }
        }
        if (share != null && share.whetheraccept.equals("1")) {
            return ReplacementServer.state(false, "已向该好友分享过此船舶");
        }
        if (share == null) {
            share = shareLink(from, to, ship);
            links.add(share);
        }
        share.whetheraccept = "0";
        pushes.add(new Push(to, "share", sharer.name + "(" + from + ")向您分享了船舶" + ship.cn_name));
        return ReplacementServer.state(true, "分享船舶成功，请等待对方确认");
    }

    /** Answers all pending shares from friendsPhoneNum to cyPhoneNum. */
    private Object shareRequestResponse(ReplacementServer.Request r) {
        String agree = r.get("agreeNum");
        if (!agree.equals("1") && !agree.equals("0")) {
            return ReplacementServer.state(false, "参数错误");
        }
        int answered = 0;
        for (Link link : links) {
            if (link.crewphonenum.equals(r.get("cyPhoneNum")) && link.source.equals("share")
                    && link.sharephone.equals(r.get("friendsPhoneNum")) && link.whetheraccept.equals("0")) {
                link.whetheraccept = agree.equals("1") ? "1" : "2";
                answered++;
            }
        }
        if (answered == 0) {
            return ReplacementServer.state(false, "没有待处理的船舶分享");
        }
        return ReplacementServer.state(true, agree.equals("1") ? "已同意" : "已拒绝");
    }

    // ---------------------------------------------------------------- friends

    private Object getFriendsMsg(ReplacementServer.Request r) {
        String phone = r.get("cyPhoneNum");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] pair : friends) {
            String other = pair[0].equals(phone) ? pair[1] : pair[1].equals(phone) ? pair[0] : null;
            if (other != null && users.containsKey(other)) {
                list.add(nameAndNum(users.get(other)));
            }
        }
        return list;
    }

    private Object deleteFriendsMsg(ReplacementServer.Request r) {
        String phone = r.get("cyPhoneNum");
        String other = r.get("friendsPhoneNum");
        for (Iterator<String[]> it = friends.iterator(); it.hasNext(); ) {
            String[] pair = it.next();
            if (pair[0].equals(phone) && pair[1].equals(other) || pair[1].equals(phone) && pair[0].equals(other)) {
                it.remove();
                return ReplacementServer.state(true, "删除好友成功");
            }
        }
        return ReplacementServer.state(false, "对方不是您的好友");
    }

    /** Finds a user by phone: [{phoneNum, name}], or [] for none. */
    private Object getFriendsNameAndNum(ReplacementServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        User user = users.get(r.get("phoneNum"));
        if (user != null) {
            list.add(nameAndNum(user));
        }
        return list;
    }

    /** Holds the request as pending and pushes it to the other user. */
    private Object sendAddFriendsRequest(ReplacementServer.Request r) {
        String from = r.get("cyPhoneNum");
        String to = r.get("friendsPhoneNum");
        User sender = users.get(from);
        if (sender == null) {
            return ReplacementServer.state(false, "该手机号未注册");
        }
        if (!users.containsKey(to)) {
            return ReplacementServer.state(false, "该用户不存在");
        }
        if (from.equals(to)) {
            return ReplacementServer.state(false, "不能添加自己为好友");
        }
        if (areFriends(from, to)) {
            return ReplacementServer.state(false, "对方已是您的好友");
        }
        if (pendingRequest(from, to) == null) {
            FriendRequest request = new FriendRequest();
            request.from = from;
            request.to = to;
            requests.add(request);
        }
        pushes.add(new Push(to, "friend", sender.name + "(" + from + ")请求添加您为好友"));
        return ReplacementServer.state(true, "好友请求已发送，请等待对方确认");
    }

    private Object addPersonReplayRequest(ReplacementServer.Request r) {
        String me = r.get("cyPhoneNum");
        String from = r.get("friendsPhoneNum");
        String agree = r.get("agreeNum");
        if (!agree.equals("1") && !agree.equals("0")) {
            return ReplacementServer.state(false, "参数错误");
        }
        FriendRequest request = pendingRequest(from, me);
        if (request == null) {
            return ReplacementServer.state(false, "没有待处理的好友请求");
        }
        request.state = agree.equals("1") ? "1" : "2";
        if (agree.equals("1")) {
            FriendRequest reverse = pendingRequest(me, from);
            if (reverse != null) {
                reverse.state = "1";
            }
            if (!areFriends(me, from)) {
                friends.add(new String[]{from, me});
            }
            return ReplacementServer.state(true, "已添加为好友");
        }
        return ReplacementServer.state(true, "已拒绝");
    }

    /** Marks the pushed messages with this text read; ReturnValue is a string, as UpLoadReadStateByContent reads it. */
    private Object setPushStatebyContent(ReplacementServer.Request r) {
        int marked = 0;
        for (Push push : pushes) {
            if (push.text.equals(r.get("content"))) {
                push.read = true;
                marked++;
            }
        }
        Map<String, Object> answer = ReplacementServer.state(marked > 0, marked > 0 ? "" : "未找到该消息");
        answer.put("ReturnValue", String.valueOf(marked > 0));
        return answer;
    }

    // ---------------------------------------------------------------- helpers

    private boolean codeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    private Link selfLink(String phone, Ship ship, int isselect) {
        Link link = new Link();
        link.crewphonenum = phone;
        link.ship_id = ship.ship_id;
        link.ship_name = ship.cn_name;
        link.cbsbh = ship.cbsbh;
        link.isselect = isselect;
        link.source = "self";
        link.sharephone = "";
        link.whetheraccept = "1";
        return link;
    }

    private Link shareLink(String from, String to, Ship ship) {
        Link link = selfLink(to, ship, 0);
        link.source = "share";
        link.sharephone = from;
        link.whetheraccept = "0";
        return link;
    }

    private Link ownLink(String phone, String shipId) {
        for (Link link : links) {
            if (link.crewphonenum.equals(phone) && link.source.equals("self") && link.ship_id.equals(shipId)) {
                return link;
            }
        }
        return null;
    }

    /** The user's current ship: the selected own link, else the first own link. */
    private Link currentLink(String phone) {
        Link first = null;
        for (Link link : links) {
            if (link.crewphonenum.equals(phone) && link.source.equals("self")) {
                if (link.isselect == 1) {
                    return link;
                }
                if (first == null) {
                    first = link;
                }
            }
        }
        return first;
    }

    private boolean areFriends(String a, String b) {
        for (String[] pair : friends) {
            if (pair[0].equals(a) && pair[1].equals(b) || pair[0].equals(b) && pair[1].equals(a)) {
                return true;
            }
        }
        return false;
    }

    private FriendRequest pendingRequest(String from, String to) {
        for (FriendRequest request : requests) {
            if (request.from.equals(from) && request.to.equals(to) && request.state.equals("0")) {
                return request;
            }
        }
        return null;
    }

    private static Map<String, Object> nameAndNum(User user) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("phoneNum", user.phoneNum);
        item.put("name", user.name);
        return item;
    }

    /** Compares dotted version names part by part as numbers ("1.10" is newer than "1.9"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int difference = Integer.compare(versionPart(x, i), versionPart(y, i));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
