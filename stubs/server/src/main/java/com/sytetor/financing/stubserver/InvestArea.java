package com.sytetor.financing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.sytetor.financing.stubserver.Book.array;
import static com.sytetor.financing.stubserver.Book.date;
import static com.sytetor.financing.stubserver.Book.dateTime;
import static com.sytetor.financing.stubserver.Book.money;
import static com.sytetor.financing.stubserver.Book.obj;
import static com.sytetor.financing.stubserver.Book.page;
import static com.sytetor.financing.stubserver.Book.plain;
import static com.sytetor.financing.stubserver.Book.rate;

/**
 * The invest tab's calls (packages invest.*, the 集钱包 project list of home.investmoney.jiqianbao.detail):
 * the product list, product detail with countdown and polling, investment records, project lists,
 * the purchase page and its coupons, buying (集钱包 and term products), the transfer market and
 * buying a transfer. Answers follow the beans the app parses (field names = bean field names);
 * products, holdings and money live in {@link Book}.
 */
final class InvestArea {

    /** The purchase is refused for the product's state (sold out, not open, ended): the app returns to the main page. */
    static final int NOT_ON_SALE = 20007;

    private final State state;
    private final Book book;

    InvestArea(State state) {
        this.state = state;
        this.book = state.book();
    }

    void register(StubServer server) {
        book.route(server, "invest/listoMany", this::list);
        book.route(server, "invest/all/project/details/update", this::detail);
        book.route(server, "invest/all/project/details", this::detail);
        book.route(server, "invest/walletStatistic", this::walletStatistic);
        book.route(server, "invest/project/num", this::walletProjects);
        book.route(server, "invest/demand/project/product/details", this::termProject);
        book.route(server, "invest/record/list", this::records);
        book.route(server, "invest/index", this::investInfo);
        book.route(server, "invest/free/submit_passLimit", call -> submit(call, false));
        book.route(server, "invest/term/submit_passLimit", call -> submit(call, true));
        book.route(server, "activity/cashcoupon/optimal", this::optimalCoupon);
        book.route(server, "activity/cashcoupon/list", this::couponList);
        book.route(server, "invest/optimizationList", this::transfers);
        book.route(server, "redeemOptimization/optimizationInvestInfo", this::transferInfo);
        book.route(server, "redeemOptimization/optimizationInvestSubmit", this::buyTransfer);
    }

    /** The member when the call carries a valid ticket, else null (logged-out screens). */
    private State.Member optionalMember(Call call) {
        try {
            return call.ticket() == null ? null : book.member(call);
        } catch (ApiError e) {
            return null;
        }
    }

    private Book.Product product(Call call, String name) throws ApiError {
        Book.Product p = book.product(call.param(name));
        if (p == null) {
            throw new ApiError(ApiError.PROMPT, "项目不存在");
        }
        return p;
    }

    private static BigDecimal amount(Call call, String name) throws ApiError {
        try {
            BigDecimal v = new BigDecimal(call.param(name));
            if (v.signum() <= 0) {
                throw new NumberFormatException();
            }
            return v;
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.PROMPT, "请输入正确的金额");
        }
    }

    /** InvestHomeResult: the 集钱包 card, the term list (paged), banners, the new-user banner, the transfer dot. */
    private Object list(Call call) throws ApiError {
        State.Member m = optionalMember(call);
        boolean newcomer = m == null || book.orders(m).isEmpty();
        Book.Product wallet = book.productOfType("1");
        List<JsonObject> terms = new ArrayList<>();
        boolean termOpen = false;
        for (Book.Product p : book.products.values()) {
            if (("2".equals(p.type) || "5".equals(p.type)) && !"7".equals(book.productState(p)) && (!p.novice || newcomer)) {
                terms.add(book.investBean(p, m));
                termOpen |= p.left().signum() > 0 && p.buyStart <= state.now();
            }
        }
        terms.sort(Comparator.comparing((JsonObject o) -> !"1".equals(o.get("novice").getAsString()))
                .thenComparing(o -> !"0".equals(o.get("isSubscribe").getAsString())));
        JsonArray freed = new JsonArray();
        int pens = 0;
        if (m != null) {
            for (Book.Order o : book.orders(m)) {
                pens += "1".equals(o.type) && Book.HOLDING.equals(o.status) ? 1 : 0;
            }
        }
        freed.add(obj("moneyManagePlanPO", book.investBean(wallet, m), "investmentPen", String.valueOf(pens),
                "link", link(), "productList", array(walletAttrs(wallet))));
        JsonObject data = obj("isCanSubscribeFreed", "0".equals(book.walletShow(wallet)) ? "1" : "0",
                "isCanSubscribeTermed", termOpen ? "1" : "0", "cardValues", cardValues(book),
                "isBannerCard", newcomer ? "1" : "0", "newFreedList", freed, "termedList", array(page(terms, call)),
                "bannerList", book.invest.get("bannerList"), "helpList", book.invest.get("helpList"),
                "memberAnniversaryVO", book.home.get("anniversary"), "isOpenFreedShow", "1",
                "isOnSaleRedeemOptimization", book.transfersOnSale() ? "1" : "0");
        data.add("memberTaskPop", m != null ? HomeArea.taskPop(book, m) : Book.obj("pop", "0"));
        return data;
    }

    /** The new-user coupons' total, the text of the new-user banner. */
    static String cardValues(Book book) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement c : book.invest.getAsJsonArray("newMemberCards")) {
            sum = sum.add(Book.dec(c.getAsJsonObject(), "cardValue"));
        }
        return "新用户注册即送 " + plain(sum) + " 元现金券";
    }

    private List<JsonObject> walletAttrs(Book.Product p) {
        List<JsonObject> list = new ArrayList<>();
        list.add(obj("items", "起投金额", "value", plain(p.startMoney) + "元"));
        list.add(obj("items", "本轮剩余", "value", money(p.left()) + "元"));
        list.add(obj("items", "计息方式", "value", "T+1日计息"));
        return list;
    }

    /** LinkBean: help pages, share links, contract links (HomeLink lists). */
    private JsonObject link() {
        return obj("shared", new JsonArray(), "help", book.invest.get("helpList"), "ContractLink", new JsonArray());
    }

    /**
     * ProductDetailResult by moneyPlanId; an unknown id (the detail page reloads the 集钱包 with
     * the text "集钱包") falls back to the current product of the type in productId.
     */
    private Object detail(Call call) throws ApiError {
        State.Member m = optionalMember(call);
        Book.Product p = book.product(call.param("moneyPlanId"));
        if (p == null) {
            p = book.productOfType(call.param("productId"));
        }
        if (p == null) {
            throw new ApiError(ApiError.PROMPT, "项目不存在");
        }
        boolean wallet = "1".equals(p.type);
        List<JsonObject> rows = new ArrayList<>();
        rows.add(obj("items", "出借记录", "value1", money(p.left()), "type", "0"));
        rows.add(obj("items", "产品说明", "value1", "", "type", "1"));
        rows.add(obj("items", "常见问题", "value1", "", "type", "2", "html5Url", book.helpUrl(), "html5Name", "常见问题"));
        rows.add(wallet ? obj("items", "项目列表", "value1", "", "type", "3")
                : obj("items", "合同模板", "value1", "", "type", "3", "html5Url", "{base}files/agreement.html", "html5Name", "合同模板"));
        List<JsonObject> info = new ArrayList<>();
        info.add(obj("items", "产品名称", "value1", p.name));
        info.add(obj("items", "出借期限", "value1", wallet ? "随时转出" : p.days + "天"));
        info.add(obj("items", "起投金额", "value1", plain(p.startMoney) + "元"));
        info.add(obj("items", "递增金额", "value1", plain(p.riseMoney) + "元"));
        info.add(obj("items", "还款方式", "value1", repayWayName(p.repayWay, wallet)));
        info.add(obj("items", "计息方式", "value1", "T+1日计息"));
        info.add(obj("items", "风险等级", "value1", "R" + p.debtGrade));
        String ishow = wallet ? book.walletShow(p) : "";
        JsonObject data = obj("isOpenEvaluation", "1", "currentDate", dateTime(state.now()), "state", book.productState(p),
                "productType", p.type, "debtId", p.debts.get(0), "moneyManageID", p.id, "productInfo", array(info),
                "countdown", String.valueOf(wallet ? book.walletCountdown(p) : Math.max(0, (p.buyStart - state.now()) / 1000)),
                "link", link(), "persionNum", String.valueOf(book.investors(p)), "repayWay", p.repayWay,
                "monthRate", p.totalRate().divide(new BigDecimal(1200), 6, RoundingMode.HALF_UP).toPlainString(),
                "bankRate", rate(p.bankRate), "investMoney", money(p.total),
                "isSubscribe", book.investBean(p, m).get("isSubscribe").getAsString(), "investLimit", String.valueOf(p.days),
                "isCusFlag", "0", "buyStartTime", dateTime(p.buyStart),
                "progress", new BigDecimal(p.progress()).floatValue(), "yeaRate", rate(p.rate), "yeaRateShow", rate(p.rate),
                "floatingRate", rate(p.floating), "floatingRateShow", rate(p.floating), "novice", p.novice ? "1" : "0",
                "isTest", m == null ? "0" : book.riskGate(m, p.debtGrade).get("isTest").getAsString(),
                "itemsValuesList", array(rows), "debtLimit", String.valueOf(p.months), "yearDay", String.valueOf(book.yearDays),
                "contractUrl", "{base}files/agreement.html", "isBankShow", "1",
                "autoRefreshTime", wallet && "0".equals(ishow) ? "60" : "0", "typeYearRate", rate(p.totalRate()), "ishow", ishow);
        return data;
    }

    static String repayWayName(String repayWay, boolean wallet) {
        return wallet ? "按日计息 随时转出" : "2".equals(repayWay) ? "按月付息 到期还本" : "4".equals(repayWay) ? "等额本息" : "到期还本付息";
    }

    /**
     * CutDownApiResult for the 集钱包's countdown: "3" while sold out and the next round is not
     * open yet (poll every "times" seconds, "counts" times); otherwise its state ("0" on sale,
     * "1" countdown, "2" sold out) and the app reloads the detail.
     */
    private Object walletStatistic(Call call) {
        Book.Product p = book.productOfType("1");
        String ishow = book.walletShow(p);
        long wait = book.walletCountdown(p);
        if ("1".equals(ishow) && wait > 0 && wait <= 60) {
            return obj("ishow", "3", "times", "5", "counts", String.valueOf((wait + 4) / 5 + 1));
        }
        return obj("ishow", ishow, "times", "0", "counts", "0");
    }

    /** WalletProjectListBean: the 集钱包's claims (one row per debt), paged. */
    private Object walletProjects(Call call) throws ApiError {
        Book.Product p = book.productOfType(call.param("productType") == null ? "1" : call.param("productType"));
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal share = p.left().divide(new BigDecimal(p.debts.size()), 2, RoundingMode.DOWN);
        for (String id : p.debts) {
            JsonObject d = book.debts.get(id);
            JsonObject info = obj("projectId", id, "companyName", d.get("company").getAsString(), "introduce", d.get("intro").getAsString(),
                    "debtId", id, "contractUrl", "{base}files/agreement.html");
            rows.add(obj("debtType", "债权转让", "orderNo", "ZQ" + p.id + id, "availableMoney", money(share), "tempTime", date(book.today()),
                    "alienator", d.get("company").getAsString(), "debtInfos", array(List.of(info)), "projectId", id,
                    "companyName", d.get("company").getAsString(), "introduce", d.get("intro").getAsString(), "debtId", id,
                    "contractUrl", "{base}files/agreement.html"));
        }
        return obj("rows", array(page(rows, call)), "isCanInvest", "0".equals(book.walletShow(p)) ? "1" : "0",
                "projectDetailsUrl", book.helpUrl());
    }

    /** TermeProjectDetailResult: the debt behind a term product. */
    private Object termProject(Call call) throws ApiError {
        Book.Product p = product(call, "moneyPlanId");
        String debtId = call.param("debtId") != null && book.debts.containsKey(call.param("debtId")) ? call.param("debtId") : p.debts.get(0);
        JsonObject d = book.debts.get(debtId);
        return obj("companyName", d.get("company").getAsString(), "contractUrl", "{base}files/agreement.html",
                "guarantyWay", d.get("guaranty").getAsString(), "intentDate", date(Book.day(p.buyStart)),
                "introductionList", array(debtAttrs(d)), "investlimit", p.days + "天", "list", images(),
                "payintentPurpose", d.get("purpose").getAsString(), "payintentperiod", p.days + "天",
                "projectMoney", d.get("projectMoney").getAsString(), "remnantTime", p.days + "天",
                "repayWay", d.get("repayWay").getAsString());
    }

    static List<JsonObject> debtAttrs(JsonObject d) {
        List<JsonObject> list = new ArrayList<>();
        list.add(obj("items", "借款企业", "value", d.get("company").getAsString()));
        list.add(obj("items", "借款用途", "value", d.get("purpose").getAsString()));
        list.add(obj("items", "保障方式", "value", d.get("guaranty").getAsString()));
        list.add(obj("items", "风险等级", "value", "R" + d.get("grade").getAsInt()));
        list.add(obj("items", "企业简介", "value", d.get("intro").getAsString()));
        return list;
    }

    static JsonArray images() {
        JsonArray a = new JsonArray();
        a.add("{base}files/splash.png");
        a.add("{base}files/splash.png");
        return a;
    }

    /** InvestRecordList: the product's purchases, newest first and paged; recordListThree the three largest. */
    private Object records(Call call) throws ApiError {
        Book.Product p = product(call, "moneyManageId");
        List<Book.Order> list = new ArrayList<>();
        for (Book.Order o : book.orders) {
            if (o.product == p && !"6".equals(o.type) && !Book.REDEEMED.equals(o.status)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((Book.Order o) -> o.buyTime).reversed());
        List<Book.Order> top = new ArrayList<>(list);
        top.sort(Comparator.comparing((Book.Order o) -> o.amount).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (Book.Order o : page(list, call)) {
            rows.add(record(o));
        }
        List<JsonObject> three = new ArrayList<>();
        for (Book.Order o : top.subList(0, Math.min(3, top.size()))) {
            three.add(record(o));
        }
        return obj("recordList", array(rows), "recordListThree", array(three));
    }

    private JsonObject record(Book.Order o) {
        return obj("buyDatetime", dateTime(o.buyTime), "buyMoney", money(o.amount), "imglogo", "",
                "investPersonName", Book.masked(book.memberByUid(o.uid)), "luckNum", "", "orderNo", o.id);
    }

    /** InvestInfoResult: the purchase page's limits, rates, balance, usable cash coupons, agreements. */
    private Object investInfo(Call call) throws ApiError {
        State.Member m = book.member(call);
        Book.Product p = product(call, "mmplanId");
        String balance = money(state.balance(m));
        return obj("accountMoney", balance, "investLimit", String.valueOf(p.days), "yearRateShow", rate(p.rate),
                "yearDay", String.valueOf(book.yearDays),
                "monthRate", p.totalRate().divide(new BigDecimal(1200), 6, RoundingMode.HALF_UP).toPlainString(),
                "yearRate", rate(p.rate), "floatingRate", rate(p.floating), "floatingRateShow", rate(p.floating),
                "cashCount", String.valueOf(book.usableCards(m, "3", p.type).size()), "repayway", p.repayWay,
                "debtLimit", String.valueOf(p.months), "startMoney", plain(p.startMoney), "riseMoney", plain(p.riseMoney),
                "maxMoney", plain(p.maxMoney), "signedInfoResponse", obj("accountMoney", balance), "bankRate", rate(p.bankRate),
                "openuser", "1", "reqForm", "", "riskPromptUrl", "{base}files/risk-notice.html",
                "keyValuePOList", book.invest.get("agreements"), "termedDebtURL", "{base}files/agreement.html",
                "freeDebtURL", "{base}files/agreement.html");
    }

    /**
     * InvestSuccessResult for a purchase (集钱包 from "invest/free", term products with an optional
     * cash coupon "cardId" from "invest/term"): checks the product's state (20007), the amount
     * (minimum, maximum, multiple), the balance and the coupon (20000). When the product has less
     * left than asked, answers noEnoughMoney "true" until the call comes again with acceptPartBuy
     * "true", which buys what is left.
     */
    private Object submit(Call call, boolean term) throws ApiError {
        State.Member m = book.member(call);
        Book.Product p = product(call, "mmplanId");
        if (term == "1".equals(p.type)) {
            throw new ApiError(ApiError.PROMPT, "项目类型有误");
        }
        BigDecimal amount = amount(call, "buyMoney");
        if (p.buyStart > state.now()) {
            throw new ApiError(NOT_ON_SALE, "项目尚未开售，请稍后再来");
        }
        if ("7".equals(book.productState(p))) {
            throw new ApiError(NOT_ON_SALE, "项目已结束");
        }
        if (p.left().signum() == 0) {
            throw new ApiError(NOT_ON_SALE, "项目已售罄，请选择其他项目");
        }
        if (p.novice && !book.orders(m).isEmpty()) {
            throw new ApiError(ApiError.FAIL, "新手专享项目仅限首次出借");
        }
        if (amount.compareTo(p.startMoney) < 0 && amount.compareTo(p.left()) != 0) {
            throw new ApiError(ApiError.FAIL, "单笔最低限额为" + plain(p.startMoney) + "元");
        }
        if (amount.compareTo(p.maxMoney) > 0) {
            throw new ApiError(ApiError.FAIL, "单笔最高限额为" + plain(p.maxMoney) + "元");
        }
        if (amount.remainder(p.riseMoney).signum() != 0 && amount.compareTo(p.left()) != 0) {
            throw new ApiError(ApiError.FAIL, "项目出借金额必须是" + plain(p.riseMoney) + "的整数倍，请重新输入");
        }
        if (amount.compareTo(p.left()) > 0) {
            if (!"true".equals(call.param("acceptPartBuy"))) {
                return obj("noEnoughMoney", "true", "noEnoughMoneyMessage",
                        "该项目剩余可出借金额为" + money(p.left()) + "元，是否出借剩余金额？");
            }
            amount = p.left();
        }
        if (amount.compareTo(state.balance(m)) > 0) {
            throw new ApiError(ApiError.FAIL, "当前账户余额不足，请先充值");
        }
        Book.Card coupon = null;
        if (term && call.param("cardId") != null) {
            coupon = book.card(m, call.param("cardId"));
            if (coupon == null || !"3".equals(coupon.type) || !"1".equals(coupon.status)) {
                throw new ApiError(ApiError.FAIL, "现金券不可用");
            }
            if (!coupon.productType.equals(p.type)) {
                throw new ApiError(ApiError.FAIL, "该现金券不适用于此项目");
            }
            if (amount.compareTo(coupon.minAmount) < 0) {
                throw new ApiError(ApiError.FAIL, "单笔出借满" + plain(coupon.minAmount) + "元可使用该现金券");
            }
        }
        Book.Order o = book.buy(m, p, amount, coupon);
        return obj("applyTime", dateTime(o.buyTime), "buyMoney", money(o.amount), "showInterestTime", date(o.start),
                "noEnoughMoney", "false", "noEnoughMoneyMessage", "", "payCodeStatus", "1",
                "expectedRevenue", money(book.expectedReturn(o)), "financingPeriod", o.end == null ? "随时转出" : p.days + "天");
    }

    /** RateBeanResult: the most valuable cash coupon usable for this product type and amount (none: no cashCoupon). */
    private Object optimalCoupon(Call call) throws ApiError {
        State.Member m = book.member(call);
        BigDecimal amount = amount(call, "investAmount");
        Book.Card best = null;
        for (Book.Card c : book.usableCards(m, "3", call.param("productType"))) {
            if (amount.compareTo(c.minAmount) >= 0 && (best == null || c.value.compareTo(best.value) > 0)) {
                best = c;
            }
        }
        JsonObject data = new JsonObject();
        if (best != null) {
            data.add("cashCoupon", book.cardJson(best));
        }
        return data;
    }

    /**
     * RateCardResult: the member's usable cash coupons for the product type, paged; status "2"
     * with the reason in statusValue for those the amount is too small for.
     */
    private Object couponList(Call call) throws ApiError {
        State.Member m = book.member(call);
        BigDecimal amount;
        try {
            amount = call.param("investAmount") == null ? BigDecimal.ZERO : new BigDecimal(call.param("investAmount"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Book.Card c : book.usableCards(m, "3", call.param("productType"))) {
            JsonObject j = book.cardJson(c);
            if (amount.compareTo(c.minAmount) < 0) {
                j.addProperty("status", "2");
                j.addProperty("statusValue", "单笔出借满" + plain(c.minAmount) + "元可用");
            }
            rows.add(j);
        }
        return obj("shareNum", 0, "lsitCardCoupon", array(page(rows, call)), "rateCardNoticeTitle", "使用说明",
                "rateCardNoticeUrl", book.home.get("cardNoticeUrl").getAsString());
    }

    /**
     * SanTouBeanResult: the transfers, on sale first, in the four orders the tabs show (sortType
     * 1 newest, 2 rate, 3 amount, 4 days left), each paged.
     */
    private Object transfers(Call call) throws ApiError {
        List<Book.Listing> all = new ArrayList<>(book.listings.values());
        Comparator<Book.Listing> onSale = Comparator.comparing(l -> !"1".equals(l.state));
        List<Book.Listing> byDefault = new ArrayList<>(all);
        byDefault.sort(onSale.thenComparing(Comparator.comparingLong((Book.Listing l) -> l.listedAt).reversed()));
        List<Book.Listing> byRate = new ArrayList<>(all);
        byRate.sort(onSale.thenComparing(Comparator.comparing(book::transferRate).reversed()));
        List<Book.Listing> byMoney = new ArrayList<>(all);
        byMoney.sort(onSale.thenComparing(Comparator.comparing((Book.Listing l) -> l.price).reversed()));
        List<Book.Listing> byTerm = new ArrayList<>(all);
        byTerm.sort(onSale.thenComparing(Comparator.comparingLong(book::remainingDays)));
        return obj("defaultSortList", transferRows(page(byDefault, call)), "rateSortList", transferRows(page(byRate, call)),
                "moneySortList", transferRows(page(byMoney, call)), "termSortList", transferRows(page(byTerm, call)),
                "isOnSaleRedeemOptimization", book.transfersOnSale() ? "1" : "0");
    }

    private JsonArray transferRows(List<Book.Listing> list) {
        JsonArray a = new JsonArray();
        for (Book.Listing l : list) {
            a.add(obj("debtRemainingDay", String.valueOf(book.remainingDays(l)), "rewardRate", rate(l.rewardRate),
                    "redeemMoney", money(l.price), "promisYearRate", rate(l.order.rate), "redeemNo", l.no,
                    "redeemOptimizationId", l.id, "state", l.state));
        }
        return a;
    }

    private Book.Listing listing(Call call) throws ApiError {
        Book.Listing l = book.listings.get(call.param("mmplanId"));
        if (l == null) {
            throw new ApiError(ApiError.FAIL, "该转让项目不存在或已撤销");
        }
        return l;
    }

    /** SanTouInvestInfoBean: a transfer's price, days left, expected income, the member's balance, whether they may buy it. */
    private Object transferInfo(Call call) throws ApiError {
        State.Member m = book.member(call);
        Book.Listing l = listing(call);
        String deny = !"1".equals(l.state) ? "该转让已被抢购，请选择其他项目"
                : l.order.uid.equals(m.uid) ? "不能受让自己转让的项目" : "";
        List<JsonObject> detail = new ArrayList<>();
        detail.add(obj("key", "原项目", "value", l.order.product.name));
        detail.add(obj("key", "转让编号", "value", l.no));
        detail.add(obj("key", "到期日", "value", date(l.order.end)));
        detail.add(obj("key", "还款方式", "value", "到期还本付息"));
        return obj("promisYearRate", rate(l.order.rate), "rewardRate", rate(l.rewardRate), "redeemPrice", money(l.price),
                "debtRemainingDay", String.valueOf(book.remainingDays(l)), "debtDetailUrl", "{base}files/agreement.html",
                "anticipatedIncome", money(book.transferIncome(l)), "allowInvest", deny.isEmpty() ? "1" : "0",
                "denyInvestCause", deny, "helpUrl", book.helpUrl(), "helpTitle", "常见问题", "accountMoney", money(state.balance(m)),
                "moneyManageId", l.order.product.id, "debtId", l.order.product.debts.get(0),
                "authorizationCertificates", book.invest.get("transferAgreements"), "investDetail", array(detail));
    }

    /** InvestSuccessResult: buys the transfer at its price (buyAmount must be the price): it changes hands. */
    private Object buyTransfer(Call call) throws ApiError {
        State.Member m = book.member(call);
        Book.Listing l = listing(call);
        if (!"1".equals(l.state)) {
            throw new ApiError(ApiError.FAIL, "该转让已被抢购，请选择其他项目");
        }
        if (l.order.uid.equals(m.uid)) {
            throw new ApiError(ApiError.FAIL, "不能受让自己转让的项目");
        }
        if (amount(call, "buyAmount").compareTo(l.price) != 0) {
            throw new ApiError(ApiError.FAIL, "受让金额有误，请刷新后重试");
        }
        if (l.price.compareTo(state.balance(m)) > 0) {
            throw new ApiError(ApiError.FAIL, "当前账户余额不足，请先充值");
        }
        Book.Order o = book.buyTransfer(m, l);
        return obj("applyTime", dateTime(o.buyTime), "buyMoney", money(o.amount), "showInterestTime", date(o.start),
                "noEnoughMoney", "false", "noEnoughMoneyMessage", "", "payCodeStatus", "1",
                "expectedRevenue", money(book.expectedReturn(o)), "financingPeriod", book.remainingDays(l) + "天");
    }
}
