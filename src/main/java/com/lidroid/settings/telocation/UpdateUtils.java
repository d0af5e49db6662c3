/*
 * Pulls incremental phone-number location data from a remote server and writes it into the
 * telocation content provider. upgrade() reads the current data version from the provider and
 * requests an update for that version. It parses the response as a protobuf update message and
 * upserts each mobile-prefix record and each service-number record through updateMob and updateSp.
 * It records the new version last, and returns the number of records applied, zero when there is
 * nothing new, or a negative status constant.
 */
package com.lidroid.settings.telocation;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lidroid.providers.telocation.DatabaseHelper;

import java.io.InputStream;
import java.net.URL;

public class UpdateUtils {
    /**
     * Status codes returned by upgrade(); the failures are negative, so any positive result is a
     * record count.
     */
    public static final long OPEN_WRITABLE_DATABASE_ERROR = -1;
    public static final long CONNECT_LIDROID_FAILED = -3;
    public static final long INVALID_TELOCATION_DATA = -2;
    public static final long NO_UPDATE = 0;

    private DatabaseHelper mOpenHelper;
    /**
     * Device identifier read once at construction and placed in every update request path.
     */
    private String mDeviceId;
    private Context mContext;

    public UpdateUtils(Context context) {
        mOpenHelper = new DatabaseHelper(context, null);
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        mDeviceId = tm.getDeviceId();
        mContext = context;
    }

    /**
     * Upserts one mobile-prefix row: it queries the row keyed by its number, closes the cursor,
     * then updates that row if the query returned rows, or inserts into the collection URI
     * otherwise. A null cursor counts as not existing, so it leads to an insert.
     */
    private void updateMob(Telocation.mob_location mob) {
        ContentResolver cr = mContext.getContentResolver();
        Uri uri = Uri.parse("content://com.lidroid.providers.telocation/mobile/" + mob.getTel());
        Cursor cursor = cr.query(uri, null, null, null, null);
        boolean bExists = false;
        if (cursor != null && cursor.getCount() > 0) {
            bExists = true;
        }
        if (cursor != null){
            cursor.close();
        }
        ContentValues cv = new ContentValues();
        cv.put("_id", mob.getTel());
        cv.put("location", mob.getLocation());
        cv.put("areacode", mob.getAreacode());
        if (bExists) {
            cr.update(uri, cv, null, null);
        } else {
            uri = Uri.parse("content://com.lidroid.providers.telocation/mobile");
            cr.insert(uri, cv);
        }
    }
    /**
     * Same query-then-update-or-insert pattern as updateMob, but the service-number row stores its
     * number under addr and carries only a name.
     */
    private void updateSp(Telocation.sp_info sp) {
        ContentResolver cr = mContext.getContentResolver();
        Uri uri = Uri.parse("content://com.lidroid.providers.telocation/sp/" + sp.getTel());
        Cursor cursor = cr.query(uri, null, null, null, null);
        boolean bExists = false;
        if (cursor != null && cursor.getCount() > 0) {
            bExists = true;
        }
        if (cursor != null){
            cursor.close();
        }

        ContentValues cv = new ContentValues();
        cv.put("addr", sp.getTel());
        cv.put("name", sp.getName());
        if (bExists) {
            cr.update(uri, cv, null, null);
        } else {
            uri = Uri.parse("content://com.lidroid.providers.telocation/sp");
            cr.insert(uri, cv);
        }
    }

    public long upgrade() {
        long retval = NO_UPDATE;
        InputStream is = null;
        HttpReader reader = null;
        try {
            Uri uri = Uri.parse("content://com.lidroid.providers.telocation/ver");
            // an update with no values on the version uri returns the current data version
            int ver = mContext.getContentResolver().update(uri, null, null, null);
            // The request path carries the current data version, the build display string and the
            // device ID.
            URL url = new URL("https://loc.telocation.example/update/" + ver + "/" + Build.DISPLAY + "/" + mDeviceId);
            Log.d("TelocationUpdate", "https://loc.telocation.example/update/" + ver + "/" + Build.DISPLAY + "/" + mDeviceId);
            reader = new HttpReader(url);
            is = reader.getStream();
            Telocation.update obj = Telocation.update.parseFrom(is);

            int mobCount = obj.getMobCount();
            int spCount = obj.getSpCount();
            // An empty response leaves the stored version untouched.
            if (obj.getMobCount() == 0 && obj.getSpCount() == 0) {
                retval = NO_UPDATE;
            } else {
                for (int i = 0; i < mobCount; i++) {
                    Telocation.mob_location mob = obj.getMob(i);
                    updateMob(mob);
                }
                for (int i = 0; i < spCount; i++) {
                    Telocation.sp_info sp = obj.getSp(i);
                    updateSp(sp);
                }
                // The new version is written only after every row has been applied; if a row write
                // throws, the catch below returns CONNECT_LIDROID_FAILED and the old version
                // stays, so the next run requests from the old version again.
                uri = ContentUris.withAppendedId(uri, obj.getVersion());
                mContext.getContentResolver().update(uri, null, null, null);
                retval = mobCount + spCount;
            }
        } catch(InvalidProtocolBufferException exception) {
            retval = INVALID_TELOCATION_DATA;
        } catch(Exception e) {
            retval = CONNECT_LIDROID_FAILED;
        } finally {
            // Close errors are swallowed so they cannot replace the status already chosen.
            try {
                if (is != null) {
                    is.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch(Exception e){

            }
        }
        return retval;
    }
}
