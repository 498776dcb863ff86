// Stand-in for the app's server (sign-in, device change, session status, plans, coupon, payment, contact-us), which can't be had.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small HTTP server on 127.0.0.1 answering the endpoints of network.ApiService. Sign-in is a
 * plain stand-in: send-OTP makes a random code per mobile (readable with {@link #otpFor}), verify
 * accepts only that code and issues a token. Each account is bound to the device it registered on;
 * verify from another device gives a device-change token instead, which confirm-device-change takes
 * once to bind the account to that device. The session status refuses a device the account is not
 * bound to and always refuses the subscription; coupons are refused and payments get no payment
 * URL. Contact-us messages are kept in memory.
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 8787;

    public static final int COOLDOWN_SECONDS = 120;

    private static final Gson GSON = new Gson();

    private final SecureRandom random = new SecureRandom();

    private final int requestedPort;

    private HttpServer server;

    public final Map<String, String> otpByMobile = new ConcurrentHashMap<>();

    public final Map<String, String> tokenByMobile = new ConcurrentHashMap<>();

    public final Map<String, JsonObject> profileByMobile = new ConcurrentHashMap<>();

    public final Map<String, String> deviceByMobile = new ConcurrentHashMap<>();

    public final Map<String, String> deviceChangeTokenByMobile = new ConcurrentHashMap<>();

    public final List<JsonObject> contactMessages = Collections.synchronizedList(new ArrayList<>());

    public final List<Plan> plans = new ArrayList<>();

    public static final class Plan {
        public final int id;
        public final String name;
        public final String slug;
        public final int durationDays;
        public final long price;
        public final long sortOrder;
        public final String description;

        public Plan(int id, String name, String slug, int durationDays, long price, long sortOrder, String description) {
            this.id = id;
            this.name = name;
            this.slug = slug;
            this.durationDays = durationDays;
            this.price = price;
            this.sortOrder = sortOrder;
            this.description = description;
        }
    }

    /** Port 0 takes any free port; {@link #port()} tells which. */
    public StandInServer(int port) {
        this.requestedPort = port;
        plans.add(new Plan(1, "ماهانه", "monthly", 30, 150000L, 2, null));
        plans.add(new Plan(2, "سه ماهه", "quarterly", 90, 400000L, 1, null));
        plans.add(new Plan(3, "سالانه", "yearly", 365, 1400000L, 3, null));
    }

    public synchronized StandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/auth/send-otp", post(this::sendOtp));
        server.createContext("/auth/verify-otp", post(this::verifyOtp));
        server.createContext("/auth/complete-profile", post(this::completeProfile));
        server.createContext("/auth/session-status", post(this::sessionStatus));
        server.createContext("/auth/confirm-device-change", post(this::confirmDeviceChange));
        server.createContext("/plans", exchange -> send(exchange, planList()));
        server.createContext("/coupons/check", post(this::checkCoupon));
        server.createContext("/payments/request", post(this::requestPayment));
        server.createContext("/contact", post(this::contact));
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app (system property network.ApiClientFactory.BASE_URL_PROPERTY). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String otpFor(String mobile) {
        return otpByMobile.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInServer standIn = new StandInServer(port).start();
        System.out.println("stand-in server at " + standIn.baseUrl());
    }

    private static final class Reply {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private interface Endpoint {
        Reply handle(JsonObject body);
    }

    private static Reply reply(int status, JsonObject body) {
        return new Reply(status, body);
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.addProperty("message", message);
        return json;
    }

    private static JsonObject success(JsonObject data) {
        JsonObject json = result(true, null);
        json.add("data", data);
        return json;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static HttpHandler post(Endpoint endpoint) {
        return exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, reply(405, result(false, "method not allowed")));
                return;
            }
            JsonObject body;
            try (InputStream in = exchange.getRequestBody()) {
                body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                send(exchange, reply(400, result(false, "bad request")));
                return;
            }
            send(exchange, endpoint.handle(body));
        };
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply sendOtp(JsonObject body) {
        String mobile = text(body, "mobile");
        if (mobile == null || mobile.trim().isEmpty()) {
            return reply(400, result(false, "شماره موبایل لازم است."));
        }
        String code = String.valueOf(10000 + random.nextInt(90000));
        otpByMobile.put(mobile, code);
        JsonObject data = new JsonObject();
        data.addProperty("cooldownSeconds", COOLDOWN_SECONDS);
        return reply(200, success(data));
    }

    private Reply verifyOtp(JsonObject body) {
        String mobile = text(body, "mobile");
        String code = text(body, "code");
        String expected = mobile == null ? null : otpByMobile.get(mobile);
        if (expected == null || !expected.equals(code)) {
            return reply(200, result(false, "کد تایید نادرست است."));
        }
        otpByMobile.remove(mobile);
        String device = deviceByMobile.get(mobile);
        if (device != null && !device.equals(text(body, "deviceId"))) {
            String changeToken = UUID.randomUUID().toString();
            deviceChangeTokenByMobile.put(mobile, changeToken);
            JsonObject data = new JsonObject();
            data.addProperty("deviceChangeToken", changeToken);
            return reply(200, success(data));
        }
        return reply(200, session(mobile));
    }

    // A device-change token moves the account to the sending device once.
    private Reply confirmDeviceChange(JsonObject body) {
        String mobile = text(body, "mobile");
        String token = text(body, "token");
        if (mobile == null || token == null || !deviceChangeTokenByMobile.remove(mobile, token)) {
            return reply(200, result(false, "درخواست تغییر دستگاه معتبر نیست."));
        }
        deviceByMobile.put(mobile, text(body, "deviceId"));
        return reply(200, result(true, null));
    }

    // Only a mobile that has verified a code may register.
    private Reply completeProfile(JsonObject body) {
        String mobile = text(body, "mobile");
        if (mobile == null || !tokenByMobile.containsKey(mobile)) {
            return reply(401, result(false, "unauthorized"));
        }
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("firstName", text(body, "firstName"));
        user.addProperty("lastName", text(body, "lastName"));
        user.addProperty("storeName", text(body, "storeName"));
        profileByMobile.put(mobile, user);
        deviceByMobile.put(mobile, text(body, "deviceId"));
        return reply(200, session(mobile));
    }

    private JsonObject session(String mobile) {
        String token = UUID.randomUUID().toString();
        tokenByMobile.put(mobile, token);
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        data.add("user", profileByMobile.get(mobile));
        return success(data);
    }

    // A licence check: a known session on its bound device gets through to the subscription, which is always refused.
    private Reply sessionStatus(JsonObject body) {
        String userId = text(body, "userId");
        String token = text(body, "token");
        if (userId == null || token == null || !token.equals(tokenByMobile.get(userId))) {
            return reply(401, result(false, "unauthorized"));
        }
        JsonObject json = new JsonObject();
        json.addProperty("isForceUpdateRequired", false);
        String device = deviceByMobile.get(userId);
        json.addProperty("isValidDevice", device == null || device.equals(text(body, "installationId")));
        json.addProperty("hasActiveSubscription", false);
        return reply(200, json);
    }

    private Reply planList() {
        JsonArray data = new JsonArray();
        for (Plan plan : plans) {
            JsonObject json = new JsonObject();
            json.addProperty("id", plan.id);
            json.addProperty("name", plan.name);
            json.addProperty("slug", plan.slug);
            json.addProperty("duration_days", plan.durationDays);
            json.addProperty("price", plan.price);
            json.addProperty("sort_order", plan.sortOrder);
            json.addProperty("description", plan.description);
            data.add(json);
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("data", data);
        return reply(200, json);
    }

    private Reply checkCoupon(JsonObject body) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "error");
        json.addProperty("message", "کد تخفیف معتبر نیست.");
        return reply(200, json);
    }

    private Reply requestPayment(JsonObject body) {
        return reply(200, result(false, "درگاه پرداخت در دسترس نیست."));
    }

    private Reply contact(JsonObject body) {
        contactMessages.add(body);
        return reply(200, result(true, null));
    }
}
