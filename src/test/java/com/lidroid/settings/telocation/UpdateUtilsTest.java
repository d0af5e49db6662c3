/*
 * Robolectric tests for `UpdateUtils.upgrade`, which fetches caller location entries from the
 * update server set up by `UpdateServerRule` and writes them into the app's database. Results are
 * checked through the version that the provider returns for an update on `VERSION`, and through
 * direct reads of telocation.db. The return value of `upgrade` is either the count of entries
 * applied or one of the `UpdateUtils` result codes.
 */
package com.lidroid.settings.telocation;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateUtilsTest {
    /**
     * Updating this URI returns the current data version, which `dataVersion` reads, and the other
     * telocation tests use it too.
     */
    static final Uri VERSION = Uri.parse("content://com.lidroid.providers.telocation/ver");

    @Rule
    public final UpdateServerRule server = new UpdateServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The count that `update` returns is used as the data version number.
     */
    static int dataVersion(ContentResolver cr) {
        return cr.update(VERSION, null, null, null);
    }

    /** Reads one column of the stored data directly, since lookups stay behind the build check. */
    public static String stored(Context context, String sql, String arg) {
        // The database is opened read-only on the app's own telocation.db file, so a check cannot
        // change the data it reads.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath("telocation.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, new String[] { arg })) {
            // Only the first column of the first row is returned, and null when no row matches.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            // The cursor closes through try-with-resources before the database closes here, on
            // success and on failure alike.
            db.close();
        }
    }

    @Test
    public void updateStoresNewerEntriesAndRaisesTheVersion() {
        // Fresh data starts at version 1.
        assertEquals(1, dataVersion(context.getContentResolver()));
        // Four entries are newer than version 1 on the server, and the data moves to version 3.
        assertEquals(4, new UpdateUtils(context).upgrade());
        assertEquals(3, dataVersion(context.getContentResolver()));
        // Both a mobile prefix entry and an SP entry are stored, so both tables get updated.
        assertEquals("0451",
                stored(context, "SELECT areacode FROM mob_location WHERE _id = ?", "1890451"));
        assertEquals("招商银行", stored(context, "SELECT name FROM sp_info WHERE addr = ?", "95555"));

        // A second run finds nothing newer than 3 and leaves the version alone.
        assertEquals(UpdateUtils.NO_UPDATE, new UpdateUtils(context).upgrade());
        assertEquals(3, dataVersion(context.getContentResolver()));
    }

    @Test
    public void unreachableServerAndInvalidDataGiveTheirErrors() throws Exception {
        // This handler replaces the data file answer with a 200 response whose body cannot be
        // parsed as an update message.
        server.answerWith(exchange -> {
            byte[] body = "not a message".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // A reachable server with an unreadable body gives the invalid data code, not the connect
        // failure.
        assertEquals(UpdateUtils.INVALID_TELOCATION_DATA, new UpdateUtils(context).upgrade());

        // A closed proxy port makes the connection itself fail.
        server.pointAtClosedPort();
        assertEquals(UpdateUtils.CONNECT_LIDROID_FAILED, new UpdateUtils(context).upgrade());
        // Neither failed run changed the data, so the version stays at 1.
        assertEquals(1, dataVersion(context.getContentResolver()));
    }
}
