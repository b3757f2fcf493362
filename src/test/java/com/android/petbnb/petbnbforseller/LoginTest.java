/*
 * Tests LoginActivity against StubServer's login path. submit launches a fresh activity, fills
 * both fields and presses the button; the request runs in the background, so the tests wait for
 * the finish or the toast. Good credentials store the session in Sputils and start MainActivity.
 * An empty field is refused with a toast before any request, and a wrong password shows the
 * server's message and stores nothing.
 */
package com.android.petbnb.petbnbforseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.android.petbnb.petbnbforseller.stubserver.StubServer;
import com.android.petbnb.petbnbforseller.utils.Sputils;
import com.android.petbnb.petbnbforseller.view.MainActivity;
import com.android.petbnb.petbnbforseller.view.login.LoginActivity;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    private LoginActivity submit(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_submit).performClick();
        return login;
    }

    @Test
    public void goodLoginStoresTheSessionAndOpensMain() {
        LoginActivity login = submit(StubServer.PHONE_A, StubServer.PASSWORD_A);
        // The activity finishes once the login answer has been handled, so by then the session
        // must be stored.
        waitUntil(() -> login.isFinishing());
        assertTrue(Sputils.getUserIsLogin());
        assertEquals(StubServer.TOKEN_A, Sputils.getToken());
        assertEquals(StubServer.USER_ID_A, Sputils.getUserId());
        assertEquals(1, Sputils.getRole());
        // The hospital id stored as the number 301 reads back as the string "301".
        assertEquals("301", Sputils.getHospitalId());
        follow(login, MainActivity.class);
    }

    @Test
    public void emptyFieldShowsItsToastAndSendsNothing() {
        // A phone made only of spaces counts as missing, so the activity trims the input before
        // checking it.
        LoginActivity login = submit("  ", StubServer.PASSWORD_A);
        assertEquals("请输入手机号", latestToast());
        ((EditText) login.findViewById(R.id.login_phone)).setText(StubServer.PHONE_A);
        ((EditText) login.findViewById(R.id.login_password)).setText("");
        login.findViewById(R.id.login_submit).performClick();
        assertEquals("请输入密码", latestToast());
        settle();
        // pagesAsked here only counts logged login requests; an empty list shows that neither
        // click sent one.
        assertTrue(pagesAsked("medicalStore/login").isEmpty());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsItAndStoresNothing() {
        LoginActivity login = submit(StubServer.PHONE_A, "654321");
        waitForToast("账号或密码错误");
        // The wrong password is sent exactly once.
        assertEquals(1, pagesAsked("medicalStore/login").size());
        assertFalse(Sputils.getUserIsLogin());
        assertEquals("", Sputils.getToken());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
