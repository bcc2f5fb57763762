package com.nornetia.qram.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nornetia.qram.backend.BackendState.Captcha;
import com.nornetia.qram.backend.BackendState.Notification;
import com.nornetia.qram.backend.BackendState.Otp;
import com.nornetia.qram.backend.BackendState.Outlet;
import com.nornetia.qram.backend.BackendState.PreLoginKey;
import com.nornetia.qram.backend.BackendState.Refund;
import com.nornetia.qram.backend.BackendState.Session;
import com.nornetia.qram.backend.BackendState.Tid;
import com.nornetia.qram.backend.BackendState.Transaction;
import com.nornetia.qram.backend.BackendState.User;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the bank backend's mobile API (/mobile-api/v2/*): one method per endpoint the app
 * calls, each checking what it is sent against the state in {@link BackendState} and answering
 * from it. Requests reach here with their fields already opened by {@link FieldCipher}; the
 * answers' "data" strings are sealed by {@link BackendStandIn}.
 */
final class Endpoints {
    /** The EncryptedApiInterface calls: the whole envelope text is sealed (see BackendStandIn). */
    static final Set<String> STRING_BODY = Set.of("get-access", "get-authorization", "refresh-authorization", "login",
            "get-captcha", "forgot-password-1", "forgot-user-id", "forgot-user-id-2", "forgot-password-2", "forgot-password-1-5");

    /** Every endpoint the app calls. */
    static final Set<String> NAMES = Set.of("get-access", "get-authorization", "refresh-authorization", "get-captcha", "login",
            "logout", "register-fcm", "forgot-user-id", "forgot-user-id-2", "forgot-password-1", "forgot-password-1-5",
            "forgot-password-2", "validate-password", "change-password", "get-notification", "generate-qr", "get-outlet-list",
            "get-outlet-detail", "get-transaction-list", "get-transaction-detail", "get-transaction-summary", "refund");

    /** A request: the endpoint name and its fields as plain text (a missing key is absent). */
    static final class Request {
        final String name;
        final Map<String, String> fields;

        Request(String name, Map<String, String> fields) {
            this.name = name;
            this.fields = fields;
        }

        String get(String key) {
            return fields.get(key);
        }

        String uuid() {
            return fields.getOrDefault("uuid", "");
        }
    }

    /** An answer: the envelope's status and messages, and data (plain text; sealed on the way out). */
    static final class Reply {
        final int status;
        final String messageEn, messageId;
        final JsonElement data;

        Reply(int status, String messageEn, String messageId, JsonElement data) {
            this.status = status;
            this.messageEn = messageEn;
            this.messageId = messageId;
            this.data = data;
        }
    }

    /** Ends a call early with an error answer. */
    static final class Fail extends RuntimeException {
        final Reply reply;

        Fail(int status, String en, String id) {
            super(status + " " + en, null, false, false);
            this.reply = new Reply(status, en, id, null);
        }
    }

    static final int OK = 200, MAINTENANCE = 503, FORCE_CHANGE = 308, THREE_TIMES = 442, ACCESS_KEY = 402,
            ALREADY_LOGIN = 333, REFRESH = 440, SESSION = 441, AUTHORITY = 443, BAD = 400, NOT_FOUND = 404;

    final BackendState st;
    final Map<String, Bill> bills = new HashMap<>();

    /** A generated QR that a customer may pay (see BackendStandIn.simulatePayment). */
    static final class Bill {
        String billNumber, mpan, tid, amount, amountFee, tipIndicator;
    }

    Endpoints(BackendState state) {
        this.st = state;
    }

    Reply handle(Request r) {
        if (st.maintenance) {
            return new Reply(MAINTENANCE, "The service is under maintenance, please try again later",
                    "Layanan sedang dalam pemeliharaan, silakan coba beberapa saat lagi", null);
        }
        if (r.uuid().isEmpty()) throw new Fail(BAD, "Invalid request", "Permintaan tidak valid");
        switch (r.name) {
            case "get-access": return getAccess(r);
            case "get-captcha": return getCaptcha(r);
            case "login": return login(r);
            case "get-authorization": return getAuthorization(r);
            case "refresh-authorization": return refreshAuthorization(r);
            case "logout": return logout(r);
            case "register-fcm": return registerFcm(r);
            case "forgot-user-id": return forgotUserId(r);
            case "forgot-user-id-2": return forgotUserId2(r);
            case "forgot-password-1": return forgotPassword1(r);
            case "forgot-password-1-5": return forgotPassword15(r);
            case "forgot-password-2": return forgotPassword2(r);
            case "validate-password": return validatePassword(r);
            case "change-password": return changePassword(r);
            case "get-notification": return getNotification(r);
            case "generate-qr": return generateQr(r);
            case "get-outlet-list": return getOutletList(r);
            case "get-outlet-detail": return getOutletDetail(r);
            case "get-transaction-list": return getTransactionList(r);
            case "get-transaction-detail": return getTransactionDetail(r);
            case "get-transaction-summary": return getTransactionSummary(r);
            case "refund": return refund(r);
            default: throw new Fail(NOT_FOUND, "Unknown service", "Layanan tidak dikenal");
        }
    }

    // ------------------------------------------------------------------ checks

    private static Reply ok(JsonElement data) {
        return new Reply(OK, "Success", "Berhasil", data);
    }

    /** The signature must be sha256Hex("/v2/name:" + parts); a part sent as "" may also have been signed as "null". */
    private void verify(Request r, String... parts) {
        String sent = r.get("signature");
        String path = "/v2/" + r.name;
        List<Integer> empty = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) if (parts[i] == null || parts[i].isEmpty()) empty.add(i);
        for (int mask = 0; mask < (1 << Math.min(empty.size(), 6)); mask++) {
            String[] candidate = parts.clone();
            for (int b = 0; b < empty.size() && b < 6; b++) {
                int i = empty.get(b);
                candidate[i] = (mask & (1 << b)) != 0 ? "null" : (parts[i] == null ? "" : parts[i]);
            }
            if (FieldCipher.signature(path, candidate).equals(sent)) return;
        }
        System.out.println("[backend stand-in] " + r.name + ": signature mismatch, expected sha256 of \"" + path + ":"
                + String.join(":", parts) + "\"");
        if (st.strictSignatures) throw new Fail(BAD, "Invalid signature", "Signature tidak valid");
    }

    private void checkXToken(Request r) {
        if (!st.seed.xToken.equals(r.get("x_token"))) {
            throw new Fail(BAD, "Invalid application token", "Token aplikasi tidak valid");
        }
    }

    private boolean expired(LocalDateTime validUntil) {
        return !st.now().isBefore(validUntil);
    }

    /** The pre-login access key from get-access, for login and the forgot-* calls. */
    private PreLoginKey preLogin(Request r) {
        String key = r.get("x_access_key");
        if (key == null || key.isEmpty()) throw new Fail(ACCESS_KEY, "Invalid access key", "Access key tidak valid");
        PreLoginKey k = st.preLoginKeys.get(key);
        if (k == null || !k.uuid.equals(r.uuid())) {
            if (st.sessionsByAccessKey.containsKey(key)) throw new Fail(ACCESS_KEY, "Invalid access key", "Access key tidak valid");
            throw sessionEnded();
        }
        if (expired(k.validUntil)) throw new Fail(REFRESH, "Access key expired", "Access key kedaluwarsa");
        return k;
    }

    /** The session access key from get-authorization / refresh-authorization, for the logged-in calls. */
    private Session session(Request r) {
        String key = r.get("x_access_key");
        if (key == null || key.isEmpty()) throw new Fail(ACCESS_KEY, "Invalid access key", "Access key tidak valid");
        Session s = st.sessionsByAccessKey.get(key);
        if (s == null) {
            if (st.preLoginKeys.containsKey(key)) throw new Fail(ACCESS_KEY, "Invalid access key", "Access key tidak valid");
            throw sessionEnded();
        }
        if (s.closed || !s.uuid.equals(r.uuid())) throw sessionEnded();
        if (expired(s.accessValidUntil)) throw new Fail(REFRESH, "Access key expired", "Access key kedaluwarsa");
        return s;
    }

    private static Fail sessionEnded() {
        return new Fail(SESSION, "Your session has ended, please log in again", "Sesi Anda telah berakhir, silakan login kembali");
    }

    private Outlet outletOf(Session s, String mpan) {
        User u = st.users.get(s.username);
        for (Outlet o : st.outletsOf(u)) if (o.mpan.equals(mpan)) return o;
        throw new Fail(NOT_FOUND, "Outlet not found", "Outlet tidak ditemukan");
    }

    private Captcha captcha(Request r, String flow, String identifier) {
        String key = r.get("client_rand") + ":" + r.get("server_rand");
        Captcha c = st.captchas.get(key);
        if (c == null || !c.uuid.equals(r.uuid()) || expired(c.validUntil)) {
            st.captchas.remove(key);
            throw new Fail(BAD, "The captcha has expired, please reload it", "Captcha kedaluwarsa, silakan muat ulang");
        }
        String code = r.get("captcha_code") == null ? "" : r.get("captcha_code");
        if ("1".equals(r.get("is_resend")) && "bebas".equals(code)) {
            if ((flow + ":" + identifier).equals(c.solvedFor)) return c;
            throw new Fail(BAD, "Wrong captcha code", "Kode captcha salah");
        }
        if (!c.text.equalsIgnoreCase(code.trim())) {
            st.captchas.remove(key);
            throw new Fail(BAD, "Wrong captcha code", "Kode captcha salah");
        }
        c.solvedFor = flow + ":" + identifier;
        return c;
    }

    private void checkNotBlocked(Request r, String flow) {
        LocalDateTime until = st.blockedUntil.get(flow + ":" + r.uuid());
        if (until != null && !expired(until)) throw threeTimes();
    }

    /** Counts a wrong entry of a forgot-* step for this device; the third blocks the step for a while. */
    private Fail wrongData(Request r, String flow, String en, String id) {
        String key = flow + ":" + r.uuid();
        int tries = st.failedByUuid.merge(key, 1, Integer::sum);
        if (tries >= st.seed.maxFailedAttempts) {
            st.failedByUuid.remove(key);
            st.blockedUntil.put(key, st.now().plus(st.lifetime("block_after_three", 1800)));
            return threeTimes();
        }
        return new Fail(BAD, en, id);
    }

    private static Fail threeTimes() {
        return new Fail(THREE_TIMES, "You have entered wrong data three times. Please try again later.",
                "Anda telah salah memasukkan data sebanyak tiga kali. Silakan coba beberapa saat lagi.");
    }

    private void issueOtp(String flow, User u, String uuid) {
        Otp otp = new Otp();
        otp.code = st.randomDigits(6);
        otp.flow = flow;
        otp.username = u.username;
        otp.uuid = uuid;
        otp.validUntil = st.now().plus(st.lifetime("otp", 300));
        st.otps.put(flow + ":" + u.username, otp);
        st.lastOtp.put(u.username, otp.code);
        st.send(u.username, "OTP " + otp.code + " (" + flow + ", SMS to " + u.phone + ")");
    }

    private Otp checkOtp(Request r, String flow, User u) {
        Otp otp = st.otps.get(flow + ":" + u.username);
        if (otp == null || !otp.uuid.equals(r.uuid()) || expired(otp.validUntil)) {
            throw new Fail(BAD, "The OTP has expired, please request a new one", "OTP kedaluwarsa, silakan minta OTP baru");
        }
        if (!otp.code.equals(r.get("otp"))) {
            if (++otp.wrongTries >= st.seed.maxFailedAttempts) {
                st.otps.remove(flow + ":" + u.username);
                throw threeTimes();
            }
            throw new Fail(BAD, "Wrong OTP", "OTP salah");
        }
        return otp;
    }

    private void checkNewPassword(User u, String newPassword, String retype) {
        if (newPassword == null || !newPassword.equals(retype)) {
            throw new Fail(BAD, "The new passwords do not match", "Password baru tidak sama");
        }
        if (newPassword.length() < 8 || !newPassword.matches(".*[A-Za-z].*") || !newPassword.matches(".*[0-9].*")) {
            throw new Fail(BAD, "The password must have at least 8 characters with letters and digits",
                    "Password minimal 8 karakter dan terdiri dari huruf dan angka");
        }
        if (newPassword.equals(u.password)) {
            throw new Fail(BAD, "The new password must differ from the old one", "Password baru harus berbeda dengan password lama");
        }
    }

    private void closeSessionsOf(String username) {
        for (Session s : st.sessionsByAccessKey.values()) if (s.username.equals(username)) s.closed = true;
    }

    private Session openSession(String uuid, String username) {
        closeSessionsOf(username);
        Session s = new Session();
        s.uuid = uuid;
        s.username = username;
        s.accessKey = st.randomHex(16);
        s.refreshKey = st.randomHex(24);
        s.accessValidUntil = st.now().plus(st.lifetime("access_key", 900));
        s.refreshValidUntil = st.now().plus(st.lifetime("refresh_key", 28800));
        st.sessionsByAccessKey.put(s.accessKey, s);
        st.sessionsByRefreshKey.put(s.refreshKey, s);
        return s;
    }

    private static JsonObject keys(Session s) {
        JsonObject data = new JsonObject();
        data.addProperty("x_access_key", s.accessKey);
        data.addProperty("x_refresh_key", s.refreshKey);
        data.addProperty("valid_until", s.accessValidUntil.format(BackendState.DATE_TIME));
        return data;
    }

    // ------------------------------------------------------------------ session / auth

    private Reply getAccess(Request r) {
        checkXToken(r);
        verify(r, r.uuid(), "android", r.get("x_token"));
        PreLoginKey k = new PreLoginKey();
        k.key = st.randomHex(16);
        k.uuid = r.uuid();
        k.validUntil = st.now().plus(st.lifetime("pre_login_access_key", 600));
        st.preLoginKeys.put(k.key, k);
        JsonObject data = new JsonObject();
        data.addProperty("x_access_key", k.key);
        data.addProperty("valid_until", k.validUntil.format(BackendState.DATE_TIME));
        return ok(data);
    }

    private Reply getCaptcha(Request r) {
        checkXToken(r);
        verify(r, r.uuid(), r.get("client_rand"), r.get("x_token"));
        String clientRand = r.get("client_rand");
        if (clientRand == null || clientRand.isEmpty()) throw new Fail(BAD, "Invalid request", "Permintaan tidak valid");
        Captcha c = new Captcha();
        c.clientRand = clientRand;
        c.serverRand = st.randomHex(10);
        c.uuid = r.uuid();
        c.text = CaptchaImage.randomText(st.random, 5);
        c.validUntil = st.now().plus(st.lifetime("captcha", 300));
        // one unanswered captcha per device: a new one replaces it (a solved one stays for OTP resends)
        st.captchas.values().removeIf(old -> old.uuid.equals(c.uuid) && old.solvedFor == null);
        st.captchas.put(c.clientRand + ":" + c.serverRand, c);
        st.lastCaptcha = c;
        JsonObject data = new JsonObject();
        data.addProperty("img", CaptchaImage.pngBase64(c.text, st.random));
        data.addProperty("server_rand", c.serverRand);
        return ok(data);
    }

    private Reply login(Request r) {
        PreLoginKey k = preLogin(r);
        String username = r.get("username"), password = r.get("password");
        verify(r, r.uuid(), username, password, r.get("client_rand"), r.get("captcha_code"), r.get("x_access_key"));
        Captcha c = captcha(r, "login", username);
        User u = st.users.get(username);
        if (u != null && u.locked) {
            throw new Fail(THREE_TIMES, "Your user ID is blocked after three wrong passwords. Use Forgot Password to open it.",
                    "User ID Anda terblokir karena tiga kali salah password. Gunakan Lupa Password untuk membukanya.");
        }
        if (u == null || !u.password.equals(password)) {
            if (u != null && ++u.failedLogins >= st.seed.maxFailedAttempts) {
                u.locked = true;
                throw threeTimes();
            }
            throw new Fail(BAD, "Wrong user ID or password", "User ID atau password salah");
        }
        u.failedLogins = 0;
        st.captchas.remove(c.clientRand + ":" + c.serverRand);
        if (u.forceChangePassword) {
            k.forceChangeUser = u.username;
            throw new Fail(FORCE_CHANGE, "Please change your password", "Silakan ganti password Anda");
        }
        for (Session s : st.sessionsByRefreshKey.values()) {
            if (s.username.equals(u.username) && !s.closed && !s.uuid.equals(r.uuid()) && !expired(s.refreshValidUntil)) {
                throw new Fail(ALREADY_LOGIN, "This user ID is logged in on another device", "User ID ini sedang login di perangkat lain");
            }
        }
        k.pendingLoginUser = u.username;
        k.pendingLoginUntil = st.now().plus(st.lifetime("login_pending", 300));
        JsonObject data = new JsonObject();
        data.addProperty("username", u.username);
        data.addProperty("name", u.name);
        data.addProperty("role", u.role);
        return ok(data);
    }

    private Reply getAuthorization(Request r) {
        checkXToken(r);
        String username = r.get("username"), password = r.get("password");
        verify(r, r.uuid(), username, password, r.get("x_token"));
        PreLoginKey pending = null;
        for (PreLoginKey k : st.preLoginKeys.values()) {
            if (k.uuid.equals(r.uuid()) && username != null && username.equals(k.pendingLoginUser) && !expired(k.pendingLoginUntil)) pending = k;
        }
        if (pending == null) throw sessionEnded();
        User u = st.users.get(username);
        if (!u.password.equals(password)) throw new Fail(BAD, "Wrong user ID or password", "User ID atau password salah");
        pending.pendingLoginUser = null;
        return ok(keys(openSession(r.uuid(), username)));
    }

    private Reply refreshAuthorization(Request r) {
        String refreshKey = r.get("x_refresh_key");
        verify(r, r.uuid(), refreshKey);
        Session old = st.sessionsByRefreshKey.get(refreshKey);
        if (old == null || old.closed || !old.uuid.equals(r.uuid()) || expired(old.refreshValidUntil)) throw sessionEnded();
        old.closed = true;
        st.sessionsByRefreshKey.remove(refreshKey);
        return ok(keys(openSession(old.uuid, old.username)));
    }

    private Reply logout(Request r) {
        Session s = session(r);
        verify(r, r.uuid(), r.get("x_access_key"));
        if (!s.username.equals(r.get("username"))) throw new Fail(BAD, "Invalid user", "User tidak valid");
        s.closed = true;
        return new Reply(OK, "You have logged out", "Anda telah logout", null);
    }

    private Reply registerFcm(Request r) {
        Session s = session(r);
        verify(r, r.uuid(), r.get("fcm_id"), r.get("x_access_key"));
        String fcm = r.get("fcm_id");
        if (fcm == null || fcm.isEmpty()) throw new Fail(BAD, "Invalid FCM token", "Token FCM tidak valid");
        st.users.get(s.username).fcmId = fcm;
        return ok(null);
    }

    // ------------------------------------------------------------------ forgot user ID / password

    private User userByContact(String email, String phone) {
        for (User u : st.users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email) && u.phone != null && u.phone.equals(phone)) return u;
        }
        return null;
    }

    private Reply forgotUserId(Request r) {
        preLogin(r);
        String email = r.get("email_address"), phone = r.get("phone_number");
        verify(r, r.uuid(), email, phone, r.get("client_rand"), r.get("captcha_code"), r.get("x_access_key"));
        checkNotBlocked(r, "forgot-user-id");
        captcha(r, "forgot-user-id", email + "|" + phone);
        User u = userByContact(email, phone);
        if (u == null) {
            throw wrongData(r, "forgot-user-id", "The e-mail address or phone number is not registered",
                    "Alamat e-mail atau nomor handphone tidak terdaftar");
        }
        st.failedByUuid.remove("forgot-user-id:" + r.uuid());
        issueOtp("forgot-user-id", u, r.uuid());
        return new Reply(OK, "The OTP has been sent to your phone", "OTP telah dikirim ke nomor handphone Anda", null);
    }

    private Reply forgotUserId2(Request r) {
        preLogin(r);
        String phone = r.get("phone_number"), email = r.get("email_address");
        verify(r, r.uuid(), phone, email, r.get("otp"), r.get("x_access_key"));
        checkNotBlocked(r, "forgot-user-id");
        User u = userByContact(email, phone);
        if (u == null) {
            throw wrongData(r, "forgot-user-id", "The e-mail address or phone number is not registered",
                    "Alamat e-mail atau nomor handphone tidak terdaftar");
        }
        checkOtp(r, "forgot-user-id", u);
        st.otps.remove("forgot-user-id:" + u.username);
        st.send(u.username, "User ID " + u.username + " (e-mail to " + u.email + ")");
        return new Reply(OK, "Your user ID has been sent to your e-mail", "User ID Anda telah dikirim ke e-mail Anda", null);
    }

    private Reply forgotPassword1(Request r) {
        preLogin(r);
        String username = r.get("username");
        verify(r, r.uuid(), username, r.get("client_rand"), r.get("captcha_code"), r.get("x_access_key"));
        checkNotBlocked(r, "forgot-password");
        captcha(r, "forgot-password", username);
        User u = st.users.get(username);
        if (u == null) throw wrongData(r, "forgot-password", "User ID not found", "User ID tidak ditemukan");
        st.failedByUuid.remove("forgot-password:" + r.uuid());
        issueOtp("forgot-password", u, r.uuid());
        return new Reply(OK, "The OTP has been sent to your phone", "OTP telah dikirim ke nomor handphone Anda", null);
    }

    private Reply forgotPassword15(Request r) {
        preLogin(r);
        String username = r.get("username");
        verify(r, r.uuid(), username, r.get("otp"), r.get("x_access_key"));
        checkNotBlocked(r, "forgot-password");
        User u = st.users.get(username);
        if (u == null) throw wrongData(r, "forgot-password", "User ID not found", "User ID tidak ditemukan");
        checkOtp(r, "forgot-password", u).verified = true;
        return new Reply(OK, "The OTP is valid", "OTP valid", null);
    }

    /**
     * After a 308 on login the app's forced change (ForceChangeFragment) sends this request with an
     * empty OTP for the user it named: the device's pre-login key, flagged by that 308 for this
     * user, authorises it in the OTP's place (once).
     */
    private Reply forgotPassword2(Request r) {
        PreLoginKey k = preLogin(r);
        String username = r.get("username"), newPassword = r.get("new_password"), retype = r.get("new_password_retype");
        verify(r, r.uuid(), username, r.get("otp"), newPassword, retype, r.get("x_access_key"));
        boolean forced = username != null && username.equals(k.forceChangeUser);
        if (!forced) checkNotBlocked(r, "forgot-password");
        User u = st.users.get(username);
        if (u == null) throw wrongData(r, "forgot-password", "User ID not found", "User ID tidak ditemukan");
        if (!forced) {
            Otp otp = checkOtp(r, "forgot-password", u);
            if (!otp.verified) throw new Fail(BAD, "Please validate the OTP first", "Silakan validasi OTP terlebih dahulu");
        }
        checkNewPassword(u, newPassword, retype);
        if (forced) k.forceChangeUser = null;
        u.password = newPassword;
        u.locked = false;
        u.failedLogins = 0;
        u.forceChangePassword = false;
        st.otps.remove("forgot-password:" + u.username);
        closeSessionsOf(u.username);
        return new Reply(OK, "Your password has been changed", "Password Anda telah diubah", null);
    }

    // ------------------------------------------------------------------ password (logged in)

    private Reply validatePassword(Request r) {
        Session s = session(r);
        verify(r, r.uuid(), r.get("old_password"), r.get("x_access_key"));
        if (!s.username.equals(r.get("username"))) throw new Fail(BAD, "Invalid user", "User tidak valid");
        if (!st.users.get(s.username).password.equals(r.get("old_password"))) {
            throw new Fail(BAD, "Wrong password", "Password salah");
        }
        return new Reply(OK, "The password is valid", "Password valid", null);
    }

    /** With a session key; or, after a 308 on login, with that device's pre-login key (forced change). */
    private Reply changePassword(Request r) {
        String key = r.get("x_access_key");
        PreLoginKey forced = key == null ? null : st.preLoginKeys.get(key);
        User u;
        if (forced != null && forced.forceChangeUser != null) {
            preLogin(r);
            u = st.users.get(forced.forceChangeUser);
        } else {
            u = st.users.get(session(r).username);
        }
        String old = r.get("old_password"), newPassword = r.get("new_password"), retype = r.get("new_password_retype");
        verify(r, r.uuid(), old, newPassword, retype, key);
        if (!u.password.equals(old)) throw new Fail(BAD, "Wrong old password", "Password lama salah");
        checkNewPassword(u, newPassword, retype);
        u.password = newPassword;
        u.forceChangePassword = false;
        if (forced != null) forced.forceChangeUser = null;
        return new Reply(OK, "Your password has been changed", "Password Anda telah diubah", null);
    }

    // ------------------------------------------------------------------ notifications

    private Reply getNotification(Request r) {
        Session s = session(r);
        String mpan = r.get("mpan"), type = r.get("type"), datetime = r.get("datetime");
        verify(r, r.uuid(), mpan, type, datetime, r.get("x_access_key"));
        outletOf(s, mpan);
        LocalDate day = null;
        if (datetime != null && !datetime.isEmpty()) {
            try {
                String[] p = datetime.trim().split("[- ]");
                day = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            } catch (RuntimeException e) {
                throw new Fail(BAD, "Invalid date", "Tanggal tidak valid");
            }
        }
        JsonArray list = new JsonArray();
        for (Notification n : st.notifications) {
            if (type == null || !type.equals(n.type)) continue;
            if (n.mpan != null && !n.mpan.isEmpty() && !n.mpan.equals(mpan)) continue;
            if (day != null && !day.toString().equals(n.date)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("reference_number", n.referenceNumber);
            o.addProperty("title", n.title);
            o.addProperty("category", n.category);
            o.addProperty("image", n.image == null ? "" : n.image.replace("{base_url}", baseUrl));
            o.addProperty("description", n.description);
            o.addProperty("customer_pan", n.customerPan == null ? "" : n.customerPan);
            o.addProperty("amount_total", n.amountTotal == null ? "" : n.amountTotal);
            list.add(o);
        }
        return ok(list);
    }

    String baseUrl = "";

    // ------------------------------------------------------------------ QR

    private Reply generateQr(Request r) {
        Session s = session(r);
        String mpan = r.get("mpan"), type = r.get("qr_type"), tid = r.get("terminal_id"), amount = r.get("amount");
        String fee = r.get("amount_fee"), tip = r.get("tip_indicator");
        if ("dynamic".equals(type)) {
            verify(r, r.uuid(), mpan, "dynamic", tid, amount, fee, tip, r.get("x_access_key"));
        } else if ("static".equals(type)) {
            verify(r, r.uuid(), mpan, "static", tid, tip, r.get("x_access_key"));
        } else {
            throw new Fail(BAD, "Invalid QR type", "Tipe QR tidak valid");
        }
        Outlet o = outletOf(s, mpan);
        if (!"1".equals(o.status)) throw new Fail(BAD, "The outlet is not active", "Outlet tidak aktif");
        Tid terminal = null;
        for (Tid t : o.tid) if (t.tid.equals(tid)) terminal = t;
        if (terminal == null || !"1".equals(terminal.status)) throw new Fail(BAD, "Terminal not found or not active", "Terminal tidak ditemukan atau tidak aktif");
        boolean dynamic = "dynamic".equals(type);
        if (dynamic != (amount != null && !amount.isEmpty())) throw new Fail(BAD, "Invalid QR type", "Tipe QR tidak valid");
        if (dynamic && (!amount.matches("\\d{1,13}") || new BigDecimal(amount).signum() <= 0)) {
            throw new Fail(BAD, "Invalid amount", "Nominal tidak valid");
        }
        if (!nz(o.convenientFeeType).equals(nz(tip)) || !nz(o.convenientFeeValue).equals(nz(fee))) {
            throw new Fail(BAD, "The convenience fee does not match the outlet", "Biaya layanan tidak sesuai dengan outlet");
        }
        Bill bill = new Bill();
        bill.billNumber = "INV" + st.now().format(DateTimeFormatter.BASIC_ISO_DATE) + st.randomDigits(6);
        bill.mpan = mpan;
        bill.tid = tid;
        bill.amount = dynamic ? amount : null;
        bill.amountFee = nz(fee);
        bill.tipIndicator = nz(tip);
        bills.put(bill.billNumber, bill);
        JsonObject data = new JsonObject();
        data.addProperty("bill_number", bill.billNumber);
        data.addProperty("qr_string", qrString(o, bill));
        return ok(data);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** An EMVCo merchant-presented QR payload with its CRC (tag 63, CRC-16/CCITT-FALSE). */
    private String qrString(Outlet o, Bill bill) {
        BackendState.Merchant m = st.merchants.get(o.merchant);
        StringBuilder q = new StringBuilder();
        tag(q, "00", "01");
        tag(q, "01", bill.amount == null ? "11" : "12");
        tag(q, "26", tagged("00", "EXAMPLE.BANK.WWW") + tagged("01", o.mpan) + tagged("02", nz(o.mid)) + tagged("03", "UMI"));
        tag(q, "51", tagged("00", "ID.NATIONAL.QR") + tagged("02", nz(o.midNational)) + tagged("03", "UMI"));
        tag(q, "52", m == null ? "0000" : m.mcc);
        tag(q, "53", "360");
        if (bill.amount != null) tag(q, "54", bill.amount);
        if ("01".equals(bill.tipIndicator)) tag(q, "55", "01");
        if ("02".equals(bill.tipIndicator)) { tag(q, "55", "02"); tag(q, "56", bill.amountFee); }
        if ("03".equals(bill.tipIndicator)) { tag(q, "55", "03"); tag(q, "57", bill.amountFee); }
        tag(q, "58", m == null ? "ID" : m.countryCode);
        tag(q, "59", cut(o.name, 25));
        tag(q, "60", cut(m == null ? "JAKARTA" : m.city, 15));
        if (m != null && m.postalCode != null) tag(q, "61", m.postalCode);
        tag(q, "62", tagged("01", bill.billNumber) + tagged("07", bill.tid));
        q.append("6304");
        return q + String.format("%04X", crc16(q.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static String cut(String s, int n) {
        return s.length() > n ? s.substring(0, n) : s;
    }

    private static String tagged(String id, String value) {
        return id + String.format("%02d", value.length()) + value;
    }

    private static void tag(StringBuilder q, String id, String value) {
        q.append(tagged(id, value));
    }

    private static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
        }
        return crc;
    }

    // ------------------------------------------------------------------ outlets

    private Reply getOutletList(Request r) {
        Session s = session(r);
        verify(r, r.uuid(), r.get("x_access_key"));
        if (!s.username.equals(r.get("username"))) throw new Fail(BAD, "Invalid user", "User tidak valid");
        JsonArray list = new JsonArray();
        for (Outlet o : st.outletsOf(st.users.get(s.username))) {
            JsonObject item = new JsonObject();
            item.addProperty("name", o.name);
            item.addProperty("address", o.address);
            item.addProperty("mpan", o.mpan);
            item.addProperty("mid_national", o.midNational);
            item.addProperty("mid_apps", o.midApps);
            item.addProperty("is_refundable", o.isRefundable);
            item.addProperty("status", o.status);
            list.add(item);
        }
        return ok(list);
    }

    private Reply getOutletDetail(Request r) {
        Session s = session(r);
        verify(r, r.uuid(), r.get("mpan"), r.get("x_access_key"));
        Outlet o = outletOf(s, r.get("mpan"));
        JsonObject data = new JsonObject();
        data.addProperty("name", o.name);
        data.addProperty("address", o.address);
        data.addProperty("mpan", o.mpan);
        data.addProperty("mid_national", o.midNational);
        data.addProperty("mid", o.mid);
        data.addProperty("convenient_fee_status", nz(o.convenientFeeStatus));
        data.addProperty("convenient_fee_value", nz(o.convenientFeeValue));
        data.addProperty("convenient_fee_type", nz(o.convenientFeeType));
        JsonArray tids = new JsonArray();
        for (Tid t : o.tid) {
            JsonObject item = new JsonObject();
            item.addProperty("tid", t.tid);
            item.addProperty("type", t.type);
            item.addProperty("status", t.status);
            tids.add(item);
        }
        data.add("tid", tids);
        return ok(data);
    }

    // ------------------------------------------------------------------ transactions

    private LocalDateTime dateTime(String text) {
        try {
            return LocalDateTime.parse(text.trim(), BackendState.DATE_TIME);
        } catch (RuntimeException e) {
            throw new Fail(BAD, "Invalid date", "Tanggal tidak valid");
        }
    }

    private List<Transaction> inRange(String mpan, String start, String end) {
        LocalDateTime from = dateTime(start), to = dateTime(end);
        if (to.isBefore(from)) throw new Fail(BAD, "Invalid date range", "Rentang tanggal tidak valid");
        List<Transaction> list = new ArrayList<>();
        for (Transaction t : st.transactions) {
            if (!t.mpan.equals(mpan)) continue;
            LocalDateTime at = LocalDateTime.parse(t.transactionDatetime, BackendState.DATE_TIME);
            if (!at.isBefore(from) && !at.isAfter(to)) list.add(t);
        }
        list.sort(Comparator.comparing((Transaction t) -> t.transactionDatetime).reversed());
        return list;
    }

    private static String statusId(Transaction t) {
        return "success".equals(t.status) ? "Berhasil" : "Gagal";
    }

    private static String statusEn(Transaction t) {
        return "success".equals(t.status) ? "Success" : "Failed";
    }

    private Reply getTransactionList(Request r) {
        Session s = session(r);
        String mpan = r.get("mpan"), start = r.get("start_datetime"), end = r.get("end_datetime");
        verify(r, r.uuid(), mpan, start, end, r.get("x_access_key"));
        outletOf(s, mpan);
        int page, size;
        try {
            page = Integer.parseInt(r.get("page"));
            size = Integer.parseInt(r.get("page_size"));
        } catch (RuntimeException e) {
            throw new Fail(BAD, "Invalid page", "Halaman tidak valid");
        }
        if (page < 1 || size < 1 || size > 100) throw new Fail(BAD, "Invalid page", "Halaman tidak valid");
        String search = r.get("search") == null ? "" : r.get("search").trim().toLowerCase(Locale.ROOT);
        List<Transaction> found = new ArrayList<>();
        for (Transaction t : inRange(mpan, start, end)) {
            String text = String.join("|", t.transactionId, t.referenceNumber, t.customerPan, t.issuerName, t.amountTotal).toLowerCase(Locale.ROOT);
            if (search.isEmpty() || text.contains(search)) found.add(t);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Transaction t = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("transaction_id", t.transactionId);
            item.addProperty("reference_number", t.referenceNumber);
            item.addProperty("customer_pan", t.customerPan);
            item.addProperty("issuer_name", t.issuerName);
            item.addProperty("amount", t.amount);
            item.addProperty("amount_total", t.amountTotal);
            item.addProperty("amount_fee", nz(t.amountFee));
            item.addProperty("discount", nz(t.discount));
            item.addProperty("transaction_datetime", t.transactionDatetime);
            item.addProperty("status_id", statusId(t));
            item.addProperty("status_en", statusEn(t));
            list.add(item);
        }
        return ok(list);
    }

    private Reply getTransactionSummary(Request r) {
        Session s = session(r);
        String mpan = r.get("mpan"), start = r.get("start_datetime"), end = r.get("end_datetime");
        verify(r, r.uuid(), mpan, start, end, r.get("x_access_key"));
        outletOf(s, mpan);
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (Transaction t : inRange(mpan, start, end)) {
            if (!"success".equals(t.status)) continue;
            count++;
            total = total.add(new BigDecimal(t.amountTotal));
        }
        LocalDateTime from = dateTime(start), to = dateTime(end);
        int refundCount = 0;
        BigDecimal refundTotal = BigDecimal.ZERO;
        for (Refund rf : st.refunds) {
            Transaction t = st.transactionById(rf.transactionId);
            LocalDateTime at = LocalDateTime.parse(rf.refundDatetime, BackendState.DATE_TIME);
            if (t == null || !t.mpan.equals(mpan) || at.isBefore(from) || at.isAfter(to)) continue;
            refundCount++;
            refundTotal = refundTotal.add(new BigDecimal(rf.refundAmount));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_transaction", String.valueOf(count));
        data.addProperty("total_transaction_amount", total.toPlainString());
        data.addProperty("total_refund", String.valueOf(refundCount));
        data.addProperty("total_refund_amount", refundTotal.toPlainString());
        data.addProperty("total_amount", total.subtract(refundTotal).toPlainString());
        return ok(data);
    }

    private Transaction transactionOf(Session s, Request r) {
        outletOf(s, r.get("mpan"));
        Transaction t = st.findTransaction(r.get("mpan"), r.get("transaction_id"), r.get("reference_number"));
        if (t == null || !t.customerPan.equals(r.get("customer_pan"))) {
            throw new Fail(NOT_FOUND, "Transaction not found", "Transaksi tidak ditemukan");
        }
        return t;
    }

    private Reply getTransactionDetail(Request r) {
        Session s = session(r);
        verify(r, r.uuid(), r.get("mpan"), r.get("transaction_id"), r.get("reference_number"), r.get("customer_pan"),
                r.get("amount_total"), r.get("x_access_key"));
        Transaction t = transactionOf(s, r);
        if (!t.amountTotal.equals(r.get("amount_total"))) throw new Fail(NOT_FOUND, "Transaction not found", "Transaksi tidak ditemukan");
        Outlet o = st.outlets.get(t.mpan);
        BackendState.Merchant m = st.merchants.get(o.merchant);
        JsonObject d = new JsonObject();
        d.addProperty("reference_number", t.referenceNumber);
        d.addProperty("transaction_id", t.transactionId);
        d.addProperty("bill_number", nz(t.billNumber));
        d.addProperty("issuer_code", t.issuerCode);
        d.addProperty("acquirer_code", t.acquirerCode);
        d.addProperty("acquirer_name", t.acquirerName);
        d.addProperty("issuer_name", t.issuerName);
        d.addProperty("customer_pan", t.customerPan);
        d.addProperty("customer_name", t.customerName);
        d.addProperty("merchant_name", o.name);
        d.addProperty("merchant_country_code", m.countryCode);
        d.addProperty("merchant_city", m.city);
        d.addProperty("merchant_postal_code", m.postalCode);
        d.addProperty("merchant_tid", nz(t.tid));
        d.addProperty("merchant_pan", o.mpan);
        d.addProperty("merchant_mid_bank", o.mid);
        d.addProperty("merchant_mid_national", o.midNational);
        d.addProperty("amount", t.amount);
        d.addProperty("fee_type", nz(t.feeType));
        d.addProperty("tip_indicator", nz(t.tipIndicator));
        d.addProperty("amount_total", t.amountTotal);
        d.addProperty("amount_fee", nz(t.amountFee));
        d.addProperty("discount", nz(t.discount));
        d.addProperty("transaction_datetime", t.transactionDatetime);
        d.addProperty("status_id", statusId(t));
        d.addProperty("status_en", statusEn(t));
        JsonArray refunds = new JsonArray();
        for (Refund rf : st.refundsOf(t.transactionId)) {
            JsonObject item = new JsonObject();
            item.addProperty("refund_rrn", rf.refundRrn);
            item.addProperty("refund_type_en", rf.refundTypeEn);
            item.addProperty("refund_type_id", rf.refundTypeId);
            item.addProperty("refund_amount", rf.refundAmount);
            item.addProperty("refund_datetime", rf.refundDatetime);
            refunds.add(item);
        }
        d.add("refund", refunds);
        return ok(d);
    }

    // ------------------------------------------------------------------ refund

    private Reply refund(Request r) {
        Session s = session(r);
        verify(r, r.uuid(), r.get("mpan"), r.get("customer_pan"), r.get("reference_number"), r.get("transaction_id"),
                r.get("refund_type"), r.get("refund_amount"), r.get("x_access_key"));
        if (!"full".equals(r.get("refund_type"))) throw new Fail(BAD, "Invalid refund type", "Tipe refund tidak valid");
        Outlet o = outletOf(s, r.get("mpan"));
        if (!"1".equals(o.isRefundable)) throw new Fail(BAD, "This outlet cannot make refunds", "Outlet ini tidak dapat melakukan refund");
        User user = st.users.get(s.username);
        String pic = nz(r.get("pic_username"));
        if (pic.isEmpty()) {
            if ("Cashier".equals(user.role)) throw noAuthority();
        } else {
            User approver = st.users.get(pic);
            if (approver == null || approver.locked || !approver.merchant.equals(user.merchant) || "Cashier".equals(approver.role)
                    || !approver.password.equals(r.get("pic_password"))) {
                throw noAuthority();
            }
        }
        Transaction t = transactionOf(s, r);
        if (!"success".equals(t.status)) throw new Fail(BAD, "This transaction cannot be refunded", "Transaksi ini tidak dapat direfund");
        if (!st.refundsOf(t.transactionId).isEmpty()) throw new Fail(BAD, "This transaction has already been refunded", "Transaksi ini sudah direfund");
        LocalDateTime at = LocalDateTime.parse(t.transactionDatetime, BackendState.DATE_TIME);
        if (at.toLocalDate().plusDays(st.seed.refundWindowDays).isBefore(st.now().toLocalDate())) {
            throw new Fail(BAD, "The refund period for this transaction has passed", "Batas waktu refund transaksi ini telah lewat");
        }
        String amount = r.get("refund_amount");
        if (!t.amountTotal.equals(amount) && !t.amount.equals(amount)) {
            throw new Fail(BAD, "A full refund must be for the whole amount", "Refund penuh harus sebesar seluruh nominal");
        }
        Refund rf = new Refund();
        rf.refundRrn = st.randomDigits(12);
        rf.transactionId = t.transactionId;
        rf.refundTypeEn = "Full Refund";
        rf.refundTypeId = "Refund Penuh";
        rf.refundAmount = amount;
        rf.refundDatetime = st.now().format(BackendState.DATE_TIME);
        rf.picUsername = pic.isEmpty() ? s.username : pic;
        st.refunds.add(rf);
        JsonObject data = new JsonObject();
        data.addProperty("reference_number", rf.refundRrn);
        data.addProperty("customer_pan", t.customerPan);
        data.addProperty("customer_name", t.customerName);
        data.addProperty("refund_amount", rf.refundAmount);
        data.addProperty("amount_fee", nz(t.amountFee));
        data.addProperty("refund_datetime", rf.refundDatetime);
        return ok(data);
    }

    private static Fail noAuthority() {
        return new Fail(AUTHORITY, "The approver's user ID or password is invalid, or the user may not approve refunds",
                "User ID atau password approver tidak valid, atau user tidak berwenang menyetujui refund");
    }
}
