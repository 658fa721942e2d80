/*
 * Tests the core library's HTTP result handling, cache fallback, preference cache and RxManager
 * event bus under Robolectric. Before each test a fresh StubServer starts, and EasyHttp is pointed
 * at it. Results are delivered on the main thread, so await alternates waiting on the observer
 * with idling the main looper; without that, nothing would ever arrive. error takes the first
 * error of such a call, and next polls a callback list in the same way. Switches made through
 * server.state() apply to every later call in the same test.
 */
package com.sytetor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.cache.core.PreferenceCache;
import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.cache.stategy.CacheMode;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallBackProxy;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.http.model.ApiResult;
import com.sytetor.core.rxcore.RxManager;
import com.sytetor.financing.stubserver.StubServer;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The core library's rules, through its real classes against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        // Port 0 lets the system pick a free port, so url() can only be read after start and must
        // reach EasyHttp before any call.
        server = StubServer.start(0);
        EasyHttp.setBaseUrl(server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theEnvelopeGivesTheDataOnTheMainThreadAndErrorsTheirCodes() throws Exception {
        // A one-element array, because the lambda below can only capture effectively final locals;
        // doOnNext records which thread delivered the value.
        Thread[] on = new Thread[1];
        JsonObject data = await(EasyHttp.post("common/startup/v1.1.0").execute(JsonObject.class)
                .doOnNext(d -> on[0] = Thread.currentThread())).values().get(0);
        // A non-empty cid shows that the call gives back the data object itself rather than the
        // whole reply.
        assertTrue(data.get("cid").getAsString().length() > 0);
        assertEquals(Looper.getMainLooper().getThread(), on[0]);

        // A failed call surfaces as an ApiException carrying the server's code, its display
        // message and its error data object.
        ApiException e = error(EasyHttp.post("login/code/v1.1.0").params("mobile", "13900000099").execute(JsonObject.class));
        assertEquals(20000, e.getCode());
        assertEquals("手机号未注册", e.getDisplayMessage());
        assertEquals("0", e.getErrorData().optString("code"));
        // An invalid number gives a different code (40000) from an unregistered one (20000).
        assertEquals(40000, error(EasyHttp.post("login/code/v1.1.0").params("mobile", "123").execute(JsonObject.class)).getCode());
        // An unknown path surfaces as the HTTP status itself, 404.
        assertEquals(404, error(EasyHttp.post("no/such/call").execute(JsonObject.class)).getCode());
        // From here on, the server refuses every call, even startup, with 999.
        server.state().setStopService(true);
        assertEquals(999, error(EasyHttp.post("common/startup/v1.1.0").execute(JsonObject.class)).getCode());

        // Binding port 0 and then closing the socket leaves a port that nothing listens on, so the
        // full URL below is refused with CONNECT_ERROR; a full URL replaces the base URL.
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        assertEquals(ApiException.CONNECT_ERROR,
                error(EasyHttp.post("http://127.0.0.1:" + closedPort + "/x").execute(JsonObject.class)).getCode());
        // The .invalid top-level name is reserved and never resolves, so the name lookup fails and
        // the call ends in NETWORK_ERROR rather than CONNECT_ERROR.
        assertEquals(ApiException.NETWORK_ERROR,
                error(EasyHttp.post("http://no-such-host.invalid/x").execute(JsonObject.class)).getCode());
    }

    @Test
    public void firstRemoteFallsBackToTheCacheOnlyWhenTheNetworkFails() throws Exception {
        List<Object> got = new ArrayList<>();
        // The same FIRSTREMOTE request under the fixed key "startup" runs three times; each run
        // appends either the CacheResult or the error code to got, and next reads the newest
        // entry.
        Runnable call = () -> EasyHttp.post("common/startup/v1.1.0").cacheMode(CacheMode.FIRSTREMOTE).cacheKey("startup")
                .execute(new CallBackProxy<ApiResult<CacheResult<JsonObject>>, CacheResult<JsonObject>>(new SimpleCallBack<CacheResult<JsonObject>>() {
                    @Override
                    public void onSuccess(CacheResult<JsonObject> result) {
                        got.add(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        got.add(e.getCode());
                    }
                }) {
                });
        call.run();
        // Run 1, with the server up: the result comes from the network, so isCache is false, and
        // it is stored under the key.
        CacheResult<?> fresh = (CacheResult<?>) next(got);
        assertFalse(fresh.isCache());
        server.state().setStopService(true);
        call.run();
        // Run 2: the server answers but refuses, so the error code is delivered instead of the
        // cached copy.
        assertEquals("a server's refusal is not covered by the cache", 999, next(got));
        // Run 3: nothing is listening, so the call fails to connect and the copy from run 1 is
        // delivered with the same data.
        server.stop();
        call.run();
        CacheResult<?> cached = (CacheResult<?>) next(got);
        assertTrue(cached.isCache());
        assertEquals(fresh.data.toString(), cached.data.toString());
    }

    @Test
    public void preferencesReadFalseZeroAndNullUntilSaved() {
        // Each Robolectric test starts with empty preferences, so an unsaved Boolean reads false,
        // an Integer 0 and a String null.
        PreferenceCache prefs = CacheCoreFactory.getPreferenceCache(app);
        assertEquals(false, prefs.load(Boolean.class, "has_install_start"));
        assertEquals(0, (int) prefs.load(Integer.class, "old_version_code"));
        assertNull(prefs.load(String.class, "ticket"));
        prefs.save("has_install_start", true);
        prefs.save("old_version_code", 110);
        // The values are read back through a new call to the factory, not through the instance
        // that saved them.
        assertEquals(true, CacheCoreFactory.getPreferenceCache(app).load(Boolean.class, "has_install_start"));
        assertEquals(110, (int) CacheCoreFactory.getPreferenceCache(app).load(Integer.class, "old_version_code"));
    }

    @Test
    public void theEventBusDeliversByTagAndSubjectUntilCleared() {
        // Two separate managers, so the test shows that events cross between instances.
        RxManager listener = new RxManager();
        RxManager poster = new RxManager();
        List<Object> got = new ArrayList<>();
        // got receives only posts that match both the tag and the subject.
        listener.on("task_main_switch_tab_event", got::add, "task_main_switch_tab_subject");
        poster.post("task_main_switch_tab_event", 3, "task_main_switch_tab_subject");
        poster.post("task_main_switch_tab_event", 2, "another_subject");
        poster.post("another_event", 1, "task_main_switch_tab_subject");
        // Delivery goes through the main looper; idling it runs the pending posts. Only the first
        // post matches both tag and subject, so got ends as [3].
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals(3, got.get(0));
        // clear removes the listener's subscription, so the matching post that follows leaves got
        // at one entry.
        listener.clear();
        poster.post("task_main_switch_tab_event", 3, "task_main_switch_tab_subject");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
    }

    /** Runs the main looper until the call ends; results come on the main thread. */
    private static <T> TestObserver<T> await(Observable<T> call) throws InterruptedException {
        // test() subscribes at once, which starts the call.
        TestObserver<T> observer = call.test();
        // Up to 400 rounds of 50 ms, about 20 s in all. Each round idles the main looper so that
        // results posted there are delivered; the observer is returned even if it never ended.
        for (int i = 0; i < 400 && !observer.awaitTerminalEvent(50, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    private static ApiException error(Observable<?> call) throws InterruptedException {
        // Casts the first error that await collected.
        return (ApiException) await(call).errors().get(0);
    }

    private static Object next(List<Object> got) throws InterruptedException {
        // Waits until got grows past its size on entry, polling up to 400 × 50 ms. The sleep gives
        // the network thread time to work, and the idle delivers main-thread callbacks. It returns
        // the entry that was added.
        int before = got.size();
        for (int i = 0; i < 400 && got.size() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got.get(before);
    }
}
