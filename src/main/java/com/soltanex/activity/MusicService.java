/*
 * Reads a chapter aloud through TextToSpeech as a foreground service with a notification. onCreate
 * starts the engine, and onInit sets the Gujarati (India) locale. readChapter queues each
 * decrypted verse as one utterance, copies rate and pitch into AudioBibleActivity's static fields,
 * starts the foreground notification and sets the static audioPlaying flag. stop, reached through
 * a bound caller, an ACTION_STOP start intent or onDestroy, halts speech, drops the notification
 * and clears the flag.
 */
package com.soltanex.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.soltanex.database.DataBaseHelper;
import com.soltanex.encrypt.Crypto;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

import java.util.Locale;

/**
 * Reads a chapter aloud with TextToSpeech, in the foreground with a notification whose action
 * stops it. The home page binds and starts it; AudioBibleActivity asks it to read.
 */
public class MusicService extends Service implements TextToSpeech.OnInitListener {

    /**
     * A start intent with this action makes onStartCommand call stop.
     */
    static final String ACTION_STOP = "com.soltanex.activity.MusicService.STOP";
    static final String CHANNEL_ID = "audio_bible";
    static final int NOTIFICATION_ID = 7;

    /**
     * Static, so the database helper, notification manager and playing flag are shared across
     * instances; serviceDB is created lazily on the first readChapter.
     */
    static DataBaseHelper serviceDB;
    static NotificationManager notificationManager;
    static boolean audioPlaying;
    TextToSpeech tts;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    private final IBinder binder = new MusicBinder();

    public class MusicBinder extends Binder {
        /**
         * Lets a bound client call readChapter and stop directly on this instance.
         */
        MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tts = new TextToSpeech(this, this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(new Locale("gu", "IN"));
            // A missing or unsupported Gujarati voice is only logged; readChapter still goes
            // ahead.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("MusicService", "Language is not supported");
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            stop();
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // with a null intent.
        return START_NOT_STICKY;
    }

    /**
     * Speaks every verse of the chapter, one utterance each, at the rate and pitch from settings.
     */
    public void readChapter(int book, int chapter) {
        if (serviceDB == null) {
            serviceDB = new DataBaseHelper(this);
        }
        // Stored settings are divided by 100, so a value of 150 gives a rate of 1.5.
        AudioBibleActivity.speechRate = AMI.getSpeechRate(this) / 100f;
        AudioBibleActivity.pitch = AMI.getPitch(this) / 100f;
        tts.setSpeechRate((float) AudioBibleActivity.speechRate);
        tts.setPitch((float) AudioBibleActivity.pitch);
        // Flushes anything still speaking, so the QUEUE_ADD utterances below start from the new
        // chapter's first verse.
        tts.stop();

        Cursor mBible = serviceDB.getBible(book, chapter, -1);
        try {
            if (mBible != null && mBible.moveToFirst()) {
                do {
                    String text = mBible.getString(mBible.getColumnIndex("TB"));
                    // If decryption throws, the literal "data" is spoken for that verse, keeping
                    // one utterance per verse.
                    String decryptdata = "data";
                    try {
                        decryptdata = new Crypto(this).armorDecrypt(text);
                        // A "$" in the decrypted text is spoken as a comma.
                        decryptdata = decryptdata.replace("$", ",");
                    } catch (Exception e) {
                        Log.d("decryptdata", e.toString());
                    }
                    tts.speak(decryptdata, TextToSpeech.QUEUE_ADD, null, null);
                } while (mBible.moveToNext());
            }
        } finally {
            if (mBible != null) {
                mBible.close();
            }
        }

        String[] bookNames = getResources().getStringArray(R.array.Book);
        // book is 1-based, so book 1 names bookNames[0]; the foreground notification starts only
        // after every verse is queued.
        startForeground(NOTIFICATION_ID, buildNotification(bookNames[book - 1] + " " + chapter));
        audioPlaying = true;
    }

    private Notification buildNotification(String title) {
        // Notification channels exist from Android 8.0 (API 26) on; creating a channel again with
        // the same id does not throw, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.audio_bible_channel), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.audio_bible_playing, title))
                .setSmallIcon(R.drawable.baseline_menu_book_24)
                .setOngoing(true)
                .addAction(0, getString(R.string.audio_bible_stop),
                        AudioBibleActivity.getDismissIntent(NOTIFICATION_ID, this))
                .build();
    }

    public void stop() {
        if (tts != null) {
            tts.stop();
        }
        stopForeground(true);
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        audioPlaying = false;
    }

    @Override
    public void onDestroy() {
        // stop runs before shutdown so speech and the notification end before the engine is
        // released.
        stop();
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }
}
