/*
 * Checks where MainActivity leads on start. With no stored session it finishes and starts
 * LoginActivity. After logInA it shows the home tab with the order and manager tabs hidden, and
 * the bottom bar switches to the manager tab.
 */
package com.android.petbnb.petbnbforseller;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.petbnb.petbnbforseller.view.MainActivity;
import com.android.petbnb.petbnbforseller.view.MainFragment;
import com.android.petbnb.petbnbforseller.view.home.first.HomeFragment;
import com.android.petbnb.petbnbforseller.view.login.LoginActivity;
import com.android.petbnb.petbnbforseller.view.manager.first.ManagerFragment;
import com.android.petbnb.petbnbforseller.view.orderlist.first.OrderlistFragment;
import com.android.petbnb.petbnbforseller.widget.BottomBar;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void loggedOutStartOpensLogin() {
        MainActivity main = launch(MainActivity.class, null);
        // Without a session the activity finishes itself instead of showing the tabs.
        assertTrue(main.isFinishing());
        follow(main, LoginActivity.class);
    }

    @Test
    public void loggedInStartShowsTheTabsAndSwitchesThem() {
        logInA();
        MainActivity main = launch(MainActivity.class, null);
        MainFragment mainFragment = main.findFragment(MainFragment.class);
        assertNotNull(mainFragment);
        HomeFragment home = mainFragment.findChildFragment(HomeFragment.class);
        OrderlistFragment orders = mainFragment.findChildFragment(OrderlistFragment.class);
        ManagerFragment manager = mainFragment.findChildFragment(ManagerFragment.class);
        assertTrue(home.isVisible());
        // All three tab fragments exist from the start; only the home one is shown.
        assertTrue(orders.isHidden() && manager.isHidden());

        BottomBar bar = main.findViewById(R.id.bottomBar);
        bar.getChildAt(MainFragment.THIRD).performClick();
        // Runs pending main-thread work so the tab switch has taken effect before visibility is
        // checked.
        idle();
        assertTrue(manager.isVisible());
        assertTrue(home.isHidden());
    }
}
