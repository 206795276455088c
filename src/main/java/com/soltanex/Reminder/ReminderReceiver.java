/*
 * Posts the daily reminder notification when the alarm set by the reminder screen fires; tapping
 * the notification brings the home page forward.
 */
package com.soltanex.Reminder;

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
import com.soltanex.gujaratibible.R;

/**
 * The daily reading reminder: a notification that opens the home page.
 */
public class ReminderReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "reminder";
    public static final int NOTIFICATION_ID = 501;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Notification channels exist only on API 26 and later; creating a channel that already
        // exists leaves it unchanged, so repeating this on every broadcast has no further effect.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.misc_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent open = new Intent(context, HomePageActivity.class);
        // CLEAR_TOP reuses a running home page instead of stacking a new one; NEW_TASK is needed
        // because a receiver has no activity task to start from.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pi = PendingIntent.getActivity(context, NOTIFICATION_ID, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.misc_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.misc_reminder_text))
                .setContentIntent(pi)
                .setAutoCancel(true);
        // The fixed id means each day's notification replaces the previous one instead of piling
        // up.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
