package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shell of the treble editor (issue 5): only the intent its settings class builds.
 */
public class TrebleEffectActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, String audioPath, long totalDuration, int trebleLevel, boolean enabled) {
        return new Intent(context, TrebleEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_TREBLE", trebleLevel)
                .putExtra("ARG_TREBLE_ENABLED", enabled);
    }
}
