/*
 * Manages one cached SQLiteDatabase handle for telocation.db. On the writable path, the database
 * is first copied from the app's assets into the app's database directory if it is absent, and is
 * then opened there. The readable path uses that private copy when it already exists; otherwise it
 * opens /system/etc/telocation.db read-only. Both getters and close are synchronized on the helper
 * and share mDatabase, so any open handle is reused until close clears it.
 */
package com.lidroid.providers.telocation;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class DatabaseHelper {
    private static final String TAG = DatabaseHelper.class.getSimpleName();
    private static final String DBNAME = "telocation.db";
    private final Context mContext;
    private final SQLiteDatabase.CursorFactory mFactory;
    /**
     * Null until an open succeeds and again after close; it may hold either the private read-write
     * copy or the read-only system copy.
     */
    private SQLiteDatabase mDatabase = null;

    public DatabaseHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        mContext = context;
        mFactory = factory;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        // A read-only handle left by getReadableDatabase fails this test, so a writable request
        // reopens the private file instead.
        if (mDatabase != null && mDatabase.isOpen() && !mDatabase.isReadOnly()) {
            return mDatabase; // The database is already open for business
        }

        final File file = mContext.getDatabasePath(DBNAME);
        if (!file.exists()) {
            // The missing-file case closes whatever handle is open, wrapped in the reflective lock
            // and unlock, before onCreate copies the asset.
            if (mDatabase != null && mDatabase.isOpen()) {
                lock();
                mDatabase.close();
                unlock();
            }

            onCreate();
        }

        // This still opens, creating if needed, a database of that name even when onCreate could
        // not copy the asset, because onCreate only prints its exceptions.
        mDatabase = mContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, mFactory);
        onOpen(mDatabase);
        return mDatabase;
    }


    public synchronized SQLiteDatabase getReadableDatabase() {
        if (mDatabase != null && mDatabase.isOpen()) {
            return mDatabase; // The database is already open for business
        }

        String path = "/system/etc/" + DBNAME;
        final File file = mContext.getDatabasePath(DBNAME);
        // The writable path is tried only when the private copy already exists, so a read request
        // never triggers the asset copy.
        if (file.exists()) {
            try {
                return getWritableDatabase();
            } catch (SQLiteException e) {
                Log.e(TAG, "Couldn't open " + DBNAME + " for writing (will try read-only):", e);
            }
        }

        SQLiteDatabase db = null;
        try {
            db = SQLiteDatabase.openDatabase(path, mFactory, SQLiteDatabase.OPEN_READONLY);
            onOpen(db);
            Log.w(TAG, "Opened " + DBNAME + " in read-only mode");
            mDatabase = db;
            return mDatabase;
        } catch (Exception e) {
            Log.e(TAG, "Couldn't open " + DBNAME + " for read: ", e);
            return null;
        } finally {
            // On success db equals mDatabase and stays open; it is closed here only when onOpen
            // threw after the open succeeded.
            if (db != null && db != mDatabase) db.close();
        }
    }

    public synchronized void close() {
        if (mDatabase != null && mDatabase.isOpen()) {
            mDatabase.close();
            mDatabase = null;
        }
    }

    /**
     * Copies the asset in 512-byte chunks, flushing after each chunk; append mode has no effect
     * because the file was just checked to be absent.
     */
    public void onCreate() {
        final File file = mContext.getDatabasePath(DBNAME);
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                OutputStream outStream = new FileOutputStream(file, true);

                BufferedInputStream inStream = new BufferedInputStream(mContext.getAssets().open(DBNAME));
                BufferedOutputStream outBuff = new BufferedOutputStream(outStream);

                byte[] buffer = new byte[512];
                for (int len; (len = inStream.read(buffer, 0, buffer.length)) > 0; ) {
                    outBuff.write(buffer, 0, len);
                    outBuff.flush();
                }
                inStream.close();
                outBuff.close();
                outStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty hooks; both getters call onOpen on each newly opened handle, while nothing in this
     * class calls onUpgrade.
     */
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
    }

    public void onOpen(SQLiteDatabase db) {
    }

    /**
     * Looks up a declared no-argument method named lock on SQLiteDatabase and invokes it on
     * mDatabase; any exception, such as the method being absent or inaccessible, is only logged,
     * so the close that follows still runs.
     */
    private void lock() {
        if (mDatabase != null) {
            Method m;
            try {
                m = SQLiteDatabase.class.getDeclaredMethod("lock");
                m.invoke(mDatabase);
                Log.d(TAG, "lock successfully.");
            } catch (Exception e) {
                Log.w(TAG, "lock failed.");
            }
        }
    }

    /**
     * Mirror of lock; failure is logged and otherwise ignored.
     */
    private void unlock() {
        if (mDatabase != null) {
            Method m;
            try {
                m = SQLiteDatabase.class.getDeclaredMethod("unlock");
                m.invoke(mDatabase);
                Log.d(TAG, "unlock successfully.");
            } catch (Exception e) {
                Log.w(TAG, "unlock failed.");
            }
        }
    }


}
