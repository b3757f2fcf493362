/*
 * Checks the withdrawal history screen. Opened from the income screen's button, it lists store A's
 * withdrawals and pages to the end. Store B's empty history shows the empty view. A page that
 * fails on an expired token can be asked for again.
 */
package com.android.petbnb.petbnbforseller.manager;

import static com.android.petbnb.petbnbforseller.manager.IncomeTest.lastRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.petbnb.petbnbforseller.AppTestBase;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.stubserver.StubServer;
import com.android.petbnb.petbnbforseller.utils.Sputils;
import com.android.petbnb.petbnbforseller.view.manager.second.IncomeActivity;
import com.android.petbnb.petbnbforseller.view.manager.third.WithDrawListActivity;

import org.junit.Test;

public class WithDrawListTest extends AppTestBase {

    /**
     * Goes through IncomeActivity's button so the history screen gets the intent the app gives it,
     * and returns the list once its first rows are attached.
     */
    private RecyclerView openFromIncome() {
        IncomeActivity income = launch(IncomeActivity.class, null);
        income.findViewById(R.id.income_withdraw_list).performClick();
        WithDrawListActivity history = follow(income, WithDrawListActivity.class);
        RecyclerView list = history.findViewById(R.id.withdraw_cash_history_recyclerview);
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void historyPagesToTheEnd() {
        logInA();
        RecyclerView list = openFromIncome();
        String newest = textOf(list.getChildAt(0));
        assertTrue(newest, newest.contains("提现至招商银行(尾号6789)") && newest.contains("150.0") && newest.contains("审核中"));

        reachEnd(list);
        // Ten rows on the first page plus two on the second make 12.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        reachEnd(list);
        // After scrolling to the end, the last attached row is the final entry.
        assertTrue(lastRow(list), lastRow(list).contains("260.5"));
        reachEnd(list);
        // Another reachEnd past the last page adds nothing.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyHistoryShowsTheEmptyView() {
        logInB();
        // Launched directly, since the empty case needs no income screen.
        WithDrawListActivity history = launch(WithDrawListActivity.class, null);
        View empty = history.findViewById(R.id.emptyview);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.withdraw_cash_history_recyclerview).getVisibility());
    }

    /** Once crashed: the failure went to the presenter's null Income view. */
    @Test
    public void failedLoadMoreToastsAndAsksForTheSamePageAgain() {
        logInA();
        RecyclerView list = openFromIncome();
        Sputils.setUserToken("expired");
        reachEnd(list);
        waitForToast("超时");
        // The failed page adds no rows and keeps the first 10 in place.
        assertEquals(10, list.getAdapter().getItemCount());
        Sputils.setUserToken(StubServer.TOKEN_A);
        reachEnd(list);
        // The retry with store A's token loads the second page.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }
}
