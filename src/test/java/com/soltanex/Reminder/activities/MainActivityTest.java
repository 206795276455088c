/*
 * Tests the daily reminder screen. setTime fills in the TimePicker and presses Set, and alarms
 * reads back what the screen scheduled through Robolectric's AlarmManager shadow. The first test
 * fires the alarm and checks that the notification it posts opens HomePageActivity. The second
 * checks that setting a time twice replaces the alarm and that Off removes it.
 */
package com.soltanex.Reminder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TimePicker;
import com.soltanex.Screens;
import com.soltanex.activity.HomePageActivity;
import com.soltanex.activity.HomeGrid;
import com.soltanex.gujaratibible.R;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static void setTime(MainActivity screen, int hour, int minute) {
        TimePicker picker = screen.findViewById(R.id.misc_reminder_time);
        // setCurrentHour takes a 24-hour value, so 21 means 9 pm.
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        screen.findViewById(R.id.misc_reminder_set).performClick();
    }

    static List<ScheduledAlarm> alarms(MainActivity screen) {
        return shadowOf(screen.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void reminderTileSetsADailyNotificationThatOpensTheApp() {
        MainActivity screen = HomeGrid.open(R.drawable.reminder_selector, MainActivity.class);

        setTime(screen, 7, 30);
        assertTrue(Screens.visibleTexts(screen).contains("Daily reminder at 07:30"));
        ScheduledAlarm alarm = alarms(screen).get(0);
        Calendar at = Calendar.getInstance();
        // Only the hour and minute are compared, so the check holds whatever day the trigger falls
        // on.
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // A repeat interval of one day is what makes the reminder daily.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        shadowOf(screen.getSystemService(AlarmManager.class)).fireAlarm(alarm);
        // Idling the main looper runs the work queued by the fired alarm, so the notification
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf(screen.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Time to read the Bible", shadowOf(shown.get(0)).getContentText().toString());
        // getSavedIntent gives the intent wrapped inside the notification's PendingIntent.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(HomePageActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void settingAgainKeepsOneAlarmAndOffCancelsIt() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        setTime(screen, 7, 30);
        setTime(screen, 21, 15);
        // One alarm after two sets means the second replaced the first: 07:30 followed by 21:15
        // leaves only 21:15.
        assertEquals(1, alarms(screen).size());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms(screen).get(0).getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));

        screen.findViewById(R.id.misc_reminder_off).performClick();
        assertEquals(0, alarms(screen).size());
        assertTrue(Screens.visibleTexts(screen).contains("No reminder set"));
    }
}
