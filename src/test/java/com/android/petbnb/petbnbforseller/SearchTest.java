/*
 * Drives the order search screen against the test server: one helper types a keyword and presses
 * submit, another reads the row count from the list's adapter. One test searches a customer's full
 * number, checks the first row and the detail screen it opens, then pages through a partial-number
 * search. The other checks the empty view and that a blank keyword sends nothing. Both read the
 * request record for the search endpoint, so counts include every search made earlier in the same
 * test.
 */
package com.android.petbnb.petbnbforseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.petbnb.petbnbforseller.view.home.second.SearchActivity;
import com.android.petbnb.petbnbforseller.view.orderlist.second.OrderDetailActivity;

import org.junit.Test;

import java.util.Arrays;

public class SearchTest extends AppTestBase {

    /**
     * Endpoint name under which the search requests are recorded; pagesAsked looks them up by it.
     */
    private static final String SEARCH = "searchOrderByPhone";

    private static void search(SearchActivity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.search_keyword)).setText(keyword);
        screen.findViewById(R.id.search_submit).performClick();
    }

    private static int rows(RecyclerView list) {
        // An unset adapter counts as zero rows, so waiting conditions can be checked before any
        // answer has filled the list.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void customerPhoneListsTheirOrdersPagesAndOpensDetail() {
        logInA();
        SearchActivity screen = launch(SearchActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.search_recyclerview);
        search(screen, "13912340003");
        waitUntil(() -> rows(list) == 7);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(textOf(first), textOf(first).startsWith("待处理|王芳|犬只日托看护|"));
        first.findViewById(R.id.order_see_detail).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The order id travels as a String extra, not as a number.
        assertEquals("10003", detail.getStringExtra("orderId"));

        // a part of the number finds all 28 orders, 10 a page
        search(screen, "1391234");
        waitUntil(() -> rows(list) == 10);
        reachEnd(list);
        waitUntil(() -> rows(list) == 20);
        reachEnd(list);
        waitUntil(() -> rows(list) == 28);
        reachEnd(list);
        // Five requests in all: page 1 of the full-number search, then pages 1, 2 and 3 of this
        // search (10 + 10 + 8 = 28 rows), and page 4 from the third reachEnd, which adds no rows.
        waitUntil(() -> pagesAsked(SEARCH).size() == 5);
        list.scrollToPosition(0);
        idle();
        // Reaching the end again after the last page must not ask for another page, so the record
        // stays at five entries.
        reachEnd(list);
        settle();
        assertEquals(Arrays.asList(1, 1, 2, 3, 4), pagesAsked(SEARCH));
        assertEquals(28, rows(list));
        assertEquals(View.GONE, screen.findViewById(R.id.search_empty).getVisibility());
    }

    @Test
    public void unknownNumberShowsTheEmptyViewAndNoKeywordSendsNothing() {
        logInA();
        SearchActivity screen = launch(SearchActivity.class, null);
        View empty = screen.findViewById(R.id.search_empty);
        search(screen, "19999999999");
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.search_recyclerview).getVisibility());
        assertEquals("暂无相关订单", textOf(empty));

        // Whitespace alone counts as no keyword: a toast appears and no request is sent.
        search(screen, "   ");
        assertEquals("请输入关键词", latestToast());
        settle();
        // Only the unknown-number search reached the server.
        assertEquals(1, pagesAsked(SEARCH).size());
    }
}
