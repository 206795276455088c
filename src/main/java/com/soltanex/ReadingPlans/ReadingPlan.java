/*
 * Shows a fixed list of reading plans with their lengths in days. Tapping one writes the chosen
 * plan and today's date to the default prefs and closes the screen.
 */
package com.soltanex.ReadingPlans;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the reading plans the home page can build; choosing one starts it from today and returns.
 */
public class ReadingPlan extends BaseActivity {

    /**
     * PLANS and DURATIONS are parallel, so entry i of one pairs with entry i of the other and both
     * must change together; "Psalms" at index 5 runs 50 days.
     */
    static final String[] PLANS = {"CanonicalTwoYear", "CanonicalOneYear", "CanonicalDays", "Chronological",
            "Historical", "Psalms", "Romans", "1 Corinthians", "Matthew", "John", "Proverbs", "Genesis", "Luke",
            "Isaiah", "Acts"};
    static final String[] DURATIONS = {"730", "364", "260", "365", "365", "50", "8", "8", "10", "10", "15", "20", "10",
            "30", "10"};

    @Override
    protected String getScreenName() {
        return "ReadingPlan";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_plan);

        ImageView back = findViewById(R.id.reading_plan_back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < PLANS.length; i++) {
            Map<String, String> row = new HashMap<>();
            row.put("name", PLANS[i]);
            // The day count is passed as a string into the reading_plan_days format, for example
            // "364" for CanonicalOneYear.
            row.put("duration", getString(R.string.reading_plan_days, DURATIONS[i]));
            rows.add(row);
        }
        ListView planList = findViewById(R.id.reading_plan_list);
        planList.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "duration"}, new int[]{android.R.id.text1, android.R.id.text2}));
        planList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position indexes both arrays directly, because the rows were built in
                // the same order.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                editor.putBoolean("planstart", true);
                editor.putString("plantypes", PLANS[position]);
                editor.putString("planduration", DURATIONS[position]);
                // The start date is stored as text with the day first and no leading zeros;
                // whatever reads planstartdate must parse the same d/M/yyyy pattern.
                editor.putString("planstartdate", new SimpleDateFormat("d/M/yyyy").format(new Date()));
                // A second choice overwrites all four keys, so the plan restarts from today.
                editor.commit();
                finish();
            }
        });
    }
}
