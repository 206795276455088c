/*
 * Shows saved notes as two-line rows, heading over text, and offers an editor to save a new one.
 * The editor shows only when the activity is started with notes_boolean true, with the passed
 * notes text placed in the body. Saving needs a non-empty heading, writes through
 * DataBaseHelper.setNotes, clears and hides the editor, then rebuilds the list. Each row from
 * getNotes carries the heading at index 1 and the text at index 2.
 */
package com.soltanex.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltanex.BaseActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

import java.util.ArrayList;

/**
 * Saved notes (heading and text). Started with notes_boolean true, it shows the passed text
 * ready to save under a heading.
 */
public class NotesActivity extends BaseActivity {

    public static LinearLayout linearad;
    ListView notesList;
    LinearLayout editorLayout;
    EditText edtHeading, edtNote;
    private DataBaseHelper db;

    @Override
    protected String getScreenName() {
        return "NotesActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        db = new DataBaseHelper(this);
        notesList = (ListView) findViewById(R.id.notes_list);
        // The empty view takes the list's place when there are no notes.
        notesList.setEmptyView(findViewById(R.id.notes_empty));
        editorLayout = (LinearLayout) findViewById(R.id.notes_editor);
        edtHeading = (EditText) findViewById(R.id.notes_heading);
        edtNote = (EditText) findViewById(R.id.notes_text);
        Button save = (Button) findViewById(R.id.notes_save);
        ImageView back = (ImageView) findViewById(R.id.notes_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNote();
            }
        });

        Bundle extras = getIntent().getExtras();
        // With no extras or without notes_boolean, the screen is only a list.
        if (extras != null && extras.getBoolean("notes_boolean", false)) {
            // Only the body is prefilled; the heading is left for the user to type.
            edtNote.setText(extras.getString("notes", ""));
            editorLayout.setVisibility(View.VISIBLE);
        } else {
            editorLayout.setVisibility(View.GONE);
        }
        showNotes();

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

    private void saveNote() {
        // Both fields are trimmed, so a heading of only spaces counts as empty, while an empty
        // body is accepted.
        String heading = edtHeading.getText().toString().trim();
        String note = edtNote.getText().toString().trim();
        if (heading.length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.read_heading_needed), Toast.LENGTH_SHORT).show();
            return;
        }
        db.setNotes(heading, note);
        Toast.makeText(getApplicationContext(), getString(R.string.read_note_saved), Toast.LENGTH_SHORT).show();
        // Clearing both fields means reopening the editor later starts blank rather than with the
        // saved text.
        edtHeading.setText("");
        edtNote.setText("");
        editorLayout.setVisibility(View.GONE);
        showNotes();
    }

    private void showNotes() {
        // Final so the anonymous adapter reads the second line from the same rows the headings
        // came from, keeping positions matched.
        final ArrayList<ArrayList<String>> notes = db.getNotes();
        ArrayList<String> headings = new ArrayList<String>();
        for (int i = 0; i < notes.size(); i++) {
            headings.add(notes.get(i).get(1));
        }
        // simple_list_item_2 has text1 and text2; the ArrayAdapter fills text1 with the heading
        // and getView sets text2 to the note text at index 2 of the same row.
        notesList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_2, android.R.id.text1, headings) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text2)).setText(notes.get(position).get(2));
                return view;
            }
        });
    }
}
