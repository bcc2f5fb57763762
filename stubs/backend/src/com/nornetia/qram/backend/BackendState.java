package com.nornetia.qram.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the bank backend's data store: merchants, users, outlets with their terminals,
 * transactions, refunds and broadcast notifications, loaded from stubs/backend/seed.json; plus
 * what the backend keeps while running (pre-login access keys, captchas, OTPs, sessions with
 * access and refresh keys, failed-attempt counters, messages sent to users). All in memory.
 */
final class BackendState {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern AGO = Pattern.compile("now-(\\d+)([mh])");
    private static final Pattern RELATIVE = Pattern.compile("today([+-]\\d+)?\\s+(\\d{1,2}:\\d{2}:\\d{2})");

    // ---- seed (snake_case in seed.json) ----
    static final class Seed {
        String xToken;
        String privateKeyFile;
        Map<String, Long> lifetimesSeconds = new HashMap<>();
        int maxFailedAttempts = 3;
        int refundWindowDays = 8;
        List<Merchant> merchants = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Outlet> outlets = new ArrayList<>();
        List<Transaction> transactions = new ArrayList<>();
        List<Refund> refunds = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
    }

    static final class Merchant {
        String id, name, city, postalCode, countryCode, mcc;
    }

    static final class User {
        String username, password, name, role, merchant, email, phone;
        List<String> outlets = new ArrayList<>();
        boolean forceChangePassword, locked;
        transient int failedLogins;
        String fcmId;
    }

    static final class Outlet {
        String mpan, merchant, name, address, midNational, mid, midApps, status, isRefundable;
        String convenientFeeStatus, convenientFeeValue, convenientFeeType;
        List<Tid> tid = new ArrayList<>();
    }

    static final class Tid {
        String tid, type, status;
    }

    static final class Transaction {
        String transactionId, referenceNumber, billNumber, mpan, tid;
        String customerPan, customerName, issuerCode, issuerName, acquirerCode, acquirerName;
        String amount, amountFee, amountTotal, discount, feeType, tipIndicator;
        String transactionDatetime, status;
    }

    static final class Refund {
        String refundRrn, transactionId, refundTypeEn, refundTypeId, refundAmount, refundDatetime, picUsername;
    }

    static final class Notification {
        String referenceNumber, mpan, type, date, title, category, image, description, customerPan, amountTotal;
    }

    // ---- running state ----
    static final class PreLoginKey {
        String key, uuid;
        LocalDateTime validUntil;
        String pendingLoginUser;              // set by a successful login, read by get-authorization
        LocalDateTime pendingLoginUntil;
        String forceChangeUser;               // set by a 308 answer: one change allowed (change-password, or forgot-password-2 without OTP)
    }

    static final class Session {
        String uuid, username, accessKey, refreshKey;
        LocalDateTime accessValidUntil, refreshValidUntil;
        boolean closed;
    }

    static final class Captcha {
        String clientRand, serverRand, uuid, text;
        LocalDateTime validUntil;
        String solvedFor;                     // flow:identifier a correct answer was given for (resend with "bebas")
    }

    static final class Otp {
        String code, flow, username, uuid;
        LocalDateTime validUntil;
        int wrongTries;
        boolean verified;
    }

    final Seed seed;
    final Path seedFile;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Merchant> merchants = new LinkedHashMap<>();
    final Map<String, Outlet> outlets = new LinkedHashMap<>();
    final List<Transaction> transactions;
    final List<Refund> refunds;
    final List<Notification> notifications;

    final Map<String, PreLoginKey> preLoginKeys = new HashMap<>();
    final Map<String, Session> sessionsByAccessKey = new HashMap<>();
    final Map<String, Session> sessionsByRefreshKey = new HashMap<>();
    final Map<String, Captcha> captchas = new LinkedHashMap<>(); // by client_rand + ":" + server_rand, oldest first
    final Map<String, Otp> otps = new HashMap<>();               // by flow + ":" + username
    final Map<String, Integer> failedByUuid = new HashMap<>();   // flow + ":" + uuid -> wrong tries
    final Map<String, LocalDateTime> blockedUntil = new HashMap<>();
    final Map<String, List<String>> outbox = new HashMap<>();   // username -> messages (OTP, user id)
    final Map<String, String> lastOtp = new HashMap<>();
    Captcha lastCaptcha;

    Duration clockOffset = Duration.ZERO;
    boolean maintenance;
    boolean strictSignatures = true;
    final SecureRandom random = new SecureRandom();

    private BackendState(Seed seed, Path seedFile) {
        this.seed = seed;
        this.seedFile = seedFile;
        for (Merchant m : seed.merchants) merchants.put(m.id, m);
        for (User u : seed.users) users.put(u.username, u);
        for (Outlet o : seed.outlets) outlets.put(o.mpan, o);
        this.transactions = new ArrayList<>(seed.transactions);
        this.refunds = new ArrayList<>(seed.refunds);
        this.notifications = new ArrayList<>(seed.notifications);
        for (Transaction t : transactions) t.transactionDatetime = resolveDateTime(t.transactionDatetime);
        for (Refund r : refunds) r.refundDatetime = resolveDateTime(r.refundDatetime);
        for (Notification n : notifications) n.date = resolveDateTime(n.date + " 00:00:00").substring(0, 10);
    }

    static BackendState load(Path seedFile) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        try {
            Seed seed = gson.fromJson(Files.readString(seedFile, StandardCharsets.UTF_8), Seed.class);
            return new BackendState(seed, seedFile);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedFile, e);
        }
    }

    /** "now-90m", "now-2h", "today-2 10:15:00" (relative to the stand-in's clock) or an absolute "yyyy-MM-dd HH:mm:ss". */
    String resolveDateTime(String text) {
        if (text == null) return null;
        Matcher ago = AGO.matcher(text.trim());
        if (ago.matches()) {
            Duration d = "h".equals(ago.group(2)) ? Duration.ofHours(Long.parseLong(ago.group(1))) : Duration.ofMinutes(Long.parseLong(ago.group(1)));
            return now().minus(d).withNano(0).format(DATE_TIME);
        }
        Matcher m = RELATIVE.matcher(text.trim());
        if (!m.matches()) return text;
        int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
        LocalDate day = now().toLocalDate().plusDays(days);
        String time = m.group(2).length() == 7 ? "0" + m.group(2) : m.group(2);
        return day + " " + time;
    }

    LocalDateTime now() {
        return LocalDateTime.now().plus(clockOffset);
    }

    Duration lifetime(String name, long defaultSeconds) {
        Long seconds = seed.lifetimesSeconds.get(name);
        return Duration.ofSeconds(seconds == null ? defaultSeconds : seconds);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    String randomDigits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    void send(String username, String message) {
        outbox.computeIfAbsent(username, k -> new ArrayList<>()).add(message);
        System.out.println("[backend stand-in] to " + username + ": " + message);
    }

    List<Outlet> outletsOf(User user) {
        List<Outlet> list = new ArrayList<>();
        for (Outlet o : outlets.values()) {
            if (!o.merchant.equals(user.merchant)) continue;
            if (user.outlets.isEmpty() || user.outlets.contains(o.mpan)) list.add(o);
        }
        return list;
    }

    Transaction findTransaction(String mpan, String transactionId, String referenceNumber) {
        for (Transaction t : transactions) {
            if (t.mpan.equals(mpan) && t.transactionId.equals(transactionId) && t.referenceNumber.equals(referenceNumber)) return t;
        }
        return null;
    }

    List<Refund> refundsOf(String transactionId) {
        List<Refund> list = new ArrayList<>();
        for (Refund r : refunds) if (r.transactionId.equals(transactionId)) list.add(r);
        return list;
    }

    Transaction transactionById(String transactionId) {
        for (Transaction t : transactions) if (t.transactionId.equals(transactionId)) return t;
        return null;
    }
}
