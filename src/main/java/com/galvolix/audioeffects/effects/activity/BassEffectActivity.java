/*
 * Lets the user boost or cut the bass of one audio file by -20..+20 dB, preview the result and
 * return the gain. The slider's 0..40 progress is the gain offset by 20. Every change to the
 * switch, the slider, the trim range or the player's readiness flows into updatePreview, which
 * builds an ffmpeg bass filter at 100 Hz for the selected range and hands it to AudioPreview.
 * Presets are saved to and loaded from PresetManager under "bass", and returnResult finishes with
 * the gain plus the fixed filter frequency and width type.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.galvolix.audioeffects.audiopreview.AudioPreview;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.ffmpeg.command.Command;
import app.view.ids.LayoutRes;
import app.view.ids.StringRes;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.AppLog;
import package_.if_.if_.else_.presets.PresetManager;

public class BassEffectActivity extends BaseEffectActivity {


    private SwitchCompat enableSwitch;
    private AppCompatSeekBar seekBar;
    private AppCompatTextView valueText;
    private AudioPreview audioPreview;

    /**
     * Packs the path, the duration, the starting gain and the enabled flag under the ARG_ keys
     * that loadArguments reads; the gain range is checked there.
     */
    public static Intent createIntent(Context context,
                                 String audioPath,
                                 long totalDuration,
                                 int bass,
                                 boolean isBassEnable){
        return new Intent(context, BassEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_BASS", bass)
                .putExtra("ARG_BASS_ENABLED", isBassEnable);
    }

    /**
     * Gain and progress differ by a fixed 20: gain -5 gives progress 15 and progress 40 gives +20
     * dB, so each whole dB is one slider step.
     */
    private int gainToProgress(int gain){
        return 20 + gain;
    }

    private int progressToGain(int progress){
        return progress - 20;
    }

    /**
     * The preview is reset only when the effect is disabled; a gain of 0 is still rendered through
     * ffmpeg.
     */
    private void updatePreview(){
        if(!enableSwitch.isChecked()){
            audioPreview.reset();
            return;
        }
        audioPreview.setOutputFile(buildCommand(), testFile.getAbsolutePath(), false);
    }

    private CompoundButton.OnCheckedChangeListener enableListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            updatePreview();
        }
    };

    /**
     * Kept in a field and attached in initViews after the initial progress is set. It refreshes
     * the preview on every change but updates the label only on user drags, so callers of
     * setProgress update the label themselves.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updatePreview();
            if(fromUser){
                int dB = progressToGain(progress);
                valueText.setText(String.format(Locale.US,"%d",dB));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    @Override
    protected void initViews() {
        audioPreview = findViewById(ViewIds.audio_preview);
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        seekBar = findViewById(ViewIds.bass_seek);
        valueText = findViewById(ViewIds.bass_value);

        // 40 one-dB steps span -20..+20, and the slider starts at gain 0 (progress 20).
        seekBar.setMax(40);
        seekBar.setProgress(gainToProgress(0));
        valueText.setText(String.format(Locale.US, "%d",progressToGain(seekBar.getProgress())));

        seekBar.setOnSeekBarChangeListener(seekListener);
    }

    /**
     * Seek positions in milliseconds become seconds for atrim, with no padding on the end:
     * 1500–4000 ms gives atrim=1.5:4.0 followed by bass=frequency=100:width_type=o:gain=N, where N
     * is the integer gain.
     */
    protected Command buildCommand() {
        float startSec = audioPreview.getStartSeek() / 1000.0f;
        float endSec = audioPreview.getEndSeek() / 1000.0f;

        String filter = "bass=frequency=100:width_type=o:gain=" + progressToGain(seekBar.getProgress());
        Command.CommandBuilder ffmpegBuilder = new Command.CommandBuilder();
        ffmpegBuilder.addDefaults();
        ffmpegBuilder.addOption("-i", audioPath);
        ffmpegBuilder.addFlag("-vn");//video to none
        ffmpegBuilder.addOption("-filter:a", "atrim="+startSec+":"+endSec+"," + filter);
        ffmpegBuilder.addOutput(testFile.getAbsolutePath(),true);
        return ffmpegBuilder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String presetName = data.getDataString();
            JSONObject json = PresetManager.getInstance(this).findPreset(presetName, "bass");
            if (json == null) {
                return;
            }
            AppLog.info("onLoadPreset", presetName + "," + json.toString());
            try {
                JSONObject dataBody = json.getJSONObject("data");
                // The saved value is read as an integer. Its setProgress lets the seek listener
                // refresh the preview when the value differs, and the label is set by hand. A JSON
                // error only prints its stack trace.
                seekBar.setProgress(gainToProgress(dataBody.getInt("bass")));
                valueText.setText(String.format(Locale.US,"%d",progressToGain(seekBar.getProgress())));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_basseffect);
        setTitle(StringRes.audeffect_effect_bass_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the preview's player and any pending work; pause and resume only affect
        // playback.
        audioPreview.cancelAndRelease();
    }

    @Override
    protected void onPause() {
        super.onPause();
        audioPreview.pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        audioPreview.resumePlayback();
    }

    @Override
    public void onToggleEnableEffect(View view) {
        enableSwitch.toggle();
    }

    @Override
    protected void loadArguments(Intent data) {
        //event
        enableSwitch.setChecked(data.getBooleanExtra("ARG_BASS_ENABLED", true));
        // Attached after the initial setChecked, so reading the extra does not start a preview.
        enableSwitch.setOnCheckedChangeListener(enableListener);

        // Trim changes and player readiness rebuild the preview, since buildCommand reads the
        // current seek range.
        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.RangeSeekChangeListener() {
            @Override
            public void onRangeSeek(float minValue, float maxValue) {
                updatePreview();
            }
        });
        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.MediaPlayerInitiatedListener() {
            @Override
            public void onPlayerInitiated(boolean ready) {
                updatePreview();
            }
        });

        //init
        int gain = data.getIntExtra("ARG_BASS", Integer.MIN_VALUE);
        // A missing gain or one outside -20..+20 is ignored, leaving the slider at the 0 set in
        // initViews.
        if(gain!=Integer.MIN_VALUE && gain>=-20 && gain<=20){
            seekBar.setProgress(gainToProgress(gain));
            valueText.setText(String.format(Locale.US,"%d",progressToGain(seekBar.getProgress())));
        }
        // Loads the source into the preview after its listeners are registered.
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected void resetEffect() {
        // Sets the gain back to 0 (progress 20) and resets the preview; the switch keeps its
        // state.
        seekBar.setProgress(gainToProgress(0));
        valueText.setText(String.format(Locale.US,"%d",progressToGain(seekBar.getProgress())));
        audioPreview.reset();
    }

    @Override
    protected boolean savePreset(String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("bass_unit", "dB");
            // Stored as an integer gain with a separate unit field; onActivityResult reads it back
            // with getInt.
            json.put("bass",progressToGain(seekBar.getProgress()));
        } catch (JSONException e) {
            return false;
        }
        return PresetManager.getInstance(this).savePreset("bass", name, json);
    }

    @Override
    protected String getEffectName() {
        return "bass";
    }

    /**
     * Along with the gain and the enabled flag, reports the 100 Hz frequency and the "o" width
     * type that buildCommand hard-codes, so the caller can rebuild the same filter.
     */
    @Override
    protected void returnResult() {
        int finalGain = progressToGain(seekBar.getProgress());
        Intent resultData = new Intent();
        resultData.putExtra("EXTRA_ENABLED", enableSwitch.isChecked());
        resultData.putExtra("EXTRA_BASS_GAIN_UNIT", "dB");
        resultData.putExtra("EXTRA_BASS_GAIN",finalGain);

        resultData.putExtra("EXTRA_BASS_WIDTH_TYPE", "o");
        resultData.putExtra("EXTRA_BASS_FREQUENCY", 100);
        resultData.putExtra("EXTRA_BASS_FREQUENCY_UNIT", "Hz");
        setResult(RESULT_OK, resultData);
        finish();
    }
}
