/*
 * Reads the daily verse history from DataBaseHelper, sends its first entry to ImageOptionActivity,
 * and then closes itself without showing its own screen. The entry's reference text, a book name
 * followed by chapter:verse, is parsed into a book index in the Book string array plus chapter and
 * verse numbers. Any part that fails to parse keeps its default of -1, 0 or 0. An empty history
 * shows a toast instead. A static banner container and AdBannerListener show or hide the ad area
 * in response to banner callbacks.
 */
package com.soltanex.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.BaseActivity;
import com.soltanex.adapter.VerseHistoryApdater;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.fab.FloatingActionButton;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

import java.util.ArrayList;
import java.util.Map;

public class VerseHistoryActivity extends BaseActivity{
	/**
	 * Static so the banner listener can reach it; each callback checks it for null. Cleared in
	 * onDestroy.
	 */
	public static LinearLayout linearad;
	AdView adviews;
	ListView listview = null;
	VerseHistoryApdater adapter;
	Boolean animationvisibleCheck = false;
	int current_Pos = -1;
	String[] strbook_name;

	MiddlewareInterface AMI;
	ArrayList<String> verseList;
	ArrayList<String> dateList;
	ArrayList<String> bookNameList;
	IMBanner bannerAdView;
	private AdBannerListener adBannerListener;
	private DataBaseHelper db;

	RelativeLayout shareLayout, deleteLayout, gotoVerseLayout;
	FloatingActionButton fabShare, fabDelete, fabGotoVerse;
	TextView shareTV, deleteTV, gotoVerseTV;
	Animation animationfab_open, animationfab_close;
	Boolean isAllFabsVisible;
	FloatingActionButton expandedFAB;
	/**
	 * onCreate declares locals with these same names, so it never writes these statics.
	 */
	static int book, chapter, verse;
	RelativeLayout actionBar;

	/**
	 * Gets the shared MiddlewareInterface instance when the activity object is built, before
	 * onCreate runs.
	 */
	public VerseHistoryActivity() {
		AMI = MiddlewareInterface.GetInstance();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_of_verse);
		try {
            listview = findViewById(R.id.verseListview);
            ImageView imgback = findViewById(R.id.imgviewback);
            ImageView imghome = findViewById(R.id.mainpage);
            linearad = findViewById(R.id.linear_ad);
            gotoVerseLayout = findViewById(R.id.chapter_layout);
            deleteLayout = findViewById(R.id.notes_layout);
            shareLayout = findViewById(R.id.bmark_layout);
            fabGotoVerse = findViewById(R.id.gotoverseFAB);
            gotoVerseTV = findViewById(R.id.gotoverseTV);
            fabDelete = findViewById(R.id.deleteFAB);
            deleteTV = findViewById(R.id.deleteTV);
            fabShare = findViewById(R.id.shareFAB);
            shareTV = findViewById(R.id.shareTV);
            expandedFAB = findViewById(R.id.expandedFAB);

            TextView txtnotes = findViewById(R.id.txtnotes);
            txtnotes.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
            txtnotes.setText(getString(R.string.verseoftheday));
            animationfab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
            animationfab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
            expandedFAB.setImageResource(R.drawable.add_plus_btn);


            verseList = new ArrayList<>();
            bookNameList = new ArrayList<>();
            dateList = new ArrayList<>();
            db = new DataBaseHelper(this);
            actionBar = findViewById(R.id.actionBar);


            try {
                strbook_name = getResources().getStringArray(R.array.Book);
                // This local list hides the field of the same name, which is why the field is
                // reached through VerseHistoryActivity.this. Each row is read as date, verse text
                // and reference at indexes 0, 1 and 2. A shorter row throws, the outer catch logs
                // it, and finish() is then skipped.
                ArrayList<ArrayList<String>> verseList = db.getDailyVerseHistroy();
                String verseText = "";
                String bookName = "";
                String chapverse;
                // These are the values sent when parsing fails: book -1 means no match in
                // strbook_name, and chapter and verse stay 0.
                int book= -1;
                int chap = 0;
                int verse = 0;
                for (int i = 0; i < verseList.size(); i++) {
                    dateList.add(verseList.get(i).get(0));
                    VerseHistoryActivity.this.verseList.add(verseList.get(i).get(1));
                    bookNameList.add(verseList.get(i).get(2));
                }

                // Only the first history row is sent; the other rows are collected but not passed
                // on.
                if (!VerseHistoryActivity.this.verseList.isEmpty() && !bookNameList.isEmpty() ) {
                    // If the lists are not empty, concatenate the text
                    verseText = VerseHistoryActivity.this.verseList.get(0) + "\n\n";
                    bookName = bookNameList.get(0).trim(); // Remove leading and trailing spaces

                    try {
                        // Split book name and chapter:verse
                        String[] parts = bookName.split(" ", 2);
                        if(parts.length == 2){
                            String book_na = parts[0].trim();
                            chapverse = parts[1].trim();

                            // Find the index of the book name in strbook_name array
                            for( int i = 0 ; i <strbook_name.length ; i++){
                                // An exact, case-sensitive match: the first hit wins, and a miss
                                // leaves book at -1.
                                if(strbook_name[i].equals(book_na)) {
                                    book = i;
                                    break;
                                }
                            }


                            // Extract chapter and verse numbers; the verse is only read when the chapter parses
                            String[] chapVerse = chapverse.split(":");
                            // Needs exactly one colon. "3:16" gives chapter 3 and verse 16, "3:x"
                            // gives chapter 3 and verse 0, and "3" leaves both at 0.
                            if (chapVerse.length == 2) {
                                try {
                                    chap = Integer.parseInt(chapVerse[0].trim());
                                    try {
                                        verse = Integer.parseInt(chapVerse[1].trim());
                                    }catch (NumberFormatException e){
                                        e.printStackTrace();
                                    }
                                }catch (NumberFormatException e){
                                    e.printStackTrace();
                                }

                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Parsing errors above are caught and logged, so the share screen still opens
                    // with whatever values were parsed.
                    openImgShare(verseText,bookName,book,chap,verse);
                }
                else {
                    // Handle the case when lists are empty
                    Toast.makeText(this, "Daily verses are not available.\nPlease try again later.", Toast.LENGTH_LONG).show();
                }

                // Runs in both branches, so this activity closes right after launching the share
                // screen or showing the toast, and its own layout is not shown.
                finish();

            } catch (Resources.NotFoundException e) {
                // The outer catch below catches this RuntimeException and only logs it, so
                // finish() is skipped in that case.
                throw new RuntimeException(e);
            }


        } catch (Exception ex) {
			ex.printStackTrace();
		}
    }

	/**
	 * Puts the text, the reference with "#" replaced by spaces, and the three numbers into extras.
	 * It then starts ImageOptionActivity with request code 1 and a zoom-in entry animation with no
	 * exit animation.
	 */
	public void openImgShare(String text,String bookV, int book, int chapter, int verse) {
		try {
			String bookVClean = bookV.replace("#", " ");
			Intent toImgOption = new Intent(getBaseContext(),
					ImageOptionActivity.class);
			Bundle bun = new Bundle();

			bun.putString("text", text);
			bun.putString("bookV", bookVClean);
			bun.putInt("book", book);
			bun.putInt("chapter", chapter);
			bun.putInt("verse", verse);

			toImgOption.putExtras(bun);
			startActivityForResult(toImgOption, 1);
			overridePendingTransition(R.anim.zoom_in, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			super.onActivityResult(requestCode, resultCode, data);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		try {
			super.onResume();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		linearad = null;
	}

	@Override
	protected String getScreenName() {
		return "VerseHistoryActivity";
	}
	@Override
	public void onBackPressed() {
		try {
			super.onBackPressed();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Maps banner events onto the static container. A successful load or a shown banner screen
	 * makes the ad area visible, while a failed request, an interaction, a dismissed screen or
	 * leaving the app hides it.
	 */
	class AdBannerListener implements IMBannerListener {
		@Override
		public void onBannerRequestFailed(IMBanner ad, IMErrorCode errorCode) {
			if (linearad != null)
				linearad.setVisibility(View.GONE);

		}
		@Override
		public void onBannerInteraction(IMBanner ad, Map<String, String> params) {
			if (linearad != null)
				linearad.setVisibility(View.GONE);
		}
		@Override
		public void onBannerRequestSucceeded(IMBanner ad) {
			if (linearad != null)
				linearad.setVisibility(View.VISIBLE);

		}
		@Override
		public void onDismissBannerScreen(IMBanner ad) {
			if (linearad != null)
				linearad.setVisibility(View.GONE);
		}
		@Override
		public void onLeaveApplication(IMBanner ad) {
			if (linearad != null)
				linearad.setVisibility(View.GONE);
		}
		@Override
		public void onShowBannerScreen(IMBanner ad) {
			if (linearad != null)
				linearad.setVisibility(View.VISIBLE);
		}
	}
}
