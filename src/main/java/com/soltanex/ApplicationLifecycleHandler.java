/*
 * Tracks whether any activity is visible by counting activity starts against stops. On the first
 * resume after the count has dropped to zero, it asks MiddlewareInterface to show a banner ad in
 * the resumed activity's static linearad container. BibleAdApplications creates one instance and
 * registers it for both activity and component callbacks, so the counter and foreground flag live
 * in that single registered object. onTrimMemory sets MiddlewareInterface's background and
 * interstitial flags and records the running low-memory levels. Both resume and trim also walk the
 * installed-application list through the static context held by BibleAdApplications.
 */
package com.soltanex;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.soltanex.activity.AboutusActivity;
import com.soltanex.activity.BibleDetailActivity;
import com.soltanex.activity.BibleListView;
import com.soltanex.activity.BookmarkActivity;
import com.soltanex.activity.Highlight;
import com.soltanex.activity.HomePageActivity;
import com.soltanex.activity.NotesActivity;
import com.soltanex.activity.SearchActivity;
import com.soltanex.activity.VerseHistoryActivity;
import com.soltanex.activity.WordsearchActivity;
import com.soltanex.gujaratibible.BibleAdApplications;
import com.soltanex.middleware.MiddlewareInterface;

import java.util.List;

public class ApplicationLifecycleHandler extends Application
    implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
  private static final String TAG = ApplicationLifecycleHandler.class.getSimpleName();
  private boolean memorylow;
  /**
   * Counts activities between onActivityStarted and onActivityStopped, so zero means none is
   * visible. For example, Home started gives 1, then Search started gives 2, then Home stopped
   * gives 1, and the app is still in the foreground.
   */
  private int activityCounter = 0;
  /**
   * Becomes true after the first resume that runs the ad branch and false again when the counter
   * returns to zero, so the banner logic runs once per return to the foreground rather than on
   * every resume.
   */
  private boolean isForeground = false;
  private Class<? extends Activity> lastActivityClass = null;

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityStarted(Activity activity) {
    // Started is delivered before resumed, so the counter is already positive when
    // onActivityResumed runs for the same activity.
    activityCounter++;
  }

  @Override
  public void onActivityResumed(Activity activity)
  {
    Log.d(TAG, "App entered foreground");


    try {
      // getContext stays null until BibleAdApplications.onCreate stores the application context,
      // and this check skips the scan before then.
      if (com.soltanex.gujaratibible.BibleAdApplications.getContext() != null) {
        PackageManager pm =
            com.soltanex.gujaratibible.BibleAdApplications.getContext().getPackageManager();

        // Flags 0 asks for the basic ApplicationInfo of each installed package the platform lets
        // this app see.
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        ActivityManager mActivityManager =
            (ActivityManager) com.soltanex.gujaratibible.BibleAdApplications.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ApplicationInfo packageInfo : packages) {

          // FLAG_SYSTEM is bit value 1, so the masked result equals 1 exactly for system apps,
          // which are skipped.
          if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) continue;

          if (packageInfo.packageName.equals("com.book.activity")) {

          }
        }
      }
    } catch (Exception e) {
      // A failure in the scan is only printed, so the foreground and ad logic below still runs.
      e.printStackTrace();
    }
    Log.d("ForeGround", "App entered foreground");
    Class<? extends Activity> enteredActivityClass = activity.getClass();
    // Updated on every resume, including resumes while the app is already in the foreground.
    lastActivityClass = enteredActivityClass;
    // When moving from Home to Search, Search starts (count 2) before Home stops (count 1), so the
    // flag stays true and no second banner is requested.
    if (!isForeground) {

      // Matching uses exact class equality, so a subclass of any listed activity falls through
      // every branch.
      if (AboutusActivity.class == enteredActivityClass) {
        MiddlewareInterface.showGoogleAd(activity, AboutusActivity.linearad,
            MiddlewareInterface.googleBannerAd, "1");
      } else if (BibleDetailActivity.class == enteredActivityClass) {
        MiddlewareInterface.showGoogleAd(activity, BibleDetailActivity.linearad,
            MiddlewareInterface.googleBannerAd, "1");
      } else if (BibleListView.class == enteredActivityClass) {
        MiddlewareInterface.showGoogleAd(activity, BibleListView.linearad,
            MiddlewareInterface.googleBannerAd, "1");
      } else if (BookmarkActivity.class == enteredActivityClass) {
        MiddlewareInterface.showGoogleAd(activity, BookmarkActivity.linearad,
            MiddlewareInterface.googleBannerAd, "1");
      } else if (Highlight.class == enteredActivityClass) {
        MiddlewareInterface.showGoogleAd(activity, Highlight.linearad, MiddlewareInterface.googleBannerAd,
            "1");
      } else if (HomePageActivity.class == enteredActivityClass) {
        MiddlewareInterface.showGoogleAd(activity, HomePageActivity.linearad,
            MiddlewareInterface.googleBannerAd, "1");
      } else if (NotesActivity.class == enteredActivityClass) {
        MiddlewareInterface.showGoogleAd(activity, NotesActivity.linearad,
            MiddlewareInterface.googleBannerAd, "1");
      } else if (SearchActivity.class == enteredActivityClass) {
        MiddlewareInterface.showGoogleAd(activity, SearchActivity.linearad,
            MiddlewareInterface.googleBannerAd, "1");
      } else if (VerseHistoryActivity.class == enteredActivityClass) {
        MiddlewareInterface.showGoogleAd(activity, VerseHistoryActivity.linearad,
            MiddlewareInterface.googleBannerAd, "1");
      } else if (WordsearchActivity.class == enteredActivityClass) {
        MiddlewareInterface.showGoogleAd(activity, WordsearchActivity.linearad,
            MiddlewareInterface.googleBannerAd, "1");
      }
      // Set whether or not a branch matched, so an unlisted activity also consumes this foreground
      // entry.
      isForeground = true;
    }
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {

    try {

      activityCounter--;

      if (activityCounter == 0) {
        // Clearing the flag here lets the next resumed activity show a banner again.
        isForeground = false;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  public boolean isAppInForeground() {
    return isForeground;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    try {
      // Exceptions from the framework's configuration handling are printed and swallowed.
      super.onConfigurationChanged(newConfig);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();

  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);

    try {
      // Both flags are set for every trim level, not only when the UI is hidden.
      MiddlewareInterface.isBackground = true;
      MiddlewareInterface.bInterstitial = true;
      // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has been hidden, which is the
      // background transition being logged.
      if (level == TRIM_MEMORY_UI_HIDDEN) {
        Log.d(TAG, "app went to background");
        Log.d("BackGround", "app went to background");
      }

      // The three running levels each set memorylow, and nothing shown here resets it to false.
      if (level == TRIM_MEMORY_RUNNING_LOW) {
        try {
          memorylow = true;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      if (level == TRIM_MEMORY_RUNNING_MODERATE) {
        try {
          memorylow = true;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
        try {
          memorylow = true;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // Same installed-package walk as in onActivityResumed, again guarded by the static context
      // being set.
      if (BibleAdApplications.getContext() != null) {
        PackageManager pm = BibleAdApplications.getContext().getPackageManager();

        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        ActivityManager mActivityManager =
            (ActivityManager) BibleAdApplications.getContext().getSystemService(
                Context.ACTIVITY_SERVICE);

        for (ApplicationInfo packageInfo : packages) {

          if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) continue;

          if (packageInfo.packageName.equals("com.soltanex.englishbible")) {

          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
