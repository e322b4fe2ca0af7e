// Stands in for the app's backend server: a small in-memory HTTP/JSON service for local runs and tests.
package com.zalsabex.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * In-memory backend for the bidding app. All state lives in the public maps below so tests can
 * play the other parties (approve a certification, accept an application, mark an order paid,
 * grant membership) by editing them; no endpoint does any of that.
 */
public class BackendServer {
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    /** Users by phone: id, phone, username, password, name, enterpriseId, isMember, member{expireTime}, roles, departments. */
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** Login tokens: token -> phone. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Current verification code by phone. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Enterprises by id: id, enterpriseName, taxNo, licenseUrl, identifyStatus, rejectReason, legalPerson{name,idNo,mobile}. */
    public final Map<String, JSONObject> enterprises = new ConcurrentHashMap<>();
    /** Bids by id, loaded from backend-data.json (doc = document file name served under docs/). */
    public final Map<String, JSONObject> bids = new ConcurrentHashMap<>();
    /** Applications by id: id, bidId, userId, status, rejectReason, createTime, seq. */
    public final Map<String, JSONObject> applications = new ConcurrentHashMap<>();
    /** Orders by orderCode: orderCode, paymentId, type (bid|member), userId, targetId, bidId, memberTypeId, createTime, paymentAmount, paymentStatus, seq. */
    public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    /** Uploaded files by URL path, e.g. "files/3/license.png". */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final JSONArray provinces;
    public final JSONArray memberTypes;

    private final int requestedPort;
    private final AtomicLong seq = new AtomicLong();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer(int port) {
        this.requestedPort = port;
        JSONObject data;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json")) {
            if (in == null) throw new IllegalStateException("backend-data.json not found on the class path");
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        provinces = data.getJSONArray("provinces");
        memberTypes = data.getJSONArray("memberTypes");
        for (Object o : data.getJSONArray("bids")) bids.put(((JSONObject) o).getString("id"), (JSONObject) o);
        defineRoutes();
    }

    public static void main(String[] args) {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Backend stand-in listening at " + s.baseUrl());
    }

    public synchronized void start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + requestedPort, e);
        }
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---------------------------------------------------------------- plumbing

    /** An error reply: non-zero code and a message the app shows. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Raw bytes to send instead of a JSON envelope. */
    record Raw(byte[] bytes, String contentType) {}

    interface Handler {
        Object handle(Req r);
    }

    record Route(String method, Pattern path, boolean auth, Handler handler) {}

    /** One request: path groups, query, body and the caller (null when not logged in). */
    static final class Req {
        String[] groups;
        Map<String, String> query;
        byte[] body;
        String contentType;
        JSONObject user;

        String q(String name) {
            String v = query.get(name);
            return v == null ? "" : v.trim();
        }

        int qInt(String name, int dflt) {
            try {
                return Integer.parseInt(q(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        JSONObject json() {
            if (body.length == 0) return new JSONObject();
            try {
                JSONObject o = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                return o == null ? new JSONObject() : o;
            } catch (RuntimeException e) {
                throw new ApiError(400, "请求格式错误");
            }
        }
    }

    private void route(String method, String regex, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(regex), auth, h));
    }

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("/+$", "");
            Req r = new Req();
            r.query = parseQuery(ex.getRequestURI().getRawQuery());
            r.body = ex.getRequestBody().readAllBytes();
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Object result;
            int status = 200;
            try {
                result = dispatch(ex.getRequestMethod(), path, r, auth);
            } catch (ApiError e) {
                result = envelope(e.code, e.getMessage(), null);
                if (e.code == 404 && (path.startsWith("files/") || path.startsWith("docs/"))) status = 404;
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = envelope(500, "服务器内部错误", null);
            }
            byte[] bytes;
            String type;
            if (result instanceof Raw raw) {
                bytes = raw.bytes();
                type = raw.contentType();
            } else {
                bytes = JSON.toJSONString(result).getBytes(StandardCharsets.UTF_8);
                type = "application/json;charset=UTF-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private Object dispatch(String method, String path, Req r, String auth) {
        for (Route route : routes) {
            Matcher m = route.path().matcher(path);
            if (!route.method().equals(method) || !m.matches()) continue;
            r.groups = new String[m.groupCount() + 1];
            for (int i = 0; i <= m.groupCount(); i++) r.groups[i] = m.group(i);
            synchronized (this) {
                r.user = caller(auth);
                if (route.auth() && r.user == null) throw new ApiError(401, "请先登录");
                Object data = route.handler().handle(r);
                return data instanceof Raw ? data : envelope(0, "success", data);
            }
        }
        throw new ApiError(404, "接口不存在：" + method + " /" + path);
    }

    private JSONObject caller(String auth) {
        if (auth == null) return null;
        String token = auth.trim().replaceFirst("(?i)^Bearer\\s+", "");
        String phone = tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    static JSONObject envelope(int code, String message, Object data) {
        JSONObject o = obj("code", code, "message", message);
        if (data != null) o.put("data", data);
        return o;
    }

    /** Builds an ordered JSON object from key/value pairs. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String str(JSONObject o, String key) {
        String v = o == null ? null : o.getString(key);
        return v == null ? "" : v.trim();
    }

    /** One page of rows (pageNo from 1) with hasNextPage. */
    private static JSONObject page(List<JSONObject> all, Req r) {
        int pageNo = Math.max(1, r.qInt("pageNo", 1)), size = r.qInt("pageSize", 20);
        if (size < 1) size = 20;
        int from = (int) Math.min((long) (pageNo - 1) * size, all.size()), to = Math.min(from + size, all.size());
        return obj("rows", new JSONArray(new ArrayList<>(all.subList(from, to))), "hasNextPage", to < all.size(),
                "total", all.size(), "pageNo", pageNo, "pageSize", size);
    }

    // ---------------------------------------------------------------- routes

    private void defineRoutes() {
        route("POST", "user/vertifyCode", false, this::sendCode);
        route("POST", "user/login", false, this::login);
        route("POST", "user", false, this::register);
        route("POST", "user/password", false, this::resetPassword);
        route("POST", "user/cancellation", true, this::closeAccount);
        route("POST", "user/file", false, this::upload);
        route("GET", "(files/.+)", false, r -> {
            byte[] b = files.get(r.groups[1]);
            if (b == null) throw new ApiError(404, "文件不存在");
            return new Raw(b, "application/octet-stream");
        });
        route("GET", "docs/(.+)", false, this::document);
        route("GET", "location/list", false, r -> provinces);
        route("GET", "bid/index/list", false, this::bidList);
        route("GET", "bid/([^/]+)", false, r -> bidView(bid(r.groups[1]), r.user));
        route("POST", "bidder/bid/([^/]+)/applicant", true, this::apply);
        route("GET", "bidder/bid", true, this::myApplications);
        route("GET", "enterprise/([^/]+)", true, r -> enterpriseView(ownEnterprise(r)));
        route("POST", "enterprise/([^/]+)/identification", true, this::identify);
        route("GET", "member/info", true, r -> memberView(r.user));
        route("GET", "member/list", false, r -> obj("rows", memberTypes));
        route("POST", "payment", true, this::createOrder);
        route("GET", "order/bid/bidder/([^/]+)", true, r -> bidOrderDetail(ownOrder(r, r.groups[1], "bid")));
        route("GET", "order/member/bidder/([^/]+)", true, r -> memberOrderDetail(ownOrder(r, r.groups[1], "member")));
        route("PATCH", "payment/bidder/bid/([^/]+)(?:/appZfb)?", true, r -> payAddress(openBidOrder(r.user, r.groups[1])));
        route("PATCH", "payment/bidder/member/([^/]+)(?:/appZfb)?", true, r -> payAddress(ownOrder(r, r.groups[1], "member")));
        route("GET", "order/(bid|member)/list", true, this::orderList);
        route("GET", "order/([^/]+)/status", true, r -> ownOrder(r, r.groups[1], null).getString("paymentStatus"));
        route("PUT", "order/bidder/cancel/([^/]+)", true, this::cancelOrder);
    }

    // ---------------------------------------------------------------- accounts

    private Object sendCode(Req r) {
        String phone = str(r.json(), "mobile");
        if (!PHONE.matcher(phone).matches()) throw new ApiError(1001, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return obj("mobile", phone, "expireSeconds", 300);
    }

    /** Checks the code for the phone; it is consumed only when consume is true. */
    private void checkCode(String phone, String code, boolean consume) {
        if (code.isEmpty()) throw new ApiError(1002, "请输入验证码");
        if (!code.equals(codes.get(phone))) throw new ApiError(1003, "验证码错误");
        if (consume) codes.remove(phone);
    }

    private Object login(Req r) {
        JSONObject b = r.json();
        String phone = str(b, "phone"), password = str(b, "password"), code = str(b, "vertifyCode");
        JSONObject u = users.get(phone);
        if (u == null && !(password + code).isEmpty()) throw new ApiError(1005, "该手机号未注册");
        if (!password.isEmpty()) {
            if (!password.equals(u.getString("password"))) throw new ApiError(1004, "账号或密码错误");
        } else if (!code.isEmpty()) {
            checkCode(phone, code, true);
        } else {
            throw new ApiError(1006, "请输入密码或验证码");
        }
        return userView(u, newToken(phone));
    }

    private Object register(Req r) {
        JSONObject b = r.json();
        String phone = str(b, "phone"), password = str(b, "password"), name = str(b, "enterpriseName");
        if (!PHONE.matcher(phone).matches()) throw new ApiError(1001, "请输入正确的手机号");
        if (password.length() < 6) throw new ApiError(1007, "密码至少6位");
        if (name.isEmpty()) throw new ApiError(1008, "请输入企业名称");
        if (users.containsKey(phone)) throw new ApiError(1009, "该手机号已注册");
        checkCode(phone, str(b, "vertifyCode"), true);
        String entId = "ent" + seq.incrementAndGet();
        enterprises.put(entId, obj("id", entId, "enterpriseName", name, "taxNo", "", "licenseUrl", "",
                "identifyStatus", "PENDING", "rejectReason", "", "legalPerson", obj("name", "", "idNo", "", "mobile", "")));
        JSONObject u = obj("id", "u" + seq.incrementAndGet(), "phone", phone, "username", phone, "password", password,
                "name", "", "userType", str(b, "userType").isEmpty() ? "bidder" : str(b, "userType"), "enterpriseId", entId,
                "isMember", false, "createTime", now(),
                "roles", new JSONArray(List.of(obj("name", "投标人"))), "departments", new JSONArray());
        users.put(phone, u);
        return userView(u, newToken(phone));
    }

    private Object resetPassword(Req r) {
        JSONObject b = r.json();
        String phone = str(b, "phone"), password = str(b, "newPassword");
        JSONObject u = users.get(phone);
        if (u == null) throw new ApiError(1005, "该手机号未注册");
        if (password.length() < 6) throw new ApiError(1007, "密码至少6位");
        checkCode(phone, str(b, "vertifyCode"), true);
        u.put("password", password);
        tokens.values().removeIf(phone::equals);
        return obj("phone", phone);
    }

    /** Deletes the caller's account: the user and all of its tokens. */
    private Object closeAccount(Req r) {
        String phone = str(r.user, "phone");
        users.remove(phone);
        tokens.values().removeIf(phone::equals);
        return obj("phone", phone);
    }

    private String newToken(String phone) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), phone);
        return sb.toString();
    }

    private JSONObject userView(JSONObject u, String token) {
        JSONObject ent = enterprises.get(str(u, "enterpriseId"));
        JSONObject v = obj("id", u.getString("id"), "username", str(u, "username"), "phone", str(u, "phone"), "token", token,
                "enterpriseName", str(ent, "enterpriseName"), "enterpriseId", str(u, "enterpriseId"),
                "identifyStatus", ent == null ? "PENDING" : str(ent, "identifyStatus"), "name", str(u, "name"));
        v.putAll(memberView(u));
        v.put("roles", u.getJSONArray("roles"));
        v.put("departments", u.getJSONArray("departments"));
        return v;
    }

    private JSONObject memberView(JSONObject u) {
        boolean member = u.getBooleanValue("isMember");
        String expire = str(u.getJSONObject("member"), "expireTime");
        JSONObject v = obj("isMember", member, "memberOutOfDate", member && expired(expire));
        if (member) v.put("member", obj("memberId", str(u.getJSONObject("member"), "memberId"),
                "startTime", str(u.getJSONObject("member"), "startTime"), "expireTime", expire));
        return v;
    }

    private static boolean expired(String expireTime) {
        try {
            String t = expireTime.length() == 10 ? expireTime + " 23:59:59" : expireTime;
            return LocalDateTime.parse(t, TIME).isBefore(LocalDateTime.now());
        } catch (RuntimeException e) {
            return true;
        }
    }

    // ---------------------------------------------------------------- files

    private Object upload(Req r) {
        Map<String, Multipart.Part> parts = Multipart.parse(r.body, r.contentType);
        if (parts == null) throw new ApiError(1010, "请使用表单方式上传文件");
        Multipart.Part part = parts.get("file");
        if (part == null || part.data().length == 0) throw new ApiError(1011, "请选择要上传的文件");
        String name = !r.q("fileName").isEmpty() ? r.q("fileName") : part.filename();
        name = name.substring(name.replace('\\', '/').lastIndexOf('/') + 1).replaceAll("[\\s\\p{Cntrl}?#%]", "_");
        if (name.isEmpty() || name.equals(".") || name.equals("..")) name = "file";
        String id = String.valueOf(seq.incrementAndGet());
        files.put("files/" + id + "/" + name, part.data());
        String url = baseUrl() + "files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
        return obj("url", url, "fileName", name, "size", part.data().length);
    }

    /** Serves a bid's tender document, generated from the bid record. */
    private Object document(Req r) {
        JSONObject b = bids.values().stream().filter(x -> r.groups[1].equals(x.getString("doc"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "文件不存在"));
        String text = "招标文件\n项目名称：" + str(b, "title") + "\n项目编号：" + str(b, "id") + "\n招标人：" + str(b, "owner")
                + "\n项目地点：" + str(b, "projectLocation") + "\n预算金额：" + str(b, "projectBudget") + "元"
                + "\n报名截止：" + str(b, "applyClosingDate") + "\n投标截止：" + str(b, "closingDate")
                + "\n\n" + str(b, "tenderAnnouncement").replaceAll("<[^>]+>", "\n").replaceAll("\n+", "\n").trim() + "\n";
        return new Raw(text.getBytes(StandardCharsets.UTF_8), "application/octet-stream");
    }

    // ---------------------------------------------------------------- bids

    private JSONObject bid(String id) {
        JSONObject b = bids.get(id);
        if (b == null) throw new ApiError(2001, "项目不存在");
        return b;
    }

    private boolean certified(JSONObject user) {
        return user != null && "ACCEPTED".equalsIgnoreCase(str(enterprises.get(str(user, "enterpriseId")), "identifyStatus"));
    }

    private Object bidList(Req r) {
        String title = r.q("title"), loc = r.q("locationCode"), status = r.q("status"), from = r.q("startTime"), to = r.q("endTime");
        List<JSONObject> rows = bids.values().stream()
                .filter(b -> title.isEmpty() || str(b, "title").contains(title))
                .filter(b -> loc.isEmpty() || loc.equals(str(b, "locationCode")))
                .filter(b -> status.isEmpty() || status.equals(str(b, "status")))
                .filter(b -> from.isEmpty() || day(b).compareTo(from) >= 0)
                .filter(b -> to.isEmpty() || day(b).compareTo(to) <= 0)
                .sorted(Comparator.comparing((JSONObject b) -> str(b, "issueDate")).reversed().thenComparing(b -> str(b, "id")))
                .map(b -> obj("id", b.getString("id"), "title", str(b, "title"), "issueDate", str(b, "issueDate"),
                        "location", str(b, "location"), "status", str(b, "status"), "identifyStatus", certified(r.user)))
                .collect(Collectors.toList());
        return page(rows, r);
    }

    private static String day(JSONObject b) {
        String d = str(b, "issueDate");
        return d.length() >= 10 ? d.substring(0, 10) : d;
    }

    private JSONObject applicationOf(JSONObject user, String bidId) {
        if (user == null) return null;
        return applications.values().stream()
                .filter(a -> bidId.equals(a.getString("bidId")) && user.getString("id").equals(a.getString("userId")))
                .max(Comparator.comparingLong(a -> a.getLongValue("seq"))).orElse(null);
    }

    private List<JSONObject> ordersOf(JSONObject user, String type) {
        return orders.values().stream()
                .filter(o -> user.getString("id").equals(o.getString("userId")) && (type == null || type.equals(o.getString("type"))))
                .sorted(Comparator.comparingLong((JSONObject o) -> o.getLongValue("seq")).reversed())
                .collect(Collectors.toList());
    }

    /** The bid as the detail page reads it, with the caller's own application and order state. */
    private JSONObject bidView(JSONObject b, JSONObject user) {
        JSONObject v = new JSONObject(true);
        for (String k : List.of("id", "title", "owner", "price", "projectBudget", "closingDate", "applyClosingDate", "issueDate",
                "location", "projectLocation", "status", "tenderAnnouncement")) v.put(k, str(b, k));
        v.put("bidsDocUrl", baseUrl() + "docs/" + str(b, "doc"));
        v.put("selectedBidder", b.getJSONArray("selectedBidder") == null ? new JSONArray() : b.getJSONArray("selectedBidder"));
        v.put("successfulBidder", b.getJSONArray("successfulBidder") == null ? new JSONArray() : b.getJSONArray("successfulBidder"));
        v.put("identifyStatus", certified(user));
        v.put("enterpriseRealName", user == null ? "" : str(enterprises.get(str(user, "enterpriseId")), "enterpriseName"));
        JSONObject app = applicationOf(user, str(b, "id"));
        List<JSONObject> bidOrders = app == null ? List.of() : ordersOf(user, "bid").stream()
                .filter(o -> app.getString("id").equals(o.getString("targetId"))).collect(Collectors.toList());
        boolean paid = bidOrders.stream().anyMatch(o -> "paySuccess".equals(o.getString("paymentStatus")));
        JSONObject open = bidOrders.stream().filter(o -> "toPay".equals(o.getString("paymentStatus"))).findFirst().orElse(null);
        v.put("paid", paid);
        v.put("paidContent", "0".equals(str(b, "price")) ? "" : "bidsDoc");
        v.put("myBidsStatus", obj("id", app == null ? "" : app.getString("id"), "status", str(app, "status"),
                "serviceFeeStatus", paid ? "paid" : "", "rejectReason", str(app, "rejectReason"),
                "orderCode", str(open, "orderCode"), "paymentStatus", str(open, "paymentStatus")));
        return v;
    }

    private Object apply(Req r) {
        JSONObject b = bid(r.groups[1]);
        if (!"processing".equals(str(b, "status"))) throw new ApiError(2002, "该项目已不在报名阶段");
        if (now().compareTo(str(b, "applyClosingDate")) > 0) throw new ApiError(2003, "报名已截止");
        if (applicationOf(r.user, str(b, "id")) != null) throw new ApiError(2004, "您已报名该项目，请勿重复报名");
        long n = seq.incrementAndGet();
        JSONObject a = obj("id", "ap" + n, "bidId", str(b, "id"), "userId", r.user.getString("id"), "status", "applied",
                "rejectReason", "", "createTime", now(), "seq", n);
        applications.put(a.getString("id"), a);
        return a;
    }

    private Object myApplications(Req r) {
        String status = r.q("bidStatus");
        List<JSONObject> rows = applications.values().stream()
                .filter(a -> r.user.getString("id").equals(a.getString("userId")) && bids.containsKey(a.getString("bidId")))
                .filter(a -> status.isEmpty() || status.equals(a.getString("status")))
                .sorted(Comparator.comparingLong((JSONObject a) -> a.getLongValue("seq")).reversed())
                .map(a -> bidView(bids.get(a.getString("bidId")), r.user))
                .collect(Collectors.toList());
        return page(rows, r);
    }

    // ---------------------------------------------------------------- certification and membership

    private JSONObject ownEnterprise(Req r) {
        if (!r.groups[1].equals(str(r.user, "enterpriseId"))) throw new ApiError(3001, "无权访问该企业信息");
        JSONObject e = enterprises.get(r.groups[1]);
        if (e == null) throw new ApiError(3002, "企业不存在");
        return e;
    }

    private static JSONObject enterpriseView(JSONObject e) {
        JSONObject lp = e.getJSONObject("legalPerson");
        return obj("id", str(e, "id"), "enterpriseName", str(e, "enterpriseName"), "taxNo", str(e, "taxNo"),
                "licenseUrl", str(e, "licenseUrl"), "identifyStatus", str(e, "identifyStatus"), "rejectReason", str(e, "rejectReason"),
                "legalPerson", obj("name", str(lp, "name"), "idNo", str(lp, "idNo"), "mobile", str(lp, "mobile")));
    }

    private Object identify(Req r) {
        JSONObject e = ownEnterprise(r), b = r.json(), lp = b.getJSONObject("legalPerson");
        String status = str(e, "identifyStatus").toUpperCase();
        if (status.equals("SUBMITTED")) throw new ApiError(3003, "认证信息审核中，请勿重复提交");
        if (status.equals("ACCEPTED")) throw new ApiError(3004, "企业已完成认证");
        String name = str(b, "enterpriseName").isEmpty() ? str(e, "enterpriseName") : str(b, "enterpriseName");
        if (str(b, "taxNo").length() != 18) throw new ApiError(3005, "请输入正确的统一社会信用代码");
        if (str(b, "licenseUrl").isEmpty()) throw new ApiError(3006, "请上传营业执照");
        if (str(lp, "name").isEmpty()) throw new ApiError(3007, "请输入法人姓名");
        if (str(lp, "idNo").length() != 18) throw new ApiError(3008, "请输入正确的法人身份证号");
        if (!PHONE.matcher(str(lp, "mobile")).matches()) throw new ApiError(1001, "请输入正确的手机号");
        checkCode(str(lp, "mobile"), str(lp, "vertifyCode"), true);
        e.put("enterpriseName", name);
        e.put("taxNo", str(b, "taxNo"));
        e.put("licenseUrl", str(b, "licenseUrl"));
        e.put("legalPerson", obj("name", str(lp, "name"), "idNo", str(lp, "idNo"), "mobile", str(lp, "mobile")));
        e.put("identifyStatus", "SUBMITTED");
        e.put("rejectReason", "");
        e.put("submitTime", now());
        return enterpriseView(e);
    }

    private JSONObject memberType(String id) {
        for (Object o : memberTypes) if (id.equals(((JSONObject) o).getString("memberTypeId"))) return (JSONObject) o;
        throw new ApiError(4001, "会员类型不存在");
    }

    // ---------------------------------------------------------------- orders

    private Object createOrder(Req r) {
        JSONObject b = r.json();
        String type = str(b, "type"), target = str(b, "targetId");
        JSONObject order;
        if (type.equals("bid")) {
            JSONObject app = applications.get(target);
            if (app == null || !r.user.getString("id").equals(app.getString("userId"))) throw new ApiError(4002, "报名记录不存在");
            if (!"accepted".equals(app.getString("status"))) throw new ApiError(4003, "报名审核通过后才能购买标书");
            JSONObject bid = bid(app.getString("bidId"));
            if (str(bid, "price").isEmpty() || Double.parseDouble(str(bid, "price")) <= 0) throw new ApiError(4004, "该标书免费，无需购买");
            List<JSONObject> mine = ordersOf(r.user, "bid").stream().filter(o -> target.equals(o.getString("targetId"))).toList();
            if (mine.stream().anyMatch(o -> "paySuccess".equals(o.getString("paymentStatus")))) throw new ApiError(4005, "您已购买该标书");
            order = mine.stream().filter(o -> "toPay".equals(o.getString("paymentStatus"))).findFirst()
                    .orElseGet(() -> newOrder(r.user, "bid", target, str(bid, "price"), obj("bidId", str(bid, "id"))));
        } else if (type.equals("member")) {
            JSONObject mt = memberType(target);
            order = ordersOf(r.user, "member").stream()
                    .filter(o -> target.equals(o.getString("targetId")) && "toPay".equals(o.getString("paymentStatus"))).findFirst()
                    .orElseGet(() -> newOrder(r.user, "member", target, str(mt, "price"),
                            obj("memberTypeId", target, "memberTypeName", str(mt, "memberType"))));
        } else {
            throw new ApiError(4006, "不支持的订单类型");
        }
        return obj("Payment", obj("orderCode", order.getString("orderCode"), "paymentStatus", order.getString("paymentStatus"),
                "paymentAmount", order.getString("paymentAmount")));
    }

    private JSONObject newOrder(JSONObject user, String type, String target, String amount, JSONObject extra) {
        long n = seq.incrementAndGet();
        String code = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%06d", n);
        JSONObject o = obj("orderCode", code, "paymentId", "pay" + n, "type", type, "userId", user.getString("id"),
                "targetId", target, "createTime", now(), "paymentAmount", amount, "paymentStatus", "toPay", "seq", n);
        o.putAll(extra);
        orders.put(code, o);
        return o;
    }

    private JSONObject ownOrder(Req r, String code, String type) {
        JSONObject o = orders.get(code);
        if (o == null || !r.user.getString("id").equals(o.getString("userId")) || (type != null && !type.equals(o.getString("type"))))
            throw new ApiError(4007, "订单不存在");
        return o;
    }

    private JSONObject openBidOrder(JSONObject user, String applicationId) {
        return ordersOf(user, "bid").stream()
                .filter(o -> applicationId.equals(o.getString("targetId")) && "toPay".equals(o.getString("paymentStatus")))
                .findFirst().orElseThrow(() -> new ApiError(4008, "没有待支付的订单"));
    }

    private JSONObject bidOrderDetail(JSONObject o) {
        JSONObject bid = bids.get(str(o, "bidId"));
        return obj("orderCode", o.getString("orderCode"), "createTime", str(o, "createTime"), "tenderRecordId", str(o, "targetId"),
                "paymentStatus", str(o, "paymentStatus"), "paymentAmount", str(o, "paymentAmount"),
                "bid", obj("id", str(bid, "id"), "title", str(bid, "title"), "tenderee", str(bid, "owner"), "servicePrice", str(bid, "price")));
    }

    private JSONObject memberOrderDetail(JSONObject o) {
        return obj("orderCode", o.getString("orderCode"), "createTime", str(o, "createTime"), "paymentStatus", str(o, "paymentStatus"),
                "paymentAmount", str(o, "paymentAmount"), "memberTypeName", str(o, "memberTypeName"));
    }

    private Object payAddress(JSONObject o) {
        if (!"toPay".equals(o.getString("paymentStatus"))) throw new ApiError(4009, "订单当前状态不可支付");
        String url = "payment://pay?orderCode=" + o.getString("orderCode") + "&amount=" + str(o, "paymentAmount") + "&type=" + str(o, "type");
        return obj("unionPayment", obj("unionPayUrl", url, "orderCode", o.getString("orderCode")));
    }

    private Object orderList(Req r) {
        String type = r.groups[1];
        String ent = str(enterprises.get(str(r.user, "enterpriseId")), "enterpriseName");
        List<JSONObject> rows = ordersOf(r.user, type).stream().map(o -> obj("paymentId", str(o, "paymentId"),
                "orderCode", o.getString("orderCode"), "createTime", str(o, "createTime"), "paymentAmount", str(o, "paymentAmount"),
                "paymentStatus", str(o, "paymentStatus"), "tenderTitle", type.equals("bid") ? str(bids.get(str(o, "bidId")), "title") : "",
                "bidder", ent, "payerEnterpriseName", ent, "memberTypeName", type.equals("member") ? str(o, "memberTypeName") : ""))
                .collect(Collectors.toList());
        return page(rows, r);
    }

    private Object cancelOrder(Req r) {
        JSONObject o = ownOrder(r, r.groups[1], null);
        if (!"toPay".equals(o.getString("paymentStatus"))) throw new ApiError(4010, "订单当前状态不可取消");
        o.put("paymentStatus", "payCancel");
        o.put("cancelTime", now());
        return obj("orderCode", o.getString("orderCode"), "paymentStatus", "payCancel");
    }
}
