/*
 * Confirms arrival of the first order in the paid list from its row. It then checks that the order
 * leaves the paid list and shows up in the used list only after that list is pulled to refresh.
 * OrderListTest's helpers find the pages and read their rows.
 */
package com.android.petbnb.petbnbforseller.orderlist;

import static com.android.petbnb.petbnbforseller.orderlist.OrderListTest.code;
import static com.android.petbnb.petbnbforseller.orderlist.OrderListTest.firstRow;
import static com.android.petbnb.petbnbforseller.orderlist.OrderListTest.list;
import static com.android.petbnb.petbnbforseller.orderlist.OrderListTest.page;
import static com.android.petbnb.petbnbforseller.orderlist.OrderListTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.petbnb.petbnbforseller.AppTestBase;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.view.MainActivity;
import com.android.petbnb.petbnbforseller.view.orderlist.first.OrderlistChildFragment;
import com.android.petbnb.petbnbforseller.view.orderlist.first.OrderlistFragment;
import com.android.petbnb.petbnbforseller.widget.dialog.RxDialogSureCancel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Apart from OrderListTest, whose tests count the server's untouched lists. */
public class ConfirmArrivalTest extends AppTestBase {

    @Test
    public void confirmingArrivalMovesTheOrderToTheUsedList() {
        logInA();
        OrderlistFragment orders = OrderListTest.ordersTab(launch(MainActivity.class, null));
        OrderlistChildFragment paid = page(orders, 0);
        OrderlistChildFragment used = page(orders, 1);
        // Ten paid and three used orders at the start; the used count is needed so the later 3 and
        // 4 can be compared.
        waitUntil(() -> rows(paid) == 10 && rows(used) == 3);
        // Kept to compare with the used list's first row after the move.
        String first = firstRow(paid);
        list(paid).getChildAt(0).findViewById(R.id.order_confirm_use).performClick();
        // Lets the click show the dialog before it is read.
        idle();
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确认到店?", dialog.getTvContent().getText().toString());
        dialog.getTvSure().performClick();
        waitUntil(() -> !dialog.isShowing());
        // Waits until the paid list's first row shows order 20002's code, meaning the confirmed
        // order is no longer at the top.
        waitUntil(() -> firstRow(paid).contains(code(20002)));

        orders.getView().findViewById(R.id.orderlist_tab_used).performClick();
        idle();
        // Switching tabs alone does not reload the used list; it still has 3 rows.
        assertEquals(3, rows(used));
        pullDown(used.getView().findViewById(R.id.refreshLayout));
        waitUntil(() -> rows(used) == 4);
        // The moved order tops the used list, and its row reads the same as it did in the paid
        // list.
        assertEquals(first, firstRow(used));
        OrderListTest.quiet();
    }

}
