/*
 * Lists highlighted verses read through DataBaseHelper.getHighlights and opens the tapped one in
 * BibleDetailActivity. Each database row is a list of strings with book number, chapter and verse
 * at indices 0, 1 and 2. The highlights field backs both the labels and the click handler, so
 * positions match only because showHighlights replaces both together. The list reloads in every
 * onResume, so changes made in the detail screen show on return.
 */
package com.soltanex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soltanex.BaseActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

import java.util.ArrayList;

/**
 * Highlighted verses ("Book chapter:verse"); a tap opens the verse in BibleDetailActivity.
 */
public class Highlight extends BaseActivity {

    public static LinearLayout linearad;
    ListView highlightList;
    /**
     * Database rows in display order; replaced by each showHighlights call.
     */
    ArrayList<ArrayList<String>> highlights = new ArrayList<ArrayList<String>>();
    private DataBaseHelper db;

    @Override
    protected String getScreenName() {
        return "Highlight";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highlight);
        db = new DataBaseHelper(this);
        highlightList = (ListView) findViewById(R.id.highlight_list);
        // The empty view takes the list's place when there are no highlights.
        highlightList.setEmptyView(findViewById(R.id.highlight_empty));
        ImageView back = (ImageView) findViewById(R.id.highlight_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        highlightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> row = highlights.get(position);
                Intent intent = new Intent(Highlight.this, BibleDetailActivity.class);
                Bundle b = new Bundle();
                // The book stays the database string for Bindex, while chapter and verse are
                // parsed to ints for Bspos and flag_verse.
                b.putString("Bindex", row.get(0));
                b.putInt("Bspos", Integer.parseInt(row.get(1)));
                b.putInt("flag_verse", Integer.parseInt(row.get(2)));
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        linearad = (LinearLayout) findViewById(R.id.linear_ad);
        try {
            if (!MiddlewareInterface.bAdFree) {
                // serviceProvider "1" picks the Google banner and anything else the Facebook one;
                // ad exceptions are only logged.
                if ("1".equalsIgnoreCase(MiddlewareInterface.serviceProvider)) {
                    MiddlewareInterface.showGoogleAd(this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                } else {
                    MiddlewareInterface.showFbAd(this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate picks up highlights changed while another screen
        // was on top.
        showHighlights();
    }

    private void showHighlights() {
        highlights = db.getHighlights();
        String[] books = getResources().getStringArray(R.array.Book);
        ArrayList<String> labels = new ArrayList<String>();
        for (int i = 0; i < highlights.size(); i++) {
            ArrayList<String> row = highlights.get(i);
            // Column 0 is a 1-based book number, so book 1 maps to books[0]; a row of 43, 3 and 16
            // becomes the 43rd name followed by " 3:16".
            labels.add(books[Integer.parseInt(row.get(0)) - 1] + " " + row.get(1) + ":" + row.get(2));
        }
        highlightList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
    }
}
