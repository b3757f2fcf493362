/*
 * Imitates a tap on a JPush notification by sending ACTION_NOTIFICATION_OPENED with a JSON extra,
 * then checks which activities the app's receiver starts. When logged in, it opens the order
 * detail for the orderId in extendedParam and brings MainActivity forward with CLEAR_TOP, and the
 * home list reloads its first page. When logged out, MainActivity leads to LoginActivity, and only
 * after a good login does the new MainActivity open the same order.
 */
package com.android.petbnb.petbnbforseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.android.petbnb.petbnbforseller.stubserver.StubServer;
import com.android.petbnb.petbnbforseller.view.MainActivity;
import com.android.petbnb.petbnbforseller.view.MainFragment;
import com.android.petbnb.petbnbforseller.view.home.first.HomeFragment;
import com.android.petbnb.petbnbforseller.view.login.LoginActivity;
import com.android.petbnb.petbnbforseller.view.orderlist.second.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

public class PushTest extends AppTestBase {

    /** Sends the broadcast the push service sends when the notification of a new order is tapped. */
    private static Application tapNewOrderPush() {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // Category and package are set to the app's own, so the broadcast reaches the app's
        // receiver.
        push.addCategory(app.getPackageName());
        push.setPackage(app.getPackageName());
        // extendedParam carries orderId=10003, which the receiver must pass on as the string
        // "10003".
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"action\":6,\"extendedId\":100,\"extendedParam\":\"orderId=10003\"}");
        app.sendBroadcast(push);
        // Runs the receiver, which is delivered on the main looper.
        idle();
        return app;
    }

    private static void assertStarted(Intent intent, Class<?> expected) {
        assertTrue("nothing started", intent != null);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void pushWhileLoggedInOpensTheOrderAndReloadsHome() {
        logInA();
        MainActivity main = launch(MainActivity.class, null);
        HomeFragment home = main.findFragment(MainFragment.class).findChildFragment(HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.home_recyclerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        reachEnd(list);
        // The list reaches 12 rows first, so dropping back to 10 proves it was reloaded, not just
        // loaded for the first time.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        Application app = tapNewOrderPush();
        // the latest start comes first: the order detail, above MainActivity brought to the front
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertStarted(detail, OrderDetailActivity.class);
        assertEquals("10003", detail.getStringExtra("orderId"));
        Intent front = shadowOf(app).getNextStartedActivity();
        assertStarted(front, MainActivity.class);
        // CLEAR_TOP makes the existing MainActivity come forward instead of a new copy being
        // stacked on top.
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // the first page again
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void pushWhileLoggedOutOpensLoginAndTheOrderAfterIt() {
        Application app = tapNewOrderPush();
        Intent front = shadowOf(app).getNextStartedActivity();
        assertStarted(front, MainActivity.class);
        // Launches MainActivity with the intent the receiver sent, so the push data reaches it;
        // with nobody logged in it starts LoginActivity.
        MainActivity main = launch(MainActivity.class, front);
        LoginActivity login = follow(main, LoginActivity.class);

        ((EditText) login.findViewById(R.id.login_phone)).setText(StubServer.PHONE_A);
        ((EditText) login.findViewById(R.id.login_password)).setText(StubServer.PASSWORD_A);
        login.findViewById(R.id.login_submit).performClick();
        waitUntil(login::isFinishing);
        // The MainActivity started after login still holds the order id, because it opens the
        // order detail for 10003 right away.
        MainActivity again = follow(login, MainActivity.class);
        Intent detail = shadowOf(again).getNextStartedActivity();
        assertStarted(detail, OrderDetailActivity.class);
        assertEquals("10003", detail.getStringExtra("orderId"));
    }
}
