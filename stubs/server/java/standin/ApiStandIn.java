/*
 * Stand-in for the terminal's HTTP API: the server that dispatches the trucks' work, which the
 * app reaches through com.soltanor.lib.data.http.ApiService (every path is a POST under
 * outside/iecsApp/, plus oauth/oauth/token) and whose pages it opens in a web view.
 * It is a plain stand-in, written from the app's callers and beans, not a rebuild of any server.
 * It runs on 127.0.0.1 only, keeps its state in memory, and answers from what it is sent:
 *  - getSmsCode hands out a code for a mobile; oauth/oauth/token (query userName, password) gives a
 *    token only for that code (one use), else HTTP 400 {"error":"A0210","error_description":...};
 *  - appLoginAddCar / plateRelation add trucks for a mobile (ptId -1 or absent adds, another ptId
 *    renames that truck); selectAppLoginTruck lists them; logOffUserMobile (with a code) clears them;
 *  - tasks put in with addTask/putTask are handed out by selectTask for their vehicle (machNo)
 *    until finished; taskResult {taskId, taskStatus} changes the status (8 = finished);
 *  - locationReport answers a pixel point computed from the sent latitude/longitude, plus a push
 *    (extend.sendMessageByOtkDTO): pid 515 while the vehicle has tasks not yet handed out, else a
 *    push queued with push(...);
 *  - bodies posted to insertIecsAppLog are kept (logs()), or refused while setRefusingLogs(true).
 *  - bodies posted to addInsertIecsAppLog are kept (events()); ruleViolation lists a vehicle's
 *    violations put in with addViolation(...).
 *  - the feedback page (issueFeedBack, the issue_feed_back_url setting) takes the posted form
 *    (nickname, avatar, openid), keeps its fields (feedbacks()) and answers a page naming the user.
 * Keys read from JSON bodies: the mobile from mobile/phone/phoneNo/userName, else the phoneNo
 * header; the vehicle from vehicleNo/truckNo/plateNo/machNo/roleId, else the truckNo header.
 * Start: ApiStandIn.start(0) in a test, or `java standin.ApiStandIn [port]` (default 8089).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiStandIn {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    // Map area: the wharf polygon's bounds in the app's MapHelper.wharfArea(), laid over the
    // pixel map's source image of 9634 x 10118 px (y grows southwards).
    private static final double MIN_LAT = 31.315362, MAX_LAT = 31.352036;
    private static final double MIN_LNG = 121.625907, MAX_LNG = 121.669991;
    private static final double MAP_W = 9634, MAP_H = 10118;
    private static final String[] MOBILE_KEYS = {"mobile", "phone", "phoneNo", "userName"};
    private static final String[] VEHICLE_KEYS = {"vehicleNo", "truckNo", "plateNo", "machNo", "roleId"};

    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> trucks = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> logins = new HashMap<>();
    private final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    private final Map<String, Boolean> handedOut = new HashMap<>();
    private final Map<String, Long> finishedAt = new HashMap<>();
    private final Map<String, Deque<Map<String, Object>>> pushes = new HashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> violations = new HashMap<>();
    private long seq = 0;
    private int latestVersionCode = 0;
    /** The guide command (sotTruckCmd, sotTruckDist) queryGuideInfo gives each vehicle. */
    private final Map<String, long[]> guides = new HashMap<>();
    private String latestApkUrl = "";
    private boolean refusingLogs;
    private int taskResultsToRefuse;

    private ApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static ApiStandIn start(int port) {
        try {
            return new ApiStandIn(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- hooks for tests and the start command ----

    /** The last SMS code handed out for this mobile and not yet used, or null. */
    public synchronized String smsCode(String mobile) { return smsCodes.get(mobile); }

    /** Puts in a task for a vehicle with an operation code (TaskFactory: "02", "16", "0H", "19", "DD"); returns its taskId. */
    public synchronized String addTask(String vehicleNo, String operationCode) {
        long n = ++seq;
        JsonObject t = new JsonObject();
        t.addProperty("taskId", "task-" + n);
        t.addProperty("tosTaskId", String.valueOf(100000 + n));
        t.addProperty("machNo", vehicleNo);
        t.addProperty("machType", "TRUCK");
        t.addProperty("operationCode", operationCode);
        t.addProperty("taskStatus", 0);
        t.addProperty("isFinished", false);
        t.addProperty("oisOpinstrSeq", "1");
        t.addProperty("oisRelId", n);
        boolean empty = "DD".equals(operationCode);
        t.addProperty("oisPlanType", empty ? "TMP_PARK" : "REAL_BOX");
        if (!empty) {
            t.addProperty("containerNo", String.format("TEST%07d", n));
            t.addProperty("containerSize", "40");
            t.addProperty("containerType", "GP");
            t.addProperty("oisYlocation", "B0" + (n % 9 + 1));
            t.addProperty("targetPosition", "B0" + (n % 9 + 1));
        }
        return putTask(t.toString());
    }

    /** Puts in a task given as TaskEntity JSON (machNo required; taskId assigned if absent); returns its taskId. */
    public synchronized String putTask(String taskJson) {
        JsonObject t = JsonParser.parseString(taskJson).getAsJsonObject();
        if (str(t, "machNo") == null) throw new IllegalArgumentException("task without machNo");
        if (str(t, "taskId") == null) t.addProperty("taskId", "task-" + (++seq));
        if (str(t, "taskStatus") == null) t.addProperty("taskStatus", 0);
        String id = str(t, "taskId");
        tasks.put(id, t);
        handedOut.put(id, false);
        return id;
    }

    /** The task's status as last reported (or put in); -1 for an unknown task. */
    public synchronized int taskStatus(String taskId) {
        JsonObject t = tasks.get(taskId);
        return t == null || !t.has("taskStatus") ? -1 : t.get("taskStatus").getAsInt();
    }

    /** Queues a push (pid and its JSON text) for the vehicle's next locationReport reply. */
    public synchronized void push(String vehicleNo, int pid, String paramsJson) {
        pushes.computeIfAbsent(vehicleNo, k -> new ArrayDeque<>()).add(map("pid", pid, "paramsJson", paramsJson));
    }

    /** The bodies posted to insertIecsAppLog, as received, oldest first. */
    public synchronized List<String> logs() { return new ArrayList<>(logs); }

    /** Bodies posted to addInsertIecsAppLog (the app's event reports). */
    public synchronized List<String> events() { return new ArrayList<>(events); }

    /** The forms posted to the feedback page, oldest first. */
    public synchronized List<Map<String, String>> feedbacks() { return new ArrayList<>(feedbacks); }

    /** Records a violation of a vehicle, listed by ruleViolation for that vehicle. */
    public synchronized void addViolation(String vehicleNo, String eventType, String eventChannel) {
        violations.computeIfAbsent(vehicleNo, k -> new ArrayList<>()).add(map("vehicleNo", vehicleNo, "eventType", eventType,
                "eventChannel", eventChannel, "recordTime", now(), "speed", "0", "vehicleTaskId", 0L));
    }

    /** The crane's guide for a vehicle, answered by queryGuideInfo (cmd 1 stop, 2 forward, 3 back; dist in cm). */
    public synchronized void setGuide(String vehicleNo, long cmd, long distCm) {
        guides.put(vehicleNo, new long[]{cmd, distCm});
    }

    /** A sent versionCode below this one is told to upgrade from apkUrl (default 0: never). */
    public synchronized void setLatestVersion(int versionCode, String apkUrl) {
        latestVersionCode = versionCode;
        latestApkUrl = apkUrl;
    }

    /** While set, insertIecsAppLog answers a failure and keeps nothing. */
    public synchronized void setRefusingLogs(boolean refusing) { refusingLogs = refusing; }

    /** The next n taskResult reports answer a failure and change nothing. */
    public synchronized void refuseTaskResults(int n) { taskResultsToRefuse = n; }

    public static void main(String[] args) throws InterruptedException {
        ApiStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("API stand-in on " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            int i = path.indexOf("outside/");
            if (i < 0) i = path.indexOf("oauth/");
            path = i < 0 ? path : path.substring(i);
            if ("GET".equals(ex.getRequestMethod())) {
                String page = page(path);
                send(ex, page == null ? 404 : 200, "text/html", page == null ? "not found" : page);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "POST only");
                return;
            }
            String raw = read(ex.getRequestBody());
            if (path.equals("/issueFeedBack")) {
                Map<String, String> form = query(raw);
                synchronized (this) {
                    feedbacks.add(form);
                }
                send(ex, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>问题反馈 (feedback)</title>"
                        + "</head><body><h1>问题反馈 (feedback)</h1><p>用户: " + form.get("nickname") + "</p></body></html>");
                return;
            }
            JsonObject body;
            try {
                JsonElement e = JsonParser.parseString(raw);
                body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                body = new JsonObject();
            }
            if (path.equals("oauth/oauth/token")) {
                token(ex, query(ex.getRequestURI().getRawQuery()));
                return;
            }
            String reply;
            synchronized (this) {
                Object r = api(path.startsWith("outside/iecsApp/") ? path.substring(16) : path, body, raw, ex.getRequestHeaders());
                reply = r == null ? null : GSON.toJson(r);
            }
            if (reply == null) send(ex, 404, "application/json", GSON.toJson(fail("404", "no such path: " + path)));
            else send(ex, 200, "application/json", reply);
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", GSON.toJson(fail("500", String.valueOf(e))));
        }
    }

    private static String page(String path) {
        String title;
        switch (path) {
            case "outside/iecsApp/work-guide": title = "作业指引 (work guide)"; break;
            case "outside/iecsApp/user-agreement": title = "用户协议 (user agreement)"; break;
            case "outside/iecsApp/privacy-policy": title = "隐私政策 (privacy policy)"; break;
            case "outside/static/recovery-positioning/index.html": title = "恢复定位 (recover positioning)"; break;
            default: return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>Stand-in page.</p></body></html>";
    }

    private void token(HttpExchange ex, Map<String, String> q) throws IOException {
        String mobile = q.get("userName"), code = q.get("password");
        Map<String, Object> r;
        synchronized (this) {
            String expected = mobile == null ? null : smsCodes.get(mobile);
            if (expected == null || !expected.equals(code)) {
                r = map("error", "A0210", "error_description", expected == null ? "请先获取验证码" : "验证码错误");
            } else {
                smsCodes.remove(mobile);
                logins.computeIfAbsent(mobile, k -> new ArrayList<>()).add(map("createTime", now(), "mobile", mobile, "logId", ++seq));
                r = map("access_token", UUID.randomUUID().toString(), "token_type", "bearer", "expires_in", 7200L, "scope", "all");
            }
        }
        send(ex, r.containsKey("error") ? 400 : 200, "application/json", GSON.toJson(r));
    }

    /** Answers one API path (already stripped of outside/iecsApp/); null = unknown path. */
    private Object api(String path, JsonObject b, String raw, Headers h) {
        String mobile = firstOf(b, MOBILE_KEYS);
        if (mobile == null) mobile = h.getFirst("phoneNo");
        String vehicle = firstOf(b, VEHICLE_KEYS);
        if (vehicle == null && h.getFirst("truckNo") != null) vehicle = decode(h.getFirst("truckNo"));
        String taskId = str(b, "taskId");
        JsonObject task = taskId == null ? null : tasks.get(taskId);
        Map<String, Object> noTask = fail("500", "任务不存在: " + taskId);
        switch (path) {
            case "getSmsCode": {
                if (mobile == null) return fail("500", "手机号不能为空");
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(mobile, code);
                System.out.println("SMS code for " + mobile + ": " + code);
                return ok(code);
            }
            case "appLoginAddCar":
            case "plateRelation":
                return addTruck(mobile, vehicle, str(b, "ptId") == null ? -1L : b.get("ptId").getAsLong());
            case "selectAppLoginTruck":
                return mobile == null ? fail("500", "手机号不能为空") : ok(trucks.getOrDefault(mobile, new ArrayList<>()));
            case "appCarAssociatePhone": {
                boolean found = false;
                for (Map<String, Object> t : trucks.getOrDefault(mobile, new ArrayList<>())) {
                    found |= t.get("truckNo").equals(vehicle);
                    t.put("checked", t.get("truckNo").equals(vehicle) ? "Y" : "N");
                }
                return found ? ok(null) : fail("500", "该手机号下无此车辆");
            }
            case "selectAppLoginTruckLog":
                return ok(logins.getOrDefault(mobile, new ArrayList<>()));
            case "logOffUserMobile": {
                String code = firstOf(b, "smsCode", "code", "verificationCode", "password");
                if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) return fail("A0210", "验证码错误");
                smsCodes.remove(mobile);
                trucks.remove(mobile);
                logins.remove(mobile);
                return ok(null);
            }
            case "selectTask": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject t : tasks.values()) {
                    if (str(t, "machNo").equals(vehicle) && !isFinished(t)) {
                        out.add(t.deepCopy());
                        handedOut.put(str(t, "taskId"), true);
                    }
                }
                return ok(out);
            }
            case "taskResult":
                if (task == null || str(b, "taskStatus") == null) return task == null ? noTask : fail("500", "taskStatus 不能为空");
                if (taskResultsToRefuse > 0) {
                    taskResultsToRefuse--;
                    return fail("500", "busy");
                }
                task.addProperty("taskStatus", b.get("taskStatus").getAsInt());
                if (isFinished(task)) {
                    task.addProperty("isFinished", true);
                    finishedAt.put(taskId, System.currentTimeMillis());
                }
                return ok(null);
            case "iecsAppTerSendTaskReplyAiv":
                return task == null ? noTask : ok(null);
            case "truckSignReach":
                if (task == null || (vehicle != null && !vehicle.equals(str(task, "machNo")))) return fail("500", "未找到该车的任务");
                task.addProperty("signPosition", str(b, "position"));
                return ok(null);
            case "vehicleTaskEndTime":
                return task == null ? noTask : ok(map("timeStamp", finishedAt.get(taskId)));
            case "queryQueueInfoInBoxArea": {
                if (task == null) return noTask;
                int ahead = 0;
                for (JsonObject t : tasks.values()) {
                    if (t == task) break;
                    if (!isFinished(t) && String.valueOf(str(t, "targetPosition")).equals(str(task, "targetPosition"))) ahead++;
                }
                return ok(map("sequence", ahead + 1, "waitTime", ahead * 3));
            }
            case "bydPathPlan":
                if (task == null) return noTask;
                return task.has("roadPlanning") ? ok(task.get("roadPlanning")) : fail("500", "该任务无路径规划");
            case "roadPlanToPixel":
                return roadToPixel(b.has("roadPlanning") ? b.getAsJsonArray("roadPlanning") : new JsonArray());
            case "locationReport":
                return location(vehicle, b);
            case "queryVehiclePrompt": {
                JsonObject t = current(vehicle);
                return ok(map("promptMsg", t == null ? "" : "<p>任务 " + str(t, "taskId") + " (" + str(t, "operationCode") + ")"
                        + (t.has("targetPosition") ? " → " + str(t, "targetPosition") : "") + "</p>"));
            }
            case "queryGuideInfo": {
                long[] g = guides.get(vehicle);
                return ok(g == null ? map("vehicleNo", vehicle, "recordTime", now())
                        : map("vehicleNo", vehicle, "recordTime", now(), "sotTruckCmd", g[0], "sotTruckDist", g[1]));
            }
            case "selectIecsAppVersion": {
                String sent = firstOf(b, "versionCode", "version");
                boolean up = (sent == null ? 0 : Long.parseLong(sent)) < latestVersionCode;
                return ok(map("upgrade", up, "apkUrl", up ? latestApkUrl : "", "remark", up ? "新版本 " + latestVersionCode : "已是最新版本",
                        "forceFlag", false, "configFromMarket", false, "md5Code", ""));
            }
            case "insertIecsAppLog":
                if (refusingLogs) return fail("500", "busy");
                logs.add(raw);
                return ok(null);
            case "statementInfo":
                return ok(vehicle == null ? "暂无账单" : "车辆 " + vehicle + " 暂无账单");
            case "getAppConfig":
                return ok("{\"menu\":{\"showFeedback\":false},\"common\":{\"const\":{"
                        + "\"aroundPeopleRedDistance\":10,\"aroundPeopleYellowDistance\":20,\"aroundPeopleGreenDistance\":30,"
                        + "\"aroundPeopleRedInterval\":10,\"aroundPeopleYellowInterval\":20,\"aroundPeopleGreenInterval\":30,"
                        + "\"aroundVehicleDistance\":30,\"aroundVehicleInterval\":10},\"text\":{}}}");
            case "sysConfig":
                return ok(map("upload_location_logs", new ArrayList<String>()));
            case "rail":
                return ok(map("fenceList", new ArrayList<>()));
            case "ruleViolation":
                { List<Map<String, Object>> rows = violations.getOrDefault(vehicle, new ArrayList<>());
                  return ok(map("total", rows.size(), "rows", rows)); }
            case "judgeRtgSendStatus": { // RtgTaskStatusBean reads judgeFlag beside resultCode
                Map<String, Object> r = ok(null);
                r.put("judgeFlag", task != null && task.get("taskStatus").getAsInt() >= 6);
                return r;
            }
            case "getStopRegionList":
                return ok(new ArrayList<>());
            case "uploadCaptureImg":
                return firstOf(b, "image", "img", "base64Image", "imageBase64", "base64") == null ? fail("500", "图片为空") : ok(null);
            case "addInsertIecsAppLog":
                events.add(raw);
                return ok(null);
            case "iecsHeartbeat": case "iecsAppMsgReceipt": case "reportBusinessException":
            case "insertPortAreaBaoStatistics": case "updateTrkLoginInfo": case "requestPathPlan":
                return ok(null);
            default:
                return null;
        }
    }

    private Object addTruck(String mobile, String vehicle, long ptId) {
        if (mobile == null || vehicle == null) return fail("500", "手机号和车牌号不能为空");
        List<Map<String, Object>> list = trucks.computeIfAbsent(mobile, k -> new ArrayList<>());
        Map<String, Object> same = null;
        for (Map<String, Object> t : list) {
            if (vehicle.equals(t.get("truckNo")) && !t.get("ptId").equals(ptId)) return fail("500", "该车牌已添加");
            if (t.get("ptId").equals(ptId)) same = t;
        }
        if (ptId != -1 && same == null) return fail("500", "未找到车辆 ptId=" + ptId);
        if (same != null) {
            same.put("truckNo", vehicle);
            return ok(null);
        }
        for (Map<String, Object> t : list) t.put("checked", "N");
        list.add(map("ptId", ++seq, "truckNo", vehicle, "mobile", mobile, "createTime", now(), "checked", "Y"));
        return ok(null);
    }

    private Object location(String vehicle, JsonObject b) {
        String lat = str(b, "latitude"), lng = str(b, "longitude");
        if (vehicle == null || lat == null || lng == null) return fail("500", "车牌号和经纬度不能为空");
        double la = Double.parseDouble(lat), lo = Double.parseDouble(lng);
        JsonObject t = current(vehicle);
        JsonArray road = t != null && t.has("roadPlanning") ? t.getAsJsonArray("roadPlanning") : null;
        double remain = 0;
        if (road != null && road.size() > 0) {
            double[] end = latLng(str(road.get(road.size() - 1).getAsJsonObject(), "coordinate"));
            double dy = (end[0] - la) * 110574, dx = (end[1] - lo) * 111320 * Math.cos(Math.toRadians(la));
            remain = Math.round(Math.sqrt(dx * dx + dy * dy) * 10) / 10.0;
        }
        boolean waiting = false;
        for (JsonObject x : tasks.values()) {
            waiting |= vehicle.equals(str(x, "machNo")) && !isFinished(x) && !handedOut.get(str(x, "taskId"));
        }
        Deque<Map<String, Object>> q = pushes.get(vehicle);
        Object push = waiting ? map("pid", 515, "paramsJson", GSON.toJson(map("vehicleNo", vehicle))) : q == null ? null : q.poll();
        return ok(map("point", pixel(la, lo),
                "speed", str(b, "speed") == null ? 0 : b.get("speed").getAsDouble(),
                "heading", str(b, "vehicleDirection") == null ? 0 : b.get("vehicleDirection").getAsDouble(),
                "remainDistance", remain, "reach", road != null && remain <= 20 ? "Y" : "N", "hadSentRtgTask", false,
                "extend", map("trafficList", new ArrayList<>(), "iecsPeopleDevice", new ArrayList<>(), "sendMessageByOtkDTO", push)));
    }

    private Object roadToPixel(JsonArray road) {
        if (road.size() == 0) return fail("500", "路径为空");
        List<Map<String, Object>> line = new ArrayList<>(), roads = new ArrayList<>();
        for (JsonElement e : road) {
            double[] ll = latLng(str(e.getAsJsonObject(), "coordinate"));
            line.add(pixel(ll[0], ll[1]));
        }
        for (int i = 0; i + 1 < line.size(); i++) {
            JsonObject from = road.get(i).getAsJsonObject();
            roads.add(map("id", str(from, "roadId"), "name", str(from, "roadName"), "startPoint", line.get(i), "endPoint", line.get(i + 1)));
        }
        return ok(map("endPoint", line.get(line.size() - 1), "roads", roads, "line", line));
    }

    // ---- helpers ----

    /** "lng,lat" as GPSUtils.parseLatLng reads it; a first value above 90 in size is taken as the longitude either way. Returns {lat, lng}. */
    private static double[] latLng(String coordinate) {
        String[] p = coordinate.split(",");
        double a = Double.parseDouble(p[0].trim()), c = Double.parseDouble(p[1].trim());
        return Math.abs(a) > 90 || Math.abs(c) <= 90 ? new double[]{c, a} : new double[]{a, c};
    }

    private static Map<String, Object> pixel(double lat, double lng) {
        return map("x", Math.round((lng - MIN_LNG) / (MAX_LNG - MIN_LNG) * MAP_W * 10) / 10.0,
                "y", Math.round((MAX_LAT - lat) / (MAX_LAT - MIN_LAT) * MAP_H * 10) / 10.0);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private JsonObject current(String vehicle) {
        for (JsonObject t : tasks.values()) if (str(t, "machNo").equals(vehicle) && !isFinished(t)) return t;
        return null;
    }

    private static boolean isFinished(JsonObject t) {
        return t.has("taskStatus") && t.get("taskStatus").getAsInt() == 8;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> r = fail("200", "success");
        if (data != null) r.put("resultData", data);
        return r;
    }

    private static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("resultCode", code);
        r.put("resultMsg", msg);
        r.put("resultTimestamp", System.currentTimeMillis());
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() ? null : s;
    }

    private static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) if (str(o, k) != null) return str(o, k);
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
