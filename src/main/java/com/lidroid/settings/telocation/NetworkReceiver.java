/*
 * Reacts to connectivity broadcasts by checking the auto_update preference and, when allowed,
 * starting a background update of the telocation data. A value of 1 updates only on Wi-Fi or
 * WiMAX, 2 on any connection, and any other value never. UpdateTask runs UpdateUtils.upgrade off
 * the main thread and posts a notification on it when the result is positive.
 */
package com.lidroid.settings.telocation;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lidroid.settings.R;
import com.lidroid.settings.SettingsActivity;

public class NetworkReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, ends here, so disconnect broadcasts do
        // nothing.
        if (ni == null || !ni.isConnected()) {
            return;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        // The preference is stored as a string; a missing or unparsable value falls back to 1.
        int updateFlag = 1;
        try {
            updateFlag = Integer.valueOf(sp.getString("auto_update", "1"));
        } catch (Exception e) {
        }
        // Case 1 has no break: on Wi-Fi or WiMAX it falls into case 2 and starts the task, and on
        // other network types it returns first. Case 2 falls into default's break.
        switch (updateFlag) {
            case 1:
                int type = ni.getType();
                if (type != ConnectivityManager.TYPE_WIFI
                        && type != ConnectivityManager.TYPE_WIMAX) {
                    return;
                }
            case 2:
                new UpdateTask(context).execute();
            default:
                break;
        }
    }

    class UpdateTask extends AsyncTask<Void, Void, Long> {

        private Context mContext;

        public UpdateTask(Context context) {
            mContext = context;
        }

        @Override
        protected Long doInBackground(Void... params) {
            return new UpdateUtils(mContext).upgrade();
        }

        @Override
        protected void onPostExecute(Long result) {

            // Only a positive result notifies, with the count formatted into the message. Zero and
            // negative results are silent here.
            if (result > 0) {
                NotificationManager nm = (NotificationManager) mContext
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                int icon = R.drawable.ic_notification;
                String msgString = mContext.getString(R.string.notification_title);
                String detailString = String.format(mContext
                                .getString(R.string.notification_msg),
                        result);
                long when = System.currentTimeMillis();
                Notification notification = new Notification(icon,
                        detailString, when);
                // Auto-cancel removes the notification when tapped, and the default sound plays.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.defaults |= Notification.DEFAULT_SOUND;
                // A tap opens SettingsActivity, with extras naming the telocation fragment and its
                // title.
                Intent intent = new Intent(mContext, SettingsActivity.class);
                intent.putExtra(SettingsActivity.EXTRA_TITLE,
                        mContext.getString(R.string.tab_telocation));
                intent.putExtra(SettingsActivity.EXTRA_FRAGMENT,
                        TelocationFragment.class.getName());

                PendingIntent contentIntent = PendingIntent.getActivity(
                        mContext, 0, intent, 0);

                notification.setLatestEventInfo(mContext, msgString,
                        detailString, contentIntent);
                // The id is fixed, so each new notification replaces the previous one.
                int popNum = 1;
                nm.notify(popNum, notification);
                Log.d(TAG, detailString);
            }
        }
    }
}
