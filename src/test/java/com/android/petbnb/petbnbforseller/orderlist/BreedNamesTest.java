/*
 * Checks the fallback text of the breed lookups at the ends of each code range and just past them.
 */
package com.android.petbnb.petbnbforseller.orderlist;

import static org.junit.Assert.assertEquals;

import com.android.petbnb.petbnbforseller.AppTestBase;
import com.android.petbnb.petbnbforseller.utils.PetsBreedUtils;

import org.junit.Test;

public class BreedNamesTest extends AppTestBase {

    @Test
    public void codesOutsideEachListAreUnknown() {
        // Cat codes run from 1 to 44; 45, 0 and -1 all give the unknown text.
        assertEquals("暹罗猫|孟加拉豹猫|未知|未知|未知", PetsBreedUtils.getCatString(1) + "|"
                + PetsBreedUtils.getCatString(44) + "|" + PetsBreedUtils.getCatString(45) + "|"
                + PetsBreedUtils.getCatString(0) + "|" + PetsBreedUtils.getCatString(-1));
        // dog codes run to 155 with no 130
        assertEquals("阿芬平嘉犬|中华田园犬|未知|未知|未知", PetsBreedUtils.getDogString(1) + "|"
                + PetsBreedUtils.getDogString(155) + "|" + PetsBreedUtils.getDogString(156) + "|"
                + PetsBreedUtils.getDogString(130) + "|" + PetsBreedUtils.getDogString(0));
    }
}
