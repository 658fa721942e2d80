package com.sytetor.financing.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.content.FileProvider;

import com.sytetor.financing.stubserver.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone under Robolectric, shared by the start command ({@link StartHost}) and the job tests:
 * the server stand-in on the app's port, the launcher, the activity stack (what the system does with the
 * activities the app starts and finishes), the main looper with the clock running and a wait until the
 * screen is quiet, touch (tap, type, swipe, draw, back), the screen (texts, PNG), and a small browser for WebViews
 * (needs {@code @Config(shadows = HostWebView.class)}). No app logic.
 */
public final class Phone {

    /** The screen counts as settled when nothing changed for this long. */
    public static final long QUIET_MS = 500;
    /** Longest wait for the screen to settle. */
    public static final long CAP_MS = 15_000;
    private static final long TICK_MS = 20;
    private static final String[] WORKER_THREADS = {"RxCachedThreadScheduler", "RxComputationThreadPool",
            "RxNewThreadScheduler", "OkHttp", "glide", "AsyncTask"};
    private static final Pattern LOCAL_URL = Pattern.compile("https?://(?:127\\.0\\.0\\.1|localhost)(?::(\\d+))?(?:/.*)?");
    /** The phone's hosts file: web hosts the app names whose pages the server stand-in serves (over http, on the app's port). */
    private static final List<String> HOSTS = List.of("static.app.example");

    private static final int CREATED = 0, STOPPED = 1, STARTED = 2, PAUSED = 3, RESUMED = 4;

    /** One activity on the stack, with the state the host has brought it to. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Entry caller;
        final int requestCode;
        final List<Object[]> results = new ArrayList<>();
        int state = CREATED;

        Entry(ActivityController<? extends Activity> controller, Entry caller, int requestCode) {
            this.controller = controller;
            this.activity = controller.get();
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    /** What the browser shows in one WebView. */
    private static final class Page {
        String url;
        String html = "";
        final Map<String, String> typed = new HashMap<>();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final Map<WebView, Page> pages = new IdentityHashMap<>();
    private final File screens;
    private int toastsSeen;
    private Bitmap frame;
    private long lastTick;
    private final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private final List<Intent> outside = new ArrayList<>();
    private boolean background;
    /** The result code and data the next app outside this one that is opened for a result answers with. */
    private Object[] nextAnswer;
    private int serviceStarts;

    /** A phone whose screenshots go to {@code screens}; the user allows the permissions the manifest asks for; the app is installed signed with the debug key. */
    public Phone(File screens) {
        this.screens = screens;
        HostApkSigning.installDebugSigned(app);
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(app).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // a new phone: FileProvider forgets the file paths of an earlier test's app (Robolectric keeps statics)
        try {
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- server

    /**
     * The port of the app's base URL: the system property that replaces it (JmAppConfig.BASE_URL_PROPERTY)
     * when set, else the shipped string resource that names http://127.0.0.1:PORT/, else 8080.
     */
    public static int appPort() {
        Matcher set = LOCAL_URL.matcher(System.getProperty("financing.base_url", "").trim());
        if (set.matches()) {
            return set.group(1) == null ? 80 : Integer.parseInt(set.group(1));
        }
        Application app = RuntimeEnvironment.getApplication();
        Integer any = null;
        try {
            for (Field f : Class.forName(app.getPackageName() + ".R$string").getFields()) {
                if (f.getType() != int.class) {
                    continue;
                }
                Matcher m = LOCAL_URL.matcher(app.getString(f.getInt(null)).trim());
                if (m.matches()) {
                    int port = m.group(1) == null ? 80 : Integer.parseInt(m.group(1));
                    if (f.getName().toLowerCase().contains("base")) {
                        return port;
                    }
                    if (any == null) {
                        any = port;
                    }
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // no such resource: the default below
        }
        return any != null ? any : 8080;
    }

    /** Starts the server stand-in in this process on the app's port. */
    public static StubServer startServer() throws IOException {
        StubServer server = StubServer.start(appPort());
        System.out.println("[host] server stand-in on " + server.url());
        return server;
    }

    // ---------------------------------------------------------------- launcher and activity stack

    /** Starts the manifest's launcher activity as a launcher does and waits until the screen settles. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        ActivityInfo info = found.get(0).activityInfo;
        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(info.packageName, info.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED), -1, null);
        settle();
        return top();
    }

    /** The home key: the app goes to the background, its activities stop ({@link #launch()} brings it back). */
    public void home() {
        background = true;
        pauseResumed();
        for (Entry e : stack) {
            if (e.state == PAUSED || e.state == STARTED) {
                e.controller.stop();
                e.state = STOPPED;
            }
        }
    }

    /** Whether the app is in the background (after {@link #home()}, until it starts an activity again). */
    public boolean inBackground() {
        return background;
    }

    /** The app is swiped away from the recent apps: all its activities finish and are destroyed (so nothing of it keeps listening). */
    public void close() {
        for (Entry e : new ArrayList<>(stack)) {
            e.activity.finish();
        }
        sweep();
    }

    /** Another app or the system (a link in a browser, a notification) starts {@code intent} in a new task, resolved as the system does; waits until the screen settles. */
    public Activity open(Intent intent) {
        start(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null);
        settle();
        return top();
    }

    /** The intents the app sent out of the app (nothing here opens them: installer, settings, other apps), oldest first. */
    public List<Intent> outside() {
        return outside;
    }

    /** The next app outside this one that the app opens for a result (a gallery, a camera) answers {@code resultCode} and {@code data} instead of coming straight back. */
    public void answerNextOutside(int resultCode, Intent data) {
        nextAnswer = new Object[] {resultCode, data};
    }

    /** Puts an app on the phone that views content of this MIME type (ACTION_VIEW), as a PDF reader would be. */
    public void installViewer(String mimeType) {
        ComponentName viewer = new ComponentName("host.viewer", "host.viewer.ViewActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType(mimeType);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalArgumentException(e);
        }
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    /** The resumed activity on top, or null when the app has no activity left. */
    public Activity top() {
        Entry e = topEntry();
        return e == null ? null : e.activity;
    }

    private Entry topEntry() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).activity.isFinishing()) {
                return stack.get(i);
            }
        }
        return null;
    }

    /** Brings the activities the app started to the front and removes the finished ones; true if any. */
    private boolean followActivities() {
        // Robolectric records each start twice (with and without its request code), newest last.
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        if (!stack.isEmpty()) {
            ShadowActivity shadow = Shadow.extract(stack.get(0).activity);
            for (ShadowActivity.IntentForResult r; (r = shadow.getNextStartedActivityForResult()) != null; ) {
                started.add(0, r);
            }
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (stack.isEmpty()) {
                started.add(0, new ShadowActivity.IntentForResult(intent, -1));
            }
        }
        for (ShadowActivity.IntentForResult r : started) {
            start(r.intent, r.requestCode, topEntry());
        }
        return sweep() || !started.isEmpty();
    }

    private void start(Intent intent, int requestCode, Entry caller) {
        background = false;
        PackageManager pm = app.getPackageManager();
        ActivityInfo info = null;
        try {
            if (intent.getComponent() != null) {
                info = pm.getActivityInfo(intent.getComponent(), 0);
            } else {
                ResolveInfo ri = pm.resolveActivity(intent, 0);
                if (ri != null && app.getPackageName().equals(ri.activityInfo.packageName)) {
                    info = ri.activityInfo;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        if (info == null) {
            System.out.println("[host] leaves the app (nothing here to open it): " + intent);
            outside.add(intent);
            if (requestCode >= 0 && caller != null) {
                // the user comes straight back from that page (back key): the caller gets RESULT_CANCELED,
                // or what answerNextOutside set
                pauseResumed();
                caller.results.add(nextAnswer != null ? new Object[] {requestCode, nextAnswer[0], nextAnswer[1]}
                        : new Object[] {requestCode, Activity.RESULT_CANCELED, null});
                nextAnswer = null;
            }
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(info.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("manifest activity not built: " + info.name, e);
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (Entry e : stack) {
                e.activity.finish();
            }
        }
        boolean singleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = singleTask || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        Entry existing = null;
        if (singleTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (Entry e : stack) {
                if (e.activity.getClass() == cls && !e.activity.isFinishing()) {
                    existing = e;
                }
            }
        } else if (singleTop && topEntry() != null && topEntry().activity.getClass() == cls) {
            existing = topEntry();
        }
        if (existing != null) {
            for (int i = stack.indexOf(existing) + 1; i < stack.size(); i++) {
                stack.get(i).activity.finish();
            }
            if (singleTop) {
                pauseResumed();
                if (existing.state == STOPPED) {
                    existing.controller.restart();
                    existing.state = STARTED;
                }
                existing.controller.newIntent(intent);
                existing.controller.resume();
                existing.state = RESUMED;
                sweep();
                return;
            }
            existing.activity.finish();
        }
        Entry below = topEntry();
        pauseResumed();
        Entry entry = new Entry(buildActivity(cls, intent), caller, requestCode);
        ShadowActivity shadow = Shadow.extract(entry.activity);
        shadow.setIsTaskRoot(below == null);
        if (requestCode >= 0 && caller != null) {
            shadow.setCallingActivity(caller.activity.getComponentName());
        }
        stack.add(entry);
        entry.controller.create();
        if (!entry.activity.isFinishing()) {
            entry.controller.start().postCreate(null);
            entry.state = STARTED;
        }
        if (!entry.activity.isFinishing()) {
            entry.controller.resume().visible().topActivityResumed(true).windowFocusChanged(true);
            entry.state = RESUMED;
        }
        if (below != null && below.state == PAUSED && !below.activity.isFinishing()) {
            below.controller.stop();
            below.state = STOPPED;
        }
    }

    private void pauseResumed() {
        for (Entry e : stack) {
            if (e.state == RESUMED) {
                e.controller.pause();
                e.state = PAUSED;
            }
        }
    }

    private static <T extends Activity> ActivityController<T> buildActivity(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent);
    }

    /** Destroys finished activities, resumes the one that comes to the top and hands it its results. */
    private boolean sweep() {
        List<Entry> gone = new ArrayList<>();
        for (Entry e : new ArrayList<>(stack)) {
            if (e.activity.isFinishing() || e.activity.isDestroyed()) {
                stack.remove(e);
                gone.add(e);
                if (e.state == RESUMED) {
                    e.controller.pause();
                    e.state = PAUSED;
                }
                if (e.requestCode >= 0 && e.caller != null && stack.contains(e.caller)) {
                    ShadowActivity s = Shadow.extract(e.activity);
                    e.caller.results.add(new Object[] {e.requestCode, s.getResultCode(), s.getResultIntent()});
                }
            }
        }
        if (!stack.isEmpty()) {
            ((ShadowActivity) Shadow.extract(stack.get(0).activity)).setIsTaskRoot(true);
        }
        Entry top = topEntry();
        if (top != null && !background && (top.state != RESUMED || !top.results.isEmpty())) {
            if (top.state == STOPPED) {
                top.controller.restart();
                top.state = STARTED;
            }
            for (Object[] r : top.results) {
                ((ShadowActivity) Shadow.extract(top.activity)).callOnActivityResult((Integer) r[0], (Integer) r[1], (Intent) r[2]);
            }
            top.results.clear();
            if (top.state != RESUMED) {
                top.controller.resume();
                top.state = RESUMED;
            }
        }
        for (Entry e : gone) {
            if (e.state == PAUSED || e.state == STARTED) {
                e.controller.stop();
            }
            if (!e.activity.isDestroyed()) {
                e.controller.destroy();
            }
        }
        if (!gone.isEmpty() && stack.isEmpty()) {
            System.out.println("[host] the app has no activity left (closed)");
        }
        return !gone.isEmpty();
    }

    // ---------------------------------------------------------------- time

    /** Runs the phone until the screen has been quiet for {@link #QUIET_MS} (at most {@link #CAP_MS}). */
    public void settle() {
        long start = System.currentTimeMillis();
        long quietSince = start;
        String last = null;
        while (true) {
            boolean busy = tick();
            String now = fingerprint();
            long t = System.currentTimeMillis();
            if (busy || !now.equals(last) || workersBusy()) {
                quietSince = t;
                last = now;
            }
            if (t - quietSince >= QUIET_MS || t - start >= CAP_MS) {
                return;
            }
        }
    }

    /** Lets {@code millis} pass on the phone (the app's clock and real time), then settles. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            tick();
        }
        settle();
    }

    /** One tick: the app's clock moves on with real time, the main looper runs what is due, the system and the browser follow. */
    private boolean tick() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        try {
            Thread.sleep(TICK_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        long now = System.currentTimeMillis();
        looper.idleFor(Duration.ofMillis(lastTick == 0 ? TICK_MS : Math.max(1, Math.min(now - lastTick, 1000))));
        lastTick = now;
        boolean busy = followActivities();
        busy |= followServices();
        busy |= browse();
        looper.idle();
        frame();
        return busy;
    }

    /** Runs the services the app started, as the system does (created once, then a start command per start); destroys those that stopped themselves. */
    private boolean followServices() {
        boolean any = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            any = true;
            Class<? extends Service> cls;
            try {
                cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("[host] no such service here: " + intent);
                continue;
            }
            ServiceController<? extends Service> running = services.get(cls);
            if (running == null) {
                running = Robolectric.buildService(cls, intent).create();
                services.put(cls, running);
            }
            running.withIntent(intent).startCommand(0, ++serviceStarts);
        }
        for (Iterator<ServiceController<? extends Service>> i = services.values().iterator(); i.hasNext(); ) {
            ServiceController<? extends Service> running = i.next();
            if (shadowOf(running.get()).isStoppedBySelf()) {
                running.destroy();
                i.remove();
                any = true;
            }
        }
        return any;
    }

    /** The display draws what changed, as a phone does: views that move on each frame (scrolls, pagers) move on. */
    private void frame() {
        for (View root : windows()) {
            if (root.getWidth() > 0 && root.getHeight() > 0 && root.isDirty()) {
                if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                    frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frame));
            }
        }
    }

    private static boolean workersBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getState() == Thread.State.RUNNABLE) {
                for (String name : WORKER_THREADS) {
                    if (t.getName().startsWith(name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private String fingerprint() {
        StringBuilder b = new StringBuilder(String.valueOf(System.identityHashCode(top())));
        for (View root : windows()) {
            b.append('|').append(System.identityHashCode(root));
            for (String text : texts(root)) {
                b.append(',').append(text);
            }
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- screen

    /** The windows on screen, bottom first: the top activity's window and the dialogs and popups over it. */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity top = top();
        if (top == null || top.getWindow() == null) {
            return out;
        }
        View decor = top.getWindow().peekDecorView();
        IBinder appToken = top.getWindow().getAttributes().token;
        IBinder windowToken = decor == null ? null : decor.getWindowToken();
        if (decor != null) {
            out.add(decor);
        }
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root == decor || root.getVisibility() != View.VISIBLE || !root.isAttachedToWindow()
                    || !(root.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                continue;
            }
            IBinder token = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
            if (token != null && (token == appToken || token == windowToken)) {
                out.add(root);
            }
        }
        return out;
    }

    /** The texts on screen, window by window: {@code "text" #id}, edit fields as {@code #id [edit: text]}, pages as {@code web ...}. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) {
            out.addAll(texts(root));
        }
        return out;
    }

    private List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof WebView) {
            Page page = pages.get(v);
            if (page != null && v.isShown()) {
                out.add("web " + page.url + " | " + title(page.html) + " | " + abbreviate(text(page.html), 400) + controls(page));
            }
            return;
        }
        String id = idName(v);
        if (v instanceof TextView && onScreen(v)) {
            String text = ((TextView) v).getText().toString().trim().replace('\n', ' ');
            if (v instanceof EditText) {
                CharSequence hint = ((EditText) v).getHint();
                out.add((id == null ? "" : "#" + id + " ") + "[edit: " + text + "]" + (hint == null ? "" : " (" + hint + ")"));
            } else if (!text.isEmpty()) {
                out.add("\"" + text + "\"" + (id == null ? "" : " #" + id));
            }
        } else if (!(v instanceof ViewGroup) && v.isClickable() && id != null && onScreen(v)) {
            out.add("[#" + id + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Toasts shown since the last call. */
    public List<String> newToasts() {
        List<String> out = new ArrayList<>();
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            Toast t = toasts.get(i);
            Object text = ReflectionHelpers.getField(Shadow.extract(t), "text");
            if (text != null) {
                out.add(text.toString());
            } else if (t.getView() != null) {
                out.add(String.join(" ", texts(t.getView())));
            }
        }
        toastsSeen = toasts.size();
        return out;
    }

    /** Prints the resumed activity, new toasts and the texts on screen. */
    public void print(String heading) {
        Activity top = top();
        System.out.println("[host] " + heading + " -> " + (top == null ? "(no activity)" : top.getClass().getName()));
        for (String toast : newToasts()) {
            System.out.println("[host]   toast: " + toast);
        }
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            View root = windows.get(i);
            if (i > 0) {
                String name = ((WindowManager.LayoutParams) root.getLayoutParams()).getTitle().toString();
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                        name = "dialog " + d.getClass().getName();
                    }
                }
                System.out.println("[host]   over it: " + name);
            }
            for (String text : texts(root)) {
                System.out.println("[host]     " + text);
            }
        }
    }

    /** Saves a PNG of the screen as {@code <screens>/<name>.png} and returns the file. */
    public File shot(String name) throws IOException {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return null;
        }
        View screen = windows.get(0);
        int w = Math.max(1, screen.getWidth());
        int h = Math.max(1, screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows) {
            int left = 0;
            int top = 0;
            if (root != screen && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb(Math.round(255 * lp.dimAmount), 0, 0, 0));
                }
                Rect out = new Rect();
                int gravity = lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity;
                Gravity.apply(gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, w, h), lp.x, lp.y, out);
                left = out.left;
                top = out.top;
            }
            canvas.save();
            canvas.translate(left, top);
            root.draw(canvas);
            canvas.restore();
        }
        screens.mkdirs();
        File file = new File(screens, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---------------------------------------------------------------- touch

    /** Taps the view with this id name or visible text (or its nearest clickable parent; with none, a finger on it), or a link/button of the page shown; false if none. */
    public boolean tap(String target) {
        View v = find(target);
        if (v != null) {
            for (View child = v; ; ) {
                ViewParent parent = child.getParent();
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(child);
                    return list.performItemClick(child, position, list.getItemIdAtPosition(position));
                }
                if (child.isClickable()) {
                    if (!child.isEnabled()) {
                        System.out.println("[host]   " + target + ": disabled");
                        return false;
                    }
                    child.performClick();
                    return true;
                }
                if (!(parent instanceof View)) {
                    // nothing takes clicks there: a finger on it, for lists that watch touches (OnItemTouchListener)
                    return touch(v);
                }
                child = (View) parent;
            }
        }
        for (WebView web : webViews()) {
            if (tapPage(web, target)) {
                return true;
            }
        }
        System.out.println("[host]   " + target + ": not on screen (or under a dialog)");
        return false;
    }

    /** Touches the middle of the visible part of the view with this id name or text with a finger (down, then up), as on a list row that reacts to touches rather than clicks; false if none. */
    public boolean touch(String target) {
        View v = find(target);
        if (v == null) {
            System.out.println("[host]   " + target + ": not on screen (or under a dialog)");
            return false;
        }
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(down, down + (action == MotionEvent.ACTION_UP ? 50 : 0), action, r.exactCenterX(), r.exactCenterY(), 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        return true;
    }

    /** A finger down and up on the centre of the view, through its window. */
    private boolean touch(View v) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(down, down + (action == MotionEvent.ACTION_UP ? 50 : 0), action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        return true;
    }

    /** Scrolls the screens that hold it until the view with this id name or text (on or off screen) is in sight, as a finger would; false if none. */
    public boolean scrollTo(String target) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = find(windows.get(i), x -> (id != 0 && x.getId() == id)
                    || (x instanceof TextView && ((TextView) x).getText().toString().trim().equals(target)), false);
            if (v != null) {
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                settle();
                return true;
            }
        }
        System.out.println("[host]   " + target + ": not in any window");
        return false;
    }

    /** Draws a finger across 70% of the width of the view with this id name or text, leftwards (the next page) or rightwards; false if none. */
    public boolean swipe(String target, boolean leftwards) {
        View v = find(target);
        if (v == null) {
            System.out.println("[host]   " + target + ": not on screen (or under a dialog)");
            return false;
        }
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f;
        float from = at[0] + v.getWidth() * (leftwards ? 0.85f : 0.15f);
        float to = at[0] + v.getWidth() * (leftwards ? 0.15f : 0.85f);
        long down = SystemClock.uptimeMillis();
        int steps = 10;
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = from + (to - from) * Math.min(i, steps) / steps;
            MotionEvent e = MotionEvent.obtain(down, down + 16L * Math.min(i, steps), action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        return true;
    }

    /**
     * Draws through {@code dots} (dot numbers 0-8, row by row, e.g. "01258") on the nine-dot pad with this id name
     * with one finger: down on the first dot, through the others, up on the last; false if none.
     */
    public boolean draw(String idName, String dots) {
        View pad = find(idName);
        if (pad == null || dots.isEmpty()) {
            System.out.println("[host]   " + idName + ": not on screen (or under a dialog)");
            return false;
        }
        View root = pad.getRootView();
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        float cell = Math.min(pad.getWidth() - pad.getPaddingLeft() - pad.getPaddingRight(),
                pad.getHeight() - pad.getPaddingTop() - pad.getPaddingBottom()) / 3f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= dots.length(); i++) {
            int dot = dots.charAt(Math.min(i, dots.length() - 1)) - '0';
            float x = at[0] + pad.getPaddingLeft() + cell * (dot % 3 + 0.5f);
            float y = at[1] + pad.getPaddingTop() + cell * (dot / 3 + 0.5f);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + 40L * i, action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        return true;
    }

    /** Types {@code text} into the field with this id name (or the page's input of this name); false if none. */
    public boolean type(String idName, String text) {
        View v = find(idName);
        if (v instanceof TextView) {
            v.requestFocus();
            ((TextView) v).setText(text);
            if (v instanceof EditText) {
                ((EditText) v).setSelection(((EditText) v).length());
            }
            return true;
        }
        for (WebView web : webViews()) {
            Page page = pages.get(web);
            if (page != null && page.html.matches("(?is).*<(input|textarea)[^>]*name=\"" + Pattern.quote(idName) + "\".*")) {
                page.typed.put(idName, text);
                return true;
            }
        }
        System.out.println("[host]   " + idName + ": no such field on screen");
        return false;
    }

    /** The back key, to the top window (a dialog over the activity, else the activity). */
    public void back() {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return;
        }
        View focus = windows.get(windows.size() - 1);
        focus.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        focus.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The first view on screen, top window first, whose id name or text is {@code target}; a dialog hides what is below it. */
    public View find(String target) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        int androidId = app.getResources().getIdentifier(target, "id", "android");
        Predicate<View> match = v -> (id != 0 && v.getId() == id) || (androidId != 0 && v.getId() == androidId)
                || (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().trim().equals(target))
                || (v.getContentDescription() != null && v.getContentDescription().toString().equals(target));
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), match);
            if (found != null) {
                return found;
            }
            ViewGroup.LayoutParams lp = windows.get(i).getLayoutParams();
            if (i > 0 && lp instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) lp).type == WindowManager.LayoutParams.TYPE_APPLICATION) {
                return null;
            }
        }
        return null;
    }

    private static View find(View v, Predicate<View> match) {
        return find(v, match, true);
    }

    private static View find(View v, Predicate<View> match, boolean onScreenOnly) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(v) && (!onScreenOnly || onScreen(v))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), match, onScreenOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- browser

    private List<WebView> webViews() {
        List<WebView> out = new ArrayList<>();
        for (View root : windows()) {
            addWebViews(root, out);
        }
        return out;
    }

    private static void addWebViews(View v, List<WebView> out) {
        if (v instanceof WebView) {
            out.add((WebView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                addWebViews(g.getChildAt(i), out);
            }
        }
    }

    /** Loads what the app asked the WebViews on screen to load; true if any. */
    private boolean browse() {
        boolean any = false;
        for (WebView web : webViews()) {
            Object shadow = Shadow.extract(web);
            if (!(shadow instanceof HostWebView)) {
                continue;
            }
            HostWebView host = (HostWebView) shadow;
            while (!host.pending.isEmpty()) {
                HostWebView.Load load = host.pending.remove(0);
                any = true;
                if (load.html != null) {
                    show(web, load.url, load.html, false);
                } else {
                    navigate(web, load.url, load.post, load.headers, false, load.back);
                }
            }
        }
        return any;
    }

    /** Fetches a page (GET, or POST of a form) from the server, following redirects through the page's WebViewClient. */
    private void navigate(WebView web, String url, byte[] post, Map<String, String> headers, boolean byUser, boolean back) {
        WebViewClient client = ((HostWebView) Shadow.extract(web)).getWebViewClient();
        String method = post == null ? "GET" : "POST";
        if (byUser && post == null && client != null && client.shouldOverrideUrlLoading(web, request(url, method, false))) {
            return;
        }
        try {
            for (int hop = 0; ; hop++) {
                if (url.startsWith("file:///android_asset/")) {
                    try (InputStream in = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
                        show(web, url, new String(readAll(in), StandardCharsets.UTF_8), back);
                    }
                    return;
                }
                if (url.startsWith("javascript:") && callInterface(web, url)) {
                    return;
                }
                if (!url.startsWith("http://") && !url.startsWith("https://") || hop > 10) {
                    System.out.println("[host]   web: not loaded (the host runs no scripts): " + abbreviate(url, 120));
                    return;
                }
                URL at = new URL(url);
                if (HOSTS.contains(at.getHost())) {
                    at = new URL("http", "127.0.0.1", appPort(), at.getFile());
                }
                HttpURLConnection c = (HttpURLConnection) at.openConnection();
                c.setInstanceFollowRedirects(false);
                c.setRequestMethod(method);
                String cookie = CookieManager.getInstance().getCookie(url);
                if (cookie != null) {
                    c.setRequestProperty("Cookie", cookie);
                }
                if (headers != null) {
                    headers.forEach(c::setRequestProperty);
                }
                if (post != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(post);
                    }
                }
                int status = c.getResponseCode();
                for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
                    if ("Set-Cookie".equalsIgnoreCase(h.getKey())) {
                        for (String value : h.getValue()) {
                            CookieManager.getInstance().setCookie(url, value);
                        }
                    }
                }
                String location = c.getHeaderField("Location");
                if (status >= 300 && status < 400 && location != null) {
                    c.disconnect();
                    url = new URL(new URL(url), location).toString();
                    if (status != 307 && status != 308) {
                        method = "GET";
                        post = null;
                    }
                    if (client != null && client.shouldOverrideUrlLoading(web, request(url, method, true))) {
                        return;
                    }
                    continue;
                }
                InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
                String html = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
                if (status >= 400) {
                    System.out.println("[host]   web: HTTP " + status + " " + url);
                }
                show(web, url, html, back);
                return;
            }
        } catch (IOException e) {
            System.out.println("[host]   web: " + e + " " + url);
            show(web, url, "", back); // as a browser does: an empty error page, and the page is finished
        }
    }

    /**
     * A {@code javascript:} URL that only calls a method of an object the app added to the page
     * (addJavascriptInterface) with string literals, e.g. {@code javascript:window.test.h5CallApp('rpage','btn1')}:
     * the method runs on a bridge thread, as in a browser. False for any other script (the host runs none).
     */
    private boolean callInterface(WebView web, String url) {
        Matcher call = Pattern.compile("(?s)javascript:\\s*(?:window\\.)?(\\w+)\\.(\\w+)\\(((?:\\s*'[^']*'\\s*,?)*)\\)\\s*;?\\s*").matcher(url);
        Object target = call.matches() ? ((HostWebView) Shadow.extract(web)).getJavascriptInterface(call.group(1)) : null;
        if (target == null) {
            return false;
        }
        List<Object> args = new ArrayList<>();
        for (Matcher a = Pattern.compile("'([^']*)'").matcher(call.group(3)); a.find(); ) {
            args.add(a.group(1));
        }
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(call.group(2)) && method.isAnnotationPresent(JavascriptInterface.class)
                    && method.getParameterCount() == args.size()) {
                Thread bridge = new Thread(() -> {
                    try {
                        method.invoke(target, args.toArray());
                    } catch (ReflectiveOperationException e) {
                        System.out.println("[host]   web: " + url + " failed: " + e.getCause());
                    }
                }, "JavaBridge");
                bridge.start();
                try {
                    bridge.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return true;
            }
        }
        return false;
    }

    /** The page is shown: the WebViewClient and WebChromeClient hear of it as from a browser. */
    private void show(WebView web, String url, String html, boolean back) {
        HostWebView host = Shadow.extract(web);
        Page page = pages.computeIfAbsent(web, w -> new Page());
        page.url = url;
        page.html = html;
        page.typed.clear();
        host.url = url;
        host.title = title(html).isEmpty() ? url : title(html);
        if (!back) {
            host.pushEntryToHistory(url);
        }
        WebViewClient client = host.getWebViewClient();
        WebChromeClient chrome = host.getWebChromeClient();
        if (client != null) {
            client.onPageStarted(web, url, null);
        }
        if (chrome != null) {
            chrome.onReceivedTitle(web, host.title);
            chrome.onProgressChanged(web, 100);
        }
        if (client != null) {
            client.onPageFinished(web, url);
        }
    }

    /** A tap on a link or a submit button of the page shown in {@code web}. */
    private boolean tapPage(WebView web, String target) {
        Page page = pages.get(web);
        if (page == null) {
            return false;
        }
        Matcher link = Pattern.compile("(?is)<a\\s([^>]*)>(.*?)</a>").matcher(page.html);
        while (link.find()) {
            String href = attr(link.group(1), "href");
            if (href != null && text(link.group(2)).equals(target)) {
                navigate(web, resolve(page.url, href), null, null, true, false);
                return true;
            }
        }
        Matcher form = Pattern.compile("(?is)<form([^>]*)>(.*?)</form>").matcher(page.html);
        while (form.find()) {
            Matcher field = Pattern.compile("(?is)<(input|button|textarea|select)([^>]*)>(?:((?:(?!<(?:input|button|textarea|select)\\b).)*?)</button>)?").matcher(form.group(2));
            Map<String, String> values = new LinkedHashMap<>();
            boolean hit = false;
            while (field.find()) {
                String attrs = field.group(2);
                String type = attr(attrs, "type") == null ? "" : attr(attrs, "type").toLowerCase();
                String name = attr(attrs, "name");
                String value = attr(attrs, "value") == null ? "" : attr(attrs, "value");
                boolean submit = type.equals("submit") || (field.group(1).equalsIgnoreCase("button") && !type.equals("button"));
                if (submit) {
                    String label = field.group(1).equalsIgnoreCase("button") ? text(field.group(3) == null ? "" : field.group(3)) : value;
                    if (!hit && (label.equals(target) || target.equals(name))) {
                        hit = true;
                        if (name != null) {
                            values.put(name, value);
                        }
                    }
                } else if (name != null && (!type.equals("checkbox") && !type.equals("radio") || attrs.toLowerCase().contains("checked"))) {
                    values.put(name, page.typed.getOrDefault(name, value));
                }
            }
            if (hit) {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> v : values.entrySet()) {
                    body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(v.getKey(), StandardCharsets.UTF_8))
                            .append('=').append(URLEncoder.encode(v.getValue(), StandardCharsets.UTF_8));
                }
                String action = resolve(page.url, attr(form.group(1), "action") == null ? "" : attr(form.group(1), "action"));
                if ("post".equalsIgnoreCase(attr(form.group(1), "method"))) {
                    navigate(web, action, body.toString().getBytes(StandardCharsets.UTF_8), null, true, false);
                } else {
                    navigate(web, action.replaceAll("\\?.*", "") + "?" + body, null, null, true, false);
                }
                return true;
            }
        }
        return false;
    }

    /** The page's fields ({@code [name: value]}) and buttons ({@code [label]}), for type and tap. */
    private static String controls(Page page) {
        StringBuilder b = new StringBuilder();
        Matcher field = Pattern.compile("(?is)<(input|textarea|button)([^>]*)>(?:((?:(?!<(?:input|button|textarea|select)\\b).)*?)</button>)?").matcher(page.html);
        while (field.find()) {
            String type = String.valueOf(attr(field.group(2), "type")).toLowerCase();
            String name = attr(field.group(2), "name");
            if (field.group(1).equalsIgnoreCase("button") && !type.equals("button")) {
                b.append(" [").append(text(field.group(3) == null ? "" : field.group(3))).append(']');
            } else if (type.equals("submit")) {
                b.append(" [").append(attr(field.group(2), "value")).append(']');
            } else if (name != null && !type.equals("hidden")) {
                String value = attr(field.group(2), "value");
                b.append(" [").append(name).append(": ").append(page.typed.getOrDefault(name, value == null ? "" : value)).append(']');
            }
        }
        return b.toString();
    }

    private static WebResourceRequest request(String url, String method, boolean redirect) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return redirect; }
            @Override public boolean hasGesture() { return !redirect; }
            @Override public String getMethod() { return method; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static String resolve(String base, String href) {
        try {
            return new URL(new URL(base), href).toString();
        } catch (IOException e) {
            return href;
        }
    }

    private static String attr(String attrs, String name) {
        Matcher m = Pattern.compile("(?is)(?:^|\\s)" + name + "\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))").matcher(attrs);
        return !m.find() ? null : unescape(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
    }

    private static String title(String html) {
        Matcher m = Pattern.compile("(?is)<title[^>]*>(.*?)</title>").matcher(html);
        return m.find() ? text(m.group(1)) : "";
    }

    /** The readable text of some HTML. */
    private static String text(String html) {
        String s = html.replaceAll("(?is)<(script|style|title|head)[^>]*>.*?</\\1>", " ").replaceAll("(?s)<[^>]*>", " ");
        return unescape(s).replaceAll("\\s+", " ").trim();
    }

    private static String unescape(String s) {
        return s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&");
    }

    private static String abbreviate(String s, int max) {
        return s.length() <= max ? s : s.substring(0, max) + "...";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
