package com.sytetor.financing.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The members' accounts behind the found and mine tabs: bank depository ("cunguan") accounts with
 * their bank card and trade password, the depository requests in progress, the supported banks,
 * sign-ins, invitations, activity awards paid out and avatars. Seeded from seed-mine.json and
 * seed-found.json; shared by FoundArea, MineArea and CunguanPages through {@link State#mineBook()}.
 * Every method runs under the server's lock.
 */
final class MineBook {

    /** A supported bank: the card number's first digits tell the bank. */
    static final class Bank {
        final String code, name, bin, logo;
        final BigDecimal limitSingle, limitDay;

        Bank(JsonObject o) {
            code = o.get("code").getAsString();
            name = o.get("bankName").getAsString();
            bin = o.get("bin").getAsString();
            logo = o.get("logo").getAsString();
            limitSingle = Book.dec(o, "limitSingle");
            limitDay = Book.dec(o, "limitDay");
        }
    }

    /** A member's depository account: status "0" none, "1" to activate (migrated), "2" open. */
    static final class Account {
        String status = "0";
        String realName = "", idCard = "", tradePassword = "";
        /** The bound card (null = none). */
        Bank bank;
        String cardId, cardNum, cardMobile;
        /** When the account was opened (or activated), 0 = not yet. */
        long openedAt;
    }

    /** A depository operation the platform asked for; the bank's page carries it out once. */
    static final class Request {
        final String no, uid, service;
        final BigDecimal amount;
        final long created;
        /** "" pending, "SUCCESS" done, "CANCEL" given up on the bank's page. */
        String status = "";
        /** What the result page says. */
        String result = "";

        Request(String no, String uid, String service, BigDecimal amount, long created) {
            this.no = no;
            this.uid = uid;
            this.service = service;
            this.amount = amount;
            this.created = created;
        }
    }

    /** One sign-in: its day, reward and the card it brought (null = none). */
    static final class SignIn {
        final LocalDate day;
        final BigDecimal amount;
        final String cardName;
        final String remark;

        SignIn(LocalDate day, BigDecimal amount, String cardName, String remark) {
            this.day = day;
            this.amount = amount;
            this.cardName = cardName;
            this.remark = remark;
        }
    }

    /** A friend who registered through a member's invitation. */
    static final class Invitee {
        final String uid;
        final long time;

        Invitee(String uid, long time) {
            this.uid = uid;
            this.time = time;
        }
    }

    final State state;
    final JsonObject mine;
    final JsonObject found;
    final Map<String, Bank> banks = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Request> requests = new HashMap<>();
    private final Map<String, List<SignIn>> signIns = new HashMap<>();
    private final Map<String, List<Invitee>> invitees = new HashMap<>();
    private final Map<String, String> inviters = new HashMap<>();
    private final Map<String, Integer> shares = new HashMap<>();
    /** Activity awards paid out: [sign-in and invitations, trial money and rate cards]. */
    private final Map<String, BigDecimal[]> awardsPaid = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final Map<String, Integer> avatarVersions = new HashMap<>();
    private int seq = 1;

    MineBook(State state) {
        this.state = state;
        mine = read("/seed-mine.json");
        found = read("/seed-found.json");
        for (JsonElement b : mine.getAsJsonArray("banks")) {
            Bank bank = new Bank(b.getAsJsonObject());
            banks.put(bank.code, bank);
        }
        for (JsonElement e : mine.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            String mobile = o.get("mobile").getAsString();
            State.Member m = state.member(mobile);
            if (m == null) {
                m = state.addMember(mobile, o.get("uid").getAsString());
            }
            Account a = account(m);
            a.status = o.get("status").getAsString();
            a.realName = o.get("realName").getAsString();
            a.idCard = o.get("idCard").getAsString();
            a.tradePassword = o.get("tradePassword").getAsString();
            a.openedAt = "2".equals(a.status) ? state.now() : 0;
            bindCard(a, bankOfCard(o.get("cardNum").getAsString()), o.get("cardNum").getAsString(), o.get("cardMobile").getAsString());
        }
    }

    private static JsonObject read(String resource) {
        try (Reader r = new InputStreamReader(MineBook.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    // ---- depository accounts ----

    Account account(State.Member m) {
        return accounts.computeIfAbsent(m.uid, k -> new Account());
    }

    /** The bank whose card numbers start like this one, or null. */
    Bank bankOfCard(String cardNum) {
        for (Bank b : banks.values()) {
            if (cardNum != null && cardNum.startsWith(b.bin)) {
                return b;
            }
        }
        return null;
    }

    void bindCard(Account a, Bank bank, String cardNum, String mobile) {
        a.bank = bank;
        a.cardId = "B" + (seq++);
        a.cardNum = cardNum;
        a.cardMobile = mobile;
    }

    void unbindCard(Account a) {
        a.bank = null;
        a.cardId = null;
        a.cardNum = null;
        a.cardMobile = null;
    }

    /** "6222 **** **** 0123": the first four and last four digits. */
    static String maskedCard(String cardNum) {
        return cardNum.substring(0, 4) + " **** **** " + cardNum.substring(cardNum.length() - 4);
    }

    /** "王*明" style: the first character kept, the rest starred but the last. */
    static String maskedName(String name) {
        return name.length() <= 1 ? name : name.length() == 2 ? name.charAt(0) + "*" : name.charAt(0) + "*" + name.substring(name.length() - 1);
    }

    /** "138****0001". */
    static String maskedMobile(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    static String maskedIdCard(String id) {
        return id.length() < 8 ? id : id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
    }

    /** The member's recharges (or withdrawals) today, from the trade records. */
    BigDecimal today(State.Member m, String kind) {
        BigDecimal sum = BigDecimal.ZERO;
        Book book = state.book();
        for (Book.Trade t : book.trades(m)) {
            if (kind.equals(t.kind) && Book.day(t.time).equals(book.today())) {
                sum = sum.add(t.amount.abs());
            }
        }
        return sum;
    }

    // ---- depository requests ----

    Request newRequest(State.Member m, String service, BigDecimal amount) {
        Request r = new Request(UUID.randomUUID().toString().replace("-", ""), m.uid, service, amount, state.now());
        requests.put(r.no, r);
        return r;
    }

    Request request(String no) {
        return no == null ? null : requests.get(no);
    }

    // ---- sign-ins ----

    /** The member's sign-ins, oldest first. */
    List<SignIn> signIns(State.Member m) {
        return signIns.computeIfAbsent(m.uid, k -> new ArrayList<>());
    }

    SignIn signInOn(State.Member m, LocalDate day) {
        for (SignIn s : signIns(m)) {
            if (s.day.equals(day)) {
                return s;
            }
        }
        return null;
    }

    /** Consecutive days signed, ending today (or yesterday while today is not signed yet). */
    int streak(State.Member m) {
        LocalDate d = state.book().today();
        if (signInOn(m, d) == null) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (signInOn(m, d) != null) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** A new card for the member from a card template (as in seed-invest.json's newMemberCards). */
    Book.Card giveCard(State.Member m, JsonObject template) {
        Book.Card c = new Book.Card("S" + (seq++), m.uid, template, state.book().today());
        state.book().cards(m).add(c);
        return c;
    }

    // ---- invitations ----

    /** The member's invitation code (shareCode): stable, from the uid. */
    static String inviteCode(State.Member m) {
        return "YQ" + m.uid;
    }

    State.Member inviterOf(String code) {
        return code != null && code.startsWith("YQ") ? state.book().memberByUid(code.substring(2)) : null;
    }

    void addInvitee(State.Member inviter, State.Member friend) {
        invitees.computeIfAbsent(inviter.uid, k -> new ArrayList<>()).add(new Invitee(friend.uid, state.now()));
        inviters.put(friend.uid, inviter.uid);
    }

    /** Friends the member invited, newest first. */
    List<Invitee> invitees(State.Member m) {
        List<Invitee> list = new ArrayList<>(invitees.getOrDefault(m.uid, new ArrayList<>()));
        java.util.Collections.reverse(list);
        return list;
    }

    /** Friends the member invited who have lent. */
    int inviteesInvested(State.Member m) {
        int n = 0;
        for (Invitee i : invitees(m)) {
            n += state.book().orders(state.book().memberByUid(i.uid)).isEmpty() ? 0 : 1;
        }
        return n;
    }

    void shared(State.Member m) {
        shares.merge(m.uid, 1, Integer::sum);
    }

    int shareCount(State.Member m) {
        return shares.getOrDefault(m.uid, 0);
    }

    // ---- activity awards ----

    /** Invitation awards earned: the per-friend award for each invited friend who has lent. */
    BigDecimal inviteAward(State.Member m) {
        return Book.dec(found.getAsJsonObject("invite"), "investAward").multiply(new BigDecimal(inviteesInvested(m)));
    }

    BigDecimal signInTotal(State.Member m) {
        BigDecimal sum = BigDecimal.ZERO;
        for (SignIn s : signIns(m)) {
            sum = sum.add(s.amount);
        }
        return sum;
    }

    /** Activity earnings (trial money, rate cards) up to yesterday, as the earnings pages count them. */
    BigDecimal experienceEarned(State.Member m) {
        Book book = state.book();
        BigDecimal sum = BigDecimal.ZERO;
        for (LocalDate d = book.firstEarningDay(m); d.isBefore(book.today()); d = d.plusDays(1)) {
            sum = sum.add(book.income(m, d)[Book.ACTIVITY]);
        }
        return sum;
    }

    private BigDecimal[] paid(State.Member m) {
        return awardsPaid.computeIfAbsent(m.uid, k -> new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO});
    }

    /** Activity awards not paid out yet: [sign-in and invitations, trial money and rate cards]. */
    BigDecimal[] unpaidAwards(State.Member m) {
        BigDecimal[] paid = paid(m);
        return new BigDecimal[] {signInTotal(m).add(inviteAward(m)).subtract(paid[0]).setScale(2, RoundingMode.HALF_UP),
                experienceEarned(m).subtract(paid[1]).setScale(2, RoundingMode.HALF_UP)};
    }

    /** All activity awards earned so far (paid or not). */
    BigDecimal totalAwards(State.Member m) {
        return signInTotal(m).add(inviteAward(m)).add(experienceEarned(m)).setScale(2, RoundingMode.HALF_UP);
    }

    /** Pays the unpaid activity awards to the balance; the sum paid. */
    BigDecimal payAwards(State.Member m) {
        BigDecimal[] unpaid = unpaidAwards(m);
        BigDecimal sum = unpaid[0].add(unpaid[1]);
        if (sum.signum() > 0) {
            BigDecimal[] paid = paid(m);
            paid[0] = paid[0].add(unpaid[0]);
            paid[1] = paid[1].add(unpaid[1]);
            state.addBalance(m, sum);
            state.book().trade(m, "award", "活动奖励", sum);
        }
        return sum;
    }

    // ---- avatars ----

    void setAvatar(State.Member m, byte[] image) {
        avatars.put(m.uid, image);
        avatarVersions.merge(m.uid, 1, Integer::sum);
    }

    byte[] avatar(String uid) {
        return avatars.get(uid);
    }

    /** The avatar's address (changes with every upload), or "" when none was uploaded. */
    String avatarUrl(State.Member m) {
        Integer v = avatarVersions.get(m.uid);
        return v == null ? "" : "{base}member/avatar?uid=" + m.uid + "&v=" + v;
    }
}
