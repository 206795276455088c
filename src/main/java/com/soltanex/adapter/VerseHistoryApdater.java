package com.soltanex.adapter;

import android.widget.BaseAdapter;

/**
 * Type of VerseHistoryActivity's adapter field; that screen never builds a list.
 */
public abstract class VerseHistoryApdater extends BaseAdapter {
}
