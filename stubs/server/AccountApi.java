// Stand-in for the app's HTTP server: accounts (login, register, password), user profile, follow
// relations, message board, notices, push switch, daily sign-in and invites.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import server.Store.Board;
import server.Store.Msg;
import server.Store.ReadLog;
import server.Store.StoryRec;
import server.Store.User;
import server.StubServer.Fail;
import server.StubServer.Req;
import server.StubServer.Toasted;

/**
 * Registers the account, profile, follow, message-board, notice, push, sign-in and invite routes
 * on the server. Each handler reads and changes the shared Store, and either answers through the J
 * builders or throws Fail with an error code. No handler talks to an outside service: the SMS code
 * comes back in the reply, QQ and WeChat logins are not checked with those platforms, and push
 * clicks are only counted.
 */
final class AccountApi {

    static final int PAGE = 10;
    private static final int FAILS_BEFORE_CAPTCHA = 3;
    private static final int SMS_BEFORE_CAPTCHA = 3;

    private AccountApi() {
    }

    static void register(StubServer srv) {
        final Store st = srv.store;

        // ---- 2.1 account
        srv.on("/a/sms/captcha.json", q -> {
            String phone = q.str("phone", "");
            String img = q.str("imgCaptcha", "");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(-1, "手机号格式不正确");
            }
            st.checkSign(q.str("sign"), q.str("ts", ""), img, phone);
            int asked = st.smsRequests.containsKey(phone) ? st.smsRequests.get(phone) : 0;
            if (asked >= SMS_BEFORE_CAPTCHA) {
                if (img.isEmpty()) {
                    throw new Fail(-10006, "请输入图形验证码");
                }
                if (!st.takeCaptcha(img)) {
                    throw new Fail(-10004, "图形验证码错误");
                }
            }
            st.smsRequests.put(phone, asked + 1);
            String code = String.format(Locale.US, "%06d", (int) (Math.random() * 1000000));
            st.smsCodes.put(phone, code);
            // The six-digit code is returned in the answer instead of being texted to the phone.
            // It stays valid until a checkSms call with useUp set removes it.
            return code;
        });
        srv.on("/a/account/phone/{phone}/captcha/valid.json", q -> {
            checkSms(st, q.str("phone"), q.str("captcha"), false);
            return null;
        });
        srv.on("/a/account/phone/{phone}/pwd/modify.json", q -> {
            String phone = q.str("phone");
            User u = st.userByPhone(phone);
            if (u == null) {
                throw new Fail(-10010, "该手机号未注册");
            }
            checkSms(st, phone, q.str("captcha"), true);
            String pwd = q.str("pwd", "");
            if (pwd.isEmpty()) {
                throw new Fail(-1, "请输入新密码");
            }
            u.pwdMd5 = pwd.toLowerCase(Locale.US);
            st.loginFails.remove("p:" + phone);
            st.login(q, u.userId);
            return u.userId;
        });
        srv.on("/a/account/dd/{ddId}/login.json", q -> {
            String dd = q.str("ddId");
            User found = null;
            for (User u : st.users.values()) {
                if (String.valueOf(u.ddId).equals(dd)) {
                    found = u;
                }
            }
            return login(st, q, found, "d:" + dd, -10001);
        });
        srv.on("/a/account/phone/{phone}/login.json", q -> {
            String phone = q.str("phone");
            return login(st, q, st.userByPhone(phone), "p:" + phone, -10010);
        });
        srv.on("/a/account/logout.json", q -> {
            String token = q.cookies.get(StubServer.COOKIE);
            if (token != null) {
                st.sessions.remove(token);
            }
            q.setCookies.add(StubServer.dropCookie());
            return null;
        });
        srv.on("/a/account/qq/{openId}/login.json", q -> {
            String openId = q.str("openId");
            // An empty accessToken is the only check made. The token is never verified with QQ, so
            // any non-empty token logs in as, or creates, the user for the given openId.
            if (q.str("accessToken", "").isEmpty()) {
                throw new Fail(-1, "QQ授权失败");
            }
            User found = null;
            for (User u : st.users.values()) {
                if (openId.equals(u.qqOpenId)) {
                    found = u;
                }
            }
            if (found == null) {
                found = st.newUser("QQ用户" + (st.nextUserId + 1));
                found.qqOpenId = openId;
            }
            st.login(q, found.userId);
            return J.o("userId", found.userId, "nickName", found.name, "avatar", found.avatar);
        });
        srv.on("/a/account/wx/{code}/login.json", q -> {
            // The stand-in has no WeChat to trade the code with: the code itself names the account.
            String openId = "wx-" + q.str("code");
            User found = null;
            for (User u : st.users.values()) {
                if (openId.equals(u.wxOpenId)) {
                    found = u;
                }
            }
            if (found == null) {
                found = st.newUser("微信用户" + (st.nextUserId + 1));
                found.wxOpenId = openId;
            }
            st.login(q, found.userId);
            return J.o("userId", found.userId, "nickName", found.name, "avatar", found.avatar);
        });
        srv.on("/a/account/phone/{phone}/valid.json", q -> {
            String phone = q.str("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(-1, "手机号格式不正确");
            }
            if (st.userByPhone(phone) != null) {
                throw new Fail(-10002, "该手机号已注册，请直接登录");
            }
            return null;
        });
        srv.on("/a/account/phone/{phone}/register.json", q -> {
            String phone = q.str("phone");
            if (st.userByPhone(phone) != null) {
                throw new Fail(-10002, "该手机号已注册，请直接登录");
            }
            checkSms(st, phone, q.str("captcha"), true);
            User u = st.newUser(null);
            u.phone = phone;
            u.pwdMd5 = q.str("pwd", "").toLowerCase(Locale.US);
            st.login(q, u.userId);
            return u.userId;
        });
        srv.on("/a/account/dd/register.json", q -> {
            String pwd = q.str("pwd", "");
            String captcha = q.str("captcha", "");
            st.checkSign(q.str("sign"), q.str("ts", ""), captcha, pwd);
            if (!st.takeCaptcha(captcha)) {
                throw new Fail(-10004, "图形验证码错误");
            }
            if (pwd.isEmpty()) {
                throw new Fail(-1, "请输入密码");
            }
            User u = st.newUser(null);
            u.pwdMd5 = pwd.toLowerCase(Locale.US);
            st.login(q, u.userId);
            return J.o("userId", u.userId, "ddId", u.ddId);
        });

        // ---- 2.2 profile
        srv.on("/a/user/{userId}.json", q -> st.userInfo(st.user(q.lng("userId")), q.userId));
        srv.on("/a/user/mod/name.json", q -> {
            String name = q.str("name", "").trim();
            if (name.isEmpty() || name.length() > 16) {
                throw new Fail(-1, "昵称长度应为1-16个字");
            }
            st.user(q.uid()).name = name;
            return 1;
        });
        srv.on("/a/user/mod/signature.json", q -> {
            String sig = q.str("signature", "");
            if (sig.length() > 60) {
                throw new Fail(-1, "签名最多60个字");
            }
            st.user(q.uid()).signature = sig;
            return 1;
        });
        srv.on("/a/user/mod/contact.json", q -> {
            User u = st.user(q.uid());
            if (q.form.containsKey("qq")) {
                u.qq = q.form.get("qq");
            }
            if (q.form.containsKey("phone")) {
                u.contactPhone = q.form.get("phone");
            }
            return 1;
        });
        srv.on("/a/user/mod/avatar.json", q -> {
            User u = st.user(q.uid());
            u.avatar = MiscApi.storeUpload(st, q);
            return u.avatar;
        });
        srv.on("/a/user/mod/cover.json", q -> {
            User u = st.user(q.uid());
            u.cover = MiscApi.storeUpload(st, q);
            return u.cover;
        });
        srv.on("/a/story/readlog.json", q -> {
            long uid = q.uid();
            List<ReadLog> logs = new ArrayList<>(st.logsOf(uid).values());
            Collections.sort(logs, (a, b) -> Long.compare(b.time, a.time));
            List<JsonObject> list = new ArrayList<>();
            for (ReadLog log : logs) {
                StoryRec s = st.stories.get(log.storyId);
                if (s == null || !st.visible(s)) {
                    continue;
                }
                list.add(J.o("readStatus", st.readStatus(s, log), "storyId", s.id, "cover", s.cover,
                        "title", s.title, "chapterNum", Math.max(1, Store.chapterOfLine(s, log.lineNum)),
                        "hasVoice", s.hasVoice, "lineNum", log.lineNum, "percent", st.percent(s, log),
                        "storyType", s.storyType, "authorName", st.authorName(s),
                        "totalChapterCount", Store.pub(s).size()));
            }
            return J.pager(list, q.num("offset", 0), PAGE);
        });

        // ---- 2.3 author page and relations
        srv.on("/a/user/author/{userId}.json", q -> st.userInfo(st.user(q.lng("userId")), q.userId));
        srv.on("/a/user/{userId}/story/list.json", q -> {
            long author = q.lng("userId");
            List<JsonObject> list = new ArrayList<>();
            for (StoryRec s : st.visibleStories()) {
                if (s.authorId == author) {
                    list.add(st.story(s, q.userId));
                }
            }
            return J.pager(list, q.num("offset", 0), PAGE);
        });
        srv.on("/a/user/relation/following/add.json", q -> {
            long uid = q.uid();
            long dest = q.lng("destUserId");
            st.user(dest);
            if (dest == uid) {
                throw new Fail(-1, "不能关注自己");
            }
            if (st.follows(uid).add(dest)) {
                st.notify(dest, uid, 1, 4, "新的关注", st.user(uid).name + " 关注了你",
                        "hushuo://author?id=" + uid);
            }
            return st.followStatus(uid, dest);
        });
        srv.on("/a/user/relation/following/cancel.json", q -> {
            long uid = q.uid();
            long dest = q.lng("destUserId");
            st.follows(uid).remove(dest);
            return st.followStatus(uid, dest);
        });
        srv.on("/a/user/relation/following/{userId}/list.json", q -> {
            List<JsonObject> list = new ArrayList<>();
            List<Long> ids = new ArrayList<>(st.follows(q.lng("userId")));
            Collections.reverse(ids);
            for (Long id : ids) {
                list.add(st.userInfo(st.user(id), q.userId));
            }
            return J.pager(list, q.num("offset", 0), PAGE);
        });
        srv.on("/a/user/relation/followed/{userId}/list.json", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (Long id : st.followers(q.lng("userId"))) {
                list.add(st.userInfo(st.user(id), q.userId));
            }
            return J.pager(list, q.num("offset", 0), PAGE);
        });

        // ---- 2.4 message board
        srv.on("/a/user/msgboard/open.json", q -> {
            User u = st.user(q.uid());
            if (!u.msgBoardEnable) {
                throw new Fail(-102, "留言板已被禁用");
            }
            u.msgBoardOn = true;
            st.notify(u.userId, null, 2, 32, "留言板已开启", "你的留言板已开启", null);
            return null;
        });
        srv.on("/a/user/msgboard/close.json", q -> {
            User u = st.user(q.uid());
            u.msgBoardOn = false;
            st.notify(u.userId, null, 2, 33, "留言板已关闭", "你的留言板已关闭", null);
            return null;
        });
        srv.on("/a/user/{userId}/msgboard/list.json", q -> {
            User owner = st.user(q.lng("userId"));
            checkBoard(owner);
            List<JsonObject> list = new ArrayList<>();
            for (Board b : roots(st, owner.userId)) {
                list.add(st.board(b, q.userId, true));
            }
            return J.pager(list, q.num("offset", 0), PAGE);
        });
        srv.on("/a/user/{userId}/msgboard/add.json", q -> {
            long uid = q.uid();
            User owner = st.user(q.lng("userId"));
            checkBoard(owner);
            String content = q.str("content", "").trim();
            if (content.isEmpty()) {
                throw new Fail(-1, "留言内容不能为空");
            }
            Board b = new Board();
            b.id = st.newId();
            b.boardUserId = owner.userId;
            b.userId = uid;
            b.content = content;
            b.insertTime = System.currentTimeMillis();
            if (q.has("replyId")) {
                Board target = boardEntry(st, q.lng("replyId"));
                b.replyId = target.replyId != null ? target.replyId : target.id;
                st.notify(target.userId, uid, 1, 7, "留言回复", content,
                        "hushuo://msgBoard?userId=" + owner.userId + "&targetId=" + b.id);
            } else {
                st.notify(owner.userId, uid, 1, 11, "新留言", content,
                        "hushuo://msgBoard?userId=" + owner.userId + "&targetId=" + b.id);
            }
            st.boards.add(b);
            return st.board(b, uid, b.replyId == null);
        });
        srv.on("/a/user/msgboard/{id}/del.json", q -> {
            long uid = q.uid();
            Board b = boardEntry(st, q.lng("id"));
            if (b.userId != uid && b.boardUserId != uid) {
                throw new Fail(-1, "只能删除自己的留言");
            }
            st.boards.removeIf(x -> x.id == b.id || (x.replyId != null && x.replyId == b.id));
            return null;
        });
        srv.on("/a/user/msgboard/{id}/like/add.json", q -> {
            boardEntry(st, q.lng("id")).likes.add(q.uid());
            return null;
        });
        srv.on("/a/user/msgboard/{id}/like/cancel.json", q -> {
            boardEntry(st, q.lng("id")).likes.remove(q.uid());
            return null;
        });
        srv.on("/a/user/msgboard/{msgboardId}/offset.json", q -> {
            Board b = boardEntry(st, q.lng("msgboardId"));
            long rootId = b.replyId != null ? b.replyId : b.id;
            List<Board> roots = roots(st, b.boardUserId);
            for (int i = 0; i < roots.size(); i++) {
                if (roots.get(i).id == rootId) {
                    return i;
                }
            }
            throw new Fail(-40003, "该留言已被删除");
        });

        // ---- 2.5 notices and push
        srv.on("/a/msg/notice/unread/count.json", q -> {
            long uid = q.uid();
            int app = 0;
            int sys = 0;
            for (Msg m : st.messages) {
                if (m.userId == uid && !m.read) {
                    if (m.type == 1) {
                        app++;
                    } else {
                        sys++;
                    }
                }
            }
            return J.o("appMsgCount", app, "sysMsgCount", sys);
        });
        srv.on("/a/msg/notice/list.json", q -> {
            long uid = q.uid();
            List<Msg> mine = noticesOf(st, uid, q.num("type", 1));
            List<JsonObject> views = new ArrayList<>();
            for (Msg m : mine) {
                views.add(st.message(m));
            }
            int offset = q.num("offset", 0);
            // The page read is marked read: the app resets its badge after each page.
            for (int i = Math.max(0, offset); i < mine.size() && i < offset + PAGE; i++) {
                mine.get(i).read = true;
            }
            return J.pager(views, offset, PAGE);
        });
        srv.on("/a/msg/{msgId}/offset.json", q -> {
            long id = q.lng("msgId");
            List<Msg> mine = noticesOf(st, q.uid(), q.num("type", 1));
            for (int i = 0; i < mine.size(); i++) {
                if (mine.get(i).id == id) {
                    return i;
                }
            }
            throw new Fail(-1, "消息不存在");
        });
        srv.on("/a/msg/push/token/init.json", q -> {
            String key = q.userId != null ? "u" + q.userId : "d" + q.device();
            st.pushTokens.put(key, new String[]{q.str("regId", ""), q.str("token", "")});
            return null;
        });
        srv.on("/a/msg/push/on/query.json", q -> {
            Boolean on = st.pushOn.get(pushKey(q));
            return on == null || on ? 1 : 0;
        });
        srv.on("/a/msg/push/on/set.json", q -> {
            st.pushOn.put(pushKey(q), q.num("pushOn", 1) != 0);
            return null;
        });
        // Clicks on Xiaomi and Huawei pushes are only counted per prefixed message id. Nothing is
        // reported back to either push service.
        srv.on("/a/msg/xiaomi/push/{messageId}/click.json", q -> countClick(st, "mi:" + q.str("messageId")));
        srv.on("/a/msg/huawei/push/{messageId}/click.json", q -> countClick(st, "hw:" + q.str("messageId")));

        // ---- 2.11 sign-in and invite
        srv.on("/a/sign/info.json", q -> {
            User u = st.user(q.uid());
            boolean signed = u.signDays.contains(Store.today());
            return J.o("hasSignToday", signed, "dialogText", signed ? "今天已签到" : "今日还未签到，快来签到吧",
                    "dialogImg", st.base + "/img/seed/sign.png", "isOn", true);
        });
        srv.on("/a/sign.json", q -> {
            User u = st.user(q.uid());
            boolean first = u.signDays.add(Store.today());
            int streak = 0;
            long day = System.currentTimeMillis();
            while (u.signDays.contains(Store.fmt("yyyy-MM-dd", day))) {
                streak++;
                day -= 86400000L;
            }
            return new Toasted(J.o("rewardText", "已连续签到" + streak + "天",
                    "tips", first ? "签到成功" : "今天已经签过到了", "successImg", st.base + "/img/seed/sign.png",
                    "imgLink", st.base + "/mweb/act/newGuide/17/index.html", "action1Link", "hushuo://promotionList"),
                    first ? null : "今天已经签过到了");
        });
        srv.on("/a/user/inviteinfo.json", q -> {
            User u = st.user(q.uid());
            int count = 0;
            for (Long inviter : st.invitedBy.values()) {
                if (inviter == u.userId) {
                    count++;
                }
            }
            return J.o("inviteCode", inviteCode(u), "inviteUserCount", count, "inviteRewardDay", count * 3,
                    "deadlineTime", Store.fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis() + 30L * 86400000L));
        });
        srv.on("/a/user/mod/invitecode.json", q -> {
            long uid = q.uid();
            long code = q.lng("inviteCode");
            if (st.invitedBy.containsKey(uid)) {
                throw new Fail(-1, "你已经填写过邀请码");
            }
            for (User u : st.users.values()) {
                if (inviteCode(u) == code) {
                    if (u.userId == uid) {
                        throw new Fail(-1, "不能填写自己的邀请码");
                    }
                    st.invitedBy.put(uid, u.userId);
                    st.notify(u.userId, uid, 2, 0, "邀请成功", st.user(uid).name + " 填写了你的邀请码", null);
                    return null;
                }
            }
            throw new Fail(-1, "邀请码不存在");
        });
        srv.on("/a/user/invited.json", q -> st.invitedBy.containsKey(q.uid()));
    }

    static long inviteCode(User u) {
        return 800000L + u.userId;
    }

    private static Object login(Store st, Req q, User u, String key, int notRegistered) {
        if (u == null) {
            throw new Fail(notRegistered, "账号未注册");
        }
        int fails = st.loginFails.containsKey(key) ? st.loginFails.get(key) : 0;
        String captcha = q.str("captcha", "");
        if (fails >= FAILS_BEFORE_CAPTCHA) {
            if (captcha.isEmpty()) {
                throw new Fail(-10006, "请输入验证码");
            }
            if (!st.takeCaptcha(captcha)) {
                throw new Fail(-10004, "验证码错误");
            }
        }
        if (!q.str("pwd", "").equalsIgnoreCase(u.pwdMd5)) {
            st.loginFails.put(key, ++fails);
            if (fails >= FAILS_BEFORE_CAPTCHA) {
                throw new Fail(-10007, "密码错误，请输入验证码");
            }
            throw new Fail(-10005, "密码错误");
        }
        st.loginFails.remove(key);
        st.login(q, u.userId);
        return u.userId;
    }

    private static void checkSms(Store st, String phone, String code, boolean useUp) {
        String sent = st.smsCodes.get(phone);
        if (sent == null || !sent.equals(code == null ? "" : code.trim())) {
            throw new Fail(-10003, "短信验证码错误");
        }
        if (useUp) {
            st.smsCodes.remove(phone);
            st.smsRequests.remove(phone);
        }
    }

    private static void checkBoard(User owner) {
        if (!owner.msgBoardEnable) {
            throw new Fail(-102, "留言板已被禁用");
        }
        if (!owner.msgBoardOn) {
            throw new Fail(-101, "留言板已关闭");
        }
    }

    /** Top-level entries of a board, newest first. */
    private static List<Board> roots(Store st, long boardUserId) {
        List<Board> list = new ArrayList<>();
        for (Board b : st.boards) {
            if (b.boardUserId == boardUserId && b.replyId == null) {
                list.add(b);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.insertTime, a.insertTime));
        return list;
    }

    private static Board boardEntry(Store st, long id) {
        for (Board b : st.boards) {
            if (b.id == id) {
                return b;
            }
        }
        throw new Fail(-40003, "该留言已被删除");
    }

    private static List<Msg> noticesOf(Store st, long uid, int type) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : st.messages) {
            if (m.userId == uid && (m.type == 1) == (type == 1)) {
                list.add(m);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    private static String pushKey(Req q) {
        return q.userId != null ? "u" + q.userId : "d" + q.device();
    }

    private static Object countClick(Store st, String key) {
        Integer n = st.pushClicks.get(key);
        st.pushClicks.put(key, n == null ? 1 : n + 1);
        return null;
    }
}
