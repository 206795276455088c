/*
 * Shows the current text size, night mode, speech rate and pitch, and stores each change as soon
 * as it happens. Text size goes straight to the default SharedPreferences through setFontsize.
 * Night mode, rate and pitch are stored through the shared MiddlewareInterface instance AMI. Both
 * seek bars map progress p to the value p + MIN_SPEECH, and the same offset is taken off when the
 * bars are first placed. The back arrow and the system back key both end in leave.
 */
package com.soltanex.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

/**
 * Text size (default pref "fontsize"), night mode (Font_color), speech rate and pitch (100 =
 * normal). Leaving returns result code 1 so the home page redraws.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * setFontsize keeps text size within 10..40. MIN_SPEECH is the value that seek-bar progress 0
     * stands for.
     */
    static final int MIN_FONT = 10, MAX_FONT = 40, MIN_SPEECH = 10;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    int fontsize;
    TextView fontsizeValue, speechRateValue, pitchValue;

    @Override
    protected String getScreenName() {
        return "SettingsActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The default of 18 is the same one the list adapters use when the key is missing.
        fontsize = prefs.getInt("fontsize", 18);

        fontsizeValue = findViewById(R.id.settings_fontsize_value);
        speechRateValue = findViewById(R.id.settings_speech_rate_value);
        pitchValue = findViewById(R.id.settings_pitch_value);
        Button smaller = findViewById(R.id.settings_fontsize_minus);
        Button bigger = findViewById(R.id.settings_fontsize_plus);
        Switch nightMode = findViewById(R.id.settings_night_mode);
        SeekBar speechRate = findViewById(R.id.settings_speech_rate);
        SeekBar pitch = findViewById(R.id.settings_pitch);
        ImageView back = findViewById(R.id.settings_back);

        fontsizeValue.setText(String.valueOf(fontsize));
        smaller.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each press changes the size by 1. At 10 or 40, setFontsize ignores a press past
                // the limit.
                setFontsize(prefs, fontsize - 1);
            }
        });
        bigger.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setFontsize(prefs, fontsize + 1);
            }
        });

        // A Font_color of 1 is treated as night mode, the same check the adapters use to pick
        // white text.
        nightMode.setChecked(MiddlewareInterface.Font_color == 1);
        nightMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AMI.setFontColor(SettingsActivity.this, isChecked ? 1 : 0);
            }
        });

        // The stored rate is cast to int, so any fraction is dropped. Example: a rate of 100 puts
        // the bar at progress 90.
        int rate = (int) AMI.getSpeechRate(this);
        speechRate.setProgress(rate - MIN_SPEECH);
        speechRateValue.setText(String.valueOf(rate));
        // The listener is attached after setProgress, so placing the bar at start does not trigger
        // a save.
        speechRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saves on every progress change, whether or not fromUser is set.
                AMI.setSpeechRate(SettingsActivity.this, progress + MIN_SPEECH);
                speechRateValue.setText(String.valueOf(progress + MIN_SPEECH));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        int pitchNow = (int) AMI.getPitch(this);
        pitch.setProgress(pitchNow - MIN_SPEECH);
        pitchValue.setText(String.valueOf(pitchNow));
        // The listener is attached after the initial setProgress, for the same reason as the
        // speech-rate bar.
        pitch.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                AMI.setPitch(SettingsActivity.this, progress + MIN_SPEECH);
                pitchValue.setText(String.valueOf(progress + MIN_SPEECH));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                leave();
            }
        });
    }

    private void setFontsize(SharedPreferences prefs, int size) {
        // An out-of-range size returns at once and leaves the field, the preference and the label
        // unchanged. Example: pressing plus at 40 asks for 41, which is dropped.
        if (size < MIN_FONT || size > MAX_FONT) {
            return;
        }
        fontsize = size;
        // apply writes to disk in the background, but the in-memory preferences hold the new size
        // at once.
        prefs.edit().putInt("fontsize", size).apply();
        fontsizeValue.setText(String.valueOf(size));
    }

    private void leave() {
        // setResult has to come before finish for the result to reach the caller.
        setResult(1);
        finish();
    }

    @Override
    public void onBackPressed() {
        leave();
    }
}
