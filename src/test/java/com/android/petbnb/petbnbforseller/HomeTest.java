/*
 * Robolectric tests of the home tab's list of waiting orders, run against StubServer's account A,
 * which has orders, and account B, which has none. Each test opens MainActivity, takes
 * HomeFragment out of MainFragment, then waits for rows to arrive, because answers come back on
 * OkHttp threads. Paging is checked with pagesAsked, which reads the pageNo of each logged request
 * to getStoreHandleOrders. For account A, page 1 gives 10 rows, page 2 brings the total to 12, and
 * page 3 adds nothing.
 */
package com.android.petbnb.petbnbforseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.petbnb.petbnbforseller.stubserver.StubServer;
import com.android.petbnb.petbnbforseller.utils.Sputils;
import com.android.petbnb.petbnbforseller.view.MainActivity;
import com.android.petbnb.petbnbforseller.view.adapter.HomeAdapter;
import com.android.petbnb.petbnbforseller.view.MainFragment;
import com.android.petbnb.petbnbforseller.view.home.first.HomeFragment;
import com.android.petbnb.petbnbforseller.view.home.second.SearchActivity;
import com.android.petbnb.petbnbforseller.view.orderlist.second.OrderDetailActivity;
import com.android.petbnb.petbnbforseller.widget.dialog.RxDialogSureCancel;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

public class HomeTest extends AppTestBase {

    /**
     * The path piece that pagesAsked looks for in logged request urls.
     */
    private static final String WAITING = "getStoreHandleOrders";

    private HomeFragment openHome() {
        MainActivity main = launch(MainActivity.class, null);
        MainFragment tabs = main.findFragment(MainFragment.class);
        HomeFragment home = tabs.findChildFragment(HomeFragment.class);
        // Checks that home is the tab shown when MainActivity opens.
        assertTrue(home.isVisible());
        return home;
    }

    private static RecyclerView list(HomeFragment home) {
        return home.getView().findViewById(R.id.home_recyclerview);
    }

    private static int rows(RecyclerView list) {
        // The adapter is null until the first answer arrives, and that counts as 0 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // Rows that are not laid out have no holder, so this assertion fails with the position
        // instead of a NullPointerException.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not shown", holder != null);
        return holder.itemView;
    }

    @Test
    public void waitingOrdersPageToTheEndAndPullToRefreshReloadsThem() {
        logInA();
        HomeFragment home = openHome();
        RecyclerView list = list(home);
        waitUntil(() -> rows(list) == 10);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, home.getView().findViewById(R.id.home_empty).getVisibility());
        assertTrue(textOf(row(list, 0)).startsWith("张小明|猫咪寄养·舒适单间"));

        reachEnd(list);
        // Reaching the end of page 1 asks for page 2, which adds 2 rows.
        waitUntil(() -> rows(list) == 12);
        reachEnd(list);
        waitUntil(() -> pagesAsked(WAITING).size() == 3);
        // once at the end, going up and down again asks for nothing more
        list.scrollToPosition(0);
        idle();
        reachEnd(list);
        settle();
        assertEquals(Arrays.asList(1, 2, 3), pagesAsked(WAITING));
        assertEquals(12, rows(list));

        list.scrollToPosition(0);
        idle();
        SmartRefreshLayout refresh = home.getView().findViewById(R.id.home_refresh);
        // A refresh asks for page 1 again and replaces the rows rather than adding to them: 12 go
        // back to 10 and the log reads 1, 2, 3, 1.
        pullDown(refresh);
        waitUntil(() -> rows(list) == 10);
        assertEquals(Arrays.asList(1, 2, 3, 1), pagesAsked(WAITING));
        // Gives the refresh header time to finish closing before checking that it is no longer
        // refreshing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(refresh.isRefreshing());
        // paging works again after the refresh
        reachEnd(list);
        // Paging asks for page 2 again, so the refresh reset the paging state, including the end
        // reached earlier.
        waitUntil(() -> rows(list) == 12);
    }

    @Test
    public void storeWithoutWaitingOrdersSeesTheEmptyView() {
        logInB();
        HomeFragment home = openHome();
        View empty = home.getView().findViewById(R.id.home_empty);
        // When account B's first page is empty, the empty view is shown and the list is hidden.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(home).getVisibility());
        assertEquals("暂无待处理订单", textOf(empty));
    }

    @Test
    public void rowOpensDetailCallsTheCustomerAndSearchOpens() {
        logInA();
        HomeFragment home = openHome();
        RecyclerView list = list(home);
        waitUntil(() -> rows(list) == 10);

        // Row 1 holds order 10002, and its detail button passes that id as the orderId extra.
        row(list, 1).findViewById(R.id.order_detail).performClick();
        Intent detail = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10002", detail.getStringExtra("orderId"));

        // The call button only opens a confirm dialog with the customer's number; the dial intent
        // starts after sure is pressed, and the dialog closes.
        row(list, 0).findViewById(R.id.order_call).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RxDialogSureCancel && dialog.isShowing());
        RxDialogSureCancel call = (RxDialogSureCancel) dialog;
        assertEquals("是否拨打电话联系:13912340001", call.getTvContent().getText().toString());
        call.getTvSure().performClick();
        idle();
        assertFalse(call.isShowing());
        Intent dial = shadowOf(home.getActivity()).getNextStartedActivity();
        // ACTION_DIAL with a tel: uri opens the dialer with the number filled in and does not
        // place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912340001", dial.getDataString());

        home.getView().findViewById(R.id.home_search).performClick();
        // follow asserts that SearchActivity was the next start and launches it.
        follow(home.getActivity(), SearchActivity.class);
    }

    @Test
    public void rowShowsTheServiceTimeOnlyWhenTheOrderHasOne() {
        logInA();
        HomeFragment home = openHome();
        RecyclerView list = list(home);
        waitUntil(() -> rows(list) == 10);
        // The '|' separators come from textOf, which joins the texts of the row's visible
        // TextViews.
        assertTrue(textOf(row(list, 0)).matches(".*\\|服务时间\\|\\d{4}-\\d\\d-\\d\\d 至 \\d{4}-\\d\\d-\\d\\d\\|.*"));
        // order 10004 (position 3) has no service time, 10002 (position 1) has one
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        // A holder made outside the list can be bound twice, which shows whether a reused row
        // resets the visibility of its time view.
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(3));
        View time = holder.itemView.findViewById(R.id.order_time_view);
        // Position 3 has no service time, so its time view is GONE; binding position 1 to the same
        // holder must make it VISIBLE again.
        adapter.bindViewHolder(holder, 3);
        assertEquals(View.GONE, time.getVisibility());
        // the same row reused for an order with a time shows it again
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, time.getVisibility());
        String shown = ((TextView) holder.itemView.findViewById(R.id.order_time)).getText().toString();
        assertTrue(shown, shown.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:30"));
    }

    @Test
    public void expiredTokenOnTheFirstPageShowsTimeout() {
        // StubServer rejects this token, so the first page fails.
        logIn(StubServer.USER_ID_A, "expired", "store A", 1, 301);
        HomeFragment home = openHome();
        waitForToast("超时");
        assertEquals(0, rows(list(home)));
        // A failed load shows the toast but not the empty view, so a failure is not shown as an
        // empty list.
        assertEquals(View.GONE, home.getView().findViewById(R.id.home_empty).getVisibility());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        logInA();
        HomeFragment home = openHome();
        RecyclerView list = list(home);
        waitUntil(() -> rows(list) == 10);
        // The token is changed only after page 1 has loaded, so only the load of page 2 fails.
        Sputils.setUserToken("expired");
        reachEnd(list);
        waitForToast("超时");
        // The failed page 2 appears in the log, and paging stays on it.
        assertEquals(Arrays.asList(1, 2), pagesAsked(WAITING));

        Sputils.setUserToken(StubServer.TOKEN_A);
        // back to the top and down again row by row: the last row is shown anew and asks again
        list.scrollToPosition(0);
        idle();
        reachEnd(list);
        waitUntil(() -> rows(list) == 12);
        // Only the first three requests are compared, because the later scroll may also ask for
        // page 3.
        assertEquals(Arrays.asList(1, 2, 2), pagesAsked(WAITING).subList(0, 3));
    }
}
