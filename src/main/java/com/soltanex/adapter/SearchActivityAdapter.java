/*
 * Binds verse text and its number to row_search_verse rows and keeps two separate markings: a
 * multi-selection in mSelectedItemsIds and one highlighted position. toggleSelection updates the
 * selection and then drives SearchActivity's static action buttons. It closes them when the
 * selection empties, opens them when needed, and passes the new count to handleImageShare. Row
 * taps go to the ClickListener with the adapter position. None of these methods notifies the
 * adapter, so the caller has to do it before a change is drawn.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltanex.activity.SearchActivity;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

import java.util.ArrayList;

/**
 * Verse rows of SearchActivity. The selection is kept by verse number (the keys of
 * getSelectedIdsAd), and the action buttons of SearchActivity follow it.
 */
public class SearchActivityAdapter extends RecyclerView.Adapter<SearchActivityAdapter.ViewHolder> {

    public interface ClickListener {
        void ItemClicked(View view, int position);
    }

    Context context;
    ArrayList<String> verses;
    ArrayList<String> verseNumbers;
    /**
     * Keys come from verseNumber(position), not from the position itself, so rows with the same
     * number share one selection state.
     */
    SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();
    /**
     * -1 means no row is highlighted, since positions start at 0.
     */
    int selectedPosition = -1;
    ClickListener clickListener;

    public SearchActivityAdapter(Context context, ArrayList<String> verses, ArrayList<String> verses2,
                                 ArrayList<String> bookmarks, ArrayList<String> verseNumbers) {
        this.context = context;
        this.verses = verses;
        this.verseNumbers = verseNumbers;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_search_verse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // verses and verseNumbers are parallel. verseNumbers must be at least as long as verses,
        // because getItemCount counts verses.
        String number = verseNumbers.get(position);
        String text = verses.get(position);
        // Decrypted rows already start with their number; the fallback text does not.
        if (!text.startsWith(number + " ")) {
            // Example: number "5" with text "In the…" becomes "5  In the…" with two spaces. A text
            // already starting "5 " stays as it is.
            text = number + "  " + text;
        }
        holder.verseText.setText(text);
        // The size is read on every bind, so a size changed in settings shows as soon as rows bind
        // again.
        int fontSize = PreferenceManager.getDefaultSharedPreferences(context).getInt("fontsize", 18);
        holder.verseText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        holder.verseText.setTextColor(MiddlewareInterface.Font_color == 1 ? Color.WHITE : Color.BLACK);
        // The selection colour wins when a row is both selected and highlighted.
        if (mSelectedItemsIds.get(verseNumber(position))) {
            holder.itemView.setBackgroundColor(Color.parseColor("#90CAF9"));
        } else if (position == selectedPosition) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFE0B2"));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return verses.size();
    }

    private int verseNumber(int position) {
        try {
            // A number that is not an integer falls back to position + 1. Example: position 4 gets
            // key 5.
            return Integer.parseInt(verseNumbers.get(position).trim());
        } catch (Exception e) {
            return position + 1;
        }
    }

    /**
     * flag 1 toggles the row, any other flag only selects it.
     */
    public void toggleSelection(int position, int flag) {
        int key = verseNumber(position);
        // Only flag 1 on a key that is already selected removes it. Every other case adds the key,
        // so flag 0 on a selected verse leaves it selected.
        if (flag == 1 && mSelectedItemsIds.get(key)) {
            mSelectedItemsIds.delete(key);
        } else {
            mSelectedItemsIds.put(key, true);
        }
        int count = mSelectedItemsIds.size();
        // When the selection is empty, the buttons close and handleImageShare is not called.
        if (count == 0) {
            SearchActivity.closeButtons();
            return;
        }
        try {
            // The buttons open only when the bookmark button is hidden or not carrying the open
            // animation, so a further selection does not replay it. An exception here is only
            // logged, and the count is still passed on below.
            if (SearchActivity.mActionButtonBmark.getVisibility() != View.VISIBLE
                    || SearchActivity.mActionButtonBmark.getAnimation() != SearchActivity.animationfab_open) {
                SearchActivity.openButtons();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gets the new selection size. Example: 2 after a second verse is selected.
        SearchActivity.handleImageShare(count);
    }

    /**
     * Returns the live array, not a copy. removeSelection swaps in a new object, so a reference
     * taken before that no longer follows later changes.
     */
    public SparseBooleanArray getSelectedIdsAd() {
        return mSelectedItemsIds;
    }

    public void removeSelection() {
        // Replaces the selection only. The highlight stays until removeSelectionbg clears it.
        mSelectedItemsIds = new SparseBooleanArray();
        SearchActivity.closeButtons();
    }

    public void removeSelectionbg() {
        selectedPosition = -1;
    }

    public void highlightposition(int position) {
        // Has the same effect as setSelectedPosition.
        selectedPosition = position;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView verseText;

        ViewHolder(View itemView) {
            super(itemView);
            verseText = (TextView) itemView.findViewById(R.id.search_verse_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // getAdapterPosition is NO_POSITION (-1) while a row is being removed, and it is
                // passed on unchanged.
                clickListener.ItemClicked(view, getAdapterPosition());
            }
        }
    }
}
