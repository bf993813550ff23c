// Stand-in for the app's own server and for the app-release service, neither of which can be had here.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * One HTTP server on 127.0.0.1 playing the app's server (every RequestService endpoint) and the
 * release service (GET /apps/latest/{id}). Its state starts from seed.json beside this file and
 * lives in memory.
 * Replies carry "code" "0" on success, otherwise "code" "1" and a "msg" saying why.
 */
public class BackendStub {

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom random = new SecureRandom();
    private static final Pattern IMG = Pattern.compile("<img[^>]*?src=\"([^\"]+)\"");

    private static HttpServer server;
    private static String url;
    private static JsonArray users, articles, banners, products, reports;
    private static JsonObject pay, fir;
    private static final List<JsonObject> posOrders = new ArrayList<>();
    private static final Map<String, List<Part>> posFiles = new HashMap<>();
    private static final List<JsonObject> reportOrders = new ArrayList<>();
    private static final List<JsonObject> payOrders = new ArrayList<>();
    /** Last SMS code sent to each mobile. */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    /** Starts the server with fresh seed state (if not running) and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server != null) return url;
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", BackendStub::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        return url;
    }

    /** The code last sent by SMS to this mobile, as the phone's owner would read it; null if none. */
    public static String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start());
    }

    private static void load() throws IOException {
        JsonObject seed;
        try (InputStreamReader reader = new InputStreamReader(BackendStub.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, JsonObject.class);
        }
        users = seed.getAsJsonArray("users");
        articles = seed.getAsJsonArray("articles");
        banners = seed.getAsJsonArray("banners");
        products = seed.getAsJsonArray("products");
        reports = seed.getAsJsonArray("reports");
        pay = seed.getAsJsonObject("pay");
        fir = seed.getAsJsonObject("fir");
        posOrders.clear();
        posFiles.clear();
        reportOrders.clear();
        payOrders.clear();
        codes.clear();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/static/") || path.startsWith("/product/")) {
                file(ex, path);
                return;
            }
            synchronized (BackendStub.class) {
                if (path.startsWith("/apps/latest/")) {
                    latest(ex, path.substring("/apps/latest/".length()), q);
                    return;
                }
                JsonObject reply = api(ex.getRequestMethod() + " " + path, q, ex.getRequestHeaders().getFirst("Content-Type"), body);
                if (reply == null) send(ex, 404, fail("没有这个接口: " + path));
                else send(ex, 200, reply);
            }
        } catch (Exception e) {
            send(ex, 500, fail("服务器错误: " + e));
        } finally {
            ex.close();
        }
    }

    private static JsonObject api(String route, Map<String, String> q, String type, byte[] body) throws Exception {
        switch (route) {
            case "POST /api/common/sendCode": return sendCode(q);
            case "POST /api/user/rest": return register(q);
            case "GET /api/user/rest": return login(q);
            case "PUT /api/user/rest": return forget(q);
            case "GET /api/user/editPass": return editPass(q);
            case "GET /api/product/getProducts": return products();
            case "GET /api/article/rest": return page(q, false);
            case "GET /api/article/getData2": return page(q, true);
            case "GET /api/article/detail": return detail(q);
            case "POST /api/article/rest": return comment(q);
            case "GET /api/article/myArticles": return myArticles(q);
            case "POST /api/article/postComment": return postArticle(q);
            case "GET /api/Carousel/getData": return banner();
            case "POST /api/pos/postdata": return posSubmit(q, type, body);
            case "GET /api/pos/selectData": return orderList(posOrders, q);
            case "GET /api/pos/getDetail": return posDetail(q);
            case "GET /api/pay/onlineOrder": return onlineOrder();
            case "GET /api/report/getData": return reportQuery(q);
            case "GET /api/report/getmyreport": return orderList(reportOrders, q);
            case "GET /api/report/selectData": return reportDetail(q);
            default: return null;
        }
    }

    // ---- users ----

    private static JsonObject sendCode(Map<String, String> q) {
        String mobile = q.get("mobile"), code = q.get("code");
        if (empty(mobile)) return fail("请输入手机号码");
        if (empty(code)) return fail("请输入验证码");
        codes.put(mobile, code);
        return ok();
    }

    /** The code sent along with the request must be the one last sent to the mobile. */
    private static boolean codeMatches(String mobile, String code) {
        return code != null && code.equals(codes.get(mobile));
    }

    private static JsonObject register(Map<String, String> q) {
        String mobile = q.get("username"), password = q.get("password");
        if (empty(mobile)) return fail("请输入手机号码");
        if (empty(password)) return fail("请输入密码");
        if (!codeMatches(mobile, q.get("code"))) return fail("验证码错误");
        if (find(users, "mobile", mobile) != null) return fail("该手机号已注册");
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(maxId(users) + 1));
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("location", q.get("location"));
        users.add(user);
        return ok("list", account(user));
    }

    private static JsonObject login(Map<String, String> q) {
        String mobile = q.get("username"), password = q.get("password");
        if (empty(mobile)) return fail("请输入手机号码");
        if (empty(password)) return fail("请输入密码");
        JsonObject user = find(users, "mobile", mobile);
        if (user == null) return fail("该手机号未注册");
        if (!password.equals(str(user, "password"))) return fail("密码错误");
        return ok("list", account(user));
    }

    private static JsonObject forget(Map<String, String> q) {
        String mobile = q.get("username"), password = q.get("password");
        if (empty(mobile)) return fail("请输入手机号码");
        if (empty(password)) return fail("请输入新密码");
        if (!codeMatches(mobile, q.get("code"))) return fail("验证码错误");
        JsonObject user = find(users, "mobile", mobile);
        if (user == null) return fail("该手机号未注册");
        user.addProperty("password", password);
        return ok();
    }

    private static JsonObject editPass(Map<String, String> q) {
        JsonObject user = find(users, "id", q.get("uid"));
        if (user == null) return fail("请先登录");
        if (empty(q.get("oldpass"))) return fail("请输入旧密码");
        if (empty(q.get("newpass"))) return fail("请输入新密码");
        if (!q.get("oldpass").equals(str(user, "password"))) return fail("旧密码错误");
        user.addProperty("password", q.get("newpass"));
        return ok();
    }

    private static JsonObject account(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(user, "id"));
        o.addProperty("mobile", str(user, "mobile"));
        return o;
    }

    // ---- articles ----

    private static boolean isSkill(JsonObject article) {
        return "skill".equals(str(article, "type"));
    }

    /** Articles (or skill articles) newest first, pageNum from 1, pageSize rows a page. */
    private static JsonObject page(Map<String, String> q, boolean skill) {
        int pageNum = num(q.get("pageNum"), 1), pageSize = num(q.get("pageSize"), 10);
        if (pageNum < 1 || pageSize < 1) return fail("分页参数错误");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : articles) if (isSkill(e.getAsJsonObject()) == skill) all.add(0, e.getAsJsonObject());
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            JsonObject a = all.get(i), row = pick(a, "id", "title", "view", "creat_time");
            JsonArray pictures = new JsonArray();
            for (JsonElement p : a.getAsJsonArray("pictures")) pictures.add(abs(p.getAsString()));
            row.addProperty("num", pictures.size());
            row.add("pictures", pictures);
            list.add(row);
        }
        JsonObject r = ok("list", list);
        r.addProperty("total", all.size());
        return r;
    }

    private static JsonObject detail(Map<String, String> q) {
        JsonObject a = find(articles, "id", q.get("id"));
        if (a == null) return fail("文章不存在");
        a.addProperty("view", a.get("view").getAsInt() + 1);
        JsonObject list = pick(a, "id", "title", "view", "creat_time");
        list.addProperty("content", str(a, "content").replace("{host}", url));
        JsonArray comments = new JsonArray();
        for (JsonElement c : a.getAsJsonArray("comment")) comments.add(pick(c.getAsJsonObject(), "uid", "content", "creat_time"));
        list.add("comment", comments);
        return ok("list", list);
    }

    private static JsonObject comment(Map<String, String> q) {
        JsonObject a = find(articles, "id", q.get("id"));
        if (a == null) return fail("文章不存在");
        if (find(users, "id", q.get("uid")) == null) return fail("请先登录");
        if (empty(q.get("content"))) return fail("评论内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("uid", q.get("uid"));
        c.addProperty("content", q.get("content"));
        c.addProperty("creat_time", now());
        a.getAsJsonArray("comment").add(c);
        return ok();
    }

    private static JsonObject myArticles(Map<String, String> q) {
        if (find(users, "id", q.get("uid")) == null) return fail("请先登录");
        JsonArray list = new JsonArray();
        for (int i = articles.size() - 1; i >= 0; i--) {
            JsonObject a = articles.get(i).getAsJsonObject();
            if (q.get("uid").equals(str(a, "uid"))) list.add(pick(a, "id", "title", "view", "creat_time"));
        }
        return ok("list", list);
    }

    /** A user's own post; its first pictures are the images in its body (at most three). */
    private static JsonObject postArticle(Map<String, String> q) {
        if (find(users, "id", q.get("uid")) == null) return fail("请先登录");
        if (empty(q.get("title"))) return fail("请输入标题");
        if (empty(q.get("content"))) return fail("请输入内容");
        JsonArray pictures = new JsonArray();
        Matcher m = IMG.matcher(q.get("content"));
        while (m.find() && pictures.size() < 3) pictures.add(m.group(1));
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(maxId(articles) + 1));
        a.addProperty("uid", q.get("uid"));
        a.addProperty("title", q.get("title"));
        a.addProperty("content", q.get("content"));
        a.addProperty("creat_time", now());
        a.addProperty("view", 0);
        a.add("pictures", pictures);
        a.add("comment", new JsonArray());
        articles.add(a);
        return ok("id", str(a, "id"));
    }

    private static JsonObject banner() {
        JsonArray list = new JsonArray();
        for (JsonElement b : banners) {
            JsonObject o = new JsonObject();
            o.addProperty("url", abs(b.getAsString()));
            list.add(o);
        }
        return ok("list", list);
    }

    private static JsonObject products() {
        JsonArray list = new JsonArray();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("logo", abs(str(p, "logo")));
            p.addProperty("url", abs(str(p, "url")));
            list.add(p);
        }
        return ok("list", list);
    }

    // ---- POS ----

    private static final String[][] POS_FIELDS = {{"username", "姓名"}, {"idcard_num", "身份证号"},
            {"address", "地址"}, {"mename", "联系人"}, {"iphone", "联系电话"}};

    private static JsonObject posSubmit(Map<String, String> q, String type, byte[] body) {
        if (find(users, "id", q.get("uid")) == null) return fail("请先登录");
        for (String[] f : POS_FIELDS) if (empty(q.get(f[0]))) return fail("请填写" + f[1]);
        List<Part> files = new ArrayList<>();
        for (Part p : multipart(type, body)) if (p.filename != null && p.data.length > 0) files.add(p);
        if (files.size() < 2) return fail("请上传身份证正反面照片");
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(posOrders.size() + 1));
        order.addProperty("uid", q.get("uid"));
        for (String[] f : POS_FIELDS) order.addProperty(f[0], q.get(f[0]));
        order.addProperty("name", "POS机申请-" + q.get("username"));
        order.addProperty("create_time", now());
        JsonArray fileInfo = new JsonArray();
        for (Part p : files) {
            JsonObject o = new JsonObject();
            o.addProperty("field", p.name);
            o.addProperty("filename", p.filename);
            o.addProperty("size", p.data.length);
            fileInfo.add(o);
        }
        order.add("files", fileInfo);
        posOrders.add(order);
        posFiles.put(str(order, "id"), files);
        return ok("id", str(order, "id"));
    }

    /** The user's POS or report orders, newest first. */
    private static JsonObject orderList(List<JsonObject> orders, Map<String, String> q) {
        if (find(users, "id", q.get("uid")) == null) return fail("请先登录");
        JsonArray list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (q.get("uid").equals(str(o, "uid"))) list.add(pick(o, "id", "name", "create_time"));
        }
        return ok("list", list);
    }

    private static JsonObject posDetail(Map<String, String> q) {
        for (JsonObject o : posOrders) if (str(o, "id").equals(q.get("pid"))) return ok("list", o);
        return fail("订单不存在");
    }

    // ---- pay and reports ----

    /** Records an unpaid order and returns the values WeChat's PayReq takes, signed with the merchant key. */
    private static JsonObject onlineOrder() throws Exception {
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // The prepay id is made here from the time and random hex. A real merchant server has to
        // get it from WeChat Pay's order API, so WeChat itself would not accept the values this
        // stub signs.
        String prepayId = "wx" + time + hex(8), nonce = hex(16), stamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", time + String.format("%04d", payOrders.size() + 1));
        order.addProperty("body", str(pay, "body"));
        order.addProperty("total_fee", pay.get("total_fee").getAsInt());
        order.addProperty("prepay_id", prepayId);
        order.addProperty("trade_state", "NOTPAY");
        order.addProperty("create_time", now());
        payOrders.add(order);
        String signed = "appid=" + str(pay, "appId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + str(pay, "partnerId") + "&prepayid=" + prepayId + "&timestamp=" + stamp + "&key=" + str(pay, "key");
        JsonObject list = new JsonObject();
        list.addProperty("appId", str(pay, "appId"));
        list.addProperty("partnerId", str(pay, "partnerId"));
        list.addProperty("prepayId", prepayId);
        list.addProperty("packageValue", "Sign=WXPay");
        list.addProperty("nonceStr", nonce);
        list.addProperty("timeStamp", stamp);
        list.addProperty("sign", String.format("%032X", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8)))));
        JsonObject r = ok("list", list);
        r.addProperty("out_trade_no", str(order, "out_trade_no"));
        return r;
    }

    /** Looks the report up by name + id card + mobile and keeps it as one of the user's report orders. */
    private static JsonObject reportQuery(Map<String, String> q) {
        String name = q.get("name"), idcard = q.get("idcard"), mobile = q.get("mobile");
        if (empty(name)) return fail("请输入姓名");
        if (empty(idcard)) return fail("请输入身份证号");
        if (empty(mobile)) return fail("请输入手机号码");
        for (JsonElement e : reports) {
            JsonObject person = e.getAsJsonObject().getAsJsonObject("person_info");
            if (name.equals(str(person, "name")) && idcard.equalsIgnoreCase(str(person, "idcard")) && mobile.equals(str(person, "mobile"))) {
                JsonObject order = new JsonObject();
                order.addProperty("id", reportOrders.size() + 1);
                order.addProperty("uid", q.get("uid"));
                order.addProperty("name", name + "的征信报告");
                order.addProperty("create_time", now());
                order.add("report", e);
                reportOrders.add(order);
                return ok("list", e);
            }
        }
        return fail("没有查到与该姓名、身份证号和手机号相符的报告");
    }

    private static JsonObject reportDetail(Map<String, String> q) {
        for (JsonObject o : reportOrders) if (str(o, "id").equals(q.get("rid"))) return ok("list", o.get("report"));
        return fail("报告不存在");
    }

    // ---- release service and files ----

    private static void latest(HttpExchange ex, String id, Map<String, String> q) throws IOException {
        if (!str(fir, "api_token").equals(q.get("api_token"))) {
            send(ex, 401, fail("api_token 无效"));
            return;
        }
        JsonElement app = fir.getAsJsonObject("apps").get(id);
        if (app == null) {
            send(ex, 404, fail("应用不存在"));
            return;
        }
        JsonObject r = app.getAsJsonObject().deepCopy();
        r.addProperty("installUrl", abs(str(r, "installUrl")));
        send(ex, 200, r);
    }

    /** Images are generated PNGs, products get a page from their data, release APKs an empty archive. */
    private static void file(HttpExchange ex, String path) throws IOException {
        byte[] data = null;
        String type = null;
        if (path.endsWith(".png")) {
            data = png(path.hashCode());
            type = "image/png";
        } else if (path.startsWith("/product/")) {
            JsonObject p = find(products, "id", path.substring("/product/".length()));
            if (p != null) {
                data = ("<html><head><meta charset=\"utf-8\"><title>" + str(p, "name") + "</title></head><body><h1>" + str(p, "name")
                        + "</h1><p>额度 " + str(p, "minmoney") + "-" + str(p, "maxmoney") + " 元</p><p>" + str(p, "ctime")
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        } else {
            for (Map.Entry<String, JsonElement> app : fir.getAsJsonObject("apps").entrySet()) {
                if (path.equals(str(app.getValue().getAsJsonObject(), "installUrl"))) {
                    data = new byte[22];
                    data[0] = 'P'; data[1] = 'K'; data[2] = 5; data[3] = 6;
                    type = "application/vnd.android.package-archive";
                }
            }
        }
        if (data == null) {
            send(ex, 404, fail("文件不存在"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** A 96x64 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        int w = 96, h = 64;
        byte[] raw = new byte[h * (w * 3 + 1)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (w * 3 + 1) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- HTTP helpers ----

    private static class Part {
        String name, filename;
        byte[] data;
    }

    private static List<Part> multipart(String type, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!b.find()) return parts;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = attribute(head, "name");
            p.filename = attribute(head, "filename");
            p.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            parts.add(p);
            at = next;
        }
        return parts;
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, JsonObject reply) throws IOException {
        byte[] data = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    // ---- JSON helpers ----

    private static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("code", "0");
        r.addProperty("msg", "成功");
        return r;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject r = ok();
        r.add(key, value);
        return r;
    }

    private static JsonObject ok(String key, String value) {
        JsonObject r = ok();
        r.addProperty(key, value);
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", "1");
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : array) if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int maxId(JsonArray array) {
        int max = 0;
        for (JsonElement e : array) max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
        return max;
    }

    private static int num(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String abs(String path) {
        return path != null && path.startsWith("/") ? url + path : path;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
