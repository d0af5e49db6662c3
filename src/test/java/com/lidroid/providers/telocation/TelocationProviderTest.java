package com.lidroid.providers.telocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.lidroid.settings.telocation.UpdateUtilsTest;
import com.lidroid.settings.telocation.util.TelocationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelocationProviderTest {
    private static final String BASE = "content://com.lidroid.providers.telocation/";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver cr = context.getContentResolver();

    @Test
    public void providerInsertsUpdatesAndKeepsTheVersion() {
        ContentValues mob = new ContentValues();
        mob.put("_id", "1391111");
        mob.put("location", "江苏南京");
        mob.put("areacode", "025");
        // The insert answers with the item URI built from the "_id" value, here mobile/1391111.
        assertEquals(Uri.parse(BASE + "mobile/1391111"), cr.insert(Uri.parse(BASE + "mobile"), mob));
        ContentValues moved = new ContentValues();
        moved.put("location", "江苏苏州");
        // An update through the item URI changes exactly one row, and the read below goes straight
        // to the mob_location table, so it checks what was stored, not what the provider reports.
        assertEquals(1, cr.update(Uri.parse(BASE + "mobile/1391111"), moved, null, null));
        assertEquals("江苏苏州", UpdateUtilsTest.stored(context,
                "SELECT location FROM mob_location WHERE _id = ?", "1391111"));

        ContentValues sp = new ContentValues();
        sp.put("addr", "95588");
        sp.put("name", "bank");
        cr.insert(Uri.parse(BASE + "sp"), sp);
        // The same ContentValues is reused, so this update carries addr 95588 again along with the
        // new name, and it still counts as a single row keyed by addr.
        sp.put("name", "ICBC");
        assertEquals(1, cr.update(Uri.parse(BASE + "sp/95588"), sp, null, null));
        assertEquals("ICBC", UpdateUtilsTest.stored(context,
                "SELECT name FROM sp_info WHERE addr = ?", "95588"));

        // An update of "ver" with no number returns 1 here; after "ver/5" both calls return 5, so
        // the number given in the path is kept and returned by a later plain "ver".
        assertEquals(1, cr.update(Uri.parse(BASE + "ver"), null, null, null));
        assertEquals(5, cr.update(Uri.parse(BASE + "ver/5"), null, null, null));
        assertEquals(5, cr.update(Uri.parse(BASE + "ver"), null, null, null));

        // An item URI gets a "vnd.android.cursor.item" type and a table URI gets a
        // "vnd.android.cursor.dir" type, each ending in the authority plus the table name.
        assertEquals("vnd.android.cursor.item/com.lidroid.providers.telocation.mobile",
                cr.getType(Uri.parse(BASE + "mobile/1391111")));
        assertEquals("vnd.android.cursor.dir/com.lidroid.providers.telocation.sp",
                cr.getType(Uri.parse(BASE + "sp")));
    }

    @Test
    public void lookupsStayBehindTheBuildCheck() {
        // Both provider URIs and both TelocationUtils lookups give null here, for a mobile number
        // as well as a "tel" area code.
        assertNull(cr.query(Uri.parse(BASE + "mobile/1390100"), null, null, null, null));
        assertNull(cr.query(Uri.parse(BASE + "tel/10"), null, null, null, null));
        assertNull(TelocationUtils.getLocation(context, "+8613901001234"));
        assertNull(TelocationUtils.getAreaCode(context, "+8613901001234"));
    }

    @Test
    public void numbersAreSortedWithoutTheProvider() {
        // A number counts as mobile with a +86 prefix or with 17951 in front of it. A number
        // starting with 0, an 11-digit number starting 199, and strings of two digits do not
        // count.
        assertTrue(TelocationUtils.isMobileNumber("+8613901001234"));
        assertTrue(TelocationUtils.isMobileNumber("1795118601001234"));
        assertFalse(TelocationUtils.isMobileNumber("01012345678"));
        assertFalse(TelocationUtils.isMobileNumber("19901001234"));
        assertFalse(TelocationUtils.isMobileNumber("12"));
        assertFalse(TelocationUtils.isMobileNumber("05"));

        // Only a Chinese SIM, or a +86 number, is looked at.
        assertNull(TelocationUtils.getAreaCode(context, "075512345678"));
        // Until the SIM is ready with country "cn", a number without +86 gets no area code, as the
        // null just above shows.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimCountryIso("cn");
        // The leading 0 is dropped from the area code: 075512345678 gives "755" and 01012345678
        // gives the two-digit "10".
        assertEquals("755", TelocationUtils.getAreaCode(context, "075512345678"));
        assertEquals("10", TelocationUtils.getAreaCode(context, "01012345678"));
        // A number containing '#' gives no area code, even with the Chinese SIM in place.
        assertNull(TelocationUtils.getAreaCode(context, "12#3"));
    }
}
