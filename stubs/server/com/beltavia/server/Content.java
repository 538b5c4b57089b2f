// Replacement of the company's server for the Beltavia client: home and find content (H1-H10),
// the splash ad, the free quote, collections, notices and the plain web pages (articles, user agreement).
package com.beltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static com.beltavia.server.BeltaviaServer.Fail;
import static com.beltavia.server.BeltaviaServer.Ok;
import static com.beltavia.server.BeltaviaServer.Reply;
import static com.beltavia.server.Store.obj;
import static com.beltavia.server.Store.pick;
import static com.beltavia.server.Store.str;

class Content {
    static void register(BeltaviaServer s) {
        Store st = s.store();

        // Splash ad of the launcher (BeltaviaService.STARTPAGE), raw envelope.
        s.y("api/app-splashes", r -> {
            JsonArray out = new JsonArray();
            String terminal = r.p("terminal");
            for (JsonObject o : st.all("splashes"))
                if (terminal == null || Store.eq(str(o, "terminal"), terminal) || Store.eq(str(o, "terminal"), "all"))
                    out.add(pick(o, "id", "title", "image", "link", "duration"));
            return out;
        });

        // H1-H4 (URL_M).
        s.m("api/banners", r -> list(st.all("banners"), "id", "site_id", "title", "image", "link"));
        s.m("api/samples-resids", r -> obj(
                "samples", list(st.all("samples"), "id", "cover", "title", "area", "layout", "style", "likeds", "shareds", "cost", "link"),
                "resids", list(st.all("resids"), "id", "cover", "title", "address", "area", "cost", "link"),
                "raiders", list(st.all("raiders"), "id", "cover", "raiderCategory", "title", "link")));
        s.m("api/app-combos", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : st.where("combos", "site_id", r.need("site_id", "缺少参数 site_id"))) {
                JsonObject c = o.deepCopy();
                c.remove("site_id");
                out.add(c);
            }
            return out;
        });
        s.m("api/inno", r -> list(st.where("innos", "site_id", r.need("site_id", "缺少参数 site_id")), "id", "name", "price"));

        // H5: free quote (URL_M form) and its Retrofit twin client/project/quote.
        s.m("api/quote", r -> {
            String phone = r.p("phone");
            if (phone == null || !phone.trim().matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            r.need("site_id", "缺少参数 site_id");
            if (r.p("inno_id") != null && st.find("innos", "id", r.p("inno_id")) == null) throw new Fail("套餐不存在");
            String acreage = r.p("acreage");
            if (acreage != null && !acreage.isEmpty() && !acreage.matches("\\d+(\\.\\d+)?")) throw new Fail("面积格式不正确");
            return new Ok(quote(st, r).get("id"), "报价申请已提交");
        });
        s.r("client/project/quote", r -> {
            String phone = r.p("phone") != null ? r.p("phone") : r.p("cellphone_no") != null ? r.p("cellphone_no") : r.p("customerPhone");
            if (phone == null || !phone.trim().matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            quote(st, r);
            return "报价申请已提交";
        });

        // H6: detail blocks of a sort.
        s.r("client/page/getBySort", r -> {
            List<JsonObject> rows = st.where("sorts", "sort", r.need("sort", "缺少参数 sort"));
            if (rows.isEmpty()) throw new Fail("暂无该分类的内容");
            return list(rows, "id", "title", "content", "andPicUrl");
        });

        // H7, H8 and the legacy banner list, with the user's collect state ("0" collected, "1" not).
        s.r("client/page/getDiscoverList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : st.all("discover")) out.add(discover(st, r.userOrNull(), o));
            return out;
        });
        s.r("client/adorn/tipList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : st.all("tips")) out.add(tip(st, r.userOrNull(), o));
            return out;
        });
        s.r("client/page/getBannerList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : st.all("banners"))
                out.add(obj("id", str(b, "id"), "name", str(b, "title"), "picUrl", str(b, "image"), "mUrl", str(b, "link"), "collectState", "1", "remark", str(b, "title")));
            return out;
        });

        // H9: the user's collections of one type.
        s.r("client/collect/myCollections", r -> {
            JsonObject u = r.user();
            String type = collectType(r.p("type"));
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("collections", "userId", str(u, "id"))) {
                if (!Store.eq(str(c, "type"), type)) continue;
                JsonObject item = st.find(table(type), "id", str(c, "itemId"));
                if (item != null) out.add(type.equals("tips") ? tip(st, u, item) : discover(st, u, item));
            }
            return out;
        });

        // H10: toggles a collection; the message is toasted.
        s.r("client/collect/insertOrupdate", r -> {
            JsonObject u = r.user();
            String type = collectType(r.p("type"));
            String id = r.need("collectionId", "缺少参数 collectionId");
            if (st.find(table(type), "id", id) == null) throw new Fail("收藏的内容不存在");
            JsonObject c = collection(st, u, type, id);
            if (c != null) {
                st.all("collections").remove(c);
                return "已取消收藏";
            }
            st.insert("collections", obj("userId", str(u, "id"), "type", type, "itemId", id, "time", Store.now()));
            return "收藏成功";
        });

        // P3: notices of the "my home" page.
        s.r("client/page/homeMessageList", r -> list(st.all("notices"), "id", "content"));

        // Web pages: articles and the seeded pages (user agreement...).
        s.raw("pages/discover.html", r -> {
            JsonObject a = st.find("discover", "id", r.p("id"));
            if (a == null) return new Reply(404, "text/html; charset=utf-8", page("未找到", "<p>文章不存在</p>").getBytes("UTF-8"));
            return Reply.html(page(str(a, "name"), "<img src=\"/" + str(a, "picUrl") + "\" style=\"width:100%\"><p>" + str(a, "content") + "</p>"));
        });
        for (JsonObject p : st.all("pages")) {
            String html = page(str(p, "title"), str(p, "body"));
            s.raw("pages/" + str(p, "name") + ".html", r -> Reply.html(html));
        }
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    private static JsonArray list(List<JsonObject> rows, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(pick(o, keys));
        return out;
    }

    private static JsonObject quote(Store st, Req r) {
        JsonObject q = new JsonObject();
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) q.addProperty(e.getKey(), String.join(",", e.getValue()));
        JsonObject u = r.userOrNull();
        q.addProperty("userId", u == null ? null : str(u, "id"));
        q.addProperty("createTime", Store.now());
        return st.insert("quotes", q);
    }

    private static String collectType(String type) {
        if (!"discover".equals(type) && !"tips".equals(type)) throw new Fail("收藏类型错误");
        return type;
    }

    private static String table(String type) {
        return type.equals("tips") ? "tips" : "discover";
    }

    static JsonObject collection(Store st, JsonObject u, String type, String itemId) {
        if (u == null) return null;
        for (JsonObject c : st.where("collections", "userId", str(u, "id")))
            if (Store.eq(str(c, "type"), type) && Store.eq(str(c, "itemId"), itemId)) return c;
        return null;
    }

    static String collectState(Store st, JsonObject u, String type, String itemId) {
        return collection(st, u, type, itemId) != null ? "0" : "1";
    }

    private static JsonObject discover(Store st, JsonObject u, JsonObject o) {
        JsonObject d = pick(o, "id", "name", "picUrl", "remark");
        d.addProperty("mUrl", "{base}pages/discover.html?id=" + str(o, "id"));
        d.addProperty("collectState", collectState(st, u, "discover", str(o, "id")));
        return d;
    }

    static JsonObject tip(Store st, JsonObject u, JsonObject o) {
        JsonObject t = pick(o, "id", "title", "sketch", "list");
        t.addProperty("collectState", collectState(st, u, "tips", str(o, "id")));
        return t;
    }
}
