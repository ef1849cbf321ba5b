/*
 * Lets the user build an ordered chain of audio effects on one loaded track, hear a rendered
 * preview of it, and export the result as an MP3. onCreate wires the views. It then either loads
 * the input passed in the intent through MediaInfoLoader or opens the media picker and finishes.
 * Each effect is edited in a separate activity started with request code 101, and its JSON result
 * replaces any effect of the same type in EffectAdapter. Every change to the chain, the master
 * switch or the preview range calls updatePreview, which renders the enabled effects with ffmpeg
 * into testFile. Apply opens the export dialog, whose callback builds the final conversion
 * command, hands it to the batch converter activity and closes the editor.
 */
package com.lannoza.smartaudioeditor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import app.audio.effect.AmplifyEffect;
import app.audio.effect.AudioEffect;
import app.audio.effect.BassEffect;
import app.audio.effect.ChorusEffect;
import app.audio.effect.DelayEffect;
import app.audio.effect.EarwaxEffect;
import app.audio.effect.EchoEffect;
import app.audio.effect.EqualizerEffect;
import app.audio.effect.FadeEffect;
import app.audio.effect.FlangerEffect;
import app.audio.effect.PitchEffect;
import app.audio.effect.SpeedEffect;
import app.audio.effect.TrackInfo;
import app.audio.effect.TrebleEffect;
import app.audio.effect.TrimEffect;
import app.util.LogUtil;
import app.util.UiUtils;
import app.ffmpeg.command.Command;
import app.ffmpeg.command.MediaInfo;
import app.ffmpeg.core.loader.MediaInfoLoader;
import app.media.file.util.MediaFileUtils;

import com.galvolix.audioeffects.audiopreview.AudioPreview;
import com.galvolix.audioeffects.effects.activity.AudioEffects;
import com.galvolix.fmpegmediaconverter.activity.MultiConvertActivity;
import com.galvolix.fmpegmediaconverter.service.MultiConvertService;
import com.galvolix.mediapicker.view.activity.MediaPickActivity;
import com.galvolix.savefiledialog.ExportFileDialog;
import com.galvolix.savefiledialog.ExportedFileInfo;
import com.google.android.gms.ads.MobileAds;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.nhaarman.listviewanimations.itemmanipulation.dragdrop.OnItemMovedListener;
import com.nhaarman.listviewanimations.util.Swappable;
import com.lannoza.smartaudioeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditorActivity extends ToolbarActivity implements ExportFileDialog.ExportCallback {
    /**
     * Scratch folder for trim output under the app's private files dir; set in initFiles and
     * deleted in onCreate and onDestroy only while MultiConvertService is not running, so files
     * stay in place during a conversion.
     */
    private static File trimDir;

    /**
     * Player widget that plays the current main uri and holds the selected seek range; its main
     * uri switches between the original file and a trimmed copy.
     */
    AudioPreview mAudioPreview;
    DynamicListView mListViewEffects;
    SwitchCompat mSwToggleEnableEffects;

    private EffectAdapter effectAdapter;
    /**
     * Null until MediaInfoLoader succeeds; the add-effect footer ignores clicks until then.
     */
    private TrackInfo audioInfo;
    /**
     * WAV that each preview render overwrites; deleted on every launch by initFiles.
     */
    private File testFile;

    /**
     * Builds the default export name and opens the export dialog. Example: "Podcast episode
     * twelve" has no 13-digit suffix, is cut to 15 chars "Podcast episode", and gets "-" plus the
     * current millis; re-exporting that result strips the old suffix first, so suffixes never pile
     * up.
     */
    private void saveEditedAudio() {
        String timeStr = "-" + System.currentTimeMillis();
        String name = audioInfo.getName();
        // An earlier export's "-<millis>" suffix is stripped before the new one is added.
        int index = name.matches(".*-\\d{13}") ? name.lastIndexOf('-') : -1;
        if (index >= 0) {
            name = name.substring(0, index);
        }

        // The cap applies after the old suffix is removed and before the new one is added, so the
        // final name is at most 15 chars plus the suffix.
        int limit = 15;
        if (name.length() > limit) {
            name = name.substring(0, limit);
        }
        // A name made only of the old suffix, or an empty track name, becomes "AUD".
        if (name.isEmpty()) {
            name = "AUD";
        }
        name += timeStr;

        String path = new File(ExportFileDialog.externalStorageDir, "Smart Audio Editor").getPath();
        // The editor itself is the callback, so a dialog recreated with it still reaches it.
        ExportFileDialog.show(getFragmentManager(), path, "audio_editor", name, "mp3", 0, this);
    }

    /**
     * Export dialog callback; the chosen path and metadata go straight to conversion.
     */
    @Override
    public void onFileExported(ExportedFileInfo file) {
        startConversion(file);
    }

    /**
     * Renders only when the master switch is on and at least one effect is enabled (countEnabled
     * includes trim); otherwise the preview goes back to the plain source.
     */
    private void updatePreview() {
        if (mSwToggleEnableEffects.isChecked() && effectAdapter.countEnabled() > 0) {
            mAudioPreview.setOutputFile(buildPreviewCommand(), testFile.getAbsolutePath(), false);
        } else {
            mAudioPreview.reset();
        }
    }

    /**
     * Returns one ffmpeg audio filter fragment, sometimes several joined by commas, for the
     * effect; start and end are seconds. It returns an empty string for a null effect, and null
     * for FADE when neither fade applies. Callers test the result with TextUtils.isEmpty, which
     * covers both.
     */
    private String buildEffectFilter(AudioEffect effect, float start, float end) {
        String effectFilter = "";
        if (effect == null) {
            return effectFilter;
        }

        switch (effect.getType()) {
            // The end is padded by half a second. Example: start 10, end 20 gives
            // "atrim=10.0:20.5".
            case TRIM:
                double trimEnd = end;
                trimEnd += 0.5;
                effectFilter = "atrim=" + start + ":" + trimEnd;
                break;
            // Negative bounds mean "from the beginning" and "to the end of the track", and the end
            // is converted from ms to seconds. Fade lengths are truncated to whole seconds.
            // Example: end 30, fade in 3 and fade out 5 gives
            // "afade=t=in:st=0.0:d=3,afade=t=out:st=25.0:d=5".
            case FADE:
                FadeEffect fadeEffect = (FadeEffect) effect;
                if (start < 0) {
                    start = 0;
                }
                if (end < 0) {
                    end = audioInfo.getDuration()/1000.0f;
                }

                boolean isFadeInEnable = fadeEffect.isFadeIn();
                boolean isFadeOutEnable = fadeEffect.isFadeOut();

                int fadeInDuration = (int) fadeEffect.getFadeInDuration();
                int fadeOutDuration = (int) fadeEffect.getFadeOutDuration();

                // stays null when neither fade applies
                effectFilter = null;
                if (isFadeInEnable && fadeInDuration > 0) {
                    effectFilter = "afade=t=in:st=" + start + ":d=" + fadeInDuration;
                }
                if (isFadeOutEnable && fadeOutDuration > 0) {
                    effectFilter = (effectFilter != null ? effectFilter + "," : "") + "afade=t=out:st=" + (end - fadeOutDuration) + ":d=" + fadeOutDuration;
                }
                break;
            // Per-channel delays in ms are truncated and raised to at least 1, then joined with
            // "|". Example: two channels set to 0 and 250 give "adelay=1|250".
            case DELAY:
                DelayEffect delayEffect = (DelayEffect) effect;

                for (int i = 0; i < delayEffect.getChannelCount(); i++) {
                    int d = (int) delayEffect.getDelay(i);
                    if (d <= 0) {
                        d = 1;
                    }
                    effectFilter += (d) + "|";
                }

                if (effectFilter.endsWith("|")) {
                    effectFilter = effectFilter.substring(0, effectFilter.length() - 1);
                }
                if (!TextUtils.isEmpty(effectFilter)) {
                    effectFilter = "adelay=" + effectFilter;
                }
                break;
            // Speed is a percentage; atempo takes a ratio, so 150 becomes "atempo=1.5".
            case SPEED:
                effectFilter = "atempo=" + ((SpeedEffect) effect).getSpeed() / 100.0f;
                break;
            case AMPLIFY:
                effectFilter = "volume=" + ((AmplifyEffect) effect).getAmplify() + "dB";
                break;
            // Preamp becomes a volume stage, followed by one peaking band per frequency in
            // ascending order, each one octave wide.
            case EQUALIZE:
                EqualizerEffect equalizerEffect = (EqualizerEffect) effect;
                String volumePart = "volume=" + equalizerEffect.getPreamp() + "dB";

                // In Hz: the pitch effect's rate when one exists, otherwise the track's sample
                // rate.
                float pitchVal = getPitchValue();

                Map<Float, Float> bands = equalizerEffect.getBands();
                List<Float> freqList = new ArrayList<>(bands.keySet());
                Collections.sort(freqList);
                String eqFilter = "";
                for (int i = 0; i < freqList.size(); i++) {
                    float freq = freqList.get(i);
                    float gain = bands.get(freq);
                    // Only bands below half that rate are kept. At 44100 Hz a band must be under
                    // 22050 Hz.
                    boolean validFreq = freq < (pitchVal / 2.0f);
                    if (validFreq) {
                        if (i != 0) {
                            eqFilter += ",";
                        }
                        // Locale.US keeps a dot as the decimal separator whatever the device
                        // locale, since ffmpeg parses the dot.
                        eqFilter += "equalizer=" + (String.format(Locale.US, "%.1f", freq)) + ":width_type=o:width=1:g=" + gain;
                    }
                }
                if (!TextUtils.isEmpty(eqFilter)) {
                    volumePart += ",";
                }
                eqFilter = volumePart + eqFilter;
                effectFilter = eqFilter;
                break;
            // Pitch is held in kHz and asetrate takes Hz, so 48 becomes "asetrate=48000.0".
            case PITCH:
                PitchEffect pitchEffect = (PitchEffect) effect;
                effectFilter = "asetrate=" + pitchEffect.getPitch() * 1000.0f;
                break;
            // Input and output gain are fixed at 1.0; the delay is converted from seconds to ms.
            case ECHO:
                EchoEffect echoEffect = (EchoEffect) effect;
                effectFilter = "aecho=1.0:1.0:" +
                        echoEffect.getDelayInSeconds() * 1000.0f + ":" +
                        echoEffect.getDecay();
                break;
            case CHORUS:
                ChorusEffect chorusEffect = (ChorusEffect) effect;
                float delay = chorusEffect.getDelayMs();
                float decay = chorusEffect.getDecay();
                float depth = chorusEffect.getDepth();
                effectFilter = "chorus=1.0:1.0:" + delay + ":" +
                        decay + ":" +
                        chorusEffect.getRate() + ":" +
                        depth;
                break;
            // Delay is truncated to whole ms. The sweep shape and interpolation are fixed; the
            // other parameters come from the effect in the order the flanger filter expects.
            case FLANGER:
                FlangerEffect flangerEffect = (FlangerEffect) effect;
                effectFilter = "flanger=" +
                        (int)flangerEffect.getDelay() + ":" +
                        flangerEffect.getDepth() + ":" +
                        flangerEffect.getFeedback() + ":" +
                        flangerEffect.getMix() + ":" +
                        flangerEffect.getRate() + ":" +
                        "sinusoidal" + ":" +
                        flangerEffect.getPhase() + ":" +
                        "linear";
                break;
            case BASS:
                BassEffect bassEffect = (BassEffect) effect;
                effectFilter = "bass=frequency=" + bassEffect.getFrequency() +
                        ":width_type=" + bassEffect.getWidthType() + ":" +
                        "gain=" + bassEffect.getGain();
                break;
            case TREBLE:
                TrebleEffect trebleEffect = (TrebleEffect) effect;
                effectFilter = "treble=frequency=" + trebleEffect.getFrequency() +
                        ":width_type=" + trebleEffect.getWidthType() + ":" +
                        "gain=" + trebleEffect.getGain();
                break;
            // The earwax filter only accepts 44.1 kHz input, so the stream is resampled first.
            case EARWAX:
                effectFilter = "aresample=44100,earwax";
                break;
        }
        return effectFilter;
    }

    /**
     * Builds the export command: the input file, no video, then one filter chain with trim first
     * and the enabled non-trim effects after it in list order. The output is MP3 via libmp3lame at
     * getBitrate kbps, carrying the dialog's title, artist and album metadata.
     */
    private Command buildConvertCommand(ExportedFileInfo fileInfo) {
        Command.CommandBuilder builder = new Command.CommandBuilder();
        builder.addDefaults();

        // fall back to the original input when the preview uri has no readable file
        String inputPath = MediaFileUtils.getPath(this, mAudioPreview.getMainUri());
        if (inputPath == null || !new File(inputPath).exists()) {
            inputPath = audioInfo.getPath();
        }

        builder.addOption("-i", inputPath);
        builder.addFlag("-vn");

        // start and end are whole seconds. By default they span the preview file, which fade-out
        // uses as its end.
        String trimPart = "";
        int start = 0;

        TrimEffect trimEffect = (TrimEffect) effectAdapter.findEffect(AudioEffect.EffectType.TRIM);
        int end = (int) (mAudioPreview.getMainUriTotalDuration() / 1000.0f);

        // Trim is applied here only when the preview plays the original file; when it plays a
        // trimmed copy, that copy is already cut. findEffect ignores the enabled flag, so a
        // disabled trim still counts. Example: trim 12500 to 47800 ms gives start 12, end 47 and
        // "atrim=12.0:47.5".
        if (trimEffect != null && new File(inputPath).equals(new File(audioInfo.getPath()))) {
            start = (int) (trimEffect.getStart() / 1000.0f);
            end = (int) (trimEffect.getEnd() / 1000.0f);

            trimPart = buildEffectFilter(trimEffect, start, end);

        }

        String effectPart = "";
        int totalEffect = effectAdapter.getCount();
        // A comma follows every filter except one at the last index; when the last entries are
        // skipped, the trailing comma is removed below.
        for (int i = 0; i < totalEffect; i++) {
            AudioEffect effect = effectAdapter.getItem(i);
            if (effect == null || !effect.isEnabled()) {
                continue;
            }

            if (effect.getType() == AudioEffect.EffectType.TRIM) {
                continue;
            }

            String filter = buildEffectFilter(effect, start, end);
            if (!TextUtils.isEmpty(filter)) {
                effectPart += filter;
                if (i != totalEffect - 1) {
                    effectPart += ",";
                }
            }
        }

        if (effectPart.endsWith(",")) {
            effectPart = effectPart.substring(0, effectPart.lastIndexOf(","));
        }
        // Trim goes in front of the chain, so the other effects get only the kept segment.
        if (!TextUtils.isEmpty(trimPart)) {
            if (!TextUtils.isEmpty(effectPart)) {
                effectPart = "," + effectPart;
            }
            effectPart = trimPart + effectPart;
        }

        if (!TextUtils.isEmpty(effectPart)) {
            builder.addOption("-filter:a", effectPart);
        }

        builder.addOption("-acodec", "libmp3lame");
        int bitrate = getBitrate();
        builder.addOption("-b:a", bitrate + "k");

        builder.addMetadata(fileInfo.title, fileInfo.artist, fileInfo.album);

        builder.addOutput(fileInfo.filePath, true);

        return builder.build();
    }

    /**
     * Loads track info asynchronously. On success, the listener is registered before setMainUri so
     * the first preview render waits until the player is ready. A failed load, or a record that
     * TrackInfo cannot read, shows an error that closes the editor.
     */
    private void loadInputFile(String inputUri) {
        MediaInfoLoader.load(this, new MediaInfoLoader.LoadCallback() {
            @Override
            public void onLoaded(MediaInfo... mediaInfos) {
                // Only the first returned record is used.
                audioInfo = TrackInfo.fromRecord(EditorActivity.this, mediaInfos[0]);
                if (audioInfo == null) {
                    showErrorDialog(getString(R.string.read_file_failed), true);
                    return;
                }

                mAudioPreview.setOnMediaPlayerInitiated(new AudioPreview.MediaPlayerInitiatedListener() {
                    @Override
                    public void onPlayerInitiated(boolean success) {
                        updatePreview();
                    }
                });
                Uri uri = Uri.fromFile(new File(audioInfo.getPath()));
                mAudioPreview.setMainUri(uri, (int) audioInfo.getDuration());
            }

            @Override
            public void onError() {
                showErrorDialog(getString(R.string.read_file_failed), true);
            }
        }, inputUri);
    }

    /**
     * Shows an error that, when finish is true, closes the activity on any dismissal: the OK
     * button, back, or a tap outside. The OK handler is empty because the button dismisses the
     * dialog itself. Nothing is shown once the activity is finishing.
     */
    private void showErrorDialog(String message, final boolean finish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.error);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        Dialog alert = builder.create();
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (finish) {
                    finish();
                }
            }
        });

        if (!isFinishing()) {
            alert.show();
        }
    }

    /**
     * Removes every effect of this effect's type. Deleting trim also deletes its output file and
     * puts the full original track back into the preview, re-rendering once the player is ready.
     */
    private void deleteEffect(AudioEffect effect) {
        effectAdapter.removeEffect(effect);
        if (effect != null && effect instanceof TrimEffect) {
            TrimEffect trim = (TrimEffect) effect;
            MediaFileUtils.deleteFile(trim.getTrimPath());

            mAudioPreview.setOnMediaPlayerInitiated(new AudioPreview.MediaPlayerInitiatedListener() {
                @Override
                public void onPlayerInitiated(boolean success) {
                    updatePreview();
                }
            });
            mAudioPreview.setMainUri(Uri.fromFile(new File(audioInfo.getPath())), (int) audioInfo.getDuration());
        } else {
            updatePreview();
        }
    }

    /**
     * Takes the leading number of the bitrate text, so "320 kb/s" gives 320. Values at or below
     * 128, such as "96 kb/s", become 128, and text that does not parse also leaves 128.
     */
    private int getBitrate() {
        String bitrateInfo = audioInfo.getBitrate();
        int bitrate = 128;
        try {
            String[] split = bitrateInfo.trim().split(" ");
            bitrate = Integer.parseInt(split[0]);
            if (bitrate <= 128) {
                bitrate = 128;
            }
        } catch (NumberFormatException e) {
//            do nothing;
        }
        return bitrate;
    }

    /**
     * Estimates the output length in ms for the converter's progress, then starts the conversion
     * and closes the editor. The base is the trim length or the full track. Delay adds the largest
     * channel delay; echo, chorus and flanger add their delay. Speed divides the length: 60000 ms
     * at 150 becomes 40000.
     */
    private void startConversion(ExportedFileInfo exportedFileInfo) {
        String path = exportedFileInfo.filePath;
        long duration = audioInfo.getDuration();
        String outputPath;

        TrimEffect trimEffect = (TrimEffect) effectAdapter.findEffect(AudioEffect.EffectType.TRIM);
        if (trimEffect != null) {
            duration = trimEffect.getDuration();
        }

        // estimate the output duration after effects that lengthen or shorten the audio
        List<AudioEffect> effects = effectAdapter.getEffects();
        for (AudioEffect effect : effects) {
            if (effect == null || !effect.isEnabled()) {
                continue;
            }
            if (effect.getType() == AudioEffect.EffectType.DELAY) {
                DelayEffect delayEffect = (DelayEffect) effect;
                int channels = delayEffect.getChannelCount();
                int maxDelay = 0;
                for (int j = 0; j < channels; j++) {
                    int d = (int) delayEffect.getDelay(j);
                    if (d > maxDelay) {
                        maxDelay = d;
                    }
                }
                duration += maxDelay;
            } else if (effect.getType() == AudioEffect.EffectType.SPEED) {
                SpeedEffect speedEffect = (SpeedEffect) effect;
                float speed = speedEffect.getSpeed();
                // The compound assignment computes in float and narrows back to long.
                duration *= 1 / (speed / 100);
            } else if (effect.getType() == AudioEffect.EffectType.ECHO) {
                EchoEffect echoEffect = (EchoEffect) effect;
                duration += echoEffect.getDelayMs();
            } else if (effect.getType() == AudioEffect.EffectType.CHORUS) {
                ChorusEffect chorusEffect = (ChorusEffect) effect;
                duration += chorusEffect.getDelayMs();
            } else if (effect.getType() == AudioEffect.EffectType.FLANGER) {
                FlangerEffect flangerEffect = (FlangerEffect) effect;
                duration += flangerEffect.getDelay();
            }
        }

        // The path returned by uniqueOutputPath replaces filePath before the command is built, so
        // the command writes there. The process entry still gets the path requested in the dialog
        // alongside it.
        outputPath = MediaFileUtils.uniqueOutputPath(path);
        exportedFileInfo.filePath = outputPath;
        Command command = buildConvertCommand(exportedFileInfo);
        MultiConvertActivity.ProcessListBuilder builder = MultiConvertActivity.ProcessListBuilder.newBuilder();
        builder.add(command, path, outputPath, (int) duration);

        Intent intent = MultiConvertActivity.createIntent(this,
                EditorActivity.class, R.drawable.ic_notification,
                getString(R.string.banner_unit_id), getString(R.string.interstitial_unit_id),
                builder);
        startActivity(intent);

        finish();
    }

    /**
     * Builds the intent for the effect editor. The input is the file the preview plays, either the
     * original or a trimmed copy. Every effect in the list passes its current settings.
     * selectedEffectIndex -1 leaves the editor's default screen; any other value selects a screen.
     */
    private Intent createEffectIntent(int selectedEffectIndex) {
        // fall back to the original input when the preview uri has no readable file
        String inputPath = MediaFileUtils.getPath(this, mAudioPreview.getMainUri());
        if (inputPath == null || !new File(inputPath).exists()) {
            inputPath = audioInfo.getPath();
        }

        AudioEffects.IntentBuilder builder = AudioEffects.IntentBuilder.create(this, inputPath, mAudioPreview.getMainUriTotalDuration());

        List<AudioEffect> effects = effectAdapter.getEffects();
        for (AudioEffect effect : effects) {
            switch (effect.getType()) {
                case TRIM:
                    TrimEffect trimEffect = (TrimEffect) effect;
                    // Trim always refers to the original file and trimDir, not to the preview
                    // file.
                    builder.withTrim((int) trimEffect.getStart(), (int) trimEffect.getEnd(), audioInfo.getPath(), trimDir.getAbsolutePath());
                    break;
                case FADE:
                    FadeEffect fadeEffect = (FadeEffect) effect;
                    builder.withFade(fadeEffect.isEnabled(), fadeEffect.isFadeIn(), (int) fadeEffect.getFadeInDuration(), fadeEffect.isFadeOut(), (int) fadeEffect.getFadeOutDuration());
                    break;
                case DELAY:
                    DelayEffect delayEffect = (DelayEffect) effect;
                    builder.withDelay(delayEffect.isEnabled(), delayEffect.getChannelCount(), delayEffect.getDelays());
                    break;
                case SPEED:
                    SpeedEffect speedEffect = (SpeedEffect) effect;
                    builder.withSpeed(speedEffect.isEnabled(), speedEffect.getSpeed());
                    break;
                case AMPLIFY:
                    AmplifyEffect amplifyEffect = (AmplifyEffect) effect;
                    builder.withAmplify(amplifyEffect.isEnabled(), amplifyEffect.getAmplify());
                    break;
                case EQUALIZE:
                    EqualizerEffect equalizerEffect = (EqualizerEffect) effect;
                    String name = equalizerEffect.getPresetName();
                    float preamp = equalizerEffect.getPreamp();
                    Map<Float, Float> bands = equalizerEffect.getBands();
                    List<Float> freqList = new ArrayList<>(bands.keySet());
                    Collections.sort(freqList);
                    // Gains follow ascending frequency, the same order buildEffectFilter uses.
                    float[] gains = new float[freqList.size()];
                    int index = 0;
                    for (float freq : freqList) {
                        gains[index++] = bands.get(freq);
                    }
                    String sampleRate = audioInfo.getSampleRate();
                    // Sample rate text such as "44100 Hz" is reduced to its leading number, 44100.
                    String num = sampleRate.split(" ")[0].trim();
                    builder.withEqualizer(equalizerEffect.isEnabled(), Float.parseFloat(num), name, preamp, gains);
                    break;
                case PITCH:
                    PitchEffect pitchEffect = (PitchEffect) effect;
                    builder.withPitch(pitchEffect.isEnabled(), pitchEffect.getPitch(), pitchEffect.getMainFrequency());
                    break;
                case ECHO:
                    EchoEffect echoEffect = (EchoEffect) effect;
                    builder.withEcho(echoEffect.isEnabled(), echoEffect.getDelayInSeconds(), echoEffect.getDecay());
                    break;
                case CHORUS:
                    ChorusEffect chorusEffect = (ChorusEffect) effect;
                    builder.withChorus(chorusEffect.isEnabled(), chorusEffect.getDelayMs(), chorusEffect.getDecay(),
                            chorusEffect.getDepth(), chorusEffect.getRate());
                    break;
                case FLANGER:
                    FlangerEffect flangerEffect = (FlangerEffect) effect;
                    builder.withFlanger(flangerEffect.isEnabled(), flangerEffect.getDelay(), flangerEffect.getDepth(),
                            flangerEffect.getFeedback(), flangerEffect.getMix(), flangerEffect.getRate(),
                            flangerEffect.getPhase());
                    break;
                case BASS:
                    BassEffect bassEffect = (BassEffect) effect;
                    builder.withBass(bassEffect.isEnabled(), bassEffect.getGain());
                    break;
                case TREBLE:
                    TrebleEffect trebleEffect = (TrebleEffect) effect;
                    builder.withTreble(trebleEffect.isEnabled(), trebleEffect.getGain());
                    break;
                case EARWAX:
                    builder.withEarwax(((EarwaxEffect) effect).isEnabled());
                    break;
            }
        }

        // effects not in the list yet get defaults taken from the input track
        if (effectAdapter.findEffect(AudioEffect.EffectType.DELAY) == null) {
            // Only the layout "stereo" gives two delay channels; any other layout gives one.
            int channelCount = TextUtils.equals(audioInfo.getChannelLayout(), "stereo") ? 2 : 1;
            builder.withDelay(true, channelCount);
        }

        if (effectAdapter.findEffect(AudioEffect.EffectType.EQUALIZE) == null) {
            String sampleRate = audioInfo.getSampleRate();
            String num = sampleRate.split(" ")[0].trim();
            builder.withEqualizer(true, Float.parseFloat(num), null, 0, null);
        }

        if (effectAdapter.findEffect(AudioEffect.EffectType.PITCH) == null) {
            String sampleRate = audioInfo.getSampleRate();
            String num = sampleRate.split(" ")[0].trim();
            // -1 marks no pitch chosen; the main frequency is in kHz, so 44100 Hz gives 44.1.
            builder.withPitch(true, -1, Float.parseFloat(num) / 1000.0f);
        }

        if (effectAdapter.findEffect(AudioEffect.EffectType.TRIM) == null) {
            // -1 for both bounds marks no trim range yet.
            builder.withTrim(-1, -1, audioInfo.getPath(), trimDir.getAbsolutePath());
        }

        if (selectedEffectIndex != -1) {
            builder.setEffectType(selectedEffectIndex);
        }
        return builder.build();
    }

    /**
     * Builds the preview command. The seek range is converted from ms to seconds and cut exactly,
     * with no padding, before the enabled non-trim effects. The range bounds are also passed as
     * start and end, so a fade-out ends at the range end. Example: 5000 to 15000 ms gives
     * "atrim=5.0:15.0" followed by the effects. The output goes to testFile.
     */
    private Command buildPreviewCommand() {
        float start = mAudioPreview.getStartSeek() / 1000.0f;
        float end = mAudioPreview.getEndSeek() / 1000.0f;

        Command.CommandBuilder builder = new Command.CommandBuilder();
        builder.addDefaults();

        // Unlike the export path, this has no fallback to the original file.
        String inputPath = MediaFileUtils.getPath(this, mAudioPreview.getMainUri());
        builder.addOption("-i", inputPath);
        builder.addFlag("-vn");

        String effectPart = "";
        int totalEffect = effectAdapter.getCount();
        for (int i = 0; i < totalEffect; i++) {
            AudioEffect effect = effectAdapter.getItem(i);
            if (effect == null || !effect.isEnabled()) {
                continue;
            }

            if (effect.getType() == AudioEffect.EffectType.TRIM) {
                continue;
            }

            String filter = buildEffectFilter(effect, start, end);
            if (!TextUtils.isEmpty(filter)) {
                effectPart += filter;
                if (i != totalEffect - 1) {
                    effectPart += ",";
                }
            }
        }

        if (effectPart.endsWith(",")) {
            effectPart = effectPart.substring(0, effectPart.lastIndexOf(","));
        }
        String trimPart = "atrim=" + start + ":" + end;
        trimPart += (!TextUtils.isEmpty(effectPart) ? ("," + effectPart) : effectPart);

        if (!TextUtils.isEmpty(trimPart)) {
            builder.addOption("-filter:a", trimPart);
        }

        builder.addOutput(testFile.getAbsolutePath(), true);

        return builder.build();
    }

    /**
     * Scratch files sit in a hidden folder in the app's private files dir. Each launch deletes the
     * old preview file, and deletes the trim folder when no conversion is running.
     */
    private void initFiles() {
        File baseDir = new File(getFilesDir(), ".smartaudtest");
        testFile = new File(baseDir, "test_effect.wav");
        trimDir = new File(baseDir, "trim/");

        if (!MultiConvertService.isServiceRunning()) {
            MediaFileUtils.deleteRecursively(trimDir);
        }

        MediaFileUtils.deleteFile(testFile.getPath());
    }

    /**
     * Returns Hz for the equalizer's band limit: the track's sample rate, or the pitch effect's
     * kHz value times 1000.
     */
    private float getPitchValue() {
        PitchEffect pitchEffect = (PitchEffect) effectAdapter.findEffect(AudioEffect.EffectType.PITCH);
        float pitchVal;
        if (pitchEffect == null) {
            pitchVal = Float.parseFloat(audioInfo.getSampleRate().split(" ")[0].trim());
        } else {
            pitchVal = pitchEffect.getPitch() * 1000.0f;
        }
        return pitchVal;
    }

    /**
     * Binds views, clears scratch files, then sets up the effect list and the preview before
     * loading any input. Each of those steps must be done before loadInputFile, whose callbacks
     * use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        initFiles();

        // The footer row is the add-effect button; it opens the editor on its default screen.
        View footer = LayoutInflater.from(this).inflate(R.layout.add_effect, null);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioInfo == null) {
                    return;
                }
                startActivityForResult(createEffectIntent(-1), 101);
            }
        });

        mListViewEffects.setFooterDividersEnabled(false);
        mListViewEffects.enableDragAndDrop();
        // Filter order follows list order, so a drag-and-drop move re-renders the preview.
        mListViewEffects.setOnItemMovedListener(new OnItemMovedListener() {
            @Override
            public void onItemMoved(int originalPosition, int newPosition) {
                updatePreview();
            }
        });
        mListViewEffects.disableSwipeToDismiss();
        // The footer is added before setAdapter, which ListView requires on older Android
        // versions.
        mListViewEffects.addFooterView(footer, null, false);

        effectAdapter = new EffectAdapter(this, new ArrayList<AudioEffect>());
        effectAdapter.setListener(new EffectListener() {
            @Override
            public void onEffectClick(AudioEffect effect) {
                if (effect == null) {
                    return;
                }
                // Maps the effect type to the editor screen index the builder expects; a type not
                // listed keeps -1 and opens the default screen.
                int selectedEffectIndex = -1;
                switch (effect.getType()) {
                    case TRIM:
                        selectedEffectIndex = 1;
                        break;
                    case ECHO:
                        selectedEffectIndex = 2;
                        break;
                    case AMPLIFY:
                        selectedEffectIndex = 3;
                        break;
                    case SPEED:
                        selectedEffectIndex = 4;
                        break;
                    case DELAY:
                        selectedEffectIndex = 5;
                        break;
                    case FADE:
                        selectedEffectIndex = 6;
                        break;
                    case PITCH:
                        selectedEffectIndex = 7;
                        break;
                    case BASS:
                        selectedEffectIndex = 8;
                        break;
                    case TREBLE:
                        selectedEffectIndex = 9;
                        break;
                    case EARWAX:
                        selectedEffectIndex = 10;
                        break;
                    case CHORUS:
                        selectedEffectIndex = 11;
                        break;
                    case FLANGER:
                        selectedEffectIndex = 12;
                        break;
                    case EQUALIZE:
                        selectedEffectIndex = 13;
                        break;
                }
                startActivityForResult(createEffectIntent(selectedEffectIndex), 101);
            }

            @Override
            public void onEffectStateChanged(AudioEffect effect, boolean enable) {
                LogUtil.info("LayCallback:StateChange", effect.getName() + ", " + enable);
                updatePreview();
            }

            @Override
            public boolean onStartDrag(int viewIndex) {
                // Dragging is refused with fewer than two effects; returning false leaves the long
                // click unhandled.
                if (effectAdapter.getCount() < 2) {
                    return false;
                }
                mListViewEffects.startDragging(viewIndex);
                return true;
            }

            @Override
            public void onEffectDelete(final AudioEffect effect) {
                if (effect == null) {
                    return;
                }
                // Deletion asks for confirmation first; cancel does nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(EditorActivity.this);
                builder.setMessage(getString(R.string.delete_effect_msg, effect.getDisplayName(EditorActivity.this)));
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteEffect(effect);
                    }
                });
                builder.setNegativeButton(R.string.audeffect_save_preset_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //do nothing
                    }
                });
                Dialog dialog = builder.create();
                if (!isFinishing()) {
                    dialog.show();
                }
            }
        });

        mListViewEffects.setAdapter(effectAdapter);

        mAudioPreview.setOnRangeSeekChangeListner(new AudioPreview.RangeSeekChangeListener() {
            @Override
            public void onRangeSeek(float start, float end) {
                updatePreview();
            }
        });

        // With the flag set, the intent's data string is the picked file's uri. Otherwise the
        // picker is opened with this class as its target, and this instance closes.
        if (getIntent().getBooleanExtra("ARG_RETURN_DATA", false)) {
            loadInputFile(getIntent().getDataString());
        } else {
            openMediaPicker();
            finish();
        }
    }

    /**
     * Releases the player and clears the trim folder unless a conversion is running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        mAudioPreview.cancelAndRelease();

        if (!MultiConvertService.isServiceRunning()) {
            MediaFileUtils.deleteRecursively(trimDir);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAudioPreview.pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAudioPreview.resumePlayback();
    }

    /**
     * The editor returns JSON in the data string, whose "effect" key names the type. Removing by
     * type, then appending, keeps one effect per type and moves the edited effect to the end of
     * the chain. Malformed JSON is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            String rawJson = data.getDataString();
            LogUtil.info("EffectJSON", rawJson);
            try {
                JSONObject json = new JSONObject(rawJson);

                final AudioEffect effect = AudioEffect.create(json.getString("effect"), json);
                if (effect != null) {
                    effectAdapter.removeEffect(effect);
                    effectAdapter.addEffect(effect);

                    if (effect.getType() == AudioEffect.EffectType.TRIM){
                        final TrimEffect trim = (TrimEffect) effect;

                        String trimPath = trim.getTrimPath();
                        // When a trimmed file exists, the preview switches to it with the trim's
                        // length.
                        if (trimPath != null && new File(trimPath).exists()) {
                            mAudioPreview.setOnMediaPlayerInitiated(new AudioPreview.MediaPlayerInitiatedListener() {
                                @Override
                                public void onPlayerInitiated(boolean success) {
                                    updatePreview();
                                }
                            });
                            mAudioPreview.setMainUri(Uri.fromFile(new File(trimPath)), (int) trim.getDuration());
                        } else {
                            String inputPath = MediaFileUtils.getPath(this, mAudioPreview.getMainUri());
                            // When the preview already plays the original, only the range changes;
                            // the range listener then re-renders.
                            if (inputPath != null && new File(audioInfo.getPath()).equals(new File(inputPath))) {
                                mAudioPreview.setRange(trim.getStart(), trim.getEnd());
                            } else {
                                // Otherwise the original is loaded again, and the range is set
                                // only after the player is ready.
                                mAudioPreview.setOnMediaPlayerInitiated(new AudioPreview.MediaPlayerInitiatedListener() {
                                    @Override
                                    public void onPlayerInitiated(boolean success) {
                                        updatePreview();
                                        mAudioPreview.setRange(trim.getStart(), trim.getEnd());
                                    }
                                });
                                mAudioPreview.setMainUri(Uri.fromFile(new File(audioInfo.getPath())), (int) audioInfo.getDuration());
                            }
                        }
                    } else {
                        updatePreview();
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    private void openMediaPicker() {
        Intent intent = MediaPickActivity.createMediaPickIntent(this, 1, R.drawable.ic_audio_placeholder, EditorActivity.class, null, getString(R.string.banner_unit_id));
        startActivity(intent);
    }

    /**
     * The master switch only decides whether the preview renders effects; each effect's own state
     * stays unchanged.
     */
    void toggleEnableFilters() {
        mSwToggleEnableEffects.toggle();
        updatePreview();
    }

    /**
     * Export needs at least one enabled effect; otherwise a toast is shown.
     */
    void apply() {
        if (effectAdapter.countEnabled() > 0) {
            saveEditedAudio();
        } else {
            UiUtils.showToast(getApplicationContext(), R.string.no_effects_apply, true);
        }
    }

    /**
     * Callbacks from list rows back to the activity.
     */
    interface EffectListener {
        void onEffectClick(AudioEffect effect);
        void onEffectStateChanged(AudioEffect effect, boolean isEnabled);
        boolean onStartDrag(int itemIndex);
        void onEffectDelete(AudioEffect effect);
    }

    /**
     * Holds the effect chain in filter order and implements Swappable so DynamicListView can
     * reorder it by dragging.
     */
    private class EffectAdapter extends BaseAdapter implements Swappable {
        private final Object lock = new Object();
        private List<AudioEffect> effects;
        private LayoutInflater inflater;
        private EffectListener listener;
        private Context context;

        public EffectAdapter(Context context, List<AudioEffect> data) {
            this.context = context;
            effects = data;
            inflater = LayoutInflater.from(context);
        }

        public List<AudioEffect> getEffects() {
            return effects;
        }

        /**
         * Returns the first effect of the type whether or not it is enabled, or null.
         */
        public AudioEffect findEffect(AudioEffect.EffectType type) {
            List<AudioEffect> effects = getEffects();
            for (AudioEffect effect : effects) {
                if (effect.getType() == type) {
                    return effect;
                }
            }
            return null;
        }

        /**
         * Moves the item by adjacent swaps, shifting the items between. Example: [A,B,C,D] from 0
         * to 2 gives [B,C,A,D].
         */
        @Override
        public void swapItems(int oldPosition, int newPosition) {
            int min, max;
            if (oldPosition < newPosition) {
                min = oldPosition;
                max = newPosition;
                for (int i = min; i < max; i++) {
                    Collections.swap(effects, i, i + 1);
                }
            } else {
                min = newPosition;
                max = oldPosition;
                for (int i = max; i > min; i--) {
                    Collections.swap(effects, i, i - 1);
                }
            }
            notifyDataSetChanged();
        }

        public void setListener(EffectListener listener) {
            this.listener = listener;
        }

        public void addEffect(AudioEffect effect) {
            synchronized (lock) {
                effects.add(effect);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return effects.size();
        }

        @Override
        public AudioEffect getItem(int position) {
            return effects.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids come from hashCode; with hasStableIds true, the list follows rows by these ids
            // when items move.
            return getItem(position) == null ? -1L : getItem(position).hashCode();
        }

        /**
         * Rows are recycled, and the listeners capture position, then read the item again at click
         * time. The trim row hides its toggle, so trim can't be disabled from the list.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layer_item, parent, false);
            }

            TextView title = convertView.findViewById(R.id.effect_title);
            final FrameLayout toggle = convertView.findViewById(R.id.toggle_enable_effect);
            final ImageView enableCheck = convertView.findViewById(R.id.iv_effect_enable_check);
            final FrameLayout deleteFrame = convertView.findViewById(R.id.delete_effect);
            final FrameLayout editFrame = convertView.findViewById(R.id.edit_effect);

            final AudioEffect effect = getItem(position);

            if (effect != null) {
                convertView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return listener != null && listener.onStartDrag(position);
                    }
                });
                title.setText(effect.getDisplayName(context));
                if (effect instanceof TrimEffect) {
                    toggle.setVisibility(View.GONE);
                } else {
                    toggle.setVisibility(View.VISIBLE);
                }
                enableCheck.setImageResource(effect.isEnabled() ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                convertView.setBackgroundResource(effect.isEnabled() ? R.drawable.layer_item_enable_bg : R.drawable.layer_item_disable_bg);

                toggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AudioEffect item = getItem(position);
                        if (item != null) {
                            item.setEnabled(!effect.isEnabled());
                            notifyDataSetChanged();
                            if (listener != null) {
                                listener.onEffectStateChanged(item, item.isEnabled());
                            }
                        }
                    }
                });

                deleteFrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AudioEffect effect = getItem(position);
                        if (listener != null) {
                            listener.onEffectDelete(effect);
                        }
                    }
                });

                editFrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AudioEffect effect = getItem(position);
                        if (effect == null) {
                            return;
                        }

                        if (listener != null) {
                            listener.onEffectClick(effect);
                        }
                    }
                });
            }

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Counts every enabled effect, trim included.
         */
        public int countEnabled() {
            int count = 0;
            List<AudioEffect> effects = this.effects;
            for (AudioEffect audioEffect : effects) {
                if (audioEffect.isEnabled()) {
                    count++;
                }
            }
            return count;
        }

        /**
         * Matches by type, not identity, so an edited copy replaces the old entry. Null returns
         * false, and the list is notified only when something was removed.
         */
        public boolean removeEffect(AudioEffect effect) {
            if (effect == null) {
                return false;
            }

            boolean effectRemoved = false;
            Iterator<AudioEffect> iterator = effects.iterator();
            while (iterator.hasNext()) {
                AudioEffect e = iterator.next();
                if (e.getType() == effect.getType()) {
                    synchronized (lock) {
                        iterator.remove();
                        effectRemoved = true;
                    }
                }
            }

            if (effectRemoved) {
                notifyDataSetChanged();
            }

            return effectRemoved;
        }
    }
}
