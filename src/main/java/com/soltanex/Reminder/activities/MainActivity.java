/*
 * Lets the user pick a time and schedules a daily repeating alarm that broadcasts to
 * ReminderReceiver, or cancels that alarm. setReminder and cancelReminder both build their
 * PendingIntent through reminderIntent, with the same target and request code, so cancel finds the
 * alarm that set created and a new set replaces the old one. The default prefs mirror the alarm
 * state for showStatus and for restoring the picker.
 */
package com.soltanex.Reminder.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.soltanex.BaseActivity;
import com.soltanex.Reminder.ReminderReceiver;
import com.soltanex.gujaratibible.R;

import java.util.Calendar;

/**
 * Sets a daily reading reminder at the chosen time (setting again replaces it) or switches it
 * off. The time is kept in the default prefs "reminder_on", "reminder_hour", "reminder_minute".
 */
public class MainActivity extends BaseActivity {
    /**
     * Used for both setting and cancelling through reminderIntent; an alarm set under a different
     * value would not be matched by cancel.
     */
    static final int REQUEST_CODE = 501;
    TimePicker timePicker;
    TextView statusTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        timePicker = findViewById(R.id.misc_reminder_time);
        statusTV = findViewById(R.id.misc_reminder_status);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The picker is moved to the stored time only while a reminder is on; otherwise it keeps
        // its default.
        if (prefs.getBoolean("reminder_on", false)) {
            timePicker.setCurrentHour(prefs.getInt("reminder_hour", 0));
            timePicker.setCurrentMinute(prefs.getInt("reminder_minute", 0));
        }
        findViewById(R.id.misc_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.misc_reminder_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setReminder(MainActivity.this, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                showStatus();
            }
        });
        findViewById(R.id.misc_reminder_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelReminder(MainActivity.this);
                showStatus();
            }
        });
        showStatus();
    }

    void showStatus() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("reminder_on", false)) {
            // Hour and minute are passed as ints to the misc_reminder_at format string.
            statusTV.setText(getString(R.string.misc_reminder_at, prefs.getInt("reminder_hour", 0), prefs.getInt("reminder_minute", 0)));
        } else {
            statusTV.setText(R.string.misc_reminder_none);
        }
    }

    static PendingIntent reminderIntent(Context context) {
        Intent intent = new Intent(context, ReminderReceiver.class);
        return PendingIntent.getBroadcast(context, REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // The next hour:minute from now, in milliseconds.
    public static long nextTime(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar time = (Calendar) now.clone();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // At 14:30, nextTime(9, 0) gives 09:00 tomorrow and nextTime(15, 0) gives 15:00 today; a
        // time equal to now also moves to tomorrow, so the result is always later than now.
        if (!time.after(now)) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        return time.getTimeInMillis();
    }

    public static void setReminder(Context context, int hour, int minute) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first trigger is the next occurrence of the chosen time, then every 24 hours; on API
        // 19 and later repeating alarms are inexact, so delivery may drift.
        am.setRepeating(AlarmManager.RTC_WAKEUP, nextTime(hour, minute), AlarmManager.INTERVAL_DAY, reminderIntent(context));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("reminder_on", true)
                .putInt("reminder_hour", hour)
                .putInt("reminder_minute", minute)
                .commit();
    }

    public static void cancelReminder(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // cancel matches an equal PendingIntent, which reminderIntent rebuilds from the same class
        // and request code.
        am.cancel(reminderIntent(context));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("reminder_on", false).commit();
    }

    @Override
    protected String getScreenName() {
        return "ReminderActivity";
    }
}
