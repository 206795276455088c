/*
 * Keeps a repeating daily alarm in step with a switch and the "notify" preference. onCreate reads
 * the preference, shows it on the switch and, when it is on, registers the alarm again. Each later
 * switch change goes through setDailyVerse, which either schedules or cancels the alarm and then
 * writes the new value back. Scheduling and cancelling both build their PendingIntent through
 * dailyVerseIntent, so both refer to the same broadcast.
 */
package com.soltanex.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.soltanex.BaseActivity;
import com.soltanex.Reminder.activities.MainActivity;
import com.soltanex.gujaratibible.R;
import com.soltanex.pushnotification.DailyVerseReceiver;

/**
 * Switches the daily verse notification (default pref "notify") on or off; on, a daily alarm at
 * 8:00 reaches DailyVerseReceiver.
 */
public class NotificationActivity extends BaseActivity {
    /**
     * Request code of the broadcast PendingIntent. AlarmManager.cancel only finds an alarm whose
     * PendingIntent has this same code and an equal intent.
     */
    static final int REQUEST_CODE = 502;
    static final int HOUR = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        findViewById(R.id.misc_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Switch notifySwitch = findViewById(R.id.misc_notify_switch);
        // Defaults to false, so the alarm starts off until the switch is first turned on.
        boolean on = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("notify", false);
        notifySwitch.setChecked(on);
        if (on) {
            // Setting an alarm with an equal PendingIntent replaces the earlier one, so doing this
            // on every open leaves a single alarm.
            setDailyVerse(this, true);
        }
        notifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setDailyVerse(NotificationActivity.this, isChecked);
            }
        });
    }

    static PendingIntent dailyVerseIntent(Context context) {
        Intent intent = new Intent(context, DailyVerseReceiver.class);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent if one exists. FLAG_IMMUTABLE gives
        // the mutability that newer Android versions require apps to state.
        return PendingIntent.getBroadcast(context, REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void setDailyVerse(Context context, boolean on) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (on) {
            // The first firing is at MainActivity.nextTime(HOUR, 0), then once per INTERVAL_DAY.
            // RTC_WAKEUP counts in wall-clock time and wakes the device.
            am.setRepeating(AlarmManager.RTC_WAKEUP, MainActivity.nextTime(HOUR, 0), AlarmManager.INTERVAL_DAY, dailyVerseIntent(context));
        } else {
            am.cancel(dailyVerseIntent(context));
        }
        // commit writes synchronously, so the value is stored before this method returns, even
        // when it is called from outside this screen.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("notify", on).commit();
    }

    @Override
    protected String getScreenName() {
        return "NotificationActivity";
    }
}
