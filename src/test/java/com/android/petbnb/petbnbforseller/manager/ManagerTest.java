/*
 * Checks the manager tab of MainActivity: the stored store name, the role-dependent income row,
 * the logout and contact dialogs, and the rows that open the income and about screens.
 * openManagerTab launches a fresh MainActivity each time and keeps it in the main field, which the
 * tests then use to read the next activity started. shownDialog checks that the most recent dialog
 * is an open RxDialogSureCancel with the expected title before a test taps one of its buttons.
 */
package com.android.petbnb.petbnbforseller.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.android.petbnb.petbnbforseller.AppTestBase;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.utils.Sputils;
import com.android.petbnb.petbnbforseller.view.MainActivity;
import com.android.petbnb.petbnbforseller.view.MainFragment;
import com.android.petbnb.petbnbforseller.view.login.LoginActivity;
import com.android.petbnb.petbnbforseller.view.manager.first.ManagerFragment;
import com.android.petbnb.petbnbforseller.view.manager.second.IncomeActivity;
import com.android.petbnb.petbnbforseller.view.manager.second.MoreActivity;
import com.android.petbnb.petbnbforseller.widget.BottomBar;
import com.android.petbnb.petbnbforseller.widget.dialog.RxDialogSureCancel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ManagerTest extends AppTestBase {

    /**
     * Activity from the latest openManagerTab call; each call replaces it.
     */
    private MainActivity main;

    /** Starts MainActivity with the stored session and opens its third tab. */
    private View openManagerTab() {
        main = launch(MainActivity.class, null);
        BottomBar bar = main.findViewById(R.id.bottomBar);
        bar.getChildAt(MainFragment.THIRD).performClick();
        // Lets the tab switch run before the fragment's visibility is checked.
        idle();
        ManagerFragment manager = main.findFragment(MainFragment.class).findChildFragment(ManagerFragment.class);
        assertTrue(manager.isVisible());
        return manager.getView();
    }

    private static RxDialogSureCancel shownDialog(String title) {
        // The cast fails if the latest dialog is of another type, which also catches a tap on the
        // wrong row.
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, dialog.getTvTitle().getText().toString());
        return dialog;
    }

    @Test
    public void tabShowsStoredNameAndIncomeRowOnlyForRoleOne() {
        logInA();
        View tab = openManagerTab();
        assertEquals("store A", ((TextView) tab.findViewById(R.id.manager_nickname)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.manager_income).getVisibility());

        // A new session as store B and a new MainActivity show B's name and no income row.
        logInB();
        tab = openManagerTab();
        assertEquals("store B", ((TextView) tab.findViewById(R.id.manager_nickname)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.manager_income).getVisibility());
    }

    @Test
    public void logoutAsksFirstThenClearsTheSessionAndOpensLogin() {
        logInA();
        View tab = openManagerTab();
        tab.findViewById(R.id.manager_logout).performClick();
        shownDialog("退出").getTvCancel().performClick();
        idle();
        // Cancel leaves the session in place and starts no activity.
        assertTrue(Sputils.getUserIsLogin());
        assertNull(shadowOf(main).getNextStartedActivity());

        tab.findViewById(R.id.manager_logout).performClick();
        RxDialogSureCancel dialog = shownDialog("退出");
        dialog.getTvSure().performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(Sputils.getUserIsLogin());
        SharedPreferences stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Logout removes the token, store name and user id from the userInfo preferences.
        assertNull(stored.getString("token", null));
        assertNull(stored.getString("hospitalName", null));
        assertNull(stored.getString("userId", null));
        // With -1 as the default, this check fails if the key was removed, so the role must be
        // written as 0.
        assertEquals(0, stored.getInt("role", -1));
        // The activity holding the tab finishes, and LoginActivity is the next one started.
        assertTrue(main.isFinishing());
        follow(main, LoginActivity.class);
    }

    @Test
    public void contactDialogDialsTheSupportNumber() {
        logInA();
        View tab = openManagerTab();
        tab.findViewById(R.id.manager_contact_petbnb).performClick();
        shownDialog("联系客服").getTvSure().performClick();
        idle();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // Dialing support leaves the session alone.
        assertTrue(Sputils.getUserIsLogin());
    }

    @Test
    public void incomeAndMoreRowsOpenTheirScreens() {
        logInA();
        View tab = openManagerTab();
        tab.findViewById(R.id.manager_income).performClick();
        IncomeActivity income = follow(main, IncomeActivity.class);
        TextView balance = income.findViewById(R.id.income_total_income);
        // A balance other than 0 shows that the income screen loaded its data.
        waitUntil(() -> !"0".contentEquals(balance.getText()));

        // Clicks the same tab view again; the screen started next is read from main once more.
        tab.findViewById(R.id.manager_more).performClick();
        MoreActivity more = follow(main, MoreActivity.class);
        // versionName of src/main/AndroidManifest.xml
        assertEquals("1.0.0", ((TextView) more.findViewById(R.id.guanyu_version)).getText().toString());
    }
}
