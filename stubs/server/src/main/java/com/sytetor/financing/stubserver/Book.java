package com.sytetor.financing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The members' books behind the home and invest tabs: products, holdings (orders), transfers,
 * coupons and rate cards, trial money, earnings, trades, messages, risk answers, new-user tasks.
 * Seeded from seed-home.json and seed-invest.json (times there are relative to the server's start);
 * other areas may read and extend them through {@link State#book()}. Every method runs under the
 * server's lock. Money moves through {@link State#addBalance}; matured instalments are paid and
 * wallet rounds reopen on {@link #tick()}, which the areas call first on every call.
 */
final class Book {

    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final BigDecimal ZERO = BigDecimal.ZERO;
    static final BigDecimal HUNDRED = new BigDecimal(100);

    /** Order states. */
    static final String HOLDING = "holding", LISTED = "listed", TRANSFERRED = "transferred",
            SETTLED = "settled", REDEEMED = "redeemed";

    /** A product: 1 集钱包 (flexible, sold in rounds), 2 卓越定期 (term), 5 集钱通 (term, transferable). */
    static final class Product {
        final JsonObject seed;
        final String id, type, name, number, repayWay;
        final BigDecimal rate, floating, bankRate, total, startMoney, riseMoney, maxMoney;
        final int days, months, debtGrade, lockDays;
        final boolean novice;
        final long buyStart;
        final List<String> debts = new ArrayList<>();
        BigDecimal raised = ZERO;
        /** Wallet rounds: left to open after the current one, and when the next one opens (0 = none planned). */
        int roundsLeft;
        long nextOpenAt;

        Product(JsonObject s, long start) {
            seed = s;
            id = s.get("id").getAsString();
            type = s.get("type").getAsString();
            name = s.get("name").getAsString();
            number = s.get("number").getAsString();
            repayWay = str(s, "repayWay", "1");
            rate = dec(s, "rate");
            floating = dec(s, "floating");
            bankRate = dec(s, "bankRate");
            total = dec(s, "total");
            startMoney = dec(s, "startMoney");
            riseMoney = dec(s, "riseMoney");
            maxMoney = dec(s, "maxMoney");
            days = s.get("days").getAsInt();
            months = s.has("months") ? s.get("months").getAsInt() : 0;
            debtGrade = s.get("debtGrade").getAsInt();
            lockDays = s.has("lockDays") ? s.get("lockDays").getAsInt() : 0;
            novice = s.has("novice") && s.get("novice").getAsBoolean();
            buyStart = start + s.get("startMinutes").getAsLong() * 60000L;
            for (JsonElement d : s.getAsJsonArray("debts")) {
                debts.add(d.getAsString());
            }
            roundsLeft = s.has("roundsLeft") ? s.get("roundsLeft").getAsInt() : 0;
        }

        BigDecimal left() {
            return total.subtract(raised).max(ZERO);
        }

        BigDecimal totalRate() {
            return rate.add(floating);
        }

        String progress() {
            return total.signum() == 0 ? "0.00" : raised.multiply(HUNDRED).divide(total, 2, RoundingMode.DOWN).toPlainString();
        }
    }

    /** A member's holding; type 6 is a bought transfer. */
    static final class Order {
        final String id, uid, type;
        final Product product;
        BigDecimal amount;
        final BigDecimal rate;
        final long buyTime;
        final LocalDate start;
        final LocalDate end;
        final String repayWay;
        final int months;
        String cardId;
        BigDecimal couponValue = ZERO;
        String status = HOLDING;
        /** Accrual stops from this day on (transferred, redeemed). */
        LocalDate stoppedOn;
        /** Instalments already paid. */
        int paid;
        /** For type 6: the transfer it was bought from. */
        Listing source;

        Order(String id, String uid, String type, Product product, BigDecimal amount, BigDecimal rate, long buyTime,
              LocalDate start, LocalDate end, String repayWay, int months) {
            this.id = id;
            this.uid = uid;
            this.type = type;
            this.product = product;
            this.amount = amount;
            this.rate = rate;
            this.buyTime = buyTime;
            this.start = start;
            this.end = end;
            this.repayWay = repayWay;
            this.months = months;
        }

        boolean accrues(LocalDate d) {
            return !d.isBefore(start) && (end == null || d.isBefore(end)) && (stoppedOn == null || d.isBefore(stoppedOn));
        }

        boolean open() {
            return HOLDING.equals(status) || LISTED.equals(status);
        }
    }

    /** A 集钱通 holding offered on the transfer market (散投). */
    static final class Listing {
        final String id, no;
        final Order order;
        final BigDecimal price, rewardRate;
        final long listedAt;
        /** "1" on sale, "2" sold. */
        String state = "1";

        Listing(String id, String no, Order order, BigDecimal price, BigDecimal rewardRate, long listedAt) {
            this.id = id;
            this.no = no;
            this.order = order;
            this.price = price;
            this.rewardRate = rewardRate;
            this.listedAt = listedAt;
        }
    }

    /** A cash coupon (cardType 3) or rate card (cardType 2); status 1 usable, 2 used, 3 expired. */
    static final class Card {
        final String id, uid, name, type, productType, describe;
        final BigDecimal value, rate, minAmount;
        final int count;
        final LocalDate startDate, expireDate;
        String status = "1";
        /** Rate card in use: from, to (inclusive). */
        LocalDate useFrom, useTo;

        Card(String id, String uid, JsonObject t, LocalDate from) {
            this.id = id;
            this.uid = uid;
            name = t.get("cardName").getAsString();
            type = t.get("cardType").getAsString();
            productType = t.get("productType").getAsString();
            describe = t.get("describe").getAsString();
            value = dec(t, "cardValue");
            rate = dec(t, "rate");
            minAmount = dec(t, "minInvestAmount");
            count = t.get("count").getAsInt();
            startDate = from;
            expireDate = from.plusDays(t.get("validDays").getAsInt());
        }
    }

    /** Trial money (体验金): earns for its days, paid as activity income. */
    static final class Trial {
        final String name;
        final BigDecimal amount, rate;
        final int days;
        final LocalDate start;

        Trial(JsonObject t, LocalDate start) {
            name = t.get("activityname").getAsString();
            amount = dec(t, "amount");
            rate = dec(t, "rate");
            days = t.get("enjoyDays").getAsInt();
            this.start = start;
        }

        boolean accrues(LocalDate d) {
            return !d.isBefore(start) && d.isBefore(start.plusDays(days));
        }
    }

    /** A money movement on the member's balance (trade record). */
    static final class Trade {
        final String kind, text;
        final BigDecimal amount;
        final long time;

        Trade(String kind, String text, BigDecimal amount, long time) {
            this.kind = kind;
            this.text = text;
            this.amount = amount;
            this.time = time;
        }
    }

    static final class Message {
        final String id, title, content, msgType, linkType, detailUrl;
        final long time;
        boolean read;

        Message(String id, String title, String content, String msgType, String linkType, String detailUrl, long time) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.msgType = msgType;
            this.linkType = linkType;
            this.detailUrl = detailUrl;
            this.time = time;
        }
    }

    final State state;
    final JsonObject home;
    final JsonObject invest;
    final int yearDays;
    final long startedAt;
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, JsonObject> debts = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Listing> listings = new LinkedHashMap<>();
    private final Map<String, State.Member> members = new LinkedHashMap<>();
    private final Map<String, LocalDate> joined = new HashMap<>();
    private final Map<String, List<Card>> cards = new HashMap<>();
    private final Map<String, List<Trial>> trials = new HashMap<>();
    private final Map<String, List<Trade>> trades = new HashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, List<JsonObject>> reservations = new HashMap<>();
    private final Map<String, JsonObject> riskResults = new HashMap<>();
    private final Map<String, Set<String>> flags = new HashMap<>();
    private int seq = 1;

    Book(State state) {
        this.state = state;
        home = read("/seed-home.json");
        invest = read("/seed-invest.json");
        yearDays = invest.get("yearDays").getAsInt();
        startedAt = state.now();
        for (JsonElement d : invest.getAsJsonArray("debts")) {
            debts.put(d.getAsJsonObject().get("id").getAsString(), d.getAsJsonObject());
        }
        for (JsonElement p : invest.getAsJsonArray("products")) {
            Product product = new Product(p.getAsJsonObject(), startedAt);
            products.put(product.id, product);
        }
        for (JsonElement m : state.seed.getAsJsonArray("members")) {
            member(state.member(m.getAsJsonObject().get("mobile").getAsString()));
        }
        for (JsonElement m : invest.getAsJsonArray("investors")) {
            JsonObject o = m.getAsJsonObject();
            State.Member member = state.member(o.get("mobile").getAsString());
            member(member != null ? member : state.addMember(o.get("mobile").getAsString(), o.get("uid").getAsString()));
        }
        for (Map.Entry<String, JsonElement> b : invest.getAsJsonObject("balances").entrySet()) {
            state.addBalance(members.get(b.getKey()), b.getValue().getAsBigDecimal());
        }
        for (JsonElement e : invest.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            long time = startedAt - o.get("daysAgo").getAsLong() * 86400000L;
            Order order = place(o.get("uid").getAsString(), products.get(o.get("product").getAsString()), dec(o, "amount"), time);
            trades(members.get(order.uid)).add(new Trade("invest", "出借 " + order.product.name, order.amount.negate(), time));
            // seeded history: what fell due before the start is paid already
            for (Instalment i : plan(order)) {
                if (!i.date.isAfter(today())) {
                    order.paid++;
                    trades(members.get(order.uid)).add(new Trade("repay", "回款 " + order.product.name, i.principal.add(i.interest),
                            i.date.atTime(10, 0).atZone(ZONE).toInstant().toEpochMilli()));
                }
            }
            if (order.paid == plan(order).size() && order.end != null) {
                order.status = SETTLED;
            }
            if (o.has("listed") && o.get("listed").getAsBoolean()) {
                list(order, time + 86400000L);
            }
        }
        for (Map.Entry<String, JsonElement> r : invest.getAsJsonObject("reservations").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                list.add(obj("createTime", dateTime(startedAt - o.get("hoursAgo").getAsLong() * 3600000L),
                        "reservationAmount", money(dec(o, "amount"))));
            }
            reservations.put(r.getKey(), list);
        }
        for (Product p : products.values()) {
            if ("1".equals(p.type) && p.left().signum() == 0) {
                p.nextOpenAt = p.roundsLeft > 0 ? startedAt + p.seed.get("roundIntervalSeconds").getAsLong() * 1000L : 0;
            }
        }
    }

    private static JsonObject read(String resource) {
        try (Reader r = new InputStreamReader(Book.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    /**
     * Registers an area's handler: the books' clock moves on before it answers, and "{base}" in its
     * answer is replaced by the server's URL.
     */
    void route(StubServer server, String path, StubServer.Handler h) {
        server.route(path, call -> {
            tick();
            Object data = h.handle(call);
            return data instanceof JsonElement ? call.resolve((JsonElement) data) : data;
        });
    }

    // ---- members ----

    /** The calling member (a call without a valid ticket is refused), made known to the books. */
    State.Member member(Call call) throws ApiError {
        return member(state.requireMember(call));
    }

    /**
     * Makes the member known to the books; a member seen the first time gets the new-member
     * coupons, trial money and welcome messages (dated from that day).
     */
    State.Member member(State.Member m) {
        if (members.containsKey(m.uid)) {
            return m;
        }
        members.put(m.uid, m);
        LocalDate day = today();
        joined.put(m.uid, day);
        List<Card> list = new ArrayList<>();
        for (JsonElement t : invest.getAsJsonArray("newMemberCards")) {
            list.add(new Card("C" + (seq++), m.uid, t.getAsJsonObject(), day));
        }
        cards.put(m.uid, list);
        List<Trial> trial = new ArrayList<>();
        trial.add(new Trial(invest.getAsJsonObject("newMemberTrial"), day));
        trials.put(m.uid, trial);
        for (JsonElement e : home.getAsJsonArray("welcomeMessages")) {
            JsonObject o = e.getAsJsonObject();
            message(m.uid, o.get("title").getAsString(), o.get("content").getAsString(), o.get("msgType").getAsString(),
                    o.get("linkType").getAsString(), o.get("detailUrl").getAsString());
        }
        return m;
    }

    State.Member memberByUid(String uid) {
        return members.get(uid);
    }

    Iterable<State.Member> members() {
        return members.values();
    }

    /** A flag kept for the member (e.g. "done:xs_first_sign", set by the area that signs the member in). */
    boolean flag(State.Member m, String flag) {
        return flags.getOrDefault(m.uid, new HashSet<>()).contains(flag);
    }

    void setFlag(State.Member m, String flag, boolean on) {
        Set<String> set = flags.computeIfAbsent(m.uid, k -> new HashSet<>());
        if (on) {
            set.add(flag);
        } else {
            set.remove(flag);
        }
    }

    /** Marks a new-user task done (sign-in "xs_first_sign", invite "xs_first_invite"). */
    void markTaskDone(State.Member m, String code) {
        setFlag(m, "done:" + code, true);
    }

    /** Done new-user task: invest, risk and the depository account follow from the books, the others from {@link #markTaskDone}. */
    boolean taskDone(State.Member m, String code) {
        if ("xs_ktcg".equals(code)) {
            return "2".equals(state.mineBook().account(m).status);
        }
        if ("xs_first_invest".equals(code)) {
            return !orders(m).isEmpty();
        }
        if ("xs_first_risk".equals(code)) {
            return riskResult(m) != null;
        }
        return flag(m, "done:" + code);
    }

    // ---- time ----

    LocalDate today() {
        return Instant.ofEpochMilli(state.now()).atZone(ZONE).toLocalDate();
    }

    static String dateTime(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE).format(DATE_TIME);
    }

    static String date(LocalDate d) {
        return d == null ? "" : d.format(DATE);
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }

    /** Pays what fell due and reopens wallet rounds; the areas call it first on every call. */
    void tick() {
        long now = state.now();
        for (Product p : products.values()) {
            if ("1".equals(p.type) && p.left().signum() == 0 && p.nextOpenAt > 0 && now >= p.nextOpenAt) {
                p.raised = ZERO;
                p.roundsLeft--;
                p.nextOpenAt = 0;
            }
        }
        LocalDate today = today();
        for (Order o : new ArrayList<>(orders)) {
            if (!o.open() || o.end == null) {
                continue;
            }
            List<Instalment> plan = plan(o);
            while (o.paid < plan.size() && !plan.get(o.paid).date.isAfter(today)) {
                Instalment i = plan.get(o.paid++);
                State.Member m = members.get(o.uid);
                BigDecimal sum = i.principal.add(i.interest);
                state.addBalance(m, sum);
                trade(m, "repay", "回款 " + o.product.name, sum);
            }
            if (o.paid == plan.size()) {
                if (LISTED.equals(o.status)) {
                    listingOf(o).state = "2";
                }
                o.status = SETTLED;
                message(o.uid, "回款到账", o.product.name + " 已到期，本息已回到账户余额。", "1", "2", "5");
            }
        }
    }

    // ---- products and orders ----

    Product product(String id) {
        return id == null ? null : products.get(id);
    }

    /** The current product of this type (first open one, else the first), e.g. for "集钱包" reloads. */
    Product productOfType(String type) {
        Product first = null;
        for (Product p : products.values()) {
            if (p.type.equals(type)) {
                if (first == null) {
                    first = p;
                }
                if (p.left().signum() > 0 && p.buyStart <= state.now()) {
                    return p;
                }
            }
        }
        return first;
    }

    /** "3" on sale (also sold out or not yet started), "7" ended (sold out and all its terms over). */
    String productState(Product p) {
        if (!"1".equals(p.type) && p.left().signum() == 0) {
            LocalDate lastEnd = null;
            for (Order o : orders) {
                if (o.product == p && !"6".equals(o.type) && (lastEnd == null || o.end.isAfter(lastEnd))) {
                    lastEnd = o.end;
                }
            }
            if (lastEnd != null && !lastEnd.isAfter(today())) {
                return "7";
            }
        }
        return "3";
    }

    /** Wallet state: "0" on sale, "1" next round planned (countdown), "2" sold out. */
    String walletShow(Product p) {
        if (p.left().signum() > 0 && p.buyStart <= state.now()) {
            return "0";
        }
        if (p.left().signum() > 0 || p.nextOpenAt > 0) {
            return "1";
        }
        return "2";
    }

    /** Seconds until the wallet's next round (or its first sale) opens, 0 when none. */
    long walletCountdown(Product p) {
        long at = p.left().signum() > 0 ? p.buyStart : p.nextOpenAt;
        return at > state.now() ? (at - state.now() + 999) / 1000 : 0;
    }

    int investors(Product p) {
        Set<String> uids = new HashSet<>();
        for (Order o : orders) {
            if (o.product == p && !"6".equals(o.type)) {
                uids.add(o.uid);
            }
        }
        return uids.size();
    }

    /** The member's orders, newest first. */
    List<Order> orders(State.Member m) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.uid.equals(m.uid)) {
                list.add(o);
            }
        }
        list.sort(java.util.Comparator.comparingLong((Order o) -> o.buyTime).reversed());
        return list;
    }

    Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Books a purchase of the product (no checks, no money moved): the order, the product raised. */
    Order place(String uid, Product p, BigDecimal amount, long time) {
        LocalDate start = day(time).plusDays(1);
        LocalDate end = "1".equals(p.type) ? null
                : p.months > 0 && !"1".equals(p.repayWay) ? start.plusMonths(p.months) : start.plusDays(p.days);
        Order o = new Order("O" + (seq++), uid, p.type, p, amount, p.totalRate(), time, start, end, p.repayWay, p.months);
        orders.add(o);
        p.raised = p.raised.add(amount);
        if ("1".equals(p.type) && p.left().signum() == 0) {
            p.nextOpenAt = p.roundsLeft > 0 ? state.now() + p.seed.get("roundIntervalSeconds").getAsLong() * 1000L : 0;
        }
        return o;
    }

    /** Buys the product from the member's balance: the order, the coupon used, trade and message. */
    Order buy(State.Member m, Product p, BigDecimal amount, Card coupon) {
        Order o = place(m.uid, p, amount, state.now());
        state.addBalance(m, amount.negate());
        if (coupon != null) {
            coupon.status = "2";
            o.cardId = coupon.id;
            o.couponValue = coupon.value;
        }
        trade(m, "invest", "出借 " + p.name, amount.negate());
        message(m.uid, "出借成功", "你已成功出借 " + p.name + " " + money(amount) + " 元，" + date(o.start) + " 起计息。", "1", "2", "5");
        return o;
    }

    /** Takes money out of the member's 集钱包 holdings (oldest first) to the balance; false if they hold less. */
    boolean walletRedeem(State.Member m, BigDecimal amount) {
        if (walletPrincipal(m, null).compareTo(amount) < 0) {
            return false;
        }
        BigDecimal rest = amount;
        for (Order o : new ArrayList<>(orders)) {
            if (rest.signum() == 0) {
                break;
            }
            if (o.uid.equals(m.uid) && "1".equals(o.type) && HOLDING.equals(o.status)) {
                BigDecimal part = o.amount.min(rest);
                Order gone = new Order("O" + (seq++), o.uid, o.type, o.product, part, o.rate, o.buyTime, o.start, null, o.repayWay, 0);
                gone.status = REDEEMED;
                gone.stoppedOn = today();
                orders.add(gone);
                o.amount = o.amount.subtract(part);
                if (o.amount.signum() == 0) {
                    orders.remove(o);
                }
                rest = rest.subtract(part);
            }
        }
        state.addBalance(m, amount);
        trade(m, "redeem", "集钱包转出", amount);
        return true;
    }

    /** The member's 集钱包 principal, on a day (null = now). */
    BigDecimal walletPrincipal(State.Member m, LocalDate d) {
        BigDecimal sum = ZERO;
        for (Order o : orders) {
            if (o.uid.equals(m.uid) && "1".equals(o.type) && (d == null ? HOLDING.equals(o.status) : o.accrues(d))) {
                sum = sum.add(o.amount);
            }
        }
        return sum;
    }

    /** Principal of the member's open holdings of a type ("1", "2", "5", "6"; null = all). */
    BigDecimal holding(State.Member m, String type) {
        BigDecimal sum = ZERO;
        for (Order o : orders) {
            if (o.uid.equals(m.uid) && o.open() && (type == null || type.equals(o.type))) {
                sum = sum.add(o.amount);
            }
        }
        return sum;
    }

    /** One repayment of a term order. */
    static final class Instalment {
        final LocalDate date;
        final BigDecimal principal, interest;

        Instalment(LocalDate date, BigDecimal principal, BigDecimal interest) {
            this.date = date;
            this.principal = principal;
            this.interest = interest;
        }
    }

    /**
     * The repayment plan: way "1" principal and interest at the end, "2" interest monthly and the
     * principal at the end, "4" equal monthly instalments; a cash coupon is paid with the last one.
     */
    List<Instalment> plan(Order o) {
        List<Instalment> plan = new ArrayList<>();
        if (o.end == null) {
            return plan;
        }
        if ("2".equals(o.repayWay) || "4".equals(o.repayWay)) {
            BigDecimal r = o.rate.divide(HUNDRED).divide(new BigDecimal(12), 10, RoundingMode.HALF_UP);
            BigDecimal remaining = o.amount;
            BigDecimal payment = null;
            if ("4".equals(o.repayWay)) {
                BigDecimal f = r.add(BigDecimal.ONE).pow(o.months);
                payment = o.amount.multiply(r).multiply(f).divide(f.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
            }
            for (int i = 1; i <= o.months; i++) {
                BigDecimal interest = remaining.multiply(r).setScale(2, RoundingMode.HALF_UP);
                BigDecimal principal = i == o.months ? remaining
                        : "4".equals(o.repayWay) ? payment.subtract(interest) : ZERO;
                remaining = remaining.subtract(principal);
                plan.add(new Instalment(o.start.plusMonths(i), principal, interest));
            }
        } else {
            plan.add(new Instalment(o.end, o.amount, interest(o.amount, o.rate, ChronoUnit.DAYS.between(o.start, o.end))));
        }
        Instalment last = plan.remove(plan.size() - 1);
        plan.add(new Instalment(last.date, last.principal, last.interest.add(o.couponValue)));
        return plan;
    }

    /** Interest of an amount at a yearly rate (percent) over some days. */
    BigDecimal interest(BigDecimal amount, BigDecimal rate, long days) {
        return amount.multiply(rate).multiply(new BigDecimal(days))
                .divide(HUNDRED.multiply(new BigDecimal(yearDays)), 2, RoundingMode.HALF_UP);
    }

    /** What the order pays beyond its principal over its whole term (for the wallet: over 30 days). */
    BigDecimal expectedReturn(Order o) {
        if (o.end == null) {
            return interest(o.amount, o.rate, 30);
        }
        BigDecimal sum = ZERO;
        for (Instalment i : plan(o)) {
            sum = sum.add(i.interest);
        }
        return sum;
    }

    // ---- transfers ----

    /** Offers a 集钱通 holding on the transfer market at its principal. */
    Listing list(Order o, long time) {
        Listing l = new Listing("R" + (seq++), "ZR" + day(time).format(DateTimeFormatter.BASIC_ISO_DATE) + (seq++), o, o.amount,
                dec(invest, "transferRewardRate"), time);
        listings.put(l.id, l);
        o.status = LISTED;
        return l;
    }

    Listing listingOf(Order o) {
        for (Listing l : listings.values()) {
            if (l.order == o && "1".equals(l.state)) {
                return l;
            }
        }
        return null;
    }

    void cancelListing(Listing l) {
        listings.remove(l.id);
        l.order.status = HOLDING;
    }

    /** Remaining days of a transfer's holding. */
    long remainingDays(Listing l) {
        return Math.max(0, ChronoUnit.DAYS.between(today(), l.order.end));
    }

    BigDecimal transferRate(Listing l) {
        return l.order.rate.add(l.rewardRate);
    }

    /** What the buyer earns: interest from tomorrow, when the bought holding starts (as {@link #expectedReturn}). */
    BigDecimal transferIncome(Listing l) {
        return interest(l.price, transferRate(l), Math.max(0, remainingDays(l) - 1));
    }

    boolean transfersOnSale() {
        for (Listing l : listings.values()) {
            if ("1".equals(l.state)) {
                return true;
            }
        }
        return false;
    }

    /** The buyer pays the price to the seller: the seller's holding ends, the buyer holds it (type 6) to its end. */
    Order buyTransfer(State.Member buyer, Listing l) {
        Order from = l.order;
        State.Member seller = members.get(from.uid);
        long now = state.now();
        from.status = TRANSFERRED;
        from.stoppedOn = today().plusDays(1);
        l.state = "2";
        Order o = new Order("O" + (seq++), buyer.uid, "6", from.product, l.price, transferRate(l), now,
                today().plusDays(1), from.end, "1", 0);
        o.source = l;
        orders.add(o);
        state.addBalance(buyer, l.price.negate());
        state.addBalance(seller, l.price);
        trade(buyer, "invest", "出借 乐享转让 " + l.no, l.price.negate());
        trade(seller, "transfer", "转让回款 " + l.no, l.price);
        message(buyer.uid, "出借成功", "你已成功受让 " + l.no + "，出借 " + money(l.price) + " 元。", "1", "2", "5");
        message(seller.uid, "转让成功", "你转让的 " + from.product.name + "（" + l.no + "）已成交，" + money(l.price) + " 元已回到账户余额。", "1", "2", "5");
        return o;
    }

    // ---- coupons and rate cards ----

    /** The member's cards (statuses brought up to date: past their expiry date → 3). */
    List<Card> cards(State.Member m) {
        List<Card> list = cards.computeIfAbsent(m.uid, k -> new ArrayList<>());
        for (Card c : list) {
            if ("1".equals(c.status) && today().isAfter(c.expireDate)) {
                c.status = "3";
            }
        }
        return list;
    }

    Card card(State.Member m, String id) {
        for (Card c : cards(m)) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Usable cards of a type ("2" rate card, "3" cash coupon) for a product type (null = any). */
    List<Card> usableCards(State.Member m, String cardType, String productType) {
        List<Card> list = new ArrayList<>();
        for (Card c : cards(m)) {
            if ("1".equals(c.status) && c.type.equals(cardType) && (productType == null || c.productType.equals(productType))) {
                list.add(c);
            }
        }
        return list;
    }

    /** Puts a rate card to use from today for its days: it adds its rate to the 集钱包 holdings. */
    void useRateCard(Card c) {
        c.status = "2";
        c.useFrom = today();
        c.useTo = today().plusDays(c.count - 1);
    }

    /** The rate card in use today, or null. */
    Card rateCardInUse(State.Member m) {
        for (Card c : cards(m)) {
            if (c.useFrom != null && !today().isBefore(c.useFrom) && !today().isAfter(c.useTo)) {
                return c;
            }
        }
        return null;
    }

    /** RateCardBean. */
    JsonObject cardJson(Card c) {
        String statusValue = "1".equals(c.status) ? "可使用" : "2".equals(c.status) ? "已使用" : "已过期";
        return obj("cardId", c.id, "cardName", c.name, "cardType", c.type, "cardValue", money("2".equals(c.type) ? c.rate : c.value).replace(".00", ""),
                "rate", c.rate.setScale(2, RoundingMode.HALF_UP).toPlainString(), "count", String.valueOf(c.count),
                "minInvestAmount", money(c.minAmount).replace(".00", ""), "productType", c.productType, "describe", c.describe,
                "startDate", date(c.useFrom != null ? c.useFrom : c.startDate),
                "endDate", date(c.useTo != null ? c.useTo : c.expireDate), "expireDate", date(c.expireDate),
                "status", c.status, "statusValue", statusValue);
    }

    // ---- trial money ----

    List<Trial> trials(State.Member m) {
        return trials.computeIfAbsent(m.uid, k -> new ArrayList<>());
    }

    /** Trial money still earning today. */
    BigDecimal activeTrial(State.Member m) {
        BigDecimal sum = ZERO;
        for (Trial t : trials(m)) {
            if (t.accrues(today())) {
                sum = sum.add(t.amount);
            }
        }
        return sum;
    }

    // ---- earnings ----

    /** Earnings buckets of a day. */
    static final int FREE = 0, TERM = 1, JQT = 2, OPTIMIZATION = 3, ACTIVITY = 4;

    /** The member's earnings on a day by bucket (集钱包, 卓越定期, 集钱通, 散投, activity: trial money and rate cards). */
    BigDecimal[] income(State.Member m, LocalDate d) {
        BigDecimal[] b = {ZERO, ZERO, ZERO, ZERO, ZERO};
        for (Order o : orders) {
            if (o.uid.equals(m.uid) && o.accrues(d)) {
                int bucket = "1".equals(o.type) ? FREE : "2".equals(o.type) ? TERM : "5".equals(o.type) ? JQT : OPTIMIZATION;
                b[bucket] = b[bucket].add(daily(o.amount, o.rate));
            }
        }
        for (Trial t : trials(m)) {
            if (t.accrues(d)) {
                b[ACTIVITY] = b[ACTIVITY].add(daily(t.amount, t.rate));
            }
        }
        for (Card c : cards(m)) {
            if (c.useFrom != null && !d.isBefore(c.useFrom) && !d.isAfter(c.useTo)) {
                b[ACTIVITY] = b[ACTIVITY].add(daily(walletPrincipal(m, d), c.rate));
            }
        }
        for (int i = 0; i < b.length; i++) {
            b[i] = b[i].setScale(2, RoundingMode.HALF_UP);
        }
        return b;
    }

    private BigDecimal daily(BigDecimal amount, BigDecimal rate) {
        return amount.multiply(rate).divide(HUNDRED.multiply(new BigDecimal(yearDays)), 6, RoundingMode.HALF_UP);
    }

    static BigDecimal sum(BigDecimal[] b) {
        BigDecimal s = ZERO;
        for (BigDecimal x : b) {
            s = s.add(x);
        }
        return s;
    }

    /** The first day the member earned anything (or yesterday when never). */
    LocalDate firstEarningDay(State.Member m) {
        LocalDate first = today().minusDays(1);
        for (Order o : orders) {
            if (o.uid.equals(m.uid) && o.start.isBefore(first)) {
                first = o.start;
            }
        }
        for (Trial t : trials(m)) {
            if (t.start.isBefore(first)) {
                first = t.start;
            }
        }
        return first;
    }

    // ---- trades and messages ----

    void trade(State.Member m, String kind, String text, BigDecimal amount) {
        trades.computeIfAbsent(m.uid, k -> new ArrayList<>()).add(new Trade(kind, text, amount, state.now()));
    }

    /** The member's money movements, oldest first (kinds: invest, repay, transfer, redeem; others may add theirs). */
    List<Trade> trades(State.Member m) {
        List<Trade> list = trades.computeIfAbsent(m.uid, k -> new ArrayList<>());
        list.sort(java.util.Comparator.comparingLong(t -> t.time));
        return list;
    }

    /** Adds a message; linkType 1 web page (detailUrl), 2 in-app page (detailUrl = page code), 3 the message's own page. */
    void message(String uid, String title, String content, String msgType, String linkType, String detailUrl) {
        messages.computeIfAbsent(uid, k -> new ArrayList<>())
                .add(new Message("M" + (seq++), title, content, msgType, linkType, detailUrl, state.now()));
    }

    /** The member's messages, newest first. */
    List<Message> messages(State.Member m) {
        List<Message> list = new ArrayList<>(messages.computeIfAbsent(m.uid, k -> new ArrayList<>()));
        java.util.Collections.reverse(list);
        return list;
    }

    int unread(State.Member m) {
        int n = 0;
        for (Message msg : messages(m)) {
            n += msg.read ? 0 : 1;
        }
        return n;
    }

    List<JsonObject> reservations(State.Member m) {
        return reservations.getOrDefault(m.uid, new ArrayList<>());
    }

    // ---- risk ----

    /** The member's last risk result (RiskResult fields plus "resultType"), or null when never tested. */
    JsonObject riskResult(State.Member m) {
        return riskResults.get(m.uid);
    }

    void setRiskResult(State.Member m, JsonObject result) {
        riskResults.put(m.uid, result);
    }

    /**
     * The risk check before investing in a product of this debt grade (1-5): KaihuResult's
     * "isOpenEvaluation", "isTest" ("0" untested, "1" fits, "3" grade above the member's level),
     * "riskResultMsg", "riskResultDebtGradeDiscrepancyMsg". A level (resultType 0-4) allows grades up to level + 1.
     */
    JsonObject riskGate(State.Member m, int debtGrade) {
        JsonObject r = riskResult(m);
        String isTest = r == null ? "0" : debtGrade > Integer.parseInt(r.get("resultType").getAsString()) + 1 ? "3" : "1";
        return obj("isOpenEvaluation", "1", "isTest", isTest,
                "riskResultMsg", "为保护你的权益，出借前请先完成风险测评",
                "riskResultDebtGradeDiscrepancyMsg", r == null ? "" : "你的风险等级为" + r.get("riskResult").getAsString()
                        + "，该项目风险等级高于你的承受能力，请重新测评或选择其他项目");
    }

    /** The debt grade of the product behind an order, product or debt id. */
    int debtGrade(String debtId) {
        JsonObject d = debts.get(debtId);
        return d == null ? 1 : d.get("grade").getAsInt();
    }

    // ---- beans shared by the areas ----

    /** InvestBean of a product for the lists (home, invest tab); m may be null (logged out). */
    JsonObject investBean(Product p, State.Member m) {
        long now = state.now();
        boolean wallet = "1".equals(p.type);
        String state = productState(p);
        long countdown = wallet ? walletCountdown(p) : Math.max(0, (p.buyStart - now + 999) / 1000);
        String isSubscribe = p.buyStart > now ? "4" : "7".equals(state) ? "3" : p.left().signum() == 0 ? "2" : "0";
        long opensAt = p.left().signum() > 0 ? p.buyStart : p.nextOpenAt;
        int roundsTotal = wallet ? p.seed.get("roundsTotal").getAsInt() : 1;
        return obj("novice", p.novice ? "1" : "0", "moneyManageName", p.name, "yeaRate", rate(p.rate),
                "floatingRate", rate(p.floating), "investLimit", String.valueOf(p.days), "state", state,
                "buyStartTime", dateTime(p.buyStart), "limitMoney", plain(p.maxMoney), "startMoney", plain(p.startMoney),
                "riseMoney", plain(p.riseMoney), "progress", p.progress(), "investMoney", money(p.total), "productType", p.type,
                "persionNum", String.valueOf(investors(p)), "moneyManageID", p.id, "yeaRateShow", rate(p.rate),
                "floatingRateShow", rate(p.floating), "investDay", String.valueOf(p.days), "yearRateDay", String.valueOf(yearDays),
                "number", p.number, "isSubscribe", isSubscribe, "planScrib", p.seed.get("scrib").getAsString(),
                "helpUrl", helpUrl(), "isCusFlag", "0", "pSort", "", "desc", "元起投", "bankRate", rate(p.bankRate),
                "applyOut", "2", "cardType", wallet ? "2" : "3", "countdown", String.valueOf(countdown), "debtId", p.debts.get(0),
                "joinDate", date(today().plusDays(1)), "kfMobile", invest.get("serviceTel").getAsString(),
                "totalNumber", String.valueOf(roundsTotal), "ishow", wallet ? walletShow(p) : "",
                "frameout", wallet ? "剩余开放 " + p.roundsLeft + " 次" : "", "times", "5", "counts", String.valueOf(p.roundsLeft),
                "currentDate", dateTime(now),
                "buyStartTimeValue", LocalDateTime.ofInstant(Instant.ofEpochMilli(p.buyStart), ZONE).format(DateTimeFormatter.ofPattern("MM月dd日 HH:mm")),
                "yearDay", String.valueOf(yearDays),
                "cashCouponCount", wallet ? "" : String.valueOf(m == null ? 0 : usableCards(m, "3", p.type).size()),
                "addrateCardCount", String.valueOf(m == null ? 0 : usableCards(m, "2", p.type).size()),
                "showTimeMsg", opensAt > now ? LocalDateTime.ofInstant(Instant.ofEpochMilli(opensAt), ZONE).format(DateTimeFormatter.ofPattern("HH:mm")) + " 开放" : "",
                "redeemNo", "");
    }

    /** InvestBean of a transfer on sale (type 6) for the home list. */
    JsonObject listingBean(Listing l) {
        return obj("novice", "0", "moneyManageName", "乐享转让 " + l.no, "yeaRate", rate(l.order.rate), "floatingRate", rate(l.rewardRate),
                "yeaRateShow", rate(l.order.rate), "floatingRateShow", rate(l.rewardRate), "investLimit", String.valueOf(remainingDays(l)),
                "state", l.state, "progress", "0.00", "investMoney", money(l.price), "startMoney", money(l.price), "desc", "元",
                "productType", "6", "moneyManageID", l.id, "redeemNo", l.no, "currentDate", dateTime(state.now()),
                "buyStartTime", dateTime(l.listedAt), "cashCouponCount", "0", "addrateCardCount", "0", "ishow", "");
    }

    String helpUrl() {
        return invest.getAsJsonArray("helpList").get(0).getAsJsonObject().get("url").getAsString();
    }

    // ---- helpers ----

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A whole amount without decimals ("100"), else as is. */
    static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    static String rate(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal dec(JsonObject o, String key) {
        return o.has(key) ? new BigDecimal(o.get(key).getAsString()) : ZERO;
    }

    static String str(JsonObject o, String key, String dflt) {
        return o.has(key) ? o.get(key).getAsString() : dflt;
    }

    /** A JsonObject of name/value pairs; values are written as given (strings, numbers, JSON). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            a.add(e);
        }
        return a;
    }

    /** The page of a list that the call's "offset" (rows to skip) and "pageSize" ask for. */
    static <T> List<T> page(List<T> list, Call call) throws ApiError {
        int offset = intParam(call, "offset", 0);
        int size = intParam(call, "pageSize", 10);
        if (offset < 0 || size <= 0) {
            throw new ApiError(ApiError.PROMPT, "分页参数有误");
        }
        return offset >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(offset, Math.min(list.size(), offset + size)));
    }

    static int intParam(Call call, String name, int dflt) throws ApiError {
        String v = call.param(name);
        try {
            return v == null ? dflt : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.PROMPT, "参数有误：" + name);
        }
    }

    /** The mobile shown to others: "138****0001". */
    static String masked(State.Member m) {
        return m.mobile.substring(0, 3) + "****" + m.mobile.substring(7);
    }
}
