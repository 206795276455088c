/*
 * Checks the daily-verse notification switch end to end. Turning it on saves the "notify"
 * preference and schedules exactly one alarm. Firing that alarm posts a notification that shows
 * today's verse. Its tap intent starts the home page, which forwards to the reader at that verse.
 * The second test starts with the preference already on, so the screen schedules the alarm at
 * setup, and turning the switch off removes it and clears the preference.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.Switch;
import com.soltanex.Screens;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void drawerSwitchesDailyVerseOnAndItsNotificationOpensTheVerse() {
        HomePageActivity home = HomePageActivityTest.startHome();
        ((ListView) home.findViewById(R.id.left_drawer)).performItemClick(null, 0, 0);
        // Drawer item 0 starts the notification screen, and Screens.startedScreen returns the
        // intent it started.
        NotificationActivity screen = Screens.start(NotificationActivity.class, Screens.startedScreen(home));
        Switch onOff = screen.findViewById(R.id.misc_notify_switch);
        // On a fresh install the "notify" preference is unset, so the switch starts off.
        assertFalse(onOff.isChecked());
        onOff.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("notify", false));

        ShadowAlarmManager alarms = shadowOf(screen.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Firing the only scheduled alarm runs whatever it targets; idling then lets the
        // notification work posted on the main looper finish.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        // Entries of the day's verse are used below as 0 book number, 1 chapter, 2 verse and 3
        // verse text.
        ArrayList<String> verse = new DataBaseHelper(screen).getDailyVerse(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        List<Notification> shown = shadowOf(screen.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        // The notification's text begins with the verse text.
        assertTrue(shadowOf(shown.get(0)).getContentText().toString().startsWith(verse.get(3)));

        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(HomePageActivity.class.getName(), open.getComponent().getClassName());
        // tapped, it opens the day's verse
        Intent read = Screens.startedScreen(HomePageActivityTest.launch(open).get());
        assertEquals(BibleDetailActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(verse.get(0), read.getStringExtra("Bindex"));
        assertEquals(Integer.parseInt(verse.get(1)), read.getIntExtra("Bspos", 0));
        assertEquals(Integer.parseInt(verse.get(2)), read.getIntExtra("flag_verse", 0));
    }

    @Test
    public void switchingOffCancelsTheDailyVerse() {
        // commit writes the preference at once, so the activity reads it as on during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("notify", true).commit();
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        Switch onOff = screen.findViewById(R.id.misc_notify_switch);
        assertTrue(onOff.isChecked());
        ShadowAlarmManager alarms = shadowOf(screen.getSystemService(AlarmManager.class));
        // With the preference on, setup schedules the alarm again, so exactly one is pending.
        assertEquals(1, alarms.getScheduledAlarms().size());

        onOff.performClick();
        // Switching off removes that pending alarm.
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("notify", true));
    }
}
