// Stand-in for the app's HTTP server: its in-memory data, seeded from seed.json, and the JSON views
// in the shapes of the app's entity classes (JSON keys = Java field names).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/** All state of the stand-in. Callers hold the monitor of this object. */
final class Store {

    static final String SEED_FILE = "stubs/server/seed.json";

    // ---------------------------------------------------------------- model

    static final class User {
        long userId;
        long ddId;
        String name;
        String password; // plain text in the seed only
        String pwdMd5;
        String phone;
        String avatar;
        String cover;
        String signature;
        String authorName;
        String qq;
        String contactPhone;
        boolean vip;
        String vipDeadline;
        int authorLevel;
        String authorLevelLogo;
        boolean msgBoardOn = true;
        boolean msgBoardEnable = true;
        String qqOpenId;
        String wxOpenId;
        Set<String> signDays = new TreeSet<>();
    }

    static final class Line {
        int type;
        String roleId;
        String content;
    }

    static final class Chapter {
        boolean published = true; // readers see lines
        int verifyStatus = 2; // of the latest version: -1 unsubmitted, 0 waiting, 1 failed, 2 passed
        String verifyReason;
        List<Line> lines = new ArrayList<>();
        List<Line> draft; // saved by the author, not yet passed; null = same as lines
        Set<Long> likes = new LinkedHashSet<>();
        int clickCount;
        int shareCount;
    }

    static final class StoryRec {
        long id;
        long authorId;
        String title;
        String cover = "";
        String summary = "";
        int categoryId;
        int storyType = 2;
        boolean hasVoice;
        int finished;
        List<Integer> tags = new ArrayList<>();
        int clickCount;
        int storyStatus; // -1 init, 0 on shelf, 2 deleted, 3 off shelf
        String bgmusic;
        String bgUrl;
        String finishTip;
        String mark;
        long updateTime;
        List<JsonObject> roles = new ArrayList<>();
        List<Chapter> chapters = new ArrayList<>();
    }

    static final class Comment {
        long id;
        long storyId;
        long userId;
        Long replyId;
        String content;
        int lineNum;
        long insertTime;
        Set<Long> likes = new LinkedHashSet<>();
    }

    static final class Board {
        long id;
        long boardUserId;
        long userId;
        Long replyId;
        String content;
        long insertTime;
        Set<Long> likes = new LinkedHashSet<>();
    }

    static final class Msg {
        long id;
        long userId; // receiver
        int type; // 1 interaction, 2 system
        int msgType;
        String title;
        String summary;
        String link;
        String linkText;
        String imageUrl;
        Long fromUserId;
        long time;
        boolean read;
    }

    static final class Danmaku {
        long id;
        long storyId;
        long lineNum;
        long userId;
        String content;
        Set<Long> likes = new LinkedHashSet<>();
    }

    static final class Order {
        long id;
        long userId;
        long productId;
        int payWay;
        int status; // 0 unpaid, 1 waiting, 2 success, 3 cancel, 4 failure
    }

    static final class ReadLog {
        long storyId;
        int lineNum;
        int beginLineNum;
        int readTime;
        long time;
    }

    static final class Seed {
        JsonObject conf;
        List<User> users;
        List<long[]> follows;
        List<JsonObject> categories;
        List<JsonObject> tags;
        List<StoryRec> stories;
        List<JsonObject> home;
        List<JsonObject> promotions;
        List<Comment> comments;
        List<Board> msgboard;
        List<Msg> messages;
        List<long[]> favors;
        List<JsonObject> hotWords;
        List<String> roleAvatars;
        JsonObject dict;
        List<JsonObject> vipProducts;
        List<JsonObject> payWays;
        List<String> bannedWords;
        List<String> backgrounds;
        long firstStoryId;
        JsonObject version;
    }

    // ---------------------------------------------------------------- state

    final String base;
    final Seed seed;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, StoryRec> stories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> tags = new LinkedHashMap<>();
    /** follower -> followees, in follow order. */
    final Map<Long, LinkedHashSet<Long>> following = new HashMap<>();
    /** user -> storyId -> time favoured. */
    final Map<Long, LinkedHashMap<Long, Long>> favors = new HashMap<>();
    /** user -> storyId -> progress. */
    final Map<Long, LinkedHashMap<Long, ReadLog>> readLogs = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Board> boards = new ArrayList<>();
    final List<Msg> messages = new ArrayList<>();
    final List<Danmaku> danmakus = new ArrayList<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> smsRequests = new HashMap<>();
    final LinkedList<String> captchas = new LinkedList<>();
    final Map<String, Integer> loginFails = new HashMap<>();
    /** "userId:storyId:lineNum" of pay lines unlocked by a share. */
    final Set<String> unlocks = new HashSet<>();
    final Set<String> launches = new HashSet<>();
    final Map<String, Boolean> pushOn = new HashMap<>();
    final Map<String, String[]> pushTokens = new HashMap<>();
    final Map<String, Integer> pushClicks = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, StubServer.Raw> images = new HashMap<>();
    /** "userId:storyId" -> background URL chosen by that user. */
    final Map<String, String> storyBg = new HashMap<>();
    /** invitee -> inviter. */
    final Map<Long, Long> invitedBy = new HashMap<>();
    JsonObject update;
    StubServer.Raw updateApk;
    long nextId = 100000;
    long nextUserId = 20000;
    long nextDdId = 30000001;
    int authorBatch;

    Store(String base) {
        this.base = base;
        seed = StubServer.GSON.fromJson(readSeed().replace("{base}", base), Seed.class);
        seed.conf.addProperty("domain", base);
        for (User u : seed.users) {
            u.pwdMd5 = md5Hex(u.password.getBytes(StandardCharsets.UTF_8));
            users.put(u.userId, u);
            nextUserId = Math.max(nextUserId, u.userId);
            nextDdId = Math.max(nextDdId, u.ddId + 1);
        }
        for (JsonObject c : seed.categories) {
            categories.put(c.get("id").getAsInt(), c);
        }
        for (JsonObject t : seed.tags) {
            tags.put(t.get("id").getAsInt(), t);
        }
        long now = System.currentTimeMillis();
        int i = 0;
        for (StoryRec s : seed.stories) {
            s.updateTime = now - (++i) * 86400000L;
            stories.put(s.id, s);
        }
        for (long[] f : seed.follows) {
            follows(f[0]).add(f[1]);
        }
        for (long[] f : seed.favors) {
            favorsOf(f[0]).put(f[1], now - f[1]);
        }
        i = 0;
        for (Comment c : seed.comments) {
            c.insertTime = now - (++i) * 3600000L;
            comments.add(c);
        }
        i = 0;
        for (Board b : seed.msgboard) {
            b.insertTime = now - (++i) * 3600000L;
            boards.add(b);
        }
        i = 0;
        for (Msg m : seed.messages) {
            m.time = now - (++i) * 1800000L;
            messages.add(m);
        }
        update = seed.version;
    }

    private static String readSeed() {
        try {
            File f = new File(SEED_FILE);
            if (f.isFile()) {
                return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
            try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
                if (in == null) {
                    throw new IllegalStateException("seed.json not found (" + SEED_FILE + " or class path /server/seed.json)");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    long newId() {
        return ++nextId;
    }

    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        return md5Hex(s.getBytes(StandardCharsets.UTF_8));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    static String fmt(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /** Checks sign = MD5(paramSignKey + parts...), as the app's NetService.generateParamsSign. */
    void checkSign(String sign, Object... parts) {
        StringBuilder sb = new StringBuilder(conf().get("paramSignKey").getAsString());
        for (Object p : parts) {
            sb.append(p);
        }
        if (sign == null || !md5(sb.toString()).equalsIgnoreCase(sign)) {
            throw new StubServer.Fail(-1, "签名错误");
        }
    }

    JsonObject conf() {
        return seed.conf;
    }

    // ---------------------------------------------------------------- sessions, captchas

    String login(StubServer.Req q, long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        q.setCookies.add(StubServer.loginCookie(token));
        return token;
    }

    Long sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    String newCaptcha() {
        String code = String.format(Locale.US, "%04d", (int) (Math.random() * 10000));
        captchas.addFirst(code);
        while (captchas.size() > 5) {
            captchas.removeLast();
        }
        return code;
    }

    String lastCaptcha() {
        return captchas.isEmpty() ? null : captchas.getFirst();
    }

    /** True (and used up) if code is one of the recently served image captchas. */
    boolean takeCaptcha(String code) {
        return code != null && captchas.remove(code.trim());
    }

    void registerUpdate(int verCode, String verName, byte[] apk, String md5, boolean force) {
        String path = "/apk/hushuo-" + verCode + ".apk";
        updateApk = new StubServer.Raw("application/vnd.android.package-archive", apk);
        update = J.o("vercode", verCode, "subcode", 0, "vername", verName, "needForceUpgrade", force,
                "url", base + path, "round", 1, "times", 3, "needUpgrade", true, "md5", md5,
                "features", J.a(java.util.Arrays.asList("新版本 " + verName)));
    }

    // ---------------------------------------------------------------- lookups

    User user(long id) {
        User u = users.get(id);
        if (u == null) {
            throw new StubServer.Fail(-1, "用户不存在");
        }
        return u;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String name) {
        User u = new User();
        u.userId = ++nextUserId;
        u.ddId = nextDdId++;
        u.name = name != null ? name : "多多" + u.ddId;
        u.avatar = base + "/img/seed/avatar" + (u.userId % 4 + 1) + ".png";
        u.signature = "";
        users.put(u.userId, u);
        return u;
    }

    /** A story readers may see; -40004 otherwise. */
    StoryRec story(long id) {
        StoryRec s = stories.get(id);
        if (s == null || !visible(s)) {
            throw new StubServer.Fail(-40004, "故事不存在或已下架");
        }
        return s;
    }

    boolean visible(StoryRec s) {
        return s.storyStatus == 0 && !pub(s).isEmpty();
    }

    List<StoryRec> visibleStories() {
        List<StoryRec> list = new ArrayList<>();
        for (StoryRec s : stories.values()) {
            if (visible(s)) {
                list.add(s);
            }
        }
        return list;
    }

    /** Chapters readers see (a version passed review), in order. */
    static List<Chapter> pub(StoryRec s) {
        List<Chapter> list = new ArrayList<>();
        for (Chapter c : s.chapters) {
            if (c.published) {
                list.add(c);
            }
        }
        return list;
    }

    static int totalLine(StoryRec s) {
        int n = 0;
        for (Chapter c : pub(s)) {
            n += c.lines.size();
        }
        return n;
    }

    static int words(List<Line> lines) {
        int n = 0;
        for (Line l : lines) {
            n += l.content == null ? 0 : l.content.length();
        }
        return n;
    }

    /** Words of the published text, or of the author's latest text (drafts included). */
    static int words(StoryRec s, boolean drafts) {
        int n = 0;
        for (Chapter c : s.chapters) {
            if (drafts && c.draft != null) {
                n += words(c.draft);
            } else if (drafts || c.published) {
                n += words(c.lines);
            }
        }
        return n;
    }

    static int likes(StoryRec s) {
        int n = 0;
        for (Chapter c : s.chapters) {
            n += c.likes.size();
        }
        return n;
    }

    int commentCount(long storyId) {
        int n = 0;
        for (Comment c : comments) {
            if (c.storyId == storyId) {
                n++;
            }
        }
        return n;
    }

    String authorName(StoryRec s) {
        User a = users.get(s.authorId);
        return a == null ? "" : (a.authorName != null && !a.authorName.isEmpty() ? a.authorName : a.name);
    }

    String categoryName(StoryRec s) {
        JsonObject c = categories.get(s.categoryId);
        return c == null ? "" : c.get("name").getAsString();
    }

    LinkedHashSet<Long> follows(long userId) {
        LinkedHashSet<Long> set = following.get(userId);
        if (set == null) {
            set = new LinkedHashSet<>();
            following.put(userId, set);
        }
        return set;
    }

    List<Long> followers(long userId) {
        List<Long> list = new ArrayList<>();
        for (Map.Entry<Long, LinkedHashSet<Long>> e : following.entrySet()) {
            if (e.getValue().contains(userId)) {
                list.add(e.getKey());
            }
        }
        return list;
    }

    LinkedHashMap<Long, Long> favorsOf(long userId) {
        LinkedHashMap<Long, Long> map = favors.get(userId);
        if (map == null) {
            map = new LinkedHashMap<>();
            favors.put(userId, map);
        }
        return map;
    }

    LinkedHashMap<Long, ReadLog> logsOf(long userId) {
        LinkedHashMap<Long, ReadLog> map = readLogs.get(userId);
        if (map == null) {
            map = new LinkedHashMap<>();
            readLogs.put(userId, map);
        }
        return map;
    }

    ReadLog log(Long userId, long storyId) {
        return userId == null ? null : logsOf(userId).get(storyId);
    }

    /** Published chapter number (1-based) holding absolute line lineNum; 0 if none. */
    static int chapterOfLine(StoryRec s, int lineNum) {
        int begin = 1;
        int n = 0;
        for (Chapter c : pub(s)) {
            n++;
            if (lineNum >= begin && lineNum < begin + c.lines.size()) {
                return n;
            }
            begin += c.lines.size();
        }
        return 0;
    }

    /** First absolute line number of published chapter chapterNum (1-based). */
    static int chapterBegin(StoryRec s, int chapterNum) {
        int begin = 1;
        List<Chapter> pub = pub(s);
        for (int i = 0; i < chapterNum - 1 && i < pub.size(); i++) {
            begin += pub.get(i).lines.size();
        }
        return begin;
    }

    /** Pay line at lineNum still locked for this reader (not author, not VIP, not unlocked). */
    boolean locked(StoryRec s, Long userId, int lineNum) {
        if (userId != null && (userId == s.authorId || users.get(userId).vip)) {
            return false;
        }
        return userId == null || !unlocks.contains(userId + ":" + s.id + ":" + lineNum);
    }

    /** Sends a notice to userId (not to the actor himself). */
    void notify(long userId, Long fromUserId, int type, int msgType, String title, String summary, String link) {
        if (fromUserId != null && fromUserId == userId) {
            return;
        }
        Msg m = new Msg();
        m.id = newId();
        m.userId = userId;
        m.type = type;
        m.msgType = msgType;
        m.title = title;
        m.summary = summary;
        m.link = link;
        m.fromUserId = fromUserId;
        m.time = System.currentTimeMillis();
        messages.add(m);
    }

    // ---------------------------------------------------------------- views (entity shapes)

    int followStatus(Long viewer, long userId) {
        if (viewer == null) {
            return 0;
        }
        int st = 0;
        if (follows(viewer).contains(userId)) {
            st |= 1;
        }
        if (follows(userId).contains(viewer)) {
            st |= 2;
        }
        return st;
    }

    /** UserInfo; contact fields and VIP deadline only for the user himself. */
    JsonObject userInfo(User u, Long viewer) {
        boolean self = viewer != null && viewer == u.userId;
        int likeCount = 0;
        for (StoryRec s : stories.values()) {
            if (s.authorId == u.userId) {
                likeCount += likes(s);
            }
        }
        int boardCount = 0;
        for (Board b : boards) {
            if (b.boardUserId == u.userId) {
                boardCount++;
            }
        }
        return J.o("userId", u.userId, "avatar", u.avatar, "name", u.name,
                "vipDeadline", self ? u.vipDeadline : null, "authorName", u.authorName,
                "signature", u.signature, "followingCount", follows(u.userId).size(),
                "followedCount", followers(u.userId).size(), "likeCount", likeCount,
                "msgBoardOn", u.msgBoardOn, "msgBoardEnable", u.msgBoardEnable, "msgBoardCount", boardCount,
                "vip", u.vip, "authorLevel", u.authorLevel, "authorLevelLogo", u.authorLevelLogo,
                "qq", self ? u.qq : null, "phone", self ? (u.contactPhone != null ? u.contactPhone : u.phone) : null,
                "followStatus", followStatus(viewer, u.userId), "cover", u.cover);
    }

    JsonObject simpleUser(User u) {
        return J.o("userId", u.userId, "name", u.name, "avatar", u.avatar, "vip", u.vip,
                "authorLevel", u.authorLevel, "authorLevelLogo", u.authorLevelLogo);
    }

    int percent(StoryRec s, ReadLog log) {
        int total = totalLine(s);
        return log == null || total == 0 ? 0 : Math.min(100, log.lineNum * 100 / total);
    }

    /** 0 unread, 1 reading, 2 finished, 3 updated since finished. */
    int readStatus(StoryRec s, ReadLog log) {
        if (log == null) {
            return 0;
        }
        if (log.lineNum >= totalLine(s)) {
            return s.updateTime > log.time ? 3 : 2;
        }
        return 1;
    }

    JsonArray storyTags(StoryRec s) {
        JsonArray a = new JsonArray();
        for (Integer id : s.tags) {
            if (tags.containsKey(id)) {
                a.add(tags.get(id));
            }
        }
        return a;
    }

    JsonObject story(StoryRec s, Long viewer) {
        ReadLog log = log(viewer, s.id);
        return J.o("id", s.id, "cover", s.cover, "title", s.title, "authorName", authorName(s),
                "summary", s.summary, "percent", percent(s, log), "hasVoice", s.hasVoice,
                "storyTags", storyTags(s), "totalLine", totalLine(s), "lineNum", log == null ? 0 : log.lineNum,
                "readStatus", readStatus(s, log), "storyType", s.storyType);
    }

    JsonObject compound(StoryRec s, String header) {
        return J.o("id", s.id, "title", s.title, "cover", s.cover, "authorName", authorName(s),
                "summary", s.summary, "hasVoice", s.hasVoice, "categoryName", categoryName(s),
                "mark", s.mark != null ? s.mark : (s.finished == 1 ? "完结" : "连载"), "header", header);
    }

    JsonObject storyWriting(StoryRec s) {
        int submitted = 0;
        for (Chapter c : s.chapters) {
            if (c.verifyStatus >= 0) {
                submitted++;
            }
        }
        int clicks = s.clickCount;
        return J.o("id", s.id, "cover", s.cover, "title", s.title, "authorName", authorName(s),
                "totalChapterCount", s.chapters.size(), "submitChapterCount", submitted, "finished", s.finished,
                "source", 2, "wordCount", words(s, true), "likeCount", likes(s), "commentCount", commentCount(s.id),
                "clickCount", clicks);
    }

    JsonObject message(Msg m) {
        User from = m.fromUserId == null ? null : users.get(m.fromUserId);
        return J.o("id", m.id, "title", m.title, "summary", m.summary, "link", m.link,
                "user", from == null ? null : userInfo(from, m.userId),
                "msgTime", fmt("yyyy-MM-dd HH:mm", m.time), "imageUrl", m.imageUrl, "msgType", m.msgType,
                "linkText", m.linkText);
    }

    JsonObject board(Board b, Long viewer, boolean withReplies) {
        User u = users.get(b.userId);
        JsonArray replies = new JsonArray();
        if (withReplies) {
            for (Board r : boards) {
                if (r.replyId != null && r.replyId == b.id) {
                    replies.add(board(r, viewer, false));
                }
            }
        }
        return J.o("id", b.id, "userId", b.userId, "userName", u.name, "content", b.content, "avatar", u.avatar,
                "insertTime", b.insertTime, "replys", withReplies ? replies : null, "likeCount", b.likes.size(),
                "hasLiked", viewer != null && b.likes.contains(viewer), "authorLevelLogo", u.authorLevelLogo,
                "authorLevel", u.authorLevel, "vip", u.vip);
    }

    JsonObject comment(Comment c, Long viewer) {
        JsonArray replies = new JsonArray();
        for (Comment r : comments) {
            if (r.replyId != null && r.replyId == c.id) {
                replies.add(J.o("user", simpleUser(users.get(r.userId)), "content", r.content));
            }
        }
        return J.o("id", c.id, "user", simpleUser(users.get(c.userId)), "content", c.content,
                "insertTime", c.insertTime, "likeCount", c.likes.size(),
                "hasLiked", viewer != null && c.likes.contains(viewer), "replys", replies);
    }

    JsonObject danmaku(Danmaku d, Long viewer) {
        User u = users.get(d.userId);
        StoryRec s = stories.get(d.storyId);
        return J.o("id", d.id, "userId", d.userId, "avatar", u.avatar, "content", d.content,
                "isAuthor", s != null && s.authorId == d.userId, "isVip", u.vip,
                "isLike", viewer != null && d.likes.contains(viewer), "isLikeCountOverLimit", d.likes.size() > 99);
    }

}
