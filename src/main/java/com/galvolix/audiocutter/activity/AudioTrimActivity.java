package com.galvolix.audiocutter.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shell of the trim editor (trim area): only the intent TrimEffect builds.
 */
public class AudioTrimActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, String inputPath, String saveDir, int startOffset,
                                      int endOffset, boolean enabled) {
        return new Intent(context, AudioTrimActivity.class)
                .putExtra("ARG_PATH", inputPath)
                .putExtra("ARG_TRIM_SAVE_DIR", saveDir)
                .putExtra("ARG_START_OFFSET", startOffset)
                .putExtra("ARG_END_OFFSET", endOffset);
    }
}
