/*
 * Robolectric tests for the receiver that rewrites outgoing call numbers with an IP dialing
 * prefix. `dial` sends the new-outgoing-call broadcast as an ordered broadcast that starts with
 * the number as result data and returns whatever result data reaches the final receiver.
 * `settings` stores the on switch, the prefix 17951, the local area code 010 and optionally the
 * when-to-prefix choice. The tests then compare dialed numbers under those settings.
 */
package com.lidroid.settings.telocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lidroid.settings.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialerReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Sends the outgoing call broadcast as the phone does and returns the number it dials. */
    private String dial(String number) {
        final String[] dialed = new String[1];
        Intent call = new Intent(Intent.ACTION_NEW_OUTGOING_CALL);
        // The final receiver runs after every other receiver of the ordered broadcast, so it sees
        // the number as left by the receiver under test.
        context.sendOrderedBroadcast(call, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                dialed[0] = getResultData();
            }
        }, null, Activity.RESULT_OK, number, null);
        // Ordered broadcasts are delivered on the main looper, so it must idle before the result
        // is read.
        Pages.idle();
        return dialed[0];
    }

    private void settings(boolean on, String opportunity) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                TelocationFragment.KEY, Context.MODE_PRIVATE).edit();
        // All three tests share the prefix 17951 and area code 010, so expected numbers below
        // start with 17951.
        editor.putBoolean(TelocationFragment.KEY_AUTO_DIAL_ON, on)
                .putString(TelocationFragment.KEY_AUTO_DIAL_IP, "17951")
                .putString(TelocationFragment.KEY_AREACODE, "010");
        if (opportunity != null) {
            editor.putString(TelocationFragment.KEY_OPPORTUNITY, opportunity);
        }
        editor.commit();
    }

    @Test
    public void outgoingCallGetsTheIpPrefix() {
        settings(true, null);
        // With no when-to-prefix choice stored, the number is still prefixed, and the leading +86
        // is dropped: +8613901001234 becomes 17951 + 13901001234.
        assertEquals("1795113901001234", dial("+8613901001234"));
    }

    @Test
    public void prefixFollowsTheRulesOfTheReceiver() {
        settings(true, "always");
        // A bare leading 86 is stripped too: 8601012345678 becomes 17951 + 01012345678.
        assertEquals("1795101012345678", dial("8601012345678"));
        // This short number keeps its 86, so the result is 17951 + 86123456.
        assertEquals("1795186123456", dial("86123456"));
        // A broadcast without a number passes through as null.
        assertNull(dial(null));
        // A number that already starts with the prefix is not prefixed a second time.
        assertEquals("1795113901001234", dial("1795113901001234"));
        // After +86 is dropped, this 400 number is returned without any prefix.
        assertEquals("4008001234", dial("+864008001234"));

        settings(true, "other_area");
        // For other areas only, the 0755 area differs from the stored 010, so the number gets the
        // prefix.
        assertEquals("17951075512345678", dial("075512345678"));
        // Same area code as the stored 010, so the number is left as dialed.
        assertEquals("01012345678", dial("01012345678"));
        // a mobile number's area needs a lookup, which stays behind the build check
        assertEquals("13901001234", dial("13901001234"));

        settings(false, "always");
        // With auto dial off, even the +86 form is returned untouched.
        assertEquals("+8613901001234", dial("+8613901001234"));
    }

    @Test
    public void numberIsLeftAloneWhileNoPrefixIsKnown() {
        // No IP prefix or area code is stored, and this SIM gives neither.
        assertEquals("13901001234", dial("13901001234"));
    }
}
