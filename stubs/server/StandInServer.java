/*
 * Stand-in for the driver backend that the app's HttpService talks to, plus the push and IM relays
 * that the push/IM stand-ins in stubs/ use (the README's passenger-side section lists the calls).
 * State is kept in memory, seeded from stubs/server/seed.json (or the file named by
 * -Ddriver.server.seed), and every answer is computed from that state and the request. Run alone:
 *   java -cp target/classes:<gson.jar> server.StandInServer     (port: -Ddriver.server.port, 8765)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final long DAY = 86_400_000L;
    /** Order states as the app reads them: 1 waiting, 3 accepted ... 7 at destination, 8 trip over, 9 closed. */
    static final String[] STATE_NAMES = {"", "待接单", "", "已接单", "去接乘客", "已到达上车点", "行程中", "已到达目的地", "行程结束", "已关闭"};

    static class Car {
        String id, carNumber, carBrand, carModel, color, seats, belong, powerType, cityNo, carModeId,
                basePrice, mileFee, timeLastFee, longDistanceFee, minLongDistance;
    }

    static class Driver {
        String id, name, sex, mobile, password = "", idCardNo, cityNo, avatar = "", carId, drivingArchiveNoPage,
                state = "1", account = "", accountType = "", starLevel = "5.0", drivingState = "1",
                listenStart = "", listenEnd = "";
        int listenType;
        transient Double lat, lng;
        transient boolean scanOpen;
        transient List<Long> rejects = new ArrayList<>();
    }

    static class Passenger { String id, mobile; }

    static class Point { double lng, lat; String speed = "0", direction = "0"; long time; }

    static class Order {
        String id, driverId, customerId, orderType = "0", productType = "0", payState = "0", applyTime,
                onAddress, downAddress, remark, evaluateKeys, starts, offeredTo, at, applyAt;
        double onLat, onLgt, downLat, downLgt, parkingFee, toll;
        int state = 1, daysAgo, applyDays, minutes;
        boolean grab, force;
        long createTime, acceptTime, startTime, endTime, dispatchTime, deadline;
        List<String> track, competitors = new ArrayList<>(), declined = new ArrayList<>(), notified = new ArrayList<>();
        List<Point> points = new ArrayList<>();
    }

    static class Msg {
        String id, driverId, type = "0", title, describe, details, coverImg = "", contentType = "0", at;
        int daysAgo;
        long time;
    }

    static class Record {
        String driverId, type, amount, drawingStatus = "", account = "", at;
        int daysAgo;
        long time;
    }

    static class Duty { String driverId, from, to; int daysAgo; long start, end; }

    static class Seed {
        List<Driver> drivers;
        List<Car> cars;
        List<Passenger> passengers;
        List<Order> orders;
        List<Msg> messages;
        List<Record> records;
        List<Duty> duty;
        List<Object> cancelReasons, evaluateTags;
        List<String> hotSpots;
        Object monitorConfig;
        int claimSeconds = 30;
        String appVersion = "1.0.0";
    }

    static class ImMsg { long id, time; String from, to, appKey, text; transient boolean fetched; }

    static class Refusal extends RuntimeException {
        final String code;
        Refusal(String code, String message) { super(message); this.code = code; }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; });
    Seed s;
    long seq = 9000;
    final Map<String, String> smsCodes = new LinkedHashMap<>(), tokens = new LinkedHashMap<>();
    final Map<String, List<Map<String, String>>> locations = new LinkedHashMap<>();
    final Map<String, List<Object>> pushQueues = new LinkedHashMap<>();
    final Map<String, String> pushAliases = new LinkedHashMap<>(), imUsers = new LinkedHashMap<>();
    final List<ImMsg> imMsgs = new ArrayList<>();
    Map<String, String> q;  // parameters of the request being answered
    Driver me;              // driver of the session of that request

    public StandInServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> { try { handle(ex); } finally { ex.close(); } });
        http.setExecutor(pool);
    }

    /** Back to the seed data; registered push devices stay, with empty queues and no alias. */
    public synchronized void reset() throws IOException {
        String path = System.getProperty("driver.server.seed", "stubs/server/seed.json");
        load(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        smsCodes.clear();
        tokens.clear();
        locations.clear();
        pushQueues.values().forEach(List::clear);
        imUsers.clear();
        imMsgs.clear();
        pushAliases.clear();
    }

    public StandInServer start() { http.start(); return this; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    /** The code last sent by /sms/send to this mobile (null if none is pending). */
    public synchronized String lastSmsCode(String mobile) { return smsCodes.get(mobile); }

    /** Every /buryingPoint/loc upload of this driver, as the parameters it carried. */
    public synchronized List<Map<String, String>> locations(String driverId) {
        return new ArrayList<>(locations.getOrDefault(driverId, Collections.emptyList()));
    }

    /** Whether a push device is bound to this alias (a driver id). */
    public synchronized boolean hasPushAlias(String alias) { return pushAliases.containsValue(alias); }

    /** Drops the driver's session, so its next request is answered with "999". */
    public synchronized void expireSession(String driverId) { tokens.remove(driverId); }

    /** Withdraws every message of a type ("0" messages, "1" bulletins). */
    public synchronized void removeMessages(String type) { s.messages.removeIf(m -> m.type.equals(type)); }

    /** Another driver takes the order, as its /order/select would. */
    public synchronized void take(String driverId, String orderId) { assign(order(orderId), driver(driverId)); }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.getInteger("driver.server.port", 8765)).start();
        System.out.println("Stand-in driver server at " + server.baseUrl());
    }

    // ---------------------------------------------------------------- seed

    void load(String json) {
        s = gson.fromJson(json, Seed.class);
        for (Record r : s.records) r.time = at(r.daysAgo, r.at);
        for (Order o : s.orders) {
            o.createTime = at(o.daysAgo, o.at);
            if (o.applyTime == null) o.applyTime = o.applyAt == null ? fmt(o.createTime) : fmt(at(-o.applyDays, o.applyAt));
            if (o.driverId != null) o.acceptTime = o.createTime;
            if (o.track != null) {
                o.startTime = o.createTime + 600_000L;
                o.endTime = o.startTime + o.minutes * 60_000L;
                // recorded every 5 s along the seed's vertices
                int n = (int) ((o.endTime - o.startTime) / 5000), legs = o.track.size() - 1;
                for (int i = 0; i <= n; i++) {
                    double f = legs * (double) i / n;
                    int k = Math.min(legs - 1, (int) f);
                    String[] a = o.track.get(k).split(","), b = o.track.get(k + 1).split(",");
                    Point p = new Point();
                    p.lng = num(a[0]) + (f - k) * (num(b[0]) - num(a[0]));
                    p.lat = num(a[1]) + (f - k) * (num(b[1]) - num(a[1]));
                    p.speed = "30";
                    p.time = o.startTime + i * 5000L;
                    o.points.add(p);
                }
            }
            if ("1".equals(o.payState)) credit(o, o.endTime);
        }
        for (Msg m : s.messages) m.time = at(m.daysAgo, m.at);
        for (Duty t : s.duty) { t.start = at(t.daysAgo, t.from); t.end = at(t.daysAgo, t.to); }
    }

    static long at(int daysAgo, String hms) {
        LocalDateTime t = LocalDate.now().minusDays(daysAgo).atTime(LocalTime.parse(hms == null ? "09:00:00" : hms));
        return t.atZone(ZONE).toInstant().toEpochMilli();
    }

    // ---------------------------------------------------------------- transport

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8", body;
        Map<String, String> params = query(ex.getRequestURI().getRawQuery());
        synchronized (this) {
            q = params;
            me = null;
            Object data;
            String code = "200", message = "成功";
            try {
                tick();
                data = path.startsWith("/stub/") ? stub(path) : api(path);
            } catch (Refusal r) {
                code = r.code;
                message = r.getMessage();
                data = null;
            } catch (RuntimeException e) {  // unparsable numbers, dates and the like
                code = "500";
                message = "参数错误: " + e.getMessage();
                data = null;
            }
            if (path.equals("/stub/msg") && code.equals("200")) {
                Msg m = (Msg) data;
                type = "text/html; charset=utf-8";
                body = "<html><head><meta charset=\"utf-8\"><title>" + html(m.title) + "</title></head><body><h3>"
                        + html(m.title) + "</h3><p>" + fmt(m.time) + "</p><p>" + html(m.details) + "</p></body></html>";
            } else {
                Map<String, Object> envelope = map("code", code, "message", message, "data", data);
                body = gson.toJson(envelope);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The app's signer: keys but "sign" sorted, "k=v" joined by '&', URL-encoded, HmacSHA256, Base64. */
    static String sign(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        keys.remove("sign");
        Collections.sort(keys);
        StringBuilder joined = new StringBuilder();
        for (String k : keys) joined.append(joined.length() > 0 ? "&" : "").append(k).append('=').append(params.get(k));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] data = URLEncoder.encode(joined.toString(), "utf-8").getBytes(StandardCharsets.UTF_8);
            return Base64.getEncoder().encodeToString(mac.doFinal(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- driver API

    Object api(String path) {
        if (!sign(q).equals(q.get("sign"))) throw new Refusal("401", "签名错误");
        if (!path.equals("/sms/send") && !path.equals("/driver/login")) {
            String id = q.get("authId");
            me = driver(id);
            if (me == null || !Objects.equals(tokens.get(id), q.get("authToken"))) throw new Refusal("999", "登录已失效，请重新登录");
        }
        switch (path) {
            case "/sms/send": {
                String mobile = req("mobile");
                if (byMobile(mobile) == null) fail("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(mobile, code);
                // No text message is sent, unlike a real SMS gateway: the code is only printed
                // here and kept in smsCodes for lastSmsCode.
                System.out.println("SMS to " + mobile + ": " + code);
                return "验证码已发送";
            }
            case "/driver/login": {
                Driver d = byMobile(req("mobile"));
                if (d == null) fail("该手机号未注册");
                if (q.containsKey("code")) {
                    if (!q.get("code").equals(smsCodes.get(d.mobile))) fail("验证码错误");
                    smsCodes.remove(d.mobile);
                } else if (q.containsKey("password")) {
                    if (d.password.isEmpty()) fail("尚未设置密码，请使用验证码登录");
                    if (!q.get("password").equals(d.password)) fail("密码错误");
                } else fail("请输入验证码或密码");
                String token = UUID.randomUUID().toString();
                tokens.put(d.id, token);
                return map("token", token, "driverInfo", driverInfo(d));
            }
            case "/driver/set-password":
                if (!req("password").equals(q.get("passwordForCheck"))) fail("两次密码不一致");
                me.password = q.get("password");
                return "密码设置成功";
            case "/driver/change-password":
                if (!Objects.equals(q.get("driverIdCardNo"), me.idCardNo)) fail("身份证号码不正确");
                me.password = req("password");
                return "密码修改成功";
            case "/driver/personal-center": {
                double km = 0;
                int done = 0, closed = 0;
                for (Order o : mine()) {
                    if (o.state == 8) { done++; km += trackKm(o); }
                    if (o.state == 9) closed++;
                }
                return map("driverName", me.name, "driverPic", me.avatar, "starLevel", me.starLevel,
                        "journey", one(km), "closeRate", rate(done, done + closed));
            }
            case "/driver/car-info":
                return car(me);
            case "/driver/setting-info":
                return map("drawingAccount", me.account, "appVersion", s.appVersion);
            case "/driver/setting-update":
                me.account = req("account");
                me.accountType = q.getOrDefault("accountType", "1");
                return "设置成功";
            case "/driver/order-listening-info":
                return map("type", me.listenType, "startTime", me.listenStart, "endTime", me.listenEnd);
            case "/driver/update-listening-type":
                me.listenType = Integer.parseInt(req("type"));
                me.listenStart = q.getOrDefault("startTime", "");
                me.listenEnd = q.getOrDefault("endTime", "");
                return "设置成功";
            case "/driver/balance": {
                List<Record> list = new ArrayList<>();
                for (Record r : s.records) if (r.driverId.equals(me.id)) list.add(r);
                list.sort(Comparator.comparingLong((Record r) -> r.time).reversed());
                List<Object> rows = new ArrayList<>();
                for (Record r : page(list, "pageNum")) rows.add(map("optTime", fmt(r.time), "type", r.type,
                        "drawingStatus", r.drawingStatus, "amount", r.amount, "account", r.account));
                return map("amount", money(balance(me)), "total", list.size(), "list", rows);
            }
            case "/driver/balance-drawing": {
                double b = balance(me);
                if (b <= 0) fail("可提现余额不足");
                Record r = record(me.id, "20", b, now());
                r.drawingStatus = "0";
                r.account = me.account;
                return money(b);
            }
            case "/driving-record/dispatch-vehicle":
                locate(me, q.get("lat"), q.get("lgt"));
                if (!"0".equals(me.drivingState)) {
                    me.drivingState = "0";
                    Duty t = new Duty();
                    t.driverId = me.id;
                    t.start = now();
                    s.duty.add(t);
                }
                return "出车成功";
            case "/driving-record/return-vehicle":
                if (!running(me).isEmpty()) fail("您有进行中的订单，不能收车");
                me.drivingState = "1";
                for (Duty t : s.duty) if (t.driverId.equals(me.id) && t.end == 0) t.end = now();
                return "收车成功";
            case "/buryingPoint/loc": {
                locate(me, q.get("lat"), q.get("lgt"));
                Map<String, String> rec = new LinkedHashMap<>(q);
                rec.remove("sign");
                rec.remove("authToken");
                locations.computeIfAbsent(me.id, k -> new ArrayList<>()).add(rec);
                for (Order o : running(me)) if (o.state == 6) addPoint(o, me);
                return "上传成功";
            }
            case "/order/statistics":
                return dayStats(0, false);
            case "/order/statistics/list":
                return map("yesterdayBO", dayStats(1, true), "dayBeforeYesterdayBO", dayStats(2, true));
            case "/order/pick-list": {
                double lat = num(req("lat")), lng = num(req("lgt"));
                List<Order> list = new ArrayList<>();
                for (Order o : s.orders) if (o.state == 1 && listens(me, o)) list.add(o);
                list.sort("2".equals(q.get("sortOpt")) ? Comparator.comparing((Order o) -> o.applyTime)
                        : Comparator.comparingDouble((Order o) -> km(lat, lng, o.onLat, o.onLgt)));
                List<Object> rows = new ArrayList<>();
                for (Order o : page(list, "pageNum")) rows.add(map("orderId", o.id, "type", Integer.parseInt(o.orderType),
                        "orderCreateTime", fmt(o.createTime), "applyTime", o.applyTime, "onAddress", o.onAddress,
                        "onLat", str(o.onLat), "onLgt", str(o.onLgt), "downAddress", o.downAddress, "downLat", str(o.downLat),
                        "downLgt", str(o.downLgt), "passengerDistance", String.valueOf(Math.round(km(lat, lng, o.onLat, o.onLgt) * 1000)),
                        "mobile", passenger(o).mobile, "productType", Integer.parseInt(o.productType)));
                return map("total", list.size(), "list", rows);
            }
            case "/order/reservation": {
                Order o = null;
                for (Order x : mine()) if (x.state == 3 && "1".equals(x.orderType) && (o == null || x.applyTime.compareTo(o.applyTime) < 0)) o = x;
                if (o == null) return null;
                return map("orderId", o.id, "type", o.orderType, "orderCreateTime", fmt(o.createTime), "applyTime", o.applyTime,
                        "onAddress", o.onAddress, "onLgt", str(o.onLgt), "onLat", str(o.onLat), "downAddress", o.downAddress,
                        "downLgt", str(o.downLgt), "downLat", str(o.downLat),
                        "passengerDistance", me.lat == null ? "" : String.valueOf(Math.round(km(me, o) * 1000)));
            }
            case "/order/running": {
                List<Order> list = running(me);
                List<Object> rows = new ArrayList<>();
                for (Order o : list) {
                    Map<String, Object> row = orderBill(o);
                    row.put("amapParams", map("sid", "1", "tid", me.id, "trid", o.id));
                    rows.add(row);
                }
                Map<String, Object> reply = map("orders", rows);
                if (!list.isEmpty()) {
                    Order o = list.get(0);
                    boolean toEnd = o.state >= 6;
                    reply.put("nextPoint", map("lat", str(toEnd ? o.downLat : o.onLat), "lng", str(toEnd ? o.downLgt : o.onLgt),
                            "orderId", o.id, "address", toEnd ? o.downAddress : o.onAddress));
                }
                return reply;
            }
            case "/order/info": {
                Order o = order(req("orderId"));
                if (o == null) fail("订单不存在");
                return orderBill(o);
            }
            case "/order/pending": {
                Order o = open(req("orderId"));
                boolean offered = o.driverId == null && o.deadline > now()
                        && (o.grab ? o.notified.contains(me.id) : me.id.equals(o.offeredTo));
                return map("applyTime", o.applyTime, "distance", me.lat == null ? "" : one(km(me, o)),
                        "state", o.grab ? "1" : "0", "id", o.id, "orderType", o.orderType, "productType", o.productType,
                        "claimEndTime", String.valueOf(offered ? (o.deadline - now() + 999) / 1000 : 0),
                        "dispatchTime", fmt(o.dispatchTime), "onLgt", str(o.onLgt), "onLat", str(o.onLat),
                        "onAddress", o.onAddress, "downLgt", str(o.downLgt), "downLat", str(o.downLat), "downAddress", o.downAddress);
            }
            case "/order/claim": {
                Order o = open(req("orderId"));
                locate(me, q.get("latitude"), q.get("longitude"));
                if (o.grab) fail("该订单为抢单订单，请点击抢单");
                if (!me.id.equals(o.offeredTo)) fail("该订单未派给您或已超时");
                if ("true".equals(req("claim"))) {
                    if (busy(me, o)) fail("您有进行中的订单");
                    assign(o, me);
                } else {
                    reject(o, me);
                    dispatch(o);
                }
                return claimResult(me);
            }
            case "/order/claim/result":
                for (Order o : s.orders) if (o.state == 1 && me.id.equals(o.offeredTo)) { reject(o, me); dispatch(o); break; }
                return claimResult(me);
            case "/order/compete": {
                Order o = open(req("orderId"));
                if (!o.grab || o.deadline == 0) fail("该订单不可抢");
                if (o.driverId != null) fail("您已接过该订单");
                if (busy(me, o)) fail("您有进行中的订单");
                if (!o.competitors.contains(me.id)) o.competitors.add(me.id);
                return "抢单已提交，请等待结果";
            }
            case "/order/compete/result": {
                Order o = order(req("orderId"));
                if (o == null) fail("订单不存在");
                if (o.state == 1 && o.grab && !o.competitors.isEmpty()) resolve(o);
                return String.valueOf(me.id.equals(o.driverId));
            }
            case "/order/select": {
                Order o = open(req("orderId"));
                locate(me, q.get("latitude"), q.get("longitude"));
                if (o.driverId != null) fail("您已接过该订单");
                if (busy(me, o)) fail("您有进行中的订单");
                assign(o, me);
                return "接单成功";
            }
            case "/order/booking/start": {
                Order o = own(req("orderId"));
                if (!"1".equals(o.orderType)) fail("该订单不是预约单");
                if (o.state == 3 && !running(me).isEmpty()) fail("您有进行中的订单");
                return step(3, 4);
            }
            case "/order/goToStartPoint":
                return step(3, 4);
            case "/order/arriveAtStartPoint":
                return step(4, 5);
            case "/order/getCustomer":
                return step(5, 6);
            case "/order/arriveAtEndPoint":
                return step(6, 7);
            case "/order/requestPayment":
                return step(7, 8);
            case "/order/cancel": {
                Order o = own(req("orderId"));
                if (o.state == 9) fail("订单不存在");
                if (o.state > 5) fail("乘客已上车，不能取消订单");
                locate(me, q.get("latitude"), q.get("longitude"));
                o.state = 9;
                o.remark = q.get("remark");
                o.endTime = now();
                return "取消成功";
            }
            case "/order/cancel/reasons":
                return s.cancelReasons;
            case "/order/changeEndPoint": {
                Order o = own(req("orderId"));
                if (o.state < 3 || o.state > 6) fail("当前订单状态不能修改目的地");
                o.downAddress = req("downAddress");
                o.downLat = num(req("downLat"));
                o.downLgt = num(req("downLgt"));
                return "目的地已修改";
            }
            case "/order/realTimeCharge": {
                Order o = own(req("orderId"));
                if (o.state < 6 || o.state == 9) fail("订单尚未开始计费");
                return money(fare(o));
            }
            case "/order/bill":
                return bill(own(req("orderId")));
            case "/order-evaluate/date-init":
                return s.evaluateTags;
            case "/order-evaluate/submit": {
                Order o = own(req("orderId"));
                if (o.state != 8) fail("行程未结束，不能评价");
                if (o.starts != null) fail("该订单已评价");
                o.starts = req("starts");
                o.evaluateKeys = q.getOrDefault("evaluateKeys", "无");
                return "评价成功";
            }
            case "/message/list": {
                List<Msg> list = new ArrayList<>();
                for (Msg m : s.messages)
                    if (m.type.equals(q.getOrDefault("type", "0")) && (m.driverId == null || m.driverId.equals(me.id))) list.add(m);
                list.sort(Comparator.comparingLong((Msg m) -> m.time).reversed());
                List<Object> rows = new ArrayList<>();
                for (Msg m : page(list, "pageNum")) rows.add(msgJson(m));
                return map("total", list.size(), "list", rows);
            }
            case "/order/list": {
                List<Order> list = mine();
                list.sort(Comparator.comparingLong((Order o) -> o.createTime).reversed());
                List<Object> rows = new ArrayList<>();
                for (Order o : page(list, "pageNum")) rows.add(map("state", o.state, "payState", Integer.parseInt(o.payState),
                        "productType", Integer.parseInt(o.productType), "orderId", o.id, "orderCreateTime", fmt(o.createTime),
                        "type", Integer.parseInt(o.orderType), "onAddress", o.onAddress, "downAddress", o.downAddress));
                return map("total", String.valueOf(list.size()), "list", rows);
            }
            case "/order/track": {
                Order o = own(req("orderId"));
                q.putIfAbsent("pageSize", "200");
                List<Object> points = new ArrayList<>();
                for (Point p : page(o.points, "page")) points.add(map("accuracy", "10", "direction", p.direction, "height", "0",
                        "locatetime", String.valueOf(p.time), "location", p.lng + "," + p.lat, "speed", p.speed));
                long end = o.state == 6 ? now() : o.endTime;
                return map("onLgt", str(o.onLgt), "onLat", str(o.onLat), "downLgt", str(o.downLgt), "downLat", str(o.downLat),
                        "pointCounts", String.valueOf(o.points.size()), "trackList", map("distance",
                                String.valueOf(Math.round(trackKm(o) * 1000)), "time", String.valueOf(o.startTime == 0 ? 0 : (end - o.startTime) / 1000),
                                "points", points, "counts", String.valueOf(points.size()), "trid", o.id));
            }
            case "/order/hot-spot-map": {
                Map<String, Integer> cells = new LinkedHashMap<>();
                for (Order o : s.orders) cells.merge(String.format(Locale.ROOT, "%.3f,%.3f", o.onLgt, o.onLat), 1, Integer::sum);
                List<String> spots = new ArrayList<>(s.hotSpots);
                cells.forEach((cell, n) -> spots.add(cell + "," + n));
                return spots;
            }
            case "/order/hot-spot-info": {
                double lat = num(req("lat")), lng = num(req("lgt"));
                int orders = 0, cars = 0;
                for (Order o : s.orders) if (o.state == 1 && km(lat, lng, o.onLat, o.onLgt) <= 3) orders++;
                for (Driver d : s.drivers)
                    if ("0".equals(d.drivingState) && d.lat != null && running(d).isEmpty() && km(lat, lng, d.lat, d.lng) <= 3) cars++;
                return map("orderCount", String.valueOf(orders), "carCount", String.valueOf(cars));
            }
            case "/monitor/config":
                return s.monitorConfig;
            case "/monitor/alert":
                if (!req("type").matches("[01]")) fail("预警类型错误");
                return s.monitorConfig;
            case "/order/scan-order-flag":
                me.scanOpen = "0".equals(req("opt"));
                return me.scanOpen ? "扫码接单已开启" : "扫码接单已关闭";
            default:
                throw new Refusal("404", "接口不存在: " + path);
        }
    }

    /** One slide step of the running order: refused unless the order stands in state {@code from}. */
    Object step(int from, int to) {
        Order o = own(req("orderId"));
        if (o.state == 9) fail("订单不存在");
        if (o.state != from) fail("订单当前状态为“" + STATE_NAMES[o.state] + "”，不能执行此操作");
        locate(me, q.get("latitude"), q.get("longitude"));
        o.state = to;
        if (to == 6) o.startTime = now();
        if (to == 6 || to == 7) addPoint(o, me);
        if (to == 7) o.endTime = now();
        if (to == 8) {
            o.parkingFee = num(q.get("parkingFee"));
            o.toll = num(q.get("toll"));
        }
        return STATE_NAMES[to];
    }

    Map<String, Object> dayStats(int daysAgo, boolean intCount) {
        long from = LocalDate.now().minusDays(daysAgo).atStartOfDay(ZONE).toInstant().toEpochMilli(), to = from + DAY;
        int done = 0, closed = 0;
        double amount = 0;
        for (Order o : mine()) if (o.createTime >= from && o.createTime < to) {
            if (o.state == 8) { done++; amount += fare(o) + o.parkingFee + o.toll; }
            if (o.state == 9) closed++;
        }
        long online = 0, end = Math.min(to, now());
        for (Duty t : s.duty) if (t.driverId.equals(me.id)) online += Math.max(0, Math.min(end, t.end == 0 ? now() : t.end) - Math.max(from, t.start));
        return map("orderCount", intCount ? (Object) done : String.valueOf(done), "totalOrderAmount", money(amount),
                "closeRate", rate(done, done + closed), "onlineTime", one(online / 3_600_000.0));
    }

    Map<String, Object> claimResult(Driver d) {
        long today = LocalDate.now().atStartOfDay(ZONE).toInstant().toEpochMilli();
        int rejects = 0, accepts = 0;
        for (long t : d.rejects) if (t >= today) rejects++;
        for (Order o : s.orders) if (d.id.equals(o.driverId) && o.acceptTime >= today) accepts++;
        return map("todayRejectNum", String.valueOf(rejects), "todayAcceptRate", rate(accepts, accepts + rejects));
    }

    // ---------------------------------------------------------------- dispatch

    /** Offers a waiting order: to the nearest fitting on-duty driver, to all of them (grab), or assigns it (force). */
    void dispatch(Order o) {
        o.offeredTo = null;
        o.deadline = 0;
        List<Driver> fit = new ArrayList<>();
        for (Driver d : s.drivers)
            if ("0".equals(d.drivingState) && listens(d, o) && !o.declined.contains(d.id) && !busy(d, o)) fit.add(d);
        if (fit.isEmpty()) return;
        fit.sort(Comparator.comparingDouble(d -> d.lat == null ? Double.MAX_VALUE : km(d, o)));
        o.dispatchTime = now();
        if (o.force) {
            assign(o, fit.get(0));
            push(fit.get(0).id, "order_force_success", o.id, "系统派单", route(o));
            return;
        }
        o.deadline = now() + s.claimSeconds * 1000L;
        if (o.grab) for (Driver d : fit) push(d.id, "order_grab", o.id, "新的抢单", route(o));
        else {
            o.offeredTo = fit.get(0).id;
            push(o.offeredTo, "order", o.id, "新的派单", route(o));
        }
    }

    /** Expired offers: a dispatched order counts as declined and moves on; a grab order goes to its first competitor. */
    void tick() {
        for (Order o : new ArrayList<>(s.orders)) if (o.state == 1 && o.deadline > 0 && now() > o.deadline) {
            if (o.grab) {
                if (o.competitors.isEmpty()) o.deadline = 0; else resolve(o);
            } else {
                reject(o, driver(o.offeredTo));
                dispatch(o);
            }
        }
    }

    void resolve(Order o) {
        o.deadline = 0;
        for (String id : o.competitors) {
            Driver d = driver(id);
            if (busy(d, o)) continue;
            assign(o, d);
            push(d.id, "order_grab_success", o.id, "抢单成功", route(o));
            return;
        }
    }

    void assign(Order o, Driver d) {
        o.driverId = d.id;
        o.state = 3;
        o.acceptTime = now();
        o.offeredTo = null;
        o.deadline = 0;
    }

    void reject(Order o, Driver d) {
        o.declined.add(d.id);
        d.rejects.add(now());
        o.offeredTo = null;
        o.deadline = 0;
    }

    boolean listens(Driver d, Order o) {
        if ("0".equals(o.orderType)) return d.listenType != 2;
        return d.listenType != 1 && (d.listenStart.isEmpty() || o.applyTime.compareTo(d.listenStart) >= 0)
                && (d.listenEnd.isEmpty() || o.applyTime.compareTo(d.listenEnd) <= 0);
    }

    void push(String driverId, String msgType, String orderId, String title, String text) {
        if (!"message_list".equals(msgType) && orderId != null) {
            Order o = order(orderId);
            if (!o.notified.contains(driverId)) o.notified.add(driverId);
        }
        Map<String, Object> msg = map("msg_id", UUID.randomUUID().toString(), "display_type", "custom",
                "body", map("title", title, "text", text, "custom", map("msgType", msgType, "orderId", orderId == null ? "" : orderId)));
        // Umeng's service delivers each push to the device itself; here the message only waits in
        // the queue of every device bound to this driver id until that device polls, so a driver
        // with no bound device gets nothing.
        pushAliases.forEach((device, alias) -> { if (alias.equals(driverId)) pushQueues.get(device).add(msg); });
    }

    static String route(Order o) { return "从" + o.onAddress + "到" + o.downAddress; }

    // ---------------------------------------------------------------- stand-in side doors (no sign)

    Object stub(String path) {
        switch (path) {
            // Umeng hands out the device token at registration; here the client brings its own
            // token, and the server only opens a queue for it or keeps the one it already has.
            case "/stub/push/register":
                pushQueues.putIfAbsent(req("deviceToken"), new ArrayList<>());
                return "";
            case "/stub/push/alias":
                pushQueues.putIfAbsent(req("deviceToken"), new ArrayList<>());
                // The alias type is ignored and each device keeps one alias, so a second call
                // replaces the first; Umeng keeps aliases per type.
                pushAliases.put(q.get("deviceToken"), req("alias"));
                return "";
            case "/stub/push/alias/delete":
                // Removes the binding only while the device still holds this very alias; the type
                // is not compared, unlike Umeng, where alias and type name the binding together.
                pushAliases.remove(req("deviceToken"), req("alias"));
                return "";
            case "/stub/push/poll": {
                // Umeng offers no polling; here a poll hands over the whole queue and leaves it
                // empty, and a token not yet seen gets an empty list and a queue of its own.
                List<Object> queued = pushQueues.getOrDefault(req("deviceToken"), new ArrayList<>());
                pushQueues.put(q.get("deviceToken"), new ArrayList<>());
                return queued;
            }
            case "/stub/im/register":
                if (imUsers.containsKey(req("username"))) throw new Refusal("898001", "用户已存在");
                imUsers.put(q.get("username"), req("password"));
                return "";
            case "/stub/im/login": {
                String password = imUsers.get(req("username"));
                if (password == null) throw new Refusal("801003", "用户不存在");
                if (!password.equals(req("password"))) throw new Refusal("801004", "密码错误");
                return "";
            }
            case "/stub/im/send": {
                ImMsg m = new ImMsg();
                m.id = ++seq;
                m.time = now();
                m.from = req("from");
                m.to = req("to");
                m.appKey = q.getOrDefault("appKey", "");
                m.text = req("text");
                imMsgs.add(m);
                return m;
            }
            case "/stub/im/poll": {
                List<ImMsg> list = new ArrayList<>();
                for (ImMsg m : imMsgs) if (m.to.equals(req("username")) && !m.fetched) { m.fetched = true; list.add(m); }
                return list;
            }
            case "/stub/im/history": {
                String a = req("a"), b = req("b");
                List<ImMsg> list = new ArrayList<>();
                for (ImMsg m : imMsgs) if (m.from.equals(a) && m.to.equals(b) || m.from.equals(b) && m.to.equals(a)) list.add(m);
                return list;
            }
            case "/stub/order/new": {
                Passenger p = null;
                for (Passenger x : s.passengers) if (x.mobile.equals(req("passengerPhone"))) p = x;
                if (p == null) {
                    p = new Passenger();
                    p.id = String.valueOf(++seq);
                    p.mobile = q.get("passengerPhone");
                    s.passengers.add(p);
                }
                Driver scannedBy = null;  // the passenger scanned a driver's QR code ("TTdriverId:<id>"): the order is that driver's
                if (q.containsKey("scanned")) {
                    scannedBy = driver(q.get("scanned").replace("TTdriverId:", ""));
                    if (scannedBy == null || !scannedBy.scanOpen) fail("该司机未开启扫码接单");
                }
                Order o = new Order();
                o.id = String.valueOf(++seq);
                o.customerId = p.id;
                o.createTime = now();
                o.orderType = "1".equals(q.get("reserve")) ? "1" : "0";
                o.applyTime = o.orderType.equals("1") ? fmt(LocalDateTime.parse(req("bookingTime"), TIME).atZone(ZONE).toInstant().toEpochMilli()) : fmt(o.createTime);
                o.onAddress = req("startAddress");
                o.onLat = num(req("startLat"));
                o.onLgt = num(req("startLng"));
                o.downAddress = req("endAddress");
                o.downLat = num(req("endLat"));
                o.downLgt = num(req("endLng"));
                o.grab = "1".equals(q.get("grab"));
                o.force = "1".equals(q.get("force"));
                o.productType = "1".equals(q.get("productType")) ? "1" : "0";
                s.orders.add(o);
                if (scannedBy != null) assign(o, scannedBy); else dispatch(o);
                Map<String, Object> reply = orderJson(o);
                reply.put("driverId", o.driverId);
                reply.put("dispatchedTo", o.notified);
                return reply;
            }
            case "/stub/order/cancel": {
                Order o = order(req("orderId"));
                if (o == null || o.state == 9) fail("订单不存在");
                if (o.state >= 6) fail("乘客已上车，不能取消订单");
                Set<String> told = new LinkedHashSet<>();
                if (o.driverId != null) told.add(o.driverId);
                else if (o.deadline > now()) told.addAll(o.grab ? o.notified : Collections.singletonList(o.offeredTo));
                o.state = 9;
                o.remark = "乘客取消";
                o.deadline = 0;
                o.offeredTo = null;
                for (String id : told) push(id, "order_cancel", o.id, "订单已取消", route(o));
                return orderJson(o);
            }
            case "/stub/order/pay": {
                Order o = order(req("orderId"));
                if (o == null) fail("订单不存在");
                if (o.state != 8) fail("行程未结束，不能支付");
                if ("1".equals(o.payState)) fail("订单已支付");
                o.payState = "1";
                credit(o, now());
                return orderJson(o);
            }
            case "/stub/message/new": {
                Msg m = new Msg();
                m.id = String.valueOf(++seq);
                m.driverId = q.get("driverId");
                m.type = q.getOrDefault("type", "0");
                m.title = req("title");
                m.describe = q.getOrDefault("text", m.title);
                m.details = m.describe;
                m.time = now();
                s.messages.add(m);
                for (Driver d : s.drivers) if (m.driverId == null || m.driverId.equals(d.id)) push(d.id, "message_list", null, m.title, m.describe);
                return msgJson(m);
            }
            case "/stub/msg":
                for (Msg m : s.messages) if (m.id.equals(req("id"))) return m;
                fail("消息不存在");
            default:
                throw new Refusal("404", "接口不存在: " + path);
        }
    }

    // ---------------------------------------------------------------- replies

    Map<String, Object> driverInfo(Driver d) {
        Car c = car(d);
        return map("id", d.id, "name", d.name, "sex", d.sex, "mobile", d.mobile, "cityNo", d.cityNo, "avatar", d.avatar,
                "drivingArchiveNoPage", d.drivingArchiveNoPage, "carId", d.carId, "drivingState", d.drivingState,
                "state", d.state, "balance", money(balance(d)), "account", d.account, "accountType", d.accountType,
                "needSetPwd", d.password.isEmpty(), "password", d.password, "license", c.carNumber, "color", c.color,
                "modelName", c.carModel, "modelId", c.carModeId, "carPowerType", c.powerType);
    }

    Map<String, Object> orderJson(Order o) {
        return map("id", o.id, "orderType", o.orderType, "state", String.valueOf(o.state), "stateName", STATE_NAMES[o.state],
                "payState", o.payState, "applyTime", o.applyTime, "onLgt", str(o.onLgt), "onLat", str(o.onLat),
                "onAddress", o.onAddress, "downLgt", str(o.downLgt), "downLat", str(o.downLat), "downAddress", o.downAddress,
                "productType", o.productType, "relationPhone", passenger(o).mobile);
    }

    Map<String, Object> msgJson(Msg m) {
        return map("id", m.id, "coverImg", m.coverImg, "contentType", m.contentType, "url", baseUrl() + "stub/msg?id=" + m.id,
                "type", m.type, "title", m.title, "describe", m.describe, "details", m.details, "pushTitle", m.title,
                "pushContent", m.describe, "createTime", fmt(m.time));
    }

    /** ReserveBillEntity / RunningBillEntity: order, customer and bill. */
    Map<String, Object> orderBill(Order o) {
        String total = money(fare(o) + o.parkingFee + o.toll);
        return map("order", orderJson(o),
                "customer", map("id", o.customerId, "mobile", passenger(o).mobile,
                        "carpoolMemberState", String.valueOf(o.state), "carpoolMemberStateName", STATE_NAMES[o.state]),
                "orderBill", map("amount", total, "payment", "1".equals(o.payState) ? total : "0.00", "payState", o.payState));
    }

    /** BillInfoEntity: the fare broken down by the car's price policy. */
    Map<String, Object> bill(Order o) {
        Car c = car(driver(o.driverId));
        double[] f = fareParts(o);
        double total = f[0] + f[1] + f[2] + f[3] + o.parkingFee + o.toll;
        List<Object> fare = List.of(
                map("key", "起步价", "value", money(f[0]) + "元", "items", List.of()),
                map("key", "里程费", "value", money(f[1]) + "元", "items", List.of(map("key", one(f[4]) + "公里", "value", c.mileFee + "元/公里"))),
                map("key", "时长费", "value", money(f[2]) + "元", "items", List.of(map("key", one(f[5]) + "分钟", "value", c.timeLastFee + "元/分钟"))),
                map("key", "远途费", "value", money(f[3]) + "元", "items",
                        List.of(map("key", "超出" + c.minLongDistance + "公里部分", "value", c.longDistanceFee + "元/公里"))));
        List<Object> other = List.of(
                map("key", "停车费", "value", money(o.parkingFee) + "元", "items", List.of()),
                map("key", "过路过桥费", "value", money(o.toll) + "元", "items", List.of()));
        return map("amount", money(total), "couponDeduction", "0.00", "activityDeduction", "0.00",
                "payment", "1".equals(o.payState) ? money(total) : "0.00", "payState", o.payState, "mileage", one(f[4]),
                "duration", one(f[5]), "chargeItems", List.of(
                        map("key", "车费", "value", money(fare(o)) + "元", "items", fare),
                        map("key", "其他费用", "value", money(o.parkingFee + o.toll) + "元", "items", other)),
                "pricePolicyDetail", map("id", c.id, "policyId", c.carModeId, "type", c.powerType, "baseCharge", c.basePrice,
                        "distanceCharge", c.mileFee, "timeCharge", c.timeLastFee, "farCharge", c.longDistanceFee,
                        "farChargePoint", c.minLongDistance));
    }

    /** {base, distance fee, time fee, far fee, km, minutes} of the trip so far (up to arrival). */
    double[] fareParts(Order o) {
        if (o.startTime == 0 || o.driverId == null) return new double[6];
        Car c = car(driver(o.driverId));
        double km = trackKm(o), min = ((o.state == 6 ? now() : o.endTime) - o.startTime) / 60_000.0;
        double far = Math.max(0, km - num(c.minLongDistance)) * num(c.longDistanceFee);
        return new double[]{num(c.basePrice), km * num(c.mileFee), min * num(c.timeLastFee), far, km, min};
    }

    double fare(Order o) {
        double[] f = fareParts(o);
        return Math.round((f[0] + f[1] + f[2] + f[3]) * 100) / 100.0;
    }

    // ---------------------------------------------------------------- helpers

    Driver driver(String id) {
        for (Driver d : s.drivers) if (d.id.equals(id)) return d;
        return null;
    }

    Driver byMobile(String mobile) {
        for (Driver d : s.drivers) if (d.mobile.equals(mobile)) return d;
        return null;
    }

    Car car(Driver d) {
        for (Car c : s.cars) if (c.id.equals(d.carId)) return c;
        throw new IllegalStateException("no car " + d.carId);
    }

    Passenger passenger(Order o) {
        for (Passenger p : s.passengers) if (p.id.equals(o.customerId)) return p;
        throw new IllegalStateException("no passenger " + o.customerId);
    }

    Order order(String id) {
        for (Order o : s.orders) if (o.id.equals(id)) return o;
        return null;
    }

    /** An order the current driver may still take. */
    Order open(String id) {
        Order o = order(id);
        if (o == null) fail("订单不存在");
        if (o.state == 9) fail("订单已被乘客取消");
        if (o.driverId != null && !o.driverId.equals(me.id)) fail("订单已被其他司机接走");
        return o;
    }

    /** An order of the current driver. */
    Order own(String id) {
        Order o = order(id);
        if (o == null || !me.id.equals(o.driverId)) fail("订单不存在");
        return o;
    }

    List<Order> mine() {
        List<Order> list = new ArrayList<>();
        for (Order o : s.orders) if (me.id.equals(o.driverId)) list.add(o);
        return list;
    }

    /** Orders of the driver under way (a reservation counts once it is started). */
    List<Order> running(Driver d) {
        List<Order> list = new ArrayList<>();
        for (Order o : s.orders)
            if (d.id.equals(o.driverId) && (o.state >= 4 && o.state <= 7 || o.state == 3 && "0".equals(o.orderType))) list.add(o);
        list.sort(Comparator.comparingLong(o -> o.acceptTime));
        return list;
    }

    /** A real-time order waits for the driver's trips under way to end, unless all of them and it are carpool (productType 1). */
    boolean busy(Driver d, Order o) {
        if (!"0".equals(o.orderType)) return false;
        for (Order r : running(d)) if (!"1".equals(r.productType) || !"1".equals(o.productType)) return true;
        return false;
    }

    void locate(Driver d, String lat, String lng) {
        if (lat != null && lng != null && !lat.isEmpty() && !lng.isEmpty()) {
            d.lat = Double.parseDouble(lat);
            d.lng = Double.parseDouble(lng);
        }
    }

    void addPoint(Order o, Driver d) {
        if (d.lat == null) return;
        Point p = new Point();
        p.lat = d.lat;
        p.lng = d.lng;
        p.time = now();
        p.speed = q.getOrDefault("speed", "0");
        p.direction = q.getOrDefault("direction", "0");
        o.points.add(p);
    }

    double trackKm(Order o) {
        double km = 0;
        for (int i = 1; i < o.points.size(); i++) {
            Point a = o.points.get(i - 1), b = o.points.get(i);
            km += km(a.lat, a.lng, b.lat, b.lng);
        }
        return km;
    }

    static double km(Driver d, Order o) { return km(d.lat, d.lng, o.onLat, o.onLgt); }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    double balance(Driver d) {
        double b = 0;
        for (Record r : s.records) if (r.driverId.equals(d.id)) {
            if (!r.type.equals("20")) b += num(r.amount);
            else if (!r.drawingStatus.equals("1") && !r.drawingStatus.equals("3")) b -= num(r.amount);
        }
        return Math.round(b * 100) / 100.0;
    }

    /** Wallet lines for a paid trip: the fare (with parking) and the toll. */
    void credit(Order o, long time) {
        record(o.driverId, "10", fare(o) + o.parkingFee, time);
        if (o.toll > 0) record(o.driverId, "11", o.toll, time);
    }

    Record record(String driverId, String type, double amount, long time) {
        Record r = new Record();
        r.driverId = driverId;
        r.type = type;
        r.amount = money(amount);
        r.time = time;
        s.records.add(r);
        return r;
    }

    <T> List<T> page(List<T> list, String pageKey) {
        int n = Math.max(1, Integer.parseInt(q.getOrDefault(pageKey, "1"))), size = Integer.parseInt(q.getOrDefault("pageSize", "10"));
        int from = Math.min(list.size(), (n - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    String req(String key) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) fail("缺少参数 " + key);
        return v;
    }

    static void fail(String message) { throw new Refusal("500", message); }

    static double num(String v) { return v == null || v.isEmpty() ? 0 : Double.parseDouble(v); }

    static String str(double v) { return String.valueOf(v); }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static String one(double v) { return String.format(Locale.ROOT, "%.1f", v); }

    static String rate(int part, int whole) { return whole == 0 ? "0" : one(100.0 * part / whole); }

    static String fmt(long millis) { return millis == 0 ? "" : TIME.format(Instant.ofEpochMilli(millis).atZone(ZONE)); }

    static long now() { return System.currentTimeMillis(); }

    static String html(String text) { return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
