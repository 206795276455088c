/*
 * Application subclass that keeps its application context in a static field for code without a
 * Context, and registers an ApplicationLifecycleHandler for activity and memory callbacks. It
 * holds the current GamePlay in memory and, on request, loads an app-open ad and shows it as soon
 * as it arrives.
 */
package com.soltanex.gujaratibible;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.soltanex.ApplicationLifecycleHandler;
import com.soltanex.quiz.GamePlay;

public class BibleAdApplications extends Application {
  /**
   * Null until onCreate runs, so getContext callers must tolerate null early in startup.
   */
  private static Context context;

  public static Context getContext() {
    return context;
  }

  /**
   * Held only in memory on the application object, so it lasts across activities but not past the
   * process.
   */
  private GamePlay currentGame;

  public interface OnShowAdCompleteListener {
    void onShowAdComplete();
  }

  public void setCurrentGame(GamePlay currentGame) {
    this.currentGame = currentGame;
  }

  public GamePlay getCurrentGame() {
    return currentGame;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    try {
      MultiDex.install(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onCreate() {
    // Stored before registering the handler, so the handler's context checks pass from the first
    // callback.
    context = getApplicationContext();
    ApplicationLifecycleHandler lifecycleHandler = new ApplicationLifecycleHandler();
    registerActivityLifecycleCallbacks(lifecycleHandler);
    // The same instance receives both callback kinds, so its counter and flags are shared.
    registerComponentCallbacks(lifecycleHandler);
    // Load AsyncTask on the main thread so its class is initialised here
    try {
      Class.forName("android.os.AsyncTask");

    } catch (Throwable ignore) {
      // ignored
    }
    // The framework's onCreate runs only after the context and callbacks are in place.
    super.onCreate();
  }

  public void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener listener) {
    // Each call starts a new load, and no ad is cached between calls.
    AppOpenAd.load(this, "ADMOB_APP_OPEN_AD_UNIT_ID", new AdRequest.Builder().build(),
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd appOpenAd) {
            appOpenAd.show(activity);
            // The listener runs right after show is requested and only when the load succeeds.
            listener.onShowAdComplete();
          }
        });
  }
}
