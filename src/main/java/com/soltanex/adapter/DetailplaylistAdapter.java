/*
 * Binds three parallel string lists to detailplaylist_row rows, and the size of texts sets the row
 * count. The constructor replaces null lists with empty ones and a null flag with false. It reads
 * the font size once, so a size changed later shows only in a new adapter. getView looks up each
 * position in all three lists through at, so a shorter labels or versions list never throws.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

import java.util.ArrayList;

/**
 * Rows of DetailPlaylistActivity: a heading (the label and verse number, or only the verse number)
 * over the verse text. A missing list entry shows as empty.
 */
public class DetailplaylistAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> texts;
    ArrayList<String> versions;
    ArrayList<String> labels;
    Boolean flag;
    int fontsize;

    public DetailplaylistAdapter(Context context, ArrayList<String> texts, ArrayList<String> versions, ArrayList<String> labels, Boolean flag) {
        this.context = context;
        this.texts = texts != null ? texts : new ArrayList<String>();
        this.versions = versions != null ? versions : new ArrayList<String>();
        this.labels = labels != null ? labels : new ArrayList<String>();
        // Unboxing a null Boolean would throw, hence the explicit check.
        this.flag = flag != null && flag;
        this.fontsize = PreferenceManager.getDefaultSharedPreferences(context).getInt("fontsize", 18);
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object getItem(int position) {
        return texts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static String at(ArrayList<String> list, int position) {
        // Guards the lists that can be shorter than texts. Example: with two labels, position 3
        // gets "".
        if (position < list.size() && list.get(position) != null) {
            return list.get(position);
        }
        return "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as given. Both TextViews are looked up again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.detailplaylist_row, parent, false);
        }
        TextView label = convertView.findViewById(R.id.detailplaylist_row_label);
        TextView text = convertView.findViewById(R.id.detailplaylist_row_text);

        if (flag) {
            // In flag mode, a label "A" with version "5" shows as "A : 5".
            label.setText(at(labels, position) + " : " + at(versions, position));
        } else {
            label.setText(at(versions, position));
        }
        text.setText(at(texts, position));
        // The one-argument setTextSize takes sp units.
        text.setTextSize(fontsize);

        // Font_color is read on every bind, so a night-mode change shows on any row drawn after
        // it.
        int color = MiddlewareInterface.Font_color == 1 ? Color.WHITE : Color.BLACK;
        label.setTextColor(color);
        text.setTextColor(color);
        return convertView;
    }
}
