package com.soltanex.adapter;

import android.widget.BaseAdapter;

/**
 * Adapter type of VerseHistoryActivity's list field; the screen opens the latest verse directly and never
 * builds a list, so nothing is listed here.
 */
public abstract class VerseHistoryApdater extends BaseAdapter {
}
