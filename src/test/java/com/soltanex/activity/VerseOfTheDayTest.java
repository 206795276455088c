package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.soltanex.Screens;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import java.util.ArrayList;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerseOfTheDayTest {

    @Test
    public void homeShowsTheDaysVerseAndOpensIt() {
        HomePageActivity home = HomePageActivityTest.startHome();
        DataBaseHelper db = new DataBaseHelper(home);
        ArrayList<String> day = db.getDailyVerse(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        ArrayList<ArrayList<String>> history = db.getDailyVerseHistroy();
        assertEquals(1, history.size());
        assertEquals(day.get(3), history.get(0).get(1));
        assertEquals(day.get(4), history.get(0).get(2));

        Screens.findByText(home.getWindow().getDecorView(), "ઓફ ધ ડે શ્લોક").performClick();
        String name = home.getResources().getStringArray(R.array.Book)[Integer.parseInt(day.get(0)) - 1];
        String reference = name + " " + day.get(1) + ":" + day.get(2);
        TextView shown = home.findViewById(R.id.verseofday_txt_book);
        assertTrue(shown.isShown());
        assertEquals(reference, shown.getText().toString().trim());

        ((TextView) home.findViewById(R.id.verseofday_txt)).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(day.get(0), open.getStringExtra("Bindex"));
        assertEquals(Integer.parseInt(day.get(1)), open.getIntExtra("Bspos", 0));
        assertEquals(Integer.parseInt(day.get(2)), open.getIntExtra("flag_verse", 0));
    }

    @Test
    public void aLaunchWithAVerseOpensThatVerse() {
        Screens.hostServices();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("local", true).putExtra("book", (short) 43).putExtra("chapter", (short) 3).putExtra("version", (short) 2);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, launch).setup().get();
        Intent open = shadowOf(home).getNextStartedActivity();
        while (open != null && open.getComponent() == null) {
            open = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(BibleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("43", open.getStringExtra("Bindex"));
        assertEquals(3, open.getIntExtra("Bspos", 0));
        assertEquals(2, open.getIntExtra("flag_verse", 0));
        assertTrue(new DataBaseHelper(home).getDailyVerseHistroy().isEmpty());
    }
}
