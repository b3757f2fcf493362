package com.android.petbnb.petbnbforseller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.petbnb.petbnbforseller.stubserver.StubServer;
import com.android.petbnb.petbnbforseller.utils.Sputils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the stand-in server, points the app's HTTPDNS lookup at it, and waits until App has
 * switched ServerApi.base_url to it; activities started through {@link #launch} are closed after
 * each test so that they leave EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static: one server serves every test in a class.
     */
    protected static StubServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        // This is set in @BeforeClass so it is in place before Robolectric creates each test's
        // App, which starts the lookup.
        System.setProperty("petbnb.httpdns", "127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void waitForBaseUrl() {
        // The default EventBus is static and outlives a test. Clearing sticky events keeps one
        // test's events from reaching the next test's activities.
        EventBus.getDefault().removeAllStickyEvents();
        // Each test's App starts its own lookup, and base_url may still hold the last test's
        // answer: waiting for this lookup's answer keeps it from coming after a test has
        // pointed base_url elsewhere.
        final String answer = "url :127.0.0.1:" + server.getPort();
        // The answer line has no space after the colon, unlike the "url : " request lines that
        // pagesAsked counts. This fails with "timed out" after 10 s.
        waitUntil(() -> ShadowLog.getLogsForTag("petbnb").stream().anyMatch(item -> item.msg.equals(answer)));
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            try {
                // Controllers close in launch order. An exception from one does not stop the rest.
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished activities may already be stopped
            }
        }
        // Lets work posted during teardown run before the next test starts.
        idle();
    }

    /** Stores the session of a stand-in account as LoginActivity does after a good login. */
    protected static void logIn(String userId, String token, String name, int role, int hospitalId) {
        Sputils.setIsLogin(true);
        Sputils.setUserId(userId);
        Sputils.setUserToken(token);
        Sputils.setUserName(name);
        // The avatar url uses the local server's port, so any avatar load goes there.
        Sputils.setUserAvatar("http://127.0.0.1:" + server.getPort() + "/img/avatar.png");
        Sputils.setRole(role);
        Sputils.setHospitalId(hospitalId);
    }

    protected static void logInA() {
        // Store A: role 1, hospital 301. HomeTest expects it to have 12 waiting orders, 10 on the
        // first page and 2 on the second.
        logIn(StubServer.USER_ID_A, StubServer.TOKEN_A, "store A", 1, 301);
    }

    protected static void logInB() {
        // Store B: role 0. HomeTest expects it to have no waiting orders.
        logIn(StubServer.USER_ID_B, StubServer.TOKEN_B, "store B", 0, 302);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // A null intent builds the activity with its default intent.
        ActivityController<T> controller = intent == null
                ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        // The controller is registered before setup, so it is still closed after the test even if
        // setup throws.
        controllers.add(controller);
        controller.setup();
        // Runs what creating and resuming the activity posted, such as fragment transactions.
        idle();
        return controller.get();
    }

    /** Starts the activity that {@code from} asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Each started intent is taken off the queue, so it can be followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        return launch(expected, next);
    }

    /** Scrolls the list to its top and back down to its end, as a finger would. */
    protected static void reachEnd(RecyclerView list) {
        while (list.canScrollVertically(-1)) list.scrollBy(0, -100);
        while (list.canScrollVertically(1)) list.scrollBy(0, 100);
        idle();
    }

    /** A finger drags the layout's content down by well over the header's height and lets go. */
    protected static void pullDown(View layout) {
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The drag starts 20 px from the top. Ten moves of 60 px reach y = 620, 600 px lower, and
        // the release comes there at 200 ms.
        float y = 20;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * step, MotionEvent.ACTION_MOVE, x, y + 60 * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y + 600, 0));
        // Advances the main looper's clock 500 ms so the release animation and the refresh
        // callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The pageNo of each request for path that the app has sent so far (MyCallBack logs each url). */
    protected static List<Integer> pagesAsked(String path) {
        List<Integer> pages = new ArrayList<>();
        // Matches pageNo as the first or a later query parameter; "?token=t&pageNo=2" gives 2. A
        // request url without pageNo counts as 0.
        Pattern page = Pattern.compile("[?&]pageNo=(\\d+)");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("petbnb")) {
            // Any url containing "/" + path counts, so path must not also match other requests.
            if (item.msg.startsWith("url : ") && item.msg.contains("/" + path)) {
                Matcher m = page.matcher(item.msg);
                pages.add(m.find() ? Integer.parseInt(m.group(1)) : 0);
            }
        }
        return pages;
    }

    /** Waits a moment for any request the last action sent, then lets its answer be shown. */
    protected static void settle() {
        // 30 rounds of a 10 ms sleep give about 300 ms for OkHttp's threads to answer and post
        // back.
        for (int i = 0; i < 30; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // The condition is checked after each idle, so results posted from background threads are
        // seen.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // Reads the text of the toast's view, which also covers RxToast's own TextView. A toast
        // with no visible text gives "".
        return textOf(toast.getView());
    }

    protected static void waitForToast(String text) {
        // A null latest toast never equals text, so waiting simply continues.
        waitUntil(() -> text.equals(latestToast()));
    }

    /** All text shown in a view tree, joined by '|'. */
    protected static String textOf(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Views that are not VISIBLE are skipped along with their children, so the result matches
        // what is on screen.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            // A title "a" then a content "b" gives "a|b". An empty TextView still adds a
            // separator.
            if (sb.length() > 0) sb.append('|');
            sb.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }
}
