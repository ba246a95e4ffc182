// Stand-in for the app's backend: accounts, sessions, verification codes, profiles, devices, life events and reports, held in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Answers the app's account and device calls. Requests are JSON bodies; every answer is the
 * envelope {"code":200,"msg":"...","data":...}. Logical failures keep HTTP status 200 and carry
 * their own code; a missing or unknown token answers HTTP 401 with code 401. The token is the raw
 * value of the Authorization header.
 */
public class CgmServer {
    private static final int OK = 200;
    private static final int BAD_REQUEST = 400;
    private static final int UNAUTHORIZED = 401;
    private static final int ACCOUNT_EXISTS = 701;
    private static final int EMAIL_EXISTS = 702;
    private static final int WRONG_LOGIN = 703;
    private static final int EMAIL_UNKNOWN = 704;
    private static final int WRONG_CODE = 705;
    private static final int DEVICE_EXISTS = 706;
    private static final int UNKNOWN_CODE = 707;
    private static final int CODE_IN_USE = 708;
    private static final int UNKNOWN_DEVICE = 709;
    private static final int UNKNOWN_REPORT = 710;
    /** The outpatient user codes the clinics have issued, comma-separated. */
    public static final String OUTPATIENT_CODES = "cgm.outpatient.codes";
    /** Verification code type of a password reset, as the app sends it. */
    private static final int CODE_RESET_PASSWORD = 1;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> sessions = new HashMap<>();
    /** Password reset codes by lower-case email. */
    private final Map<String, String> codes = new HashMap<>();
    private final List<Device> devices = new ArrayList<>();
    private final List<Map<String, Object>> countries = new ArrayList<>();
    /** The names of the life-event types 1 to 7. */
    private static final String[] RECORD_NAMES = {"", "Diet", "Motion", "Medication", "Insulin", "Finger blood", "Sleep", "Health status"};
    /** The life events the app uploaded, each with its owner's userId. */
    private final List<JsonObject> lifeEvents = new ArrayList<>();
    /** The report file keys handed out, each to its account and device. */
    private final Map<String, Object[]> reportFiles = new HashMap<>();
    private int nextId = 10001;

    private static class Account {
        String userId;
        String account;
        String email;
        String password;
        String countryCode;
        String outpatientCode;
        /** The profile as the app last saved it, or null. */
        JsonObject profile;
    }

    /** Field names as the app's QueryDeviceEntity.RecordsDTO reads them. */
    private static class Device {
        String id;
        String name;
        String macAddress;
        String algorithmVersion;
        int status;
        String blueToothNum;
        String userId;
        String enableTimestamp;
        /** The code printed with the sensor, for which the app asks the bluetooth number. */
        String connectCode;
    }

    private CgmServer(int port) throws IOException {
        String[] isoCodes = Locale.getISOCountries();
        for (int i = 0; i < isoCodes.length; i++) {
            Locale locale = new Locale("", isoCodes[i]);
            Map<String, Object> country = new LinkedHashMap<>();
            country.put("id", i + 1);
            country.put("countryCode", isoCodes[i]);
            country.put("name", locale.getDisplayCountry(Locale.ENGLISH));
            country.put("fullName", locale.getDisplayCountry(Locale.ENGLISH));
            country.put("lowerName", locale.getDisplayCountry(Locale.ENGLISH).toLowerCase(Locale.ROOT));
            country.put("cname", locale.getDisplayCountry(Locale.CHINESE));
            country.put("fullCname", locale.getDisplayCountry(Locale.CHINESE));
            countries.add(country);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /**
     * Starts a server on the given port; 0 picks a free one.
     */
    public static CgmServer start(int port) throws IOException {
        CgmServer server = new CgmServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CgmServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("CGM server stand-in at http://localhost:" + server.port() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            JsonObject body = null;
            if ("POST".equals(exchange.getRequestMethod())) {
                InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8);
                body = gson.fromJson(reader, JsonObject.class);
            }
            if (body == null) {
                body = new JsonObject();
            }
            route(exchange, exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), body);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                | NumberFormatException e) {
            reply(exchange, BAD_REQUEST, BAD_REQUEST, "Malformed request", null);
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String call, JsonObject body) throws IOException {
        switch (call) {
            case "POST /user/register":
                register(exchange, body);
                return;
            case "POST /user/login":
                login(exchange, body);
                return;
            case "GET /user/countries":
                reply(exchange, OK, OK, "success", countries);
                return;
            case "POST /user/code":
                sendCode(exchange, body);
                return;
            case "POST /user/password/reset":
                resetPassword(exchange, body);
                return;
            default:
                break;
        }
        if (call.startsWith("GET /report/file/")) {
            reportFile(exchange, call.substring("GET /report/file/".length()).replace(".pdf", ""));
            return;
        }
        if (!Arrays.asList("GET /user/info", "GET /device/list", "POST /device/add", "POST /user/outpatient/bind",
                "POST /device/connect/resolve", "GET /user/profile", "POST /user/profile",
                "POST /device/status", "POST /record/add", "POST /record/batch", "POST /record/page", "POST /report/list",
                "POST /report/url").contains(call)) {
            reply(exchange, 404, 404, "No such call: " + call, null);
            return;
        }
        Account user = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        if (user == null) {
            reply(exchange, UNAUTHORIZED, UNAUTHORIZED, "Not logged in or the session has expired", null);
        } else if (call.equals("GET /user/info")) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("account", user.account);
            info.put("email", user.email);
            info.put("countryCode", user.countryCode);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", user.userId);
            data.put("userInfo", info);
            reply(exchange, OK, OK, "success", data);
        } else if (call.equals("GET /device/list")) {
            List<Device> records = userDevices(user);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("records", records);
            page.put("total", records.size());
            reply(exchange, OK, OK, "success", page);
        } else if (call.equals("POST /user/outpatient/bind")) {
            bindOutpatientCode(exchange, user, text(body, "code"));
        } else if (call.equals("GET /user/profile")) {
            reply(exchange, OK, OK, "success", user.profile);
        } else if (call.equals("POST /user/profile")) {
            saveProfile(exchange, user, body);
        } else if (call.equals("POST /device/status")) {
            deviceStatus(exchange, user, text(body, "name"));
        } else if (call.equals("POST /record/add")) {
            addRecord(exchange, user, body);
        } else if (call.equals("POST /record/batch")) {
            addBatch(exchange, user, body);
        } else if (call.equals("POST /record/page")) {
            List<JsonObject> records = userEvents(user);
            records.sort(Comparator.comparingLong((JsonObject event) -> event.get("actionStartTime").getAsLong()).reversed());
            reply(exchange, OK, OK, "success", page(records, body));
        } else if (call.equals("POST /report/list")) {
            List<Map<String, Object>> reports = new ArrayList<>();
            for (Device device : userDevices(user)) {
                Map<String, Object> report = new LinkedHashMap<>();
                report.put("reportId", Long.parseLong(device.id));
                report.put("name", device.name + " report");
                reports.add(0, report);
            }
            reply(exchange, OK, OK, "success", page(reports, body));
        } else if (call.equals("POST /report/url")) {
            reportUrl(exchange, user, text(body, "reportId"));
        } else if (call.equals("POST /device/connect/resolve")) {
            resolveConnectCode(exchange, text(body, "connectCode"));
        } else {
            addDevice(exchange, user, body);
        }
    }

    private void register(HttpExchange exchange, JsonObject body) throws IOException {
        String account = text(body, "account");
        String email = text(body, "email");
        String password = text(body, "password");
        String countryCode = text(body, "countryCode");
        if (account.isEmpty() || email.isEmpty() || password.isEmpty()) {
            reply(exchange, OK, BAD_REQUEST, "Account, email and password are required", null);
        } else if (!Arrays.asList(Locale.getISOCountries()).contains(countryCode)) {
            reply(exchange, OK, BAD_REQUEST, "Unknown country: " + countryCode, null);
        } else if (find(account) != null) {
            reply(exchange, OK, ACCOUNT_EXISTS, "The account already exists", null);
        } else if (find(email) != null) {
            reply(exchange, OK, EMAIL_EXISTS, "The email is already registered", null);
        } else {
            Account user = new Account();
            user.userId = String.valueOf(nextId++);
            user.account = account;
            user.email = email;
            user.password = password;
            user.countryCode = countryCode;
            accounts.add(user);
            reply(exchange, OK, OK, "Registered", user.userId);
        }
    }

    /** The account may be given by its name or by its email. Each login opens a new session. */
    private void login(HttpExchange exchange, JsonObject body) throws IOException {
        Account user = find(text(body, "account"));
        if (user == null || !user.password.equals(text(body, "password"))) {
            reply(exchange, OK, WRONG_LOGIN, "Incorrect account or password", null);
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", token);
        reply(exchange, OK, OK, "Logged in", data);
    }

    /** The mail itself is the log line: it prints the code for the address. */
    private void sendCode(HttpExchange exchange, JsonObject body) throws IOException {
        String email = text(body, "email");
        if (!body.has("type") || body.get("type").getAsInt() != CODE_RESET_PASSWORD) {
            reply(exchange, OK, BAD_REQUEST, "Unknown code type", null);
        } else if (find(email) == null || !email.equalsIgnoreCase(find(email).email)) {
            reply(exchange, OK, EMAIL_UNKNOWN, "No account uses this email", null);
        } else {
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
            codes.put(email.toLowerCase(Locale.ROOT), code);
            System.out.println("Verification code for " + email + ": " + code);
            reply(exchange, OK, OK, "The verification code has been sent", null);
        }
    }

    /** A code is good for one successful reset. */
    private void resetPassword(HttpExchange exchange, JsonObject body) throws IOException {
        String email = text(body, "email").toLowerCase(Locale.ROOT);
        String code = codes.get(email);
        String password = text(body, "password");
        if (code == null || !code.equals(text(body, "code"))) {
            reply(exchange, OK, WRONG_CODE, "Incorrect verification code", null);
        } else if (password.length() < 8) {
            reply(exchange, OK, BAD_REQUEST, "The password needs at least 8 characters", null);
        } else {
            codes.remove(email);
            find(email).password = password;
            reply(exchange, OK, OK, "The password has been reset", null);
        }
    }

    /** Adds a device to the caller's list; the id, owner and (if absent) start time are set here. */
    private void addDevice(HttpExchange exchange, Account user, JsonObject body) throws IOException {
        Device device = gson.fromJson(body, Device.class);
        if (device.name == null || device.name.trim().isEmpty()) {
            reply(exchange, OK, BAD_REQUEST, "The device needs a name", null);
            return;
        }
        for (Device other : userDevices(user)) {
            if (other.name.equals(device.name)) {
                reply(exchange, OK, DEVICE_EXISTS, "The device has already been added", null);
                return;
            }
        }
        device.id = String.valueOf(nextId++);
        device.userId = user.userId;
        if (device.enableTimestamp == null) {
            device.enableTimestamp = String.valueOf(System.currentTimeMillis());
        }
        devices.add(device);
        reply(exchange, OK, OK, "success", device);
    }

    /**
     * Keeps a life-event record of the caller's: a type (1 to 7) and a start time are needed. The
     * answer's data is the record's id here.
     */
    private void addRecord(HttpExchange exchange, Account user, JsonObject body) throws IOException {
        int type = body.has("type") ? body.get("type").getAsInt() : 0;
        if (type < 1 || type > 7 || !body.has("startTime") || body.get("startTime").getAsLong() <= 0) {
            reply(exchange, OK, BAD_REQUEST, "A record needs its type and start time", null);
            return;
        }
        reply(exchange, OK, OK, "success", keep(user, body, body.get("startTime").getAsLong()));
    }

    /**
     * Keeps each action of a batch (the medicines or insulins taken at one time) as a life-event
     * record of the caller's, named by the batch's type: a type (1 to 7), a start time and actions
     * are needed.
     */
    private void addBatch(HttpExchange exchange, Account user, JsonObject body) throws IOException {
        int type = body.has("type") ? body.get("type").getAsInt() : 0;
        if (type < 1 || type > 7 || !body.has("actionStartTime") || body.get("actionStartTime").getAsLong() <= 0
                || !body.has("actionDataList") || body.getAsJsonArray("actionDataList").size() == 0) {
            reply(exchange, OK, BAD_REQUEST, "A batch needs its type, start time and actions", null);
            return;
        }
        for (JsonElement action : body.getAsJsonArray("actionDataList")) {
            JsonObject event = action.getAsJsonObject();
            event.addProperty("type", type);
            event.addProperty("name", RECORD_NAMES[type]);
            event.add("deviceId", body.get("deviceId"));
            keep(user, event, body.get("actionStartTime").getAsLong());
        }
        reply(exchange, OK, OK, "success", null);
    }

    /** Keeps the life event as the caller's, started at the time; gives its id. */
    private String keep(Account user, JsonObject event, long startTime) {
        String id = String.valueOf(nextId++);
        event.addProperty("id", id);
        event.addProperty("userId", user.userId);
        event.addProperty("actionStartTime", startTime);
        lifeEvents.add(event);
        return id;
    }

    /**
     * Keeps the profile the app sends (nickname, diabetes type, condition, target range and alarm
     * thresholds in mmol/L); a target range or threshold pair whose low end is above its high end
     * is refused.
     */
    private void saveProfile(HttpExchange exchange, Account user, JsonObject body) throws IOException {
        JsonObject target = body.has("target") && body.get("target").isJsonObject() ? body.getAsJsonObject("target") : new JsonObject();
        if (above(target, "lower_1", "upper_1") || above(target, "lower_l", "upper_l")) {
            reply(exchange, OK, BAD_REQUEST, "The low value must not be above the high value", null);
            return;
        }
        user.profile = body;
        reply(exchange, OK, OK, "Saved", null);
    }

    /** Whether both values are set (non-zero) and the low one is above the high one. */
    private static boolean above(JsonObject target, String low, String high) {
        float lowValue = target.has(low) ? target.get(low).getAsFloat() : 0;
        float highValue = target.has(high) ? target.get(high).getAsFloat() : 0;
        return lowValue != 0 && highValue != 0 && lowValue > highValue;
    }

    /** Links the account to an outpatient user code that a clinic issued; a code serves one account. */
    private void bindOutpatientCode(HttpExchange exchange, Account user, String code) throws IOException {
        List<String> issued = Arrays.asList(System.getProperty(OUTPATIENT_CODES, "").split("\\s*,\\s*"));
        if (code.isEmpty() || !issued.contains(code)) {
            reply(exchange, OK, UNKNOWN_CODE, "Unknown outpatient code", null);
            return;
        }
        for (Account other : accounts) {
            if (other != user && code.equals(other.outpatientCode)) {
                reply(exchange, OK, CODE_IN_USE, "The code is bound to another account", null);
                return;
            }
        }
        user.outpatientCode = code;
        reply(exchange, OK, OK, "Bound to the clinic", null);
    }

    /** The status of the caller's device of this name. */
    private void deviceStatus(HttpExchange exchange, Account user, String name) throws IOException {
        for (Device device : userDevices(user)) {
            if (device.name.equals(name)) {
                reply(exchange, OK, OK, "success", device.status);
                return;
            }
        }
        reply(exchange, OK, UNKNOWN_DEVICE, "No such device", null);
    }

    /** The bluetooth number of the sensor added with this connect code. */
    private void resolveConnectCode(HttpExchange exchange, String connectCode) throws IOException {
        for (Device device : devices) {
            if (!connectCode.isEmpty() && connectCode.equals(device.connectCode)) {
                reply(exchange, OK, OK, "success", device.blueToothNum);
                return;
            }
        }
        reply(exchange, OK, UNKNOWN_CODE, "Unknown connect code", null);
    }

    /** The page (pageNum from 1, pageSize entries) of the list that the body asks for; past the end it is empty. */
    private static Map<String, Object> page(List<?> all, JsonObject body) {
        int pageNum = Integer.parseInt(text(body, "pageNum"));
        int pageSize = Integer.parseInt(text(body, "pageSize"));
        if (pageNum < 1 || pageSize < 1) {
            throw new NumberFormatException("no such page");
        }
        int from = (int) Math.min(all.size(), (long) (pageNum - 1) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", all.subList(from, Math.min(all.size(), from + pageSize)));
        page.put("total", all.size());
        page.put("current", pageNum);
        page.put("size", pageSize);
        return page;
    }

    /** The caller's devices, in the order they were added. */
    private List<Device> userDevices(Account user) {
        List<Device> own = new ArrayList<>();
        for (Device device : devices) {
            if (device.userId.equals(user.userId)) {
                own.add(device);
            }
        }
        return own;
    }

    /** The caller's life events, in the order they were kept. */
    private List<JsonObject> userEvents(Account user) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject event : lifeEvents) {
            if (event.get("userId").getAsString().equals(user.userId)) {
                own.add(event);
            }
        }
        return own;
    }

    /**
     * A report covers one of the caller's sensors (its id is the device's): the address of its PDF
     * file, read without the session, under a key good while the server runs.
     */
    private void reportUrl(HttpExchange exchange, Account user, String reportId) throws IOException {
        for (Device device : userDevices(user)) {
            if (device.id.equals(reportId)) {
                String key = UUID.randomUUID().toString().replace("-", "");
                reportFiles.put(key, new Object[]{user, device});
                String host = exchange.getRequestHeaders().getFirst("Host");
                reply(exchange, OK, OK, "success", "http://" + host + "/report/file/" + key + ".pdf");
                return;
            }
        }
        reply(exchange, OK, UNKNOWN_REPORT, "No such report", null);
    }

    /**
     * The report as a PDF built now: the sensor, its wearer's profile, and the life events recorded
     * from the sensor's start until the next sensor's.
     */
    private void reportFile(HttpExchange exchange, String key) throws IOException {
        Object[] report = reportFiles.get(key);
        if (report == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        Account user = (Account) report[0];
        Device device = (Device) report[1];
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        long start = Long.parseLong(device.enableTimestamp);
        long end = Long.MAX_VALUE;
        for (Device other : userDevices(user)) {
            long otherStart = Long.parseLong(other.enableTimestamp);
            if (otherStart > start && otherStart < end) {
                end = otherStart;
            }
        }
        List<String> lines = new ArrayList<>();
        lines.add("Glucose report: sensor " + device.name);
        lines.add("Account: " + user.account + (user.profile != null && user.profile.has("nickName")
                ? " (" + user.profile.get("nickName").getAsString() + ")" : ""));
        lines.add("Sensor started: " + format.format(new Date(start)));
        JsonObject target = user.profile != null && user.profile.has("target") ? user.profile.getAsJsonObject("target") : null;
        if (target != null && target.has("lower_1") && target.has("upper_1")) {
            lines.add("Target range: " + target.get("lower_1").getAsString() + " - " + target.get("upper_1").getAsString() + " mmol/L");
        }
        lines.add("");
        lines.add("Life events:");
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject event : userEvents(user)) {
            long time = event.get("actionStartTime").getAsLong();
            if (time >= start && time < end) {
                events.add(event);
            }
        }
        events.sort(Comparator.comparingLong(event -> event.get("actionStartTime").getAsLong()));
        for (JsonObject event : events) {
            lines.add(format.format(new Date(event.get("actionStartTime").getAsLong())) + "  " + text(event, "name")
                    + "  " + text(event, "eventDetail"));
        }
        if (events.isEmpty()) {
            lines.add("none");
        }
        byte[] bytes = pdf(lines);
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A PDF (A4 pages of 50 lines in Helvetica) of the lines; characters beyond Latin-1 become '?'. */
    private static byte[] pdf(List<String> lines) {
        int pages = Math.max(1, (lines.size() + 49) / 50);
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages; i++) {
            StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td\n");
            for (String line : lines.subList(50 * i, Math.min(lines.size(), 50 * i + 50))) {
                String latin = new String(line.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.ISO_8859_1);
                text.append('(').append(latin.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            text.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xrefOffset = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xrefOffset + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    /** The account whose name or email (any case) is the given text, or null. */
    private Account find(String nameOrEmail) {
        for (Account account : accounts) {
            if (account.account.equals(nameOrEmail) || account.email.equalsIgnoreCase(nameOrEmail)) {
                return account;
            }
        }
        return null;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
    }

    private void reply(HttpExchange exchange, int status, int code, String msg, Object data)
            throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
