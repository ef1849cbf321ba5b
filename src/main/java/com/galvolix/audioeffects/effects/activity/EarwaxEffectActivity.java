/*
 * Previews FFmpeg's earwax filter on a trimmed part of the input and returns only whether the
 * effect is enabled. The enable switch, the preview range and player readiness each call
 * updatePreview, which resets the preview when the switch is off and otherwise renders
 * buildCommand's output into testFile. The effect has no parameters and no presets: the preset
 * action is hidden and returnResult sends back the switch state alone.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.galvolix.audioeffects.audiopreview.AudioPreview;

import app.view.ids.LayoutRes;
import app.view.ids.StringRes;
import app.view.ids.ViewIds;
import app.ffmpeg.command.Command;

public class EarwaxEffectActivity extends BaseEffectActivity
{
    private SwitchCompat enableSwitch;
    private AudioPreview audioPreview;

    public static Intent createIntent(
            Context context,
            String audioPath,
            long totalDuration,
            boolean initialEnabled)
    {
        return new Intent(context, EarwaxEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_EARWAX_ENABLED", initialEnabled);
    }

    private CompoundButton.OnCheckedChangeListener toggleListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            updatePreview();
        }
    };

    private void updatePreview()
    {
        if(! enableSwitch.isChecked()){
            audioPreview.reset();
            return;
        }
        audioPreview.setOutputFile(buildCommand(), testFile.getAbsolutePath(), false);
    }

    @Override
    protected void initViews()
    {
        audioPreview = findViewById(ViewIds.audio_preview);
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        // Starts checked; loadArguments later overwrites this with the caller's value.
        enableSwitch.setChecked(true);

        // Tapping the toggle view flips the switch, which triggers a preview update once the
        // listener is attached.
        findViewById(ViewIds.toggle).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                enableSwitch.toggle();
            }
        });
    }

    protected Command buildCommand()
    {
        // The range is read in milliseconds and converted to seconds for atrim.
        float startOffset = audioPreview.getStartSeek() / 1000f;
        float endOffset = audioPreview.getEndSeek() / 1000f;

        Command.CommandBuilder commandBuilder = new Command.CommandBuilder();
        commandBuilder.addDefaults();
        commandBuilder.addOption("-i", audioPath);
        commandBuilder.addFlag("-vn");
        // Resampling to 44100 Hz comes first because earwax only accepts 44.1 kHz input, and
        // trimming precedes both, as in atrim=0.0:3.5,aresample=44100,earwax.
        String filter = "aresample=44100,earwax";
        commandBuilder.addOption("-filter:a", "atrim=" + startOffset + ":" + endOffset + "," + filter);
        commandBuilder.addOutput(testFile.getAbsolutePath(), true);

        return commandBuilder.build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_earwax_effect);
        setTitle(StringRes.audeffect_effect_earwax_title);
        hidePresetAction();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        audioPreview.cancelAndRelease();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        audioPreview.pausePlayback();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        audioPreview.resumePlayback();
    }

    @Override
    public void onToggleEnableEffect(View v)
    {
        enableSwitch.toggle();
    }

    @Override
    protected void loadArguments(Intent data)
    {
        // Restored before the listener is attached, so this alone does not trigger a preview.
        enableSwitch.setChecked(data.getBooleanExtra("ARG_EARWAX_ENABLED", true));
        enableSwitch.setOnCheckedChangeListener(toggleListener);

        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.RangeSeekChangeListener()
        {
            @Override
            public void onRangeSeek(float lowerCursor, float higherCursor)
            {
                updatePreview();
            }
        });

        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.MediaPlayerInitiatedListener()
        {
            @Override
            public void onPlayerInitiated(boolean success)
            {
                updatePreview();
            }
        });

        // The source is loaded last; the player-initiated callback then builds the first preview.
        audioPreview.setMainUri(Uri.parse(audioPath), (int)totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String presetName)
    {
        return ! TextUtils.isEmpty(presetName);
    }

    /**
     * Only the switch exists, so there is nothing to reset.
     */
    @Override
    protected void resetEffect()
    {

    }

    @Override
    protected boolean savePreset(String presetName)
    {
        // Always reports failure; the preset action is hidden in onCreate.
        return false;
    }

    @Override
    protected String getEffectName()
    {
        return null;
    }

    @Override
    protected void returnResult()
    {
        // Only the enabled flag is returned.
        Intent result = new Intent();
        result.putExtra("EXTRA_ENABLED", enableSwitch.isChecked());
        setResult(RESULT_OK, result);
        finish();
    }
}
