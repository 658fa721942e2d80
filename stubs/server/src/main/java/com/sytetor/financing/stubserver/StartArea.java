package com.sytetor.financing.stubserver;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

/**
 * The start's calls (packages start.splash, start.login, start.reg, start.update, start.stop,
 * mine.set logout): splash and app-update data, device startup, SMS codes, phone check, register,
 * login, logout. Answers follow the beans the app parses (field names = getter names).
 */
final class StartArea {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private final State state;

    StartArea(State state) {
        this.state = state;
    }

    void register(StubServer server) {
        server.route("common/appupdate", this::appUpdate);
        server.route("common/startup", this::startup);
        server.route("login/code", this::loginCode);
        server.route("login/submit", this::loginSubmit);
        server.route("login/logout", this::logout);
        server.route("register/vaild", this::registerValid);
        server.route("register/code", this::registerCode);
        server.route("register/submit", this::registerSubmit);
    }

    /**
     * SplashResult and VersionUpdate. The app's version is the path suffix ("v1.1.0"), its patch
     * version the parameter "app_h". Below the lowest version served: 20004 with the update as data.
     */
    private Object appUpdate(Call call) throws ApiError {
        if (call.version == null) {
            throw new ApiError(ApiError.PROMPT, "缺少版本号");
        }
        String client = call.version.startsWith("v") ? call.version.substring(1) : call.version;
        JsonObject u = state.seed.getAsJsonObject("update");
        JsonObject data = new JsonObject();
        for (String key : new String[] {"version", "versionShow", "title", "description", "forceTitle", "forceDescription"}) {
            data.add(key, u.get(key));
        }
        data.addProperty("url", call.url("files/" + u.get("file").getAsString()));
        data.addProperty("status", compareVersions(client, u.get("versionShow").getAsString()) < 0 ? "1" : "0");
        String patch = u.get("patchVersion").getAsString();
        if (!patch.isEmpty() && !patch.equals(call.param("app_h"))) {
            data.add("patchStatus", u.get("patchStatus"));
        }
        if (compareVersions(client, state.minVersion()) < 0) {
            data.addProperty("status", "2");
            throw new ApiError(ApiError.FORCE_UPDATE, "当前版本过低，请升级", data);
        }
        data.add("startup", call.resolve(state.seed.get("splash")));
        JsonObject skin = state.seed.getAsJsonObject("skin");
        String skinFile = skin.get("file").getAsString();
        data.add("skinFlag", skin.get("flag"));
        data.addProperty("skinBagUrl", skinFile.isEmpty() ? "" : call.url("files/" + skinFile));
        return data;
    }

    /** StartRunResult: the device's cid (the one it sent if known, else a new one). */
    private Object startup(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("cid", state.startRun(call.cid()));
        return data;
    }

    /** VerCodeResult (empty). An unregistered number: 20000 with data code "0". */
    private Object loginCode(Call call) throws ApiError {
        String mobile = mobile(call);
        if (state.member(mobile) == null) {
            throw new ApiError(ApiError.FAIL, "手机号未注册", code("0"));
        }
        state.sendSmsCode("login", mobile);
        return new JsonObject();
    }

    /** LoginResult: code "1" with ticket and uid; code "0" (go register) for an unregistered number. */
    private Object loginSubmit(Call call) throws ApiError {
        String mobile = mobile(call);
        State.Member member = state.member(mobile);
        if (member == null) {
            return code("0");
        }
        state.checkSmsCode("login", mobile, call.param("code"));
        JsonObject data = code("1");
        data.addProperty("ticket", state.issueTicket(member));
        data.addProperty("uid", member.uid);
        return data;
    }

    /** LogoutResult (empty): the ticket is dropped. */
    private Object logout(Call call) throws ApiError {
        state.requireMember(call);
        state.dropTicket(call.ticket());
        return new JsonObject();
    }

    /** RegVaildResult: code "0" = can register, "1" = already registered. */
    private Object registerValid(Call call) throws ApiError {
        return code(state.member(mobile(call)) == null ? "0" : "1");
    }

    /** VerCodeResult (empty). An already registered number: 20000 with data code "1". */
    private Object registerCode(Call call) throws ApiError {
        String mobile = mobile(call);
        if (state.member(mobile) != null) {
            throw new ApiError(ApiError.FAIL, "该手机号已注册", code("1"));
        }
        state.sendSmsCode("register", mobile);
        return new JsonObject();
    }

    /** RegResult: the new member's ticket and uid. */
    private Object registerSubmit(Call call) throws ApiError {
        String mobile = mobile(call);
        if (state.member(mobile) != null) {
            throw new ApiError(ApiError.FAIL, "该手机号已注册", code("1"));
        }
        state.checkSmsCode("register", mobile, call.param("code"));
        State.Member member = state.addMember(mobile, null);
        JsonObject data = new JsonObject();
        data.addProperty("ticket", state.issueTicket(member));
        data.addProperty("uid", member.uid);
        return data;
    }

    private static String mobile(Call call) throws ApiError {
        String mobile = call.param("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw new ApiError(ApiError.PROMPT, "请输入正确的手机号");
        }
        return mobile;
    }

    private static JsonObject code(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    /** Compares "1.1.0"-style versions part by part. */
    private static int compareVersions(String a, String b) throws ApiError {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        try {
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
                if (d != 0) {
                    return d;
                }
            }
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.PROMPT, "版本号有误");
        }
        return 0;
    }
}
