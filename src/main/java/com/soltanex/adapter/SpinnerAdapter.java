package com.soltanex.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * String adapter for the book, chapter and verse spinners of SearchActivity.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
