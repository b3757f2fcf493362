/*
 * Robolectric tests for the seller app's order-list tab. Each test logs a store in and opens
 * MainActivity. It switches the bottom bar to its second tab and reads the OrderlistFragment held
 * under MainFragment. That fragment's ViewPager has three OrderlistChildFragment pages: paid, used
 * and refund. The tests check each page's RecyclerView row count, the text of its first row and
 * its empty view, using waitUntil to let the asynchronous loads land. The expected rows follow the
 * server's seeded orders, and every test except the empty-store one ends with quiet.
 */
package com.android.petbnb.petbnbforseller.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.petbnb.petbnbforseller.AppTestBase;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.stubserver.StubServer;
import com.android.petbnb.petbnbforseller.view.MainActivity;
import com.android.petbnb.petbnbforseller.view.MainFragment;
import com.android.petbnb.petbnbforseller.view.adapter.OrderListPageAdapter;
import com.android.petbnb.petbnbforseller.view.orderlist.first.OrderlistChildFragment;
import com.android.petbnb.petbnbforseller.view.orderlist.first.OrderlistFragment;
import com.android.petbnb.petbnbforseller.widget.BottomBar;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The helpers are static and take the activity, fragment or page as an argument, so they work on
 * any activity instance, including one rebuilt by recreate.
 */
public class OrderListTest extends AppTestBase {

    /** MainActivity logged in, then the second bottom tab. */
    private OrderlistFragment openOrdersTab() {
        // No extras are passed, so MainActivity starts from whatever session the test has already
        // stored with one of the logIn helpers.
        return ordersTab(launch(MainActivity.class, null));
    }

    public static OrderlistFragment ordersTab(MainActivity main) {
        BottomBar bar = main.findViewById(R.id.bottomBar);
        // idle lets the click's fragment switch run before the lookup. The assertion fails early
        // if the tab did not become visible, rather than failing later on a null view.
        bar.getChildAt(MainFragment.SECOND).performClick();
        idle();
        OrderlistFragment orders = main.findFragment(MainFragment.class).findChildFragment(OrderlistFragment.class);
        assertTrue(orders.isVisible());
        return orders;
    }

    public static OrderlistChildFragment page(OrderlistFragment orders, int i) {
        ViewPager pager = orders.getView().findViewById(R.id.orderlist_viewpager);
        // The callers read the returned fragment's view afterwards, so they expect getItem(i) to
        // hand back the page the pager actually shows.
        return (OrderlistChildFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    static RecyclerView list(OrderlistChildFragment page) {
        return page.getView().findViewById(R.id.orderlist_recyclerview);
    }

    public static int rows(OrderlistChildFragment page) {
        RecyclerView.Adapter<?> adapter = list(page).getAdapter();
        // -1 means no adapter was ever set, meaning the list was never filled. 0 would mean an
        // adapter holding no rows. The expired-session test relies on this difference.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Customer, service, price and exchange code of the first row on screen. */
    static String firstRow(OrderlistChildFragment page) {
        // split takes a regex, so the bar is escaped. Any fields after the fourth are dropped. A
        // row with fewer than four fields throws ArrayIndexOutOfBoundsException.
        String[] fields = textOf(list(page).getChildAt(0)).split("\\|");
        return String.join("|", fields[0], fields[1], fields[2], fields[3]);
    }

    static String code(long orderId) {
        // Long arithmetic keeps the product from overflowing, and %08d pads to eight digits.
        // Example for 20001: 20001 * 7919 = 158387919, plus 12345678 = 170733597, mod 10^8 =
        // "70733597".
        return String.format("%08d", (orderId * 7919 + 12345678) % 100000000);
    }

    /** Runs the main looper until no request is in flight, so that every answer has been shown. */
    public static void quiet() {
        Dispatcher dispatcher;
        try {
            // sClient is a private static field, so get(null) reads it without an instance. Any
            // reflection failure is turned into an AssertionError so that the test fails instead
            // of passing silently.
            Field client = OkHttpUtils.class.getDeclaredField("sClient");
            client.setAccessible(true);
            dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitUntil(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
    }

    @Test
    public void paidUsedAndRefundPagesShowTheirOrders() {
        logInA();
        OrderlistFragment orders = openOrdersTab();
        // The counts follow the server's first pages: 11 paid orders give 10 rows on page 1, 3
        // used orders give 3 rows, and 2 refunded orders give 2 rows.
        waitUntil(() -> rows(page(orders, 0)) == 10 && rows(page(orders, 1)) == 3 && rows(page(orders, 2)) == 2);
        // Paid order 20001 is the 13th seeded order (k = 12). Its pet is 501 + 12 % 8 = 505, owned
        // by 陈静, and its service is 12 % 4 = 0. The row shows that service's pethood price of 399,
        // not the store price of 480.
        assertEquals("陈静|猫咪寄养·舒适单间|￥399|兑换码:" + code(20001), firstRow(page(orders, 0)));

        ViewPager pager = orders.getView().findViewById(R.id.orderlist_viewpager);
        orders.getView().findViewById(R.id.orderlist_tab_used).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        // Order 30001 has k = 23, giving pet 508 (王芳) and service 23 % 4 = 3, the health-check
        // package at 199.
        assertEquals("王芳|宠物体检套餐|￥199|兑换码:" + code(30001), firstRow(page(orders, 1)));
        orders.getView().findViewById(R.id.orderlist_tab_refund).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        // Order 40001 has k = 26, giving pet 503 (王芳) and service 26 % 4 = 2, day care at 259.
        assertEquals("王芳|犬只日托看护|￥259|兑换码:" + code(40001), firstRow(page(orders, 2)));
        // Lets the remaining requests finish so that none is still running when the test ends.
        quiet();
    }

    @Test
    public void paidListLoadsMoreUpTo11RowsThenEnds() {
        logInA();
        OrderlistFragment orders = openOrdersTab();
        OrderlistChildFragment paid = page(orders, 0);
        waitUntil(() -> rows(paid) == 10);
        RecyclerView list = list(paid);
        // Scrolling to the tenth row should make the page ask for page 2. That page holds only
        // order 20011, which brings the total to 11.
        list.scrollToPosition(9);
        waitUntil(() -> rows(paid) == 11);
        list.scrollToPosition(10);
        // idle lets the scroll lay out the new last row before its text is read.
        idle();
        String last = textOf(list.getChildAt(list.getChildCount() - 1));
        assertTrue(last, last.contains("兑换码:" + code(20011)));
        quiet(); // page 3 answers 10007: the list ends there, without a toast
        assertEquals(11, rows(paid));
        assertEquals(null, latestToast());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, paid.getView().findViewById(R.id.orderlist_empty).getVisibility());
    }

    /** As the pager does with a page out of its reach: the page's view is destroyed and made anew. */
    @Test
    public void pageWhoseViewIsRebuiltShowsItsOrdersAgain() {
        logInA();
        OrderlistFragment orders = openOrdersTab();
        OrderlistChildFragment paid = page(orders, 0);
        waitUntil(() -> rows(paid) == 10);
        // commitNow applies the detach and attach at once. The view is destroyed and built again,
        // and list(paid) then finds the new RecyclerView, which has to be filled anew.
        orders.getChildFragmentManager().beginTransaction().detach(paid).commitNow();
        orders.getChildFragmentManager().beginTransaction().attach(paid).commitNow();
        waitUntil(() -> rows(paid) == 10);
        quiet();
    }

    /** After the activity is made anew, the pager's refreshData reloads the restored page. */
    @Test
    public void refreshDataAfterRecreateReloadsTheShownPage() {
        logInA();
        // This activity is built with its own controller so that it can be recreated. It is closed
        // by hand at the end with pause, stop and destroy.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ordersTab(main.get());
        main.recreate();
        idle();
        // After recreate, main.get() returns the new activity, so the tab is opened and looked up
        // again on that instance.
        OrderlistFragment orders = ordersTab(main.get());
        waitUntil(() -> rows(page(orders, 2)) == 2);
        // The count of earlier refund requests is taken first, so the wait below needs exactly one
        // more request, the one caused by refreshData.
        int asked = pagesAsked("getStoreRefundOrders").size();
        ViewPager pager = orders.getView().findViewById(R.id.orderlist_viewpager);
        ((OrderListPageAdapter) pager.getAdapter()).refreshData(2);
        waitUntil(() -> pagesAsked("getStoreRefundOrders").size() == asked + 1);
        quiet();
        main.pause().stop().destroy();
    }

    @Test
    public void storeWithoutOrdersSeesTheEmptyViews() {
        // Store B has no orders, so every list request answers 10007.
        logInB();
        OrderlistFragment orders = openOrdersTab();
        for (int i = 0; i < 3; i++) {
            // The page is declared inside the loop, so the lambda below captures a fresh,
            // effectively final variable on each pass.
            OrderlistChildFragment page = page(orders, i);
            waitUntil(() -> page.getView().findViewById(R.id.orderlist_empty).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, list(page).getVisibility());
        }
        assertEquals("暂无订单", textOf(page(orders, 0).getView().findViewById(R.id.orderlist_empty)));
    }

    @Test
    public void expiredSessionShowsTimeoutAndNoList() {
        // The token "expired" matches no account, so the server answers 10009 to every list
        // request. The app is expected to show a toast containing "超时".
        logIn(StubServer.USER_ID_A, "expired", "store A", 1, 301);
        OrderlistFragment orders = openOrdersTab();
        waitForToast("超时");
        // quiet runs before the loop so that all three pages have had their answer before they are
        // checked.
        quiet();
        for (int i = 0; i < 3; i++) {
            // Neither an adapter nor the empty view appears: the pages stay blank rather than
            // showing "no orders".
            assertEquals(-1, rows(page(orders, i)));
            assertEquals(View.GONE, page(orders, i).getView().findViewById(R.id.orderlist_empty).getVisibility());
        }
    }
}
