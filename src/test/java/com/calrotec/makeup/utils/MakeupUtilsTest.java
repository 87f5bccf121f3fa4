/*
 * Checks MakeupUtils' helpers: rounding to a multiple, character filtering, point distance, asset
 * text reading and installed-package lookup, the last two against the Robolectric application.
 */
package com.calrotec.makeup.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MakeupUtilsTest {

    @Test
    public void roundsToTheNearerMultipleWithTiesUpAndSmallInputsToOne() {
        // 7/4 = 1.75 rounds up to 8, the tie 6/4 = 1.5 also goes up to 8, and 5/4 = 1.25 goes down
        // to 4.
        assertEquals(8, MakeupUtils.roundToMultiple(7, 4));
        assertEquals(8, MakeupUtils.roundToMultiple(6, 4));
        assertEquals(4, MakeupUtils.roundToMultiple(5, 4));
        assertEquals(12, MakeupUtils.roundToMultiple(12, 4));
        // A multiple of 0, and an input that would round down to 0 (1/4 = 0.25), both give 1.
        assertEquals(1, MakeupUtils.roundToMultiple(9, 0));
        assertEquals(1, MakeupUtils.roundToMultiple(1, 4));
    }

    @Test
    public void keepsOnlyAsciiWordCharacters() {
        // Spaces, the hyphen, the Chinese characters and "!" are dropped; the underscore and
        // digits stay. A null input gives "".
        assertEquals("ab_12cd", MakeupUtils.filterAlphanumeric("a b_1-2 口红 cd!"));
        assertEquals("", MakeupUtils.filterAlphanumeric(null));
        // A 3-4-5 triangle: the distance from (0, 0) to (3, 4) is 5.
        assertEquals(5f, MakeupUtils.distance(0, 0, 3, 4), 0f);
    }

    @Test
    public void readsAssetsAndInstalledPackages() {
        Context ctx = RuntimeEnvironment.getApplication();
        // A missing asset and a null context both give "" instead of failing.
        assertEquals("", MakeupUtils.readAssetText(ctx, "no_such_asset"));
        assertEquals("", MakeupUtils.readAssetText(null, "channel"));
        assertEquals("GooglePlay", MakeupUtils.readAssetText(ctx, "channel"));
        // The test assets' channel file reads "GooglePlay", which isOfficialChannel accepts.
        assertTrue(MakeupUtils.isOfficialChannel(ctx));
        assertTrue(MakeupUtils.isPackageInstalled(ctx, ctx.getPackageName()));
        assertFalse(MakeupUtils.isPackageInstalled(ctx, "com.example.absent"));
        // An empty package name counts as not installed.
        assertFalse(MakeupUtils.isPackageInstalled(ctx, ""));
    }
}
