package com.galvolix.fmpegmediaconverter.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvolix.fmpegmediaconverter.service.MultiConvertService;
import com.galvolix.musicplayerdialog.MusicPlayerDialog;
import com.lannoza.smartaudioeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ffmpeg.command.Command;
import app.media.file.util.MediaFileUtils;
import app.model.TaskPayload;
import app.multiprocess.ui.ProcessListAdapter;
import app.multiprocess.ui.ProcessRecyclerAdapter;
import package_.if_.transient_.resources.StringResources;

/**
 * Conversion screen: starts {@link MultiConvertService} with the queued commands, shows the queue
 * with the running task's progress, lets the user cancel one task or all, and then lists the
 * results, which can be opened or shared.
 */
public class MultiConvertActivity extends AppCompatActivity implements MultiConvertService.ConvertListener,
        ProcessListAdapter.ProcessActionListener, ProcessRecyclerAdapter.OnItemActionListener {

    /* Extras that MultiConvertService reads under these private keys */
    private static final String ARG_MULTI_PROCESS_LIST = "ARG_MULTI_PROCESS_LIST";
    private static final String ARG_MULTI_PARENT_CLASS = "ARG_MULTI_PARENT_CLASS";
    private static final String ARG_MULTI_NOTIF_ICON_ID = "ARG_MULTI_NOTIF_ICON_ID";
    /* Kept by the service with the other extras of the run (getSavedExtra) */
    private static final String ARG_BANNER_ID = "ARG_BANNER_ID";
    private static final String ARG_INTERSTITIAL_ID = "ARG_INTERSTITIAL_ID";
    /* Set by the service's progress notification */
    private static final String ARG_FROM_NOTIFICATION = "fromNotification";

    private ProcessListAdapter queueAdapter;
    private View queueContent, resultsContent;
    private TextView runningTitleView, percentView;
    private ProgressBar progressBar;
    private RecyclerView resultsView;

    /**
     * The queue of a conversion run. Each task carries its command, the output file and the
     * expected output duration in milliseconds, which the service divides FFmpeg's time by.
     */
    public static final class ProcessListBuilder {
        private final List<TaskPayload> processes = new ArrayList<>();

        public static ProcessListBuilder newBuilder() {
            return new ProcessListBuilder();
        }

        /**
         * @param title the file whose name the queue and the notification show
         */
        public ProcessListBuilder add(Command command, String title, String outputPath, int durationMs) {
            // Only the file name of title is kept for the queue and the notification.
            processes.add(TaskPayload.create(command, outputPath, durationMs, MediaFileUtils.getFileName(title)));
            return this;
        }

        public TaskPayload[] build() {
            // Each call returns a new array of the same tasks, so the builder can be built again.
            return processes.toArray(new TaskPayload[0]);
        }
    }

    public static Intent createIntent(Context context, Class<?> parentClass, int notificationIcon,
                                      String bannerId, String interstitialId, ProcessListBuilder builder) {
        // The service later receives this whole extras bundle, so these keys must match the ones
        // it reads.
        return new Intent(context, MultiConvertActivity.class)
                .putExtra(ARG_MULTI_PROCESS_LIST, builder.build())
                .putExtra(ARG_MULTI_PARENT_CLASS, parentClass)
                .putExtra(ARG_MULTI_NOTIF_ICON_ID, notificationIcon)
                .putExtra(ARG_BANNER_ID, bannerId)
                .putExtra(ARG_INTERSTITIAL_ID, interstitialId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fmc_multi_convert);
        setTitle(StringResources.fmc_multi_title);
        queueContent = findViewById(R.id.multi_content);
        resultsContent = findViewById(R.id.top_process_finished);
        runningTitleView = findViewById(R.id.running_process_title);
        percentView = findViewById(R.id.percent);
        progressBar = findViewById(R.id.ongoing_process_progress);
        resultsView = findViewById(R.id.recycler_view);
        resultsView.setLayoutManager(new LinearLayoutManager(this));
        queueAdapter = new ProcessListAdapter(this, null);
        queueAdapter.setListener(this);
        ((ListView) findViewById(R.id.list)).setAdapter(queueAdapter);
        findViewById(R.id.btn_top_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling all is a request to the service, sent by intent.
                startService(MultiConvertService.runCancelAllIntent(MultiConvertActivity.this));
            }
        });

        // The service calls onQueued while it starts, so the listener comes first.
        MultiConvertService.addListener(this);
        // When the screen is reopened during a run, it shows the current queue at once instead of
        // waiting for the next callback.
        if (MultiConvertService.isServiceRunning()) {
            onQueued(MultiConvertService.getAllProcesses());
        }
        // Only a fresh launch submits tasks. A recreation or a return from the notification would
        // otherwise queue the same tasks a second time.
        if (savedInstanceState == null && !getIntent().getBooleanExtra(ARG_FROM_NOTIFICATION, false)) {
            // A running service adds these tasks to its queue and reports them as added.
            startService(MultiConvertService.runConvertIntent(this, getIntent().getExtras()));
        } else if (!MultiConvertService.isServiceRunning()) {
            // The service has already stopped, so its last tasks are shown as results. The new
            // list keeps the results adapter off the service's own list.
            onFinished(null, new ArrayList<>(MultiConvertService.getAllProcesses()));
        }
    }

    @Override
    protected void onDestroy() {
        // The service holds listeners statically, so this must come off before the activity is
        // gone, or callbacks would reach dead views.
        MultiConvertService.removeListener(this);
        super.onDestroy();
    }

    /**
     * The rows hold copies, so the adapter's updates never write into the service's own tasks.
     */
    private static List<TaskPayload> copies(List<TaskPayload> processes) {
        List<TaskPayload> copies = new ArrayList<>();
        for (TaskPayload process : processes) {
            copies.add(TaskPayload.copyOf(process));
        }
        return copies;
    }

    @Override
    public void onQueued(List<TaskPayload> processes) {
        queueAdapter.setItems(copies(processes));
    }

    @Override
    public void onProcessesAdded(List<TaskPayload> processes) {
        queueAdapter.addItems(copies(processes));
    }

    @Override
    public void onCurrentChanged(TaskPayload from, TaskPayload to) {
        // Both the task that stopped and the one that starts get their rows redrawn. The bar and
        // the percentage then restart at 0.
        queueAdapter.updateItem(from);
        queueAdapter.updateItem(to);
        runningTitleView.setText(to.title);
        onProgress(to, 0);
    }

    @Override
    public void onProgress(TaskPayload process, int percent) {
        queueAdapter.updateItem(process);
        progressBar.setProgress(percent);
        percentView.setText(percent + "%");
    }

    @Override
    public void onProcessNotified(TaskPayload process) {
        queueAdapter.updateItem(process);
    }

    /**
     * The service reports each finished task here.
     */
    @Override
    public void onProcessFinished(TaskPayload process) {
        queueAdapter.updateItem(process);
    }

    @Override
    public void onFinished(Exception exception, List<TaskPayload> processes) {
        // This swaps the queue for the list of results. Opening and sharing go through this
        // activity.
        ProcessRecyclerAdapter adapter = new ProcessRecyclerAdapter(processes);
        adapter.setListener(this);
        resultsView.setAdapter(adapter);
        queueContent.setVisibility(View.GONE);
        resultsContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel(TaskPayload item) {
        // The service finds the task by the run number it gave, its count.
        startService(MultiConvertService.runCancelProcessIntent(this, item.count));
    }

    @Override
    public void onOpen(TaskPayload item) {
        MusicPlayerDialog.showForPath(this, item.path);
    }

    @Override
    public void onShare(TaskPayload item) {
        try {
            // The authority must be the package name plus ".fileprovider", and the file must lie
            // under that provider's paths. Otherwise getUriForFile throws and the toast is shown.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(item.path));
            Intent send = new Intent(Intent.ACTION_SEND).setType("audio/*")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, getString(StringResources.fmc_share_using)));
        } catch (Exception e) {
            Toast.makeText(this, StringResources.fmc_unable_share, Toast.LENGTH_SHORT).show();
        }
    }
}
