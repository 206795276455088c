package com.soltanex.activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import com.soltanex.BaseActivity;
import com.soltanex.ReadingPlans.ReadingPlan;
import com.soltanex.ReadingPlans.ReadingPlanDBHelper;
import com.soltanex.Reminder.activities.MainActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.R;
import com.soltanex.login.LoginActivitys;
import com.soltanex.middleware.MiddlewareInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Home screen actions that open the highlight, chat, reminder and reading-plan screens; some of
 * them may also load an interstitial ad.
 */
public class HomePageActivity extends BaseActivity {
	MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
	ProgressBar progressBar;
	private SharedPreferences.Editor editor;
	private DataBaseHelper db;
	private ReadingPlanDBHelper readingdb;
	String[] bookName;
	String[] readingPlanBooksArr;

	/**
	 * Opens the highlight screen first, then decides whether to load an ad. The ad depends on the
	 * stored "HighlightAd" count and the MiddlewareInterface settings.
	 */
	private void showHighlight() {
		Intent intent = new Intent(this, Highlight.class);
		startActivity(intent);

		// Count stored under "HighlightAd"; it is compared with interstitialAdPresentCount.
		int clickCount = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("HighlightAd");
		if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1")) {
			// While the stored count is below the configured limit, the ad is loaded with the
			// "HighlightAd" key. Integer.parseInt throws if the limit is not numeric.
			if (clickCount < Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount)) {
				if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
					AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, "HighlightAd");
				} else {
					AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, "HighlightAd");
				}
			} else {
				// When the limit is "0", an ad is still loaded, but with a blank key instead of
				// "HighlightAd".
				if (MiddlewareInterface.interstitialAdPresentCount.equalsIgnoreCase("0")) {
					if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
						AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, " ");
					} else {
						AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, "");
					}
				}
			}
		}
	}

	public void chatCall() {
		try {
			Intent intent = new Intent(this, LoginActivitys.class);
			startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens the reminder screen, then applies the same ad rule as showHighlight under the
	 * "ReminderAd" key. Any exception is printed and ignored.
	 */
	public void Reminder() {
		try {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);

			int clickCount = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("ReminderAd");
			if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1")) {
				if (clickCount < Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount)) {
					if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
						AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, "ReminderAd");
					} else {
						AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, "ReminderAd");
					}
				} else {
					if (MiddlewareInterface.interstitialAdPresentCount.equalsIgnoreCase("0")) {
						if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
							AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, " ");
						} else {
							AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, " ");
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * With no plan started ("planstart" false), this opens the plan picker. Otherwise it stores
	 * today's date and rebuilds the stored plan's days.
	 */
	private void ReadingPlan() {
		try {
			SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
			Boolean Planstart = sharedPreference.getBoolean("planstart", false);
			if (!Planstart) {

				Intent intent = new Intent(this, ReadingPlan.class);
				startActivity(intent);

			} else {

				Date d = new Date();
				// Day and month are not zero-padded, so the stored text varies in length.
				SimpleDateFormat month_date = new SimpleDateFormat("d/M/yyyy");
				String month_name = month_date.format(d);
				SharedPreferences sharedPreferenced = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
				SharedPreferences.Editor edit = sharedPreferenced.edit();
				edit.putString("lastdayofappopen", month_name);
				// commit writes synchronously, so "lastdayofappopen" is saved before the plan is
				// loaded.
				edit.commit();
				sharedPreference.getString("planduration", null);
				String planname = sharedPreference.getString("plantypes", null);
				getReadingPlanData(planname);
			}
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the plan's days as lists of "BookName~chapter" strings and hands them to
	 * GetReadingPlanStartDetailsWithDate. A null or unrecognised plan name builds nothing. The
	 * progress bar is hidden afterwards in every case.
	 */
	public void getReadingPlanData(String planname) {
		try {
			// Book numbers from the plan tables are 1-based positions in this array.
			readingPlanBooksArr = getResources().getStringArray(R.array.Book);
			ArrayList<String> chapterList = new ArrayList<>();
			ArrayList<ArrayList<String>> allChapter = new ArrayList<>();
			if (planname != null) {
				if (planname.equalsIgnoreCase("CanonicalTwoYear")) {
					try {
						// Two-year plan: days 1 to 730, queried by day number as a string.
						for (int i = 0; i < 730; i++) {
							Cursor can2year = readingdb.getTwoyearplan(String.valueOf(i + 1));

							if (can2year != null && can2year.moveToFirst()) {
								do {
									String book = can2year.getString(can2year.getColumnIndex("Book"));
									// Rows whose Book is "-", "null" or empty are skipped, but the
									// day itself is still recorded.
									if (!book.equalsIgnoreCase("-") && !book.equalsIgnoreCase("null") && !book.equalsIgnoreCase("")) {
										int bo = Integer.parseInt(book);
										String bookName = readingPlanBooksArr[bo - 1];
										String fromchapter = can2year.getString(can2year.getColumnIndex("Fromchapter"));
										String tochapter = can2year.getString(can2year.getColumnIndex("Tochapter"));
										if (fromchapter != null && !fromchapter.equalsIgnoreCase("") && !fromchapter.equalsIgnoreCase("null")) {
											try {
												fromchapter = fromchapter.replace("\n", "").trim();
												if (tochapter != null && !tochapter.equalsIgnoreCase("") && !tochapter.equalsIgnoreCase("null")) {
													tochapter = tochapter.replace("\n", "").trim();
													int fromChap = Integer.parseInt(fromchapter);
													int toChap = Integer.parseInt(tochapter);
													// A range is expanded inclusively: from 3 to 5 gives
													// chapters 3, 4 and 5. When from is not below to,
													// only from is added.
													if (fromChap < toChap) {
														for (int j = fromChap; j <= toChap; j++) {
															chapterList.add(bookName + "~" + j);
														}
													} else {
														chapterList.add(bookName + "~" + fromChap);
													}
												} else {
													// With no Tochapter, the single Fromchapter text is
													// used as it stands.
													chapterList.add(bookName + "~" + fromchapter);
												}
											} catch (Exception ex) {
												ex.printStackTrace();
											}
										} else {
											// With no Fromchapter, the whole book is added:
											// chapters 1 to the size of getChapterDetails.
											try {
												ArrayList<String> getChapter = db.getChapterDetails(bo);
												if (getChapter.size() > 0) {
													for (int j = 1; j <= getChapter.size(); j++) {
														chapterList.add(bookName + "~" + j);
													}
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}
								} while (can2year.moveToNext());
							}
							// One list is added per day, even if it is empty, so list index = day
							// number - 1.
							allChapter.add(chapterList);
							chapterList = new ArrayList<>();
						}
						GetReadingPlanStartDetailsWithDate(allChapter, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("CanonicalOneYear")) {
					try {
						ArrayList<ArrayList<String>> getFiftyTwoWeekReadingPlan = readingdb.getFiftyTwoWeekReadingPlan();
						for (int j = 0; j < 364; j++) {
							// Row 2 holds book numbers and rows 3 and 4 hold the from and to
							// chapters. Column j is the day.
							String book = getFiftyTwoWeekReadingPlan.get(2).get(j);
							if (!book.equalsIgnoreCase("-") && !book.equalsIgnoreCase("null") && !book.equalsIgnoreCase("")) {
								int bookNo = Integer.parseInt(book);
								String fromchapter = getFiftyTwoWeekReadingPlan.get(3).get(j);
								String tochapter = getFiftyTwoWeekReadingPlan.get(4).get(j);
								String bookNamee = readingPlanBooksArr[bookNo - 1];
								if (fromchapter != null && !fromchapter.equalsIgnoreCase("") && !fromchapter.equalsIgnoreCase("null")) {
									String fc = fromchapter.replace("\n", "").trim();
									if (tochapter != null && !tochapter.equalsIgnoreCase("") && !tochapter.equalsIgnoreCase("null")) {
										String tc = tochapter.replace("\n", "").trim();
										int f = Integer.parseInt(fc);
										int t = Integer.parseInt(tc);
										if (f < t) {
											while (f <= t) {
												chapterList.add(bookNamee + "~" + f);
												f++;
											}
										} else {
											chapterList.add(bookNamee + "~" + f);
										}
									} else {
										chapterList.add(bookNamee + "~" + fc);
									}
								} else {
									ArrayList<String> chapter = db.getChapterDetails(bookNo);
									for (int k = 1; k <= chapter.size(); k++) {
										chapterList.add(bookNamee + "~" + k);
									}
								}
								// Unlike the other plans, a list is added only for days with a
								// valid book, so this plan can yield fewer than 364 entries.
								allChapter.add(chapterList);
								chapterList = new ArrayList<>();
							}
						}
						GetReadingPlanStartDetailsWithDate(allChapter, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("CanonicalDays")) {
					try {
						ArrayList<ArrayList<String>> getFiveDayReadingPlan = readingdb.getFiveDayReadingPlan1();
						// The five-day plan comes from the helper already grouped and is passed on
						// unchanged.
						GetReadingPlanStartDetailsWithDate(getFiveDayReadingPlan, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Chronological")) {
					try {
						// Chronological and Historical plans read days 1 to 365, one list per day,
						// including empty ones.
						for (int b = 0; b < 365; b++) {
							int k = b + 1;
							Cursor getList = readingdb.getChronologicalplan("" + k);
							if (getList.moveToFirst()) {
								do {
									// A Book value that is not numeric throws here and ends the
									// whole plan build in the outer catch.
									int bookNo = Integer.parseInt(getList.getString(getList.getColumnIndex("Book")));
									String fromchapter = getList.getString(getList.getColumnIndex("Fromchapter"));
									String tochapter = getList.getString(getList.getColumnIndex("Tochapter"));
									String bookNamee = readingPlanBooksArr[bookNo - 1];
									if (fromchapter != null && !fromchapter.equalsIgnoreCase("null") && !fromchapter.equalsIgnoreCase("")) {
										if (tochapter != null && !tochapter.equalsIgnoreCase("null") && !tochapter.equalsIgnoreCase("")) {
											int f = Integer.parseInt(fromchapter);
											int t = Integer.parseInt(tochapter);
											if (f < t) {
												while (f <= t) {
													chapterList.add(bookNamee + "~" + f);
													f++;
												}
											} else {
												chapterList.add(bookNamee + "~" + f);
											}
										} else {
											chapterList.add(bookNamee + "~" + fromchapter);
										}
									} else {
										ArrayList<String> chapter = db.getChapterDetails(bookNo);
										for (int i = 1; i <= chapter.size(); i++) {
											chapterList.add(bookNamee + "~" + i);
										}
									}
								} while (getList.moveToNext());
							}
							allChapter.add(chapterList);
							chapterList = new ArrayList<>();
						}
						GetReadingPlanStartDetailsWithDate(allChapter, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Historical")) {
					try {
						for (int b = 0; b < 365; b++) {
							int k = b + 1;
							Cursor getList = readingdb.getHistoricalplan("" + k);
							if (getList.moveToFirst()) {
								do {
									int bookNo = Integer.parseInt(getList.getString(getList.getColumnIndex("Book")));
									String fromchapter = getList.getString(getList.getColumnIndex("Fromchapter"));
									String tochapter = getList.getString(getList.getColumnIndex("Tochapter"));
									String bookNamee = readingPlanBooksArr[bookNo - 1];
									if (fromchapter != null && !fromchapter.equalsIgnoreCase("null") && !fromchapter.equalsIgnoreCase("")) {
										if (tochapter != null && !tochapter.equalsIgnoreCase("") && !tochapter.equalsIgnoreCase("null")) {
											int f = Integer.parseInt(fromchapter);
											int t = Integer.parseInt(tochapter);
											if (f < t) {
												while (f <= t) {
													chapterList.add(bookNamee + "~" + f);
													f++;
												}
											} else {
												chapterList.add(bookNamee + "~" + f);
											}
										} else {
											chapterList.add(bookNamee + "~" + fromchapter);
										}
									} else {
										ArrayList<String> chapter = db.getChapterDetails(bookNo);
										for (int i = 1; i <= chapter.size(); i++) {
											chapterList.add(bookNamee + "~" + i);
										}
									}
								} while (getList.moveToNext());
							}
							allChapter.add(chapterList);
							chapterList = new ArrayList<>();
						}
						GetReadingPlanStartDetailsWithDate(allChapter, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Psalms")) {
					try {
						// Psalms: book 19 at 3 chapters per day.
						countChapter(19, 3, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Matthew")) {
					try {
						ArrayList<String> matthew = new ArrayList<>();
						// Each entry is a chapter range written "from~to", or a single chapter.
						// The number passed with the list is the book number.
						matthew.add("1~2");
						matthew.add("3~5");
						matthew.add("6~8");
						matthew.add("9~12");
						matthew.add("13~15");
						matthew.add("16~19");
						matthew.add("20~22");
						matthew.add("23~24");
						matthew.add("25~26");
						matthew.add("27~28");
						mChapterForPlan(matthew, 40, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("John")) {
					try {
						ArrayList<String> john = new ArrayList<>();
						john.add("1~2");
						john.add("3~4");
						john.add("5~6");
						john.add("7~8");
						john.add("9~10");
						john.add("11~12");
						john.add("13~14");
						john.add("15~16");
						john.add("17~19");
						john.add("20~21");
						mChapterForPlan(john, 43, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Romans")) {
					try {
						// Romans: book 45 at 2 chapters per day.
						countChapter(45, 2, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Proverbs")) {
					try {
						ArrayList<String> proverbs1 = new ArrayList<>();
						proverbs1.add("1~2");
						proverbs1.add("3~4");
						proverbs1.add("5~6");
						proverbs1.add("7~8");
						proverbs1.add("9~10");
						proverbs1.add("11~12");
						proverbs1.add("13~14");
						proverbs1.add("15~16");
						proverbs1.add("17~18");
						proverbs1.add("19~20");
						proverbs1.add("21~22");
						proverbs1.add("23~24");
						proverbs1.add("25~26");
						proverbs1.add("27~28");
						proverbs1.add("29~31");
						mChapterForPlan(proverbs1, 20, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Genesis")) {
					try {
						ArrayList<String> Genesis = new ArrayList<>();
						Genesis.add("1~2");
						Genesis.add("3~4");
						Genesis.add("5~6");
						Genesis.add("7~9");
						Genesis.add("10~12");
						Genesis.add("13~14");
						Genesis.add("15~17");
						Genesis.add("18~19");
						Genesis.add("20~22");
						Genesis.add("23~25");
						Genesis.add("26~28");
						Genesis.add("29~31");
						Genesis.add("32~34");
						Genesis.add("35~36");
						Genesis.add("37~38");
						Genesis.add("39~40");
						Genesis.add("41~42");
						Genesis.add("43~45");
						Genesis.add("46~48");
						Genesis.add("49~50");
						mChapterForPlan(Genesis, 1, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Luke")) {
					try {
						ArrayList<String> luke = new ArrayList<>();
						luke.add("1~2");
						luke.add("3~5");
						luke.add("6~8");
						luke.add("9~10");
						luke.add("11~12");
						luke.add("13~15");
						luke.add("17~19");
						luke.add("20~21");
						luke.add("22");
						luke.add("23~24");
						mChapterForPlan(luke, 42, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("1 Corinthians")) {
					try {
						// 1 Corinthians: book 46 at 2 chapters per day.
						countChapter(46, 2, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Isaiah")) {
					try {
						ArrayList<String> isaiah1 = new ArrayList<>();
						isaiah1.add("1~2");
						isaiah1.add("3~4");
						isaiah1.add("5~6");
						isaiah1.add("7~9");
						isaiah1.add("10~12");
						isaiah1.add("13~14");
						isaiah1.add("15~17");
						isaiah1.add("18~19");
						isaiah1.add("20~22");
						isaiah1.add("23~25");
						isaiah1.add("26~28");
						isaiah1.add("29~31");
						isaiah1.add("32~34");
						isaiah1.add("35~36");
						isaiah1.add("37~38");
						isaiah1.add("39~40");
						isaiah1.add("41~42");
						isaiah1.add("43~45");
						isaiah1.add("46~48");
						isaiah1.add("49~50");
						isaiah1.add("51");
						isaiah1.add("52~53");
						isaiah1.add("54~55");
						isaiah1.add("56");
						isaiah1.add("57~58");
						isaiah1.add("59~60");
						isaiah1.add("61~62");
						isaiah1.add("63");
						isaiah1.add("64~65");
						isaiah1.add("66");
						mChapterForPlan(isaiah1, 23, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (planname.equalsIgnoreCase("Acts")) {
					try {
						ArrayList<String> acts = new ArrayList<>();
						acts.add("1~2");
						acts.add("3~5");
						acts.add("6~9");
						acts.add("10~12");
						acts.add("13~14");
						acts.add("15~17");
						acts.add("18~19");
						acts.add("20~22");
						acts.add("23~25");
						acts.add("26~28");
						mChapterForPlan(acts, 44, planname);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		progressBar.setVisibility(View.GONE);
	}

	// Splits the book's chapters into daily readings of nChapter chapters each
	private void countChapter(int bookNo, int nChapter, String planname) {
		ArrayList<String> chapter = new ArrayList<>();
		ArrayList<ArrayList<String>> plan = new ArrayList<>();
		bookName = getResources().getStringArray(R.array.Book);
		String bName = bookName[bookNo - 1];
		ArrayList<String> getChapter = db.getChapterDetails(bookNo);
		// Integer division gives the number of days. For example, 6 chapters at 2 per day gives 3
		// days: [1,2], [3,4], [5,6].
		int count = getChapter.size() / nChapter;
		int j = 1;
		for (int i = 1; i <= count; i++) {
			// Last chapter position for day i: day 2 with nChapter 3 ends at position 6.
			int end = nChapter * i;

			for (; j <= end; j++) {
				// The label comes from the getChapterDetails entry, not from the position j.
				chapter.add(bName + "~" + getChapter.get(j - 1));
			}
			plan.add(chapter);
			chapter = new ArrayList<>();
			j = end + 1;

		}
		GetReadingPlanStartDetailsWithDate(plan, planname);
	}
}
