package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shell of the equalize editor (issue 5): only the intent its settings class builds.
 */
public class EqualizeEffectActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, String audioPath, long totalDuration, float maxFrequency, String presetName, float[] bands, float preamp, boolean enabled) {
        return new Intent(context, EqualizeEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_MAX_FREQUENCY", maxFrequency)
                .putExtra("ARG_EQUALIZE_PRESET", presetName)
                .putExtra("ARG_EQUALIZE_BANDS", bands)
                .putExtra("ARG_EQUALIZE_PREAMP", preamp)
                .putExtra("ARG_EQUALIZE_ENABLED", enabled);
    }
}
