/*
 * Lets the user set a delay of 0 to 5 seconds for each audio channel, previews the result, and
 * hands the chosen values back to the caller. loadArguments builds one row per channel, each
 * pairing a seek bar with a text field that mirror each other, and keeps the bars in seekBars in
 * channel order. Any change to a bar, the switch or the preview range calls updatePreview, which
 * either resets the preview or rebuilds an FFmpeg command through buildCommand. Presets are saved
 * from the bars as seconds and loaded back in onActivityResult, and returnResult packs the same
 * values into the result intent. initViews must run before loadArguments, because the latter uses
 * the views it looks up.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import com.galvolix.audioeffects.audiopreview.AudioPreview;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.view.ids.LayoutRes;
import app.view.ids.StringRes;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.AppLog;
import package_.if_.if_.else_.presets.PresetManager;
import app.ffmpeg.command.Command;

public class DelayEffectActivity extends BaseEffectActivity
{
    private SwitchCompat enableSwitch;
    private AudioPreview audioPreview;

    /**
     * Number of channel rows, fixed in loadArguments and at least 1; buildCommand, savePreset and
     * returnResult each iterate this many bars.
     */
    private int channelCount;
    /**
     * One bar per channel in channel order, each ranging over 0 to 500 hundredths of a second
     * (0.00 to 5.00 s); index i gives the i-th adelay value.
     */
    private AppCompatSeekBar[] seekBars;
    private LinearLayout channelsContainer;

    /**
     * Packs the launch extras that loadArguments reads back; initialChannelDelays is in seconds
     * and may be null or shorter than numChannels.
     */
    public static Intent createIntent(
            Context context,
            String audioPath,
            long totalDuration,
            int numChannels,
            float[] initialChannelDelays,
            boolean initialEnabled)
    {
        return new Intent(context, DelayEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_DELAY_NUM_CHANNELS", numChannels)
                .putExtra("ARG_DELAY_DEFAULTS", initialChannelDelays)
                .putExtra("ARG_DELAY_ENABLED", initialEnabled);
    }

    /**
     * Any flip of the enable switch either rebuilds the preview or clears it.
     */
    private CompoundButton.OnCheckedChangeListener toggleListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            updatePreview();
        }
    };

    // seek bar progress is kept in hundredths of a second
    private float progressToSeconds(int progress)
    {
        return progress / 100.0f;
    }

    /**
     * With the switch off the preview is reset and no command is built; otherwise the preview
     * renders buildCommand's output into testFile.
     */
    private void updatePreview()
    {
        if(! enableSwitch.isChecked()){
            audioPreview.reset();
            return;
        }
        audioPreview.setOutputFile(buildCommand(), testFile.getAbsolutePath(), false);
    }

    /**
     * Truncates toward zero, so 1.239 s gives 123 and anything below 0.01 s gives 0; values
     * outside the bar range are clamped later by setProgress.
     */
    private int secondsToProgress(float seconds)
    {
        return (int)(seconds * 100);
    }

    @Override
    protected void initViews()
    {
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        audioPreview = findViewById(ViewIds.audio_preview);
        channelsContainer = findViewById(ViewIds.channels);
    }

    protected Command buildCommand()
    {
        // The preview range is read in milliseconds and converted to seconds for atrim, so a range
        // of 1500 to 4000 ms becomes atrim=1.5:4.0.
        float startOffset = audioPreview.getStartSeek() / 1000f;
        float endOffset = audioPreview.getEndSeek() / 1000f;

        Command.CommandBuilder commandBuilder = new Command.CommandBuilder();
        commandBuilder.addDefaults();
        commandBuilder.addOption("-i", audioPath);
        commandBuilder.addFlag("-vn");
        // adelay takes one value in milliseconds per channel, at least 1
        String delays = "";
        // Two channels at progress 150 and 0 yield 1500 and then 1, because a zero delay is
        // raised; this builds "1500|1|", and the trailing pipe is then cut to give "1500|1".
        for(int i = 0; i < channelCount; i++){
            int mSec = (int)(progressToSeconds(seekBars[i].getProgress()) * 1000);
            if(mSec <= 0) mSec = 1;
            delays += (mSec + "|");
        }
        if(delays.endsWith("|"))
        {
            delays = delays.substring(0, delays.length() - 1);
        }
        String adelay = TextUtils.isEmpty(delays) ? delays : "adelay=" + delays;
        // The full filter reads, for example, atrim=1.5:4.0,adelay=1500|1, so the audio is trimmed
        // before it is delayed.
        commandBuilder.addOption("-filter:a", "atrim=" + startOffset + ":" + endOffset + "," + adelay);
        commandBuilder.addOutput(testFile.getAbsolutePath(), true);

        return commandBuilder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 returns a preset id as the intent's data string, which is looked up under
        // the delay effect name.
        if(requestCode == 100 && resultCode == RESULT_OK && data != null)
        {
            String presetId = data.getDataString();
            PresetManager presetManager = PresetManager.getInstance(this);
            JSONObject dataObject = presetManager.findPreset(presetId, "delay");
            if(dataObject == null)
                return;
            AppLog.info("onLoadPreset", presetId + "," + dataObject.toString());
            try
            {
                // Values are read from the nested data object. A missing or malformed key throws
                // JSONException, which is only printed, so bars set before the failure keep their
                // new values.
                dataObject = dataObject.getJSONObject("data");
                int numChannels = dataObject.getInt("num_channels");
                if(numChannels > 0){
                    JSONArray delays = dataObject.getJSONArray("delays");
                    // Only as many entries as both channelCount and the stored array allow are
                    // applied; a two-channel preset loaded into six channels changes channels 1
                    // and 2 and leaves the rest as they were.
                    for(int i = 0; i < channelCount && i < delays.length(); i++)
                    {
                        float sec = (float)delays.getDouble(i);
                        // setProgress clamps to 0..500, and the seek listener refreshes the text
                        // only for user drags, so the field is rewritten here from the clamped
                        // progress.
                        seekBars[i].setProgress(secondsToProgress(sec));
                        View itemView = (View)seekBars[i].getParent();
                        AppCompatEditText valueView = itemView.findViewById(ViewIds.delay_value);
                        valueView.setText(String.format(Locale.US, "%.2f", progressToSeconds(seekBars[i].getProgress())));
                    }

                    // Called even when no bar changed value, because onProgressChanged fires only
                    // on an actual change.
                    updatePreview();
                }
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_delay_effect);
        setTitle(StringRes.audeffect_effect_delay_title);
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
        // The state is restored before the listener is attached, so restoring it does not trigger
        // a preview by itself.
        enableSwitch.setChecked(data.getBooleanExtra("ARG_DELAY_ENABLED", true));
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
                // The first preview is built once the player reports that it has initialized,
                // whether or not that succeeded.
                updatePreview();
            }
        });

        // A missing or non-positive channel count falls back to 2.
        int numChannels = data.getIntExtra("ARG_DELAY_NUM_CHANNELS", 2);
        if(numChannels < 1)
            numChannels = 2;

        channelCount = numChannels;

        float[] defaults = data.getFloatArrayExtra("ARG_DELAY_DEFAULTS");

        LayoutInflater inflater = LayoutInflater.from(this);
        seekBars = new AppCompatSeekBar[numChannels];
        // Clearing first means a repeated call replaces the rows instead of appending to them.
        channelsContainer.removeAllViews();
        for(int i = 0; i < numChannels; i++)
        {
            // The row is inflated without a parent, so its XML layout params are not applied;
            // explicit params are set after addView below.
            View itemView = inflater.inflate(LayoutRes.delay_channel_item, null);
            TextView chanelView = itemView.findViewById(ViewIds.delay_channel);
            int channelNumber = i + 1;
            chanelView.setText(getString(StringRes.audeffect_delay_channel, channelNumber));

            final AppCompatEditText valueView = itemView.findViewById(ViewIds.delay_value);
            final AppCompatSeekBar seekBar = itemView.findViewById(ViewIds.delay_seek);
            // A maximum of 500 hundredths caps each channel at 5.00 s.
            seekBar.setMax(500);
            seekBar.setProgress(secondsToProgress(0f));
            valueView.setText(String.format(Locale.US, "%.2f", progressToSeconds(seekBar.getProgress())));
            valueView.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable editable)
                {
                    // Only user typing counts. Text set from code while the field lacks focus is
                    // ignored, which stops the bar and the field from updating each other in a
                    // loop.
                    if(! valueView.hasFocus())
                        return;
                    // Empty input means 0, and text that is not a number resets both bar and field
                    // to 0.00. Out-of-range numbers are clamped by the bar: typing 7 moves it to
                    // 500 while the field still shows 7 until it is reformatted.
                    if(TextUtils.isEmpty(editable.toString().trim()))
                        seekBar.setProgress(secondsToProgress(0));
                    else
                    {
                        try
                        {
                            float val = Float.parseFloat(editable.toString().trim());
                            seekBar.setProgress(secondsToProgress(val));
                        }
                        catch(NumberFormatException e)
                        {
                            seekBar.setProgress(secondsToProgress(0));
                            valueView.setText(String.format(Locale.US, "%.2f", progressToSeconds(seekBar.getProgress())));
                        }
                    }
                }
            });
            valueView.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
                @Override
                public void onFocusChange(View view, boolean focused)
                {
                    // When focus is lost the field is rewritten from the bar, so typed text such
                    // as 7 or 1.239 shows as 5.00 or 1.23.
                    if(! focused){
                        valueView.setText(String.format(Locale.US, "%.2f", progressToSeconds(seekBar.getProgress())));
                    }
                }
            });
            valueView.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
                {
                    if(actionId == EditorInfo.IME_ACTION_DONE){
                        valueView.setText(String.format(Locale.US, "%.2f", progressToSeconds(seekBar.getProgress())));
                    }
                    // Returning false leaves the Done action to its default handling after the
                    // field is reformatted.
                    return false;
                }
            });

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
                {
                    // Every progress change, whether from the user or from code, rebuilds the
                    // preview; the text is updated only for user drags because the code paths that
                    // set progress write the field themselves.
                    updatePreview();
                    if(fromUser)
                    {
                        valueView.setText(String.format(Locale.US, "%.2f", progressToSeconds(progress)));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar)
                {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar)
                {

                }
            });

            seekBars[i] = seekBar;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            channelsContainer.addView(itemView);
            itemView.setLayoutParams(layoutParams);
        }

        // Defaults outside 0..5 s become 0, and channels with no default entry stay at 0.
        if(defaults != null)
        {
            for(int i = 0; i < seekBars.length && i < defaults.length; i++)
            {
                float sec = defaults[i];
                if(sec < 0.0f || sec > 5.0f)
                    sec = 0.0f;
                seekBars[i].setProgress(secondsToProgress(sec));
                View itemView = (View)seekBars[i].getParent();
                AppCompatEditText valueView = itemView.findViewById(ViewIds.delay_value);
                valueView.setText(String.format(Locale.US, "%.2f", progressToSeconds(seekBars[i].getProgress())));
            }
        }

        // Set last, after every bar exists, because the player-initiated callback calls
        // buildCommand, which reads all the bars.
        audioPreview.setMainUri(Uri.parse(audioPath), (int)totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String presetName)
    {
        return ! TextUtils.isEmpty(presetName);
    }

    @Override
    protected void resetEffect()
    {
        // Each bar goes to 0 and its field to 0.00; bars whose value actually changes rebuild the
        // preview through their listener.
        for(AppCompatSeekBar seekBar : seekBars)
        {
            seekBar.setProgress(0);
            View itemView = (View)seekBar.getParent();
            AppCompatEditText valueView = itemView.findViewById(ViewIds.delay_value);
            valueView.setText(String.format(Locale.US, "%.2f", progressToSeconds(seekBar.getProgress())));
        }
    }

    @Override
    protected boolean savePreset(String presetName)
    {
        // Stored in seconds with one entry per channel, for example num_channels 2 with delays 1.5
        // and 0.0; a JSONException reports failure.
        final JSONObject presetData = new JSONObject();
        try
        {
            presetData.put("delay_unit", "seconds");
            presetData.put("num_channels", channelCount);
            JSONArray delays = new JSONArray();
            for(int i = 0; i < channelCount; i++)
            {
                delays.put(progressToSeconds(seekBars[i].getProgress()));
            }
            presetData.put("delays", delays);
        }
        catch(JSONException e)
        {
            return false;
        }

        return PresetManager.getInstance(this)
                .savePreset("delay", presetName, presetData);
    }

    @Override
    protected String getEffectName()
    {
        return "delay";
    }

    @Override
    protected void returnResult()
    {
        // The array is sized by channelCount while the loop runs over seekBars; both come from the
        // same count in loadArguments.
        float[] delays = new float[channelCount];
        for(int i = 0; i < seekBars.length; i++)
        {
            delays[i] = progressToSeconds(seekBars[i].getProgress());
        }
        // Delays are returned in seconds together with the switch state, so a disabled effect
        // still hands back its last values.
        Bundle extras = new Bundle();
        extras.putBoolean("EXTRA_ENABLED", enableSwitch.isChecked());
        extras.putString("EXTRA_DELAY_UNIT", "seconds");
        extras.putInt("EXTRA_NUM_CHANNELS", channelCount);
        extras.putFloatArray("EXTRA_DELAYS", delays);

        Intent result = new Intent();
        result.putExtras(extras);
        setResult(RESULT_OK, result);
        finish();
    }
}
