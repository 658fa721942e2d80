package com.sytetor.financing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Pattern;

import static com.sytetor.financing.stubserver.Book.array;
import static com.sytetor.financing.stubserver.Book.money;
import static com.sytetor.financing.stubserver.Book.obj;

/**
 * The found tab's calls (package found): the found page, daily sign-in, cards and coupons, invite
 * friends (with the friend's registration page the shared link opens) and the earnings
 * calculator. Answers follow the beans the app parses (field names = bean field names), computed
 * from {@link MineBook} and {@link Book}; seeded from seed-found.json.
 */
final class FoundArea {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private final State state;
    private final Book book;
    private final MineBook mb;
    private final JsonObject seed;

    FoundArea(State state) {
        this.state = state;
        this.book = state.book();
        this.mb = state.mineBook();
        this.seed = mb.found;
    }

    void register(StubServer server) {
        book.route(server, "activity/signin/newfindDetail", call -> found(book.member(call)));
        book.route(server, "activity/signin/noLoginNewfindDetail", call -> found(null));
        book.route(server, "activity/signin/index", this::signIn);
        book.route(server, "activity/card/list", this::cards);
        book.route(server, "activity/ratecard/use", this::useRateCard);
        book.route(server, "inviteFriend/index", this::invite);
        book.route(server, "inviteFriend/share/notify", this::shareNotify);
        book.route(server, "invest/calculator", this::calculator);
        book.route(server, "h5/invite", this::invitePage);
        book.route(server, "h5/invite/code", this::inviteCode);
        book.route(server, "h5/invite/submit", this::inviteSubmit);
    }

    // ---- found page ----

    /** FoundEntity; m null = logged out (no sign-in or card figures). */
    private Object found(State.Member m) {
        JsonObject data = obj("serviceTel", seed.get("serviceTel").getAsString(), "aboutUSURl", seed.get("aboutUsUrl").getAsString(),
                "bannerList", seed.get("bannerList"), "bottomLink", seed.get("bottomLink"),
                "regulations", seed.getAsJsonObject("sign").get("ruleTitle").getAsString(),
                "isMemberInternal", "0", "isBankShow", "1", "luckyNum", "");
        if (m != null) {
            MineBook.SignIn today = mb.signInOn(m, book.today());
            BigDecimal week = BigDecimal.ZERO;
            LocalDate monday = book.today().with(DayOfWeek.MONDAY);
            for (MineBook.SignIn s : mb.signIns(m)) {
                week = !s.day.isBefore(monday) ? week.add(s.amount) : week;
            }
            int usable = 0;
            for (Book.Card c : book.cards(m)) {
                usable += "1".equals(c.status) ? 1 : 0;
            }
            data.addProperty("yesSignMoney", today == null ? "0.00" : money(today.amount));
            data.addProperty("eachReward", money(week));
            data.addProperty("rateCard", String.valueOf(usable));
        }
        return data;
    }

    // ---- sign-in ----

    /**
     * SignInfoResult. Signs the member in when not yet signed today: signinStatus 1 (2 when the
     * streak reaches a multiple of "cardEvery" days: a rate card, rewardCard), else 0 with
     * signinMsg. The reward grows with the streak and is an activity award (claimed in the mine tab).
     */
    private Object signIn(Call call) throws ApiError {
        State.Member m = book.member(call);
        JsonObject rules = seed.getAsJsonObject("sign");
        LocalDate today = book.today();
        int status = 0;
        JsonObject rewardCard = null;
        if (mb.signInOn(m, today) == null) {
            int day = mb.streak(m) + 1;
            BigDecimal amount = Book.dec(rules, "baseAmount").add(Book.dec(rules, "stepAmount")
                    .multiply(new BigDecimal(Math.min(day, rules.get("maxSteps").getAsInt()) - 1)));
            String cardName = null;
            String remark = null;
            status = 1;
            if (day % rules.get("cardEvery").getAsInt() == 0) {
                Book.Card card = mb.giveCard(m, rules.getAsJsonObject("rewardCard"));
                cardName = card.name;
                remark = "连续签到" + day + "天奖励";
                status = 2;
                rewardCard = obj("title", remark, "name", card.name, "rewardType", card.type,
                        "rewardTypeName", "2".equals(card.type) ? "加息卡" : "现金券");
                book.message(m.uid, "签到奖励", "连续签到" + day + "天，获得" + card.name + "一张。", "1", "2", "4");
            }
            mb.signIns(m).add(new MineBook.SignIn(today, amount, cardName, remark));
            book.markTaskDone(m, "xs_first_sign");
        }
        int streak = mb.streak(m);
        int every = rules.get("cardEvery").getAsInt();
        YearMonth month = YearMonth.from(today);
        JsonObject data = obj("memberId", m.uid, "signinStatus", status, "days", streak,
                "signinAmount", mb.signInTotal(m).setScale(2, RoundingMode.HALF_UP),
                "signinMsg", status == 0 ? "今日已签到，明天再来吧" : "",
                "signinRemark", "再签到" + (every - streak % every) + "天可获得加息卡",
                "currentMonthDate", month.toString(),
                "nowMonth", signRecords(m, month), "beforeMonth", signRecords(m, month.minusMonths(1)),
                "afterMonth", signRecords(m, month.plusMonths(1)),
                "serialSigninRuleTitle", rules.get("ruleTitle").getAsString(),
                "serialSigninRuleAddress", rules.get("ruleUrl").getAsString());
        if (rewardCard != null) {
            data.add("rewardCard", rewardCard);
        }
        return data;
    }

    /** SignRecordBean of the month, newest first (signinType 2 = with a reward card). */
    private JsonArray signRecords(State.Member m, YearMonth month) {
        List<JsonElement> rows = new ArrayList<>();
        for (MineBook.SignIn s : mb.signIns(m)) {
            if (YearMonth.from(s.day).equals(month)) {
                JsonObject r = obj("signinDate", Book.date(s.day), "amount", money(s.amount), "signinType", s.cardName == null ? 1 : 2);
                if (s.cardName != null) {
                    r.addProperty("rewardCardName", s.cardName);
                    r.addProperty("rewardRemark", s.remark);
                }
                rows.add(0, r);
            }
        }
        return array(rows);
    }

    // ---- cards and coupons ----

    /** RateCardResult: the member's cards of "cardType" ("0"/none = all) and "productType" ("0"/none = all), usable first. */
    private Object cards(Call call) throws ApiError {
        State.Member m = book.member(call);
        String cardType = call.param("cardType");
        String productType = call.param("productType");
        List<Book.Card> list = new ArrayList<>();
        for (Book.Card c : book.cards(m)) {
            if ((cardType == null || "0".equals(cardType) || cardType.equals(c.type))
                    && (productType == null || "0".equals(productType) || productType.equals(c.productType))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((Book.Card c) -> c.status).thenComparing(c -> c.startDate, Comparator.reverseOrder()));
        List<JsonElement> rows = new ArrayList<>();
        for (Book.Card c : Book.page(list, call)) {
            rows.add(book.cardJson(c));
        }
        JsonObject notice = seed.getAsJsonObject("cardNotice");
        return obj("shareNum", 0, "lsitCardCoupon", array(rows), "rateCardNoticeTitle", notice.get("title").getAsString(),
                "rateCardNoticeUrl", notice.get("url").getAsString());
    }

    /** UseCardResult (empty): puts a usable rate card (cardType 2) of the member's to use; one at a time. */
    private Object useRateCard(Call call) throws ApiError {
        State.Member m = book.member(call);
        Book.Card c = book.card(m, call.param("addCardId"));
        if (c == null || !"2".equals(c.type)) {
            throw new ApiError(ApiError.FAIL, "加息卡不存在");
        }
        if (!"1".equals(c.status)) {
            throw new ApiError(ApiError.FAIL, "3".equals(c.status) ? "加息卡已过期" : "加息卡已使用");
        }
        if (book.rateCardInUse(m) != null) {
            throw new ApiError(ApiError.FAIL, "已有加息卡在使用，同一时间只能使用一张加息卡");
        }
        book.useRateCard(c);
        return new JsonObject();
    }

    // ---- invite friends ----

    /** LotteryResult: the friends invited (paged records), those who lent, the awards, the share link. */
    private Object invite(Call call) throws ApiError {
        State.Member m = book.member(call);
        JsonObject rules = seed.getAsJsonObject("invite");
        List<JsonElement> rows = new ArrayList<>();
        for (MineBook.Invitee i : Book.page(mb.invitees(m), call)) {
            State.Member f = book.memberByUid(i.uid);
            rows.add(obj("headImage", mb.avatarUrl(f), "mobile", Book.masked(f), "createDate", Book.dateTime(i.time),
                    "stateStr", book.orders(f).isEmpty() ? "已注册" : "已出借"));
        }
        JsonObject share = rules.getAsJsonObject("share").deepCopy();
        String link = "{base}h5/invite?code=" + MineBook.inviteCode(m);
        share.addProperty("url", link);
        share.addProperty("shareable", "1");
        return obj("inviteCount", String.valueOf(mb.invitees(m).size()), "finishInvestCount", String.valueOf(mb.inviteesInvested(m)),
                "friendCashMoney", money(mb.inviteAward(m)), "shareAwardMoney", money(Book.dec(rules, "investAward")),
                "shareTotalAwardMoney", money(mb.inviteAward(m)), "inviteRecordPoList", array(rows),
                "shareCode", MineBook.inviteCode(m), "shared", share, "qrcodeUrl", "",
                "ruleTitle", rules.get("ruleTitle").getAsString(), "ruleUrl", rules.get("ruleUrl").getAsString(),
                "totalNum", String.valueOf(mb.shareCount(m)));
    }

    /** ShareResult (empty): the member shared the invitation ("type" 1 WeChat friend, 2 moments). */
    private Object shareNotify(Call call) throws ApiError {
        State.Member m = book.member(call);
        if (!MineBook.inviteCode(m).equals(call.param("shareCode"))) {
            throw new ApiError(ApiError.PROMPT, "分享码有误");
        }
        if (!"1".equals(call.param("type")) && !"2".equals(call.param("type"))) {
            throw new ApiError(ApiError.PROMPT, "分享类型有误");
        }
        mb.shared(m);
        book.markTaskDone(m, "xs_first_invite");
        return new JsonObject();
    }

    /** The page the shared link opens: a friend registers with an SMS code. */
    private Object invitePage(Call call) {
        State.Member inviter = mb.inviterOf(call.param("code"));
        if (inviter == null) {
            return page("邀请注册", "<p>邀请链接无效</p>");
        }
        return page("邀请注册", "<p>好友 " + Book.masked(inviter) + " 邀请你注册，注册并出借后好友可获得奖励。</p>"
                + "<form method=\"post\" action=\"" + call.url("h5/invite/code") + "\">"
                + hidden("code", call.param("code"))
                + "<p>手机号 <input type=\"text\" name=\"mobile\" value=\"\"/></p>"
                + "<button type=\"submit\">获取验证码</button></form>");
    }

    /** Sends the registration code and asks for it; an invalid or registered number: the first step again with the reason. */
    private Object inviteCode(Call call) {
        String code = call.param("code");
        String mobile = call.param("mobile");
        if (mb.inviterOf(code) == null) {
            return page("邀请注册", "<p>邀请链接无效</p>");
        }
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            return page("邀请注册", "<p class=\"error\">请输入正确的手机号</p><p><a href=\"" + call.url("h5/invite?code=" + code) + "\">返回</a></p>");
        }
        if (state.member(mobile) != null) {
            return page("邀请注册", "<p class=\"error\">该手机号已注册</p><p><a href=\"" + call.url("h5/invite?code=" + code) + "\">返回</a></p>");
        }
        state.sendSmsCode("register", mobile);
        return codeForm(call, code, mobile, "");
    }

    private RawReply codeForm(Call call, String code, String mobile, String error) {
        return page("邀请注册", (error.isEmpty() ? "" : "<p class=\"error\">" + error + "</p>")
                + "<p>验证码已发送至 " + mobile + "</p>"
                + "<form method=\"post\" action=\"" + call.url("h5/invite/submit") + "\">"
                + hidden("code", code) + hidden("mobile", mobile)
                + "<p>验证码 <input type=\"text\" name=\"smsCode\" value=\"\"/></p>"
                + "<button type=\"submit\">注册</button></form>");
    }

    /** Registers the friend (SMS code checked) as invited by the link's member. */
    private Object inviteSubmit(Call call) {
        String code = call.param("code");
        String mobile = call.param("mobile");
        State.Member inviter = mb.inviterOf(code);
        if (inviter == null || mobile == null || !MOBILE.matcher(mobile).matches()) {
            return page("邀请注册", "<p>邀请链接无效</p>");
        }
        if (state.member(mobile) != null) {
            return page("邀请注册", "<p class=\"error\">该手机号已注册</p>");
        }
        try {
            state.checkSmsCode("register", mobile, call.param("smsCode"));
        } catch (ApiError e) {
            return codeForm(call, code, mobile, e.getMessage());
        }
        State.Member friend = book.member(state.addMember(mobile, null));
        mb.addInvitee(inviter, friend);
        book.markTaskDone(inviter, "xs_first_invite");
        return page("注册成功", "<p>注册成功！下载 APP，用手机号 " + mobile + " 登录即可出借。</p>"
                + "<p><a href=\"" + call.url("files/app-update.apk") + "\">下载 APP</a></p>");
    }

    // ---- calculator ----

    /** CalculateResult: the terms and rates of the products for sale (jqtList 集钱通, tremList 卓越定期), by days. */
    private Object calculator(Call call) {
        TreeMap<Integer, String> jqt = new TreeMap<>();
        TreeMap<Integer, String> term = new TreeMap<>();
        for (Book.Product p : book.products.values()) {
            if ("5".equals(p.type)) {
                jqt.putIfAbsent(p.days, Book.rate(p.totalRate()));
            } else if ("2".equals(p.type) && !p.novice) {
                term.putIfAbsent(p.days, Book.rate(p.totalRate()));
            }
        }
        return obj("yearDay", String.valueOf(book.yearDays), "jqtList", terms(jqt), "tremList", terms(term));
    }

    private static JsonArray terms(TreeMap<Integer, String> rates) {
        JsonArray a = new JsonArray();
        rates.forEach((days, rate) -> a.add(obj("day", String.valueOf(days), "rate", rate)));
        return a;
    }

    // ---- pages ----

    static RawReply page(String title, String body) {
        return RawReply.html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>");
    }

    static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + escape(value) + "\"/>";
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
