/*
 * Swaps the app's base URL for a local HTTP server that gives one fixed answer to every request,
 * then checks how screens react to a status message inside a 200 answer, to a 502 during
 * pull-to-refresh, and to answers held back until the order lists are destroyed. answerAll must
 * run after the parts of a test that need the normal server, because from then on every request
 * goes to the new one. The @After method restores the base URL and stops the server.
 */
package com.android.petbnb.petbnbforseller;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.orderlist.OrderListTest;
import com.android.petbnb.petbnbforseller.view.MainActivity;
import com.android.petbnb.petbnbforseller.view.MainFragment;
import com.android.petbnb.petbnbforseller.view.home.first.HomeFragment;
import com.android.petbnb.petbnbforseller.view.orderlist.first.OrderlistChildFragment;
import com.android.petbnb.petbnbforseller.view.orderlist.second.OrderDetailActivity;
import com.android.petbnb.petbnbforseller.widget.BottomBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

public class ServerErrorTest extends AppTestBase {

    /**
     * Set only by answerAll; null tells the cleanup that this test never swapped servers.
     */
    private HttpServer other;
    /**
     * Gate each request waits on before it is answered; kept so the cleanup can open it.
     */
    private CountDownLatch release;
    /**
     * Base URL from before the swap, put back after the test.
     */
    private String url;

    /**
     * Points the app at a server on a free loopback port that answers every request with code and
     * body once release is open.
     */
    private void answerAll(int code, String body, CountDownLatch release) throws IOException {
        this.release = release;
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default; the
        // real port is read back when the URL is built.
        other = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        other.createContext("/", exchange -> {
            try {
                // Each request blocks here: a latch made with count 0 lets answers out at once,
                // while a count of 1 holds them until the test counts it down.
                release.await();
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so the interrupt is wrapped in one.
                throw new IOException(e);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // For the empty 502 body the length is 0, which this API treats as a chunked body of
            // any length; nothing is written, so the client gets an empty body.
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        other.start();
        url = ServerApi.base_url;
        // ServerApi.base_url is static, so every request the app builds from here on goes to this
        // server, under the same /api prefix.
        ServerApi.base_url = "http://127.0.0.1:" + other.getAddress().getPort() + "/api";
    }

    @After
    public void backToTheStandIn() {
        // A test that never called answerAll has nothing to undo.
        if (other == null) return;
        ServerApi.base_url = url;
        // a test that failed early leaves a held answer, which would keep stop waiting
        release.countDown();
        other.stop(0);
    }

    @Test
    public void statusOf20000OrMoreShowsTheServersMessage() throws Exception {
        answerAll(200, "{\"statusCode\":\"20001\",\"message\":\"系统维护中,请稍后再试\"}", new CountDownLatch(0));
        logInA();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        open.putExtra("orderId", "10001");
        OrderDetailActivity detail = launch(OrderDetailActivity.class, open);
        waitForToast("系统维护中,请稍后再试");
        // nothing of the order is shown
        assertFalse(textOf(detail.getWindow().getDecorView()).contains("10001"));
    }

    /** A request that fails on the way (here a 502) ends the pull-to-refresh of the lists. */
    @Test
    public void failedRequestEndsThePullToRefresh() throws Exception {
        logInA();
        MainActivity main = launch(MainActivity.class, null);
        HomeFragment home = main.findFragment(MainFragment.class).findChildFragment(HomeFragment.class);
        OrderlistChildFragment paid = OrderListTest.page(OrderListTest.ordersTab(main), 0);
        // The first page comes from the normal server; only after it has loaded does every further
        // request go to the 502 server.
        waitUntil(() -> OrderListTest.rows(paid) == 10);
        answerAll(502, "", new CountDownLatch(0));

        SmartRefreshLayout paidRefresh = paid.getView().findViewById(R.id.refreshLayout);
        pullDown(paidRefresh);
        // The load at launch is the first recorded request for this endpoint, so a size of 2 means
        // the pull's request went out.
        waitUntil(() -> pagesAsked("getStorePaidOrders").size() == 2);
        // The refresh indicator has to stop even though the request failed.
        waitUntil(() -> !paidRefresh.isRefreshing());

        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.FIRST).performClick();
        // Lets the tab switch take effect before the home refresh layout is pulled.
        idle();
        SmartRefreshLayout homeRefresh = home.getView().findViewById(R.id.home_refresh);
        pullDown(homeRefresh);
        // As with the paid list, the home list's load at launch is request number one.
        waitUntil(() -> pagesAsked("getStoreHandleOrders").size() == 2);
        waitUntil(() -> !homeRefresh.isRefreshing());
    }

    /** Empty answers that arrive after the order lists are closed reach no view. */
    @Test
    public void lateAnswersAfterTheScreenClosed() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // A latch of 1 holds every answer until the test releases it.
        answerAll(200, "{\"statusCode\":\"10007\",\"message\":\"\"}", release);
        logInA();
        // Built with a controller rather than launch so the test can take the activity through
        // pause, stop and destroy itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        OrderListTest.ordersTab(main.get());
        // Waits until the refund list has sent its request, so an answer is still pending when the
        // screen closes.
        waitUntil(() -> pagesAsked("getStoreRefundOrders").size() == 1);
        main.pause().stop().destroy();
        // The held answers go out only after the activity is destroyed.
        release.countDown();
        OrderListTest.quiet();
    }
}
