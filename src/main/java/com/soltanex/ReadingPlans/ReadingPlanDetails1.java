/*
 * Flattens a started plan into one scrolling list; the plan arrives in the intent as a list of day
 * lists plus a parallel list of dates. Each day with readings adds a header row followed by one
 * row per chapter. rows holds the displayed text and items the matching raw item, and the two grow
 * together so that one list position indexes both. Header rows are disabled and styled
 * differently; a chapter row opens BibleDetailActivity.
 */
package com.soltanex.ReadingPlans;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltanex.BaseActivity;
import com.soltanex.activity.BibleDetailActivity;
import com.soltanex.gujaratibible.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a started plan day by day (its date, then its "BookName~chapter" items); tapping a
 * chapter opens it in BibleDetailActivity.
 */
public class ReadingPlanDetails1 extends BaseActivity {

    /**
     * Display text for every row; this is the ArrayAdapter's backing list.
     */
    ArrayList<String> rows = new ArrayList<>();
    // null for a date row, else the "BookName~chapter" item of the row
    ArrayList<String> items = new ArrayList<>();
    List<String> bookNames;

    @Override
    protected String getScreenName() {
        return "ReadingPlanDetails1";
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_plan_details);
        bookNames = Arrays.asList(getResources().getStringArray(R.array.Book));

        ArrayList<ArrayList<String>> days = (ArrayList<ArrayList<String>>) getIntent().getSerializableExtra("isArrayListsCountChap");
        ArrayList<String> dates = (ArrayList<String>) getIntent().getSerializableExtra("isArrayListCountDates");
        String start = getIntent().getStringExtra("isStart");

        TextView title = findViewById(R.id.reading_plan_details_title);
        if (start != null) {
            title.setText(start);
        }
        ImageView back = findViewById(R.id.reading_plan_details_back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        if (days != null) {
            for (int i = 0; i < days.size(); i++) {
                // A day the plan tables give no reading is not listed; the others keep their date.
                if (days.get(i).isEmpty()) {
                    continue;
                }
                // A missing or short dates list gives an empty date instead of failing.
                String date = dates != null && i < dates.size() ? dates.get(i) : "";
                // The day number comes from the source index, so skipped empty days leave gaps:
                // days [A], [], [B] are numbered 1 and 3.
                rows.add(getString(R.string.reading_plan_day, i + 1, date));
                items.add(null);
                for (String item : days.get(i)) {
                    // The "~" separator is shown as a space; items keeps the original text for
                    // parsing.
                    rows.add(item.replace("~", " "));
                    items.add(item);
                }
            }
        }

        ListView dayList = findViewById(R.id.reading_plan_details_list);
        dayList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows) {
            @Override
            public boolean isEnabled(int position) {
                // Header rows are disabled, so tapping them does nothing.
                return items.get(position) != null;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Both branches set the typeface and background, because a recycled view may still
                // carry the other kind of row's look.
                if (items.get(position) == null) {
                    view.setTypeface(null, Typeface.BOLD);
                    view.setBackgroundColor(Color.parseColor("#DDE6F0"));
                } else {
                    view.setTypeface(null, Typeface.NORMAL);
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                return view;
            }
        });
        dayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openChapter(items.get(position));
            }
        });
    }

    private void openChapter(String item) {
        if (item == null) {
            return;
        }
        try {
            String[] parts = item.split("~");
            // The book number is the name's 1-based position in the Book array; a name that is not
            // found gives -1 + 1 = 0, and the method returns without opening anything.
            int book = bookNames.indexOf(parts[0]) + 1;
            // A missing or non-numeric chapter throws and is caught below, so the tap does
            // nothing.
            int chapter = Integer.parseInt(parts[1].trim());
            if (book < 1) {
                return;
            }
            Intent intent = new Intent(this, BibleDetailActivity.class);
            Bundle b = new Bundle();
            b.putString("Bindex", "" + book);
            b.putInt("Bspos", chapter);
            // flag_verse 0 tells BibleDetailActivity not to scroll to a verse.
            b.putInt("flag_verse", 0);
            b.putBoolean("verseofday_check", true);
            intent.putExtras(b);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
