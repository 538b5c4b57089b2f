// Replacement of the company's server for the Beltavia client: the customer's renovation projects
// (P1-P14), evaluations (E1-E3), complaints/feedback/repair (C1-C4) and project messages (M1-M4).
package com.beltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.beltavia.server.BeltaviaServer.Fail;
import static com.beltavia.server.Store.obj;
import static com.beltavia.server.Store.pick;
import static com.beltavia.server.Store.str;

class Projects {
    static final String[] TASK_FIELDS = {"id", "taskId", "projectId", "taskName", "milestoneName", "spell", "orderNum",
            "beginTime", "endTime", "startTime", "finishTime", "state", "isEvaluated", "seconds", "delayDay"};

    static void register(BeltaviaServer s) {
        Store st = s.store();

        // P1: links the projects registered under the user's phone to the account.
        s.r("client/project/bandingProject", r -> {
            JsonObject u = r.user();
            int n = 0;
            for (JsonObject p : st.where("projects", "phone", str(u, "phone")))
                if (str(p, "userId") == null) {
                    p.addProperty("userId", str(u, "id"));
                    n++;
                }
            if (n == 0) throw new Fail("未找到您名下待绑定的项目");
            return "绑定成功";
        });

        // P2: the current (or requested) project; projectId 0 means none.
        s.r("client/project/myHome", r -> {
            JsonObject u = r.user();
            JsonObject p = project(st, r, r.p("projectId"));
            if (p == null) return obj("projectId", 0);
            u.addProperty("currentProjectId", str(p, "projectId"));
            return pick(p, "projectId", "contractNo", "judgeEprice", "evaluateType", "confirm", "customerId", "quotationSn", "spProduct", "address", "state");
        });

        // M1: the user's projects with their unread message count.
        s.r("client/project/orderlist", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : st.where("projects", "userId", str(r.user(), "id"))) {
                int unread = 0;
                for (JsonObject m : st.where("messages", "projectId", str(p, "projectId"))) if (!"Y".equals(str(m, "status"))) unread++;
                JsonObject o = pick(p, "projectId", "contractNo", "state", "address");
                o.addProperty("count", String.valueOf(unread));
                out.add(o);
            }
            return out;
        });

        // P4 / P13: the stage plan.
        s.r("client/project/scheduleV1", r -> {
            JsonObject p = needProject(st, r, r.p("projectId"));
            return obj("fuck", empty(str(p, "actualStartDate")) ? "N" : "Y", "lis", tasks(st, p));
        });
        s.r("client/project/tasklist", r -> tasks(st, needProject(st, r, r.p("projectId"))));

        // P5: header and staff.
        s.r("client/project/backlog", r -> {
            JsonObject p = needProject(st, r, r.p("projectId"));
            JsonObject head = pick(p, "delayDays", "beginDate", "endDate", "signMoney", "contractNo", "signDate");
            head.addProperty("name", str(p, "address"));
            return obj("project", head, "list", p.get("staff"), "productName", str(p.getAsJsonObject("spProduct"), "name"));
        });

        // P6: documents.
        s.r("client/project/mineRecord", r -> {
            JsonObject rec = needProject(st, r, r.p("projectId")).getAsJsonObject("records");
            JsonObject out = new JsonObject();
            for (String k : new String[]{"tjblist", "zslist", "sjtzlist"})
                out.add(k, rec != null && rec.has(k) ? rec.get(k) : new JsonArray());
            return out;
        });

        // P7: the all-in-one service package of the current project.
        s.r("client/project/clientAffordable", r -> {
            JsonObject p = needProject(st, r, null);
            if (!p.has("power")) throw new Fail("该项目暂无全能力服务包");
            return p.get("power");
        });

        // P8 / P9: start-work confirmation.
        s.r("client/project/toConfirmProject", r -> pick(needProject(st, r, r.p("projectId")), "beginDate", "actualStartDate",
                "address", "customerName", "houseType", "acreage", "designer", "pinkong", "gongzhang"));
        s.r("client/project/confirmProject", r -> {
            JsonObject p = needProject(st, r, r.p("projectId"));
            if (!empty(str(p, "actualStartDate"))) throw new Fail("该项目已确认开工");
            String now = Store.now();
            p.addProperty("actualStartDate", now);
            p.addProperty("confirm", "Y");
            p.addProperty("state", "施工中");
            List<JsonObject> ts = taskRows(st, p);
            if (!ts.isEmpty()) {
                ts.get(0).addProperty("state", "Y");
                ts.get(0).addProperty("startTime", now);
                ts.get(0).addProperty("finishTime", now);
            }
            st.insert("messages", obj("projectId", str(p, "projectId"), "cmsType", "start", "title", "开工大吉",
                    "content", "您的项目已确认开工", "status", "N", "createDate", now));
            return "成功";
        });

        // P10: the log of every stage.
        s.r("client/project/getAllMessage", r -> {
            JsonObject p = needProject(st, r, r.p("projectId"));
            JsonArray list = new JsonArray();
            List<JsonObject> logs = st.where("logs", "projectId", str(p, "projectId"));
            logs.sort(Comparator.comparing(l -> str(l, "date")));
            for (JsonObject l : logs) {
                JsonObject t = st.find("tasks", "id", str(l, "taskExecuteId"));
                JsonArray pics = new JsonArray();
                for (JsonObject ph : st.where("photos", "logId", str(l, "id"))) pics.add(obj("url", str(ph, "fillValue"), "name", str(ph, "name")));
                list.add(obj("taskName", str(t, "taskName"), "date", str(l, "date"), "sketch", str(l, "sketch"),
                        "isEvaluated", str(t, "isEvaluated"), "spell", str(t, "spell"), "picList", pics));
            }
            String flag = "N";
            for (JsonObject t : taskRows(st, p)) if ("Y".equals(str(t, "state")) && "N".equals(str(t, "isEvaluated"))) flag = "Y";
            return obj("flag", flag, "list", list);
        });

        // P11: calendar entry of a node, or of a day (taskExecuteId 0, today as y-M-d).
        s.r("client/project/calendarDetail", r -> {
            JsonObject p = needProject(st, r, r.p("projectId"));
            String id = r.p("taskExecuteId");
            if (id != null && !id.equals("0")) {
                JsonObject t = task(st, p, id);
                return calendar(st, r.user(), p, t, null, str(t, "beginTime"));
            }
            String day = day(r.need("today", "缺少参数 today"));
            for (JsonObject l : st.where("logs", "projectId", str(p, "projectId")))
                if (str(l, "date").startsWith(day)) return calendar(st, r.user(), p, st.find("tasks", "id", str(l, "taskExecuteId")), l, str(l, "date"));
            for (JsonObject t : taskRows(st, p))
                if (day.compareTo(str(t, "beginTime").substring(0, 10)) >= 0 && day.compareTo(str(t, "endTime").substring(0, 10)) <= 0)
                    return calendar(st, r.user(), p, t, null, day + " 00:00:00");
            return obj("begin_date", day + " 00:00:00", "pictures", new JsonArray());
        });

        // P12: photos grouped by day, newest first.
        s.r("client/project/getAllPhotoByProjectId", r -> {
            JsonObject p = needProject(st, r, r.p("projectId"));
            Map<String, JsonArray> days = new LinkedHashMap<>();
            List<JsonObject> photos = st.where("photos", "projectId", str(p, "projectId"));
            photos.sort(Comparator.comparing((JsonObject ph) -> str(ph, "finishTime")).reversed());
            for (JsonObject ph : photos) {
                String d = str(ph, "finishTime").substring(0, 10);
                if (!days.containsKey(d)) days.put(d, new JsonArray());
                days.get(d).add(pick(ph, "fillValue", "name", "finishTime"));
            }
            return new ArrayList<>(days.values());
        });

        // P14: acceptance photos of a milestone.
        s.r("client/project/getphotoforbacklog", r -> {
            JsonObject p = needProject(st, r, r.p("projectId"));
            String milestone = r.need("milestoneName", "缺少参数 milestoneName");
            JsonArray out = new JsonArray();
            for (JsonObject ph : st.where("photos", "projectId", str(p, "projectId"))) {
                JsonObject t = st.find("tasks", "id", str(ph, "taskExecuteId"));
                if (Store.eq(str(t, "milestoneName"), milestone)) out.add(pick(ph, "fillValue", "name"));
            }
            return out;
        });

        // E1-E3: evaluations of a stage; null before one exists.
        s.r("client/complain/getCProjectEvaluate", r -> {
            JsonObject p = needProject(st, r, r.p("projectId"));
            JsonObject t = task(st, p, r.need("taskExecuteId", "缺少参数 taskExecuteId"));
            return st.find("evaluations", "taskExecuteId", str(t, "id"));
        });
        s.r("client/complain/insertCProjectEvaluate", r -> evaluate(st, r, false));
        s.r("client/complain/insertCProjectUserEvaluate", r -> evaluate(st, r, true));

        // C1: image files of a record (multipart "file" parts); relative paths under IMAGE_URL.
        s.r("client/complain/file/upload", r -> {
            r.user();
            if (r.files.isEmpty()) throw new Fail("请选择要上传的图片");
            List<String> paths = new ArrayList<>();
            for (Req.Part f : r.files) paths.add(st.saveUpload(f.data, f.fileName, f.type));
            return paths;
        });

        // C2: a feedback (1), repair (2) or complaint (3) of the user, on the current project.
        s.r("client/complain/insert", r -> {
            JsonObject u = r.user();
            String type = r.need("type", "缺少参数 type");
            if (!type.matches("[123]")) throw new Fail("记录类型错误");
            String content = r.need("content", "请填写内容");
            JsonObject p = project(st, r, null);
            String files = r.p("filePath") == null ? "" : r.p("filePath");
            st.insert("complaints", obj("userId", str(u, "id"), "projectId", p == null ? null : str(p, "projectId"), "type", type,
                    "content", content, "filePath", files, "createTime", Store.now(), "state", "待处理", "list", new JsonArray()));
            return "提交成功";
        });

        // C3: the user's records of a type, 10 a page, newest first.
        s.r("client/complain/complainlist", r -> {
            JsonObject u = r.user();
            int page;
            try { page = Integer.parseInt(r.need("pagevo", "缺少参数 pagevo")); } catch (NumberFormatException e) { throw new Fail("页码错误"); }
            if (page < 1) throw new Fail("页码错误");
            String type = r.p("type"), projectId = r.p("projectId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where("complaints", "userId", str(u, "id")))
                if ((empty(type) || Store.eq(str(c, "type"), type)) && (empty(projectId) || Store.eq(str(c, "projectId"), projectId))) rows.add(c);
            rows.sort(Comparator.comparing((JsonObject c) -> Store.num(c, "id")).reversed());
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++)
                out.add(pick(rows.get(i), "id", "type", "projectId", "content", "filePath", "createTime", "state"));
            return out;
        });

        // C4: one record with its replies.
        s.r("client/complain/getComplainById", r -> {
            JsonObject c = st.find("complaints", "id", r.need("id", "缺少参数 id"));
            if (c == null || !Store.eq(str(c, "userId"), str(r.user(), "id"))) throw new Fail("记录不存在");
            return pick(c, "id", "type", "content", "filePath", "createTime", "state", "list");
        });

        // M2-M4: messages of a project and their read state.
        s.r("client/project/getCmsList", r -> messageCenter(st, needProject(st, r, r.need("projectId", "缺少参数 projectId"))));
        s.r("client/project/changeAllStatus", r -> {
            JsonObject p = needProject(st, r, r.need("projectId", "缺少参数 projectId"));
            for (JsonObject m : st.where("messages", "projectId", str(p, "projectId"))) m.addProperty("status", "Y");
            JsonArray out = new JsonArray();
            out.add(messageCenter(st, p));
            return out;
        });
        s.r("client/project/changecmsstatus", r -> {
            JsonObject m = st.find("messages", "id", r.need("cmsId", "缺少参数 cmsId"));
            JsonObject p = m == null ? null : st.find("projects", "projectId", str(m, "projectId"));
            if (p == null || !Store.eq(str(p, "userId"), str(r.user(), "id"))) throw new Fail("消息不存在");
            m.addProperty("status", "Y");
            return messageCenter(st, p);
        });
    }

    /** The user's project with that id, or (id empty) the current one; null when the user has none. */
    static JsonObject project(Store st, Req r, String id) {
        JsonObject u = r.user();
        List<JsonObject> mine = st.where("projects", "userId", str(u, "id"));
        if (!empty(id)) {
            for (JsonObject p : mine) if (Store.eq(str(p, "projectId"), id)) return p;
            throw new Fail("项目不存在");
        }
        for (JsonObject p : mine) if (Store.eq(str(p, "projectId"), str(u, "currentProjectId"))) return p;
        return mine.isEmpty() ? null : mine.get(0);
    }

    static JsonObject needProject(Store st, Req r, String id) {
        JsonObject p = project(st, r, id);
        if (p == null) throw new Fail("您还没有装修项目");
        return p;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static List<JsonObject> taskRows(Store st, JsonObject p) {
        List<JsonObject> ts = st.where("tasks", "projectId", str(p, "projectId"));
        ts.sort(Comparator.comparing(t -> Store.num(t, "orderNum")));
        return ts;
    }

    private static JsonArray tasks(Store st, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonObject t : taskRows(st, p)) out.add(pick(t, TASK_FIELDS));
        return out;
    }

    private static JsonObject task(Store st, JsonObject p, String id) {
        JsonObject t = st.find("tasks", "id", id);
        if (t == null || !Store.eq(str(t, "projectId"), str(p, "projectId"))) throw new Fail("节点不存在");
        return t;
    }

    /** "2024-3-5" to "2024-03-05". */
    private static String day(String s) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("y-M-d");
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd").format(in.parse(s.length() > 10 ? s.substring(0, 10) : s));
        } catch (ParseException e) {
            throw new Fail("日期格式错误");
        }
    }

    private static JsonObject calendar(Store st, JsonObject u, JsonObject p, JsonObject t, JsonObject log, String date) {
        JsonArray pics = new JsonArray();
        String sketch = str(t, "sketch");
        for (JsonObject l : st.where("logs", "taskExecuteId", str(t, "id"))) {
            if (log != null && l != log) continue;
            sketch = str(l, "sketch");
            for (JsonObject ph : st.where("photos", "logId", str(l, "id"))) pics.add(obj("url", str(ph, "fillValue"), "name", str(ph, "name")));
        }
        JsonObject out = obj("begin_date", date, "taskName", str(t, "taskName"), "sketch", sketch,
                "isEvaluated", str(t, "isEvaluated"), "pictures", pics);
        JsonObject tip = st.find("tips", "taskId", str(t, "taskId"));
        if (tip != null) {
            out.add("tips", obj("id", str(tip, "id"), "title", str(tip, "title"), "sketch", str(tip, "sketch"),
                    "content", Store.GSON.toJson(tip.get("list"))));
            out.addProperty("collectState", Content.collectState(st, u, "tips", str(tip, "id")));
        }
        return out;
    }

    private static Object evaluate(Store st, Req r, boolean completion) {
        JsonObject p = needProject(st, r, r.need("projectId", "缺少参数 projectId"));
        JsonObject t = task(st, p, r.need("taskExecuteId", "缺少参数 taskExecuteId"));
        if (str(t, "isEvaluated") == null) throw new Fail("该节点无需评价");
        if (!"Y".equals(str(t, "state"))) throw new Fail("该节点尚未完成，暂不能评价");
        if (st.find("evaluations", "taskExecuteId", str(t, "id")) != null) throw new Fail("该节点已评价");
        r.need("recommendDegree", "请为服务打分");
        if (completion) for (String k : new String[]{"sjsSatisfaction", "pkSatisfaction", "azSatisfaction", "gzSatisfaction"})
            r.need(k, "请完成所有评分");
        JsonObject e = obj("projectId", str(p, "projectId"), "taskExecuteId", str(t, "id"), "taskId", str(t, "taskId"),
                "cClientId", str(r.user(), "id"), "createDate", Store.now(), "isAuto", "N", "state", "Y", "isEvaluated", "1");
        for (String k : new String[]{"taskName", "recommendDegree", "satisfactionDegree", "serviceTag", "suggest", "isNew",
                "sjsSatisfaction", "pkSatisfaction", "azSatisfaction", "gzSatisfaction", "sjsTags", "pkTags", "azTags", "gzTags"})
            e.addProperty(k, r.p(k) == null ? "" : r.p(k));
        st.insert("evaluations", e);
        t.addProperty("isEvaluated", "Y");
        return "评价成功";
    }

    private static JsonObject messageCenter(Store st, JsonObject p) {
        List<JsonObject> ms = st.where("messages", "projectId", str(p, "projectId"));
        ms.sort(Comparator.comparing((JsonObject m) -> str(m, "createDate")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject m : ms) list.add(pick(m, "id", "projectId", "title", "content", "createDate", "status", "cmsType", "taskExecuteId"));
        return obj("evaluateType", str(p, "evaluateType"), "projectId", str(p, "projectId"), "messageList", list);
    }
}
