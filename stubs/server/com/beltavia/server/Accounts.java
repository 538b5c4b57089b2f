// Replacement of the company's server for the Beltavia client: accounts (A1-A10),
// the legacy client/user/* calls, the questionnaire, feedback and the app version record.
package com.beltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.beltavia.server.BeltaviaServer.Fail;
import static com.beltavia.server.BeltaviaServer.Ok;
import static com.beltavia.server.Store.obj;
import static com.beltavia.server.Store.pick;
import static com.beltavia.server.Store.str;

class Accounts {
    /** The key the app appends to the api/msg-vcode signature (RegisterActivity.requestCode). */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    static void register(BeltaviaServer s) {
        Store st = s.store();

        // A1: login on the raw OkHttp client; opens the session and sets the cookie.
        s.y("api/login", r -> new Ok(obj("vssUser", login(st, r, r.p("cellphone_no"), r.p("password"))), "登录成功"));
        s.r("client/user/login", r -> login(st, r, r.p("loginName"), r.p("password")));

        // A2: SMS code for registration or password reset, signed by the app.
        s.y("api/msg-vcode", r -> {
            String phone = phone(r.p("cellphone_no"));
            String channel = r.need("channel", "缺少参数 channel"), type = r.need("type", "缺少参数 type");
            if (!channel.equals("sms") && !channel.equals("voice")) throw new Fail("channel 参数错误");
            if (!type.equals("register") && !type.equals("resetpw")) throw new Fail("type 参数错误");
            List<String> keys = new ArrayList<>(r.params.keySet());
            keys.remove("sign");
            Collections.sort(keys);
            StringBuilder plain = new StringBuilder();
            for (String k : keys) plain.append(k).append('=').append(r.p(k)).append('&');
            plain.append("key=").append(SIGN_KEY);
            if (!md5(plain.toString()).equalsIgnoreCase(String.valueOf(r.p("sign")))) throw new Fail("签名错误");
            long ts;
            try { ts = Long.parseLong(r.need("timestamp", "缺少参数 timestamp")); } catch (NumberFormatException e) { throw new Fail("timestamp 参数错误"); }
            if (Math.abs(Store.millis() / 1000 - ts) > 600) throw new Fail("请求已过期，请校准手机时间");
            codeFor(st, phone, type);
            return new Ok(null, "voice".equals(channel) ? "语音验证码已发送" : "验证码已发送");
        });
        s.r("client/user/sendVeriFficaUtionCodeK", r -> sendLegacy(st, r));
        s.r("client/user/sendVeriFficaUtionCodeKyuyin", r -> sendLegacy(st, r));

        // A3: registration with the code.
        s.y("register", r -> {
            if (!"1".equals(r.p("agree"))) throw new Fail("请阅读并同意用户协议");
            return new Ok(userView(newUser(st, r, r.p("cellphone_no"), r.p("password"), r.p("vcode"))), "注册成功");
        });
        s.r("client/user/registUser", r -> {
            newUser(st, r, first(r, "cellphone_no", "customerPhone", "loginName", "phone"), r.p("password"), first(r, "vcode", "validatecode", "code"));
            return "注册成功";
        });

        // A4: password reset with the code.
        s.y("forgot/modify", r -> new Ok(reset(st, r.p("cellphone_no"), r.p("password"), r.p("vcode")), "密码已重置"));
        s.r("client/user/resetpassword", r -> {
            reset(st, first(r, "cellphone_no", "customerPhone", "loginName", "phone"), first(r, "password", "newPassword"), first(r, "vcode", "validatecode", "code"));
            return "密码已重置";
        });

        // A5: password change of the logged-in user.
        s.y("mine/modify-password", r -> new Ok(change(r.user(), r.p("oldpassword"), r.p("password")), "密码修改成功"));
        s.r("client/user/changePassword", r -> {
            change(r.user(), r.p("password"), r.p("newPassword"));
            return "密码修改成功";
        });

        // A6: partial profile update.
        s.y("mine/profile", r -> new Ok(profile(r.user(), r), "修改成功"));
        s.r("client/user/personal", r -> {
            profile(r.user(), r);
            return "修改成功";
        });

        // A7: base64 images (raw or data: URI) in repeated file[] fields; multipart files also accepted.
        s.y("api/images-upload", r -> {
            JsonArray out = new JsonArray();
            for (String b64 : r.all("file[]")) out.add(savedImage(st, b64));
            for (String b64 : r.all("file")) out.add(savedImage(st, b64));
            for (Req.Part p : r.files) {
                String path = "{base}" + st.saveUpload(p.data, p.fileName, p.type);
                out.add(obj("url", path, "image", path));
            }
            if (out.size() == 0) throw new Fail("请选择图片");
            return new Ok(out, "上传成功");
        });

        // A8: feedback (raw and Retrofit forms).
        s.y("feedback", r -> new Ok(feedback(st, r), "提交成功"));
        s.r("client/feedback/insert", r -> {
            feedback(st, r);
            return "提交成功";
        });

        // A9: logout; ends the session the cookie names (none: nothing to end, still a success).
        s.y("api/logout", r -> {
            st.closeSession(r.token);
            return new Ok(null, "退出成功");
        });
        s.r("client/user/logout", r -> {
            r.user();
            st.closeSession(r.token);
            return "退出成功";
        });

        // First-login questionnaire: keeps the answers, marks the user as having answered.
        s.r("client/user/fitment", r -> {
            JsonObject u = r.user();
            JsonObject answers = new JsonObject();
            for (Map.Entry<String, List<String>> e : r.params.entrySet()) answers.addProperty(e.getKey(), String.join(",", e.getValue()));
            if (answers.size() == 0) throw new Fail("请填写问卷");
            answers.addProperty("time", Store.now());
            u.add("fitment", answers);
            u.addProperty("isQuestion", "Y");
            return userView(u);
        });

        // A10: newest app version of a type (A = Android).
        s.r("client/app/getNewestVersion", r -> {
            JsonObject best = null;
            for (JsonObject v : st.where("versions", "type", r.need("type", "缺少参数 type")))
                if (best == null || Store.num(v, "versionCode") > Store.num(best, "versionCode")) best = v;
            if (best == null) throw new Fail("暂无版本信息");
            return pick(best, "versionCode", "versionName", "changeLog", "appDownloadPath");
        });
    }

    static JsonObject userView(JsonObject u) {
        return pick(u, "id", "name", "phone", "isIm", "imPassword", "isQuestion", "birthday", "photoUrl", "sex");
    }

    private static JsonObject login(Store st, Req r, String phone, String password) {
        if (phone == null || phone.trim().isEmpty()) throw new Fail("请输入手机号");
        if (password == null || password.isEmpty()) throw new Fail("请输入密码");
        JsonObject u = st.userByPhone(phone.trim());
        if (u == null) throw new Fail("该手机号未注册");
        if (!password.equals(str(u, "password"))) throw new Fail("密码错误");
        String token = st.openSession(u);
        r.setCookie = BeltaviaServer.COOKIE + "=" + token + "; Path=/; HttpOnly";
        return obj("token", token, "user", userView(u));
    }

    private static String phone(String p) {
        if (p == null || p.trim().isEmpty()) throw new Fail("请输入手机号");
        if (!p.trim().matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return p.trim();
    }

    private static String first(Req r, String... names) {
        for (String n : names) if (r.p(n) != null) return r.p(n);
        return null;
    }

    private static void codeFor(Store st, String phone, String type) {
        boolean known = st.userByPhone(phone) != null;
        if (type.equals("register") && known) throw new Fail("该手机号已注册");
        if (type.equals("resetpw") && !known) throw new Fail("该手机号未注册");
        st.sendSms(phone, type);
    }

    /** Legacy code request: the purpose follows from whether the phone is registered. */
    private static Object sendLegacy(Store st, Req r) {
        String phone = phone(r.p("customerPhone"));
        codeFor(st, phone, st.userByPhone(phone) == null ? "register" : "resetpw");
        return "验证码已发送";
    }

    private static JsonObject newUser(Store st, Req r, String phone, String password, String vcode) {
        phone = phone(phone);
        if (st.userByPhone(phone) != null) throw new Fail("该手机号已注册");
        checkPassword(password);
        st.checkSms(phone, "register", vcode);
        JsonObject u = obj("phone", phone, "password", password, "name", "用户" + phone.substring(7), "sex", "",
                "birthday", "", "photoUrl", "", "isIm", "N", "imPassword", "", "isQuestion", "N",
                "appVersion", r.p("appVersion"), "model", r.p("model"), "createTime", Store.now());
        return st.insert("users", u);
    }

    private static Object reset(Store st, String phone, String password, String vcode) {
        phone = phone(phone);
        JsonObject u = st.userByPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        checkPassword(password);
        st.checkSms(phone, "resetpw", vcode);
        u.addProperty("password", password);
        return null;
    }

    private static Object change(JsonObject u, String old, String password) {
        if (old == null || !old.equals(str(u, "password"))) throw new Fail("原密码错误");
        checkPassword(password);
        if (password.equals(old)) throw new Fail("新密码不能与原密码相同");
        u.addProperty("password", password);
        return null;
    }

    private static void checkPassword(String p) {
        if (p == null || p.length() < 6 || p.length() > 20) throw new Fail("密码长度应为6-20位");
    }

    private static JsonObject profile(JsonObject u, Req r) {
        boolean changed = false;
        String v;
        if ((v = r.p("name")) != null) {
            if (v.trim().isEmpty() || v.trim().length() > 6) throw new Fail("昵称应为1-6个字");
            u.addProperty("name", v.trim());
            changed = true;
        }
        if ((v = r.p("gender")) != null || (v = r.p("sex")) != null) {
            String sex = v.equals("m") || v.equals("先生") ? "先生" : v.equals("f") || v.equals("女士") ? "女士" : null;
            if (sex == null) throw new Fail("性别参数错误");
            u.addProperty("sex", sex);
            changed = true;
        }
        if ((v = r.p("birthday")) != null) {
            if (!v.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw new Fail("生日格式应为 yyyy-MM-dd");
            u.addProperty("birthday", v);
            changed = true;
        }
        if ((v = r.p("avatar")) != null || (v = r.p("photoUrl")) != null) {
            if (v.trim().isEmpty()) throw new Fail("头像地址为空");
            u.addProperty("photoUrl", v.trim());
            changed = true;
        }
        if (!changed) throw new Fail("没有要修改的内容");
        return userView(u);
    }

    private static JsonObject savedImage(Store st, String b64) {
        String type = "image/jpeg";
        if (b64.startsWith("data:")) {
            type = b64.substring(5, b64.indexOf(';') > 0 ? b64.indexOf(';') : 5);
            b64 = b64.substring(b64.indexOf(',') + 1);
        }
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(b64.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            throw new Fail("图片格式不正确");
        }
        if (data.length == 0) throw new Fail("图片为空");
        if (data.length > 8 && (data[0] & 255) == 0x89 && data[1] == 'P') type = "image/png";
        String path = "{base}" + st.saveUpload(data, null, type);
        return obj("url", path, "image", path);
    }

    private static Object feedback(Store st, Req r) {
        String content = r.p("content");
        if (content == null || content.trim().isEmpty()) throw new Fail("请填写反馈内容");
        JsonObject u = r.userOrNull();
        JsonObject row = obj("userId", u == null ? null : str(u, "id"), "type", r.p("type"), "content", content.trim(),
                "channelSource", r.p("channelSource"), "cellphone_no", r.p("cellphone_no"), "phoneModel", r.p("phoneModel"),
                "version", r.p("version"), "images", r.all("images[]"), "createTime", Store.now());
        return st.insert("feedbacks", row).get("id");
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
