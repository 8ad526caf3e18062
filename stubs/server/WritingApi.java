// Stand-in for the app's HTTP server: author tools (own stories, chapters and their lines, roles,
// pen name, submission with an automatic review, uploads for role avatars and covers).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Store.Chapter;
import server.Store.Line;
import server.Store.StoryRec;
import server.Store.User;
import server.StubServer.Fail;
import server.StubServer.Req;

final class WritingApi {

    private static final Set<String> ROLE_LONGS = new HashSet<>(Arrays.asList("birthday"));
    private static final Set<String> ROLE_INTS = new HashSet<>(Arrays.asList("bloodTypeInt", "age", "mainRole", "sexInt"));

    private WritingApi() {
    }

    static void register(StubServer srv) {
        final Store st = srv.store;

        srv.on("/a/author/story/illegal/highlight.json", q -> banned(st, q.str("content", "")));
        srv.on("/a/author/story/del.json", q -> {
            StoryRec s = own(st, q);
            s.storyStatus = 2;
            return null;
        });
        srv.on("/a/author/story/finish.json", q -> {
            own(st, q).finished = q.num("finished", 0) != 0 ? 1 : 0;
            return null;
        });
        srv.on("/a/author/story/list.json", q -> J.pager(writings(st, q.uid()), q.num("offset", 0), AccountApi.PAGE));
        srv.on("/a/author/story/simple/list.json", q -> writings(st, q.uid()));
        srv.on("/a/author/story/detail.json", q -> {
            StoryRec s = own(st, q);
            JsonArray chapters = new JsonArray();
            int n = 0;
            for (Chapter c : s.chapters) {
                n++;
                chapters.add(J.o("chapterNum", n, "verifyStatus", c.verifyStatus, "verifyReason", c.verifyReason,
                        "wordCount", Store.words(text(c)), "likeCount", c.likes.size(), "commentCount", 0,
                        "clickCount", c.clickCount, "canmod", 1, "candel", 1));
            }
            int verify = 0;
            for (Chapter c : s.chapters) {
                verify = c.published ? 2 : (verify == 2 ? 2 : (c.verifyStatus == 1 ? 1 : verify));
            }
            int clicks = s.clickCount;
            return J.o("id", s.id, "title", s.title, "summary", s.summary, "cover", s.cover,
                    "storyType", s.storyType, "categoryId", s.categoryId, "verifyStatus", verify,
                    "chapterCount", s.chapters.size(), "source", 2, "finished", s.finished, "readCount", clicks,
                    "wordCount", Store.words(s, true), "likeCount", Store.likes(s), "commentCount", st.commentCount(s.id),
                    "clickCount", clicks, "canmod", 1, "candel", 1, "storyStatus", s.storyStatus,
                    "verifyReason", verify == 1 ? "部分章节未通过审核" : null, "chapters", chapters);
        });
        srv.on("/a/author/story/base/mod.json", q -> {
            StoryRec s = own(st, q);
            if (q.form.containsKey("title")) {
                String title = q.form.get("title").trim();
                if (title.isEmpty() || !banned(st, title).isEmpty()) {
                    throw new Fail(-1, "标题不可用");
                }
                s.title = title;
            }
            if (q.form.containsKey("summary")) {
                s.summary = q.form.get("summary");
            }
            if (q.form.containsKey("cover")) {
                s.cover = q.form.get("cover");
            }
            s.categoryId = q.num("categoryId", s.categoryId);
            s.storyType = q.num("storyType", s.storyType);
            return null;
        });
        srv.on("/a/author/info.json", q -> {
            User u = st.user(q.uid());
            return J.o("authorName", u.authorName == null ? "" : u.authorName);
        });
        srv.on("/a/author/name/mod.json", q -> {
            User u = st.user(q.uid());
            String name = q.str("authorName", "").trim();
            if (name.isEmpty() || name.length() > 12) {
                throw new Fail(-1, "笔名长度应为1-12个字");
            }
            if (!banned(st, name).isEmpty()) {
                throw new Fail(-1, "笔名含有敏感词");
            }
            for (User o : st.users.values()) {
                if (o != u && name.equals(o.authorName)) {
                    throw new Fail(-1, "该笔名已被使用");
                }
            }
            u.authorName = name;
            return null;
        });
        srv.on("/a/author/story/submit/v2.json", q -> {
            StoryRec s = own(st, q);
            Chapter c = chapter(s, q.num("chapterNum", 0));
            // Automatic review: passes unless the text holds a banned word.
            List<String> words = banned(st, plainText(text(c)));
            if (!words.isEmpty()) {
                c.verifyStatus = 1;
                c.verifyReason = "含有敏感词：" + String.join("、", words);
            } else {
                c.verifyStatus = 2;
                c.verifyReason = null;
                if (c.draft != null) {
                    c.lines = c.draft;
                    c.draft = null;
                }
                c.published = true;
                if (s.storyStatus == -1) {
                    s.storyStatus = 0;
                }
                s.updateTime = System.currentTimeMillis();
                for (Map.Entry<Long, java.util.LinkedHashMap<Long, Long>> e : st.favors.entrySet()) {
                    if (e.getValue().containsKey(s.id)) {
                        st.notify(e.getKey(), null, 2, 8, "收藏的故事更新了", "《" + s.title + "》更新了",
                                "hushuo://storyContent?storyId=" + s.id);
                    }
                }
            }
            return J.o("verifyStatus", c.verifyStatus, "canmode", 1);
        });
        srv.on("/a/author/story/chapter/del.json", q -> {
            StoryRec s = own(st, q);
            s.chapters.remove(chapter(s, q.num("chapterNum", 0)));
            return null;
        });
        srv.on("/a/author/story/chapter/mod.json", q -> {
            long uid = q.uid();
            String raw = q.str("content", "[]");
            if (!banned(st, raw).isEmpty()) {
                throw new Fail(-30001, "内容含有敏感词");
            }
            List<Line> lines = new ArrayList<>();
            try {
                for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    Line l = new Line();
                    l.type = o.has("type") ? o.get("type").getAsInt() : 0;
                    l.roleId = o.has("roleId") && !o.get("roleId").isJsonNull() ? o.get("roleId").getAsString() : null;
                    l.content = o.has("content") && !o.get("content").isJsonNull() ? o.get("content").getAsString() : "";
                    if (l.type != 6) {
                        lines.add(l);
                    }
                }
            } catch (RuntimeException e) {
                throw new Fail(-1, "内容格式错误");
            }
            StoryRec s = q.lng("id", 0) == 0 ? create(st, uid) : own(st, q);
            int n = q.num("chapterNum", 0);
            Chapter c;
            if (n <= 0 || n == s.chapters.size() + 1) {
                c = new Chapter();
                c.published = false;
                c.lines = new ArrayList<>();
                s.chapters.add(c);
            } else {
                c = chapter(s, n);
            }
            c.draft = lines;
            c.verifyStatus = -1;
            c.verifyReason = null;
            return s.id;
        });
        srv.on("/a/author/story/chapter/detail.json", q -> {
            StoryRec s = own(st, q);
            int n = q.num("chapterNum", 0);
            List<JsonObject> out = new ArrayList<>();
            int i = 0;
            for (Line l : text(chapter(s, n))) {
                out.add(J.o("content", l.content, "type", l.type, "typeId", ++i, "roleId", l.roleId,
                        "storyId", s.id, "chapterNum", n, "chapterCount", s.chapters.size()));
            }
            // As in the reader: the chapter-end mark (type 6) follows the last line.
            out.add(J.o("content", "", "type", 6, "typeId", i, "storyId", s.id, "chapterNum", n,
                    "chapterCount", s.chapters.size()));
            return out;
        });
        srv.on("/a/author/story/role/cover/list.json", q -> st.seed.roleAvatars);
        // A new story (id 0) has no roles yet.
        srv.on("/a/author/story/role/list.json", q -> q.lng("id", 0) == 0 ? new ArrayList<JsonObject>() : own(st, q).roles);
        srv.on("/a/author/story/role/mod.json", q -> {
            long uid = q.uid();
            JsonObject role = new JsonObject();
            for (Map.Entry<String, String> f : q.form.entrySet()) {
                String k = f.getKey();
                if (k.equals("id") || k.equals("newName")) {
                    continue;
                }
                try {
                    if (ROLE_LONGS.contains(k)) {
                        role.addProperty(k, Long.parseLong(f.getValue()));
                    } else if (ROLE_INTS.contains(k)) {
                        role.addProperty(k, Integer.parseInt(f.getValue()));
                    } else {
                        role.addProperty(k, f.getValue());
                    }
                } catch (NumberFormatException e) {
                    throw new Fail(-1, "角色信息格式错误: " + k);
                }
            }
            String old = role.has("name") ? role.get("name").getAsString().trim() : "";
            if (old.isEmpty()) {
                throw new Fail(-1, "请输入角色名");
            }
            StoryRec s = q.lng("id", 0) == 0 ? create(st, uid) : own(st, q);
            // "name" is the role's current name (a name not in the story adds a role); newName,
            // when given, renames it.
            String newName = q.str("newName");
            String name = newName == null ? old : newName.trim();
            JsonObject existing = role(s, old);
            if (newName != null && existing == null) {
                throw new Fail(-1, "角色不存在");
            }
            JsonObject clash = role(s, name);
            if (name.isEmpty() || clash != null && clash != existing) {
                throw new Fail(-1, "角色名已存在");
            }
            role.addProperty("name", name);
            // The names of sex and blood type come from the writing dictionary.
            for (String[] f : new String[][]{{"sexInt", "sex"}, {"bloodTypeInt", "bloodType"}}) {
                JsonElement n = role.has(f[0]) ? st.seed.dict.getAsJsonObject(f[1]).get(role.get(f[0]).getAsString()) : null;
                role.addProperty(f[1], n == null ? "" : n.getAsString());
            }
            if (existing == null) {
                s.roles.add(role);
            } else {
                s.roles.set(s.roles.indexOf(existing), role);
                if (!old.equals(name)) {
                    for (Chapter c : s.chapters) {
                        rename(c.lines, old, name);
                        rename(c.draft, old, name);
                    }
                }
            }
            return s.id;
        });
        srv.on("/a/author/story/role/del.json", q -> {
            StoryRec s = own(st, q);
            String name = q.str("name", "");
            JsonObject role = role(s, name);
            if (role == null) {
                throw new Fail(-1, "角色不存在");
            }
            for (Chapter c : s.chapters) {
                for (Line l : text(c)) {
                    if (name.equals(l.roleId)) {
                        throw new Fail(-1, "该角色还有台词，不能删除");
                    }
                }
            }
            s.roles.remove(role);
            return null;
        });
        srv.on("/a/author/story/role/avatar.json", q -> {
            q.uid();
            return MiscApi.storeUpload(st, q);
        });
        srv.on("/a/author/story/cover.json", q -> {
            q.uid();
            return MiscApi.storeUpload(st, q);
        });
    }

    /** The author's own live story named by "id"; -40004 otherwise. */
    private static StoryRec own(Store st, Req q) {
        long uid = q.uid();
        StoryRec s = st.stories.get(q.lng("id"));
        if (s == null || s.authorId != uid || s.storyStatus == 2) {
            throw new Fail(-40004, "故事不存在");
        }
        return s;
    }

    private static StoryRec create(Store st, long uid) {
        StoryRec s = new StoryRec();
        s.id = st.newId();
        s.authorId = uid;
        s.title = "未命名故事";
        s.storyStatus = -1;
        s.categoryId = st.categories.keySet().iterator().next();
        s.updateTime = System.currentTimeMillis();
        st.stories.put(s.id, s);
        return s;
    }

    private static Chapter chapter(StoryRec s, int n) {
        if (n < 1 || n > s.chapters.size()) {
            throw new Fail(-1, "章节不存在");
        }
        return s.chapters.get(n - 1);
    }

    /** The author's latest text of a chapter. */
    private static List<Line> text(Chapter c) {
        return c.draft != null ? c.draft : c.lines;
    }

    private static String plainText(List<Line> lines) {
        StringBuilder sb = new StringBuilder();
        for (Line l : lines) {
            sb.append(l.content).append('\n');
        }
        return sb.toString();
    }

    private static JsonObject role(StoryRec s, String name) {
        for (JsonObject r : s.roles) {
            if (r.has("name") && r.get("name").getAsString().equals(name)) {
                return r;
            }
        }
        return null;
    }

    private static void rename(List<Line> lines, String from, String to) {
        if (lines != null) {
            for (Line l : lines) {
                if (from.equals(l.roleId)) {
                    l.roleId = to;
                }
            }
        }
    }

    static List<String> banned(Store st, String text) {
        List<String> found = new ArrayList<>();
        for (String w : st.seed.bannedWords) {
            if (text.contains(w)) {
                found.add(w);
            }
        }
        return found;
    }

    private static List<JsonObject> writings(Store st, long uid) {
        List<StoryRec> own = new ArrayList<>();
        for (StoryRec s : st.stories.values()) {
            if (s.authorId == uid && s.storyStatus != 2) {
                own.add(s);
            }
        }
        Collections.sort(own, (a, b) -> Long.compare(b.updateTime, a.updateTime));
        List<JsonObject> out = new ArrayList<>();
        for (StoryRec s : own) {
            out.add(st.storyWriting(s));
        }
        return out;
    }
}
