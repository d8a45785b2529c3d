// Stand-in for the app's backend (replacement server, in memory, for tests and the README start command):
// users, sessions, experts with products, orders, wallet, greetings, feedback and reports.
package stubserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

class Store {
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static final class User {
        long uid, credit, spent, createdAt, lastLogin;
        double income;
        String mobile, ucode, nickName = "", avatarUrl = "", birthday = "", recommend = "", introduction = "";
        int gender, role = 1, teacherType, side, good, rated;
        List<String> ways = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Map<String, Object>> greetings = new ArrayList<>();
    }

    static final class Product {
        String sku, way, duration, title = "", content = "", comboAttr = "";
        int type, price, wayId, minutes, count = 1;
    }

    static final class Order {
        String id, confirmTime, start = "", end = "", evaluateLabel = "", evaluateInfo = "";
        long client, teacher;
        Product p;
        int status = 1, remaining, evaluateType;
        boolean cancelled;
    }

    static final String[] WAYS = {"", "语音", "文字", "视频"};
    static final String[][] TYPES = {{"1", "情感咨询", "情感"}, {"2", "心理倾听", "倾听"}, {"3", "职场规划", "职场"}, {"4", "星座塔罗", "塔罗"}};
    static final Object[][] RECHARGE = {{1, 60, 6}, {2, 300, 30}, {3, 680, 68}, {4, 980, 98}, {5, 1980, 198}, {6, 3280, 328}};

    final SecureRandom rnd = new SecureRandom();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> byMobile = new HashMap<>();
    final Map<String, Object[]> captchas = new HashMap<>();      // mobile -> {code, expiry}
    final Map<String, Object[]> sessions = new HashMap<>();      // session -> {uid, secret, expiry}
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> trans = new ArrayList<>(), incomes = new ArrayList<>(),
            feedback = new ArrayList<>(), reports = new ArrayList<>(), aiLog = new ArrayList<>();
    final Map<Integer, Object[]> rechargeOrders = new HashMap<>(); // id -> {uid, productId, paid}
    long nextUid = 10001, seq = 1;

    Store() {
        expert("13800000001", "林小暖", 2, "1992-04-12", 1, "温柔,耐心,情感", "擅长情感困惑与亲密关系。", new int[]{1, 2}, new Object[]{30, 30, 60, 55}, 100);
        expert("13800000002", "周知行", 1, "1988-09-02", 3, "理性,职场,规划", "帮你理清职业方向。", new int[]{1}, new Object[]{45, 50, 90, 90}, 160);
        expert("13800000003", "苏以安", 2, "1995-12-25", 2, "倾听,治愈", "陪你聊聊日常的小烦恼。", new int[]{2}, new Object[]{20, 15, 40, 28}, 0);
        expert("13800000004", "陈默", 1, "1990-06-30", 4, "星座,塔罗", "用塔罗陪你看清当下。", new int[]{1, 3}, new Object[]{30, 40}, 0);
        client("13900000001", "小鹿", 2, "2000-03-08");
        client("13900000002", "阿哲", 1, "1998-11-20");
        client("13900000003", "晴天", 2, "2001-07-15");
    }

    private User newUser(String mobile) {
        User u = new User();
        u.uid = nextUid++;
        u.mobile = mobile;
        u.ucode = "u" + u.uid;
        u.createdAt = u.lastLogin = System.currentTimeMillis() + users.size();
        users.put(u.uid, u);
        byMobile.put(mobile, u);
        return u;
    }

    private User client(String mobile, String nick, int gender, String birthday) {
        User u = newUser(mobile);
        u.nickName = nick; u.gender = gender; u.birthday = birthday;
        return u;
    }

    private void expert(String mobile, String nick, int gender, String birthday, int type, String tags, String intro,
                        int[] ways, Object[] durPrice, int packagePrice) {
        User u = client(mobile, nick, gender, birthday);
        u.role = 2; u.teacherType = type; u.recommend = tags; u.introduction = intro; u.good = 9; u.rated = 10;
        for (int w : ways) u.ways.add(WAYS[w]);
        for (int i = 0; i < durPrice.length; i += 2) {
            Product p = new Product();
            p.type = 1; p.sku = "S" + u.uid + "-" + (i / 2 + 1); p.wayId = ways[0]; p.way = WAYS[ways[0]];
            p.minutes = (Integer) durPrice[i]; p.duration = p.minutes + "分钟"; p.price = (Integer) durPrice[i + 1];
            u.products.add(p);
        }
        if (packagePrice > 0) {
            Product p = new Product();
            p.type = 2; p.sku = "S" + u.uid + "-P"; p.wayId = ways[0]; p.way = WAYS[ways[0]]; p.count = 4;
            p.minutes = u.products.get(0).minutes; p.duration = u.products.get(0).duration; p.price = packagePrice;
            p.title = "包月套餐"; p.comboAttr = "4次/" + p.duration; p.content = "一个月内4次" + p.way + "服务，每次" + p.duration;
            u.products.add(p);
        }
    }

    // ---- helpers ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static ApiError err(int code, String msg) { return new ApiError(code, msg); }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    User user(long uid) {
        User u = users.get(uid);
        if (u == null) throw err(1004, "用户不存在");
        return u;
    }

    User session(String s) {
        Object[] v = sessions.get(s);
        if (v == null || (Long) v[2] < System.currentTimeMillis()) {
            sessions.remove(s);
            return null;
        }
        return users.get((Long) v[0]);
    }

    boolean online(User u) {
        for (Object[] v : sessions.values()) if ((Long) v[0] == u.uid && (Long) v[2] > System.currentTimeMillis()) return true;
        return false;
    }

    static int age(String birthday) {
        if (birthday.length() < 10) return 0;
        Calendar c = Calendar.getInstance();
        int y = Integer.parseInt(birthday.substring(0, 4)), md = Integer.parseInt(birthday.substring(5, 7) + birthday.substring(8, 10));
        int a = c.get(Calendar.YEAR) - y;
        return (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH) < md ? a - 1 : a;
    }

    static String constellation(String birthday) {
        if (birthday.length() < 10) return "";
        int md = Integer.parseInt(birthday.substring(5, 7) + birthday.substring(8, 10));
        int[] start = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        String[] names = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        for (int i = 11; i >= 0; i--) if (md >= start[i]) return names[i];
        return "摩羯座";
    }

    // ---- login ----
    String issueCaptcha(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw err(1000, "请输入正确的手机号");
        int len = 4 + rnd.nextInt(3);
        String code = String.valueOf((int) Math.pow(10, len - 1) + rnd.nextInt(9 * (int) Math.pow(10, len - 1)));
        captchas.put(mobile, new Object[]{code, System.currentTimeMillis() + 300_000L});
        System.out.println("captcha for " + mobile + ": " + code);
        return code;
    }

    Map<String, Object> login(String mobile, String captcha) {
        Object[] c = captchas.get(mobile == null ? "" : mobile);
        if (c == null || (Long) c[1] < System.currentTimeMillis()) throw err(1002, "验证码已失效，请重新获取");
        if (!c[0].equals(captcha)) throw err(1001, "验证码错误");
        captchas.remove(mobile);
        User u = byMobile.get(mobile);
        if (u == null) u = newUser(mobile);
        u.lastLogin = System.currentTimeMillis();
        String session = token(16), secret = token(8);
        sessions.put(session, new Object[]{u.uid, secret, System.currentTimeMillis() + 30L * 86400_000L});
        return m("session", session, "secret", secret, "user", userView(u));
    }

    void logout(String session) { sessions.remove(session); }

    String genNick(int gender) {
        String[] a = {"安静的", "晴朗的", "温柔的", "勇敢的", "自在的", "慢慢的", "好奇的", "清澈的"};
        String[] n = gender == 2 ? new String[]{"月亮", "小鹿", "茉莉", "云朵", "樱桃"} : new String[]{"远山", "海风", "松果", "星河", "石头"};
        Set<String> taken = new HashSet<>();
        for (User u : users.values()) taken.add(u.nickName);
        for (int i = 0; ; i++) {
            String s = a[rnd.nextInt(a.length)] + n[rnd.nextInt(n.length)] + (i > 10 ? String.valueOf(rnd.nextInt(1000)) : "");
            if (!taken.contains(s)) return s;
        }
    }

    // ---- views ----
    Map<String, Object> attr(int id, String name, String value, String sku) { return m("id", id, "name", name, "value", value, "sku", sku); }

    List<Object> attrs(Product p) { return List.of(attr(p.wayId, "方式", p.way, p.sku), attr(p.minutes, "时长", p.duration, p.sku)); }

    Map<String, Object> combo(Product p) { return m("title", p.title, "content", p.content, "comboAttr", p.comboAttr); }

    Map<String, Object> productArray(Product p) {
        return m("sku", p.sku, "name", p.type == 2 ? p.title : p.way + p.duration, "type", p.type,
                "payVirtualCurrency", String.valueOf(p.price), "attrArray", attrs(p), "productCombo", combo(p));
    }

    Map<String, Object> productInfo(Product p) {
        return m("sku", p.sku, "type", p.type, "payVirtualCurrency", (double) p.price, "attrArray", attrs(p), "productCombo", combo(p));
    }

    Map<String, Object> userView(User u) {
        List<Object> ps = new ArrayList<>();
        for (Product p : u.products) ps.add(productInfo(p));
        return m("uid", u.uid, "username", u.mobile, "nickName", u.nickName, "avatarUrl", u.avatarUrl, "avatarId", "",
                "age", age(u.birthday), "role", u.role, "status", 1, "gender", u.gender, "constellation", constellation(u.birthday),
                "profession", "", "recommend", u.recommend, "ucode", u.ucode, "birthday", u.birthday, "mobile", u.mobile, "productArray", ps);
    }

    Map<String, Object> userInfo(User u) {
        List<Object> ps = new ArrayList<>(), ways = new ArrayList<>(), durs = new ArrayList<>();
        for (Product p : u.products) {
            ps.add(productArray(p));
            if (p.type == 1) durs.add(attr(p.minutes, "时长", p.duration, p.sku));
        }
        for (String w : u.ways) ways.add(attr(Arrays.asList(WAYS).indexOf(w), "方式", w, ""));
        List<Object> pa = u.role == 2 ? List.of(m("name", "方式", "attrArray", ways), m("name", "时长", "attrArray", durs)) : List.of();
        return m("uid", u.uid, "ucode", u.ucode, "nickName", u.nickName, "age", age(u.birthday), "gender", u.gender,
                "constellation", constellation(u.birthday), "avatarUrl", u.avatarUrl, "recommend", u.recommend,
                "introduction", u.introduction, "favorableRate", u.rated == 0 ? "100%" : (u.good * 100 / u.rated) + "%",
                "onlineStatus", online(u) ? 1 : 0, "role", u.role, "teacherType", u.teacherType, "productArray", ps, "productAttrArray", pa);
    }

    // ---- user lists ----
    Map<String, Object> page(List<User> list, int pageNo, int pageSize) {
        int size = pageSize <= 0 ? 20 : pageSize, from = Math.max(pageNo, 1) * size - size;
        List<Object> out = new ArrayList<>();
        for (int i = from; i < Math.min(list.size(), from + size); i++) out.add(userInfo(list.get(i)));
        return m("userList", out);
    }

    List<User> find(int role, int gender, int teacherType) {
        List<User> l = new ArrayList<>();
        for (User u : users.values())
            if (u.role == role && !u.nickName.isEmpty() && (gender == 0 || u.gender == gender) && (teacherType == 0 || u.teacherType == teacherType)) l.add(u);
        return l;
    }

    List<User> teachers(int position) {
        List<User> l = find(2, 0, 0);
        if (position == 1) l.sort(Comparator.comparingInt((User u) -> online(u) ? 0 : 1).thenComparingInt(u -> -(u.rated == 0 ? 100 : u.good * 100 / u.rated)));
        else l.sort(Comparator.comparingLong((User u) -> -u.createdAt));
        return l;
    }

    List<User> clients(String kind, int gender, User me) {
        List<User> l = find(1, gender, 0);
        switch (kind) {
            case "rich" -> { l.removeIf(u -> u.spent == 0); l.sort(Comparator.comparingLong(u -> -u.spent)); }
            case "new" -> l.sort(Comparator.comparingLong(u -> -u.createdAt));
            case "served" -> {
                Set<Long> served = new HashSet<>();
                for (Order o : orders.values()) if (o.teacher == me.uid && o.status >= 3 && !o.cancelled) served.add(o.client);
                l.removeIf(u -> !served.contains(u.uid));
            }
            default -> l.sort(Comparator.comparingInt((User u) -> online(u) ? 0 : 1).thenComparingLong(u -> -u.lastLogin));
        }
        return l;
    }

    void updateUser(User u, Map<String, String> f) {
        if (f.containsKey("nickName")) {
            for (User o : users.values()) if (o != u && o.nickName.equals(f.get("nickName"))) throw err(1005, "昵称已被使用");
            u.nickName = f.get("nickName");
        }
        if (f.containsKey("birthday")) {
            if (!f.get("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) throw err(1006, "生日格式错误");
            u.birthday = f.get("birthday");
        }
        if (f.containsKey("gender")) u.gender = Integer.parseInt(f.get("gender"));
        if (f.containsKey("recommend")) u.recommend = f.get("recommend");
        if (f.containsKey("introduction")) u.introduction = f.get("introduction");
        if (f.containsKey("avatarUrl")) u.avatarUrl = f.get("avatarUrl");
    }

    // ---- orders ----
    static String statusDes(int s) {
        return switch (s) {
            case 1 -> "待支付"; case 2 -> "待接单"; case 3 -> "待服务"; case 4 -> "服务中"; case 5, 6 -> "待确认";
            case 7 -> "待评价"; case 8 -> "取消支付"; case 9 -> "订单完成"; default -> "订单";
        };
    }

    Map<String, Object> orderView(Order o, User viewer) {
        User other = users.get(viewer.uid == o.teacher ? o.client : o.teacher), client = users.get(o.client);
        return m("orderId", o.id, "status", o.status, "statusDes", o.cancelled ? "取消接单" : statusDes(o.status),
                "uid", o.client, "teacherUid", o.teacher, "nickName", other.nickName, "userName", client.nickName,
                "avatarUrl", other.avatarUrl, "type", o.p.type, "confirmTime", o.confirmTime, "ordersStartTime", o.start,
                "ordersEndTime", o.end, "remainingServiceCount", Math.max(o.remaining, 0), "totalServiceCount", o.p.count,
                "productInfo", productInfo(o.p), "productCombo", combo(o.p));
    }

    Order order(String id, User me) {
        Order o = orders.get(id == null ? "" : id);
        if (o == null || (o.client != me.uid && o.teacher != me.uid)) throw err(1010, "订单不存在");
        return o;
    }

    Map<String, Object> listOrders(User me, boolean asTeacher, int status) {
        List<Order> l = new ArrayList<>(orders.values());
        Collections.reverse(l);
        List<Object> out = new ArrayList<>();
        for (Order o : l) {
            if ((asTeacher ? o.teacher : o.client) != me.uid) continue;
            boolean ok = status == 0 || status == o.status || (status == 6 && o.status == 5) || (status == 10 && o.status >= 7);
            if (ok) out.add(orderView(o, me));
        }
        return m("orderList", out);
    }

    Map<String, Object> takeOrder(User me, long teacherUid, String sku) {
        User t = user(teacherUid);
        if (t.role != 2) throw err(1011, "对方不是咨询师");
        if (t.uid == me.uid) throw err(1012, "不能给自己下单");
        Product p = t.products.stream().filter(x -> x.sku.equals(sku)).findFirst().orElseThrow(() -> err(1013, "商品不存在"));
        Order o = new Order();
        o.id = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", seq++);
        o.client = me.uid; o.teacher = t.uid; o.p = p; o.confirmTime = now(); o.remaining = p.count;
        orders.put(o.id, o);
        return m("orderId", o.id, "order_id", o.id);
    }

    Order move(User me, String id, boolean teacherSide, int to, int... from) {
        Order o = order(id, me);
        if ((teacherSide ? o.teacher : o.client) != me.uid) throw err(1014, teacherSide ? "只有咨询师可以操作" : "只有下单用户可以操作");
        for (int f : from) if (o.status == f) { o.status = to; return o; }
        throw err(1015, "订单当前状态为" + statusDes(o.status) + "，不能进行此操作");
    }

    void pay(User me, String id) {
        Order o = order(id, me);
        if (o.client != me.uid) throw err(1014, "只有下单用户可以操作");
        if (o.status != 1) throw err(1015, "订单当前状态为" + statusDes(o.status) + "，不能支付");
        spend(me, o.p.price);
        o.status = 2;
        me.spent += o.p.price;
    }

    void spend(User me, long amount) {
        if (me.credit < amount) throw err(9012, "余额不足，请先充值");
        me.credit -= amount;
        trans.add(m("uid", me.uid, "transType", 2, "transTime", now(), "credit", amount));
    }

    void refund(Order o) {
        User c = users.get(o.client);
        c.credit += o.p.price; c.spent -= o.p.price;
        trans.add(m("uid", c.uid, "transType", 3, "transTime", now(), "credit", (long) o.p.price));
    }

    void confirmDone(User me, String id) {
        Order o = move(me, id, false, 7, 5, 6);
        User t = users.get(o.teacher);
        t.income += o.p.price;
        incomes.add(m("uid", String.valueOf(t.uid), "virtualCurrency", t.income, "incomeTime", now(), "transType", 1,
                "changeVirtualCurrency", (double) o.p.price, "orderId", o.id, "productInfo", productArray(o.p)));
    }

    void evaluate(User me, String id, int type, String label, String info) {
        if (type < 1 || type > 3) throw err(1016, "请选择评价");
        Order o = move(me, id, false, 9, 7);
        o.evaluateType = type; o.evaluateLabel = label; o.evaluateInfo = info;
        User t = users.get(o.teacher);
        t.rated++;
        if (type == 1) t.good++;
    }

    Map<String, Object> doing(long client, long teacher) {
        Order found = null;
        for (Order o : orders.values()) if (o.client == client && o.teacher == teacher && o.status >= 1 && o.status <= 7) found = o;
        if (found == null) return m("orderId", "", "status", 0, "payVirtualCurrency", 0.0, "productAttrValue", "");
        Product p = found.p;
        return m("orderId", found.id, "status", found.status, "payVirtualCurrency", (double) p.price,
                "productAttrValue", p.type == 2 ? p.title + " " + p.comboAttr : p.way + " " + p.duration);
    }

    // ---- wallet ----
    long credit(String mobile, long amount) {
        User u = byMobile.get(mobile);
        if (u == null) u = newUser(mobile);
        u.credit += amount;
        trans.add(m("uid", u.uid, "transType", 1, "transTime", now(), "credit", amount));
        return u.credit;
    }

    /** Entries of one user, newest first (extra keys such as uid are ignored by the app's Gson models). */
    List<Object> mine(List<Map<String, Object>> src, long uid) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : src) if (String.valueOf(e.get("uid")).equals(String.valueOf(uid))) out.add(0, e);
        return out;
    }

    List<Object> rechargeProducts() {
        List<Object> l = new ArrayList<>();
        for (Object[] r : RECHARGE)
            l.add(m("id", r[0], "productName", r[1] + "兔币", "price", ((Integer) r[2]).doubleValue(), "gold", ((Integer) r[1]).doubleValue(), "payType", 2, "isSelected", false));
        return l;
    }

    Map<String, Object> rechargeOrder(User me, int payMode, int productId) {
        if (payMode != 2) throw err(1020, "暂不支持该支付方式");
        if (productId < 1 || productId > RECHARGE.length) throw err(1021, "充值套餐不存在");
        int id = (int) (100000 + seq++);
        rechargeOrders.put(id, new Object[]{me.uid, productId, false});
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        // WeChat Pay issues prepay_id from its own order API and signs these fields with the
        // merchant key; here app_id and partner_id are fixed strings and prepay_id, nonce_str and
        // pay_sign are random hex, so the WeChat SDK cannot complete a real payment with them.
        return m("wx_order", m("app_id", "wx-stub-app", "partner_id", "stub-partner", "prepay_id", "wx" + token(12),
                "nonce_str", token(8), "timestamp", ts, "package_value", "Sign=WXPay", "pay_sign", token(16), "order_id", String.valueOf(id)));
    }

    Map<String, Object> payCheck(User me, int orderId) {
        Object[] r = rechargeOrders.get(orderId);
        if (r == null || (Long) r[0] != me.uid) throw err(1022, "充值订单不存在");
        return m("result", (Boolean) r[2] ? 1 : 0);
    }

    // ---- greetings ----
    Map<String, Object> saveGreeting(User me, int id, int type, String text) {
        if (text == null || text.isBlank()) throw err(1030, "打招呼内容不能为空");
        if (id == 0) {
            Map<String, Object> g = m("id", (int) seq++, "type", type, "greeting", text);
            me.greetings.add(0, g);
            return g;
        }
        for (Map<String, Object> g : me.greetings)
            if ((Integer) g.get("id") == id) { g.put("type", type); g.put("greeting", text); return g; }
        throw err(1031, "打招呼用语不存在");
    }

    // ---- AI chat: a small rule-based listener that answers from the text it is given ----
    String aiReply(String text) {
        String t = text == null ? "" : text.trim();
        if (t.isEmpty()) throw err(1040, "说点什么吧");
        String[][] rules = {{"你好|您好|hi|hello|在吗", "你好呀，我是AI倾听助手，想聊点什么？"},
                {"焦虑|压力|紧张|累", "听起来你压力不小。把让你紧张的事一件件写下来，会不会轻松一点？"},
                {"失眠|睡不着|睡眠", "睡前半小时放下手机，做几次深呼吸，也许会有帮助。"},
                {"难过|伤心|哭|孤独|分手", "抱抱你，不用急着好起来，我在这里听你说。"},
                {"工作|老板|同事|加班", "工作上的事常让人心累，你最在意哪一部分？"}, {"谢谢|感谢", "不客气，能陪你聊聊我也很开心。"}};
        for (String[] r : rules) for (String k : r[0].split("\\|")) if (t.toLowerCase().contains(k)) return r[1];
        if (t.endsWith("?") || t.endsWith("？") || t.endsWith("吗")) return "关于“" + t + "”，你自己心里更倾向哪个答案呢？";
        return "你说“" + (t.length() > 20 ? t.substring(0, 20) + "…" : t) + "”，能再多讲讲当时的感受吗？";
    }
}
