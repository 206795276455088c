/*
 * Shows two grids of short book names, one for the Old Testament and one for the New, and opens
 * the detail screen for the tapped book. onCreate loads both string arrays, gives each to its own
 * adapter and lays each list out with a separate CustomFlowLayoutManager, which wraps the labels
 * into rows across the width. A tap in either adapter goes to callDetailPage with a zero-based
 * index; New Testament positions arrive already shifted by 39. callDetailPage uses the static
 * lIntflag to turn that index into the book number string, saves the choice in default
 * SharedPreferences unless the flag is 5, and starts BibleDetailActivity. onCreate also applies a
 * dark palette and loads a banner ad, each in its own try.
 */
package com.soltanex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class QuickBibleActivity extends BaseActivity {

    RecyclerView bookRecylV, bookRecylV2;
    OldBookAdapter oldBookAdapter;
    NewBookAdapter newBookAdapter;
    TextView old_title, new_title;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

    RelativeLayout mainlayout, actionBarLayout;
    LinearLayout linearad;
    private TextView mbtnTitle;
    RelativeLayout  quicklayout;
    ScrollView scrollable;

    /**
     * Static, so these keep their values across instances for the life of the process and start at
     * 0. Of the three, only lIntflag is read here; callDetailPage uses it to choose the index
     * offset and to decide whether the tap is saved.
     */
    public static int lIntflag, lIntPos, lIntsPos;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_bible_layout);
        // All lookups and setup sit in one try, so a failure logs and leaves the rest of the
        // screen unset. For example, a view id missing from the layout makes findViewById return
        // null, and the next call on it throws.
        try {
            mainlayout = findViewById(R.id.main_lay);
            linearad = findViewById(R.id.linear_ad);

            actionBarLayout = findViewById(R.id.actionBarLayout);

            mbtnTitle = findViewById(R.id.l_title);
            mbtnTitle.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
            bookRecylV = findViewById(R.id.recyclerView);
            bookRecylV2 = findViewById(R.id.recyclerView2);
            scrollable = findViewById(com.google.android.material.R.id.scrollable);
            old_title = findViewById(R.id.old_title);
            new_title = findViewById(R.id.new_title);
            quicklayout = findViewById(R.id.quicklayout);

            old_title.setText(getString(R.string.otitle));
            new_title.setText(getString(R.string.ntitle));

            // Each array element becomes one label, and its list position is what the adapters
            // pass on a tap, so the array order decides which book number each label opens.
            String[] oldTestamentNames = getResources().getStringArray(R.array.old_testament_short);

            String[] newTestamentNames = getResources().getStringArray(R.array.new_testament_short);

            // Arrays.asList gives fixed-size lists backed by the arrays, which is enough because
            // the adapters only read them.
            List<String> oldBookList = Arrays.asList(oldTestamentNames);
            List<String> newBookList = Arrays.asList(newTestamentNames);

            ImageView backImg = findViewById(R.id.title_icon);
            // The back arrow and the home icon both just close this screen and return to whatever
            // started it.
            backImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            ImageView homeImg = findViewById(R.id.dash_board);
            homeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Each RecyclerView gets its own LayoutManager instance, because one instance cannot
            // be attached to two lists at once.
            CustomFlowLayoutManager flowLayoutManager = new CustomFlowLayoutManager(this);
            bookRecylV.setLayoutManager(flowLayoutManager);

            CustomFlowLayoutManager flowLayoutManager2 = new CustomFlowLayoutManager(this);
            bookRecylV2.setLayoutManager(flowLayoutManager2);

            oldBookAdapter = new OldBookAdapter(QuickBibleActivity.this, oldBookList);
            bookRecylV.setAdapter(oldBookAdapter);

            newBookAdapter = new NewBookAdapter(QuickBibleActivity.this, newBookList);
            bookRecylV2.setAdapter(newBookAdapter);
            // Disable nested scrolling in RecyclerViews
            bookRecylV.setNestedScrollingEnabled(false);
            // With nested scrolling off and CustomFlowLayoutManager auto-measuring, each list
            // takes the full height of its rows instead of scrolling on its own.
            bookRecylV2.setNestedScrollingEnabled(false);

            try{
                // A Font_color of 1 selects the dark palette, and any other value keeps the
                // colours from the layout. The separate try keeps a colour failure from skipping
                // the ad setup below.
                if(MiddlewareInterface.Font_color == 1){
                    actionBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.night_mode2));
                    quicklayout.setBackgroundColor(ContextCompat.getColor(this, R.color.night_mode));
                    mainlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.night_mode));
                    mbtnTitle.setTextColor(ContextCompat.getColor(this,R.color.bluetxt));
                    old_title.setTextColor(ContextCompat.getColor(this,R.color.white));
                    new_title.setTextColor(ContextCompat.getColor(this,R.color.white));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                linearad = findViewById(R.id.linear_ad);
                // A serviceProvider of "1" picks the Google banner, and any other value picks the
                // Facebook banner. A null serviceProvider throws here and is only logged by this
                // try.
                if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                    MiddlewareInterface.showGoogleAd(QuickBibleActivity.this, linearad,
                            MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                } else {
                    MiddlewareInterface.showFbAd(QuickBibleActivity.this, linearad,
                            MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds the Old Testament labels. A tap on a row's outer layout passes the row position
     * unchanged to callDetailPage.
     */
    public class OldBookAdapter extends RecyclerView.Adapter<OldBookAdapter.MyViewHolder> {
        private Context context;
        private List<String> oldData;
        private int selectedPosition = -1;

        public OldBookAdapter(Context context, List<String> oldData) {
            this.context = context;
            this.oldData = oldData;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
            try{
                holder.textView.setText(oldData.get(position));
                // The font size is read from default preferences on every bind, with 18 sp when
                // "fontsize" is unset. A changed value therefore applies to rows as they are
                // rebound, such as after the notifyDataSetChanged calls in callDetailPage.
                SharedPreferences pre1 = PreferenceManager.getDefaultSharedPreferences(context);
                int fontSize = pre1.getInt("fontsize", 18);
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                // The listener captures the position at bind time; the lists are never changed in
                // this code, so that position stays valid.
                holder.quickLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Ensure context is an instance of QuickBibleActivity
                            if (context instanceof QuickBibleActivity) {
                                ((QuickBibleActivity) context).callDetailPage(position);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // One row for each short book name in the string array.
            return oldData.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            RelativeLayout quickLay;

            MyViewHolder(View view) {
                super(view);
                textView = view.findViewById(R.id.textView);
                quickLay = view.findViewById(R.id.quickLay);
            }
        }

    }

    /**
     * Binds the same way as OldBookAdapter, but the click listener sits on the label itself. It
     * adds 39 to the position, so the first New Testament row reaches callDetailPage as index 39.
     */
    public class NewBookAdapter extends RecyclerView.Adapter<NewBookAdapter.MyViewHolder> {
        private Context context;
        private List<String> newData;
        private SparseBooleanArray selectedItems = new SparseBooleanArray();

        public NewBookAdapter(Context context, List<String> newData) {
            this.context = context;
            this.newData = newData;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
            try {
                holder.textView.setText(newData.get(position));
                SharedPreferences pre1 = PreferenceManager.getDefaultSharedPreferences(context);
                int fontSize = pre1.getInt("fontsize", 18);
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Example: row 0 calls callDetailPage(39), and with lIntflag 0 that
                        // becomes Bindex "40".
                        if (context instanceof QuickBibleActivity) {
                            ((QuickBibleActivity) context).callDetailPage(position + 39);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return newData.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            RelativeLayout quickLay;

            MyViewHolder(View view) {
                super(view);
                textView = view.findViewById(R.id.textView);
                quickLay = view.findViewById(R.id.quickLay);
            }
        }

    }

    /**
     * Turns a zero-based book index into the Bindex string for BibleDetailActivity. It is called
     * from the click listeners of both adapters.
     */
    private void callDetailPage(int pos){
        try {
            // Taps under flag 5 are not stored. Any other flag writes the flag and the raw index,
            // before any offset, as the recent book.
            if(lIntflag != 5) {
                // save recent position flag and position
                setPreference(lIntflag, pos);
            }

            // Initialize position variable
            String strpos= "";

            // Setting position based on flag
            switch(lIntflag){

                // Java adds pos + 1 before joining the empty string, so pos 0 gives "1". Flags 0,
                // 2 and 5 add 1, flag 1 adds 40, and any other flag leaves strpos empty.
                case 0: strpos= pos + 1 + "";
                    break;
                case 1: strpos= pos + 40+ "";
                    break;
                case 2: strpos= pos + 1 + "";
                    break;
                case 5: strpos= pos + 1 + "";
                    break;
            }

            // Effectively final copy for use in the inner class
            String finalStrpos = strpos;
            // runOnUiThread runs the block at once when called on the main thread, as from a
            // click. The activity is therefore started before the adapters are refreshed below.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Create a bundle object
                    Bundle bun = new Bundle();
                    // store the book index and flag in bundle object which will be retrieved in detail activity
                    bun.putString("Bindex", finalStrpos);
                    // The flag sent is always -1, whatever lIntflag holds; only Bindex carries the
                    // tapped book.
                    bun.putInt("flag", -1);
                    // Starting bible detail activity
                    Intent toOTDetail = new Intent(QuickBibleActivity.this,
                            BibleDetailActivity.class);
                    startActivity(toOTDetail.putExtras(bun));
                }
            });
            // Rebinds every row of both lists, which re-applies the font size preference.
            oldBookAdapter.notifyDataSetChanged();
            newBookAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the last tapped book under "bibleflag" and "biblepos" in default SharedPreferences.
     * commit writes synchronously, and its success result is not checked.
     */
    private void setPreference(int flagValue, int positionValue) {
        try {
            SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);

            SharedPreferences.Editor editor = pre.edit();

            // Putting the values in SharedPreference
            editor.putInt("bibleflag", flagValue);
            editor.putInt("biblepos", positionValue);

            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Places items left to right and starts a new row when the next item would pass the view's
     * width, indenting each row by the left padding. Every item is created and laid out on each
     * pass. Example with left padding 0 and width 300: items 120, 120 and 120 wide go at x 0 and
     * 120, then the third wraps to x 0 one row lower.
     */
    public class FlowLayoutManager extends RecyclerView.LayoutManager {

        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            );
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // Detaching first puts the previous views into scrap, so getViewForPosition can reuse
            // them instead of inflating new ones.
            detachAndScrapAttachedViews(recycler);

            int width = getWidth();
            int childLeft = getPaddingLeft();
            int childTop = getPaddingTop();
            int lineHeight = 0;

            for (int i = 0; i < getItemCount(); i++) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);

                int childWidth = getDecoratedMeasuredWidth(child);
                int childHeight = getDecoratedMeasuredHeight(child);

                // On a wrap, the next row starts below the tallest item of the row just finished.
                if (childLeft + childWidth > width) {
                    childLeft = getPaddingLeft();
                    childTop += lineHeight;
                    lineHeight = 0;
                }

                // Layout child
                layoutDecorated(child, childLeft, childTop, childLeft + childWidth, childTop + childHeight);

                childLeft += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }

        @Override
        public boolean canScrollVertically() {
            return true;
        }
    }

    /**
     * The layout used by both lists. Rows start at x 0 rather than at the left padding, and the
     * list reports no vertical scrolling. Example with width 300: items 100, 150 and 80 wide go at
     * x 0 and 100. The third would end at 330, so it starts a new row at x 0, and the item after
     * it starts at x 80.
     */
    public class CustomFlowLayoutManager extends RecyclerView.LayoutManager {

        public CustomFlowLayoutManager(Context context) {
            // Auto-measure lets RecyclerView size a wrap_content list by running this layout, so
            // the list grows to the height of all its rows.
            setAutoMeasureEnabled(true);
        }

        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            );
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            detachAndScrapAttachedViews(recycler);

            int width = getWidth();
            int childLeft = 0;
            int childTop = getPaddingTop();
            int lineHeight = 0;

            for (int i = 0; i < getItemCount(); i++) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);

                int childWidth = getDecoratedMeasuredWidth(child);
                int childHeight = getDecoratedMeasuredHeight(child);

                // An item that ends exactly at the width still fits on the current row.
                if (childLeft + childWidth <= width) {
                    // Layout child on current line
                    layoutDecorated(child, childLeft, childTop, childLeft + childWidth, childTop + childHeight);

                    childLeft += childWidth;
                    lineHeight = Math.max(lineHeight, childHeight);
                } else {
                    // Start a new line
                    childLeft = 0;
                    // Moves down by the tallest item of the row just closed.
                    childTop += lineHeight;

                    // Layout child on the new line
                    layoutDecorated(child, childLeft, childTop, childLeft + childWidth, childTop + childHeight);

                    // The new row's height restarts from the wrapping item alone, because
                    // lineHeight is set here rather than compared with a max.
                    childLeft = childWidth;
                    lineHeight = childHeight;
                }
            }
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            // RecyclerView only routes scroll distance here while canScrollVertically returns
            // true, so this is not reached in normal scrolling. When it is reached, it shifts
            // every child by the full dy with no bound.
            offsetChildrenVertical(-dy);
            return  dy;
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }

    @Override
    protected String getScreenName() {
        return "QuickBibleActivity";
    }
    /**
     * Delegates to the default back handling, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
