package com.sytetor.financing.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The server's memory: members, devices, tickets, SMS codes, settings. Seeded from seed.json;
 * lost when the server stops. Every method runs under the server's lock (see StubServer).
 */
public final class State {

    /** A registered member. */
    public static final class Member {
        public final String mobile;
        public final String uid;

        Member(String mobile, String uid) {
            this.mobile = mobile;
            this.uid = uid;
        }
    }

    private static final class Ticket {
        final String uid;
        final long expiresAt;

        Ticket(String uid, long expiresAt) {
            this.uid = uid;
            this.expiresAt = expiresAt;
        }
    }

    private static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** The seed data as read from seed.json; areas read their parts from it. */
    final JsonObject seed;
    private final Map<String, Member> membersByMobile = new LinkedHashMap<>();
    private final Map<String, Member> membersByUid = new HashMap<>();
    private final Map<String, Ticket> tickets = new HashMap<>();
    /** Key: purpose + ":" + mobile. */
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final Map<String, String> lastCodeByMobile = new HashMap<>();
    private final Map<String, Integer> runsByCid = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final long smsCodeTtlMillis;
    private final long ticketTtlMillis;
    private long clockOffset;
    private int nextUid = 10001;
    private int nextCid = 1;
    private boolean stopService;
    private String minVersion;

    State(String seedResource) {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream(seedResource), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + seedResource, e);
        }
        JsonObject config = seed.getAsJsonObject("config");
        smsCodeTtlMillis = config.get("smsCodeTtlSeconds").getAsLong() * 1000L;
        ticketTtlMillis = config.get("ticketTtlSeconds").getAsLong() * 1000L;
        stopService = config.get("stopService").getAsBoolean();
        minVersion = seed.getAsJsonObject("update").get("minVersionShow").getAsString();
        for (JsonElement m : seed.getAsJsonArray("members")) {
            JsonObject o = m.getAsJsonObject();
            addMember(o.get("mobile").getAsString(), o.get("uid").getAsString());
        }
    }

    /** The server's clock: the system clock moved on by {@link #advanceClock(long)}. */
    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** For tests: moves the server's clock on, e.g. past a code's or ticket's expiry. */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** For tests: while on, every call is answered with state 999 (service stopped). */
    public synchronized void setStopService(boolean on) {
        stopService = on;
    }

    public synchronized boolean isStopService() {
        return stopService;
    }

    /** For tests: the lowest app version served ("1.0.0"); older ones get the forced update. */
    public synchronized void setMinVersion(String versionShow) {
        minVersion = versionShow;
    }

    public synchronized String minVersion() {
        return minVersion;
    }

    /** For tests: the newest version served (code "120", shown "1.2.0"); newer than the app's, an update is offered. */
    public synchronized void setLatestVersion(String version, String versionShow) {
        seed.getAsJsonObject("update").addProperty("version", version);
        seed.getAsJsonObject("update").addProperty("versionShow", versionShow);
    }

    /** For tests: the splash data's skin: flag "1" turns the skin on, with the file served under files/ (e.g. "jm_year.skin") or "" (the app's own). */
    public synchronized void setSkin(String flag, String file) {
        seed.getAsJsonObject("skin").addProperty("flag", flag);
        seed.getAsJsonObject("skin").addProperty("file", file);
    }

    /** For tests: the last SMS code sent to this mobile (any purpose), or null. */
    public synchronized String lastSmsCode(String mobile) {
        return lastCodeByMobile.get(mobile);
    }

    public synchronized Member member(String mobile) {
        return membersByMobile.get(mobile);
    }

    synchronized Member addMember(String mobile, String uid) {
        if (uid == null) {
            uid = String.valueOf(nextUid);
        }
        nextUid = Math.max(nextUid, Integer.parseInt(uid) + 1);
        Member m = new Member(mobile, uid);
        membersByMobile.put(mobile, m);
        membersByUid.put(uid, m);
        return m;
    }

    /** A device start: the same cid again for a known one, else a new cid. */
    synchronized String startRun(String cid) {
        if (cid == null || !runsByCid.containsKey(cid)) {
            cid = "cid" + (nextCid++);
        }
        runsByCid.merge(cid, 1, Integer::sum);
        return cid;
    }

    /** Issues a new 6-digit code and delivers it the way an SMS gateway would: to the log. */
    synchronized void sendSmsCode(String purpose, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + mobile, new SmsCode(code, now() + smsCodeTtlMillis));
        lastCodeByMobile.put(mobile, code);
        System.out.println("SMS to " + mobile + ": code " + code + " (" + purpose + ", valid "
                + smsCodeTtlMillis / 1000 + " s)");
    }

    /** Uses up the code sent for this purpose; refuses a missing, wrong or expired one. */
    synchronized void checkSmsCode(String purpose, String mobile, String code) throws ApiError {
        if (code == null) {
            throw new ApiError(ApiError.FAIL, "请输入验证码");
        }
        SmsCode sent = codes.get(purpose + ":" + mobile);
        if (sent == null || !sent.code.equals(code)) {
            throw new ApiError(ApiError.FAIL, "验证码错误");
        }
        if (now() > sent.expiresAt) {
            codes.remove(purpose + ":" + mobile);
            throw new ApiError(ApiError.FAIL, "验证码已过期，请重新获取");
        }
        codes.remove(purpose + ":" + mobile);
    }

    synchronized String issueTicket(Member m) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tickets.put(t, new Ticket(m.uid, now() + ticketTtlMillis));
        return t;
    }

    /** The member whose ticket the call carries; 20006 without a valid one, 20001 once expired. */
    synchronized Member requireMember(Call call) throws ApiError {
        String t = call.ticket();
        Ticket ticket = t == null ? null : tickets.get(t);
        if (ticket == null) {
            throw new ApiError(ApiError.NO_SESSION, "请先登录");
        }
        if (now() > ticket.expiresAt) {
            tickets.remove(t);
            throw new ApiError(ApiError.SESSION_EXPIRED, "登录已过期，请重新登录");
        }
        return membersByUid.get(ticket.uid);
    }

    synchronized void dropTicket(String ticket) {
        tickets.remove(ticket);
    }

    // ---- Money (shared by the areas): the member's available balance, by uid ----
    private final Map<String, java.math.BigDecimal> balances = new HashMap<>();

    /** The member's available balance in yuan (0.00 until credited). */
    public synchronized java.math.BigDecimal balance(Member m) {
        return balances.getOrDefault(m.uid, java.math.BigDecimal.ZERO).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    /** Credits the balance (a negative amount debits it); callers check for enough money first. */
    synchronized void addBalance(Member m, java.math.BigDecimal amount) {
        balances.merge(m.uid, amount, java.math.BigDecimal::add);
    }

    // ---- The members' books (home/invest areas; the others may read them): see Book ----
    private Book book;

    /** Products, holdings, transfers, coupons, earnings, messages, risk answers; seeded on first use. */
    synchronized Book book() {
        if (book == null) {
            book = new Book(this);
        }
        return book;
    }

    // ---- The found and mine tabs' accounts (depository, sign-ins, invitations, awards): see MineBook ----
    private MineBook mineBook;

    /** Depository accounts, bank cards, depository requests, sign-ins, invitations, activity awards paid; seeded on first use. */
    synchronized MineBook mineBook() {
        if (mineBook == null) {
            mineBook = new MineBook(this);
        }
        return mineBook;
    }
}
