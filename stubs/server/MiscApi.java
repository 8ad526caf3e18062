// Stand-in for the app's HTTP server: config (a/setting.json), writing dictionary, billing (VIP,
// orders, pay ways: always unpaid), APK update check and download, launch records, feedback, story
// backgrounds, uploaded and placeholder images, the image captcha and the web pages.
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import server.Store.Order;
import server.StubServer.Fail;
import server.StubServer.Raw;
import server.StubServer.Req;

/**
 * Registers the config, dictionary, billing, update, feedback, background, image, captcha and
 * web-page routes on the server, and draws its own PNGs for placeholder images and captchas.
 * Billing never reaches a payment platform. An order moves from 0 to 1 at prepay and to 3 at
 * cancel, and the notify route always fails, so no order here is ever paid.
 */
final class MiscApi {

    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111",
            "111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
            "111101111101111", "111101111001111"};

    private MiscApi() {
    }

    static void register(StubServer srv) {
        final Store st = srv.store;

        srv.on("/a/setting.json", q -> J.o("conf", st.conf()));
        srv.on("/a/author/dict.json", q -> st.seed.dict);

        // ---- billing: every order stays unpaid
        srv.on("/a/pay/vip/type/list.json", q -> st.seed.vipProducts);
        srv.on("/a/pay/order/make.json", q -> {
            long uid = q.uid();
            long product = q.lng("payType");
            if (product(st, product) == null) {
                throw new Fail(-1, "商品不存在");
            }
            Order o = new Order();
            o.id = st.newId();
            o.userId = uid;
            o.productId = product;
            st.orders.put(o.id, o);
            return o.id;
        });
        srv.on("/a/pay/way/list.json", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : st.seed.payWays) {
                int id = w.get("id").getAsInt();
                list.add(J.o("id", id, "name", w.get("name").getAsString(), "cover", w.get("cover").getAsString(),
                        "url", st.base + "/a/pay/prepay/" + id + ".json", "notifyUrl", st.base + "/a/pay/notify/" + id + ".json",
                        "mock", false));
            }
            return list;
        });
        srv.on("/a/pay/prepay/{way}.json", q -> {
            Order o = order(st, q);
            int way = q.num("way", 0);
            JsonObject w = null;
            for (JsonObject p : st.seed.payWays) {
                if (p.get("id").getAsInt() == way) {
                    w = p;
                }
            }
            if (w == null) {
                throw new Fail(-1, "不支持的支付方式");
            }
            if (o.status != 0 && o.status != 1) {
                throw new Fail(-1, "订单已关闭");
            }
            o.payWay = way;
            o.status = 1;
            String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "prepay" + o.id;
            // The reply has the fields of a WeChat Pay app request, but mch_id is fixed. The sign
            // is only an MD5 of the prepay id, nonce and timestamp, with no merchant key.
            return J.o("appid", w.get("appid").getAsString(), "mch_id", "stub-merchant", "prepay_id", prepay,
                    "nonce_str", nonce, "timestamp", ts, "package", "Sign=WXPay", "pubAcc", "",
                    "orderId", String.valueOf(o.id), "sign", Store.md5(prepay + nonce + ts));
        });
        srv.on("/a/pay/notify/{way}.json", q -> {
            // No payment platform calls back here: nothing is ever paid.
            throw new Fail(-1, "未支付");
        });
        srv.on("/a/pay/order/query.json", q -> {
            Order o = order(st, q);
            return J.o("id", o.id, "userId", o.userId, "payWay", o.payWay, "payType", o.productId, "status", o.status);
        });
        srv.on("/a/pay/order/cancel.json", q -> {
            Order o = order(st, q);
            o.status = 3;
            return o.id;
        });

        // ---- update
        srv.on("/a/ver/check.json", q -> {
            // An upgrade only for a client older than the registered version (verCode: public param).
            // The md5 goes in the form the app compares: lowercase hex without leading zeros.
            JsonObject u = st.update.deepCopy();
            if (u.has("md5")) {
                u.addProperty("md5", u.get("md5").getAsString().replaceFirst("^0+(?=.)", ""));
            }
            if (u.get("vercode").getAsInt() <= q.num("verCode", 0)) {
                u.addProperty("needUpgrade", false);
                u.addProperty("needForceUpgrade", false);
            }
            return u;
        });
        srv.on("/apk/*", q -> {
            if (st.updateApk == null || !st.update.get("url").getAsString().endsWith(q.path)) {
                throw new Fail(-1, "没有这个安装包");
            }
            return st.updateApk;
        });

        // ---- launch records, feedback, backgrounds
        srv.on("/a/index/im/record.json", q -> {
            String launchId = q.str("launchId", "");
            st.checkSign(q.str("sign"), q.str("ts", ""), q.str("im", ""), launchId);
            st.launches.add(launchId);
            return null;
        });
        srv.on("/a/feedback/add.json", q -> {
            String content = q.str("content", "").trim();
            if (content.isEmpty()) {
                throw new Fail(-1, "请填写反馈内容");
            }
            st.feedback.add(J.o("userId", q.userId, "content", content, "imgUrls", q.str("imgUrls", "")));
            return null;
        });
        srv.on("/a/feedback/img/upload.json", q -> storeUpload(st, q));
        srv.on("/a/story/bgimg/list.json", q -> {
            // The user's choice for the story (0: all their stories) is marked chosen.
            String chosen = q.userId == null ? null : st.storyBg.get(q.userId + ":" + q.lng("storyId", 0));
            List<JsonObject> list = new ArrayList<>();
            for (String url : st.seed.backgrounds) {
                list.add(J.o("url", url, "chosen", url.equals(chosen)));
            }
            return J.pager(list, q.num("offset", 0), ReadingApi.PAGE);
        });
        srv.on("/a/story/bgimg/set.json", q -> {
            long uid = q.uid();
            // Story id 0 sets the background of every story; an empty url goes back to the default.
            long storyId = q.lng("storyId", 0) == 0 ? 0 : st.story(q.lng("storyId")).id;
            String url = q.parts.containsKey("image") ? storeUpload(st, q) : q.str("url", "");
            List<Long> ids = new ArrayList<>(Collections.singletonList(storyId));
            if (storyId == 0) {
                ids.addAll(st.stories.keySet());
            }
            for (long id : ids) {
                if (url.isEmpty()) {
                    st.storyBg.remove(uid + ":" + id);
                } else {
                    st.storyBg.put(uid + ":" + id, url);
                }
            }
            return url;
        });

        // ---- images, captcha, web pages
        srv.on("/img/seed/{name}", q -> {
            String path = q.path;
            Raw img = st.images.get(path);
            if (img == null) {
                String name = q.str("name");
                // Seed images that were never stored are drawn as placeholders on first request
                // and cached under their path. The colour comes from the name's hash, so a given
                // name always gets the same colour.
                int rgb = (name.hashCode() * 0x9E3779B1) & 0xBFBFBF | 0x303030;
                boolean wide = name.startsWith("banner");
                img = new Raw("image/png", placeholder(wide ? 192 : 120, wide ? 96 : 160, rgb));
                st.images.put(path, img);
            }
            return img;
        });
        srv.on("/img/up/{name}", q -> {
            Raw img = st.images.get(q.path);
            if (img == null) {
                throw new Fail(-1, "图片不存在");
            }
            return img;
        });
        srv.on("/a/captcha.json", q -> new Raw("image/png", captcha(st.newCaptcha())));
        // Every /mweb/ page is a bare HTML page that shows only its own path.
        srv.on("/mweb/*", q -> new Raw("text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>多多</title></head><body><p>"
                        + q.path + "</p></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    /** Keeps the "image" part of a multipart upload and returns the URL that serves it. */
    static String storeUpload(Store st, Req q) {
        StubServer.Part part = q.parts.get("image");
        if (part == null || part.bytes.length == 0) {
            throw new Fail(-1, "请选择图片");
        }
        String name = part.filename == null ? "" : part.filename.toLowerCase(Locale.ROOT);
        String ext = name.endsWith(".png") ? ".png" : name.endsWith(".gif") ? ".gif" : name.endsWith(".webp") ? ".webp" : ".jpg";
        String type = ext.equals(".jpg") ? "image/jpeg" : "image/" + ext.substring(1);
        String path = "/img/up/" + st.newId() + ext;
        st.images.put(path, new Raw(type, part.bytes));
        return st.base + path;
    }

    private static JsonObject product(Store st, long id) {
        for (JsonObject p : st.seed.vipProducts) {
            if (p.get("id").getAsLong() == id) {
                return p;
            }
        }
        return null;
    }

    private static Order order(Store st, Req q) {
        long uid = q.uid();
        Order o = st.orders.get(q.lng("orderId"));
        if (o == null || o.userId != uid) {
            throw new Fail(-1, "订单不存在");
        }
        return o;
    }

    // ---------------------------------------------------------------- PNG drawing

    /** A flat colour with a lighter diagonal band. */
    static byte[] placeholder(int w, int h, int rgb) {
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean band = Math.abs(x * h / w - y) < h / 8;
                px[y * w + x] = band ? (rgb | 0x606060) : rgb;
            }
        }
        return png(w, h, px);
    }

    /** Digits drawn with a 3x5 block font, scaled 6x, on a pale ground. */
    static byte[] captcha(String code) {
        int scale = 6;
        int w = code.length() * 4 * scale + 2 * scale;
        int h = 7 * scale;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xEEF2F7);
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGITS[code.charAt(i) - '0'];
            for (int gy = 0; gy < 5; gy++) {
                for (int gx = 0; gx < 3; gx++) {
                    if (glyph.charAt(gy * 3 + gx) == '1') {
                        for (int dy = 0; dy < scale; dy++) {
                            for (int dx = 0; dx < scale; dx++) {
                                int x = scale + i * 4 * scale + gx * scale + dx;
                                int y = scale + gy * scale + dy;
                                px[y * w + x] = 0x2B4A8B;
                            }
                        }
                    }
                }
            }
        }
        return png(w, h, px);
    }

    static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int p = rgb[y * w + x];
                        z.write(p >> 16 & 0xFF);
                        z.write(p >> 8 & 0xFF);
                        z.write(p & 0xFF);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
