/*
 * Test harness that every screen test calls into. It starts the GatewayServer once per sandbox and
 * points the app at it through the gateway.url system property. It resets the app's static state
 * between tests and moves between screens by building each started activity with Robolectric.
 * Waiting means spinning the main looper, with RxJava's io scheduler wrapped so that request tasks
 * still running can be counted. WebViews are shadowed to record their load requests, which
 * visitPages replays over HttpURLConnection with one shared cookie jar. start() must come first,
 * because the other helpers rely on the server, counter and scheduler hook it installs.
 */
package com.selralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalsalix.scan.base.UserInfoCache;
import com.dalsalix.scan.common.data.ScanDataUtil;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.http.RetrofitHelper;
import com.selralin.baselibrary.utils.FunctionUtil;
import com.selralin.baselibrary.utils.LoadingManager;
import com.selralin.ime.nonstandard.Listener.DataSetObserver.DataObserver;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.ui.home.view.AutoVerticalScrollManager;
import com.selralin.ime.selralin.ui.me.notification.NotificationActivity;
import com.selralin.ime.ui.MainActivity;
import com.selralin.login.LoginActivity;
import com.selralin.login.helper.NotifyHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import stubserver.GatewayServer;

/**
 * Test support for every test: the gateway stand-in (stubs/stubserver) on a free loopback port,
 * which the app reaches through the gateway.url setting; the app's static state put back as a new
 * start of the process has it (Robolectric keeps static fields between the tests of one run); the
 * app's screens walked as a user does; views found in screens, popups and dialogs; and the browser
 * engine's part for the pages the app's WebViews load.
 */
public final class Gateway {

    /**
     * Null until the first start(). Later tests in the same sandbox reuse it, so its port, and the
     * gateway.url built from it, stay the same.
     */
    private static GatewayServer server;

    /** This test's tasks on RxJava's io scheduler (BaseRequest's requests) that have not ended. */
    private static AtomicInteger ioTasks = new AtomicInteger();

    /** The cookies of the one web engine all the app's WebViews share (kept on disk). */
    private static final CookieManager cookies = new CookieManager();

    private Gateway() {
    }

    /**
     * Robolectric's WebView does not load pages. This shadow (a test's
     * {@code @Config(shadows = Gateway.RecordingWebView.class)}) remembers every WebView asked to
     * load one, so visitPages() can fetch it from the stand-in and report the page as finished.
     */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static and shared by every RecordingWebView: restartApp clears it, and visitPages drains
         * it in the order the loads were asked for.
         */
        static final List<RecordingWebView> loading = new ArrayList<>();
        /**
         * The WebView this shadow wraps, which visitPages passes to the client's page callbacks.
         */
        @RealObject
        WebView real;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // super records the URL as the last one loaded, which visitPages reads back through
            // getLastLoadedUrl.
            super.loadUrl(url);
            // The shadow is added after super, so its recorded URL is already set when it is
            // queued.
            loading.add(this);
        }
    }

    /**
     * Call it first in @Before: starts the stand-in once per test sandbox, puts its store back to
     * the seed, drops the web engine's cookies and puts the app back to a new start.
     */
    public static GatewayServer start() throws Exception {
        // Port 0 lets the system pick a free port. The property is set only on the first call, so
        // a later test's app reads the same address.
        if (server == null) {
            server = GatewayServer.start(0);
            System.setProperty("gateway.url", "http://127.0.0.1:" + server.port() + "/");
        }
        // This runs on every call, so each test starts from the seeded store even though the
        // server is reused.
        server.reset();
        cookies.getCookieStore().removeAll();
        // Each test gets a new counter. A task left over from an earlier test decrements the
        // counter it captured, not this one, so it cannot make waitForAnswers wait or pass early.
        ioTasks = new AtomicInteger();
        // The handler is a process-wide RxJava hook, applied on every Schedulers.io() lookup.
        // Setting it again on each start keeps it pointing at this wrapper.
        RxJavaPlugins.setIoSchedulerHandler(Gateway::counting);
        restartApp();
        return server;
    }

    /** The io scheduler, counting the tasks given to it directly (subscribeOn's) until they end. */
    private static Scheduler counting(Scheduler io) {
        // Only scheduleDirect is counted. Work that goes through createWorker is passed on
        // uncounted, so waitForAnswers tracks only the tasks handed over directly, as subscribeOn
        // does.
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                return io.createWorker();
            }

            @Override
            public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
                // The counter is captured now. If start() swaps in a new one while this task runs,
                // the decrement still lands on the counter that was incremented.
                AtomicInteger tasks = ioTasks;
                // The count rises before the task is handed over, so there is no moment between
                // submit and run where waitForAnswers could read zero.
                tasks.incrementAndGet();
                return io.scheduleDirect(() -> {
                    try {
                        run.run();
                    } finally {
                        // Inside finally, so a task that throws still lowers the count; otherwise
                        // waitForAnswers would time out.
                        tasks.decrementAndGet();
                    }
                }, delay, unit);
            }
        };
    }

    /**
     * What a new start of the app process drops: the static fields the app keeps (logins, HTTP
     * clients, listeners, caches, the loading popup, ButterKnife's click debouncing, the scan
     * engine's 800 ms throttle). The stored preferences stay.
     */
    public static void restartApp() throws Exception {
        // Private fields are found and set by name through reflection. If a field is renamed,
        // NoSuchFieldException stops start() here, so a test never runs on stale state.
        setStatic(ImePreferences.class, "loginResult", null);
        setStatic(ImePreferences.class, "member", null);
        for (String name : new String[] {"account", "token", "result", "cacheInquiryOrder"}) {
            setStatic(ImeCache.class, name, null);
        }
        ((List<?>) getStatic(ImeCache.class, "listeners")).clear();
        DataObserver.removeAll();
        NotificationActivity.active = false;
        setStatic(NotifyHelper.class, "instance", null);
        setStatic(AutoVerticalScrollManager.class, "instance", null);
        setStatic(MHttpUtils.class, "instance", null);
        RetrofitHelper.reset();
        setStatic(LoadingManager.class, "loadingView", null);
        ((Map<?, ?>) getStatic(ScanDataUtil.class, "cacheData")).clear();
        UserInfoCache.INSTANCE.setThirdToken(null);
        // Set back to true: a click whose re-enabling post never ran would otherwise leave every
        // later ButterKnife click ignored.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // Zero puts the last scan far in the past, so the first scan of a test never falls inside
        // the 800 ms throttle.
        FunctionUtil.INSTANCE.setLastTimeMill(0);
        // Loads still queued from the last test would otherwise be fetched by this test's
        // visitPages.
        RecordingWebView.loading.clear();
    }

    /** Runs the main looper until the condition holds: network answers arrive on other threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // A 15-second wall-clock limit; past it the test fails with an AssertionError instead of
        // hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Each pass runs the main looper's due tasks, then sleeps 10 ms so other threads can
            // post their answers.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs whatever the condition's arrival posted. Callers use waitUntil(() ->
        // true) for just this single idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until every request the app sent through BaseRequest has its answer
     * handled: such a request runs on RxJava's io scheduler and posts its answer to the main
     * looper before its task ends.
     */
    public static void waitForAnswers() throws InterruptedException {
        // Zero means no counted io task is still running. Each task posts its answer before it
        // ends, so the idling inside waitUntil has already handled those answers.
        waitUntil(() -> ioTasks.get() == 0);
    }

    /** Runs the main looper's delayed tasks (e.g. a Handler.postDelayed) due in that time. */
    public static void idleFor(Duration duration) throws InterruptedException {
        // Advances Robolectric's looper clock by the duration, running the tasks due in it; one
        // more idle then runs what they posted.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        waitUntil(() -> true);
    }

    /**
     * Cuts the app off the network until close(): every HTTP connection of this process goes to a
     * proxy port that nothing listens on, so it is refused. New HTTP clients see it at once.
     */
    public static AutoCloseable networkDown() throws Exception {
        int deadPort;
        // The socket binds a free port and closes at once, so nothing listens there afterwards and
        // connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(deadPort));
        System.setProperty("http.nonProxyHosts", "");
        // RetrofitHelper is reset so its clients are built again with the proxy settings, and it
        // is reset again on close to drop them.
        RetrofitHelper.reset();
        // Meant for try-with-resources: closing clears the three properties, so later tests reach
        // the server again.
        return () -> {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
            RetrofitHelper.reset();
        };
    }

    /** Launches the launcher activity as the manifest declares it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // resolveActivity finds this package's MAIN/LAUNCHER entry in the manifest. If there is
        // none it returns null, and this line throws NullPointerException.
        launch.setClassName(context, context.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        // setup() takes the activity through create, start, post-create and resume to visible, so
        // it is ready for clicks.
        return Robolectric.buildActivity((Class<T>) Class.forName(launch.getComponent().getClassName()), launch).setup();
    }

    /** Builds and resumes the activity `from` started last, as the system would; it must be of that class. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call
        // returns the next started activity, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test when the opener started a different screen. When nothing was started, the
        // null intent throws NullPointerException instead.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /**
     * The same, with the opener paused as Android does. The main looper runs first: ButterKnife's
     * click debouncing turns clicks back on through a post to it.
     */
    public static <T extends Activity> ActivityController<T> next(ActivityController<?> from, Class<T> expected)
            throws InterruptedException {
        // One idle first, so work posted by the click that opened the next screen runs before the
        // opener is paused.
        waitUntil(() -> true);
        from.pause();
        return next(from.get(), expected);
    }

    /**
     * Wall-clock time of the last click that spaceClicks spaced; zero until the first one.
     */
    private static long lastClick;

    /**
     * xUtils drops an injected click that comes within 300 ms (wall clock) of the one before it,
     * its own last click counted too (a bare performClick elsewhere sets only that).
     */
    public static void spaceClicks() {
        long last = lastClick;
        try {
            // The field is private and static, so it is read by reflection. A missing class or
            // field aborts with IllegalStateException instead of letting the click drop silently.
            Field xUtilsLast = Class.forName("org.xutils.view.EventListenerManager$DynamicHandler")
                    .getDeclaredField("lastClickTime");
            xUtilsLast.setAccessible(true);
            last = Math.max(last, xUtilsLast.getLong(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Uses 310 rather than 300 for a 10 ms margin. For example, a last click at t=1000 and a
        // call at t=1100 give 1000 + 310 − 1100 = 210 ms of sleep.
        long wait = last + 310 - System.currentTimeMillis();
        try {
            Thread.sleep(Math.max(0, wait));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // Taken after the sleep, as the time of the click that the caller makes next.
        lastClick = System.currentTimeMillis();
    }

    /** A click, then what it posted (ButterKnife's clicks turn themselves back on through a post). */
    public static void click(Activity screen, int id) {
        spaceClicks();
        screen.findViewById(id).performClick();
        // Idling runs the post that turns ButterKnife clicks back on, so the next click is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of that class the activity holds, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches only the activity's top-level support fragments, not their child fragments; the
        // first match in manager order wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * From a first start: agrees to the privacy guide over the home screen, which opens the login
     * screen. The home screen is stopped behind it; returns the login screen.
     */
    public static ActivityController<LoginActivity> openLogin(ActivityController<MainActivity> main) {
        // Needs a first start: if the guide's tv_confirm is not in the window, findViewById
        // returns null and the click throws.
        main.get().getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        // Paused and stopped before the login screen is built, as Android does when a full-screen
        // activity covers another.
        main.pause().stop();
        return next(main.get(), LoginActivity.class);
    }

    /** Types the account and password on the login screen and taps log in. */
    public static void submit(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_id)).setText(account);
        ((EditText) login.findViewById(R.id.login_pw)).setText(password);
        View button = login.findViewById(R.id.login);
        // Fails early when the screen has not enabled log in after the two texts are set.
        assertTrue(button.isEnabled());
        button.performClick();
    }

    /** Logs in on the login screen, opened as the app opens it, and closes it. */
    public static void logIn(String account, String password) throws Exception {
        // Built directly rather than through the home screen; setup() brings it to resumed before
        // the fields are filled.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup(), account, password);
    }

    /**
     * The first start up to the home tab logged in: privacy guide, login screen, log in, the
     * single sign-on page, back on the home screen.
     */
    public static ActivityController<MainActivity> startAndLogIn(String account, String password) throws Exception {
        ActivityController<MainActivity> main = launch();
        logIn(openLogin(main), account, password);
        // The home screen was stopped under the login screen. restart, start and resume bring it
        // back to the front as a return would, and the idle runs what its resume posted.
        main.restart().start().resume();
        waitUntil(() -> true);
        return main;
    }

    /** Submits the login, waits until the screen closes logged in, visits the pages it loaded. */
    private static void logIn(ActivityController<LoginActivity> login, String account, String password) throws Exception {
        submit(login.get(), account, password);
        // The screen finishes only after the login answer is handled, so the token check below
        // sees the result.
        waitUntil(() -> login.get().isFinishing());
        // An empty API token means the login did not succeed, even though the screen closed.
        assertFalse("the login of " + account + " failed", TextUtils.isEmpty(ImePreferences.getApiToken()));
        // Pages the login loaded in WebViews are fetched here, so the cookies they set are in the
        // jar before anything else uses it.
        visitPages();
        login.pause().stop().destroy();
    }

    /**
     * Does for each page a WebView was asked to load what the web engine would: a GET with the
     * shared cookies (keeping the ones it sets), then the page-finished callbacks. Returns the
     * status of each page, in load order.
     */
    public static List<Integer> visitPages() throws Exception {
        List<Integer> statuses = new ArrayList<>();
        // A while loop on the list, not a for-each: a page callback may load more pages, which are
        // appended and visited in this same call.
        while (!RecordingWebView.loading.isEmpty()) {
            RecordingWebView webView = RecordingWebView.loading.remove(0);
            String url = webView.getLastLoadedUrl();
            // The status is recorded even when it is an error, so callers can assert on it;
            // nothing here fails on a 4xx or 5xx.
            statuses.add(get(url));
            // A WebView with no client still gets its GET, but no page callbacks.
            if (webView.getWebViewClient() != null) {
                // The favicon is passed as null. Both callbacks run on the test thread, as in
                // order onPageStarted then onPageFinished.
                webView.getWebViewClient().onPageStarted(webView.real, url, null);
                webView.getWebViewClient().onPageFinished(webView.real, url);
            }
            // Runs what the callbacks posted before the next queued page is visited.
            waitUntil(() -> true);
        }
        return statuses;
    }

    /** The views under root (root included) that pass the test, in layout order. */
    public static List<View> views(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        // Depth-first, with each parent before its children; this gives the order in which the
        // find helpers pick the first match.
        if (test.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), test));
            }
        }
        return found;
    }

    /** The first view of that class under root (a screen's, a popup's or a dialog's), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        List<View> found = views(root, type::isInstance);
        // Null when nothing matches, so callers can check for popups and dialogs that may be
        // absent.
        return found.isEmpty() ? null : type.cast(found.get(0));
    }

    /** The first text view (or button) under root showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        // contentEquals compares characters, so styled (Spanned) text matches by its text alone;
        // the match must be exact, not a substring.
        List<View> found = views(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    /** The texts of the shown text views under root that pass the test, blank ones left out. */
    public static List<String> shownTexts(View root, Predicate<View> test) {
        List<String> texts = new ArrayList<>();
        // isShown needs the view and all of its ancestors to be visible, so texts on hidden tabs
        // or collapsed parents are left out.
        for (View view : views(root, v -> v instanceof TextView && v.isShown() && test.test(v))) {
            String text = ((TextView) view).getText().toString();
            // Text that is only whitespace counts as blank and is skipped.
            if (!text.trim().isEmpty()) {
                texts.add(text);
            }
        }
        return texts;
    }

    public static List<String> shownTexts(View root) {
        return shownTexts(root, v -> true);
    }

    /** Measures and lays out the view tree on a window of that size (a phone's: 720 wide). */
    public static void layOut(View root, int width, int height) {
        // EXACTLY specs force the root to the given size, whatever its layout params ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    private static int get(String url) throws Exception {
        URI uri = URI.create(url);
        HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
        // CookieManager.get always returns a map with a "Cookie" key, whose list is empty when no
        // stored cookie matches, so the loop never sees null.
        for (String cookie : cookies.get(uri, new HashMap<>()).get("Cookie")) {
            connection.addRequestProperty("Cookie", cookie);
        }
        // getResponseCode sends the request and returns 4xx and 5xx statuses rather than throwing.
        int status = connection.getResponseCode();
        // The Set-Cookie headers of the answer go into the shared jar, so later GETs to matching
        // URIs send them.
        cookies.put(uri, connection.getHeaderFields());
        connection.disconnect();
        return status;
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        // getDeclaredField finds only fields declared on that class itself, so an inherited field
        // throws NoSuchFieldException.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The null receiver works only because the field is static; restartApp passes null to
        // clear references.
        field.set(null, value);
    }
}
