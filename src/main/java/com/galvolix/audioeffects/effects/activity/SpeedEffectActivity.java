package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shell of the speed editor (issue 5): only the intent its settings class builds.
 */
public class SpeedEffectActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, String audioPath, long totalDuration, int speed, boolean enabled) {
        return new Intent(context, SpeedEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_SPEED", speed)
                .putExtra("ARG_SPEED_ENABLED", enabled);
    }
}
