/*
 * Plain JVM unit tests for NumberUtils' decimal helpers, run without Robolectric or a logged-in
 * app. They check three things: that isDecimal judges by value, that getDecimalNumber counts
 * significant fractional digits of a double, and that formatDecimal strips trailing zeros.
 */
package com.android.petbnb.petbnbforseller.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.math.BigDecimal;

/** NumberUtils' rules for showing amounts without needless decimals. */
public class RulesTest {

    @Test
    public void isDecimalLooksAtTheValueNotTheScale() {
        assertTrue(NumberUtils.isDecimal(new BigDecimal("2.50")));
        assertTrue(NumberUtils.isDecimal(new BigDecimal("-0.5")));
        // The scale is 2, but the value is whole, so this must give false.
        assertFalse(NumberUtils.isDecimal(new BigDecimal("2.00")));
        assertFalse(NumberUtils.isDecimal(new BigDecimal("399")));
    }

    @Test
    public void getDecimalNumberCountsTheDigitsAfterThePoint() {
        assertEquals(0, NumberUtils.getDecimalNumber(2.0));
        assertEquals(1, NumberUtils.getDecimalNumber(98.5));
        assertEquals(2, NumberUtils.getDecimalNumber(1.25));
        // 0.07 * 100 is not a whole number in doubles
        assertEquals(2, NumberUtils.getDecimalNumber(0.07));
    }

    @Test
    public void formatDecimalDropsTrailingZeros() {
        // toPlainString never uses exponent notation, so each result is compared as ordinary
        // digits.
        assertEquals("2.5", NumberUtils.formatDecimal(new BigDecimal("2.500")).toPlainString());
        assertEquals("2", NumberUtils.formatDecimal(new BigDecimal("2.00")).toPlainString());
        assertEquals("1.25", NumberUtils.formatDecimal(new BigDecimal("1.250")).toPlainString());
    }
}
