package com.sytetor.financing.stubserver;

import java.util.regex.Pattern;

import static com.sytetor.financing.stubserver.Book.money;
import static com.sytetor.financing.stubserver.FoundArea.escape;
import static com.sytetor.financing.stubserver.FoundArea.hidden;

/**
 * The bank depository's ("cunguan") web pages and the platform's return pages.
 * <p>
 * The platform's calls (MineArea) answer a depository operation with {@link #reqForm}: an HTML form
 * that CunGuanWebActivity loads and submits ("javascript:submit()", or its button) to the bank's
 * page {@code bank/gateway}. That page is a plain form for the operation (open account, activate,
 * bind or unbind the card, change the card's phone, recharge, withdraw, change the trade
 * password); posted to {@code bank/submit} it carries the operation out on {@link MineBook} and
 * redirects (HTTP 302) to the platform's return page {@code redirect/...} that CunGuanWebActivity
 * watches, with {@code requestNo}, {@code serviceName} and {@code status} (SUCCESS, or CANCEL from
 * the page's cancel link). The return page shows the result and buttons that call the app's
 * {@code test.h5CallApp(action, button)}. A wrong entry shows the form again with the reason. The
 * member is the one the request was made for (no ticket needed).
 */
final class CunguanPages {

    /** The depository operations: the bank's service name, title, return path and the return page's H5 action. */
    enum Service {
        REGISTER("PERSONAL_REGISTER_EXPAND", "开通存管账户", "redirect/register", "cpage"),
        ACTIVATE("ACTIVATE_STOCKED_USER", "存管账户激活", "redirect/register", "cpage"),
        BIND_CARD("PERSONAL_BIND_BANKCARD_EXPAND", "绑定银行卡", "redirect/bindBankCard", "bcpage"),
        UNBIND_CARD("UNBIND_BANKCARD", "解绑银行卡", "redirect/unbindBankCard", "ubpage"),
        MODIFY_MOBILE("MODIFY_MOBILE_EXPAND", "更换银行预留手机号", "redirect/modifyBankMobile", "mpage"),
        RECHARGE("RECHARGE", "充值", "redirect/recharge", "rpage"),
        WITHDRAW("WITHDRAW", "提现", "redirect/withdraw", "wpage"),
        PASSWORD("RESET_PASSWORD", "修改交易密码", "redirect/update/pwd", "ppage");

        final String serviceName, title, returnPath, action;

        Service(String serviceName, String title, String returnPath, String action) {
            this.serviceName = serviceName;
            this.title = title;
            this.returnPath = returnPath;
            this.action = action;
        }
    }

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern CARD = Pattern.compile("\\d{16,19}");
    private static final Pattern PASSWORD = Pattern.compile("\\d{6}");

    private final State state;
    private final Book book;
    private final MineBook mb;

    CunguanPages(State state) {
        this.state = state;
        this.book = state.book();
        this.mb = state.mineBook();
    }

    void register(StubServer server) {
        server.route("bank/gateway", this::gateway);
        server.route("bank/submit", this::submit);
        for (Service s : Service.values()) {
            server.route(s.returnPath, this::returnPage);
        }
    }

    /** ReqForm.reqForm: the form that takes the app's web view to the bank's page for the request. */
    static String reqForm(Call call, MineBook.Request r) {
        Service s = Service.valueOf(r.service);
        return "<html><head><meta charset=\"utf-8\"><title>" + s.title + "</title></head><body>"
                + "<form id=\"cunguan\" method=\"post\" action=\"" + call.url("bank/gateway") + "\">"
                + hidden("serviceName", s.serviceName) + hidden("requestNo", r.no) + hidden("platformUserNo", r.uid)
                + hidden("redirectUrl", call.url(s.returnPath))
                + "<p>正在前往存管银行页面…</p><button type=\"submit\">继续</button></form>"
                + "<script>function submit(){document.getElementById('cunguan').submit();}</script></body></html>";
    }

    // ---- the bank's pages ----

    /** The bank's page for a pending request (posted by the reqForm; GET works too). */
    private Object gateway(Call call) {
        MineBook.Request r = mb.request(call.param("requestNo"));
        if (r == null || !r.status.isEmpty() || !Service.valueOf(r.service).serviceName.equals(call.param("serviceName"))) {
            return FoundArea.page("存管银行", "<p class=\"error\">请求无效或已处理</p>");
        }
        return form(call, r, "");
    }

    /** The operation's form, with the reason of a failed try. */
    private RawReply form(Call call, MineBook.Request r, String error) {
        Service s = Service.valueOf(r.service);
        State.Member m = book.memberByUid(r.uid);
        MineBook.Account a = mb.account(m);
        StringBuilder b = new StringBuilder();
        if (!error.isEmpty()) {
            b.append("<p class=\"error\">").append(escape(error)).append("</p>");
        }
        if (a.bank != null && s != Service.REGISTER && s != Service.BIND_CARD) {
            b.append("<p>银行卡：").append(a.bank.name).append(" 尾号").append(a.cardNum.substring(a.cardNum.length() - 4)).append("</p>");
        }
        if (r.amount != null) {
            b.append("<p>").append(s.title).append("金额：").append(money(r.amount)).append(" 元</p>");
        }
        b.append("<form method=\"post\" action=\"").append(call.url("bank/submit")).append("\">").append(hidden("requestNo", r.no));
        switch (s) {
            case REGISTER:
                b.append(field("真实姓名", "realName", "")).append(field("身份证号", "idCardNo", ""))
                        .append(field("银行卡号", "bankcardNo", "")).append(field("银行预留手机号", "mobile", m.mobile))
                        .append(password("设置交易密码", "password")).append(password("确认交易密码", "confirmPassword"));
                break;
            case ACTIVATE:
                b.append("<p>姓名：").append(MineBook.maskedName(a.realName)).append("　身份证：").append(MineBook.maskedIdCard(a.idCard)).append("</p>")
                        .append(password("设置交易密码", "password")).append(password("确认交易密码", "confirmPassword"));
                break;
            case BIND_CARD:
                b.append(field("银行卡号", "bankcardNo", "")).append(field("银行预留手机号", "mobile", m.mobile))
                        .append(password("交易密码", "password"));
                break;
            case MODIFY_MOBILE:
                b.append("<p>原预留手机号：").append(MineBook.maskedMobile(a.cardMobile)).append("</p>")
                        .append(field("新预留手机号", "mobile", "")).append(password("交易密码", "password"));
                break;
            case PASSWORD:
                b.append(password("原交易密码", "oldPassword")).append(password("新交易密码", "password"))
                        .append(password("确认新交易密码", "confirmPassword"));
                break;
            default:
                b.append(password("交易密码", "password"));
        }
        b.append("<button type=\"submit\">确认</button></form>")
                .append("<p><a href=\"").append(returnUrl(call, r, "CANCEL")).append("\">取消</a></p>");
        return FoundArea.page("存管银行 - " + s.title, b.toString());
    }

    private static String field(String label, String name, String value) {
        return "<p>" + label + " <input type=\"text\" name=\"" + name + "\" value=\"" + escape(value) + "\"/></p>";
    }

    private static String password(String label, String name) {
        return "<p>" + label + " <input type=\"password\" name=\"" + name + "\" value=\"\"/></p>";
    }

    private static String returnUrl(Call call, MineBook.Request r, String status) {
        Service s = Service.valueOf(r.service);
        return call.url(s.returnPath) + "?requestNo=" + r.no + "&serviceName=" + s.serviceName + "&status=" + status;
    }

    /** Carries out the request with the form's entries, then back to the platform; else the form with the reason. */
    private Object submit(Call call) {
        MineBook.Request r = mb.request(call.param("requestNo"));
        if (r == null || !r.status.isEmpty()) {
            return FoundArea.page("存管银行", "<p class=\"error\">请求无效或已处理</p>");
        }
        try {
            r.result = perform(call, r, book.memberByUid(r.uid));
        } catch (ApiError e) {
            return form(call, r, e.getMessage());
        }
        r.status = "SUCCESS";
        return new Redirect(returnUrl(call, r, "SUCCESS"));
    }

    /** Checks the entries and the account, carries the operation out; the result text. */
    private String perform(Call call, MineBook.Request r, State.Member m) throws ApiError {
        MineBook.Account a = mb.account(m);
        Service s = Service.valueOf(r.service);
        String password = call.param("password");
        switch (s) {
            case REGISTER: {
                expect("0".equals(a.status), "已开通存管账户");
                String name = call.param("realName");
                String id = call.param("idCardNo");
                expect(name != null && name.length() >= 2 && name.length() <= 20, "请输入真实姓名");
                expect(id != null && ID_CARD.matcher(id).matches(), "请输入正确的身份证号");
                MineBook.Bank bank = bankOfEntry(call.param("bankcardNo"));
                String mobile = call.param("mobile");
                expect(mobile != null && MOBILE.matcher(mobile).matches(), "请输入正确的银行预留手机号");
                newPassword(password, call.param("confirmPassword"));
                a.realName = name;
                a.idCard = id.toUpperCase();
                a.tradePassword = password;
                mb.bindCard(a, bank, call.param("bankcardNo"), mobile);
                opened(m, a);
                return "存管账户开通成功，已绑定" + bank.name + "储蓄卡";
            }
            case ACTIVATE:
                expect("1".equals(a.status), "账户无需激活");
                newPassword(password, call.param("confirmPassword"));
                a.tradePassword = password;
                opened(m, a);
                return "存管账户激活成功";
            case BIND_CARD: {
                open(a);
                expect(a.bank == null, "已绑定银行卡");
                MineBook.Bank bank = bankOfEntry(call.param("bankcardNo"));
                String mobile = call.param("mobile");
                expect(mobile != null && MOBILE.matcher(mobile).matches(), "请输入正确的银行预留手机号");
                checkPassword(a, password);
                mb.bindCard(a, bank, call.param("bankcardNo"), mobile);
                return "已绑定" + bank.name + "储蓄卡（尾号" + a.cardNum.substring(a.cardNum.length() - 4) + "）";
            }
            case UNBIND_CARD:
                open(a);
                expect(a.bank != null, "未绑定银行卡");
                expect(MineArea.ableToUnbind(state, book, m), "账户有余额或在投资金，请联系客服解绑");
                checkPassword(a, password);
                String bankName = a.bank.name;
                mb.unbindCard(a);
                return "已解绑" + bankName + "储蓄卡";
            case MODIFY_MOBILE: {
                open(a);
                expect(a.bank != null, "未绑定银行卡");
                String mobile = call.param("mobile");
                expect(mobile != null && MOBILE.matcher(mobile).matches(), "请输入正确的手机号");
                checkPassword(a, password);
                a.cardMobile = mobile;
                return "银行预留手机号已更换为 " + mobile;
            }
            case RECHARGE:
                open(a);
                expect(a.bank != null, "未绑定银行卡");
                checkPassword(a, password);
                expect(mb.today(m, "recharge").add(r.amount).compareTo(a.bank.limitDay) <= 0, "超出银行卡单日限额");
                state.addBalance(m, r.amount);
                book.trade(m, "recharge", "充值", r.amount);
                book.message(m.uid, "充值成功", "你已成功充值 " + money(r.amount) + " 元。", "1", "2", "5");
                return "充值成功，" + money(r.amount) + " 元已存入账户余额";
            case WITHDRAW:
                open(a);
                expect(a.bank != null, "未绑定银行卡");
                checkPassword(a, password);
                expect(state.balance(m).compareTo(r.amount) >= 0, "账户余额不足");
                state.addBalance(m, r.amount.negate());
                book.trade(m, "withdraw", "提现", r.amount.negate());
                book.message(m.uid, "提现成功", "你已成功提现 " + money(r.amount) + " 元，预计当日到账。", "1", "2", "5");
                return "提现申请成功，" + money(r.amount) + " 元将转入" + a.bank.name + "储蓄卡（尾号" + a.cardNum.substring(a.cardNum.length() - 4) + "）";
            case PASSWORD:
                open(a);
                expect(a.tradePassword.equals(call.param("oldPassword")), "原交易密码错误");
                newPassword(password, call.param("confirmPassword"));
                a.tradePassword = password;
                return "交易密码修改成功";
            default:
                throw new ApiError(ApiError.FAIL, "不支持的业务");
        }
    }

    private void opened(State.Member m, MineBook.Account a) {
        a.status = "2";
        a.openedAt = state.now();
        book.message(m.uid, "存管账户开通成功", "你的资金存管账户已开通，可以充值出借了。", "1", "2", "1");
    }

    private MineBook.Bank bankOfEntry(String cardNo) throws ApiError {
        expect(cardNo != null && CARD.matcher(cardNo).matches(), "请输入正确的银行卡号");
        MineBook.Bank bank = mb.bankOfCard(cardNo);
        expect(bank != null, "暂不支持该银行卡");
        return bank;
    }

    private static void open(MineBook.Account a) throws ApiError {
        expect("2".equals(a.status), "请先开通存管账户");
    }

    private static void checkPassword(MineBook.Account a, String password) throws ApiError {
        expect(password != null, "请输入交易密码");
        expect(a.tradePassword.equals(password), "交易密码错误");
    }

    private static void newPassword(String password, String confirm) throws ApiError {
        expect(password != null && PASSWORD.matcher(password).matches(), "交易密码为6位数字");
        expect(password.equals(confirm), "两次输入的交易密码不一致");
    }

    private static void expect(boolean ok, String message) throws ApiError {
        if (!ok) {
            throw new ApiError(ApiError.FAIL, message);
        }
    }

    // ---- the platform's return pages ----

    /** The result of the request and the buttons back into the app (h5CallApp action, btn1/btn2). */
    private Object returnPage(Call call) {
        MineBook.Request r = mb.request(call.param("requestNo"));
        if (r == null) {
            return FoundArea.page("处理结果", "<p>未找到该业务</p>");
        }
        Service s = Service.valueOf(r.service);
        if (r.status.isEmpty() && "CANCEL".equals(call.param("status"))) {
            r.status = "CANCEL";
        }
        boolean done = "SUCCESS".equals(r.status);
        StringBuilder b = new StringBuilder("<p>").append(done ? escape(r.result) : "CANCEL".equals(r.status) ? "操作已取消" : "处理中")
                .append("</p>");
        if (s == Service.RECHARGE && done) {
            b.append(button(s, "btn1", "去出借")).append(button(s, "btn2", "返回账户"));
        } else if (s == Service.BIND_CARD && done) {
            b.append(button(s, "btn2", "去充值")).append(button(s, "btn1", "完成"));
        } else {
            b.append(button(s, "btn1", "完成"));
        }
        return FoundArea.page(s.title + (done ? "成功" : ""), b.toString());
    }

    private static String button(Service s, String button, String label) {
        return "<p><a href=\"javascript:window.test.h5CallApp('" + s.action + "','" + button + "')\">" + label + "</a></p>";
    }
}
