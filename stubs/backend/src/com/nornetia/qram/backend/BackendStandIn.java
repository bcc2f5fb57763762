package com.nornetia.qram.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the bank's HTTPS mobile backend (https://qr.bank.example/mobile-api/v2/*), which
 * can't be had here. A small HTTP server on this machine (loopback only, port chosen at start)
 * that does the real work of every endpoint the app calls (ApiInterface, EncryptedApiInterface,
 * RefundApiInterface): it checks credentials, captcha, OTP, access/refresh keys, signatures and
 * the shared x_token, and answers from in-memory state loaded from stubs/backend/seed.json.
 *
 * <p>Start: in-process with {@link #start()} / {@link #start(Path, int)} (tests), or
 * {@code java -cp <test class path> com.nornetia.qram.backend.BackendStandIn [--port N] [--seed FILE]}
 * (README start command), which prints the base URL and the public key and serves until killed.
 *
 * <p>Pointing the app at it: base URL {@link #baseUrl()} ("http://127.0.0.1:PORT/", plain HTTP on
 * loopback) through the app's base-URL setting; and the field cipher's public key
 * ({@link #publicKeyBase64()}, the X.509 SubjectPublicKeyInfo of stubs/backend/server-public.pem)
 * through the system property "qram.rsa.publicKey" read by app.cipher.Cipher2 (Base64, PEM markers
 * allowed); the stand-in holds the matching private key stubs/backend/server-private.pem (made
 * for it with openssl; the bank's private key does not exist here). The x_token is the value the
 * app holds, "YOUR_X_TOKEN" (seed.json "x_token").
 *
 * <p>Wire protocol (what the server expects and answers; cipher details in {@link FieldCipher}):
 * <ul>
 *   <li>POST /mobile-api/v2/&lt;name&gt;, JSON object body; every value a string, each sealed on its
 *       own with the public key; "signature" = sha256 hex of "/v2/&lt;name&gt;:&lt;values&gt;:&lt;secret&gt;"
 *       (see Endpoints.verify callers for each list), sealed the same way.</li>
 *   <li>Answer: always HTTP 200 with {"status","message_en","message_id","data"?}; every string in
 *       data sealed with the private key, except get-captcha's "img" (plain Base64 PNG). For the
 *       EncryptedApiInterface calls ({@link Endpoints#STRING_BODY}) the whole envelope JSON text is
 *       sealed once more the same way and sent as the body (text/plain, one Base64 string);
 *       DecryptInterceptor opens it with the public key and hands Retrofit the envelope text as a
 *       JSON string literal.</li>
 * </ul>
 * Test hooks below read what goes to the user by other channels (OTP, user ID, captcha text) and
 * move state (expire keys, advance the clock, maintenance, simulate a customer's payment).
 */
public final class BackendStandIn implements AutoCloseable {
    private final HttpServer server;
    private volatile BackendState state;
    private volatile Endpoints endpoints;
    /** The statuses each endpoint was answered with since the seed, in order. */
    private final Map<String, List<Integer>> statuses = new LinkedHashMap<>();
    private final FieldCipher cipher;
    private final Gson gson = new Gson();

    private BackendStandIn(Path seedFile, int port) throws IOException {
        this.state = BackendState.load(seedFile);
        Path keyFile = seedFile.toAbsolutePath().getParent().resolve(state.seed.privateKeyFile);
        this.cipher = FieldCipher.fromPrivateKeyPem(keyFile);
        this.endpoints = new Endpoints(state);
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mobile-api/v2/", this::serveApi);
        server.createContext("/images/", this::serveImage);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        endpoints.baseUrl = baseUrl();
    }

    /** Starts on a free loopback port with stubs/backend/seed.json (or the "qram.backend.seed" property). */
    public static BackendStandIn start() {
        return start(defaultSeed(), 0);
    }

    public static BackendStandIn start(Path seedFile, int port) {
        try {
            return new BackendStandIn(seedFile, port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in", e);
        }
    }

    static Path defaultSeed() {
        String setting = System.getProperty("qram.backend.seed");
        return setting != null ? Paths.get(setting) : Paths.get("stubs", "backend", "seed.json");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The Retrofit base URL for the app: "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    /** Value for the app's "qram.rsa.publicKey" setting. */
    public String publicKeyBase64() {
        return cipher.publicKeyBase64();
    }

    public String xToken() {
        return state.seed.xToken;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    // ------------------------------------------------------------------ HTTP

    private void serveApi(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/mobile-api/v2/".length());
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "application/json; charset=utf-8", "{}");
            return;
        }
        Endpoints.Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> fields = openFields(body);
            synchronized (state) {
                reply = endpoints.handle(new Endpoints.Request(name, fields));
            }
        } catch (Endpoints.Fail f) {
            reply = f.reply;
        } catch (RuntimeException | java.security.GeneralSecurityException e) {
            reply = new Endpoints.Reply(Endpoints.BAD, "Invalid request", "Permintaan tidak valid", null);
        }
        System.out.println("[backend stand-in] " + name + " -> " + reply.status + " " + reply.messageEn);
        synchronized (statuses) {
            statuses.computeIfAbsent(name, k -> new ArrayList<>()).add(reply.status);
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", reply.status);
        envelope.addProperty("message_en", reply.messageEn);
        envelope.addProperty("message_id", reply.messageId);
        if (reply.data != null) envelope.add("data", seal(reply.data, null));
        String json = gson.toJson(envelope);
        if (Endpoints.STRING_BODY.contains(name)) {
            send(exchange, 200, "text/plain; charset=utf-8", cipher.sealResponseField(json));
        } else {
            send(exchange, Endpoints.NAMES.contains(name) ? 200 : 404, "application/json; charset=utf-8", json);
        }
    }

    private Map<String, String> openFields(String body) throws java.security.GeneralSecurityException {
        JsonObject object = JsonParser.parseString(body).getAsJsonObject();
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (e.getValue().isJsonNull()) continue;
            fields.put(e.getKey(), cipher.openRequestField(e.getValue().getAsString()));
        }
        return fields;
    }

    private JsonElement seal(JsonElement value, String key) {
        if (value.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) out.add(e.getKey(), seal(e.getValue(), e.getKey()));
            return out;
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) out.add(seal(e, key));
            return out;
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && !"img".equals(key)) {
            return new JsonPrimitive(cipher.sealResponseField(value.getAsString()));
        }
        return value;
    }

    private void serveImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        byte[] png = CaptchaImage.banner(0x1565C0 + (name.hashCode() & 0x3F3F3F), 640, 320);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private static void send(HttpExchange exchange, int code, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ------------------------------------------------------------------ test hooks

    /** The last OTP "sent by SMS" to this user (forgot user ID / forgot password), or null. */
    public String lastOtp(String username) {
        synchronized (state) {
            return state.lastOtp.get(username);
        }
    }

    /** Everything sent to this user by other channels (OTP SMS, user-ID e-mail), oldest first. */
    public List<String> messagesTo(String username) {
        synchronized (state) {
            return new ArrayList<>(state.outbox.getOrDefault(username, List.of()));
        }
    }

    /** The text of the captcha last handed out, or null. */
    public String lastCaptchaText() {
        synchronized (state) {
            return state.lastCaptcha == null ? null : state.lastCaptcha.text;
        }
    }

    /** The text of the captcha handed out for this client_rand (the app stores it as "random client key pass"). */
    public String captchaText(String clientRand) {
        synchronized (state) {
            String text = null;
            for (BackendState.Captcha c : state.captchas.values()) if (c.clientRand.equals(clientRand)) text = c.text;
            return text;
        }
    }

    /** Makes this access key (pre-login or session) expired: the next call with it answers 440. */
    public void expireAccessKey(String accessKey) {
        synchronized (state) {
            BackendState.Session s = state.sessionsByAccessKey.get(accessKey);
            if (s != null) s.accessValidUntil = state.now();
            BackendState.PreLoginKey k = state.preLoginKeys.get(accessKey);
            if (k != null) k.validUntil = state.now();
        }
    }

    /** Expires the user's session access keys (440 next); with refresh too, refresh-authorization answers 441. */
    public void expireSessionOf(String username, boolean refreshToo) {
        synchronized (state) {
            for (BackendState.Session s : state.sessionsByAccessKey.values()) {
                if (!s.username.equals(username)) continue;
                s.accessValidUntil = state.now();
                if (refreshToo) s.refreshValidUntil = state.now();
            }
        }
    }

    /** Records count successful payments of amount to this outlet in the last minutes (today), for paged lists. */
    public void addPayments(String mpan, int count, String amount) {
        synchronized (state) {
            for (int i = 0; i < count; i++) {
                BackendState.Transaction t = new BackendState.Transaction();
                t.transactionId = "TRX" + state.randomDigits(13);
                t.referenceNumber = state.randomDigits(12);
                t.billNumber = "INV" + state.randomDigits(6);
                t.mpan = mpan;
                t.tid = "";
                t.customerPan = "936000990000****" + state.randomDigits(4);
                t.customerName = "PEMBELI";
                t.issuerCode = "93600999";
                t.issuerName = "Bank Lain Satu";
                t.acquirerCode = "93600013";
                t.acquirerName = "Bank Example";
                t.amount = amount;
                t.amountFee = "0";
                t.amountTotal = amount;
                t.discount = "0";
                t.feeType = "01";
                t.tipIndicator = "01";
                t.transactionDatetime = state.now().minusSeconds(i + 1).withNano(0).format(BackendState.DATE_TIME);
                t.status = "success";
                state.transactions.add(t);
            }
        }
    }

    /** Back to the seed: sessions, passwords, locks, payments and refunds made since are forgotten. */
    public void reset() {
        Endpoints fresh = new Endpoints(BackendState.load(state.seedFile));
        fresh.baseUrl = baseUrl();
        state = fresh.st;
        endpoints = fresh;
        synchronized (statuses) {
            statuses.clear();
        }
    }

    /** The statuses the endpoint was answered with since the seed, oldest first. */
    public List<Integer> statusesOf(String endpoint) {
        synchronized (statuses) {
            return new ArrayList<>(statuses.getOrDefault(endpoint, List.of()));
        }
    }

    /** The user's current session access key, or null. */
    public String accessKeyOf(String username) {
        synchronized (state) {
            for (BackendState.Session s : state.sessionsByAccessKey.values()) {
                if (s.username.equals(username) && !s.closed) return s.accessKey;
            }
            return null;
        }
    }

    /** Sets a lifetime from seed.json "lifetimes_seconds" (pre_login_access_key, access_key, refresh_key, captcha, otp, login_pending, block_after_three). */
    public void setLifetime(String name, Duration lifetime) {
        synchronized (state) {
            state.seed.lifetimesSeconds.put(name, lifetime.getSeconds());
        }
    }

    /** Moves the stand-in's clock forward (every expiry is read from it). */
    public void advanceClock(Duration by) {
        synchronized (state) {
            state.clockOffset = state.clockOffset.plus(by);
        }
    }

    /** While on, every call answers 503. */
    public void setMaintenance(boolean on) {
        synchronized (state) {
            state.maintenance = on;
        }
    }

    /** Off: a wrong signature is only logged. On (default): answered 400 "Invalid signature". */
    public void setStrictSignatures(boolean strict) {
        synchronized (state) {
            state.strictSignatures = strict;
        }
    }

    /** Flags a user for a forced password change: the next good login answers 308. */
    public void setForceChangePassword(String username, boolean force) {
        synchronized (state) {
            state.users.get(username).forceChangePassword = force;
        }
    }

    public boolean isLocked(String username) {
        synchronized (state) {
            return state.users.get(username).locked;
        }
    }

    public int failedLogins(String username) {
        synchronized (state) {
            return state.users.get(username).failedLogins;
        }
    }

    public String passwordOf(String username) {
        synchronized (state) {
            return state.users.get(username).password;
        }
    }

    /** The FCM token the user's device registered, or null. */
    public String fcmIdOf(String username) {
        synchronized (state) {
            return state.users.get(username).fcmId;
        }
    }

    /**
     * A customer pays a QR handed out by generate-qr (the other bank's side): records a successful
     * transaction for it and returns its transaction_id. A static QR needs the amount here.
     */
    public String simulatePayment(String billNumber, String amount, String customerPan, String customerName, String issuerName) {
        synchronized (state) {
            Endpoints.Bill bill = endpoints.bills.get(billNumber);
            if (bill == null) throw new IllegalArgumentException("no such bill " + billNumber);
            BackendState.Transaction t = new BackendState.Transaction();
            t.amount = bill.amount != null ? bill.amount : amount;
            long base = Long.parseLong(t.amount), fee = 0;
            if ("02".equals(bill.tipIndicator)) fee = Long.parseLong(bill.amountFee.isEmpty() ? "0" : bill.amountFee);
            if ("03".equals(bill.tipIndicator)) fee = Math.round(base * Double.parseDouble(bill.amountFee.replace(',', '.')) / 100);
            t.transactionId = "TRX" + state.randomDigits(13);
            t.referenceNumber = state.randomDigits(12);
            t.billNumber = billNumber;
            t.mpan = bill.mpan;
            t.tid = bill.tid;
            t.customerPan = customerPan;
            t.customerName = customerName;
            t.issuerCode = "93600999";
            t.issuerName = issuerName;
            t.acquirerCode = "93600013";
            t.acquirerName = "Bank Example";
            t.amountFee = String.valueOf(fee);
            t.amountTotal = String.valueOf(base + fee);
            t.discount = "0";
            t.feeType = bill.tipIndicator;
            t.tipIndicator = bill.tipIndicator;
            t.transactionDatetime = state.now().format(BackendState.DATE_TIME);
            t.status = "success";
            state.transactions.add(t);
            return t.transactionId;
        }
    }

    // ------------------------------------------------------------------ command line

    public static void main(String[] args) throws InterruptedException {
        int port = 0;
        Path seed = defaultSeed();
        for (int i = 0; i < args.length - 1; i++) {
            if ("--port".equals(args[i])) port = Integer.parseInt(args[++i]);
            else if ("--seed".equals(args[i])) seed = Paths.get(args[++i]);
        }
        BackendStandIn backend = start(seed, port);
        System.out.println("Backend stand-in serving " + backend.baseUrl() + "mobile-api/v2/");
        System.out.println("qram.rsa.publicKey=" + backend.publicKeyBase64());
        System.out.println("x_token=" + backend.xToken());
        Thread.currentThread().join();
    }
}
