/*
 * Tests reading a chapter aloud. A chapter is chosen on the audio screen reached from the home
 * grid, then played. The test checks the text sent to speech, the static audioPlaying flag and the
 * foreground notification. It then checks that stopping from the screen, from the notification's
 * action, or by destroying home each ends reading. The service is read from
 * HomePageActivity.musicService, so home must have started and bound it first.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;
import com.soltanex.Screens;
import com.soltanex.gujaratibible.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AudioBibleActivityTest {

    /** From the Audio Bible tile: Psalms 23 chosen and Play tapped. */
    static AudioBibleActivity playPsalm23(HomePageActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = HomeGrid.tap(home, R.drawable.audio_bible);
        // The default of true makes a missing extra fail as well as a true one.
        assertFalse(intent.getBooleanExtra("condition", true));
        AudioBibleActivity audio = Screens.start(AudioBibleActivity.class, intent);
        ((AdapterView<?>) audio.findViewById(R.id.audio_bible_books)).performItemClick(null, 18, 18);
        ((AdapterView<?>) audio.findViewById(R.id.audio_bible_chapters)).performItemClick(null, 22, 22);
        // The two item clicks above pick zero-based positions 18 and 22, so position 22 is chapter
        // 23, as in the expected title; a null view is passed because only the position is used.
        audio.findViewById(R.id.audio_bible_play).performClick();
        return audio;
    }

    @Test
    public void playReadsChapterInForegroundAndStopEndsIt() {
        AudioBibleActivity audio = playPsalm23(HomePageActivityTest.startHome());
        MusicService service = HomePageActivity.musicService;

        // three sample verses, each read as the fallback text since the verse text can't be decoded
        assertEquals(Arrays.asList("data", "data", "data"), shadowOf(service.tts).getSpokenTextList());
        assertTrue(MusicService.audioPlaying);
        assertEquals("ગીતશાસ્ત્ર 23 is Playing", ((TextView) audio.findViewById(R.id.audio_bible_selected)).getText().toString());
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("ગીતશાસ્ત્ર 23 is Playing", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The first action is Stop; the second test fires its intent.
        assertEquals("Stop", n.actions[0].title.toString());

        audio.findViewById(R.id.audio_bible_stop).performClick();
        assertFalse(MusicService.audioPlaying);
        assertTrue(shadowOf(service.tts).isStopped());
        assertTrue(shadowOf(service).isForegroundStopped());
        // After stopping, the label drops " is Playing" and shows the book and chapter alone.
        assertTrue(Screens.visibleTexts(audio).contains("ગીતશાસ્ત્ર 23"));
    }

    @Test
    public void notificationStopActionAndHomeClosingEndReading() {
        // Kept as a controller so the test can later drive home through pause, stop and destroy.
        ActivityController<HomePageActivity> home = HomePageActivityTest.launch(HomePageActivityTest.launcher());
        playPsalm23(home.get());
        MusicService service = HomePageActivity.musicService;

        Notification n = shadowOf(service).getLastForegroundNotification();
        // The intent saved inside the PendingIntent is delivered to onStartCommand by hand,
        // because the notification action is never fired here.
        Intent stop = shadowOf(n.actions[0].actionIntent).getSavedIntent();
        assertEquals(MusicService.class.getName(), stop.getComponent().getClassName());
        service.onStartCommand(stop, 0, 2);
        assertFalse(MusicService.audioPlaying);
        assertTrue(shadowOf(service).isForegroundStopped());

        // Reading restarts straight on the service, without the audio screen, so the steps below
        // test home's teardown on its own.
        service.readChapter(19, 23);
        assertTrue(MusicService.audioPlaying);
        assertFalse(shadowOf(service).isForegroundStopped());
        home.pause().stop().destroy();
        assertFalse(MusicService.audioPlaying);
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
