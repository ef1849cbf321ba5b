package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shell of the pitch editor (issue 5): only the intent its settings class builds.
 */
public class PitchEffectActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, String audioPath, float mainFrequency, float frequency, boolean enabled) {
        return new Intent(context, PitchEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_PITCH_MAIN_FREQUENCY", mainFrequency)
                .putExtra("ARG_PITCH_FREQUENCY", frequency)
                .putExtra("ARG_PITCH_ENABLED", enabled);
    }
}
