/*
 * Serves the mine tab's routes from the shared State, Book and MineBook, with register binding
 * each path to a handler. Most handlers resolve the calling member and read that member's
 * depository account, whose status is "0", "1" or "2". Operations that need an open account or a
 * bound card go through opened or withCard, which reject with ApiError. The depository operations
 * end in form, which checks the status again for its service and answers only with a reqForm built
 * from a new MineBook request. Transfer-out changes state directly here, through book.walletRedeem
 * and mb.payAwards.
 */
package com.sytetor.financing.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.sytetor.financing.stubserver.Book.array;
import static com.sytetor.financing.stubserver.Book.money;
import static com.sytetor.financing.stubserver.Book.obj;

/**
 * The mine tab's calls (packages mine, common.util.CunguanRequesUtil): account overview, avatar,
 * the depository gate (account opened, card bound, risk check) and the depository operations'
 * forms (open, activate, bind, unbind, change the card's phone, recharge, withdraw, trade
 * password; carried out on {@link CunguanPages}), bank card and supported banks, recharge and
 * withdraw information, trade records by type, 集钱包 transfer-out and the activity award.
 * Answers follow the beans the app parses (field names = bean field names), computed from
 * {@link MineBook} and {@link Book}; seeded from seed-mine.json.
 */
final class MineArea {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private final State state;
    private final Book book;
    private final MineBook mb;
    private final JsonObject seed;

    MineArea(State state) {
        this.state = state;
        this.book = state.book();
        this.mb = state.mineBook();
        this.seed = mb.mine;
    }

    void register(StubServer server) {
        book.route(server, "member/account", this::account);
        book.route(server, "member/picture/modify", this::uploadAvatar);
        book.route(server, "member/avatar", this::avatar);
        book.route(server, "member/xinwang/isRegister", this::isRegister);
        book.route(server, "recharge/bindAndRegister", call -> form(call, CunguanPages.Service.REGISTER, null));
        book.route(server, "recharge/userActivite", call -> form(call, CunguanPages.Service.ACTIVATE, null));
        book.route(server, "recharge/bindBankCard", call -> form(call, CunguanPages.Service.BIND_CARD, null));
        book.route(server, "member/modifyBankMobile", call -> form(call, CunguanPages.Service.MODIFY_MOBILE, null));
        book.route(server, "bankcard/unbindBankcard", this::unbind);
        book.route(server, "member/tradepazz/exist", this::tradePasswordExists);
        book.route(server, "member/tradepazz/modify", call -> form(call, CunguanPages.Service.PASSWORD, null));
        book.route(server, "member/bankcard/list", this::bankCards);
        book.route(server, "bankcard/list", this::supportBanks);
        book.route(server, "recharge/chooseRecharge", this::rechargeChoices);
        book.route(server, "recharge/issigned", this::rechargeInfo);
        book.route(server, "recharge/submit", this::recharge);
        book.route(server, "withdraw/index", this::withdrawInfo);
        book.route(server, "withdraw/submit", this::withdraw);
        book.route(server, "tradeinfo/list", call -> trades(call));
        book.route(server, "tradeinfo/recharge", call -> trades(call, "recharge"));
        book.route(server, "tradeinfo/withdraw", call -> trades(call, "withdraw"));
        book.route(server, "tradeinfo/orders", call -> trades(call, "invest"));
        book.route(server, "tradeinfo/redeem", call -> trades(call, "transfer", "redeem"));
        book.route(server, "tradeinfo/orders/expried", call -> trades(call, "repay"));
        book.route(server, "redeem/index", this::redeemInfo);
        book.route(server, "redeem/redeemDetail", this::redeemDetail);
        book.route(server, "redeem/redeem_passLimit", this::redeem);
    }

    /** The member's open depository account; 20000 when not opened. */
    private MineBook.Account opened(State.Member m) throws ApiError {
        MineBook.Account a = mb.account(m);
        if (!"2".equals(a.status)) {
            throw new ApiError(ApiError.FAIL, "1".equals(a.status) ? "请先激活存管账户" : "请先开通存管账户");
        }
        return a;
    }

    /** The bound card of the open account; 20000 without one. */
    private MineBook.Account withCard(State.Member m) throws ApiError {
        MineBook.Account a = opened(m);
        if (a.bank == null) {
            throw new ApiError(ApiError.FAIL, "尚未绑定银行卡");
        }
        return a;
    }

    /** A card can be unbound only while the account holds no money: no balance, no holdings. */
    static boolean ableToUnbind(State state, Book book, State.Member m) {
        return state.balance(m).signum() == 0 && book.holding(m, null).signum() == 0;
    }

    // ---- account overview, avatar ----

    /** AccountInfo: balances, card count, earnings, bill, risk level, activity award, links. */
    private Object account(Call call) throws ApiError {
        State.Member m = book.member(call);
        MineBook.Account a = mb.account(m);
        boolean open = "2".equals(a.status);
        BigDecimal balance = state.balance(m);
        BigDecimal held = book.holding(m, null);
        BigDecimal[] unpaid = mb.unpaidAwards(m);
        BigDecimal award = unpaid[0].add(unpaid[1]);
        LocalDate yesterday = book.today().minusDays(1);
        BigDecimal earned = BigDecimal.ZERO;
        for (LocalDate d = book.firstEarningDay(m); !d.isAfter(yesterday); d = d.plusDays(1)) {
            earned = earned.add(Book.sum(book.income(m, d)));
        }
        BigDecimal yearly = BigDecimal.ZERO;
        for (Book.Order o : book.orders(m)) {
            yearly = o.open() ? yearly.add(o.amount.multiply(o.rate)) : yearly;
        }
        int cards = 0;
        for (Book.Card c : book.cards(m)) {
            cards += "1".equals(c.status) ? 1 : 0;
        }
        JsonObject recharge = seed.getAsJsonObject("recharge");
        JsonObject entity = obj("accountMoney", money(balance), "investMoney", money(held),
                "accountTotalMoney", money(balance.add(held)), "hasProfit", earned.signum() > 0 ? "1" : "0",
                "accountDate", Book.dateTime(state.now()), "name", open ? a.realName : "", "phone", MineBook.maskedMobile(m.mobile),
                "idCard", open ? MineBook.maskedIdCard(a.idCard) : "", "imgPath", mb.avatarUrl(m),
                "kfMobile", seed.get("serviceTel").getAsString(), "bankStatus", "1", "bankMsg", "",
                "otherRechargeTitle", recharge.get("otherTitle").getAsString(), "otherRechargeUrl", recharge.get("otherUrl").getAsString(),
                "activityMoney", money(award), "activityShow", award.signum() > 0 ? "1" : "0",
                "cardTip", cards > 0 ? cards + "张可用" : "", "icon", "", "content", "");
        JsonObject links = seed.getAsJsonObject("links");
        JsonObject risk = book.riskResult(m);
        JsonObject data = obj("accountResponse", entity, "cardCouponNum", String.valueOf(cards),
                "billIncome", money(earned), "billRate", held.signum() == 0 ? "0.00" : Book.rate(yearly.divide(held, 2, RoundingMode.HALF_UP)),
                "yesDayIncome", money(Book.sum(book.income(m, yesterday))),
                "cfcaAgreement", open ? seed.get("eSignAgreement").getAsString() : "", "showTalk", "1",
                "serveLink", links.get("serve"), "helpLink", links.get("help"), "realServerLink", links.get("realServer"),
                "insuranceLink", links.get("insurance"), "showRedeemRedDot", "0",
                "memberResult", risk != null ? risk : obj("istest", "0"));
        YearMonth month = YearMonth.from(book.today()).minusMonths(1);
        boolean lent = false;
        for (Book.Order o : book.orders(m)) {
            lent |= !o.start.isAfter(month.atEndOfMonth());
        }
        if (lent) {
            data.addProperty("billContent", month.getMonthValue() + "月账单已生成，点击查看");
            data.addProperty("billAddress", "{base}h5/monthbill?month=" + month);
            data.addProperty("billDate", month.getMonthValue() + "月账单");
        }
        return data;
    }

    /** Avatar upload: multipart form with the image in "img"; data "path" = the new avatar's address. */
    private Object uploadAvatar(Call call) throws ApiError {
        State.Member m = book.member(call);
        String type = call.header("Content-Type");
        Matcher b = type == null ? null : BOUNDARY.matcher(type);
        if (b == null || !type.startsWith("multipart/") || !b.find()) {
            throw new ApiError(ApiError.PROMPT, "请上传图片");
        }
        // ISO-8859-1 keeps every byte as one char, so the image can be cut out by position.
        String body = new String(call.body(), StandardCharsets.ISO_8859_1);
        byte[] image = null;
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"img\"")) {
                String content = part.substring(head + 4);
                content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                image = content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (image == null || image.length == 0) {
            throw new ApiError(ApiError.PROMPT, "请上传图片");
        }
        mb.setAvatar(m, image);
        return obj("path", mb.avatarUrl(m));
    }

    /** The uploaded avatar (GET, "uid"). */
    private Object avatar(Call call) throws ApiError {
        byte[] image = call.param("uid") == null ? null : mb.avatar(call.param("uid"));
        if (image == null) {
            throw new ApiError(ApiError.PROMPT, "头像不存在");
        }
        boolean png = image.length > 4 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
        return new RawReply(png ? "image/png" : "image/jpeg", image);
    }

    // ---- depository gate and forms ----

    /**
     * KaihuResult: isRegister "0" no depository account, "1" to activate, "2" open; isBind; the risk
     * check for the product behind "debtId" (isTest, messages).
     */
    private Object isRegister(Call call) throws ApiError {
        State.Member m = book.member(call);
        MineBook.Account a = mb.account(m);
        JsonObject recharge = seed.getAsJsonObject("recharge");
        JsonObject data = book.riskGate(m, book.debtGrade(call.param("debtId")));
        data.addProperty("isRegister", a.status);
        data.addProperty("isBind", a.bank != null ? "1" : "0");
        data.addProperty("bankStatus", "1");
        data.addProperty("bankMsg", "");
        data.addProperty("otherRechargeTitle", recharge.get("otherTitle").getAsString());
        data.addProperty("otherRechargeUrl", recharge.get("otherUrl").getAsString());
        return data;
    }

    /** ReqForm of a depository operation, after the platform's own checks. */
    private Object form(Call call, CunguanPages.Service s, BigDecimal amount) throws ApiError {
        State.Member m = book.member(call);
        MineBook.Account a = mb.account(m);
        switch (s) {
            case REGISTER:
                if (!"0".equals(a.status)) {
                    throw new ApiError(ApiError.FAIL, "2".equals(a.status) ? "已开通存管账户" : "请激活存管账户");
                }
                break;
            case ACTIVATE:
                if (!"1".equals(a.status)) {
                    throw new ApiError(ApiError.FAIL, "2".equals(a.status) ? "存管账户已激活" : "请先开通存管账户");
                }
                break;
            case BIND_CARD:
                if (opened(m).bank != null) {
                    throw new ApiError(ApiError.FAIL, "已绑定银行卡");
                }
                break;
            case PASSWORD:
                opened(m);
                break;
            default:
                withCard(m);
        }
        JsonObject data = new JsonObject();
        data.addProperty("reqForm", CunguanPages.reqForm(call, mb.newRequest(m, s.name(), amount)));
        return data;
    }

    /** ReqForm to unbind the card "cardID" (the bound one; "" = the bound one); only while the account holds no money. */
    private Object unbind(Call call) throws ApiError {
        State.Member m = book.member(call);
        MineBook.Account a = withCard(m);
        if (call.param("cardID") != null && !call.param("cardID").equals(a.cardId)) {
            throw new ApiError(ApiError.FAIL, "银行卡信息有误");
        }
        if (!ableToUnbind(state, book, m)) {
            throw new ApiError(ApiError.FAIL, "账户有余额或在投资金，请联系客服解绑");
        }
        return form(call, CunguanPages.Service.UNBIND_CARD, null);
    }

    /** TradePasswordExistResult: checkState "1001" a trade password is set (depository account open), else "1002". */
    private Object tradePasswordExists(Call call) throws ApiError {
        MineBook.Account a = mb.account(book.member(call));
        return obj("checkState", "2".equals(a.status) && !a.tradePassword.isEmpty() ? "1001" : "1002");
    }

    // ---- bank card, banks ----

    /** MyBankCardList: the bound card (rows empty without one). */
    private Object bankCards(Call call) throws ApiError {
        State.Member m = book.member(call);
        MineBook.Account a = mb.account(m);
        List<JsonElement> rows = new ArrayList<>();
        if (a.bank != null) {
            rows.add(obj("accountName", MineBook.maskedName(a.realName), "accountType", "储蓄卡", "bankName", a.bank.name,
                    "cardID", a.cardId, "cardNum", MineBook.maskedCard(a.cardNum), "logo", a.bank.logo,
                    "backgroundImage", seed.get("cardBackground").getAsString(),
                    "isAbleUnbind", ableToUnbind(state, book, m) ? "1" : "0", "kfMobile", seed.get("serviceTel").getAsString()));
        }
        return obj("rows", array(rows), "totalCard", String.valueOf(rows.size()));
    }

    /** SupportBankList: the banks a card can be bound from, with their limits. */
    private Object supportBanks(Call call) {
        List<JsonElement> rows = new ArrayList<>();
        for (MineBook.Bank b : mb.banks.values()) {
            rows.add(obj("id", b.code, "bankName", b.name, "logo", b.logo, "limitSingle", wan(b.limitSingle), "limitDay", wan(b.limitDay)));
        }
        return obj("rows", array(rows));
    }

    /** "5万" for 50000, else "1234元". */
    private static String wan(BigDecimal v) {
        BigDecimal w = v.divide(new BigDecimal(10000));
        return w.stripTrailingZeros().scale() <= 0 ? w.stripTrailingZeros().toPlainString() + "万" : Book.plain(v) + "元";
    }

    private String limitTip(MineBook.Bank bank) {
        return "单笔限额" + wan(bank.limitSingle) + "，单日限额" + wan(bank.limitDay);
    }

    // ---- recharge ----

    /** BaseListBean rows of RechargeChoose: quick recharge with the bound card (bankStatus 2 without one), transfer recharge (web page). */
    private Object rechargeChoices(Call call) throws ApiError {
        MineBook.Account a = mb.account(book.member(call));
        JsonObject r = seed.getAsJsonObject("recharge");
        boolean card = "2".equals(a.status) && a.bank != null;
        JsonObject quick = obj("rechargeType", "1", "title", "快捷充值", "logo", card ? a.bank.logo : r.get("quickLogo").getAsString(),
                "isRecommend", "1", "recommendSmg", "推荐", "promptSmg", card ? a.bank.name + " " + limitTip(a.bank) : "请先绑定银行卡",
                "bankStatus", card ? 1 : 2);
        JsonObject transfer = obj("rechargeType", "2", "title", r.get("otherTitle").getAsString(), "logo", r.get("otherLogo").getAsString(),
                "isRecommend", "0", "recommendSmg", "", "promptSmg", r.get("otherPrompt").getAsString(), "bankStatus", 1,
                "otherRechargeTitle", r.get("otherTitle").getAsString(), "otherRechargeUrl", r.get("otherUrl").getAsString());
        return obj("rows", array(Arrays.asList(quick, transfer)));
    }

    /** SignInfoQuery: the bound card, its limits (yuan), the minimum, the balance; bankStatus "2" + bankMsg without a card. */
    private Object rechargeInfo(Call call) throws ApiError {
        State.Member m = book.member(call);
        MineBook.Account a = mb.account(m);
        JsonObject r = seed.getAsJsonObject("recharge");
        boolean card = "2".equals(a.status) && a.bank != null;
        JsonObject data = obj("accountMoney", money(state.balance(m)), "bindCardCount", card ? "1" : "0",
                "serviceTel", seed.get("serviceTel").getAsString(), "rechargeUrl", r.get("helpUrl").getAsString(),
                "minLimit", r.get("minLimit").getAsString(), "bankStatus", card ? "1" : "2", "bankMsg", card ? "" : "尚未绑定银行卡，可使用转账充值",
                "otherRechargeTitle", r.get("otherTitle").getAsString(), "otherRechargeUrl", r.get("otherUrl").getAsString(),
                "virtualCardFlag", "0", "accountType", "1");
        if (card) {
            BigDecimal leftToday = a.bank.limitDay.subtract(mb.today(m, "recharge")).max(BigDecimal.ZERO);
            data.addProperty("acctName", MineBook.maskedName(a.realName));
            data.addProperty("idNum", MineBook.maskedIdCard(a.idCard));
            data.addProperty("bankName", a.bank.name);
            data.addProperty("cardNum", MineBook.maskedCard(a.cardNum));
            data.addProperty("showCardNum", MineBook.maskedCard(a.cardNum));
            data.addProperty("cardID", a.cardId);
            data.addProperty("logo", a.bank.logo);
            data.addProperty("color", "#E64340");
            data.addProperty("limitSingle", Book.plain(a.bank.limitSingle));
            data.addProperty("limitDay", Book.plain(a.bank.limitDay));
            data.addProperty("limitMessage", limitTip(a.bank) + "，今日还可充值" + money(leftToday) + "元");
            data.addProperty("rechargeLimitTip", limitTip(a.bank));
        }
        return data;
    }

    /** ReqForm to recharge "rechMoney" from the bound card "cardID": minimum, single and daily limits checked. */
    private Object recharge(Call call) throws ApiError {
        State.Member m = book.member(call);
        MineBook.Account a = withCard(m);
        if (!a.cardId.equals(call.param("cardID"))) {
            throw new ApiError(ApiError.FAIL, "银行卡信息有误");
        }
        BigDecimal amount = amount(call, "rechMoney");
        JsonObject r = seed.getAsJsonObject("recharge");
        if (amount.compareTo(Book.dec(r, "minLimit")) < 0) {
            throw new ApiError(ApiError.FAIL, "最小充值金额为" + r.get("minLimit").getAsString() + "元");
        }
        if (amount.compareTo(a.bank.limitSingle) > 0) {
            throw new ApiError(ApiError.FAIL, "超出银行卡单笔限额，" + limitTip(a.bank));
        }
        if (mb.today(m, "recharge").add(amount).compareTo(a.bank.limitDay) > 0) {
            throw new ApiError(ApiError.FAIL, "超出银行卡单日限额，" + limitTip(a.bank));
        }
        return form(call, CunguanPages.Service.RECHARGE, amount);
    }

    /** The amount parameter: positive, at most two decimals; else 40000. */
    private static BigDecimal amount(Call call, String name) throws ApiError {
        try {
            BigDecimal v = new BigDecimal(call.param(name));
            if (v.signum() > 0 && v.stripTrailingZeros().scale() <= 2) {
                return v.setScale(2, RoundingMode.UNNECESSARY);
            }
        } catch (RuntimeException e) {
            // falls through to the prompt
        }
        throw new ApiError(ApiError.PROMPT, "请输入正确的金额");
    }

    // ---- withdraw ----

    /** WithdrawResult: balance, what can be withdrawn (all of it, no fee), the minimum, the card, the tips. */
    private Object withdrawInfo(Call call) throws ApiError {
        State.Member m = book.member(call);
        MineBook.Account a = mb.account(m);
        JsonObject w = seed.getAsJsonObject("withdraw");
        BigDecimal balance = state.balance(m);
        JsonObject data = obj("accountMoney", money(balance), "realWithdrawMoney", money(balance), "minLimit", w.get("minLimit").getAsString(),
                "withDrawTipDefault", w.get("tipDefault").getAsString(), "withDrawTip", w.get("tipBig").getAsString(),
                "withDrawUrl", w.get("helpUrl").getAsString(), "serviceTel", seed.get("serviceTel").getAsString(),
                "withdrawTime", Book.dateTime(state.now()), "signedCount", a.bank != null ? "1" : "0");
        if ("2".equals(a.status) && a.bank != null) {
            data.addProperty("bankName", a.bank.name);
            data.addProperty("bankCode", a.bank.code);
            data.addProperty("cardNum", MineBook.maskedCard(a.cardNum));
            data.addProperty("logo", a.bank.logo);
            data.addProperty("bankCardID", a.cardId);
            data.addProperty("memberName", MineBook.maskedName(a.realName));
            data.addProperty("accountType", "储蓄卡");
        }
        return data;
    }

    /** ReqForm to withdraw "money" to the bound card "bankCardID": minimum and balance checked. */
    private Object withdraw(Call call) throws ApiError {
        State.Member m = book.member(call);
        MineBook.Account a = withCard(m);
        if (!a.cardId.equals(call.param("bankCardID"))) {
            throw new ApiError(ApiError.FAIL, "银行卡信息有误");
        }
        BigDecimal amount = amount(call, "money");
        JsonObject w = seed.getAsJsonObject("withdraw");
        if (amount.compareTo(Book.dec(w, "minLimit")) < 0) {
            throw new ApiError(ApiError.FAIL, "提现金额不能小于" + w.get("minLimit").getAsString() + "元");
        }
        if (amount.compareTo(state.balance(m)) > 0) {
            throw new ApiError(ApiError.FAIL, "提现金额不能大于账户余额");
        }
        return form(call, CunguanPages.Service.WITHDRAW, amount);
    }

    // ---- trade records ----

    /** BaseListBean rows of TradeRecordBean, newest first, of the trade kinds (none = all), paged. */
    private Object trades(Call call, String... kinds) throws ApiError {
        State.Member m = book.member(call);
        Set<String> wanted = new HashSet<>(Arrays.asList(kinds));
        List<Book.Trade> list = new ArrayList<>();
        for (Book.Trade t : book.trades(m)) {
            if (wanted.isEmpty() || wanted.contains(t.kind)) {
                list.add(t);
            }
        }
        Collections.reverse(list);
        List<JsonElement> rows = new ArrayList<>();
        for (Book.Trade t : Book.page(list, call)) {
            rows.add(tradeRow(m, t));
        }
        return obj("rows", array(rows));
    }

    /** tradeTypeValue: 1 recharge, 2 withdraw, 3 lend, 4 transfer/transfer-out, 5 paid back, 6 activity award. */
    private JsonObject tradeRow(State.Member m, Book.Trade t) {
        String type;
        switch (t.kind) {
            case "recharge": type = "1"; break;
            case "withdraw": type = "2"; break;
            case "invest": type = "3"; break;
            case "transfer": case "redeem": type = "4"; break;
            case "repay": type = "5"; break;
            case "award": type = "6"; break;
            default: type = "0";
        }
        JsonObject row = obj("createDate", Book.dateTime(t.time), "relatedID", "", "tradeMoney", money(t.amount.abs()),
                "single", t.amount.signum() < 0 ? "-" : "+", "tradeType", t.text, "tradeTypeValue", type,
                "tradeState", "成功", "tradeStateValue", "1", "showRedeemRedFlag", "0", "showRedeemRedTime", "");
        BigDecimal principal = t.amount.abs();
        BigDecimal income = BigDecimal.ZERO;
        if ("repay".equals(t.kind)) {
            // a paid back instalment: principal and interest from the order's plan
            for (Book.Order o : book.orders(m)) {
                if (t.text.equals("回款 " + o.product.name)) {
                    for (Book.Instalment i : book.plan(o)) {
                        if (i.principal.add(i.interest).compareTo(t.amount) == 0) {
                            principal = i.principal;
                            income = i.interest;
                        }
                    }
                }
            }
        }
        row.addProperty("redeemMoney", money(principal));
        row.addProperty("redeemIncome", money(income));
        return row;
    }

    // ---- 集钱包 transfer-out and activity award ----

    /** Redeem: the 集钱包 principal that can be transferred out (curMoney), limits, earnings, the activity award, agreements. */
    private Object redeemInfo(Call call) throws ApiError {
        State.Member m = book.member(call);
        JsonObject r = seed.getAsJsonObject("redeem");
        BigDecimal principal = book.walletPrincipal(m, null);
        BigDecimal interest = BigDecimal.ZERO;
        for (LocalDate d = book.firstEarningDay(m); d.isBefore(book.today()); d = d.plusDays(1)) {
            interest = interest.add(book.income(m, d)[Book.FREE]);
        }
        BigDecimal[] unpaid = mb.unpaidAwards(m);
        return obj("sumMoney", money(principal), "curMoney", money(principal), "interestMoney", money(interest),
                "investExpectIncome", money(interest), "unpayInvestMoney", money(interest),
                "heightLimitPerDay", r.get("dailyLimitWan").getAsString(), "auditLimitMoney", r.get("auditLimitWan").getAsString(),
                "riseMoney", r.get("riseMoney").getAsString(), "applyTime", Book.dateTime(state.now()), "redeemStatus", "0",
                "payCodeStatus", "1", "userStatus", "1", "dealMoney", "0.00",
                "turnOutTimeValue", r.get("turnOutTime").getAsString(), "turnOutRule", r.get("turnOutRule").getAsString(),
                "keyValuePOList", r.get("agreements"), "redeemDebtURL", r.get("agreements").getAsJsonArray().get(0).getAsJsonObject().get("value"),
                "unpaySigninMoney", money(unpaid[0]), "unpayExperienceMoney", money(unpaid[1]),
                "unpaySigninAndExperienceMoney", money(unpaid[0].add(unpaid[1])), "totalActivityAward", money(mb.totalAwards(m)),
                "activityAwardShowTip", r.get("awardTip").getAsString());
    }

    /**
     * Checks a transfer-out of "sumMoney" (with the activity award when "redeemIncomeFlag" is
     * "1"): at most the principal, a multiple of riseMoney unless all of it, within today's limit;
     * "0" only with the award. The amount parsed, or 0.
     */
    private BigDecimal redeemAmount(Call call, State.Member m) throws ApiError {
        JsonObject r = seed.getAsJsonObject("redeem");
        String text = call.param("sumMoney");
        boolean award = "1".equals(call.param("redeemIncomeFlag"));
        if (text == null || new BigDecimal(text.matches("\\d+(\\.\\d+)?") ? text : "-1").signum() == 0) {
            BigDecimal[] unpaid = mb.unpaidAwards(m);
            if (!award || unpaid[0].add(unpaid[1]).signum() <= 0) {
                throw new ApiError(ApiError.FAIL, award ? "暂无可领取的奖励" : "请输入转回金额");
            }
            return BigDecimal.ZERO;
        }
        BigDecimal amount = amount(call, "sumMoney");
        BigDecimal principal = book.walletPrincipal(m, null);
        if (amount.compareTo(principal) > 0) {
            throw new ApiError(ApiError.FAIL, "转回金额超过可转回金额，请重新输入");
        }
        BigDecimal rise = Book.dec(r, "riseMoney");
        if (amount.compareTo(principal) < 0 && amount.remainder(rise).signum() != 0) {
            throw new ApiError(ApiError.FAIL, "请输入" + Book.plain(rise) + "的整数倍或全部转回");
        }
        BigDecimal limit = Book.dec(r, "dailyLimitWan").multiply(new BigDecimal(10000));
        if (mb.today(m, "redeem").add(amount).compareTo(limit) > 0) {
            throw new ApiError(ApiError.FAIL, "单日转回上限为" + r.get("dailyLimitWan").getAsString() + "万元,请重新输入");
        }
        return amount;
    }

    /** RedeemDetail: what a transfer-out pays (principal, with the award when asked); useAddRate "1" when it ends a rate card's extra. */
    private Object redeemDetail(Call call) throws ApiError {
        State.Member m = book.member(call);
        BigDecimal amount = redeemAmount(call, m);
        boolean award = "1".equals(call.param("redeemIncomeFlag"));
        BigDecimal[] unpaid = award ? mb.unpaidAwards(m) : new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO};
        BigDecimal activity = unpaid[0].add(unpaid[1]);
        boolean endsCard = book.rateCardInUse(m) != null && amount.signum() > 0 && amount.compareTo(book.walletPrincipal(m, null)) == 0;
        JsonObject data = obj("curMoney", money(amount), "interestMoney", "0.00", "unpaySigninMoney", money(unpaid[0]),
                "unpayExperienceMoney", money(unpaid[1]), "sumActivityMoney", money(activity), "sumMoney", money(amount.add(activity)),
                "useAddRate", endsCard ? "1" : "0");
        if (endsCard) {
            data.addProperty("useAddRateValue", "全部转出后，正在使用的加息卡将不再产生加息收益，是否继续？");
        }
        return data;
    }

    /** InvestSuccessResult: transfers the 集钱包 principal out to the balance and, when asked, pays the activity award. */
    private Object redeem(Call call) throws ApiError {
        State.Member m = book.member(call);
        opened(m);
        BigDecimal amount = redeemAmount(call, m);
        if (amount.signum() > 0 && !book.walletRedeem(m, amount)) {
            throw new ApiError(ApiError.FAIL, "转回金额超过可转回金额，请重新输入");
        }
        BigDecimal award = "1".equals(call.param("redeemIncomeFlag")) ? mb.payAwards(m) : BigDecimal.ZERO;
        return obj("applyTime", Book.dateTime(state.now()), "buyMoney", money(amount), "expectedRevenue", money(award),
                "payCodeStatus", "1", "showInterestTime", "");
    }
}
