/*
 * Lets the user set an amplification between -20 and +20 dB for one audio file, hear a preview of
 * it and send the value back. Values packed by createIntent are read in loadArguments, and the
 * slider maps its 0..400 progress to dB in 0.1 steps. Every change to the switch, the slider, the
 * trim range or the player's readiness goes through updatePreview, which builds an ffmpeg command
 * for the selected range and hands it to AudioPreview. Presets are stored as JSON through
 * PresetManager, and returnResult finishes with the chosen dB and the enabled state.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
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

public class AmplifyEffectActivity extends BaseEffectActivity {


    private SwitchCompat enableSwitch;
    TextView valueText;
    AppCompatSeekBar seekBar;
    AudioPreview audioPreview;

    /**
     * Packs the source path, its duration, the starting dB and the enabled flag under the ARG_
     * keys that loadArguments reads back; the dB range is checked there, not here.
     */
    public static Intent createIntent(Context context,
                                      String audioPath,
                                      long totalDuration,
                                      float amplify,
                                      boolean amplifyEnabled){
        Intent intent = new Intent(context, AmplifyEffectActivity.class);
        intent.putExtra("ARG_PATH", audioPath);
        intent.putExtra("ARG_TOTAL_DURATION", totalDuration);
        intent.putExtra("ARG_AMPLIFY_VALUE", amplify);
        intent.putExtra("ARG_AMPLIFY_ENABLED", amplifyEnabled);
        return intent;
    }

    /**
     * Maps slider progress 0..400 linearly to -20..+20 dB in 0.1 dB steps: progress 0 gives -20,
     * 200 gives 0 and 215 gives 1.5.
     */
    private float progressToDb(int progress){
        return -20 + (progress/10.0f);
    }

    private int dbToProgress(float dB){
        // Inverse of progressToDb; it rounds to the nearest step, so 1.5 dB gives (21.5*10)=215
        // even where the float lies just below it, and -20 dB gives progress 0.
        return Math.round((dB + 20)*10);
    }

    /**
     * A disabled switch or exactly 0 dB (progress 200) leaves nothing to hear, so the preview is
     * reset instead of running ffmpeg; otherwise a new command writes to testFile.
     */
    private void updatePreview(){
        if(!enableSwitch.isChecked() || progressToDb(seekBar.getProgress())==0){
            audioPreview.reset();
            return;
        }
        audioPreview.setOutputFile(buildCommand(), testFile.getAbsolutePath(),false);
    }

    /**
     * Kept in a field so that loadArguments can attach it after setting the initial checked state,
     * which keeps that first setChecked from starting a preview.
     */
    private CompoundButton.OnCheckedChangeListener enableListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            updatePreview();
        }
    };


    @Override
    protected void initViews() {
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        valueText = findViewById(ViewIds.amplify_value);
        seekBar = findViewById(ViewIds.amplify_seek);
        audioPreview = findViewById(ViewIds.audio_preview);

        // 400 steps of 0.1 dB cover the whole -20..+20 range; the starting value is set before the
        // listener is attached, so it starts no preview.
        seekBar.setMax(400);
        seekBar.setProgress(dbToProgress(0));
        valueText.setText(String.format(Locale.US, "%.1f dB",progressToDb(seekBar.getProgress())));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updatePreview();
                if(fromUser){
                    valueText.setText(String.format(Locale.US, "%.1f dB",progressToDb(progress)));
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        TextView tvAmplifyTitle = findViewById(ViewIds.amplify_title);
        // The title range uses the default locale, while the dB labels use Locale.US so their
        // decimal point stays a dot.
        String range = String .format(Locale.getDefault(), "%d - %d dB",-20,20);
        tvAmplifyTitle.setText(getResources().getString(StringRes.audeffect_effect_screen_amplifier, range));
    }

    /**
     * Seek positions arrive in milliseconds and become seconds for atrim, with 0.5 s added to the
     * end: a range of 2000–5000 ms with progress 215 gives atrim=2.0:5.5,volume=1.5dB. -vn drops
     * any video stream.
     */
    protected Command buildCommand() {
        float startSec = audioPreview.getStartSeek() / 1000.0f;
        float endSec = audioPreview.getEndSeek() / 1000.0f;
        String coreFilter = "volume=" + progressToDb(seekBar.getProgress()) + "dB";
        Command.CommandBuilder ffmpegBuilder = new Command.CommandBuilder();
        ffmpegBuilder.addDefaults();
        ffmpegBuilder.addOption("-i", audioPath);
        ffmpegBuilder.addFlag("-vn");//video to none
        ffmpegBuilder.addOption("-filter:a", "atrim="+startSec+":"+(endSec +0.5)+"," + coreFilter);
        ffmpegBuilder.addOutput(testFile.getAbsolutePath(),true);
        return ffmpegBuilder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 carries the chosen preset name as the result's data string; an unknown
        // preset or malformed JSON leaves the current setting as it is.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String presetName = data.getDataString();
            JSONObject json = PresetManager.getInstance(this).findPreset(presetName, "amplify");
            if (json == null) {
                return;
            }
            AppLog.info("onLoadPreset", presetName + "," + json.toString());
            try {
                JSONObject dataBody = json.getJSONObject("data");
                // dbToProgress rounds the stored float back to a slider step; the label and
                // preview are refreshed here because the seek listener skips the label for
                // programmatic changes.
                seekBar.setProgress(dbToProgress((float) dataBody.getDouble("amplify_value")));
                valueText.setText(String.format(Locale.US, "%.1f dB",progressToDb(seekBar.getProgress())));
                updatePreview();
            } catch (JSONException e) {
                return;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_amplify_effect);
        setTitle(StringRes.audeffect_effect_amplify_title);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the preview's player and any running work when the screen is destroyed; onPause
        // and onResume only pause and resume playback.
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
    public void loadArguments(Intent data) {
        //event
        enableSwitch.setChecked(data.getBooleanExtra("ARG_AMPLIFY_ENABLED", true));
        // Attached after the initial setChecked, so reading the extra does not itself start a
        // preview.
        enableSwitch.setOnCheckedChangeListener(enableListener);

        // Trim changes and player readiness both rebuild the preview, since buildCommand reads the
        // current start and end seek.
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

        //init seekbar
        float dB = data.getFloatExtra("ARG_AMPLIFY_VALUE", 0);
        AppLog.info("Amplify::", dB+"");
        // A missing extra falls back to 0 dB, and any value outside -20..+20 is also forced to 0,
        // so the slider gets progress inside 0..400.
        if(dB < -20 || dB > 20) dB=0;

        seekBar.setProgress(dbToProgress(dB));
        valueText.setText(String.format(Locale.US,"%.1f dB",progressToDb(seekBar.getProgress())));

        //init
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected void resetEffect() {
        // Returns the slider to 0 dB (progress 200) and clears the preview; the enabled switch
        // keeps its state.
        seekBar.setProgress(dbToProgress(0));
        valueText.setText(String.format(Locale.US,"%.1f dB",progressToDb(seekBar.getProgress())));
        audioPreview.reset();
    }

    @Override
    protected boolean savePreset(String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("amplify_unit", "dB");
            // Saved as the dB float; a load goes back through dbToProgress, which rounds it to
            // the same step.
            json.put("amplify_value",progressToDb(seekBar.getProgress()));
        } catch (JSONException e) {
            return false;
        }
        return PresetManager.getInstance(this).savePreset("amplify", name, json);
    }

    @Override
    protected String getEffectName() {
        return "amplify";
    }

    /**
     * Reports the dB as a float together with its unit and the switch state, then closes the
     * screen; the dB is sent even when the switch is off.
     */
    @Override
    protected void returnResult() {
        float amplifyDb = progressToDb(seekBar.getProgress());
        Intent intent = new Intent();
        intent.putExtra("EXTRA_ENABLED", enableSwitch.isChecked());
        intent.putExtra("EXTRA_AMPLIFY", amplifyDb);
        intent.putExtra("EXTRA_AMPLIFY_UNIT", "dB");
        setResult(RESULT_OK, intent);
        finish();
    }
}
