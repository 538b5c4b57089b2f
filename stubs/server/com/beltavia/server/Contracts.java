// Replacement of the company's server for the Beltavia client: money (O1-O4) and contracts with
// online signing (S1-S14), including stand-ins for the payment gateway, the ID-card OCR and the face check.
//
// Stand-ins chosen here:
// - OCR (client/contract/idCardOcr) recognises nothing. It answers, in this order: the text parts realName and
//   idcardNum if the upload carries them; else the uploaded file itself when it is UTF-8 text of the form
//   "name,idNumber"; else the real name and ID number on record for the logged-in user (seed field realName,
//   idcardNum, or what an earlier verifySame stored); else it fails ("无法识别身份证信息").
// - Face check: getPersonFace opens an order and returns the page pages/face.html; its button posts to
//   face/complete, which marks the order passed and sends the WebView to vanliancus://faceVerificationSuccess?...
// - Signing: signContract returns pages/sign.html with a one-time ticket; its button posts to sign/complete, which
//   signs the contract and calls the JS bridge handler submitFromWeb (or opens vanliancus://onlineSignSuccess?...).
// - Payment: pay/app answers the payInfo the app hands to the Alipay / WeChat SDK. Nothing marks an order paid
//   except pay/notify (the payment provider's callback; orderId and trade_status=SUCCESS), which a test may post.
package com.beltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.beltavia.server.BeltaviaServer.Fail;
import static com.beltavia.server.BeltaviaServer.Reply;
import static com.beltavia.server.Store.num;
import static com.beltavia.server.Store.obj;
import static com.beltavia.server.Store.pick;
import static com.beltavia.server.Store.str;

class Contracts {
    static final String[] PAY_TYPES = {"尾款", "主材变更", "工程变更", "补首期"};

    static void register(BeltaviaServer s) {
        Store st = s.store();

        // O1 and the older contractDetail: the contract's money summary.
        s.r("client/project/fenleicontractDetail", r -> {
            JsonObject p = Projects.needProject(st, r, r.need("projectId", "缺少参数 projectId"));
            Money m = new Money(st, p);
            JsonObject proj = pick(p, "contractNo", "signDate", "beginDate", "endDate", "signMoney");
            proj.addProperty("name", str(p, "address"));
            for (String k : new String[]{"caterialAmont", "projectAmont", "outsourcingAmont", "hydropowerReturnAmount"}) proj.addProperty(k, fmt(num(p, k)));
            proj.addProperty("realMoney", fmt(m.paid));
            return obj("productName", str(p.getAsJsonObject("spProduct"), "name"), "designer", str(p, "designer"), "pinkong", str(p, "pinkong"),
                    "yingfu", fmt(m.total), "youhuijine", fmt(num(p, "youhuijine")), "xufujine", fmt(m.due[0]),
                    "zhucai", m.due[1], "gongcheng", m.due[2], "bushouqi", m.due[3],
                    "customer", obj("id", str(p, "customerId"), "name", str(p, "customerName"), "address", str(p, "address")), "project", proj);
        });
        s.r("client/project/contractDetail", r -> {
            JsonObject p = Projects.needProject(st, r, r.need("projectId", "缺少参数 projectId"));
            Money m = new Money(st, p);
            JsonObject proj = pick(p, "contractNo", "signDate", "beginDate", "endDate");
            proj.addProperty("signMoney", fmt(num(p, "signMoney")));
            proj.addProperty("realMoney", fmt(m.paid));
            return obj("productName", str(p.getAsJsonObject("spProduct"), "name"), "productUrl", str(p.getAsJsonObject("spProduct"), "logo"),
                    "designer", str(p, "designer"), "pinkong", str(p, "pinkong"),
                    "customer", obj("id", str(p, "customerId"), "name", str(p, "customerName"), "address", str(p, "address")), "project", proj);
        });

        // O2: payment history.
        s.r("client/project/getorderlistV1", r -> {
            JsonObject p = Projects.needProject(st, r, r.need("projectId", "缺少参数 projectId"));
            Money m = new Money(st, p);
            m.paidOrders.sort(Comparator.comparing((JsonObject o) -> str(o, "finishTime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject o : m.paidOrders)
                list.add(obj("finishTime", str(o, "finishTime"), "amountType", str(o, "amountType"), "payAmount", num(o, "amount")));
            return obj("total", fmt(m.paid), "list", list);
        });

        // O3: a payment order for an outstanding amount of one of the user's contracts.
        s.r("client/pay/create/order", r -> {
            JsonObject u = r.user();
            JsonObject p = null;
            for (JsonObject x : st.where("projects", "contractNo", r.need("contractNo", "缺少合同编号")))
                if (Store.eq(str(x, "userId"), str(u, "id"))) p = x;
            if (p == null) throw new Fail("合同不存在");
            double amount;
            try { amount = Double.parseDouble(r.need("amount", "缺少金额")); } catch (NumberFormatException e) { throw new Fail("金额有误"); }
            if (amount <= 0) throw new Fail("金额有误");
            String type = r.need("amountType", "缺少款项类型");
            int i = java.util.Arrays.asList(PAY_TYPES).indexOf(type);
            if (i < 0) throw new Fail("款项类型错误");
            if (amount > new Money(st, p).due[i] + 0.001) throw new Fail("金额超出待付金额");
            JsonObject o = st.insert("orders", obj("projectId", str(p, "projectId"), "contractNo", str(p, "contractNo"), "amount", amount,
                    "amountType", type, "payType", r.p("payType") == null ? "union" : r.p("payType"), "state", "unpaid", "createTime", Store.now()));
            return obj("id", str(o, "id"));
        });

        // O4 (URL_PAY_PAY): the payInfo for the Alipay or WeChat SDK; raw JSON body.
        s.raw("pay/app", r -> {
            JsonObject o = st.find("orders", "id", r.p("orderId"));
            if (o == null) return Reply.json(404, obj("code", 1, "message", "订单不存在"));
            if ("paid".equals(str(o, "state"))) return Reply.json(409, obj("code", 1, "message", "订单已支付"));
            try {
                if (Math.abs(Double.parseDouble(r.p("price")) - num(o, "amount")) > 0.001) return Reply.json(400, obj("code", 1, "message", "金额不符"));
            } catch (RuntimeException e) {
                return Reply.json(400, obj("code", 1, "message", "金额不符"));
            }
            String channel = String.valueOf(r.p("pay_channel")), amount = fmt(num(o, "amount")), no = str(o, "id");
            o.addProperty("channel", channel);
            if (channel.equals("app_alipay")) {
                String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + r.p("title") + "\"}";
                // The payInfo built here has a fixed app_id and no sign_type, and its sign is the
                // MD5 hex of the string itself. Alipay's app payment instead expects the
                // merchant's RSA or RSA2 signature over the sorted request parameters.
                String info = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + Store.now() + "&biz_content=" + biz;
                return Reply.json(200, obj("payInfo", info + "&sign=" + Accounts.md5(info)));
            }
            if (channel.equals("app_weixin")) {
                String prepay = "wx" + Store.random(28), nonce = Store.random(16), ts = String.valueOf(Store.millis() / 1000);
                o.addProperty("prepayId", prepay);
                // This sign is the uppercase MD5 of the six sorted parameters alone, with a fixed
                // appid and partnerid. WeChat Pay's APP signature instead appends "&key=" and the
                // merchant's API key to that same sorted string before hashing.
                String sign = Accounts.md5("appid=wx0000000000000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid=" + prepay + "&timestamp=" + ts).toUpperCase();
                return Reply.json(200, obj("payInfo", obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", prepay,
                        "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay", "sign", sign)));
            }
            return Reply.json(400, obj("code", 1, "message", "不支持的支付渠道"));
        });

        // The payment provider's callback stand-in: only this marks an order paid.
        s.raw("pay/notify", r -> {
            JsonObject o = st.find("orders", "id", r.p("orderId"));
            if (o == null || "paid".equals(str(o, "state")) || !String.valueOf(r.p("trade_status")).matches("(TRADE_)?SUCCESS"))
                return new Reply(400, "text/plain", "fail".getBytes(StandardCharsets.UTF_8));
            o.addProperty("state", "paid");
            o.addProperty("finishTime", Store.now());
            return new Reply(200, "text/plain", "success".getBytes(StandardCharsets.UTF_8));
        });

        // S1: the user's customer records.
        s.r("client/contract/chooseProject", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("customers", "userId", str(r.user(), "id"))) out.add(pick(c, "id", "name", "allAddress"));
            return out;
        });

        // S2: the contracts of one customer.
        s.r("client/contract/contractStatus", r -> {
            JsonObject c = st.find("customers", "id", r.need("customerId", "缺少参数 customerId"));
            if (c == null || !Store.eq(str(c, "userId"), str(r.user(), "id"))) throw new Fail("客户不存在");
            JsonArray out = new JsonArray();
            for (JsonObject k : st.where("contracts", "customerId", str(c, "id"))) {
                JsonObject v = pick(k, "id", "contractNo", "contractType", "contractTypeStr", "createDate", "customerStatus", "customerStatusStr", "amountMoney");
                v.addProperty("itemType", 2);
                out.add(v);
            }
            return out;
        });

        // S3 and the user agreement: what the next signing step is.
        s.r("client/contract/needVderify", r -> {
            JsonObject k = contract(st, r, r.need("contractId", "缺少参数 contractId"));
            return obj("userAgreement", "Y".equals(str(r.user(), "agreedVoluntary")) ? "N" : "Y",
                    "identityVderify", "Y".equals(str(k, "needIdentity")) && !"Y".equals(str(k, "identityVerified")) ? "Y" : "N",
                    "agreementUrl", "{base}pages/agreement.html");
        });
        s.r("client/contract/userAgreement", r -> obj("agreementUrl", "{base}pages/agreement.html",
                "neesSign", "Y".equals(str(r.user(), "agreedVoluntary")) ? "N" : "Y"));
        s.r("client/contract/signVoluntary", r -> {
            JsonObject u = r.user();
            u.addProperty("agreedVoluntary", "Y");
            u.addProperty("agreedTime", Store.now());
            return "签署成功";
        });

        // S4: the user's change (3) or delay (4) contracts.
        s.r("client/contract/otherContractList", r -> {
            String type = r.need("contractType", "缺少参数 contractType");
            JsonArray out = new JsonArray();
            for (JsonObject k : userContracts(st, r.user()))
                if (Store.eq(str(k, "contractType"), type))
                    out.add(pick(k, "id", "contractNo", "amountMoney", "createDate", "customerStatus", "customerStatusStr"));
            return out;
        });

        // S6: where the contract PDF is; the file itself is served by GET.
        s.r("client/contract/getArchiveFile", r -> {
            JsonObject k = contract(st, r, r.need("contractId", "缺少参数 contractId"));
            int type = num(k, "customerStatus") == 1 ? 1 : num(k, "amountMoney") > 0 && !"Y".equals(str(k, "paid")) && num(k, "customerStatus") == 2 ? 3 : 2;
            return obj("signatureType", type, "filePath", str(k, "filePath"), "urlPrefix", "{base}");
        });

        // S7: ID-card OCR stand-in (see the top of this file).
        s.r("client/contract/idCardOcr", r -> {
            JsonObject u = r.user();
            String name = r.p("realName"), number = r.p("idcardNum"), image = null;
            for (Req.Part f : r.files) {
                image = st.saveUpload(f.data, f.fileName, f.type);
                String text = new String(f.data, StandardCharsets.UTF_8).trim();
                if (name == null && text.matches("[^,\\s]{1,20},\\d{17}[\\dXx]")) {
                    name = text.split(",")[0];
                    number = text.split(",")[1];
                }
            }
            if (image == null) throw new Fail("请上传身份证照片");
            if (name == null) {
                name = str(u, "realName");
                number = str(u, "idcardNum");
            }
            if (name == null || number == null) throw new Fail("无法识别身份证信息，请手动填写");
            return obj("realName", name, "idcardNum", number, "identityImage", image);
        });

        // S8: the identity the user confirmed, kept on the user and the contract.
        s.r("client/contract/verifySame", r -> {
            JsonObject u = r.user();
            String name = r.need("idCardName", "请输入姓名"), number = r.need("idCardNo", "请输入身份证号").toUpperCase();
            if (!number.matches("\\d{17}[\\dX]")) throw new Fail("身份证号格式不正确");
            if (str(u, "idcardNum") != null && (!number.equals(str(u, "idcardNum")) || !name.equals(str(u, "realName"))))
                throw new Fail("身份信息与账户实名信息不一致");
            u.addProperty("realName", name);
            u.addProperty("idcardNum", number);
            if (!Projects.empty(r.p("contractId"))) {
                JsonObject k = contract(st, r, r.p("contractId"));
                k.addProperty("identityVerified", "Y");
                k.addProperty("identityImage", r.p("identityImage"));
            }
            return "认证成功";
        });
        s.r("ssqApi/verifyPersonFace", r -> {
            JsonObject u = r.user();
            return obj("customerId", r.p("customerId"), "realName", str(u, "realName"), "idcardNum", str(u, "idcardNum"),
                    "verified", str(u, "idcardNum") == null ? "N" : "Y");
        });

        // S9 / S10: face check stand-in.
        s.r("client/contract/getPersonFace", r -> {
            JsonObject k = contract(st, r, r.need("contractId", "缺少参数 contractId"));
            JsonObject f = st.insert("faceOrders", obj("contractId", str(k, "id"), "orderNo", "F" + Store.random(12), "sid", Store.random(16), "state", "pending"));
            return obj("verifyUrl", "{base}pages/face.html?contractId=" + str(k, "id") + "&orderNo=" + str(f, "orderNo") + "&sid=" + str(f, "sid"));
        });
        s.raw("pages/face.html", r -> {
            JsonObject f = st.find("faceOrders", "orderNo", r.p("orderNo"));
            if (f == null || !Store.eq(str(f, "sid"), r.p("sid"))) return new Reply(404, "text/html; charset=utf-8", Content.page("人脸核身", "<p>认证链接无效</p>").getBytes(StandardCharsets.UTF_8));
            return Reply.html(Content.page("人脸核身", "<p>请正对屏幕，保持光线充足。</p><form method=\"post\" action=\"/face/complete\">"
                    + "<input type=\"hidden\" name=\"orderNo\" value=\"" + str(f, "orderNo") + "\"><input type=\"hidden\" name=\"sid\" value=\"" + str(f, "sid") + "\">"
                    + "<button id=\"start\" type=\"submit\">开始认证</button></form>"));
        });
        s.raw("face/complete", r -> {
            JsonObject f = st.find("faceOrders", "orderNo", r.p("orderNo"));
            if (f == null || !Store.eq(str(f, "sid"), r.p("sid"))) return new Reply(404, "text/html; charset=utf-8", Content.page("人脸核身", "<p>认证链接无效</p>").getBytes(StandardCharsets.UTF_8));
            f.addProperty("state", "passed");
            return redirect("vanliancus://faceVerificationSuccess?contractId=" + str(f, "contractId") + "&orderNo=" + str(f, "orderNo") + "&sid=" + str(f, "sid"), null);
        });
        s.r("client/contract/verifyPersonFace", r -> {
            JsonObject f = st.find("faceOrders", "orderNo", r.need("orderNo", "缺少参数 orderNo"));
            if (f == null || !Store.eq(str(f, "sid"), r.p("sid"))) throw new Fail("认证记录不存在");
            JsonObject k = contract(st, r, str(f, "contractId"));
            if (!"passed".equals(str(f, "state"))) throw new Fail("人脸核身未完成");
            k.addProperty("faceVerified", "Y");
            String photo = str(k, "identityImage") != null && st.file(str(k, "identityImage")) != null ? str(k, "identityImage") : "img/face.png";
            return obj("facePhoto", "{base}" + photo);
        });

        // S11-S13: the signer's phone and the signing SMS code.
        s.r("client/contract/getPersonPhone", r -> obj("mobile", signer(r, contract(st, r, r.need("contractId", "缺少参数 contractId")))));
        s.r("client/contract/sendPersonSms", r -> {
            JsonObject k = contract(st, r, r.need("contractId", "缺少参数 contractId"));
            String phone = signer(r, k);
            st.sendSms(phone, "contract-" + str(k, "id"));
            JsonObject t = st.insert("smsTickets", obj("contractId", str(k, "id"), "phone", phone, "verifyKey", Store.random(16)));
            return obj("id", str(t, "id"), "verifyKey", str(t, "verifyKey"));
        });
        s.r("client/contract/verifyPersonSms", r -> {
            JsonObject t = st.find("smsTickets", "id", r.need("id", "缺少参数 id"));
            if (t == null || !Store.eq(str(t, "verifyKey"), r.p("verifyKey"))) throw new Fail("验证信息无效，请重新获取验证码");
            JsonObject k = contract(st, r, str(t, "contractId"));
            st.checkSms(str(t, "phone"), "contract-" + str(k, "id"), r.p("vcode"));
            k.addProperty("smsVerified", "Y");
            return "验证成功";
        });

        // S14: signing page (contractId) or, with signatureImage (hand-written, base64), signing at once.
        s.r("client/contract/signContract", r -> {
            JsonObject k = contract(st, r, r.need("contractId", "缺少参数 contractId"));
            if (num(k, "customerStatus") != 1) throw new Fail("合同已签署或已作废");
            if ("Y".equals(str(k, "needIdentity")) && !("Y".equals(str(k, "identityVerified"))
                    && ("Y".equals(str(k, "smsVerified")) || "Y".equals(str(k, "faceVerified")))))
                throw new Fail("请先完成身份认证");
            if (!Projects.empty(r.p("signatureImage"))) {
                byte[] img;
                try { img = java.util.Base64.getMimeDecoder().decode(r.p("signatureImage").replaceFirst("^data:[^,]*,", "")); } catch (IllegalArgumentException e) { throw new Fail("签名图片格式不正确"); }
                sign(k, st.saveUpload(img, "sign.png", "image/png"));
                return "签署成功";
            }
            JsonObject t = st.insert("signTickets", obj("contractId", str(k, "id"), "ticket", Store.random(24), "used", "N"));
            return "{base}pages/sign.html?contractId=" + str(k, "id") + "&ticket=" + str(t, "ticket");
        });
        s.raw("pages/sign.html", r -> {
            JsonObject t = st.find("signTickets", "ticket", r.p("ticket"));
            JsonObject k = t == null ? null : st.find("contracts", "id", str(t, "contractId"));
            if (k == null || "Y".equals(str(t, "used"))) return new Reply(404, "text/html; charset=utf-8", Content.page("在线签约", "<p>签约链接无效</p>").getBytes(StandardCharsets.UTF_8));
            return Reply.html(Content.page("在线签约", "<p>合同编号：" + str(k, "contractNo") + "</p><p>" + str(k, "contractTypeStr") + "，金额 ￥" + str(k, "amountMoney") + "</p>"
                    + "<p><a href=\"/" + str(k, "filePath") + "\">查看合同</a></p><form method=\"post\" action=\"/sign/complete\">"
                    + "<input type=\"hidden\" name=\"ticket\" value=\"" + str(t, "ticket") + "\"><button id=\"sign\" type=\"submit\">确认签署</button></form>"));
        });
        s.raw("sign/complete", r -> {
            JsonObject t = st.find("signTickets", "ticket", r.p("ticket"));
            JsonObject k = t == null ? null : st.find("contracts", "id", str(t, "contractId"));
            if (k == null || "Y".equals(str(t, "used")) || num(k, "customerStatus") != 1)
                return new Reply(400, "text/html; charset=utf-8", Content.page("在线签约", "<p>签约链接无效</p>").getBytes(StandardCharsets.UTF_8));
            t.addProperty("used", "Y");
            sign(k, null);
            String data = "contractId=" + str(k, "id") + "&signMoney=" + str(k, "amountMoney");
            return redirect("vanliancus://onlineSignSuccess?" + data, data);
        });
    }

    /** Money of a project: paid total, payable total and what is still due per PAY_TYPES entry. */
    static class Money {
        final List<JsonObject> paidOrders = new ArrayList<>();
        final double paid, total;
        final double[] due = new double[4];

        Money(Store st, JsonObject p) {
            double sum = 0, first = 0, material = 0, works = 0;
            for (JsonObject o : st.where("orders", "projectId", str(p, "projectId"))) {
                if (!"paid".equals(str(o, "state"))) continue;
                paidOrders.add(o);
                double a = num(o, "amount");
                sum += a;
                String type = str(o, "amountType");
                if (type.equals("主材变更")) material += a;
                else if (type.equals("工程变更")) works += a;
                else if (type.equals("首期款") || type.equals("补首期")) first += a;
            }
            paid = sum;
            total = num(p, "signMoney") + num(p, "caterialAmont") + num(p, "projectAmont") + num(p, "outsourcingAmont")
                    - num(p, "youhuijine") - num(p, "hydropowerReturnAmount");
            due[1] = Math.max(0, num(p, "caterialAmont") - material);
            due[2] = Math.max(0, num(p, "projectAmont") - works);
            due[3] = Math.max(0, num(p, "firstPayment") - first);
            due[0] = Math.max(0, total - paid - due[1] - due[2] - due[3]);
        }
    }

    static String fmt(double d) {
        return BigDecimal.valueOf(Math.round(d * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    /** A contract of one of the user's customers. */
    private static JsonObject contract(Store st, Req r, String id) {
        JsonObject k = st.find("contracts", "id", id);
        JsonObject c = k == null ? null : st.find("customers", "id", str(k, "customerId"));
        if (c == null || !Store.eq(str(c, "userId"), str(r.user(), "id"))) throw new Fail("合同不存在");
        return k;
    }

    private static List<JsonObject> userContracts(Store st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("customers", "userId", str(u, "id"))) out.addAll(st.where("contracts", "customerId", str(c, "id")));
        return out;
    }

    private static String signer(Req r, JsonObject k) {
        return Projects.empty(str(k, "signerPhone")) ? str(r.user(), "phone") : str(k, "signerPhone");
    }

    private static void sign(JsonObject k, String image) {
        k.addProperty("customerStatus", 2);
        k.addProperty("customerStatusStr", "已签署");
        k.addProperty("signDate", Store.now());
        if (image != null) k.addProperty("signatureImage", image);
    }

    /** A page that hands data to the app's JS bridge when present, else opens the app's URL. */
    private static Reply redirect(String url, String bridgeData) {
        String js = bridgeData == null ? "" : "if(window.WebViewJavascriptBridge){WebViewJavascriptBridge.callHandler('submitFromWeb','" + bridgeData + "',function(){});}else ";
        return Reply.html(Content.page("完成", "<p><a id=\"done\" href=\"" + url + "\">返回应用</a></p><script>" + js + "{location.href='" + url + "';}</script>"));
    }
}
