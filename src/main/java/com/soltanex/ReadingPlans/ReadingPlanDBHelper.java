/*
 * Opens the bundled reading-plan SQLite database and reads its plan tables; on first creation the
 * database is filled by running the readingplan.sql asset. Each query keeps only rows whose Book
 * is 1..66, the range of the Book name array. The per-day methods return an in-memory copy made by
 * DataBaseHelper.copy. The two list builders reshape rows into the forms the plan screens use.
 */
package com.soltanex.ReadingPlans;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;

import java.util.ArrayList;

public class ReadingPlanDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "readingplan.db";
    private static final int DB_VERSION = 1;
    private static final int FIFTY_TWO_WEEK_DAYS = 364;

    Context context;

    public ReadingPlanDBHelper(Context context) {
        // Only the application context is kept, so the helper holds no reference to an activity.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DataBaseHelper.execAsset(context, db, "readingplan.sql");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // The day's rows (Book, Fromchapter, Tochapter) with a book 1..66, copied into memory.
    private Cursor getPlanDay(String table, String day) {
        // The table name is concatenated into the SQL, and only the three fixed names passed by
        // the wrappers below reach it; the day is a bound argument.
        return DataBaseHelper.copy(getReadableDatabase().rawQuery("SELECT Book, Fromchapter, Tochapter FROM " + table
                + " WHERE Day = ? AND Book BETWEEN 1 AND 66 ORDER BY rowid", new String[]{day}));
    }

    public Cursor getTwoyearplan(String day) {
        return getPlanDay("twoyearplan", day);
    }

    public Cursor getChronologicalplan(String day) {
        return getPlanDay("chronologicalplan", day);
    }

    public Cursor getHistoricalplan(String day) {
        return getPlanDay("historicalplan", day);
    }

    // Five lists indexed by day (0..363): week, day, book ("-" for a day without a reading), from chapter, to chapter.
    public ArrayList<ArrayList<String>> getFiftyTwoWeekReadingPlan() {
        ArrayList<ArrayList<String>> plan = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            plan.add(new ArrayList<String>());
        }
        // Every day is prefilled so that a day missing from the table still has an entry: day 8
        // gets week (8-1)/7+1 = 2, book "-" and empty chapters.
        for (int d = 1; d <= FIFTY_TWO_WEEK_DAYS; d++) {
            plan.get(0).add(String.valueOf((d - 1) / 7 + 1));
            plan.get(1).add(String.valueOf(d));
            plan.get(2).add("-");
            plan.get(3).add("");
            plan.get(4).add("");
        }
        Cursor c = getReadableDatabase().rawQuery("SELECT Day, Book, Fromchapter, Tochapter FROM fiftytwoweekplan"
                + " WHERE Day BETWEEN 1 AND ? AND Book BETWEEN 1 AND 66 ORDER BY rowid", new String[]{String.valueOf(FIFTY_TWO_WEEK_DAYS)});
        while (c.moveToNext()) {
            // Day is 1-based and the query limits it to 1..364, so j is a valid index; if a day
            // has several rows, the last one by rowid wins.
            int j = c.getInt(0) - 1;
            plan.get(2).set(j, c.getString(1));
            plan.get(3).set(j, c.isNull(2) ? "" : c.getString(2));
            plan.get(4).set(j, c.isNull(3) ? "" : c.getString(3));
        }
        c.close();
        return plan;
    }

    // One list per day of "<BookName>~<chapter>" items, in day order.
    public ArrayList<ArrayList<String>> getFiveDayReadingPlan1() {
        String[] books = context.getResources().getStringArray(R.array.Book);
        ArrayList<ArrayList<String>> plan = new ArrayList<>();
        ArrayList<String> dayList = null;
        int lastDay = -1;
        Cursor c = getReadableDatabase().rawQuery("SELECT Day, Book, Fromchapter, Tochapter FROM fivedayplan"
                + " WHERE Book BETWEEN 1 AND 66 ORDER BY Day, rowid", null);
        while (c.moveToNext()) {
            int day = c.getInt(0);
            // Days are grouped by value, not position: a Day with no rows gets no list, so list
            // index k is the k-th day that has readings.
            if (day != lastDay) {
                dayList = new ArrayList<>();
                plan.add(dayList);
                lastDay = day;
            }
            String bookName = books[c.getInt(1) - 1];
            int from = c.getInt(2);
            // A null Tochapter means a single chapter. A range 3..5 adds "Name~3", "Name~4" and
            // "Name~5". A Tochapter below Fromchapter yields only Fromchapter.
            int to = c.isNull(3) ? from : c.getInt(3);
            for (int ch = from; ch <= Math.max(from, to); ch++) {
                dayList.add(bookName + "~" + ch);
            }
        }
        c.close();
        return plan;
    }
}
