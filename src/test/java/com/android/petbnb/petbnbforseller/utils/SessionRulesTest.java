/*
 * Robolectric test that stores the session of store A and then turns only the login flag off and
 * on. While the flag is off, each getter must return its empty value (0 or ""). Once it is on
 * again, the stored role, hospitalId and name come back unchanged.
 */
package com.android.petbnb.petbnbforseller.utils;

import static org.junit.Assert.assertEquals;

import com.android.petbnb.petbnbforseller.AppTestBase;

import org.junit.Test;

/** Sputils answers from the stored session only while the login flag is set. */
public class SessionRulesTest extends AppTestBase {

    @Test
    public void loggedOutGettersHideStoredValues() {
        logInA();
        Sputils.setIsLogin(false);
        assertEquals(0, Sputils.getRole());
        assertEquals("", Sputils.getHospitalId());
        assertEquals("", Sputils.getUserId());
        assertEquals("", Sputils.getToken());
        assertEquals("", Sputils.getUserName());
        assertEquals("", Sputils.getAvatar());

        Sputils.setIsLogin(true);
        assertEquals(1, Sputils.getRole());
        assertEquals("301", Sputils.getHospitalId());
        assertEquals("store A", Sputils.getUserName());
    }
}
