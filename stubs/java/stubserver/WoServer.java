// Stand-in for the app's backend (replacement server, in memory, for tests and the README start command).
// Serves every WoApi route (POST, JSON body, reply {"code","msg","data"}), the Qiniu form-upload host
// (multipart POST to "/", fields token/key/file) and GET of the uploaded images, on 127.0.0.1 only.
// The AI assistant's reply goes out over IM from "administrator", through the IM stand-in's arrival path.
package stubserver;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import static stubserver.Store.err;
import static stubserver.Store.m;

public class WoServer {
    private static final List<WoServer> RUNNING = new CopyOnWriteArrayList<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> PUBLIC = Set.of("api/nick_name/generate", "ace/app/scalequiz/list", "api/user/counsel/dimensionality",
            "api/pay/recharge/product", "ace/feeds/list_theme", "ace/user/basic/getTeacherType", "ace/user/basic/getPageInfo",
            "ace/user/basic/getPageInfo/teacherType", "ace/user/basic/teacher/detail", "ace/user/ucode/detail", "ace/feeds/feeds",
            "ace/feeds/feeds_recommend_v115", "ace/comments/list_6sub_comments");

    final Store st = new Store();
    final Social so = new Social(st);
    final Map<String, Object[]> qiniuTokens = new HashMap<>(); // token -> {uid, deadline ms}
    private final HttpServer http;

    private WoServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "wo-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static WoServer start(int port) {
        try {
            WoServer s = new WoServer(port);
            RUNNING.add(s);
            return s;
        } catch (IOException e) { throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        RUNNING.remove(this);
        http.stop(0);
    }

    /** Test-only top-up (no HTTP route): adds amount 兔币 (the unit of the balance and of every price) to the wallet of mobile. */
    public static long credit(String mobile, long amount) {
        if (RUNNING.isEmpty()) throw new IllegalStateException("no WoServer running");
        long balance = 0;
        for (WoServer s : RUNNING) synchronized (s.st) { balance = s.st.credit(mobile, amount); }
        return balance;
    }

    /** Test-only: the captcha last issued for mobile (the same code the server prints), or null. */
    public static String captchaFor(String mobile) {
        for (WoServer s : RUNNING) synchronized (s.st) {
            Object[] c = s.st.captchas.get(mobile);
            if (c != null) return (String) c[0];
        }
        return null;
    }

    public static void main(String[] args) throws InterruptedException {
        WoServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("WoServer listening on " + s.url());
        Thread.currentThread().join();
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod())) { // uploaded images: /img/<id>
                Social.Image im;
                synchronized (st) { im = path.startsWith("/img/") ? so.images.get(path.substring(5)) : null; }
                if (im == null) send(ex, 404, "text/plain", "not found".getBytes());
                else send(ex, 200, im.type, im.bytes);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", "POST only".getBytes()); return; }
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (path.equals("/") && ctype.startsWith("multipart/form-data")) { upload(ex, ctype, body); return; }
            Map<String, Object> reply;
            try {
                JsonElement je = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!je.isJsonObject()) throw err(400, "请求格式错误");
                Object data;
                synchronized (st) { data = api(path.replaceAll("^/+|/+$", ""), new Req(je.getAsJsonObject())); }
                reply = m("code", 0, "msg", "", "data", data);
            } catch (Store.ApiError e) {
                reply = m("code", e.code, "msg", e.getMessage(), "data", m());
            } catch (RuntimeException e) {
                reply = m("code", 400, "msg", "请求格式错误: " + e.getMessage(), "data", m());
            }
            send(ex, 200, "application/json; charset=utf-8", json(reply));
        }
    }

    private static byte[] json(Object o) { return GSON.toJson(o).getBytes(StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    /** Qiniu form upload: multipart fields token, key (optional), file; answers what the app reads, data.img.{url,id}. */
    private void upload(HttpExchange ex, String ctype, byte[] body) throws IOException {
        String boundary = ctype.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String fileType = "", fileData = null;
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (name.equals("file")) {
                fileData = data;
                fileType = head.matches("(?is).*content-type:\\s*([^\\r\\n]+).*") ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "";
            } else fields.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("X-Reqid", st.token(8));
        Object[] tok;
        synchronized (st) { tok = qiniuTokens.get(fields.getOrDefault("token", "")); }
        if (tok == null || (Long) tok[1] < System.currentTimeMillis()) { send(ex, 401, "application/json", json(m("error", "bad token"))); return; }
        if (fileData == null || fileData.isEmpty()) { send(ex, 400, "application/json", json(m("error", "file is empty"))); return; }
        Social.Image im;
        synchronized (st) { im = so.store((Long) tok[0], fileData.getBytes(StandardCharsets.ISO_8859_1), fileType, url()); }
        String key = fields.getOrDefault("key", im.id);
        send(ex, 200, "application/json", json(m("key", key, "hash", im.id, "data", m("img", m("id", im.id, "url", im.url)))));
    }

    private String qiniuToken(Store.User me) {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        Base64.Encoder b = Base64.getUrlEncoder();
        String policy = b.encodeToString(GSON.toJson(m("scope", "weiwo-img", "deadline", deadline)).getBytes(StandardCharsets.UTF_8));
        // Qiniu upload tokens have the form access key, colon, URL-safe Base64 HMAC-SHA1 signature
        // of the encoded put policy, colon, encoded put policy, and Qiniu checks that signature
        // against the account's secret key. This stub puts random characters where the signature
        // goes and signs nothing. It accepts a token only when the token string was issued here
        // and recorded in qiniuTokens, and its deadline in milliseconds has not passed. It never
        // reads the policy's scope back.
        String token = "stub-ak:" + b.encodeToString(st.token(20).getBytes(StandardCharsets.UTF_8)) + ":" + policy;
        qiniuTokens.put(token, new Object[]{me.uid, deadline * 1000});
        return token;
    }

    // ---- API ----
    static final class Req {
        final JsonObject b;
        Store.User me;
        Req(JsonObject b) { this.b = b; }
        String s(String k) { JsonElement e = b.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
        long l(String k) { String v = s(k).trim(); return v.isEmpty() ? 0 : (long) Double.parseDouble(v); }
        int i(String k) { return (int) l(k); }
        boolean has(String k) { return b.has(k) && !b.get(k).isJsonNull(); }
    }

    private Object api(String path, Req r) {
        if (!path.equals("api/mobile/captcha") && !path.equals("api/login")) {
            String session = r.s("session");
            if (!session.isEmpty() && (r.me = st.session(session)) == null) throw err(20, "登录已失效，请重新登录");
            if (r.me == null && !PUBLIC.contains(path)) throw err(20, "请先登录");
        }
        Store.User me = r.me;
        switch (path) {
            case "api/mobile/captcha": st.issueCaptcha(r.s("mobile")); return "验证码已发送";
            case "api/login": return st.login(r.s("mobile"), r.s("captcha"));
            case "api/logout": st.logout(r.s("session")); return m();
            case "api/nick_name/generate": return m("nickName", st.genNick(r.i("gender")));
            case "ace/user/basic/detail": return st.userView(me);
            case "ace/user/basic/teacher/upate": {
                Map<String, String> f = new HashMap<>();
                for (String k : new String[]{"nickName", "recommend", "introduction", "avatarUrl", "gender", "birthday"}) if (r.has(k)) f.put(k, r.s(k));
                if (f.containsKey("gender")) f.put("gender", String.valueOf(r.i("gender")));
                st.updateUser(me, f);
                return m("nickName", me.nickName);
            }
            case "ace/user/judge/switchRole":
                if (me.role != 2) throw err(1007, "只有咨询师可以切换身份");
                me.side = 1 - me.side;
                return m("clientType", me.side);
            // home lists and profiles
            case "ace/user/basic/getPageInfo": return st.page(st.teachers(r.i("position")), r.i("pageNo"), r.i("pageSize"));
            case "ace/user/basic/getPageInfo/teacherType": return st.page(st.find(2, 0, r.i("teacherType")), r.i("pageNo"), r.i("pageSize"));
            case "ace/user/getCarRecommendUser": return st.page(st.clients("recommend", r.i("gender"), me), r.i("pageNo"), r.i("pageSize"));
            case "ace/user/getNewLoginUser": return st.page(st.clients("new", r.i("gender"), me), r.i("pageNo"), r.i("pageSize"));
            case "ace/user/getRichUser": return st.page(st.clients("rich", r.i("gender"), me), r.i("pageNo"), r.i("pageSize"));
            case "ace/user/getServicedUser": return st.page(st.clients("served", r.i("gender"), me), r.i("pageNo"), r.i("pageSize"));
            case "ace/user/basic/teacher/detail": return st.userInfo(st.user(r.l("teacherUid")));
            case "ace/user/ucode/detail":
                return st.userInfo(st.users.values().stream().filter(u -> u.ucode.equals(r.s("ucode"))).findFirst().orElseThrow(() -> err(1004, "用户不存在")));
            case "ace/user/basic/getTeacherType": {
                List<Object> l = new ArrayList<>();
                for (String[] t : Store.TYPES) l.add(m("teacherType", Integer.parseInt(t[0]), "teacherTypeDesc", t[1], "name", t[2]));
                return m("total", l.size(), "has_more", "0", "page", 1, "records", l);
            }
            // orders
            case "ace/user/order/confirm": return st.takeOrder(me, r.l("teacherUid"), r.s("sku"));
            case "ace/user/order/list": return st.listOrders(me, false, r.i("status"));
            case "ace/user/teacher/order/list": return st.listOrders(me, true, r.i("status"));
            case "ace/user/order/detail": case "ace/user/teacher/order/detail": return st.orderView(st.order(r.s("orderId"), me), me);
            case "ace/user/order/pay": st.pay(me, r.s("orderId")); return m();
            case "ace/user/order/cancelConfirm": st.move(me, r.s("orderId"), false, 8, 1); return m();
            case "ace/user/order/orders": case "ace/user/order/teacherConfirm": st.move(me, r.s("orderId"), true, 3, 2); return m();
            case "ace/user/order/cancelOrders": {
                Store.Order o = st.move(me, r.s("orderId"), true, 9, 2, 3);
                o.cancelled = true;
                st.refund(o);
                return m();
            }
            case "ace/user/order/service": st.move(me, r.s("orderId"), true, 4, 3).start = Store.now(); return m();
            case "ace/user/order/serviceDone": {
                Store.Order o = st.move(me, r.s("orderId"), true, 6, 4);
                o.end = Store.now();
                o.remaining = 0;
                return m();
            }
            case "ace/user/order/confirmdone": st.confirmDone(me, r.s("orderId")); return m();
            case "ace/user/order/saveEvaluation": st.evaluate(me, r.s("orderId"), r.i("evaluateType"), r.s("evaluateLabel"), r.s("evaluateInfo")); return m();
            case "ace/user/order/doing": return st.doing(me.uid, r.l("teacherUid"));
            case "ace/user/teacher/order/doing": return st.doing(r.l("clientUid"), me.uid);
            // wallet
            case "ace/user/account/balance": return m("uid", String.valueOf(me.uid), "credit", me.credit);
            case "ace/user/account/trans/list": return m("transList", st.mine(st.trans, me.uid));
            case "api/pay/recharge/product": return m("recharge", st.rechargeProducts());
            case "api/pay/order": return st.rechargeOrder(me, r.i("pay_mode"), r.i("product_id"));
            case "api/pay/check": return st.payCheck(me, r.i("order_id"));
            case "ace/user/account/teacher/income": return m("uid", String.valueOf(me.uid), "virtualCurrency", me.income);
            case "ace/user/account/teacher/incomelist": return m("incomeList", st.mine(st.incomes, me.uid));
            // greetings, feedback, reports, AI
            case "ace/user/teacher/getGreeting": return m("list", me.greetings);
            case "ace/user/teacher/saveGreeting": return st.saveGreeting(me, 0, r.i("type"), r.s("greeting"));
            case "ace/user/teacher/updateGreeting": return st.saveGreeting(me, r.i("id"), r.i("type"), r.s("greeting"));
            case "api/commons/feedback": {
                if (r.s("content").isBlank()) throw err(1070, "请填写反馈内容");
                List<String> imgs = new ArrayList<>();
                for (String u : r.s("img_ids").split(",")) if (!u.isBlank()) imgs.add(u.trim());
                st.feedback.add(m("uid", me.uid, "content", r.s("content"), "images", imgs, "time", Store.now()));
                return m();
            }
            case "api/report_spam": return so.report(me, r.s("type"), r.s("target_uid"), r.s("feed_id"));
            case "ace/ai/chat/dialog": {
                String text = r.has("dialog") ? r.s("dialog") : r.s("message"), reply = st.aiReply(text);
                st.aiLog.add(m("uid", me.uid, "dialog", text, "reply", reply));
                new Handler(Looper.getMainLooper()).post(() -> ConversationManagerKit.getInstance().receive("administrator", "ai助手", reply));
                return m("dialog", text, "reply", reply);
            }
            case "api/qiniu_token": return m("image_token", qiniuToken(me), "video_token", "", "expire_time", String.valueOf(System.currentTimeMillis() / 1000 + 3600), "voice_token", "");
            // topics
            case "ace/feeds/list_theme": {
                List<Object> l = new ArrayList<>();
                for (String id : so.themes.keySet()) l.add(so.theme(id));
                return m("total", l.size(), "has_more", "0", "page", 1, "records", l);
            }
            case "ace/feeds/feeds": return so.feedList(r.s("uid"), r.s("theme_id"), r.s("min_id"), r.i("pageNo"), r.i("pageSize"), me);
            case "ace/feeds/feeds_recommend_v115": return so.feedList("", "", "", r.i("pageNo"), r.i("pageSize"), me);
            case "ace/feeds/publish": return so.publish(me, r.s("text"), r.i("type"), r.s("theme_id"), r.s("img_ids"));
            case "ace/feeds/delete": so.deleteFeed(me, r.s("feed_id")); return m("liked", false, "entry_type", 0);
            case "ace/comments/list_6sub_comments": return so.commentList(r.s("feed_id"), r.s("min_id"), r.i("pageSize"), me);
            case "ace/comments/add": return so.writeComment(me, r.s("feed_id"), r.s("content"));
            case "api/comments/like": return so.like(me, r.s("cid"), true);
            case "api/comments/unlike": return so.like(me, r.s("cid"), false);
            case "api/comments/delete": so.deleteComment(me, r.s("cid")); return m("liked", false, "entry_type", 0);
            // tests
            case "ace/app/scalequiz/list": case "api/user/counsel/dimensionality": return so.scaleList();
            case "ace/user/account/saclequiz/able": return m("flag", so.scalePaid.contains(me.uid));
            case "ace/user/account/saclequiz/pay": so.payScales(me); return m();
            case "api/user/counsel/question": return so.questions(me, r.s("dimensionalityId"));
            case "api/user/counsel/answer": return so.answer(me, r.s("dimensionalityId"), r.s("answer"));
            default: throw err(404, "接口不存在: /" + path);
        }
    }
}
