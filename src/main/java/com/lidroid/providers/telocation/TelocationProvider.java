/*
 * A ContentProvider that serves location and name lookups from three tables, mob_location,
 * tel_location and sp_info, through a DatabaseHelper. A static UriMatcher turns each path into a
 * code, and every method switches on that code to pick a table or throws for paths it does not
 * handle. Queries go through the readable database, while inserts and updates go through the
 * writable one. The ver paths reach the SQLite version number only through update. Queries are
 * refused, by returning null, unless a preference allows them and an MD5 digest of the build's
 * display id matches a fixed value.
 */
package com.lidroid.providers.telocation;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import java.security.MessageDigest;

public class TelocationProvider extends ContentProvider {
    /**
     * MIME types returned by getType, one item and one directory type per table.
     */
    private static final String MOBILE_ITEM_TYPE = "vnd.android.cursor.item/com.lidroid.providers.telocation.mobile";
    private static final String MOBILE_DIR_TYPE = "vnd.android.cursor.dir/com.lidroid.providers.telocation.mobile";
    private static final String TEL_ITEM_TYPE = "vnd.android.cursor.item/com.lidroid.providers.telocation.tel";
    private static final String TEL_DIR_TYPE = "vnd.android.cursor.dir/com.lidroid.providers.telocation.tel";
    private static final String SP_ITEM_TYPE = "vnd.android.cursor.item/com.lidroid.providers.telocation.sp";
    private static final String SP_DIR_TYPE = "vnd.android.cursor.dir/com.lidroid.providers.telocation.sp";

    /**
     * Match codes from sMatcher; VER_GET and VER_SET are handled only by update.
     */
    private static final int MOBILE_ITEM = 1;
    private static final int MOBILE_DIR = 2;
    private static final int TEL_ITEM = 3;
    private static final int TEL_DIR = 4;
    private static final int SP_DIR = 5;
    private static final int SP_ITEM = 6;
    private static final int VER_GET = 7;
    private static final int VER_SET = 8;

    private static final String sSqlMobile = "SELECT _id, location, areacode FROM mob_location WHERE _id=?";
    private static final String sSqlTel = "SELECT _id, location FROM tel_location WHERE _id=?";
    private static final String sSqlSP = "SELECT _id, name FROM sp_info WHERE _id=?";

    private static final UriMatcher sMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private DatabaseHelper mOpenHelper;
    /**
     * Created lazily on the first insert into each table, bound to the database handle open at
     * that time, and then reused for every later insert.
     */
    private DatabaseUtils.InsertHelper mMobInserter;
    private DatabaseUtils.InsertHelper mSpInserter;

    static {
        // The "#" wildcard matches only a numeric segment, so a path such as mobile/abc matches
        // nothing, and each method then throws IllegalArgumentException.
        sMatcher.addURI("com.lidroid.providers.telocation", "mobile/#", MOBILE_ITEM);
        sMatcher.addURI("com.lidroid.providers.telocation", "mobile", MOBILE_DIR);
        sMatcher.addURI("com.lidroid.providers.telocation", "tel/#", TEL_ITEM);
        sMatcher.addURI("com.lidroid.providers.telocation", "sp/#", SP_ITEM);
        sMatcher.addURI("com.lidroid.providers.telocation", "tel", TEL_DIR);
        sMatcher.addURI("com.lidroid.providers.telocation", "sp", SP_DIR);
        sMatcher.addURI("com.lidroid.providers.telocation", "ver", VER_GET);
        sMatcher.addURI("com.lidroid.providers.telocation", "ver/#", VER_SET);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletion is not supported; the call changes nothing and reports zero rows.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        String type;
        // The ver paths have no MIME type, so getType throws for them as well as for unknown
        // paths.
        switch (sMatcher.match(uri)) {
            case MOBILE_ITEM: type = MOBILE_ITEM_TYPE; break;
            case MOBILE_DIR: type = MOBILE_DIR_TYPE; break;
            case TEL_ITEM: type = TEL_ITEM_TYPE; break;
            case TEL_DIR: type = TEL_DIR_TYPE; break;
            case SP_DIR: type = SP_DIR_TYPE; break;
            case SP_ITEM: type = SP_ITEM_TYPE; break;
            default: throw new IllegalArgumentException("Unknown URI:" + uri);
        }
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        Uri resultUri = null;
        // A missing helper or database yields null rather than an exception.
        if (mOpenHelper == null) return null;
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        if (db == null) return null;

        long rowId;
        ContentValues values = new ContentValues(initialValues);
        // Only the mobile and sp directory URIs accept inserts; item URIs and tel throw.
        switch (sMatcher.match(uri)) {
            case MOBILE_DIR:
                if (mMobInserter == null) {
                    mMobInserter = new DatabaseUtils.InsertHelper(db, "mob_location");
                }
                rowId = mMobInserter.insert(values);
                break;
            case SP_DIR:
                if (mSpInserter == null) {
                    mSpInserter = new DatabaseUtils.InsertHelper(db, "sp_info");
                }
                rowId = mSpInserter.insert(values);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI:" + uri);
        }
        // The new row id is appended to the request URI, so an insert into mobile that gets row 42
        // returns mobile/42; InsertHelper reports a failed insert as -1, which would be appended
        // the same way.
        resultUri = ContentUris.withAppendedId(uri, rowId);
        return resultUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (mOpenHelper == null) return 0;
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        if (db == null) return 0;

        String table;
        switch (sMatcher.match(uri)) {
            case MOBILE_DIR: table = "mob_location"; break;
            case SP_DIR: table = "sp_info"; break;
            // For item URIs the caller's selection and arguments are replaced. For mobile the path
            // segment is matched against _id, and for sp it is matched against addr, so sp/10086
            // updates the rows whose addr is 10086.
            case MOBILE_ITEM: table = "mob_location"; selection = "_id = ?"; selectionArgs = new String[] { uri.getPathSegments().get(1) }; break;
            case SP_ITEM: table = "sp_info"; selection = "addr = ?"; selectionArgs = new String[] { uri.getPathSegments().get(1) }; break;
            case VER_SET:
                // Sets the version from the path and returns the value read back, so ver/5 returns
                // 5; the ContentValues are ignored. A number too large for an int makes
                // Integer.valueOf throw NumberFormatException.
                db.setVersion(Integer.valueOf(uri.getPathSegments().get(1)));
                return db.getVersion();
            case VER_GET: return db.getVersion();
            default: throw new IllegalArgumentException("Unknown URI:" + uri);
        }
        // Returns the number of rows changed.
        int affected = db.update(table, values, selection, selectionArgs);
        return affected;
    }

    @Override
    public boolean onCreate() {
        // Only builds the helper; no database is opened until the first request, and the null
        // factory gives default cursors.
        mOpenHelper = new DatabaseHelper(getContext(), null);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The default preferences flag uses_telocation defaults to true; once it is false, every
        // query returns null.
        if (!pre.getBoolean("uses_telocation", true)) {
            return null;
        } else {
            char hexDigits[] = { '0', '1', '2', '3', '4',
                    '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
            String _str = "";
            // Only serve lookups on the build whose display id hashes to the expected value
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                // Hashes the first seven characters of Build.DISPLAY in the default charset. A
                // shorter display id makes substring throw, and the catch turns that into a null
                // result.
                md5.update(Build.DISPLAY.substring(0, 7).getBytes());
                byte[] data = md5.digest();
                char[] str = new char[32];
                int k = 0;
                // Writes each of the 16 digest bytes as two lowercase hex digits, high nibble
                // first. The & 0xf strips sign extension, so the byte 0xA3, which is -93, gives
                // 'a' and then '3'.
                for (int i = 0; i < 16; i++) {
                    byte byte0 = data[i];
                    str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                    str[k++] = hexDigits[byte0 & 0xf];
                }
                _str = new String(str);
            } catch (Exception e) {
                return null;
            }
            // A digest different from this fixed string refuses the query with null.
            if (!_str.equals("beb5dc41c05a64e7880ca786d4e172ce")) {
                return null;
            }
        }

        if (mOpenHelper == null) return null;
        // This may be the read-only system copy when no private copy exists.
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        if (db == null) return null;

        String sql, table;
        // Neither the mobile directory nor the ver paths are queryable here, so they throw.
        switch (sMatcher.match(uri)) {
            case MOBILE_ITEM: table = "mob_location"; break;
            case TEL_ITEM:
            case TEL_DIR: table = "tel_location"; break;
            case SP_ITEM:
            case SP_DIR: table = "sp_info"; break;
            default: throw new IllegalArgumentException("Unknown URI:" + uri);
        }
        // A directory URI has no second segment and is filtered by the selection alone.
        String value = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : null;
        if (value == null) {
            sql = selection;
        } else if ("sp_info".equals(table)) {
            sql = "addr=" + value;
        } else {
            sql = "_id=" + value;
        }
        if (value != null && selection != null) {
            // The parentheses keep an OR in the caller's selection from widening the id filter:
            // tel/10 with "location LIKE ?" becomes "_id=10 AND (location LIKE ?)".
            sql += " AND (" + selection + ")";
        }

        Cursor c;
        // selectionArgs bind only to placeholders in the caller's selection, because the id value
        // is already part of the SQL text.
        c = db.query(table, projection, sql, selectionArgs, null, null, sortOrder);

        return c;
    }
}
