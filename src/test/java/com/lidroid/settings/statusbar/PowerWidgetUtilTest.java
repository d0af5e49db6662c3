/*
 * Tests for the power widget button helpers, run under Robolectric against the app context. They
 * check the full button table and its titles, the current button string falling back to a default
 * list until one is saved, and how the pipe-separated button strings are split, joined and merged.
 */
package com.lidroid.settings.statusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PowerWidgetUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyToggleTheFeaturesAllowIsListedWithItsTitle() {
        // The shipped features name no toggle, so each one counts as allowed.
        HashMap<String, PowerWidgetUtil.ButtonInfo> buttons = PowerWidgetUtil.getButtons(context);
        // All 24 known toggles are expected, so adding or removing a toggle, or making the
        // features exclude one, breaks this count.
        assertEquals(24, buttons.size());
        for (PowerWidgetUtil.ButtonInfo info : buttons.values()) {
            // The toggle id is the assertion message, so a failure names the toggle whose title
            // string is empty.
            assertFalse(info.getId(), context.getString(info.getTitleResId()).isEmpty());
        }
        assertEquals("Lock now", context.getString(
                buttons.get("toggleLockScreenAction").getTitleResId()));
    }

    @Test
    public void currentButtonsFallBackToTheDefaultsUntilSaved() {
        // Nothing is saved yet in this test, so the current string is the default one, which
        // splits into 15 buttons.
        assertEquals(15, PowerWidgetUtil.getButtonListFromString(
                PowerWidgetUtil.getCurrentButtons(context)).size());
        PowerWidgetUtil.saveCurrentButtons(context, "toggleWifi|toggleGPS");
        assertEquals("toggleWifi|toggleGPS", PowerWidgetUtil.getCurrentButtons(context));
    }

    @Test
    public void mergeKeepsOldOrderDropsRemovedAndAppendsNew() {
        // Old "a|b|c" against new "c|d|a": a and c keep their old order, b is gone from the new
        // list and is dropped, and d is appended, giving "a|c|d".
        assertEquals("a|c|d", PowerWidgetUtil.mergeInNewButtonString("a|b|c", "c|d|a"));
        // Old duplicates survive ("a|a" stays), while b, new but listed twice in the new string,
        // is appended only once.
        assertEquals("a|a|b", PowerWidgetUtil.mergeInNewButtonString("a|a", "b|a|b"));
        assertEquals("", PowerWidgetUtil.getButtonStringFromList(new ArrayList<String>()));
        // Splitting keeps empty items, so "a||b" yields three entries with an empty middle one.
        assertEquals(Arrays.asList("a", "", "b"), PowerWidgetUtil.getButtonListFromString("a||b"));
    }
}
