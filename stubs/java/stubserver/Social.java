// Stand-in for the app's backend (replacement server, in memory, for tests and the README start command):
// topics (themes, feeds, comments, likes, reports), uploaded images and the MBTI-style tests.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.*;
import static stubserver.Store.err;
import static stubserver.Store.m;

class Social {
    static final class Feed { long id, uid, createTime; String themeId, text; int type; List<String> imgs = new ArrayList<>(); }
    static final class Comment { long id, feedId, uid, createTime; String content; Set<Long> likers = new HashSet<>(); }
    static final class Image { String id, url, type; byte[] bytes; long uid; }
    static final class Scale {
        String id, name, desc; boolean free, mbti; String[] dims, qs, bands;
        Scale(String id, String name, String desc, boolean free, boolean mbti, String[] dims, String[] bands, String... qs) {
            this.id = id; this.name = name; this.desc = desc; this.free = free; this.mbti = mbti; this.dims = dims; this.bands = bands; this.qs = qs;
        }
    }

    static final int SCALE_PRICE = 30;
    final Store st;
    final Map<String, String[]> themes = new LinkedHashMap<>();
    final TreeMap<Long, Feed> feeds = new TreeMap<>();
    final TreeMap<Long, Comment> comments = new TreeMap<>();
    final Map<String, Image> images = new HashMap<>();
    final Set<Long> scalePaid = new HashSet<>();
    final List<Scale> scales = new ArrayList<>();
    final List<Map<String, Object>> results = new ArrayList<>();
    long nextId = 1;

    Social(Store st) {
        this.st = st;
        themes.put("1", new String[]{"情感树洞", "说说心里话"});
        themes.put("2", new String[]{"职场吐槽", "工作里的酸甜苦辣"});
        themes.put("3", new String[]{"日常分享", "记录生活的小确幸"});
        String ab = "|是:1|否:-1", freq = "|0|从不:0|偶尔:1|经常:2|总是:3", fit = "|0|不符合:0|有点符合:1|非常符合:2";
        scales.add(new Scale("1", "MBTI性格测试", "8道题了解你的性格倾向", true, true, new String[]{"E外向/I内向", "S实感/N直觉", "T思考/F情感", "J判断/P知觉"}, null,
                "周末你更愿意？|0|和朋友聚会:1|一个人待着:-1", "在新环境里你通常？|0|主动攀谈:1|先观察:-1",
                "你更相信？|1|亲身经验:1|直觉灵感:-1", "描述事物时你偏好？|1|具体细节:1|整体印象:-1",
                "做决定时你更看重？|2|逻辑事实:1|感受关系:-1", "朋友倾诉时你会？|2|帮他分析:1|先安慰他:-1",
                "出门旅行你会？|3|做好攻略:1|走到哪算哪:-1", "面对截止日期你？|3|提前完成:1|最后冲刺:-1"));
        scales.add(new Scale("2", "压力自评", "看看最近的压力水平", true, false, null,
                new String[]{"4|压力较低|状态不错，继续保持规律作息。", "8|轻度压力|压力在累积，给自己留点放松时间。", "99|压力较大|压力明显，找信任的人或咨询师聊一聊。"},
                "最近你是否感到紧张不安？" + freq, "你是否睡得不好？" + freq, "你是否容易烦躁？" + freq, "你是否感到疲惫？" + freq));
        scales.add(new Scale("3", "恋爱依恋类型", "你在亲密关系中的依恋模式", false, false, null,
                new String[]{"2|安全型|你在关系里放松，也信任对方。", "4|轻度焦虑型|你偶尔需要更多确认。", "99|焦虑型|你很在意对方的回应。"},
                "对方没及时回消息你会焦虑" + fit, "你担心对方不够爱你" + fit, "吵架后你会反复回想" + fit));
        scales.add(new Scale("4", "职业兴趣倾向", "适合你的工作方式", false, true, new String[]{"R实用/A艺术", "S社会/I研究"}, null,
                "你喜欢动手做东西|0" + ab, "你爱天马行空地想象|0|是:-1|否:1", "你喜欢帮助别人|1" + ab, "你更愿意独自钻研|1|是:-1|否:1"));
    }

    // ---- images (Qiniu form upload) ----
    Image store(long uid, byte[] bytes, String type, String base) {
        Image im = new Image();
        im.id = "img" + (nextId++);
        im.uid = uid; im.bytes = bytes; im.type = type == null || type.isEmpty() ? "application/octet-stream" : type;
        // The bytes stay in this process's images map, and the URL points back at this server
        // under img/, whereas a Qiniu form upload stores the file in a Qiniu bucket served from
        // that bucket's domain.
        im.url = base + "img/" + im.id;
        images.put(im.id, im);
        return im;
    }

    // ---- topics ----
    Map<String, Object> theme(String id) {
        String[] t = themes.getOrDefault(id == null ? "" : id, new String[]{"", ""});
        return m("id", themes.containsKey(id) ? id : "", "name", t[0], "description", t[1], "feedCount",
                (int) feeds.values().stream().filter(f -> f.themeId.equals(id)).count());
    }

    Map<String, Object> member(long uid) {
        Store.User u = st.users.get(uid);
        return m("uid", u.uid, "ucode", u.ucode, "nickName", u.nickName, "avatarUrl", u.avatarUrl, "gender", u.gender,
                "age", Store.age(u.birthday), "constellation", Store.constellation(u.birthday), "role", u.role, "productArray", List.of());
    }

    Map<String, Object> commentView(Comment c, Store.User viewer) {
        return m("id", String.valueOf(c.id), "feedId", String.valueOf(c.feedId), "uid", String.valueOf(c.uid), "content", c.content,
                "createTime", c.createTime, "likeCount", c.likers.size(), "liked", viewer != null && c.likers.contains(viewer.uid) ? 1 : 0, "member", member(c.uid));
    }

    List<Comment> commentsOf(long feedId) {
        List<Comment> l = new ArrayList<>();
        for (Comment c : comments.descendingMap().values()) if (c.feedId == feedId) l.add(c);
        return l;
    }

    Map<String, Object> feedView(Feed f, Store.User viewer) {
        List<Comment> all = commentsOf(f.id), hot = new ArrayList<>(all);
        hot.sort(Comparator.comparingInt((Comment c) -> -c.likers.size()));
        List<Object> latest = new ArrayList<>(), imgs = new ArrayList<>();
        for (Comment c : hot.subList(0, Math.min(3, hot.size()))) latest.add(commentView(c, viewer));
        List<String> urls = new ArrayList<>();
        for (String id : f.imgs) {
            Image im = images.get(id);
            urls.add(im.url);
            imgs.add(m("height", 0f, "width", 0f, "id", id, "imgUrl", im.url));
        }
        int likes = all.stream().mapToInt(c -> c.likers.size()).sum();
        return m("commentCount", all.size(), "createTime", f.createTime, "likeCount", likes, "type", f.type,
                "id", String.valueOf(f.id), "uid", String.valueOf(f.uid), "text", f.text, "imgUrls", urls,
                "imgIds", f.imgs, "userVO", member(f.uid), "latestComments", latest, "theme", theme(f.themeId), "themeId", f.themeId, "images", imgs);
    }

    static long id(String s) {
        try { return Long.parseLong(s.trim()); } catch (RuntimeException e) { return -1; }
    }

    Feed feed(String id) {
        Feed f = feeds.get(id(id));
        if (f == null) throw err(1050, "帖子不存在或已删除");
        return f;
    }

    Map<String, Object> feedList(String uid, String themeId, String minId, int pageNo, int pageSize, Store.User viewer) {
        List<Feed> l = new ArrayList<>();
        for (Feed f : feeds.descendingMap().values())
            if ((uid.isEmpty() || String.valueOf(f.uid).equals(uid)) && (themeId.isEmpty() || f.themeId.equals(themeId))) l.add(f);
        int size = pageSize <= 0 ? 20 : pageSize, from = 0;
        if (!minId.isEmpty()) { long min = id(minId); while (from < l.size() && l.get(from).id >= min) from++; }
        else from = (Math.max(pageNo, 1) - 1) * size;
        List<Object> recs = new ArrayList<>();
        String last = minId;
        for (int i = from; i < Math.min(l.size(), from + size); i++) { recs.add(feedView(l.get(i), viewer)); last = String.valueOf(l.get(i).id); }
        return m("total", l.size(), "has_more", from + size < l.size() ? "1" : "0", "min_id", last, "page", Math.max(pageNo, 1), "records", recs);
    }

    Map<String, Object> publish(Store.User me, String text, int type, String themeId, String imgIds) {
        List<String> ids = new ArrayList<>();
        for (String s : imgIds.split(",")) if (!s.isBlank()) {
            if (!images.containsKey(s.trim())) throw err(1051, "图片不存在，请重新上传");
            ids.add(s.trim());
        }
        if (text.isBlank() && ids.isEmpty()) throw err(1052, "内容不能为空");
        if (ids.size() > 9) throw err(1053, "最多上传9张图片");
        if (!themeId.isEmpty() && !themes.containsKey(themeId)) throw err(1054, "话题不存在");
        Feed f = new Feed();
        f.id = nextId++; f.uid = me.uid; f.createTime = System.currentTimeMillis(); f.text = text; f.type = type; f.themeId = themeId; f.imgs = ids;
        feeds.put(f.id, f);
        return m("feed", feedView(f, me));
    }

    void deleteFeed(Store.User me, String id) {
        Feed f = feed(id);
        if (f.uid != me.uid) throw err(1055, "只能删除自己的帖子");
        feeds.remove(f.id);
        comments.values().removeIf(c -> c.feedId == f.id);
    }

    Map<String, Object> commentList(String feedId, String minId, int pageSize, Store.User viewer) {
        List<Comment> l = commentsOf(feed(feedId).id);
        long min = minId.isEmpty() ? Long.MAX_VALUE : id(minId);
        List<Object> out = new ArrayList<>();
        for (Comment c : l) if (c.id < min && out.size() < (pageSize <= 0 ? 20 : pageSize)) out.add(commentView(c, viewer));
        return m("total_count", l.size(), "root_comments", out);
    }

    Map<String, Object> writeComment(Store.User me, String feedId, String content) {
        Feed f = feed(feedId);
        if (content.isBlank()) throw err(1056, "评论内容不能为空");
        Comment c = new Comment();
        c.id = nextId++; c.feedId = f.id; c.uid = me.uid; c.content = content; c.createTime = System.currentTimeMillis();
        comments.put(c.id, c);
        return m("total_count", commentsOf(f.id).size(), "comment", commentView(c, me));
    }

    Comment comment(String cid) {
        Comment c = comments.get(id(cid));
        if (c == null) throw err(1057, "评论不存在或已删除");
        return c;
    }

    Map<String, Object> like(Store.User me, String cid, boolean on) {
        Comment c = comment(cid);
        if (on) c.likers.add(me.uid); else c.likers.remove(me.uid);
        return m("liked", on, "entry_type", 0, "likeCount", c.likers.size());
    }

    void deleteComment(Store.User me, String cid) {
        Comment c = comment(cid);
        Feed f = feeds.get(c.feedId);
        if (c.uid != me.uid && (f == null || f.uid != me.uid)) throw err(1058, "无权删除该评论");
        comments.remove(c.id);
    }

    String report(Store.User me, String type, String targetUid, String feedId) {
        // target_uid names a user; the topic screen also sends a feed id under it for types 2 and 3
        String target = feedId.isEmpty() ? targetUid : feedId;
        String kind = !feedId.isEmpty() || !st.users.containsKey(id(target)) ? "feed" : "user";
        if (kind.equals("feed")) feed(target);
        st.reports.add(m("uid", me.uid, "type", type, "kind", kind, "target", target, "time", Store.now()));
        return "举报成功，我们会尽快核实处理";
    }

    // ---- MBTI-style tests ----
    Map<String, Object> scaleList() {
        List<Object> free = new ArrayList<>(), pay = new ArrayList<>();
        for (Scale s : scales)
            (s.free ? free : pay).add(m("isFree", s.free, "id", s.id, "typeCode", s.mbti ? "mbti" : "scale", "typeName", s.name,
                    "describe", s.desc, "categoryId", s.free ? "1" : "2", "remark", ""));
        return m("free", m("payType", 0, "payPrice", 0, "sacaleQuizList", free), "pay", m("payType", 1, "payPrice", SCALE_PRICE, "sacaleQuizList", pay));
    }

    Scale scale(Store.User me, String id) {
        for (Scale s : scales) if (s.id.equals(id)) {
            if (!s.free && !scalePaid.contains(me.uid)) throw err(9013, "请先解锁付费测试");
            return s;
        }
        throw err(1060, "测试不存在");
    }

    Map<String, Object> questions(Store.User me, String id) {
        Scale s = scale(me, id);
        List<Object> qs = new ArrayList<>();
        for (int i = 0; i < s.qs.length; i++) {
            String[] p = s.qs[i].split("\\|");
            List<Object> as = new ArrayList<>();
            for (int j = 2; j < p.length; j++) {
                String[] a = p[j].split(":");
                as.add(m("answerId", s.id + "-" + i + "-" + (j - 2), "answer", a[0], "sortNum", String.valueOf(j - 1), "score", a[1]));
            }
            qs.add(m("id", s.id + "-" + i, "question", p[0], "dimensionalityId", s.id, "answers", as));
        }
        return m("question", qs);
    }

    Map<String, Object> answer(Store.User me, String id, String answerJson) {
        Scale s = scale(me, id);
        int[] chosen = new int[s.qs.length];
        Arrays.fill(chosen, -1);
        try {
            for (JsonElement e : JsonParser.parseString(answerJson).getAsJsonArray()) {
                String[] a = e.getAsJsonObject().get("answerId").getAsString().split("-"); // "<test>-<question>-<answer>"
                int q = Integer.parseInt(a[1]), k = Integer.parseInt(a[2]);
                if (!a[0].equals(s.id) || k + 2 >= s.qs[q].split("\\|").length) throw err(1061, "答案与题目不匹配");
                chosen[q] = k;
            }
        } catch (RuntimeException e) { throw e instanceof Store.ApiError ? e : err(1061, "答案格式错误"); }
        for (int c : chosen) if (c < 0) throw err(1062, "请完成全部题目");
        int total = 0;
        int[] dim = new int[s.dims == null ? 1 : s.dims.length], cnt = new int[dim.length];
        for (int i = 0; i < s.qs.length; i++) {
            String[] p = s.qs[i].split("\\|");
            int score = Integer.parseInt(p[2 + chosen[i]].split(":")[1]), d = s.mbti ? Integer.parseInt(p[1]) : 0;
            dim[d] += score; cnt[d]++; total += score;
        }
        String tarot, desc, score;
        if (s.mbti) {
            StringBuilder t = new StringBuilder(), names = new StringBuilder(), pct = new StringBuilder();
            for (int d = 0; d < dim.length; d++) {
                String pole = s.dims[d].split("/")[dim[d] >= 0 ? 0 : 1];
                t.append(pole.charAt(0));
                names.append(d > 0 ? "·" : "").append(pole.substring(1));
                pct.append(d > 0 ? " " : "").append(pole.charAt(0)).append(50 + 50 * Math.abs(dim[d]) / Math.max(cnt[d], 1)).append('%');
            }
            tarot = t.toString(); desc = "你的类型是" + tarot + "：" + names; score = pct.toString();
        } else {
            String[] band = s.bands[s.bands.length - 1].split("\\|");
            for (String b : s.bands) if (total <= Integer.parseInt(b.split("\\|")[0])) { band = b.split("\\|"); break; }
            tarot = band[1]; desc = band[2]; score = String.valueOf(total);
        }
        Map<String, Object> r = m("id", "r" + (nextId++), "dimensionalityId", s.id, "tarot", tarot, "tarotDesc", desc, "tarotScore", score, "type", s.mbti ? "mbti" : "scale");
        results.add(m("uid", me.uid, "result", r));
        return m("data", r);
    }

    void payScales(Store.User me) {
        if (scalePaid.contains(me.uid)) return;
        st.spend(me, SCALE_PRICE);
        scalePaid.add(me.uid);
    }
}
