/*
 * Covers the wallet screen: the balance figure, the paged list of income entries, a failed page
 * load, and the handling of status codes 10007 and 10009. Sessions come from logInA and logInB. An
 * "expired" token set through Sputils makes the server answer 10009 until the stored token is put
 * back.
 */
package com.android.petbnb.petbnbforseller.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.petbnb.petbnbforseller.AppTestBase;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.stubserver.StubServer;
import com.android.petbnb.petbnbforseller.utils.Sputils;
import com.android.petbnb.petbnbforseller.view.manager.second.IncomeActivity;

import org.junit.Test;

import java.util.Arrays;

public class IncomeTest extends AppTestBase {

    /**
     * Reads the last child view attached to the list, not the adapter's last item, so callers
     * scroll to the end first.
     */
    static String lastRow(RecyclerView list) {
        return textOf(list.getChildAt(list.getChildCount() - 1));
    }

    @Test
    public void walletShowsBalanceAndPagesToTheEnd() {
        logInA();
        IncomeActivity income = launch(IncomeActivity.class, null);
        TextView balance = income.findViewById(R.id.income_total_income);
        RecyclerView list = income.findViewById(R.id.recyclerview);
        // wallet 3359.5 minus withdrawals 2282.5 (the failed one not counted)
        waitUntil(() -> "1077.0".contentEquals(balance.getText()));
        waitUntil(() -> list.getChildCount() > 0);
        assertTrue(textOf(list.getChildAt(0)).contains("猫咪寄养·舒适单间"));
        assertTrue(textOf(list.getChildAt(0)).contains("￥399.0"));

        reachEnd(list);
        // The second page brings the total to 14 entries.
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        reachEnd(list);
        // 14th entry: 狗狗洗护美容套餐 99 - 0.5
        assertTrue(lastRow(list), lastRow(list).contains("￥98.5"));
        // A reachEnd past the last page leaves the count at 14.
        reachEnd(list);
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals(View.GONE, income.findViewById(R.id.orderlist_empty).getVisibility());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        logInA();
        IncomeActivity income = launch(IncomeActivity.class, null);
        RecyclerView list = income.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getChildCount() > 0);
        // Swapping the stored token makes only the next page request fail with 10009; rows already
        // shown stay.
        Sputils.setUserToken("expired");
        reachEnd(list);
        waitForToast("超时");
        Sputils.setUserToken(StubServer.TOKEN_A);
        reachEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        // Page 1 at launch, page 2 that failed, then page 2 again: a failed page does not advance
        // the page counter.
        assertEquals(Arrays.asList(1, 2, 2), pagesAsked("getWalletPlatform"));
    }

    /** IIncomeModel: 10007 (nothing for store B) shows the empty view, 10009 (unknown token) "超时". */
    @Test
    public void walletStatusCodesShowEmptyViewOrTimeout() {
        logInB();
        IncomeActivity income = launch(IncomeActivity.class, null);
        View empty = income.findViewById(R.id.orderlist_empty);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, income.findViewById(R.id.recyclerview).getVisibility());
        // Store B's wallet answer is 10007, so the balance reads 0.
        assertEquals("0", ((TextView) income.findViewById(R.id.income_total_income)).getText().toString());

        logInA();
        // Set after logInA, which stores store A's own token, so the screen's first request
        // carries the expired one.
        Sputils.setUserToken("expired");
        income = launch(IncomeActivity.class, null);
        waitForToast("超时");
        // After a failed first load no adapter is set and the empty view stays hidden; only the
        // toast reports the failure.
        assertNull(((RecyclerView) income.findViewById(R.id.recyclerview)).getAdapter());
        assertEquals(View.GONE, income.findViewById(R.id.orderlist_empty).getVisibility());
    }
}
