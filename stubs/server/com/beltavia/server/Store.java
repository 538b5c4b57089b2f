// Replacement of the company's server for the Beltavia client: the data store.
// Named collections ("tables") of JSON objects filled from seed.json, plus sessions, SMS codes and files.
package com.beltavia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Every method is synchronized: handlers run one at a time against the store. */
public class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();      // token -> user id
    private final Map<String, JsonObject> smsCodes = new HashMap<>();  // phone|purpose -> {code,time,used}
    private final Map<String, String> lastSms = new HashMap<>();       // phone -> last code sent
    /** How long an SMS code stays valid; tests may shorten it. */
    public volatile long smsTtlMillis = 5 * 60 * 1000L;

    /** Loads the seed file packaged beside this class. */
    public Store() {
        this(Store.class.getResourceAsStream("seed.json"));
    }

    public Store(InputStream seed) {
        if (seed == null) throw new IllegalStateException("seed.json not on the class path");
        JsonObject root = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue; // "_about"
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement el : e.getValue().getAsJsonArray()) rows.add(el.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
        for (JsonObject f : all("files")) {
            String path = str(f, "path");
            if (f.has("png")) putFile(path, png(str(f, "png")), "image/png");
            else if (f.has("pdf")) putFile(path, pdf(str(f, "pdf")), "application/pdf");
            else putFile(path, str(f, "text").getBytes(StandardCharsets.UTF_8), str(f, "type"));
        }
    }

    // ---- tables ----

    /** The live rows of a table (created empty when unknown). */
    public synchronized List<JsonObject> all(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) tables.put(table, rows = new ArrayList<>());
        return rows;
    }

    /** Rows whose field equals value, compared as strings. */
    public synchronized List<JsonObject> where(String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(table)) if (eq(str(o, key), value)) out.add(o);
        return out;
    }

    public synchronized JsonObject find(String table, String key, Object value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row; gives it the next numeric "id" when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject o : all(table)) max = Math.max(max, (long) num(o, "id"));
            row.addProperty("id", max + 1);
        }
        all(table).add(row);
        return row;
    }

    // ---- users and sessions ----

    public synchronized JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    public synchronized String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(user, "id"));
        return token;
    }

    public synchronized void closeSession(String token) {
        if (token != null) sessions.remove(token);
    }

    public synchronized JsonObject userBySession(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : find("users", "id", id);
    }

    // ---- SMS gateway stand-in ----

    /** Makes a 6-digit code for phone and purpose, keeps it, and "sends" it (prints it). */
    public synchronized String sendSms(String phone, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject rec = new JsonObject();
        rec.addProperty("code", code);
        rec.addProperty("time", millis());
        rec.addProperty("used", false);
        smsCodes.put(phone + "|" + purpose, rec);
        lastSms.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to a phone, for tests (null when none). */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Checks and uses up the latest code for phone and purpose; throws Fail when it does not match. */
    public synchronized void checkSms(String phone, String purpose, String code) {
        JsonObject rec = smsCodes.get(phone + "|" + purpose);
        if (code == null || code.isEmpty()) throw new BeltaviaServer.Fail("请输入验证码");
        if (rec == null) throw new BeltaviaServer.Fail("请先获取验证码");
        if (!code.equals(str(rec, "code"))) throw new BeltaviaServer.Fail("验证码错误");
        if (rec.get("used").getAsBoolean() || millis() - rec.get("time").getAsLong() > smsTtlMillis)
            throw new BeltaviaServer.Fail("验证码已失效，请重新获取");
        rec.addProperty("used", true);
    }

    // ---- files ----

    public synchronized void putFile(String path, byte[] data, String type) {
        files.put(trim(path), data);
        fileTypes.put(trim(path), type == null ? "application/octet-stream" : type);
    }

    public synchronized byte[] file(String path) {
        return files.get(trim(path));
    }

    public synchronized String fileType(String path) {
        return fileTypes.get(trim(path));
    }

    /** Stores an upload under upload/ and returns its relative path. */
    public synchronized String saveUpload(byte[] data, String fileName, String type) {
        String ext = "bin";
        if (fileName != null && fileName.lastIndexOf('.') > 0) ext = fileName.substring(fileName.lastIndexOf('.') + 1);
        else if (type != null && type.startsWith("image/")) ext = type.substring(6);
        String path = "upload/" + (files.size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8) + "." + ext;
        putFile(path, data, type);
        return path;
    }

    private static String trim(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        return path;
    }

    // ---- small JSON helpers ----

    static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        String s = str(o, key);
        try { return s == null || s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    static boolean eq(String a, Object b) {
        return a != null && b != null && a.equals(String.valueOf(b));
    }

    /** Builds an object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A copy with only the given keys (missing ones left out). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    /** Wall-clock time read through java.util.Date, which Robolectric's clock interception leaves alone. */
    static long millis() {
        return new Date().getTime();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String random(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(RANDOM.nextInt(16)));
        return b.toString();
    }

    // ---- placeholder files: a one-colour PNG and a one-page PDF ----

    static byte[] png(String colour) {
        int rgb = Integer.parseInt(colour.replace("#", ""), 16), w = 64, h = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) { raw.write(rgb >> 16 & 255); raw.write(rgb >> 8 & 255); raw.write(rgb & 255); }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }

    /** A valid one-page PDF showing the given lines (ASCII; "|" separates lines). */
    static byte[] pdf(String text) {
        StringBuilder content = new StringBuilder("BT /F1 16 Tf 60 780 Td 22 TL\n");
        for (String line : text.split("\\|"))
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        content.append("ET\n");
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
