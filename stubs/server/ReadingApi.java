// Stand-in for the app's HTTP server: home blocks, categories, search, the reader (story lines,
// narration, catalog, likes, unlock by share, danmaku), favourites, comments and server time.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.Store.Chapter;
import server.Store.Comment;
import server.Store.Danmaku;
import server.Store.Line;
import server.Store.ReadLog;
import server.Store.StoryRec;
import server.Store.User;
import server.StubServer.Fail;

final class ReadingApi {

    static final int PAGE = 10;
    private static final int HOME_PAGE = 5;
    private static final int BLOCK_SIZE = 6;
    private static final int WINDOW = 20;

    private ReadingApi() {
    }

    static void register(StubServer srv) {
        final Store st = srv.store;

        // ---- 2.6 home, categories
        srv.on("/a/index/block/list.json", q -> {
            List<JsonObject> blocks = new ArrayList<>();
            for (JsonObject def : st.seed.home) {
                JsonArray datas = blockPreview(st, def, q.userId);
                if (datas.size() > 0) {
                    blocks.add(J.o("type", def.get("type").getAsInt(), "datas", datas));
                }
            }
            return J.pager(blocks, q.num("offset", 0), HOME_PAGE);
        });
        srv.on("/a/index/block/{blockType}/story/list.json", q -> {
            int type = q.num("blockType", 0);
            int labelId = q.num("labelId", 0);
            return J.pager(blockFull(st, type, labelId), q.num("offset", 0), PAGE);
        });
        srv.on("/a/index/block/{blockType}/refresh.json", q -> {
            st.authorBatch++;
            return authors(st, q.userId, st.authorBatch);
        });
        srv.on("/a/index/category/all/v2.json", q -> new ArrayList<>(st.categories.values()));
        srv.on("/a/index/story/list/v2.json", q -> {
            int category = q.num("categoryId", 0);
            int sort = q.num("sortType", 1);
            List<StoryRec> list = new ArrayList<>();
            for (StoryRec s : st.visibleStories()) {
                if (category == 0 || s.categoryId == category) {
                    list.add(s);
                }
            }
            if (sort == 1) {
                Collections.sort(list, (a, b) -> Long.compare(b.updateTime, a.updateTime));
            } else if (sort == 10) {
                Collections.sort(list, (a, b) -> Integer.compare(Store.likes(b), Store.likes(a)));
            } else {
                Collections.sort(list, (a, b) -> Integer.compare(b.clickCount, a.clickCount));
            }
            return J.pager(stories(st, list, q.userId), q.num("offset", 0), PAGE);
        });
        srv.on("/a/activity/list.json", q -> J.pager(st.seed.promotions, q.num("offset", 0), PAGE));
        srv.on("/a/index/first.json", q -> st.story(st.story(st.seed.firstStoryId), q.userId));
        srv.on("/a/index/cache/list.json", q -> {
            List<String> urls = new ArrayList<>();
            for (JsonObject def : st.seed.home) {
                if (def.has("datas")) {
                    for (JsonElement e : def.getAsJsonArray("datas")) {
                        if (e.getAsJsonObject().has("cover")) {
                            urls.add(e.getAsJsonObject().get("cover").getAsString());
                        }
                    }
                }
            }
            return urls;
        });

        // ---- 2.7 search
        srv.on("/a/index/story/search/list/v2.json", q -> {
            String kw = q.str("keyword", "").trim().toLowerCase(Locale.ROOT);
            int offset = q.num("offset", 0);
            List<StoryRec> found = new ArrayList<>();
            if (!kw.isEmpty()) {
                for (StoryRec s : st.visibleStories()) {
                    if (s.title.toLowerCase(Locale.ROOT).contains(kw)
                            || st.authorName(s).toLowerCase(Locale.ROOT).contains(kw)) {
                        found.add(s);
                    }
                }
            }
            List<JsonObject> authors = offset == 0 ? matchingAuthors(st, kw, q.userId, Integer.MAX_VALUE)
                    : new ArrayList<>();
            return J.o("stories", J.pager(stories(st, found, q.userId), offset, PAGE), "authors", J.a(authors));
        });
        srv.on("/a/index/search/hot.json", q -> st.seed.hotWords);
        srv.on("/a/index/story/search/autocomplete/v2.json", q -> {
            String kw = q.str("keyword", "").trim().toLowerCase(Locale.ROOT);
            List<String> words = new ArrayList<>();
            if (!kw.isEmpty()) {
                for (StoryRec s : st.visibleStories()) {
                    if (s.title.toLowerCase(Locale.ROOT).contains(kw) && words.size() < 8) {
                        words.add(s.title);
                    }
                }
            }
            return J.o("users", J.a(matchingAuthors(st, kw, q.userId, 3)), "words", J.a(words));
        });

        // ---- 2.8 reader
        srv.on("/a/story/{storyId}/info.json", q -> {
            StoryRec s = st.story(q.lng("storyId"));
            s.clickCount++;
            // A voiced story has a narration and its LRC per published chapter.
            JsonObject chapters = new JsonObject();
            for (int i = 1; s.hasVoice && i <= Store.pub(s).size(); i++) {
                String voice = st.base + "/a/story/" + s.id + "/voice/" + i;
                chapters.add(String.valueOf(i), J.o("voiceUrl", voice + ".mp3", "voiceLrcUrl", voice + ".lrc"));
            }
            return J.o("hasVoice", s.hasVoice, "bgmusic", s.bgmusic, "needVoiceDownloadTips", s.hasVoice,
                    "chapters", chapters);
        });
        srv.on("/a/story/{storyId}/voice/{file}", q -> {
            // The narration is silence; its LRC gives each line of the chapter two seconds:
            // "lineNum#m:ss.SSS".
            StoryRec s = st.story(q.lng("storyId"));
            String file = q.str("file");
            int n = Integer.parseInt(file.substring(0, file.indexOf('.')));
            int begin = Store.chapterBegin(s, n);
            int lines = Store.pub(s).get(n - 1).lines.size();
            if (file.endsWith(".lrc")) {
                StringBuilder lrc = new StringBuilder();
                for (int i = 0; i < lines; i++) {
                    lrc.append(begin + i).append('#').append(String.format(Locale.ROOT, "%d:%06.3f", i * 2 / 60, i * 2 % 60f)).append('\n');
                }
                return new StubServer.Raw("text/plain", lrc.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return silence(lines * 2000);
        });
        // Background music of a seeded story: ten seconds of silence, as the effect sounds are.
        srv.on("/snd/seed/{name}", q -> silence(10000));
        srv.on("/a/story/{storyId}/detail.json", q -> detail(st, q));
        srv.on("/a/story/readlog/add.json", q -> {
            StoryRec s = st.story(q.lng("storyId"));
            if (q.userId == null) {
                return null; // progress of a reader who is not logged in is not kept
            }
            ReadLog log = st.logsOf(q.userId).remove(s.id);
            if (log == null) {
                log = new ReadLog();
                log.storyId = s.id;
            }
            log.lineNum = Math.max(0, Math.min(q.num("lineNum", 0), Store.totalLine(s)));
            log.beginLineNum = q.num("beginLineNum", 0);
            log.readTime += q.num("readTime", 0);
            log.time = System.currentTimeMillis();
            st.logsOf(q.userId).put(s.id, log);
            return null;
        });
        srv.on("/a/story/{storyId}/like.json", q -> {
            long uid = q.uid();
            StoryRec s = st.story(q.lng("storyId"));
            int n = q.num("chapterNum", 1);
            if (chapter(s, n).likes.add(uid)) {
                st.notify(s.authorId, uid, 1, 2, "新的点赞", st.user(uid).name + " 赞了《" + s.title + "》第" + n + "章",
                        "hushuo://storyContent?storyId=" + s.id);
            }
            return null;
        });
        srv.on("/a/story/{storyId}/likedel.json", q -> {
            long uid = q.uid();
            chapter(st.story(q.lng("storyId")), q.num("chapterNum", 1)).likes.remove(uid);
            return null;
        });
        srv.on("/a/story/{storyId}/lock/query.json", q -> {
            StoryRec s = st.story(q.lng("storyId"));
            Line line = lineAt(s, q.num("lineNum", 0));
            if (line == null || line.type != 3) {
                throw new Fail(-1, "该位置无需解锁");
            }
            return J.o("unLockTime", "分享给好友即可解锁，开通VIP畅读全部内容", "payTypes", J.a(st.seed.vipProducts));
        });
        srv.on("/a/story/{storyId}/unlock.json", q -> {
            long uid = q.uid();
            StoryRec s = st.story(q.lng("storyId"));
            int lineNum = q.num("lineNum", 0);
            st.checkSign(q.str("sign"), q.str("ts", ""), s.id, lineNum);
            Line line = lineAt(s, lineNum);
            if (line == null || line.type != 3) {
                throw new Fail(-1, "该位置无需解锁");
            }
            st.unlocks.add(uid + ":" + s.id + ":" + lineNum);
            return null;
        });
        srv.on("/a/story/{storyId}/final/recommend.json", q -> {
            StoryRec s = st.story(q.lng("storyId"));
            List<StoryRec> others = new ArrayList<>();
            for (StoryRec o : st.visibleStories()) {
                if (o.id != s.id) {
                    others.add(o);
                }
            }
            Collections.sort(others, Comparator.comparingInt(o -> o.categoryId == s.categoryId ? 0 : 1));
            List<JsonObject> list = new ArrayList<>();
            for (StoryRec o : others) {
                ReadLog log = st.log(q.userId, o.id);
                list.add(J.o("authorName", st.authorName(o), "cover", o.cover, "id", o.id,
                        "lineNum", log == null ? 0 : log.lineNum, "percent", st.percent(o, log),
                        "summary", o.summary, "title", o.title));
            }
            return J.pager(list, 0, 6);
        });
        srv.on("/a/story/danmaku/add.json", q -> {
            long uid = q.uid();
            StoryRec s = st.story(q.lng("storyId"));
            String content = q.str("content", "").trim();
            if (content.isEmpty() || content.length() > 30) {
                throw new Fail(-1, "弹幕内容应为1-30个字");
            }
            Danmaku d = new Danmaku();
            d.id = st.newId();
            d.storyId = s.id;
            d.lineNum = q.lng("lineNum");
            d.userId = uid;
            d.content = content;
            st.danmakus.add(d);
            return st.danmaku(d, uid);
        });
        srv.on("/a/story/danmaku/{id}/like/add.json", q -> {
            danmaku(st, q.lng("id")).likes.add(q.uid());
            return null;
        });
        srv.on("/a/story/danmaku/{id}/like/del.json", q -> {
            danmaku(st, q.lng("id")).likes.remove(q.uid());
            return null;
        });
        srv.on("/a/story/danmaku/list.json", q -> {
            long storyId = q.lng("storyId");
            long lineNum = q.lng("lineNum");
            long from = q.lng("excludeBeginId", 0);
            long to = q.lng("excludeEndId", 0);
            long lo = Math.min(from, to);
            long hi = Math.max(from, to);
            List<JsonObject> list = new ArrayList<>();
            for (int i = st.danmakus.size() - 1; i >= 0 && list.size() < 20; i--) {
                Danmaku d = st.danmakus.get(i);
                boolean excluded = hi > 0 && d.id >= lo && d.id <= hi;
                if (d.storyId == storyId && d.lineNum == lineNum && !excluded) {
                    list.add(st.danmaku(d, q.userId));
                }
            }
            return list;
        });
        srv.on("/a/story/{storyId}/chapter/{chapterNum}/share.json", q -> {
            chapter(st.story(q.lng("storyId")), q.num("chapterNum", 1)).shareCount++;
            return null;
        });
        srv.on("/a/story/{storyId}/catalog.json", q -> {
            StoryRec s = st.story(q.lng("storyId"));
            User a = st.user(s.authorId);
            ReadLog log = st.log(q.userId, s.id);
            JsonArray chapters = new JsonArray();
            List<Chapter> pub = Store.pub(s);
            int begin = 1;
            int gate = gate(st, s, q.userId);
            for (int i = 0; i < pub.size(); i++) {
                Chapter c = pub.get(i);
                int size = c.lines.size();
                boolean lock = begin + size - 1 >= gate;
                int read = log == null ? 0 : Math.max(0, Math.min(size, log.lineNum - begin + 1));
                chapters.add(J.o("lockStatus", lock ? 1 : 0, "percent", size == 0 ? 0 : read * 100 / size,
                        "chapterNum", i + 1));
                begin += size;
            }
            int clicks = s.clickCount;
            return J.o("authorAvatar", a.avatar, "authorName", st.authorName(s), "authorUserId", String.valueOf(a.userId),
                    "authorLevelLogo", a.authorLevelLogo, "cover", s.cover, "summary", s.summary,
                    "clickCount", clicks, "commentCount", st.commentCount(s.id),
                    "isFavor", q.userId != null && st.favorsOf(q.userId).containsKey(s.id), "hasVoice", s.hasVoice,
                    "likeCount", Store.likes(s), "title", s.title, "wordCount", Store.words(s, false), "finished", s.finished,
                    "id", s.id, "chapters", chapters, "categoryName", st.categoryName(s), "chapterCount", pub.size());
        });

        // ---- favourites
        srv.on("/a/story/{storyId}/favor/add.json", q -> {
            long uid = q.uid();
            StoryRec s = st.story(q.lng("storyId"));
            if (!st.favorsOf(uid).containsKey(s.id)) {
                st.favorsOf(uid).put(s.id, System.currentTimeMillis());
                st.notify(s.authorId, uid, 1, 3, "新的收藏", st.user(uid).name + " 收藏了《" + s.title + "》",
                        "hushuo://storyContent?storyId=" + s.id);
            }
            return null;
        });
        srv.on("/a/story/{storyId}/favor/cancel.json", q -> {
            st.favorsOf(q.uid()).remove(q.lng("storyId"));
            return null;
        });
        srv.on("/a/story/favor/list.json", q -> {
            long uid = q.uid();
            List<Map.Entry<Long, Long>> entries = new ArrayList<>(st.favorsOf(uid).entrySet());
            Collections.sort(entries, (a, b) -> Long.compare(b.getValue(), a.getValue()));
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Long, Long> e : entries) {
                StoryRec s = st.stories.get(e.getKey());
                if (s == null || !st.visible(s)) {
                    continue;
                }
                ReadLog log = st.log(uid, s.id);
                list.add(J.o("storyId", s.id, "title", s.title, "cover", s.cover, "authorName", st.authorName(s),
                        "finished", s.finished, "hasVoice", s.hasVoice,
                        "readChapterNum", log == null ? 0 : Store.chapterOfLine(s, Math.max(1, log.lineNum)),
                        "totalChapterCount", Store.pub(s).size(), "favor", true, "isFavor", true));
            }
            return J.pager(list, q.num("offset", 0), PAGE);
        });
        srv.on("/a/time.json", q -> System.currentTimeMillis());

        // ---- 2.9 comments
        srv.on("/a/story/{storyId}/comment/{commentId}/like.json", q -> {
            long uid = q.uid();
            Comment c = comment(st, q.lng("commentId"));
            if (c.likes.add(uid)) {
                st.notify(c.userId, uid, 1, 5, "评论被赞", st.user(uid).name + " 赞了你的评论：" + c.content,
                        "hushuo://storyContent?storyId=" + c.storyId);
            }
            return null;
        });
        srv.on("/a/story/{storyId}/comment/{commentId}/likedel.json", q -> {
            long uid = q.uid();
            comment(st, q.lng("commentId")).likes.remove(uid);
            return null;
        });
        srv.on("/a/story/{storyId}/comment/add.json", q -> {
            long uid = q.uid();
            StoryRec s = st.story(q.lng("storyId"));
            String content = q.str("content", "").trim();
            if (content.isEmpty()) {
                throw new Fail(-1, "评论内容不能为空");
            }
            Comment c = new Comment();
            c.id = st.newId();
            c.storyId = s.id;
            c.userId = uid;
            c.content = content;
            c.lineNum = q.num("lineNum", 0);
            c.insertTime = System.currentTimeMillis();
            String link = "hushuo://storyContent?storyId=" + s.id;
            if (q.has("replyId")) {
                Comment target = comment(st, q.lng("replyId"));
                c.replyId = target.replyId != null ? target.replyId : target.id;
                st.notify(target.userId, uid, 1, 6, "评论回复", content, link);
            } else {
                st.notify(s.authorId, uid, 1, 1, "新的评论", content, link);
            }
            st.comments.add(c);
            return c.id;
        });
        srv.on("/a/story/{storyId}/comment/hotlist.json", q -> {
            StoryRec s = st.story(q.lng("storyId"));
            List<Comment> hot = new ArrayList<>();
            for (Comment c : topComments(st, s.id)) {
                if (!c.likes.isEmpty()) {
                    hot.add(c);
                }
            }
            Collections.sort(hot, (a, b) -> Integer.compare(b.likes.size(), a.likes.size()));
            JsonObject page = J.pager(comments(st, hot, q.userId), 0, 3);
            page.addProperty("authorUserId", s.authorId);
            return page;
        });
        srv.on("/a/story/{storyId}/comment/newlist.json", q -> {
            StoryRec s = st.story(q.lng("storyId"));
            JsonObject page = J.pager(comments(st, topComments(st, s.id), q.userId), q.num("offset", 0), PAGE);
            page.addProperty("authorUserId", s.authorId);
            return page;
        });
        srv.on("/a/story/comment/{commentId}/offset.json", q -> {
            Comment c = comment(st, q.lng("commentId"));
            long root = c.replyId != null ? c.replyId : c.id;
            List<Comment> top = topComments(st, c.storyId);
            for (int i = 0; i < top.size(); i++) {
                if (top.get(i).id == root) {
                    return i;
                }
            }
            throw new Fail(-40001, "该评论已被删除");
        });
    }

    // ---------------------------------------------------------------- reader window

    /**
     * A window of published lines (typeId = absolute line number) within one chapter: lineNum 0 =
     * resume at the saved line, isBefore 1 = the lines before lineNum, chapterNum = from that
     * chapter's start. Ends at the first pay line (type 3) still locked for the reader, whatever
     * was asked; an unlocked one is left out. A chapter-end line (type 6) follows the chapter's
     * last line.
     */
    private static Object detail(Store st, StubServer.Req q) {
        StoryRec s = st.story(q.lng("storyId"));
        List<Chapter> pub = Store.pub(s);
        int total = Store.totalLine(s);
        boolean before = q.num("isBefore", 0) == 1;
        // Nothing past the first pay line still locked for this reader is served.
        int gate = gate(st, s, q.userId);
        int chapterNum;
        int from;
        int to;
        if (before) {
            int last = Math.min(Math.min(q.num("lineNum", 1), total + 1), gate) - 1;
            chapterNum = last < 1 ? 1 : Store.chapterOfLine(s, last);
            from = Math.max(Store.chapterBegin(s, chapterNum), last - WINDOW + 1);
            to = last;
        } else {
            int start;
            if (!q.has("lineNum") && q.has("chapterNum")) {
                start = Store.chapterBegin(s, Math.max(1, Math.min(pub.size(), q.num("chapterNum", 1))));
            } else {
                start = q.num("lineNum", 0);
                if (start <= 0) {
                    ReadLog log = st.log(q.userId, s.id);
                    start = log == null || log.lineNum < 1 ? 1 : Math.min(log.lineNum, total);
                }
            }
            start = Math.min(start, gate);
            chapterNum = start > total ? pub.size() : Store.chapterOfLine(s, start);
            from = start;
            to = Math.min(start + WINDOW - 1, Store.chapterBegin(s, chapterNum + 1) - 1);
        }
        int begin = Store.chapterBegin(s, chapterNum);
        int end = Store.chapterBegin(s, chapterNum + 1) - 1;
        Chapter chapter = pub.get(chapterNum - 1);
        JsonArray contents = new JsonArray();
        boolean stopped = false;
        for (int n = from; n <= to && n <= total; n++) {
            Line line = chapter.lines.get(n - begin);
            if (line.type == 3) {
                if (!st.locked(s, q.userId, n)) {
                    continue;
                }
                stopped = !before;
            }
            // An effect line (type 4) names its effect in typeId: 1 break, 2 love, 3 blood.
            int typeId = line.type == 4 ? Integer.parseInt(line.content) : n;
            contents.add(J.o("content", line.content, "type", line.type, "typeId", typeId, "roleId", line.roleId,
                    "storyId", s.id, "chapterNum", chapterNum));
            if (stopped) {
                break;
            }
        }
        if (!before && !stopped && to == end && from <= end) {
            contents.add(J.o("content", "", "type", 6, "typeId", end, "storyId", s.id, "chapterNum", chapterNum));
        }
        JsonObject roles = new JsonObject();
        for (JsonObject r : s.roles) {
            roles.add(r.get("name").getAsString(), r);
        }
        String bg = q.userId == null ? null : st.storyBg.get(q.userId + ":" + s.id);
        return J.o("roles", roles, "contents", contents,
                "hasLiked", q.userId != null && chapter.likes.contains(q.userId), "title", s.title,
                "chapterNum", chapterNum, "chapterCount", pub.size(), "chapterBeginLineNum", begin,
                "chapterEndLineNum", end, "totalLine", total, "isAuthor", q.userId != null && q.userId == s.authorId,
                "finishTip", s.finishTip, "bgUrl", bg != null ? bg : s.bgUrl);
    }

    // ---------------------------------------------------------------- helpers

    /** An MP3 of silence: MPEG-1 Layer III frames of 26 ms. */
    private static StubServer.Raw silence(int ms) {
        byte[] frame = new byte[104];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x10;
        frame[3] = (byte) 0xC0;
        java.io.ByteArrayOutputStream mp3 = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < ms / 26; i++) {
            mp3.write(frame, 0, frame.length);
        }
        return new StubServer.Raw("audio/mpeg", mp3.toByteArray());
    }

    /** Line number of the first pay line still locked for this reader; MAX_VALUE if none. */
    private static int gate(Store st, StoryRec s, Long userId) {
        int n = 0;
        for (Chapter c : Store.pub(s)) {
            for (Line l : c.lines) {
                n++;
                if (l.type == 3 && st.locked(s, userId, n)) {
                    return n;
                }
            }
        }
        return Integer.MAX_VALUE;
    }

    private static JsonArray blockPreview(Store st, JsonObject def, Long viewer) {
        int type = def.get("type").getAsInt();
        if (type == 0 || type == 1 || type == 2) {
            return def.getAsJsonArray("datas");
        }
        if (type == 7) {
            return J.a(authors(st, viewer, 0));
        }
        int labelId = def.has("labelId") ? def.get("labelId").getAsInt() : 0;
        List<JsonObject> full = blockFull(st, type, labelId);
        return J.a(full.subList(0, Math.min(BLOCK_SIZE, full.size())));
    }

    /** All stories of home block 3 (picks), 4 (hot), 5 (new) or 6 (label), with group headers. */
    static List<JsonObject> blockFull(Store st, int type, int labelId) {
        List<JsonObject> out = new ArrayList<>();
        List<StoryRec> visible = st.visibleStories();
        JsonObject def = null;
        for (JsonObject d : st.seed.home) {
            if (d.get("type").getAsInt() == type
                    && (type != 6 || (d.has("labelId") && d.get("labelId").getAsInt() == labelId))) {
                def = d;
            }
        }
        String header = def != null && def.has("header") ? def.get("header").getAsString() : "";
        if (type == 3) {
            List<StoryRec> rest = new ArrayList<>(visible);
            if (def != null && def.has("storyIds")) {
                for (JsonElement id : def.getAsJsonArray("storyIds")) {
                    StoryRec s = st.stories.get(id.getAsLong());
                    if (s != null && st.visible(s)) {
                        out.add(st.compound(s, header));
                        rest.remove(s);
                    }
                }
            }
            for (StoryRec s : rest) {
                out.add(st.compound(s, "更多推荐"));
            }
        } else if (type == 4 || type == 5) {
            if (type == 4) {
                Collections.sort(visible, (a, b) -> Integer.compare(b.clickCount, a.clickCount));
            } else {
                Collections.sort(visible, (a, b) -> Long.compare(b.updateTime, a.updateTime));
            }
            for (StoryRec s : visible) {
                out.add(st.compound(s, header));
            }
        } else if (type == 6) {
            JsonObject tag = st.tags.get(labelId);
            String labelName = tag != null ? tag.get("name").getAsString() : header;
            for (StoryRec s : visible) {
                if (s.tags.contains(labelId)) {
                    JsonObject o = st.compound(s, labelName);
                    o.addProperty("labelId", labelId);
                    o.addProperty("labelName", labelName);
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** One batch of recommended authors (users with published stories or a pen name), the viewer left out. */
    private static List<JsonObject> authors(Store st, Long viewer, int batch) {
        List<User> all = new ArrayList<>();
        for (User u : st.users.values()) {
            boolean writes = false;
            for (StoryRec s : st.visibleStories()) {
                writes |= s.authorId == u.userId;
            }
            if ((writes || u.authorName != null) && (viewer == null || viewer != u.userId)) {
                all.add(u);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < Math.min(BLOCK_SIZE, all.size()); i++) {
            out.add(st.userInfo(all.get((batch * BLOCK_SIZE + i) % all.size()), viewer));
        }
        return out;
    }

    private static List<JsonObject> matchingAuthors(Store st, String kw, Long viewer, int max) {
        List<JsonObject> out = new ArrayList<>();
        if (kw.isEmpty()) {
            return out;
        }
        for (User u : st.users.values()) {
            String pen = u.authorName == null ? "" : u.authorName.toLowerCase(Locale.ROOT);
            if (!pen.isEmpty() && (pen.contains(kw) || u.name.toLowerCase(Locale.ROOT).contains(kw)) && out.size() < max) {
                out.add(st.userInfo(u, viewer));
            }
        }
        return out;
    }

    private static List<JsonObject> stories(Store st, List<StoryRec> list, Long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (StoryRec s : list) {
            out.add(st.story(s, viewer));
        }
        return out;
    }

    private static Chapter chapter(StoryRec s, int chapterNum) {
        List<Chapter> pub = Store.pub(s);
        if (chapterNum < 1 || chapterNum > pub.size()) {
            throw new Fail(-1, "章节不存在");
        }
        return pub.get(chapterNum - 1);
    }

    private static Line lineAt(StoryRec s, int lineNum) {
        int n = Store.chapterOfLine(s, lineNum);
        return n == 0 ? null : Store.pub(s).get(n - 1).lines.get(lineNum - Store.chapterBegin(s, n));
    }

    private static Danmaku danmaku(Store st, long id) {
        for (Danmaku d : st.danmakus) {
            if (d.id == id) {
                return d;
            }
        }
        throw new Fail(-1, "弹幕不存在");
    }

    private static Comment comment(Store st, long id) {
        for (Comment c : st.comments) {
            if (c.id == id) {
                return c;
            }
        }
        throw new Fail(-40001, "该评论已被删除");
    }

    /** Top-level comments of a story, newest first. */
    private static List<Comment> topComments(Store st, long storyId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : st.comments) {
            if (c.storyId == storyId && c.replyId == null) {
                list.add(c);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.insertTime, a.insertTime));
        return list;
    }

    private static List<JsonObject> comments(Store st, List<Comment> list, Long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (Comment c : list) {
            out.add(st.comment(c, viewer));
        }
        return out;
    }
}
