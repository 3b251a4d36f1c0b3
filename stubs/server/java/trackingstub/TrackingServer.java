/*
 * Stand-in for the tracking web service: the *.ashx endpoints under /WebService/ that the app's ApiService
 * and TrailHistoryLoader call, answered from a JSON data file (sample: stubs/server/data.json). Changed
 * passwords, dealt alarms, push switches and feedback live in memory for the server's life.
 * Start: java -cp <classes>:gson-2.8.0.jar trackingstub.TrackingServer <port> stubs/server/data.json
 * (listens on 127.0.0.1; the app's base URL is http://127.0.0.1:<port>/WebService/).
 * Tests: TrackingServer s = TrackingServer.start(0, jsonText); ... s.port() ... s.stop();
 * A string value "D-n hh:mm:ss" in the data file stands for that time n days before today.
 */
package trackingstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

public class TrackingServer implements HttpHandler {
    private static final String BASE = "/WebService/";
    private static final String HISTORY = "GetgzipHistoryLocation.ashx";
    private static final Pattern RELATIVE = Pattern.compile("D-(\\d+)( .*)");
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Set<Integer> dealt = new HashSet<Integer>();
    private final HttpServer server;

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: TrackingServer <port> <data.json>");
            System.exit(2);
        }
        TrackingServer s = start(Integer.parseInt(args[0]),
                new String(Files.readAllBytes(Paths.get(args[1])), "UTF-8"));
        System.out.println("tracking stand-in at http://127.0.0.1:" + s.port() + BASE);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the given data file's text. */
    public static TrackingServer start(int port, String dataJson) throws IOException {
        return new TrackingServer(port, new JsonParser().parse(dataJson).getAsJsonObject());
    }

    private TrackingServer(int port, JsonObject data) throws IOException {
        this.data = (JsonObject) resolveDays(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE, this);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(BASE.length());
        String host = ex.getRequestHeaders().getFirst("Host");
        String type = "application/json; charset=utf-8";
        byte[] body = null;
        if (name.startsWith("avatar/") && name.endsWith(".png")) {
            if (find(name.substring(7, name.length() - 4)) != null) {
                body = png(0x3F7FBF ^ (name.hashCode() & 0x3F3F3F));
                type = "image/png";
            }
        } else {
            JsonObject r;
            try {
                r = answer(name, query(ex.getRequestURI().getRawQuery()), host == null ? "127.0.0.1:" + port() : host);
            } catch (IllegalArgumentException e) {
                r = new JsonObject();
                r.addProperty("Status", "Error");
                r.addProperty("ErrorMsg", e.getMessage());
            }
            if (r != null) body = gson.toJson(r).getBytes("UTF-8");
            if (r != null && name.equals(HISTORY)) {
                // The trail answer: Base64 of the gzip of the JSON (the app reads Content even on an error).
                if (!r.has("Content")) r.add("Content", new JsonArray());
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                GZIPOutputStream gz = new GZIPOutputStream(zipped);
                gz.write(gson.toJson(r).getBytes("UTF-8"));
                gz.close();
                body = Base64.getEncoder().encode(zipped.toByteArray());
                type = "text/plain; charset=utf-8";
            }
        }
        int code = body == null ? 404 : 200;
        if (body == null) {
            body = "not found".getBytes("UTF-8");
            type = "text/plain";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The answer of endpoint name, or null for an unknown one. */
    private JsonObject answer(String name, Map<String, String> q, String host) throws IOException {
        if (name.equals(HISTORY)) return ok(history(q), "");
        if (name.equals("LoginForComAndPer.ashx")) {
            JsonObject u = find(need(q, "Username"));
            check(u != null, "用户不存在");
            check(u.get("Password").getAsString().equals(need(q, "Password")), "密码错误");
            JsonObject bean = copy(u.getAsJsonObject("Info"));
            bean.addProperty("User_Image", "http://" + host + BASE + "avatar/"
                    + URLEncoder.encode(bean.get("User_Name").getAsString(), "UTF-8") + ".png");
            return ok(bean, "登录成功");
        }
        if (name.equals("ChangePwd.ashx")) {
            JsonObject u = named(q);
            check(u.get("Password").getAsString().equals(need(q, "oldpwd")), "原密码错误");
            u.addProperty("Password", need(q, "newpwd"));
            return ok(null, "密码修改成功");
        }
        if (name.equals("SaveFeedback.ashx")) {
            JsonObject u = named(q);
            if (!u.has("Feedback")) u.add("Feedback", new JsonArray());
            u.getAsJsonArray("Feedback").add(new JsonPrimitive(need(q, "comment")));
            return ok(null, "提交成功");
        }
        if (name.equals("GetVehicleDetailedInfo.ashx")) {
            int vid = number(need(q, "vid"));
            for (JsonElement e : data.getAsJsonArray("Trucks")) {
                JsonObject info = e.getAsJsonObject().getAsJsonObject("Info");
                if (info.get("VID").getAsInt() == vid) {
                    JsonObject detail = e.getAsJsonObject().has("Detail")
                            ? copy(e.getAsJsonObject().getAsJsonObject("Detail")) : new JsonObject();
                    for (String k : new String[]{"License", "DriverName", "VehicleTypeName"}) {
                        if (!detail.has(k)) detail.add(k, info.get(k));
                    }
                    return ok(detail, "");
                }
            }
            throw new IllegalArgumentException("车辆不存在");
        }
        if (!Arrays.asList("GetVehicleInfo.ashx", "GetVehicleStatistics.ashx", "GetAlarmInfo.ashx",
                "SetAlarmFlag.ashx", "GetAlarmPrompt.ashx", "SetAlarmPrompt.ashx").contains(name)) {
            return null;
        }
        JsonObject u = user(q);
        JsonObject info = u.getAsJsonObject("Info");
        int uid = info.get("User_ID").getAsInt();
        if (name.equals("GetVehicleInfo.ashx")) {
            JsonArray rows = new JsonArray();
            for (JsonObject t : trucks(uid, q.get("filter"), q.get("status"))) rows.add(t.get("Info"));
            return ok(page(rows, q), "");
        }
        if (name.equals("GetVehicleStatistics.ashx")) {
            double day = 0, month = 0;
            List<JsonObject> list = trucks(uid, null, null);
            for (JsonObject t : list) {
                String d = t.getAsJsonObject("Info").get("DayDistance").getAsString();
                day += d.isEmpty() ? 0 : Double.parseDouble(d);
                month += t.get("MonthDistance").getAsDouble();
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("VehicleCount", list.size());
            bean.addProperty("DayDistance", Math.round(day * 100) / 100.0);
            bean.addProperty("MonthDistance", Math.round(month * 100) / 100.0);
            return ok(bean, "");
        }
        if (name.equals("GetAlarmInfo.ashx")) return ok(page(alarms(uid, q.get("filter")), q), "");
        if (name.equals("SetAlarmFlag.ashx")) {
            Set<Integer> open = new HashSet<Integer>();
            for (JsonElement a : alarms(uid, null)) open.add(a.getAsJsonObject().get("AlarmID").getAsInt());
            List<Integer> ids = new ArrayList<Integer>();
            for (String s : need(q, "alarmId").split(",")) {
                if (!s.trim().isEmpty()) {
                    int id = number(s.trim());
                    check(open.contains(id), "报警不存在或已处理：" + id);
                    ids.add(id);
                }
            }
            check(!ids.isEmpty(), "缺少参数alarmId");
            dealt.addAll(ids);
            return ok(null, "处理成功");
        }
        JsonObject switches = u.getAsJsonObject("Switches");
        if (name.equals("GetAlarmPrompt.ashx")) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> t : data.getAsJsonObject("AlarmTypes").entrySet()) {
                JsonObject b = new JsonObject();
                b.addProperty("UserID", uid);
                b.add("UserType", info.get("User_Type"));
                b.addProperty("AlarmTypeID", Integer.parseInt(t.getKey()));
                b.add("AlarmName", t.getValue());
                b.addProperty("SwitchFlag", switches.has(t.getKey()) ? switches.get(t.getKey()).getAsInt() : 0);
                list.add(b);
            }
            return ok(list, "");
        }
        if (name.equals("SetAlarmPrompt.ashx")) {
            String typeId = need(q, "alarmTypeId");
            String flag = need(q, "switchFlag");
            check(data.getAsJsonObject("AlarmTypes").has(typeId), "报警类型不存在");
            check(flag.equals("0") || flag.equals("1"), "开关参数错误");
            switches.addProperty(typeId, Integer.parseInt(flag));
            return ok(null, "设置成功");
        }
        return null;
    }

    /** The trail points of License between STime and ETime (inclusive). */
    private JsonArray history(Map<String, String> q) {
        String license = need(q, "License");
        Date from = time(need(q, "STime"));
        Date to = time(need(q, "ETime"));
        JsonArray points = new JsonArray();
        JsonArray all = data.getAsJsonObject("Trails").getAsJsonArray(license);
        if (all != null) {
            for (JsonElement p : all) {
                Date t = time(p.getAsJsonObject().get("Time").getAsString());
                if (!t.before(from) && !t.after(to)) points.add(p);
            }
        }
        return points;
    }

    /** The user's trucks whose licence or driver contains filter and whose status contains status. */
    private List<JsonObject> trucks(int uid, String filter, String status) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : data.getAsJsonArray("Trucks")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject info = t.getAsJsonObject("Info");
            if (t.get("Owner").getAsInt() == uid && matches(info, "Status", status)
                    && (matches(info, "License", filter) || matches(info, "DriverName", filter))) {
                list.add(t);
            }
        }
        return list;
    }

    /** The undealt alarms of the user's trucks whose licence or driver contains filter. */
    private JsonArray alarms(int uid, String filter) {
        Set<String> plates = new HashSet<String>();
        for (JsonObject t : trucks(uid, null, null)) plates.add(t.getAsJsonObject("Info").get("License").getAsString());
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("Alarms")) {
            JsonObject a = e.getAsJsonObject();
            if (plates.contains(a.get("LicensePlate").getAsString()) && !dealt.contains(a.get("AlarmID").getAsInt())
                    && (matches(a, "LicensePlate", filter) || matches(a, "DriverName", filter))) {
                list.add(a);
            }
        }
        return list;
    }

    private static boolean matches(JsonObject o, String key, String part) {
        return part == null || part.isEmpty()
                || (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().contains(part));
    }

    private static JsonArray page(JsonArray rows, Map<String, String> q) {
        int index = number(need(q, "pageIndex"));
        int size = number(need(q, "pageSize"));
        check(index > 0 && size > 0, "分页参数错误");
        JsonArray out = new JsonArray();
        long first = (long) (index - 1) * size;
        for (long i = first; i < Math.min(rows.size(), first + size); i++) out.add(rows.get((int) i));
        return out;
    }

    /** The user of userId and userType. */
    private JsonObject user(Map<String, String> q) {
        int id = number(need(q, "userId"));
        int type = number(need(q, "userType"));
        for (JsonElement e : data.getAsJsonArray("Users")) {
            JsonObject info = e.getAsJsonObject().getAsJsonObject("Info");
            if (info.get("User_ID").getAsInt() == id && info.get("User_Type").getAsInt() == type) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("用户不存在");
    }

    /** The user named uname (and of usertype when given). */
    private JsonObject named(Map<String, String> q) {
        JsonObject u = find(need(q, "uname"));
        String type = q.get("usertype");
        check(u != null && (type == null || type.equals(u.getAsJsonObject("Info").get("User_Type").getAsString())),
                "用户不存在");
        return u;
    }

    private JsonObject find(String userName) {
        for (JsonElement e : data.getAsJsonArray("Users")) {
            if (e.getAsJsonObject().getAsJsonObject("Info").get("User_Name").getAsString().equals(userName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String need(Map<String, String> q, String key) {
        String v = q.get(key);
        check(v != null && !v.isEmpty(), "缺少参数" + key);
        return v;
    }

    private static void check(boolean ok, String message) {
        if (!ok) throw new IllegalArgumentException(message);
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("参数格式错误：" + s);
        }
    }

    /** Parses "yyyy-MM-dd HH:mm:ss", ignoring surrounding spaces (the app sends a trailing one). */
    private Date time(String s) {
        try {
            return timeFormat.parse(s.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException("时间格式错误：" + s);
        }
    }

    private static JsonObject ok(JsonElement content, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("Status", "OK");
        r.addProperty("ErrorMsg", msg);
        if (content != null) r.add("Content", content);
        return r;
    }

    private static JsonObject copy(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) c.add(e.getKey(), e.getValue());
        return c;
    }

    /** Replaces each string "D-n rest" in the data with the date n days before today and rest. */
    private static JsonElement resolveDays(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(resolveDays(m.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDays(a.get(i)));
        } else if (e.isJsonPrimitive()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                Date d = new Date(System.currentTimeMillis() - Long.parseLong(m.group(1)) * 86400000L);
                return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d) + m.group(2));
            }
        }
        return e;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    /** A 48x48 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 48 * 48; i++) image.setRGB(i % 48, i / 48, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
