/*
 * Backs a list of share targets with two parallel arrays. labels sets the row count, and icons[i]
 * is the image beside labels[i]. Rows come from row_homepage_share and are reused when the list
 * passes one back.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltanex.gujaratibible.R;

/**
 * The home page's share popup list: one row per icon and label.
 */
public class HomepageShareAdapter extends BaseAdapter {
    Context context;
    int[] icons;
    String[] labels;

    public HomepageShareAdapter(Context context, int[] icons, String[] labels) {
        this.context = context;
        this.icons = icons;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // icons must be at least as long as labels, or getView throws on the extra rows.
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_homepage_share, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.misc_share_icon)).setImageResource(icons[position]);
        ((TextView) convertView.findViewById(R.id.misc_share_label)).setText(labels[position]);
        return convertView;
    }
}
