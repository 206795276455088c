/*
 * Wraps one SQLite file, bible.db, which is filled from the asset script bible.sql when it is
 * first created. It then serves verse text, bookmarks, notes, the playlist, highlights, daily
 * verses and quiz questions. Most reads go through three helpers: query copies results into an
 * in-memory cursor, rows turns them into lists of strings, and exists tests only for a first row.
 * Each of these helpers closes the database cursor itself. Writes that must not duplicate a row
 * first check with exists, then insert, as two separate steps.
 */
package com.soltanex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltanex.gujaratibible.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "bible.db";
    /**
     * onCreate runs only when the file does not exist yet. A higher version calls onUpgrade
     * instead, which changes nothing.
     */
    private static final int DB_VERSION = 1;

    Context context;

    public DataBaseHelper(Context context) {
        // The application context is kept rather than the caller's, so holding a helper does not
        // keep an activity alive.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An IOException from the script comes out as a RuntimeException and propagates out of the
        // call that opened the database.
        execAsset(context, db, "bible.sql");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Runs the statements of an SQL file in assets; a statement ends with ';' at a line end, lines starting with "--" are skipped.
    public static void execAsset(Context context, SQLiteDatabase db, String fileName) {
        try {
            // Reads the script as UTF-8 so that non-ASCII text in it is kept as written.
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                String t = line.trim();
                // Only whole-line comments are skipped. A "--" after code on the same line stays
                // in the statement.
                if (t.length() == 0 || t.startsWith("--")) {
                    continue;
                }
                // The original line, not the trimmed one, is appended with a newline, so a
                // statement split over lines keeps its line breaks.
                sb.append(line).append('\n');
                // Example: "INSERT INTO t" followed by "VALUES (1);" runs as one statement. A ';'
                // in the middle of a line does not end a statement.
                if (t.endsWith(";")) {
                    db.execSQL(sb.toString());
                    sb.setLength(0);
                }
            }
            // Trailing text without a final ';' still runs as a last statement.
            if (sb.toString().trim().length() > 0) {
                db.execSQL(sb.toString());
            }
            reader.close();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    // Copies a cursor into memory and closes it, so callers need not close what they get.
    public static Cursor copy(Cursor c) {
        // The column names are kept, so getColumnIndex behaves the same on the copy.
        MatrixCursor m = new MatrixCursor(c.getColumnNames());
        while (c.moveToNext()) {
            Object[] row = new Object[c.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                // Integers are stored as Long and nulls as null. Every other type, floats
                // included, is stored as its String.
                int type = c.getType(i);
                if (type == Cursor.FIELD_TYPE_NULL) {
                    row[i] = null;
                } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                    row[i] = c.getLong(i);
                } else {
                    row[i] = c.getString(i);
                }
            }
            m.addRow(row);
        }
        // The source cursor is closed only after every row has been copied.
        c.close();
        return m;
    }

    private Cursor query(String sql, String... args) {
        return copy(getReadableDatabase().rawQuery(sql, args));
    }

    private ArrayList<ArrayList<String>> rows(String sql, String... args) {
        ArrayList<ArrayList<String>> list = new ArrayList<>();
        // getString on an INTEGER column gives its decimal text, so every cell comes back as a
        // String.
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        while (c.moveToNext()) {
            ArrayList<String> row = new ArrayList<>();
            for (int i = 0; i < c.getColumnCount(); i++) {
                row.add(c.getString(i));
            }
            list.add(row);
        }
        c.close();
        return list;
    }

    private boolean exists(String sql, String... args) {
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        // moveToFirst is true only when the query returned at least one row.
        boolean found = c.moveToFirst();
        c.close();
        return found;
    }

    private String today() {
        // The current date as dd-MM-yyyy, in the default locale and time zone.
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    private static String s(int i) {
        return String.valueOf(i);
    }

    // verse <= 0: the whole chapter. The cursor is returned on its first row.
    public Cursor getBible(int book, int chapter, int verse) {
        Cursor c;
        // Example: getBible(1, 1, 0) returns every verse row of book 1, chapter 1, ordered by
        // verse. getBible(1, 1, 3) returns only rows of verse 3.
        if (verse <= 0) {
            c = query("SELECT Book, Chapter, Version, TB FROM bible WHERE Book = ? AND Chapter = ? ORDER BY Version", s(book), s(chapter));
        } else {
            c = query("SELECT Book, Chapter, Version, TB FROM bible WHERE Book = ? AND Chapter = ? AND Version = ?", s(book), s(chapter), s(verse));
        }
        // The cursor is placed on its first row so callers can read columns at once. An empty
        // result has no current row.
        c.moveToFirst();
        return c;
    }

    // One row per chapter of the book.
    public Cursor getChapter(int book) {
        // DISTINCT collapses the verse rows of a chapter into one row.
        return query("SELECT DISTINCT Chapter FROM bible WHERE Book = ? ORDER BY Chapter", s(book));
    }

    public ArrayList<String> getChapterDetails(int book) {
        ArrayList<String> list = new ArrayList<>();
        Cursor c = getChapter(book);
        while (c.moveToNext()) {
            // Chapter numbers come back as text, in ascending order, for example "1", "2" and so
            // on.
            list.add(c.getString(0));
        }
        c.close();
        return list;
    }

    public boolean isBMExists(String table) {
        // The table name is bound as an argument in the sqlite_master lookup.
        return exists("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", table);
    }

    public void CreateBookmarkTB() {
        SQLiteDatabase db = getWritableDatabase();
        // IF NOT EXISTS lets this run again without error, and the call creates both bookmark
        // tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS bookmark (Book INTEGER NOT NULL, Chapter INTEGER NOT NULL, Version INTEGER NOT NULL, Date TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS chapterbookmark (Book INTEGER NOT NULL, Chapter INTEGER NOT NULL, Date TEXT)");
    }

    // One in-memory cursor per verse bookmark (Book, Chapter, Version, TB), in the order of getdate().
    public List<Cursor> getBookMarks() {
        List<Cursor> list = new ArrayList<>();
        // The LEFT JOIN keeps a bookmark even when no bible row matches it, with TB set to ''.
        // rowid order follows insertion order.
        Cursor c = query("SELECT bm.Book AS Book, bm.Chapter AS Chapter, bm.Version AS Version, IFNULL(b.TB, '') AS TB FROM bookmark bm"
                + " LEFT JOIN bible b ON b.Book = bm.Book AND b.Chapter = bm.Chapter AND b.Version = bm.Version ORDER BY bm.rowid");
        while (c.moveToNext()) {
            MatrixCursor m = new MatrixCursor(c.getColumnNames());
            // Each MatrixCursor holds one row and starts before it, so callers must move to the
            // first row before reading.
            m.addRow(new Object[]{c.getLong(0), c.getLong(1), c.getLong(2), c.getString(3)});
            list.add(m);
        }
        c.close();
        return list;
    }

    public Cursor getdate() {
        return query("SELECT Date FROM bookmark ORDER BY rowid");
    }

    // flag 0 adds the verse bookmark, flag 2 removes it.
    public String setBookMark(int book, int chapter, int verse, int flag) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = {s(book), s(chapter), s(verse)};
        // flag 2 deletes without checking whether the row exists. Any other flag, not only 0, adds
        // the bookmark.
        if (flag == 2) {
            db.delete("bookmark", "Book = ? AND Chapter = ? AND Version = ?", args);
            return "Bookmark removed";
        }
        // Example: adding book 1, chapter 1, verse 1 twice returns "Bookmark added" the first time
        // and "Already bookmarked" the second.
        if (exists("SELECT 1 FROM bookmark WHERE Book = ? AND Chapter = ? AND Version = ?", args)) {
            return "Already bookmarked";
        }
        ContentValues values = new ContentValues();
        values.put("Book", book);
        values.put("Chapter", chapter);
        values.put("Version", verse);
        values.put("Date", today());
        db.insert("bookmark", null, values);
        return "Bookmark added";
    }

    public ArrayList<ArrayList<String>> getBookMarkChapter() {
        return rows("SELECT Book, Chapter, Date FROM chapterbookmark ORDER BY rowid");
    }

    public void deleteBookMarkChapter(String book, String chapter, String flag) {
        // Deletes every row with this book and chapter. The string arguments bind as text, and the
        // INTEGER affinity of the columns makes "3" match 3.
        getWritableDatabase().delete("chapterbookmark", "Book = ? AND Chapter = ?", new String[]{book, chapter});
    }

    // flag 0 adds the chapter bookmark when absent.
    public void setChpaterBookmark(int book, int chapter, int flag) {
        // Any flag other than 0 does nothing.
        if (flag == 0 && !exists("SELECT 1 FROM chapterbookmark WHERE Book = ? AND Chapter = ?", s(book), s(chapter))) {
            ContentValues values = new ContentValues();
            values.put("Book", book);
            values.put("Chapter", chapter);
            values.put("Date", today());
            getWritableDatabase().insert("chapterbookmark", null, values);
        }
    }

    // Two-column rows as "a~b^a~b..."
    private String backup(String sql) {
        StringBuilder sb = new StringBuilder();
        for (ArrayList<String> row : rows(sql)) {
            if (sb.length() > 0) {
                sb.append('^');
            }
            // Example: rows (1,2) and (3,4) give "1~2^3~4". An empty table gives "", and a null
            // cell is written as "null".
            sb.append(row.get(0)).append('~').append(row.get(1));
        }
        return sb.toString();
    }

    // "book~chapter^book~chapter..."
    public String getChapterForBackup() {
        return backup("SELECT Book, Chapter FROM chapterbookmark ORDER BY rowid");
    }

    // "heading~note^heading~note..."
    public String getNotesForBackup() {
        return backup("SELECT Heading, Note FROM notes ORDER BY _id");
    }

    // The note's id, or -1 when absent.
    public int getNotestStatus(String notes, String heading) {
        // Both texts must match exactly. If the note is duplicated, the first row returned gives
        // the id.
        Cursor c = getReadableDatabase().rawQuery("SELECT _id FROM notes WHERE Heading = ? AND Note = ?", new String[]{heading, notes});
        int id = c.moveToFirst() ? c.getInt(0) : -1;
        c.close();
        return id;
    }

    public void setResoreNotes(String heading, String notes) {
        setNotes(heading, notes);
    }

    public void setNotes(String heading, String note) {
        ContentValues values = new ContentValues();
        values.put("Heading", heading);
        values.put("Note", note);
        // Adds a row on every call, even for an equal heading and note. getNotestStatus can be
        // used to check first.
        getWritableDatabase().insert("notes", null, values);
    }

    // [id, heading, note], newest first
    public ArrayList<ArrayList<String>> getNotes() {
        return rows("SELECT _id, Heading, Note FROM notes ORDER BY _id DESC");
    }

    // Each item "book:chapter:verse"
    public List<String> getplaylist() {
        List<String> list = new ArrayList<>();
        for (ArrayList<String> row : rows("SELECT Book, Chapter, Verse FROM playlist ORDER BY rowid")) {
            // Example: row (43, 3, 16) gives "43:3:16", the form PlayListActivity.showList parses.
            list.add(row.get(0) + ":" + row.get(1) + ":" + row.get(2));
        }
        return list;
    }

    public void setPlaylistVerse(int book, int chapter, int verse) {
        // Check then insert, so each verse is stored once. The check and the insert are separate
        // steps.
        if (!exists("SELECT 1 FROM playlist WHERE Book = ? AND Chapter = ? AND Verse = ?", s(book), s(chapter), s(verse))) {
            ContentValues values = new ContentValues();
            values.put("Book", book);
            values.put("Chapter", chapter);
            values.put("Verse", verse);
            getWritableDatabase().insert("playlist", null, values);
        }
    }

    public void Deleteplaylistverse(int book, int chapter, int verse) {
        // If no row matches, nothing is deleted and no error is raised.
        getWritableDatabase().delete("playlist", "Book = ? AND Chapter = ? AND Verse = ?", new String[]{s(book), s(chapter), s(verse)});
    }

    public void setHighlight(int book, int chapter, int verse) {
        // Check then insert, as in setPlaylistVerse, so a verse is highlighted once.
        if (!exists("SELECT 1 FROM highlight WHERE Book = ? AND Chapter = ? AND Version = ?", s(book), s(chapter), s(verse))) {
            ContentValues values = new ContentValues();
            values.put("Book", book);
            values.put("Chapter", chapter);
            values.put("Version", verse);
            getWritableDatabase().insert("highlight", null, values);
        }
    }

    // [book, chapter, verse]
    public ArrayList<ArrayList<String>> getHighlights() {
        return rows("SELECT Book, Chapter, Version FROM highlight ORDER BY rowid");
    }

    // [book, chapter, verse, verseText, reference] of the day, cycling the dailyverse rows. The reference is
    // "<book name> c:v" with the name from R.array.Book, its spaces written '#'.
    public ArrayList<String> getDailyVerse(int dayOfYear) {
        // Every row is read on each call in order to pick one.
        ArrayList<ArrayList<String>> all = rows("SELECT Book, Chapter, Version, Verse, Reference FROM dailyverse ORDER BY _id");
        if (all.isEmpty()) {
            return new ArrayList<>();
        }
        // Wraps the day into 0..size-1, negative days included. Example with 365 rows: day 370
        // gives 5, and day -1 gives 364.
        ArrayList<String> row = all.get(((dayOfYear % all.size()) + all.size()) % all.size());
        try {
            // Book numbers start at 1 and the array at 0. If the number cannot be used, the stored
            // Reference is returned as read.
            String name = context.getResources().getStringArray(R.array.Book)[Integer.parseInt(row.get(0)) - 1];
            // Example: the name "A B" with chapter 2 and verse 1 gives "A#B 2:1".
            row.set(4, name.trim().replace(" ", "#") + " " + row.get(1) + ":" + row.get(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    // Adds the day's verse once per date.
    public void setDailyVerseHistory(String date, String verse, String reference) {
        // The date is the key, so a second call for the same date keeps the first verse.
        if (!exists("SELECT 1 FROM dailyversehistory WHERE Date = ?", date)) {
            ContentValues values = new ContentValues();
            values.put("Date", date);
            values.put("Verse", verse);
            values.put("Reference", reference);
            getWritableDatabase().insert("dailyversehistory", null, values);
        }
    }

    // [date, verse, reference], newest first
    public ArrayList<ArrayList<String>> getDailyVerseHistroy() {
        // "Newest" means by _id, not by the Date text.
        return rows("SELECT Date, Verse, Reference FROM dailyversehistory ORDER BY _id DESC");
    }

    // [question, option1, option2, option3, option4, answer "1".."4"]
    public ArrayList<ArrayList<String>> getQuizQuestions() {
        return rows("SELECT Question, Option1, Option2, Option3, Option4, Answer FROM quiz ORDER BY _id");
    }
}
