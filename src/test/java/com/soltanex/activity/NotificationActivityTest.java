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

    static Intent lastInApp(android.app.Activity activity) {
        Intent found = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) found = next;
        }
        return found;
    }

    @Test
    public void drawerSwitchesDailyVerseOnAndItsNotificationOpensTheVerse() {
        HomePageActivity home = HomePageActivityTest.startHome();
        lastInApp(home);
        ListView drawer = home.findViewById(R.id.left_drawer);
        drawer.performItemClick(null, 0, 0);
        Intent next = lastInApp(home);
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        Switch onOff = screen.findViewById(R.id.misc_notify_switch);
        assertFalse(onOff.isChecked());
        onOff.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("notify", false));

        ShadowAlarmManager alarms = shadowOf(screen.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<String> verse = new DataBaseHelper(screen).getDailyVerse(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        List<Notification> shown = shadowOf(screen.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertTrue(shadowOf(shown.get(0)).getContentText().toString().startsWith(verse.get(3)));

        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(HomePageActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("local", false));
        assertEquals(Short.parseShort(verse.get(0)), open.getShortExtra("book", (short) -1));
        assertEquals(Short.parseShort(verse.get(1)), open.getShortExtra("chapter", (short) -1));
        assertEquals(Short.parseShort(verse.get(2)), open.getShortExtra("version", (short) -1));

        HomePageActivity tapped = Robolectric.buildActivity(HomePageActivity.class, open).setup().get();
        Intent read = lastInApp(tapped);
        assertEquals(BibleDetailActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(Integer.parseInt(verse.get(2)), read.getIntExtra("flag_verse", 0));
        BibleDetailActivity detail = Robolectric.buildActivity(BibleDetailActivity.class, read).setup().get();
        String bookName = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.Book)[Integer.parseInt(verse.get(0)) - 1];
        assertTrue(Screens.visibleTexts(detail).contains(bookName + " " + verse.get(1)));
    }

    @Test
    public void switchingOffCancelsTheDailyVerse() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("notify", true).commit();
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        Switch onOff = screen.findViewById(R.id.misc_notify_switch);
        assertTrue(onOff.isChecked());
        ShadowAlarmManager alarms = shadowOf(screen.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());

        onOff.performClick();
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("notify", true));
    }
}
