/*
 * On each broadcast, loads the verse for today's day of the year from the database, records it in
 * the daily-verse history under today's date, and posts a notification whose tap opens that verse.
 * The list from getDailyVerse is read by position: items 0 to 2 must be numeric ids, and items 3
 * and 4 are the texts shown.
 */
package com.soltanex.pushnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.soltanex.activity.HomePageActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Posts the day's verse; a tap starts HomePageActivity with "local" true and the verse's
 * "book", "chapter", "version" (short extras, as the home page reads them).
 */
public class DailyVerseReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "daily_verse";
    public static final int NOTIFICATION_ID = 502;

    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar today = Calendar.getInstance();
        DataBaseHelper db = new DataBaseHelper(context);
        ArrayList<String> verse = db.getDailyVerse(today.get(Calendar.DAY_OF_YEAR));
        // A null list or one with fewer than five items means nothing is recorded or shown.
        if (verse == null || verse.size() < 5) {
            return;
        }
        // The history is written before the notification is built, so it is kept even if a later
        // step throws. The date is a zero-padded day, month and four-digit year, for example 05-03
        // for the fifth of March, followed by the year.
        db.setDailyVerseHistory(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(today.getTime()), verse.get(3), verse.get(4));

        // Notification channels exist only from API 26. Creating one again with the same id does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.misc_daily_channel), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent open = new Intent(context, HomePageActivity.class);
        // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP brings
        // back an existing home page by clearing the activities above it.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        open.putExtra("local", true);
        // Short.parseShort throws on anything but a whole number in short range after trimming.
        open.putExtra("book", Short.parseShort(verse.get(0).trim()));
        open.putExtra("chapter", Short.parseShort(verse.get(1).trim()));
        open.putExtra("version", Short.parseShort(verse.get(2).trim()));
        // With a fixed request code and UPDATE_CURRENT, the same PendingIntent is reused and its
        // extras are replaced by the newest verse.
        PendingIntent pi = PendingIntent.getActivity(context, NOTIFICATION_ID, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Every # in the second text becomes a space.
        String text = verse.get(3) + " " + verse.get(4).replace("#", " ");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.misc_notification)
                .setContentTitle(context.getString(R.string.misc_daily_title))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pi)
                .setAutoCancel(true);
        // Because the id is fixed, each day's notification replaces the previous one if it is
        // still showing.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
