/*
 * Converts one audio file to an MP3 with ffmpeg inside a non-cancelable dialog and hands the
 * outcome back through a caller-supplied Message. show() replaces any dialog already under the
 * same tag, and onActivityCreated() then checks the source path, prepares the output path and
 * starts a worker thread that runs the command with shellCallback. Output lines go through
 * parseProgressLine(): the first usable "duration:" line sets durationMs, and later "frame=" or
 * "size=" lines turn their "time=" value into a percentage posted to the main thread. Exit code 0
 * fills the message and dismisses. Any other code shows the failure view. Cancelling sets a flag,
 * interrupts the worker and destroys the process.
 */
package com.galvolix.audiocutter.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.log.DebugLog;
import package_.audcut_ids.AudioCutIds;
import com.lannoza.smartaudioeditor.R;
import app.ffmpeg.command.Command;
import app.ffmpeg.command.ShellCallback;
import app.view.ffmpeg.exec.ConversionExecutor;
import app.media.file.util.MediaFileUtils;

/**
 * Dialog that converts an audio file to a temporary MP3 with ffmpeg and
 * reports the result through a Message.
 */
public class AudioConverterDialog extends DialogFragment {


    /**
     * Shell callbacks and progress parsing post their view changes through this main-looper
     * handler, so views are only touched on the main thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Sent by every dismiss() that finds it with a target. Only a successful exit sets what to 120
     * and obj to the output path.
     */
    private Message resultMessage;
    private Button cancelButton;
    private Button closeButton;

    private ProgressBar progressBar;
    private TextView titleText;
    private TextView progressText;
    private TextView failureText;
    private LinearLayout progressContainer;
    /**
     * Volatile because it is set from the UI and read from shell callbacks. Once true, onExit
     * skips the outcome and onStart destroys a late-starting process.
     */
    private volatile boolean cancelled;
    /**
     * Set when the process exits without a cancel, which turns the cancel button into a no-op;
     * conversionTask resets it at the start of each run.
     */
    private boolean processExited;
    private String sourcePath;
    private String outputPath;
    /**
     * -1 means the source duration is not known yet; progress lines are ignored until it is set.
     */
    private long durationMs = -1;
    /**
     * Volatile so the UI thread sees the process that onStart stores from the shell side.
     */
    private volatile Process ffmpegProcess;
    private Thread workerThread;

    private ShellCallback shellCallback = new ShellCallback() {


        @Override
        public void onExit(int code) {
            // After a cancel the dialog is already dismissed, so no outcome is shown.
            if(cancelled){
                return;
            }
            processExited = true;
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Any non-zero exit code counts as failure.
                    showOutcome(code != 0);
                }
            });
        }

        @Override
        public void onStart(Process process) {
            // Kept so the cancel button can destroy the running process. A cancel that came before
            // the process started stops it here.
            ffmpegProcess = process;
            if (cancelled)
                process.destroy();
        }

        @Override
        public void onOutput(String output) {
            DebugLog.info("Shell::" , output);
            parseProgressLine(output);
        }
    };

    /**
     * On failure the dialog stays open with only the close button shown. On success the message is
     * filled in before dismiss(), because dismiss() is what sends it.
     */
    private void showOutcome(boolean failed){
        if (failed) {
            failureText.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            cancelButton.setVisibility(View.INVISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            if (resultMessage != null) {
                resultMessage.what = 120;
                resultMessage.obj = outputPath;
            }
            dismiss();
        }
    }

    /**
     * Turns "h:m:s" into milliseconds, for example "00:07:24.53" gives (0 + 420 + 24.53) * 1000 =
     * 444530. Null, fewer than three parts or a non-numeric part returns -1, and parts after the
     * third are ignored.
     */
    private double parseTimeMs(String timeStr){

        String [] parts = (timeStr == null ? "" : timeStr).split(":");
        if(parts.length < 3)
            return -1;

        double seconds = 0, minutes = 0, hours = 0;
        try {
            hours = Double.parseDouble( parts[0]) * 60 * 60;
            minutes = Double.parseDouble(parts[1]) * 60;
            seconds = Double.parseDouble(parts[2]);
        } catch (NumberFormatException e){
            return -1;
        }
        return (hours + minutes + seconds) * 1000;
    }

    /**
     * Throws on a null manager. The fragment is added under the tag "AudioConverter" and pushed on
     * the back stack.
     */
    public static AudioConverterDialog show(FragmentManager fragmentManager, String sourcePath, Message resultMessage) {

        if (fragmentManager == null) {
            throw new IllegalArgumentException("fragmentManager should not be null");
        }

        AudioConverterDialog fragment = new AudioConverterDialog();
        fragment.setSourcePath(sourcePath);
        fragment.setResultMessage(resultMessage);
        removeExisting(fragmentManager);

        // With cancel disabled, only the buttons and the back-key listener close the dialog.
        fragment.setCancelable(false);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragment, "AudioConverter");
        transaction.addToBackStack(null);
        transaction.commit();

        return fragment;
    }

    private void setResultMessage (Message message) {
        this.resultMessage = message;
    }

    private static void removeExisting(FragmentManager fragmentManager) {
        // Must match the tag used in show().
        final String TAG = "AudioConverter";
        Fragment existing = fragmentManager.findFragmentByTag(TAG);

        if (existing != null ) {
            // Its conversion is stopped as its cancel button does, since the new dialog clears and
            // reuses the same folder.
            AudioConverterDialog old = (AudioConverterDialog) existing;
            // Assumes any fragment under this tag is an AudioConverterDialog; the cast throws
            // otherwise.
            old.cancelled = true;
            if (old.workerThread != null)
                old.workerThread.interrupt();
            if (old.ffmpegProcess != null)
                old.ffmpegProcess.destroy();
            old.dismiss();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(existing);
            transaction.commit();
        }
    }

    /**
     * Resets every view to the running state: 0%, progress visible, cancel shown, close hidden.
     */
    private void bindViews(View fragmentView){

        cancelButton = fragmentView.findViewById(AudioCutIds.audcut_btn_cancel);
        closeButton = fragmentView.findViewById(AudioCutIds.audcut_btn_close);
        progressBar = fragmentView.findViewById(AudioCutIds.audcut_progress_bar);
        titleText = fragmentView.findViewById(AudioCutIds.audcut_audio_converter_dialog_title);
        progressText = fragmentView.findViewById(AudioCutIds.audcut_progress);
        failureText = fragmentView.findViewById(AudioCutIds.audcut_tv_process_failed);
        progressContainer = fragmentView.findViewById(AudioCutIds.audcut_progress_container);

        // Initialize views
        progressText.setText(String.format(Locale.US, "%d%%", 0));
        progressBar.setProgress(0);
        failureText.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.INVISIBLE);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (processExited)
                    return; // the process has already exited, nothing to cancel
                // Set before interrupting and destroying so the callbacks that follow see the
                // cancel and show nothing.
                cancelled = true;
                if (workerThread != null)
                    workerThread.interrupt();
                if (ffmpegProcess != null)
                    ffmpegProcess.destroy();
                dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {

        View fragmentView = inflater.inflate(   R.layout.aud_cut_activity_cutter_audio_converter,
                parent, false);
        bindViews(fragmentView);
        return fragmentView;
    }

    /** Sends the result message, if it has a target, then dismisses the dialog. */
    @Override
    public void dismiss() {
        // Cancel, close, an invalid source and success all end here, so the caller gets the
        // message on each path.
        if (resultMessage != null && resultMessage.getTarget() != null)
            resultMessage.sendToTarget();
        try {
            // Errors from dismissing are swallowed, so dismiss() never throws to its callers.
            super.dismiss();
        } catch (Throwable e) {}
    }


    private void startConversion () {
        // Kept in a field so cancel and removeExisting() can interrupt it.
        workerThread = new Thread(conversionTask);
        workerThread.start();
    }

    Runnable conversionTask = new Runnable() {
        public void run() {
            processExited = false;
            Command.CommandBuilder command = new Command.CommandBuilder();
            // Overwrites the output (-y), drops video (-vn), and resamples to 44100 Hz stereo at
            // 128k. The output path must come last.
            command.addFlag("-y");
            command.addOption("-i", sourcePath);
            command.addFlag("-vn");
            command.addOption("-ar", "44100");
            command.addOption("-b:a", "128k");
            command.addOption("-ac", "2");
            command.addOption("-strict", "experimental");
            command.addRaw(outputPath);

            // getContext() is read when the thread runs, not when the task is created.
            ConversionExecutor.execute(getContext(), command.build(), shellCallback);
        }
    };

    private String createOutputPath () {
        // Every conversion shares this private folder, and clearing it drops the output of any
        // earlier run.
        File dir = getContext().getDir("cuttertmp" , Context.MODE_PRIVATE);
        MediaFileUtils.createDirectory(dir);
        MediaFileUtils.clearDirectory(dir);

        // Named from MediaFileUtils.getBaseName(sourcePath) plus ".mp3".
        File outputFile = new File(dir, MediaFileUtils.getBaseName(sourcePath) +".mp3");
        MediaFileUtils.deleteFile(outputFile.getAbsolutePath());
        return outputFile.getAbsolutePath();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            // the back key acts like the cancel button
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP makes one back press trigger one cancel.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    cancelButton.callOnClick();
                    return true;
                }
                return false;
            }
        });
        // Runs after the dialog exists, so dismiss() from the checks below has a dialog to close.
        startIfValid();
    }

    private void startIfValid() {
        // An empty or null path dismisses without a toast. A missing file shows a toast first.
        // Both still send the message through dismiss().
        if(TextUtils.isEmpty(sourcePath)){
            dismiss();
            return;
        }

        if(!new File(sourcePath).exists()){
            Toast.makeText(getContext().getApplicationContext(), getString(R.string.audcut_file_not_exist),
                    Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        outputPath = createOutputPath();
        startConversion();
    }

    /**
     * Returns the time after the first "duration:", for example "duration: 00:07:24.53, start: 0"
     * gives "00:07:24.53". The character class stops at the comma. Null or no match returns "".
     */
    private String extractDuration(String progress){

        if(progress == null)
            return "";

        String progressStr = progress.toLowerCase();
        progressStr = progressStr.trim();
        Pattern durationPattern = Pattern.compile("(?<=duration:)[ ]*[\\d:.]*", Pattern.MULTILINE);
        Matcher matcher = durationPattern.matcher(progressStr);
        if(matcher.find()) {
            String durationString = matcher.group(0);
            durationString = durationString.replace("duration:","").trim();
            return durationString;
        }

        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_MinWidth);
    }

    private void setSourcePath(String path) {
        this.sourcePath = path;
    }

    /**
     * Runs on the main thread and skips the value -1.
     */
    private void postProgress(final int progress){
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if(progress != -1) {
                    progressBar.setProgress(progress);
                    progressText.setText(String.format(Locale.US, "%d%%", progress));
                }
            }
        });
    }

    private void parseProgressLine(String progressString) {

        // first get duration of audio, e.g. "Duration: 00:07:24.53,"
        synchronized (this) {
            if (progressString == null)
                return;

            String progressStr = progressString.toLowerCase().trim();

            if (durationMs == -1 && progressStr.contains("duration:")) {
                // now extract duration
                String durationStr = extractDuration(progressStr);
                try {
                    // An unparsable time casts to -1, so durationMs stays unknown and later
                    // "duration:" lines are tried again.
                    durationMs = (long) parseTimeMs(durationStr);
                } catch (Exception e) {
                    durationMs = -1;
                }
            }

            if (durationMs == -1)
                return;

            // duration is known, now parse progress lines such as:
            //   frame=  565 fps= 11 q=32.0 size=     378kB time=00:00:19.00 bitrate= 162.6kbits/s speed=0.379x
            //   size=     393kB time=00:00:20.28 bitrate= 158.6kbits/s speed=0.409x
            if (progressStr.startsWith("frame=") || progressStr.startsWith("size=")) {

                double progressDuration = this.durationMs;

                // Takes the digits, colons and dots after "time=", for example "00:00:19.00".
                Pattern p = Pattern.compile("(?<=time=)[ ]*[\\d:.]*");

                Matcher m = p.matcher(progressStr);
                double progress = 0;
                if(m.find()) {
                    String progressTimeStr = m.group().trim();
                    progress = parseTimeMs(progressTimeStr);

                    // A missing or malformed time skips this line rather than posting a bogus
                    // percentage.
                    if(progress < 0)
                        return;

                    // With duration 444530 ms and time 19000 ms: 19000 / 444530 * 100 ≈ 4.27,
                    // posted as 4.
                    progress = progress / progressDuration ;
                    progress = progress * 100;
                    // Time can run past the reported duration, so the value is capped at 100.
                    if (progress > 100) {
                        progress = 100;
                    }
                    if(progress < 0){
                        return;
                    }
                    postProgress((int) progress);
                }
            }
        }
    }



}
