/*
 * Trim settings go from TrimArgsBuilder's Bundle into fields through fromBundle. createIntent
 * turns them into an AudioTrimActivity intent with start and end offsets, a save directory and an
 * input path. Unlike the effect settings, this class reads no enabled flag.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audiocutter.activity.AudioTrimActivity;

import java.io.File;

public class TrimArgs extends EffectSettings {


    // please note, this settings is only for trimming.

    private int startOffset, endOffset;
    /**
     * Both may stay null. saveDir then gets a default in createIntent, and a null filePath means
     * the caller's inputPath is used.
     */
    private String saveDir, filePath;

    /**
     * Constructs a new arguments
     *
     * @param args the bundle to use
     * @return the args instance
     */
    public static TrimArgs fromBundle(Bundle args) {
        TrimArgs trimArgs = new TrimArgs();
        trimArgs.readArguments(args);
        return trimArgs;
    }

    @Override
    public Intent createIntent(Context context, String inputPath, long duration) {
        if (context == null) {
            return null;
        }

        // The default directory is written back into the field, so later calls reuse it. It lies
        // under the app's private files directory.
        if (saveDir == null) {
            saveDir = new File(context.getFilesDir(), ".effects/trim/").getAbsolutePath();
        }

        // if file path is provided, use it instead
        if (filePath != null && new File(filePath).exists()) inputPath = filePath;
        // inputPath here is the stored filePath when that file exists at call time, and the
        // argument otherwise. A filePath whose file is gone falls back without notice.
        return AudioTrimActivity.createIntent(context, inputPath, saveDir, startOffset, endOffset, true);
    }

    public void readArguments(Bundle incomingArgs) {
        if (incomingArgs == null || incomingArgs.isEmpty()) {
            return;
        }

        // Missing offsets read as 0, since getInt has no default here.
        startOffset = incomingArgs.getInt("ARG_START_OFFSET");
        endOffset = incomingArgs.getInt("ARG_END_OFFSET");
        saveDir = incomingArgs.getString("ARG_TRIM_SAVE_DIR");
        filePath = incomingArgs.getString("ARG_TRIM_FILE_PATH");
        // there is no enabled/disabled state.
    }

    public static class TrimArgsBuilder {
        private Bundle args;

        private TrimArgsBuilder() {
            this.args = new Bundle();
        }

        public static TrimArgsBuilder create() {
            return new TrimArgsBuilder();
        }

        public Bundle getBundle() {
            return args;
        }

        public TrimArgsBuilder setEndOffset(int value) {
            args.putInt("ARG_END_OFFSET", value);
            return this;
        }

        public TrimArgsBuilder setFilePath(String value) {
            args.putString("ARG_TRIM_FILE_PATH", value);
            return this;
        }

        public TrimArgsBuilder setStartOffset(int value) {
            args.putInt("ARG_START_OFFSET", value);
            return this;
        }
        public TrimArgsBuilder setSaveDir(String value) {
            args.putString("ARG_TRIM_SAVE_DIR", value);
            return this;
        }
    }
}
