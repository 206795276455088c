package com.soltanex.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gcm.GCMRegistrar;
import com.soltanex.BaseActivity;
import com.soltanex.ReadingPlans.ReadingPlanDetails1;
import com.soltanex.adapter.HomepageShareAdapter;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import com.soltanex.pushnotification.ServerUtilities;
import com.soltanex.quiz.QuizSplashActivity;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class HomePageActivity extends BaseActivity {
	public static boolean continue_condtn;
    Context context;
	MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

	ProgressDialog progressinapp;
	ImageView menuicon;
	GridView gridView;
	TextView mtxt_quote;
	private SharedPreferences.Editor editor;
	TextView verseofday_txt_book,verseofday_txt;
	short book,chapter,version;
	String data1_book_ch,data_verse;
	Animation share_show,share_hide;
	View inflated_share;
	TextView share_Qs;
	private String messageToPost; 


	String facebookMessage;

	AsyncTask<Void, Void, Void> mRegisterTask;

	// Receiver for push messages
	private final BroadcastReceiver mHandleMessageReceiver;

	private class SearchTask extends AsyncTask<String, Void, String> {
        ProgressDialog prog;
		@Override
		protected String doInBackground(String... Param) {
			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			if(prog != null)
				prog.dismiss();
		}

		@Override
		protected void onPreExecute() {
			prog = new ProgressDialog(HomePageActivity.this);
			prog.setTitle("Please wait..");
			prog.setIndeterminate(true);
			prog.setCancelable(true);
			prog.show();
		}

	}

	String[] bookName;


	/**
	 * Each isArrayLists entry is "first~last" or a single chapter number, for the 1-based book
	 * ArrayOfBookID2. Example: "3~5" becomes one group ["Name~3","Name~4","Name~5"]. "7", "7~7"
	 * and "9~2" each become one group holding only the first chapter. An empty or non-numeric
	 * entry throws, is caught below, and no plan screen opens.
	 */
	private void mChapterForPlan(ArrayList<String> isArrayLists, int ArrayOfBookID2, String startReadPlanDateStr) {
		try{

			// ArrayList For Match String In This 'isArrayLists'

			ArrayList<String> isArrayListsInnerChapter = new ArrayList<>();
			// ArrayList for Crate Count Chapter

			ArrayList<ArrayList<String>> isArrayListsChapterCount = new ArrayList<>();

			bookName = getResources().getStringArray(R.array.Book);
			// ------- BookName --------//
			String BookName1 = bookName[ArrayOfBookID2 - 1];

			for (int a = 0; a < isArrayLists.size(); a++) {

				String isStr = String.valueOf(isArrayLists.get(a));

				String[] isBookId = isStr.split("~");

				// For Chapter String And ID

				int first_chapter = 0, last_chapter = 0;

				if(isBookId.length > 0){
					first_chapter = Integer.parseInt(isBookId[0]);
				}

				if(isBookId.length > 1){
					last_chapter = Integer.parseInt(isBookId[1]);
				}

				// Crate Array For Chapter Count

				if (first_chapter > 0 && first_chapter < last_chapter) {

					for (int firstChap = first_chapter; firstChap <= last_chapter; firstChap++) {

						isArrayListsInnerChapter.add(BookName1 + "~"
								+ firstChap);

					}

					isArrayListsChapterCount.add(isArrayListsInnerChapter);

					// Each group is stored by reference, so a fresh list is needed here. Reusing
					// the old one would merge days.
					isArrayListsInnerChapter = new ArrayList<>();

				} else {

					isArrayListsInnerChapter.add(BookName1 + "~"
							+ first_chapter);

					isArrayListsChapterCount.add(isArrayListsInnerChapter);

					isArrayListsInnerChapter = new ArrayList<>();
				}

			}

			// Call Method For FeatchGetStartDay

			GetReadingPlanStartDetailsWithDate(isArrayListsChapterCount,
					startReadPlanDateStr);

		}catch (Exception e) {
			e.printStackTrace();
		}

	}

	@SuppressWarnings("deprecation")
	/* Top Plan View Daywise displayed Logic Part */
	private void GetReadingPlanStartDetailsWithDate(ArrayList<ArrayList<String>> isArrayListsChapterCount, String start) {
		try {

			// ArrayList Crate For Send One activity to Another

			ArrayList<String> isArrayListsDates = new ArrayList<>();

			ArrayList<String> isArrayListsMonths = new ArrayList<>();

			ArrayList<String> isArrayListsBooks = new ArrayList<>();

			ArrayList<String> isArrayListsYears = new ArrayList<>();

			ArrayList<String> isArrayListsDays = new ArrayList<>();


			SimpleDateFormat daf = new SimpleDateFormat("d/M/yyyy");

			String date2 = daf.format(new Date());

			SharedPreferences sharedPrefer = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());

			String storedPlanStartDate = sharedPrefer.getString("planstartdate", date2);

			Date date = null;
			Date sys_date = null;

			try {
				// Parsing Date
				date = daf.parse(storedPlanStartDate);

			} catch (ParseException e) {
				e.printStackTrace();
			}

			SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd");

			SimpleDateFormat daystart = new SimpleDateFormat("EEEE");

			// One date per entry, counted from the plan start date

			for (int dateCount = 0; dateCount < isArrayListsChapterCount.size(); dateCount++) {


				// dff changes pattern after the first pass, but format and parse here always use
				// the same object. The round trip stays consistent and ends at midnight. Example:
				// a start of 30/1/2024 with three groups gives 30/1/2024, 31/1/2024 and 1/2/2024.
				String todaySt = dff.format(date);
				Calendar c = Calendar.getInstance();

				c.setTime(dff.parse(todaySt));

				c.add(Calendar.DATE, dateCount);

				dff = new SimpleDateFormat("d/M/yyyy");

				sys_date = new Date(c.getTimeInMillis());

				String ArrayListsDatesStr = dff.format(sys_date);


				daystart.format(sys_date);

				isArrayListsDates.add(ArrayListsDatesStr);

			}

			// Failures here still open the plan details
			try {
				// Getting A Start Reading Day
				// Crate Given Date
				Calendar cal = new GregorianCalendar();
				cal.setTime(date);

				// Last plan date
				Calendar cal2 = new GregorianCalendar();
				cal2.setTime(sys_date);
				SimpleDateFormat dfstart = new SimpleDateFormat("d");
				String getDays = dfstart.format(date);

				// Whole months from the start month to the last plan date. Example: 15/1/2024 to
				// 10/3/2024 gives 2, so the else branch lists Jan, Feb and Mar. With an empty
				// group list sys_date is null, setTime throws, and the plan still opens with empty
				// lists.
				int diffNum = (cal2.get(Calendar.YEAR) - cal.get(Calendar.YEAR))
						* 12 + (cal2.get(Calendar.MONTH) - cal.get(Calendar.MONTH));


				// Add Preivous one day
				int numOfMonth = diffNum + 1;

				// When the plan starts on day 1, only diffNum months are listed, one fewer than
				// the other branch.
				if (Integer.parseInt(getDays) == 1) {

					for (int monthCount = 0; monthCount < diffNum; monthCount++) {


						String todaySt = dff.format(date);


						Calendar c = Calendar.getInstance();


						c.setTime(dff.parse(todaySt));


						c.add(Calendar.MONTH, monthCount);


						// From the second pass on, the "MMM yyyy" round trip snaps to the first of
						// the start month. Adding months from there never clamps to a shorter
						// month's last day. MMM follows the default locale in both format and
						// parse.
						dff = new SimpleDateFormat("MMM yyyy");

						SimpleDateFormat dbBooks = new SimpleDateFormat("M");

						SimpleDateFormat dbYears = new SimpleDateFormat("yyyy");

						SimpleDateFormat dfDays = new SimpleDateFormat("d");

						Date monthDate = new Date(c.getTimeInMillis());

						String strDateDB = dff.format(monthDate);

						String strMonthDB = dbBooks.format(monthDate);

						String strYearDB = dbYears.format(monthDate);

						String dayStart = dfDays.format(monthDate);

						isArrayListsMonths.add(strDateDB);

						isArrayListsBooks.add(strMonthDB);

						isArrayListsYears.add(strYearDB);

						// Only the first month keeps the real start day; later months begin on day
						// 1.
						if (monthCount == 0)
							isArrayListsDays.add(dayStart);
						else
							isArrayListsDays.add("1");

					}
				} else {

					for (int monthCount = 0; monthCount < numOfMonth; monthCount++) {

						String todaySt = dff.format(date);


						Calendar c = Calendar.getInstance();

						c.setTime(dff.parse(todaySt));

						c.add(Calendar.MONTH, monthCount);

						dff = new SimpleDateFormat("MMM yyyy");

						SimpleDateFormat dbBooks = new SimpleDateFormat("M");

						SimpleDateFormat dbYears = new SimpleDateFormat("yyyy");

						SimpleDateFormat dfDays = new SimpleDateFormat("d");

						Date monthDate = new Date(c.getTimeInMillis());

						String strDateDB = dff.format(monthDate);

						String strMonthDB = dbBooks.format(monthDate);

						String strYearDB = dbYears.format(monthDate);

						String dayStart = dfDays.format(monthDate);

						isArrayListsMonths.add(strDateDB);

						isArrayListsBooks.add(strMonthDB);

						isArrayListsYears.add(strYearDB);

						if (monthCount == 0)
							isArrayListsDays.add(dayStart);
						else
							isArrayListsDays.add("1");

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


			Intent mIntent = new Intent(HomePageActivity.this,
					ReadingPlanDetails1.class);
			// An ArrayList argument binds to the Serializable overload, so the receiver must read
			// these extras with getSerializableExtra.
			mIntent.putExtra("isArrayListsCountChap", isArrayListsChapterCount);
			mIntent.putExtra("isArrayListCountDates", isArrayListsDates);
			mIntent.putExtra("isStart", start);
			startActivity(mIntent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The screen is started before the ad logic runs. A non-numeric interstitialAdPresentCount
	 * throws, is caught here, and leaves only the ad skipped.
	 */
	private void verseOftheHistory() {
		try{
			Intent i = new Intent(HomePageActivity.this, VerseHistoryActivity.class);

			startActivity(i);

			//for Show InterstitialAd
			{
				int VerseCount=MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("VerseAd");

				if(MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1"))
				{
					if(VerseCount<Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount))
					{
						if(MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
						{
							AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd,"VerseAd");
						}
						else
						{
							AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd,"VerseAd");
						}
					}
					else if(MiddlewareInterface.interstitialAdPresentCount.equalsIgnoreCase("0"))
					{
						if(MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
						{
							AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd," ");
						}
						else
						{
							AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd," ");
						}
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * SearchTask does no background work, so its dialog only flashes. The home page is finished,
	 * so leaving daily reading does not return here. Missing preferences default to book 1,
	 * chapter 1, verse 1.
	 */
	private void dailyReading() {
		try{
			SearchTask mSearchTask = new SearchTask();

			mSearchTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

			continue_condtn = true;
			short CHAPTER_STATIC=1,BOOK_STATIC=1,VERSE_STATIC=1;
			String MESSAGE_STATIC="Genesis 1:chapter 1";
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this);
			int tempMessage = sharedPref.getInt("daily_chapter", CHAPTER_STATIC);
			int tempBook = sharedPref.getInt("daily_book", BOOK_STATIC);
			int tempVerse = sharedPref.getInt("daily_verse", VERSE_STATIC);
			String tempData_Message = sharedPref.getString("message", MESSAGE_STATIC);

			Intent daily_reading = new Intent(this, DailyReadingActivity.class);
			Bundle detail_message = new Bundle();
			detail_message.putInt("chapter_daily",tempMessage);
			detail_message.putInt("book_daily",tempBook);
			detail_message.putInt("verse_daily",tempVerse);
			detail_message.putBoolean("dailyflag", true);
			detail_message.putString("message_daily",tempData_Message);
			daily_reading.putExtras(detail_message);
			startActivity(daily_reading);
			finish();
		}catch (Exception e) {
		}
	}

	private void searchwords() {
		Intent i = new Intent(HomePageActivity.this, WordsearchActivity.class);
		startActivity(i);
	}

	private void quiz() {
		Intent i = new Intent(HomePageActivity.this, QuizSplashActivity.class);
		startActivity(i);
		{
			// Unlike verseOftheHistory, nothing here catches a bad count. The quiz screen has
			// already started when it would throw.
			int QuizCount=MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("QuizAd");

			if(MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1"))
			{
				if(QuizCount<Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount))
				{
					if(MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
					{
						AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd,"QuizAd");
					}
					else
					{
						AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd,"QuizAd");
					}
				}
				else if(MiddlewareInterface.interstitialAdPresentCount.equalsIgnoreCase("0"))
				{
					if(MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
					{
						AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd," ");
					}
					else
					{
						AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd," ");
					}
				}
			}
		}
	}

	/**
	 * Decodes a drawable scaled down toward reqWidth x reqHeight. Returns null when the resource
	 * has no decodable bounds. With exactScaling the result is stretched to exactly the requested
	 * size, ignoring aspect ratio.
	 */
	public static Bitmap loadResizedBitmap(Resources res, int resId,
										   int reqWidth, int reqHeight, boolean exactScaling) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight. No pixels are allocated, so the
		// sample size can be chosen before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		Bitmap result = null;
		if (options.outHeight > 0 && options.outWidth > 0) {
			options.inJustDecodeBounds = false;
			options.inSampleSize = 2;
			// This grows the sample size while both scaled sides still exceed the request, then
			// steps back once. Example: a 1000x800 image with a 300x300 request stops at 3, since
			// 800/3 = 266 is not above 300. It then decodes at 2, giving 500x400. If the loop
			// never runs, the size drops to 1 and the image decodes at full size. The decoder may
			// round non-power-of-two values down to a power of two.
			while ((options.outWidth / options.inSampleSize) > reqWidth
					&& options.outHeight / options.inSampleSize > reqHeight) {
				options.inSampleSize++;
			}
			options.inSampleSize--;
			result = BitmapFactory.decodeResource(res, resId, options);
			if (result != null && exactScaling)

				result = Bitmap.createScaledBitmap(result, reqWidth, reqHeight,
						false);
		}

		return result;
	}

	/**
	 * While the share overlay is visible, the five background controls are disabled. The close
	 * button, close_Popup and onBackPressed each re-enable the same five, so all three must change
	 * together.
	 */
	private void share_types(View v) {
		try {
			inflated_share.setVisibility(View.VISIBLE);
			inflated_share.startAnimation(share_show);
			gridView.setEnabled(false);
			menuicon.setEnabled(false);
			mtxt_quote.setEnabled(false);
			verseofday_txt.setEnabled(false);
			verseofday_txt_book.setEnabled(false);

			String[] plantTypes = {"Share"};
			int[] pagerId_path = {R.drawable.share_selector};

			share_Qs = (TextView) findViewById(R.id.share_verse_txt);

			if(facebookMessage == null){
				facebookMessage = "Message Sharing Test in Android test";
			}

			ListView listView = (ListView) findViewById(R.id.popup_sharingtype_list);
			listView.setAdapter(new HomepageShareAdapter(this, pagerId_path, plantTypes));

			messageToPost = data_verse + "<br/>"+ data1_book_ch + "<br/>";
			Spanned formattedResultSet = Html.fromHtml(messageToPost);
			share_Qs.setText(formattedResultSet);
			share_Qs.setTypeface(MiddlewareInterface.tf);
			TextView close_btn = (TextView) findViewById(R.id.close_btn_share_type);
			close_btn.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					inflated_share.setVisibility(View.GONE);
					inflated_share.startAnimation(share_hide);
					gridView.setEnabled(true);
					menuicon.setEnabled(true);
					mtxt_quote.setEnabled(true);
					verseofday_txt.setEnabled(true);
					verseofday_txt_book.setEnabled(true);
				}
			});

			// ------- BookName --------//
			bookName= this.getResources().getStringArray(R.array.Book);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
										int position, long arg3) {
					if(position == 0){
						Others_Share();

						close_Popup();
					}
					else
					{

						//Code for Fb Sharing
						int chapterno = chapter;
						// Despite the name, verseno holds the book number. It is 1-based against
						// the Book array.
						int verseno = book;
						String verse = data_verse;

						String name = getResources().getStringArray(R.array.Book)[verseno-1];
						String result = name+"^"+String.valueOf(chapterno)+"^"+verse;

						String url = "https://verse-share.example/appsharing.php?version=KJV&search="+result+"&content=This content is shared from Holy Bible app&downversion=" +
								"KJV&link=com.soltanex.englishbible&hl=en";

						ShareLinkContent contentLink = new ShareLinkContent.Builder()
								.setContentUrl(Uri.parse(url))
								.setQuote(verse)
								.build();
						ShareDialog.show(HomePageActivity.this, contentLink);
						close_Popup();

					}
				}
			});

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void close_Popup() {
		inflated_share.setVisibility(View.GONE);
		inflated_share.startAnimation(share_hide);
		gridView.setEnabled(true);
		mtxt_quote.setEnabled(true);
		menuicon.setEnabled(true);
		verseofday_txt.setEnabled(true);
		verseofday_txt_book.setEnabled(true);
	}

	/**
	 * getData keeps only the text before the first '~'. The tag stripping then turns <br/> into
	 * line breaks for a plain-text share.
	 */
	private void Others_Share() {
		try{
			String sShareBody = getData(data_verse + "<br/>"
					+ data1_book_ch + "<br/>")
					.replace('~', ' ')
					.replace("<font><strong><small>", "")
					.replace("</small></strong></font>", "")
					.replace("<br/>", "\n")
					.replace("<b/>", "")
					.replace("<b>", "")
					.replace("</b>", "");

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, sShareBody);
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(
					sendIntent,
					"Share Application "
							+ getResources().getString(R.string.app_name) + " 4.1"));
		}catch (Exception e) {
		}
	}

	/**
	 * Returns "<br/>" + text before the first '~' + "<br/>" + the app share string. On any
	 * exception the input is returned unchanged.
	 */
	private String getData(String s) {
		try {

			String writeont="<br/>";

			String[] definition = s.split("[~]");

			writeont = writeont + definition[0];
			writeont = writeont + "<br/>";
			writeont = writeont + MiddlewareInterface.ShareString(HomePageActivity.this);

			s = writeont;

		} catch (Exception e) {
		}

		return s;

	}

	@Override
	public void onBackPressed() {
		// The first back press only closes the share overlay; a later one asks before exiting.
		if(inflated_share.getVisibility() == View.VISIBLE){
			inflated_share.setVisibility(View.GONE);
			inflated_share.startAnimation(share_hide);
			gridView.setEnabled(true);
			mtxt_quote.setEnabled(true);
			menuicon.setEnabled(true);
			verseofday_txt.setEnabled(true);
			verseofday_txt_book.setEnabled(true);
		}else {
			showExitDialogWithBanner();
		}
	}

	private void showExitDialogWithBanner() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			LayoutInflater inflater = LayoutInflater.from(this);
			View dialogView = inflater.inflate(R.layout.dialog_exit_banner, null);
			builder.setView(dialogView);
			// The dialog is not cancelable, so only the two buttons close it.
			builder.setCancelable(false);

			// Initialize banner ad container inside dialog
			LinearLayout bannerAdContainer = (LinearLayout) dialogView.findViewById(R.id.exitAdContainer);
			
			// Load banner ad in exit dialog
			if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
				// Banner types "1" and "2" use the big banner; any other type goes to the regular
				// call with the type passed on.
				if (MiddlewareInterface.bannerType.equalsIgnoreCase("1") || 
					MiddlewareInterface.bannerType.equalsIgnoreCase("2")) {
					MiddlewareInterface.setGoogleBannerBigAd(this, bannerAdContainer, MiddlewareInterface.googleBannerAd);
				} else {
					MiddlewareInterface.showGoogleAd(this, bannerAdContainer, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
				}
			} else {
				if (MiddlewareInterface.bannerType.equalsIgnoreCase("1") || 
					MiddlewareInterface.bannerType.equalsIgnoreCase("2")) {
					MiddlewareInterface.setFbBannerBigAd(this, bannerAdContainer);
				} else {
					MiddlewareInterface.showFbAd(this, bannerAdContainer, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
				}
			}

			AlertDialog dialog = builder.create();
			dialog.show();

			// Button click listeners
			dialogView.findViewById(R.id.btn_exit).setOnClickListener(v -> {
				dialog.dismiss();
				finish();
			});

			dialogView.findViewById(R.id.btn_stay).setOnClickListener(v -> {
				dialog.dismiss();
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop(){
		super.onStop();
		// A dialog still attached to a stopped activity can leak its window. Nulling the field
		// prevents a later stop from dismissing it again.
		if(progressinapp != null){
			progressinapp.dismiss();
			progressinapp=null;
		}
	}

	/**
	 * If checkDevice or checkManifest throws, the exception is only logged and the receiver is
	 * never registered.
	 */
	private void PushNotificatioinTask(){
		try{
			// Make sure the device has the proper dependencies.
			GCMRegistrar.checkDevice(this);

			// Make sure the manifest permissions was properly set
			GCMRegistrar.checkManifest(this);

			registerReceiver(mHandleMessageReceiver, new IntentFilter("com.pushnotification.DISPLAY_MESSAGE"));

			// Get GCM registration id
			final String regId = GCMRegistrar.getRegistrationId(this);

			String _device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID);

			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putString("_device_id", _device_id);
			editor.commit();

			// Check if regid already presents
			if (regId.equals("")) {
				GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor editors = sharedPrefs.edit();
				editors.putBoolean("notification", true);
				editors.commit();
				boolean ghe  = sharedPrefs.getBoolean("notification", false);
				Log.d("NotificationCheck", ghe+"");

			} else {
				// Device is already registered on GCM, check server.
				if(GCMRegistrar.isRegisteredOnServer(this)) {
					// Skips registration.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
						}
					});
				} else {
					// Try to register again, but not in the UI thread.
					final Context context = this;
					// Server registration does network work, so it runs off the UI thread.
					// mRegisterTask is non-null only while that runs.
					mRegisterTask = new AsyncTask<Void, Void, Void>() {
						@Override
						protected Void doInBackground(Void... params) {
							// Register on our server
							ServerUtilities.register(context, regId);
							return null;
						}
						@Override
						protected void onPostExecute(Void result) {
							mRegisterTask = null;
						}
					};
					mRegisterTask.execute(null, null, null);
				}

			}

		}catch (Exception ex) {
			Log.d("GCM Exception ex", ex.toString());
		}
	}

}
