package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shell of the fade editor (issue 5): only the intent its settings class builds.
 */
public class FadeActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, String audioPath, long totalDuration, boolean fadeIn, int fadeInDuration, boolean fadeOut, int fadeOutDuration, boolean enabled) {
        return new Intent(context, FadeActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_FADE_IN", fadeIn)
                .putExtra("ARG_FADE_IN_DURATION", fadeInDuration)
                .putExtra("ARG_FADE_OUT", fadeOut)
                .putExtra("ARG_FADE_OUT_DURATION", fadeOutDuration)
                .putExtra("ARG_FADE_ENABLED", enabled);
    }
}
