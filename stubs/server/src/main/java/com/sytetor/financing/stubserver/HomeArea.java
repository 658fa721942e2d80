package com.sytetor.financing.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.sytetor.financing.stubserver.Book.array;
import static com.sytetor.financing.stubserver.Book.date;
import static com.sytetor.financing.stubserver.Book.dateTime;
import static com.sytetor.financing.stubserver.Book.money;
import static com.sytetor.financing.stubserver.Book.obj;
import static com.sytetor.financing.stubserver.Book.page;
import static com.sytetor.financing.stubserver.Book.rate;

/**
 * The home tab's calls (packages home.*, mine.msg, mine.redeemdetail, the month bill page): both
 * home pages, the yesterday-earnings ranking, messages, earnings (day/month/total and the daily
 * record), the lending overview and holdings (集钱包, reservations, term orders, repayment plans,
 * 集钱通 transfer-out, transfers bought, trial money), matched debts and their contracts, the risk
 * assessment and new-user tasks. Answers follow the beans the app parses (field names = bean field
 * names) and are computed from {@link Book}.
 */
final class HomeArea {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final State state;
    private final Book book;

    HomeArea(State state) {
        this.state = state;
        this.book = state.book();
    }

    void register(StubServer server) {
        book.route(server, "common/homeNotLogin", call -> home(call, null));
        book.route(server, "member/homeLogin", call -> home(call, book.member(call)));
        book.route(server, "member/yesterday/income/top", this::ranking);
        book.route(server, "member/message/list", this::messages);
        book.route(server, "member/message/read", this::readMessage);
        book.route(server, "h5/message", this::messagePage);
        book.route(server, "h5/monthbill", this::monthBill);
        book.route(server, "tradeinfo/memberList", this::earnings);
        book.route(server, "member/income/day", this::earningRecords);
        book.route(server, "member/invest", this::overview);
        book.route(server, "member/invest/free/list", this::walletOrders);
        book.route(server, "member/reservationing", this::reservations);
        book.route(server, "member/invest/term/list", this::termOrders);
        book.route(server, "member/invest/term/payment/plan", this::repaymentPlan);
        book.route(server, "member/experience/list", this::trialMoney);
        book.route(server, "member/invest/debts", this::debts);
        book.route(server, "invest/free/company", this::freeDebtDetail);
        book.route(server, "invest/term/details", this::termDebtDetail);
        book.route(server, "member/contract", this::contract);
        book.route(server, "member/risAssessment", this::riskQuestions);
        book.route(server, "member/risAssessmentResult", this::riskResult);
        book.route(server, "member/xs/taskList", this::tasks);
        book.route(server, "regularJqt/regularJqtRedeemDetail", this::transferOutDetail);
        book.route(server, "regularJqt/regularJqtRedeemSubmit", this::transferOut);
        book.route(server, "regularJqt/regularJqtRedeemCancel", this::transferOutCancel);
    }

    // ---- home pages ----

    /** HomeResult: logged out (m null) the banners, products and new-user card; logged in also the member's figures and pop-ups. */
    private Object home(Call call, State.Member m) throws ApiError {
        if (m == null && call.ticket() != null) {
            try {
                m = book.member(call);
            } catch (ApiError e) {
                m = null;
            }
        }
        JsonObject data = obj("infoUrl", book.home.get("infoUrl").getAsString(), "list", array(homeProducts(m)),
                "pageNotice", book.home.get("pageNotice"), "bottomList", book.home.get("bottomList"),
                "isOpenFreedShow", "1", "cardValues", InvestArea.cardValues(book),
                "aboutUSURl", book.home.get("aboutUsUrl").getAsString());
        if (!"member/homeLogin".equals(call.path) || m == null) {
            data.addProperty("yearRates", rate(book.productOfType("2").totalRate()));
            return data;
        }
        BigDecimal held = book.holding(m, null);
        BigDecimal yearly = BigDecimal.ZERO;
        for (Book.Order o : book.orders(m)) {
            yearly = o.open() ? yearly.add(o.amount.multiply(o.rate)) : yearly;
        }
        LocalDate yesterday = book.today().minusDays(1);
        boolean tested = book.riskResult(m) != null;
        String today = book.today().toString();
        String riskPop = "0";
        if (!tested && !book.flag(m, "riskPop:" + today)) {
            book.setFlag(m, "riskPop:" + today, true);
            riskPop = "1";
        }
        String xsFlag = "0";
        BigDecimal trial = book.activeTrial(m);
        if (trial.signum() > 0 && !book.flag(m, "redPacket")) {
            book.setFlag(m, "redPacket", true);
            xsFlag = "1";
        }
        boolean redeeming = false;
        for (Book.Order o : book.orders(m)) {
            redeeming |= Book.LISTED.equals(o.status);
        }
        boolean tasksLeft = false;
        for (JsonElement t : book.home.getAsJsonObject("tasks").getAsJsonArray("rows")) {
            tasksLeft |= !book.taskDone(m, t.getAsJsonObject().get("code").getAsString());
        }
        BigDecimal platform = BigDecimal.ZERO;
        for (Book.Order o : book.orders) {
            platform = "6".equals(o.type) ? platform : platform.add(o.amount);
        }
        data.addProperty("messageCount", String.valueOf(book.unread(m)));
        data.addProperty("riskPop", riskPop);
        data.addProperty("investEndMsg", "");
        data.addProperty("accountIsOpen", book.taskDone(m, "xs_ktcg") ? "1" : "0");
        data.addProperty("dataStatistic", "平台累计出借 " + money(platform) + " 元");
        data.addProperty("xSFlag", xsFlag);
        data.addProperty("xSExperienceMoney", trial.setScale(0, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("expMoney", money(trial));
        data.addProperty("sumInvestMoney", money(held));
        data.addProperty("dropDownAddress", book.home.get("dropDownAddress").getAsString());
        if (tested) {
            data.add("memberResult", book.riskResult(m));
        }
        data.addProperty("showRedeemRedFlag", redeeming ? "1" : "0");
        data.addProperty("showRedeemRedTime", redeeming ? "转让中" : "");
        data.addProperty("showRedeemRedDot", redeeming ? "1" : "0");
        data.addProperty("yearRates", held.signum() == 0 ? rate(book.productOfType("2").totalRate())
                : rate(yearly.divide(held, 2, RoundingMode.HALF_UP)));
        data.addProperty("yesterDayIncome", money(Book.sum(book.income(m, yesterday))));
        data.add("memberAnniversaryVO", book.home.get("anniversary"));
        data.add("memberTaskPop", taskPop(book, m));
        data.addProperty("centreShowFlag", "1");
        JsonObject bill = monthBillBean(m);
        if (bill != null) {
            data.add("memberMonthBill", bill);
        }
        data.addProperty("taskShowStatus", tasksLeft ? "false" : "true");
        return data;
    }

    /** The home list: the new-user product (for members who never lent), the 集钱包, open term products, a transfer on sale. */
    private List<JsonObject> homeProducts(State.Member m) {
        boolean newcomer = m == null || book.orders(m).isEmpty();
        List<JsonObject> list = new ArrayList<>();
        for (Book.Product p : book.products.values()) {
            if (p.novice && newcomer && p.left().signum() > 0) {
                list.add(book.investBean(p, m));
            }
        }
        list.add(book.investBean(book.productOfType("1"), m));
        for (Book.Product p : book.products.values()) {
            if (!p.novice && !"1".equals(p.type) && p.left().signum() > 0 && list.size() < 4) {
                list.add(book.investBean(p, m));
            }
        }
        for (Book.Listing l : book.listings.values()) {
            if ("1".equals(l.state)) {
                list.add(book.listingBean(l));
                break;
            }
        }
        return list;
    }

    /** MemberTaskPopBean: pop "1" once a day while new-user tasks are left. */
    static JsonObject taskPop(Book book, State.Member m) {
        List<JsonObject> left = new ArrayList<>();
        BigDecimal award = BigDecimal.ZERO;
        for (JsonElement t : book.home.getAsJsonObject("tasks").getAsJsonArray("rows")) {
            JsonObject task = t.getAsJsonObject();
            if (!book.taskDone(m, task.get("code").getAsString())) {
                left.add(task);
                award = award.add(Book.dec(task, "award"));
            }
        }
        String flag = "taskPop:" + book.today();
        String pop = !left.isEmpty() && !book.flag(m, flag) ? "1" : "0";
        book.setFlag(m, flag, true);
        return obj("pop", pop, "title", "新手任务", "taskName", left.isEmpty() ? "" : left.get(0).get("taskName").getAsString(),
                "taskCode", left.isEmpty() ? "" : left.get(0).get("code").getAsString(),
                "unFinishTaskNum", String.valueOf(left.size()), "awardMoney", Book.plain(award), "tailTip", "完成任务即可领取奖励");
    }

    /** MemberMonthBillBean for last month (when the member had money working then); status "2" (pop up) the first time. */
    private JsonObject monthBillBean(State.Member m) {
        YearMonth month = YearMonth.from(book.today()).minusMonths(1);
        boolean any = false;
        for (Book.Order o : book.orders(m)) {
            any |= !o.start.isAfter(month.atEndOfMonth());
        }
        if (!any) {
            return null;
        }
        String flag = "bill:" + month;
        String status = book.flag(m, flag) ? "1" : "2";
        book.setFlag(m, flag, true);
        return obj("billAddress", "{base}h5/monthbill?month=" + month, "billContent", month.getMonthValue() + "月账单已生成，点击查看",
                "billDate", month.getMonthValue() + "月账单", "status", status);
    }

    /** The month bill page (ticket from the cookie): lent, paid back and earned in the month ("month" yyyy-MM). */
    private Object monthBill(Call call) throws ApiError {
        State.Member m = book.member(call);
        YearMonth month;
        try {
            month = YearMonth.parse(call.param("month"));
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.PROMPT, "月份有误");
        }
        BigDecimal earned = BigDecimal.ZERO;
        for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()) && d.isBefore(book.today()); d = d.plusDays(1)) {
            earned = earned.add(Book.sum(book.income(m, d)));
        }
        BigDecimal lent = BigDecimal.ZERO;
        BigDecimal back = BigDecimal.ZERO;
        for (Book.Trade t : book.trades(m)) {
            if (YearMonth.from(Book.day(t.time)).equals(month)) {
                lent = "invest".equals(t.kind) ? lent.add(t.amount.negate()) : lent;
                back = "repay".equals(t.kind) || "transfer".equals(t.kind) ? back.add(t.amount) : back;
            }
        }
        return RawReply.html("<html><head><meta charset=\"utf-8\"><title>" + month.getMonthValue() + "月账单</title></head><body>"
                + "<h3>" + month + " 月账单</h3><p>出借金额：" + money(lent) + " 元</p><p>回款金额：" + money(back)
                + " 元</p><p>获得收益：" + money(earned) + " 元</p><p>在投本金：" + money(book.holding(m, null)) + " 元</p></body></html>");
    }

    // ---- ranking, messages ----

    /** YesterdayEarningResut: members by yesterday's earnings, highest first, paged (rowId = rank). */
    private Object ranking(Call call) throws ApiError {
        book.member(call);
        LocalDate yesterday = book.today().minusDays(1);
        List<Object[]> all = new ArrayList<>();
        for (State.Member x : book.members()) {
            BigDecimal income = Book.sum(book.income(x, yesterday));
            if (income.signum() > 0) {
                all.add(new Object[] {x, income});
            }
        }
        all.sort(Comparator.comparing((Object[] a) -> (BigDecimal) a[1]).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            rows.add(obj("rowId", String.valueOf(i + 1), "memberName", Book.masked((State.Member) all.get(i)[0]),
                    "income", money((BigDecimal) all.get(i)[1])));
        }
        return obj("list", array(page(rows, call)));
    }

    /** MsgResultBean: the member's messages, newest first and paged; wapAddress is the message page. */
    private Object messages(Call call) throws ApiError {
        State.Member m = book.member(call);
        List<JsonObject> rows = new ArrayList<>();
        for (Book.Message msg : page(book.messages(m), call)) {
            rows.add(obj("id", msg.id, "title", msg.title, "publishTime", String.valueOf(msg.time), "content", msg.content,
                    "msgType", msg.msgType, "readingStatus", msg.read ? "1" : "0", "detailUrl", msg.detailUrl, "linkType", msg.linkType));
        }
        return obj("wapAddress", "{base}h5/message", "listMessage", array(rows));
    }

    private Book.Message message(State.Member m, String id) throws ApiError {
        for (Book.Message msg : book.messages(m)) {
            if (msg.id.equals(id)) {
                return msg;
            }
        }
        throw new ApiError(ApiError.FAIL, "消息不存在");
    }

    /** Marks the message "id" read: true. */
    private Object readMessage(Call call) throws ApiError {
        message(book.member(call), call.param("id")).read = true;
        return true;
    }

    /**
     * The message page ("id", "memberId" in the query): posted by the app it marks the message
     * read (true); opened in the web view it shows the message.
     */
    private Object messagePage(Call call) throws ApiError {
        String type = call.header("Content-Type");
        if (type != null && (type.contains("form") || type.contains("json"))) {
            return readMessage(call);
        }
        State.Member m = book.memberByUid(call.param("memberId"));
        if (m == null) {
            m = book.member(call);
        }
        Book.Message msg = message(m, call.param("id"));
        return RawReply.html("<html><head><meta charset=\"utf-8\"><title>" + msg.title + "</title></head><body><h3>" + msg.title
                + "</h3><p>" + dateTime(msg.time) + "</p><p>" + msg.content + "</p></body></html>");
    }

    // ---- earnings ----

    /**
     * The earnings charts, which the app reads from the raw body: type "1" the 7 days before
     * dateTime (yyyy-MM-dd), type "2" the 12 months of the year dateTime (yyyy), type "3" the totals.
     */
    private Object earnings(Call call) throws ApiError {
        State.Member m = book.member(call);
        String type = call.param("type");
        LocalDate today = book.today();
        if ("3".equals(type)) {
            BigDecimal[] total = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            for (LocalDate d = book.firstEarningDay(m); d.isBefore(today); d = d.plusDays(1)) {
                add(total, book.income(m, d));
            }
            return flat(obj("recordType", "3", "freeSum", money(total[Book.FREE]), "termSum", money(total[Book.TERM]),
                    "regular_jqt", money(total[Book.JQT]), "optimization", money(total[Book.OPTIMIZATION]),
                    "activityIncome", money(total[Book.ACTIVITY]), "grandSum", money(Book.sum(total))));
        }
        List<String> days = new ArrayList<>();
        List<BigDecimal[]> values = new ArrayList<>();
        try {
            if ("1".equals(type)) {
                LocalDate end = call.param("dateTime") == null ? today : LocalDate.parse(call.param("dateTime"));
                for (LocalDate d = end.minusDays(7); d.isBefore(end); d = d.plusDays(1)) {
                    days.add(date(d));
                    values.add(d.isBefore(today) ? book.income(m, d) : new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
                }
            } else if ("2".equals(type)) {
                int year = call.param("dateTime") == null ? today.getYear() : Integer.parseInt(call.param("dateTime").substring(0, 4));
                for (int month = 1; month <= 12; month++) {
                    YearMonth ym = YearMonth.of(year, month);
                    BigDecimal[] sum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
                    LocalDate first = book.firstEarningDay(m);
                    for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()) && d.isBefore(today); d = d.plusDays(1)) {
                        if (!d.isBefore(first)) {
                            add(sum, book.income(m, d));
                        }
                    }
                    days.add(ym.toString());
                    values.add(sum);
                }
            } else {
                throw new ApiError(ApiError.PROMPT, "参数有误：type");
            }
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.PROMPT, "参数有误：dateTime");
        }
        BigDecimal max = BigDecimal.ZERO;
        for (BigDecimal[] v : values) {
            max = max.max(Book.sum(v));
        }
        return flat(obj("recordType", type, "1".equals(type) ? "dayMaxMoney" : "mothMaxMoney", money(max),
                "freeList", series(days, values, Book.FREE), "termList", series(days, values, Book.TERM),
                "regularList", series(days, values, Book.JQT), "optimizationList", series(days, values, Book.OPTIMIZATION),
                "activityIncomeList", series(days, values, Book.ACTIVITY), "grandList", series(days, values, -1)));
    }

    private static void add(BigDecimal[] to, BigDecimal[] b) {
        for (int i = 0; i < to.length; i++) {
            to[i] = to[i].add(b[i]);
        }
    }

    /** EarnDay list {day, money} of one bucket (-1: all). */
    private static JsonArray series(List<String> days, List<BigDecimal[]> values, int bucket) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            a.add(obj("day", days.get(i), "money", money(bucket < 0 ? Book.sum(values.get(i)) : values.get(i)[bucket])));
        }
        return a;
    }

    /**
     * An answer the app reads from the raw body: the envelope with the bean's fields also at its
     * top level, and data the bean as a JSON string.
     */
    private static RawReply flat(JsonObject bean) {
        JsonObject body = new JsonObject();
        body.addProperty("state", ApiError.OK);
        body.addProperty("message", "成功");
        body.addProperty("data", GSON.toJson(bean));
        for (Map.Entry<String, JsonElement> e : bean.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        return new RawReply("application/json; charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** BaseListBean of EarningRecordInfo: the days the member earned, latest first, paged. */
    private Object earningRecords(Call call) throws ApiError {
        State.Member m = book.member(call);
        List<LocalDate> days = new ArrayList<>();
        LocalDate first = book.firstEarningDay(m);
        for (LocalDate d = book.today().minusDays(1); !d.isBefore(first); d = d.minusDays(1)) {
            if (Book.sum(book.income(m, d)).signum() > 0) {
                days.add(d);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (LocalDate d : page(days, call)) {
            BigDecimal[] b = book.income(m, d);
            rows.add(obj("day", date(d), "free", money(b[Book.FREE]), "term", money(b[Book.TERM]), "regular_jqt", money(b[Book.JQT]),
                    "optimization", money(b[Book.OPTIMIZATION]), "activityIncome", money(b[Book.ACTIVITY]), "grand", money(Book.sum(b))));
        }
        return obj("rows", array(rows));
    }

    // ---- holdings ----

    /** InvestMoneyInfoResult: principal held by product kind, trial money, reservations. */
    private Object overview(Call call) throws ApiError {
        State.Member m = book.member(call);
        BigDecimal reserved = BigDecimal.ZERO;
        for (JsonObject r : book.reservations(m)) {
            reserved = reserved.add(Book.dec(r, "reservationAmount"));
        }
        return obj("curMoney", money(book.holding(m, "1")), "regMoney", money(book.holding(m, "2")),
                "jqtMoney", money(book.holding(m, "5")), "optimizationMoney", money(book.holding(m, "6")),
                "expMoney", money(book.activeTrial(m)), "totalMoney", money(book.holding(m, null)),
                "reservationMoney", money(reserved), "isAddExist", book.usableCards(m, "2", "1").isEmpty() ? "0" : "1",
                "addrateCard", new JsonObject(), "isOpenFreedShow", "1");
    }

    /** InvestingRecorderResult of an order. */
    private JsonObject orderRow(State.Member m, Book.Order o) {
        long held = ChronoUnit.DAYS.between(Book.day(o.buyTime), book.today());
        int flag;
        String msg;
        if (Book.LISTED.equals(o.status)) {
            flag = 3;
            msg = "转让中";
        } else if (Book.TRANSFERRED.equals(o.status)) {
            flag = 2;
            msg = "已转让";
        } else if (Book.SETTLED.equals(o.status)) {
            flag = 2;
            msg = "已回款";
        } else if ("5".equals(o.type) && held < o.product.lockDays) {
            flag = 1;
            msg = "持有" + o.product.lockDays + "天后可转让";
        } else if ("5".equals(o.type)) {
            flag = 0;
            msg = "转让";
        } else {
            flag = 1;
            msg = "出借中";
        }
        BigDecimal reward = "6".equals(o.type) ? o.source.rewardRate : BigDecimal.ZERO;
        BigDecimal floating = o.product.floating;
        BigDecimal base = o.rate.subtract(reward).subtract(floating);
        return obj("orderId", o.id, "moneyManageID", "6".equals(o.type) ? o.source.id : o.product.id,
                "moneyManageName", "6".equals(o.type) ? "乐享转让 " + o.source.no : o.product.name,
                "buyMoney", money(o.amount), "redeemMoney", Book.REDEEMED.equals(o.status) ? money(o.amount) : "0.00",
                "buyDatetime", dateTime(o.buyTime), "createDate", dateTime(o.buyTime), "securityName", o.product.name,
                "startinInterestTime", date(o.start), "endinInterestTime", o.end == null ? "" : date(o.end),
                "startinInterestTimeDate", date(o.start), "endinInterestTimeDate", o.end == null ? "" : date(o.end),
                "promisIncomeSum", money(book.expectedReturn(o)), "expectedReturn", money(book.expectedReturn(o)),
                "addRate", "0.00", "productNum", o.product.number, "promisYearRate", rate(o.rate),
                "showRepayWay", InvestArea.repayWayName(o.repayWay, "1".equals(o.type)),
                "repayWayName", InvestArea.repayWayName(o.repayWay, "1".equals(o.type)), "debtId", o.product.debts.get(0),
                "isReservation", "0", "floatingRate", rate(floating), "yeaRateShow", rate(base), "floatingRateShow", rate(floating),
                "optimizationUrl", "{base}files/agreement.html", "redeem_flag", flag, "redeem_msg", msg,
                "redeem_no", "6".equals(o.type) ? o.source.no : "", "productType", o.type,
                "reward_rate", rate(reward));
    }

    /**
     * InvestingRecorderJListResult: the member's 集钱包 holdings, newest first and paged, led by a
     * reservation row when they have reservations; the rate card in use; whether they hold usable ones.
     */
    private Object walletOrders(Call call) throws ApiError {
        State.Member m = book.member(call);
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal reserved = BigDecimal.ZERO;
        for (JsonObject r : book.reservations(m)) {
            reserved = reserved.add(Book.dec(r, "reservationAmount"));
        }
        if (reserved.signum() > 0) {
            rows.add(obj("isReservation", "1", "moneyManageName", "预约中", "buyMoney", money(reserved), "productType", "1",
                    "buyDatetime", book.reservations(m).get(0).get("createTime").getAsString(),
                    "createDate", book.reservations(m).get(0).get("createTime").getAsString()));
        }
        for (Book.Order o : book.orders(m)) {
            if ("1".equals(o.type) && Book.HOLDING.equals(o.status)) {
                rows.add(orderRow(m, o));
            }
        }
        JsonObject data = obj("rows", array(page(rows, call)), "isAddExist", book.usableCards(m, "2", "1").isEmpty() ? "0" : "1",
                "isReservation", reserved.signum() > 0 ? "1" : "0", "reservation", money(reserved));
        Book.Card inUse = book.rateCardInUse(m);
        if (inUse != null) {
            data.add("addRateCardCoupon", book.cardJson(inUse));
        }
        return data;
    }

    /** YuyueListResult: the member's 集钱包 reservations, paged. */
    private Object reservations(Call call) throws ApiError {
        return obj("bookes", array(page(book.reservations(book.member(call)), call)));
    }

    /** BaseListBean of InvestingRecorderResult: the member's orders of productType 2, 5 or 6, newest first, paged. */
    private Object termOrders(Call call) throws ApiError {
        State.Member m = book.member(call);
        String type = call.param("productType");
        List<JsonObject> rows = new ArrayList<>();
        for (Book.Order o : book.orders(m)) {
            if (o.type.equals(type)) {
                rows.add(orderRow(m, o));
            }
        }
        return obj("rows", array(page(rows, call)));
    }

    private Book.Order ownOrder(State.Member m, Call call) throws ApiError {
        Book.Order o = book.order(call.param("orderId"));
        if (o == null || !o.uid.equals(m.uid)) {
            throw new ApiError(ApiError.FAIL, "订单不存在");
        }
        return o;
    }

    /** BaseListBean of RefundBean: the order's repayment plan, paid ones marked "1", paged. */
    private Object repaymentPlan(Call call) throws ApiError {
        State.Member m = book.member(call);
        Book.Order o = ownOrder(m, call);
        List<Book.Instalment> plan = book.plan(o);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < plan.size(); i++) {
            boolean paid = i < o.paid;
            rows.add(obj("stagingNumber", String.valueOf(i + 1), "receivedPaymentTime", date(plan.get(i).date),
                    "receivedPaymentAmount", money(plan.get(i).principal.add(plan.get(i).interest)),
                    "repaymentState", paid ? "1" : "0", "repaymentStateValue", paid ? "已回款" : "待回款"));
        }
        return obj("rows", array(page(rows, call)));
    }

    /** BaseListBean of ExceptionMoneyResult: the member's trial money. */
    private Object trialMoney(Call call) throws ApiError {
        State.Member m = book.member(call);
        List<JsonObject> rows = new ArrayList<>();
        for (Book.Trial t : Book.page(book.trials(m), call)) {
            rows.add(obj("activityname", t.name, "amount", money(t.amount), "enjoyDays", String.valueOf(t.days), "startdate", date(t.start)));
        }
        return obj("rows", array(rows));
    }

    // ---- debts and contracts ----

    /** InvestingCompanyListResult: the debts the order is matched to (its principal split over the product's debts). */
    private Object debts(Call call) throws ApiError {
        State.Member m = book.member(call);
        Book.Order o = ownOrder(m, call);
        List<String> ids = o.product.debts;
        BigDecimal share = o.amount.divide(new BigDecimal(ids.size()), 2, RoundingMode.DOWN);
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            BigDecimal part = i == ids.size() - 1 ? o.amount.subtract(share.multiply(new BigDecimal(ids.size() - 1))) : share;
            list.add(obj("companyName", book.debts.get(ids.get(i)).get("company").getAsString(), "debtId", ids.get(i),
                    "matchedId", o.id + "-" + i, "matchingMoney", money(part), "matchingStartDate", date(o.start),
                    "moneyManageId", o.product.id));
        }
        return obj("list", array(list));
    }

    /** InvestmenDetailInfoResult of a debt; the contract can be had once the loan is paid out. */
    private JsonObject debtDetail(JsonObject d, String matchId, Book.Product p, boolean loaned) {
        List<JsonObject> other = new ArrayList<>();
        other.add(obj("items", "借款合同", "value1", "", "type", "0"));
        other.add(obj("items", "相关资料", "value1", "", "type", "1"));
        other.add(obj("items", "常见问题", "value1", "", "type", "2", "html5Url", book.helpUrl(), "html5Name", "常见问题"));
        return obj("matchId", matchId, "contractUrl", "{base}files/agreement.html", "contractNumber", "HT-" + matchId,
                "projectStatus", loaned ? "还款中" : "募集中", "remnantTime", p.days + "天", "companyName", d.get("company").getAsString(),
                "repayWay", d.get("repayWay").getAsString(), "payintentperiod", p.days + "天", "projectMoney", d.get("projectMoney").getAsString(),
                "maturityLength", p.days + "天", "payintentPurpose", d.get("purpose").getAsString(), "intentDate", date(Book.day(p.buyStart)),
                "guarantyWay", d.get("guaranty").getAsString(), "investlimit", p.days + "天", "debtProjectId", d.get("id").getAsString(),
                "trackingHtml5Url", book.helpUrl(), "projectContext", "<p>" + d.get("intro").getAsString() + "</p>",
                "list", InvestArea.images(), "introductionList", array(InvestArea.debtAttrs(d)), "isTracking", "0",
                "otherList", array(other), "isLoaned", loaned ? "1" : "0", "loanedMsg", loaned ? "" : "项目尚未放款，放款后可查看合同");
    }

    /** The 集钱包 matched debt "matchedId" (orderId-index) of the member. */
    private Object freeDebtDetail(Call call) throws ApiError {
        State.Member m = book.member(call);
        String matched = call.param("matchedId");
        int dash = matched == null ? -1 : matched.lastIndexOf('-');
        Book.Order o = dash < 0 ? null : book.order(matched.substring(0, dash));
        if (o == null || !o.uid.equals(m.uid)) {
            throw new ApiError(ApiError.FAIL, "项目不存在");
        }
        int i;
        try {
            i = Integer.parseInt(matched.substring(dash + 1));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.FAIL, "项目不存在");
        }
        if (i < 0 || i >= o.product.debts.size()) {
            throw new ApiError(ApiError.FAIL, "项目不存在");
        }
        return debtDetail(book.debts.get(o.product.debts.get(i)), matched, o.product, !book.today().isBefore(o.start));
    }

    /** The term product "moneyManageId"'s debt; the loan is paid out once the product is sold out. */
    private Object termDebtDetail(Call call) throws ApiError {
        book.member(call);
        Book.Product p = book.product(call.param("moneyManageId"));
        if (p == null) {
            throw new ApiError(ApiError.FAIL, "项目不存在");
        }
        return debtDetail(book.debts.get(p.debts.get(0)), p.id, p, p.left().signum() == 0);
    }

    /** The loan contract of a matched debt ("id" = matchedId or product id) as a PDF download. */
    private Object contract(Call call) throws ApiError {
        State.Member m = book.member(call);
        String id = call.param("id");
        int dash = id == null ? -1 : id.lastIndexOf('-');
        Book.Order o = dash < 0 ? null : book.order(id.substring(0, dash));
        Book.Product p = o != null && o.uid.equals(m.uid) ? o.product : book.product(id);
        if (p == null) {
            throw new ApiError(ApiError.FAIL, "合同不存在");
        }
        List<String> lines = new ArrayList<>();
        lines.add("Loan agreement HT-" + id);
        lines.add("Lender: " + m.mobile.substring(0, 3) + "****" + m.mobile.substring(7));
        lines.add("Product: " + p.id + "  rate " + rate(p.totalRate()) + "% p.a.  term " + p.days + " days");
        if (o != null && o.uid.equals(m.uid)) {
            lines.add("Amount: " + money(o.amount) + " CNY  from " + date(o.start) + (o.end == null ? "" : " to " + date(o.end)));
        }
        lines.add("Borrower: " + p.debts.get(0));
        return new RawReply("application/pdf", pdf(lines));
    }

    /** A one-page PDF with the lines (ASCII) in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String l : lines) {
            text.append(" (").append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- risk assessment ----

    /** The questions, which the app reads from the raw body: {"rows": [{titleContent, list: [{choose, chooseContent, id, score, titlId}]}]}. */
    private Object riskQuestions(Call call) throws ApiError {
        book.member(call);
        JsonObject risk = book.home.getAsJsonObject("risk");
        JsonArray scores = risk.getAsJsonArray("scores");
        List<JsonObject> rows = new ArrayList<>();
        int q = 0;
        for (JsonElement e : risk.getAsJsonArray("questions")) {
            q++;
            JsonObject question = e.getAsJsonObject();
            JsonArray options = new JsonArray();
            JsonArray texts = question.getAsJsonArray("options");
            for (int i = 0; i < texts.size(); i++) {
                options.add(obj("choose", String.valueOf((char) ('A' + i)), "chooseContent", texts.get(i).getAsString(),
                        "id", q + "-" + (i + 1), "score", scores.get(i).getAsString(), "titlId", String.valueOf(q)));
            }
            rows.add(obj("titleContent", question.get("title").getAsString(), "list", options));
        }
        return flat(obj("rows", array(rows)));
    }

    /** RiskResult: scores the answers ("assessmentResult", the chosen scores comma-joined, one per question) and keeps the level. */
    private Object riskResult(Call call) throws ApiError {
        State.Member m = book.member(call);
        JsonObject risk = book.home.getAsJsonObject("risk");
        String answers = call.param("assessmentResult");
        String[] parts = answers == null ? new String[0] : answers.split(",");
        if (parts.length != risk.getAsJsonArray("questions").size()) {
            throw new ApiError(ApiError.PROMPT, "请完成全部题目");
        }
        List<String> allowed = new ArrayList<>();
        for (JsonElement s : risk.getAsJsonArray("scores")) {
            allowed.add(s.getAsString());
        }
        int score = 0;
        for (String p : parts) {
            if (!allowed.contains(p.trim())) {
                throw new ApiError(ApiError.PROMPT, "答案有误，请重新测评");
            }
            score += Integer.parseInt(p.trim());
        }
        JsonArray levels = risk.getAsJsonArray("levels");
        int type = 0;
        while (type < levels.size() - 1 && score > levels.get(type).getAsJsonObject().get("max").getAsInt()) {
            type++;
        }
        JsonObject level = levels.get(type).getAsJsonObject();
        JsonObject result = obj("resultInvest", level.get("resultInvest").getAsString(), "riskContent", level.get("riskContent").getAsString(),
                "threeContent", level.get("name").getAsString(), "riskResult", level.get("name").getAsString(),
                "color", level.get("color").getAsString(), "resultType", String.valueOf(type), "istest", "1",
                "suggestionItem", level.get("suggestionItem").getAsString());
        book.setRiskResult(m, result);
        return result;
    }

    // ---- new-user tasks ----

    /** NewTaskBeanListResult: the tasks with taskStatus "0" (to do) or "1" (done), and the total reward. */
    private Object tasks(Call call) throws ApiError {
        State.Member m = book.member(call);
        JsonObject tasks = book.home.getAsJsonObject("tasks");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal award = BigDecimal.ZERO;
        for (JsonElement e : tasks.getAsJsonArray("rows")) {
            JsonObject t = e.getAsJsonObject();
            award = award.add(Book.dec(t, "award"));
            rows.add(obj("code", t.get("code").getAsString(), "taskName", t.get("taskName").getAsString(),
                    "linkName", t.get("linkName").getAsString(), "taskStatus", book.taskDone(m, t.get("code").getAsString()) ? "1" : "0"));
        }
        return obj("rows", array(rows), "topImageLink", tasks.get("topImageLink").getAsString(),
                "topTitleFirst", tasks.get("topTitleFirst").getAsString(), "topTitleSecond", tasks.get("topTitleSecond").getAsString(),
                "topTitleMoney", Book.plain(award), "topTitleUnit", tasks.get("topTitleUnit").getAsString());
    }

    // ---- 集钱通 transfer-out ----

    /** Why the order can't be put up for transfer, or "" when it can. */
    private String denyTransfer(Book.Order o) {
        if (!"5".equals(o.type)) {
            return "该项目不支持转让";
        }
        if (!Book.HOLDING.equals(o.status)) {
            return Book.LISTED.equals(o.status) ? "该项目正在转让中" : "该项目已结束";
        }
        if (ChronoUnit.DAYS.between(Book.day(o.buyTime), book.today()) < o.product.lockDays) {
            return "持有满" + o.product.lockDays + "天后方可转让";
        }
        if (!book.today().isBefore(o.end.minusDays(1))) {
            return "项目即将到期，不能转让";
        }
        return "";
    }

    /** JqtRedeemDetail: the order's transfer terms, whether it may be (or already is) offered. */
    private Object transferOutDetail(Call call) throws ApiError {
        State.Member m = book.member(call);
        Book.Order o = ownOrder(m, call);
        String deny = Book.LISTED.equals(o.status) ? "" : denyTransfer(o);
        List<JsonObject> detail = new ArrayList<>();
        detail.add(obj("key", "项目名称", "value", o.product.name));
        detail.add(obj("key", "出借本金", "value", money(o.amount) + "元"));
        detail.add(obj("key", "已持有", "value", ChronoUnit.DAYS.between(Book.day(o.buyTime), book.today()) + "天"));
        detail.add(obj("key", "剩余期限", "value", Math.max(0, ChronoUnit.DAYS.between(book.today(), o.end)) + "天"));
        detail.add(obj("key", "转让价格", "value", money(o.amount) + "元"));
        detail.add(obj("key", "手续费", "value", "0.00元"));
        return obj("redeemDetail", array(detail), "cashAmount", o.couponValue.setScale(0, RoundingMode.DOWN).toPlainString(),
                "isRedeemed", Book.LISTED.equals(o.status) ? "1" : "0", "helpUrl", book.helpUrl(), "helpTitle", "转让说明",
                "keyValuePOList", book.invest.get("transferAgreements"), "allowRedeem", deny.isEmpty() ? "1" : "0",
                "denyRedeemCause", deny);
    }

    /** InvestSuccessResult: puts the order on the transfer market at its principal. */
    private Object transferOut(Call call) throws ApiError {
        State.Member m = book.member(call);
        Book.Order o = ownOrder(m, call);
        String deny = denyTransfer(o);
        if (!deny.isEmpty()) {
            throw new ApiError(ApiError.FAIL, deny);
        }
        Book.Listing l = book.list(o, state.now());
        book.message(m.uid, "转让申请已提交", o.product.name + " 已挂出转让（" + l.no + "），成交后资金回到账户余额。", "1", "2", "5");
        return obj("applyTime", dateTime(l.listedAt), "buyMoney", money(l.price));
    }

    /** InvestSuccessResult: takes the order off the market while nobody has bought it. */
    private Object transferOutCancel(Call call) throws ApiError {
        State.Member m = book.member(call);
        Book.Order o = ownOrder(m, call);
        Book.Listing l = Book.LISTED.equals(o.status) ? book.listingOf(o) : null;
        if (l == null) {
            throw new ApiError(ApiError.FAIL, Book.TRANSFERRED.equals(o.status) ? "该转让已成交，无法取消" : "该项目未在转让中");
        }
        book.cancelListing(l);
        return obj("applyTime", dateTime(state.now()));
    }
}
