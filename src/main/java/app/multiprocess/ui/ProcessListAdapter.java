/*
 * Backs a list view of conversion tasks, one row per TaskPayload, showing each task's state
 * through title color, status text and action buttons. The adapter keeps its own copy of the list.
 * addItems, setItems and updateItem change it under one lock and then call notifyDataSetChanged so
 * the list redraws. getView reuses row views through a holder kept in the view's tag and binds
 * each row from getItem. Button taps go through ActionClickListener to the ProcessActionListener
 * given by setListener; while no listener is set, taps do nothing.
 */
package app.multiprocess.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import package_.if_.transient_.resources.ActivityLayoutIds;
import app.media.converter.ColorResources;
import package_.if_.transient_.resources.ResourceIds;
import package_.if_.transient_.resources.StringResources;
import app.log.DebugLog;
import app.model.TaskPayload;
import app.media.converter.widget.ClickListener;

public class ProcessListAdapter extends BaseAdapter {

    /**
     * Guards the changes made by addItems, updateItem and setItems, and the bounds-checked reads
     * in getItem and getItemId.
     */
    private final Object lock = new Object();
    private LayoutInflater inflater;
    private List<TaskPayload> items;
    private ProcessActionListener listener;


    public ProcessListAdapter(Context context, List<TaskPayload> items) {
        inflater = LayoutInflater.from(context);
        // Only the list is copied, not its elements, so updateItem writes into the same
        // TaskPayload objects the caller passed in. A null argument starts the adapter empty.
        this.items = items == null ? new ArrayList<TaskPayload>() : new ArrayList<>(items);
    }


    /**
     * Scans in list order and returns the first task whose state is RUNNING, or null when no task
     * is running.
     */
    public TaskPayload getRunningItem() {
        for (TaskPayload task : items) {
            if (task.state == TaskPayload.Status.RUNNING) {
                return task;
            }
        }
        return null;
    }

    /**
     * A null argument returns before any refresh. Otherwise the tasks are appended after the
     * existing ones, and entries with a count already present are not merged.
     */
    public void addItems(List<TaskPayload> ls) {
        synchronized (lock) {
            if (ls == null) {
                return;
            }
            items.addAll(ls);
            notifyDataSetChanged();
        }
    }

    public void setListener(ProcessActionListener listener) {
        this.listener = listener;
    }


    /**
     * Matches by the count field, not by object identity, copies six fields into the first match
     * only and stops. For example, with entries of count 1, 2 and 3 and a task of count 2 in state
     * SUCCESS, only the second row changes and redraws with its share and open options. The
     * refresh runs even when nothing matched. A null task does nothing.
     */
    public void updateItem(TaskPayload task) {
        synchronized (lock) {
            if (task != null) {
                for (TaskPayload item : items) {
                    if (item == null) continue;
                    if (item.count == task.count) {
                        DebugLog.info("MultiConvertActivity", "updateProgress updated.id = " + task.count);
                        item.durationMs = task.durationMs;
                        item.position = task.position;
                        item.state = task.state;
                        item.title = task.title;
                        item.path = task.path;
                        item.payload = task.payload;
                        break;
                    }
                }
                notifyDataSetChanged();
            }
        }
    }


    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public TaskPayload getItem(int position) {
        synchronized (lock) {
            if (position < 0 || position >= items.size()) return null;
            return items.get(position);
        }
    }

    /**
     * The id is just the position, so a task's id changes when the list is replaced or reordered.
     * Out-of-range positions give -1.
     */
    @Override
    public long getItemId(int position) {
        synchronized (lock) {
            if (position < 0 || position >= items.size()) return -1;
            return position;
        }

    }

    /**
     * Inflates and builds a holder only for a new row view. Recycled views reuse the holder from
     * their tag, so the view lookups run once per row view. If getItem returns null, bind returns
     * early and a recycled view keeps its previous content.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(ActivityLayoutIds.ffmpeg_process_item, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }

    /**
     * A null argument clears the current list in place. Otherwise the list is replaced by a copy,
     * so later edits to the argument list do not reach the adapter.
     */
    public void setItems(List<TaskPayload> items) {
        synchronized (lock) {
            if (items == null) {
                this.items.clear();
            } else {
                this.items = new ArrayList<>(items);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Receives the row actions of this adapter: cancel for pending or running tasks, and share or
     * open for successful ones.
     */
    public interface ProcessActionListener {
        void onCancel(TaskPayload item);

        void onShare(TaskPayload item);

        void onOpen(TaskPayload item);
    }

    private class ItemViewHolder {
        private View itemView;
        private AppCompatTextView titleView, statusView;
        private FrameLayout actionsContainer, cancelContent;
        private LinearLayout successOptions;
        private Button cancelButton, shareButton, openButton;
        private AppCompatImageView symbolView;

        /**
         * With a null view every field stays null, and bind then returns at once because itemView
         * is null.
         */
        ItemViewHolder(View view) {

            if (view == null) {
                return;
            }

            this.itemView = view;
            titleView = view.findViewById(ResourceIds.process_title);
            statusView = view.findViewById(ResourceIds.finish_process_status);
            actionsContainer = view.findViewById(ResourceIds.process_actions);
            successOptions = view.findViewById(ResourceIds.success_options);
            cancelContent = view.findViewById(ResourceIds.cancel_content);
            cancelButton = view.findViewById(ResourceIds.btn_cancel);
            shareButton = view.findViewById(ResourceIds.btn_share);
            openButton = view.findViewById(ResourceIds.btn_open);
            symbolView = view.findViewById(ResourceIds.current_symbol);
        }

        private void bind(TaskPayload item) {
            if (item == null || itemView == null) return;
            // Fresh listeners on every bind make a recycled row act on the task it now shows, not
            // on the one it showed before.
            openButton.setOnClickListener(new ActionClickListener(item));
            shareButton.setOnClickListener(new ActionClickListener(item));
            cancelButton.setOnClickListener(new ActionClickListener(item));
            final Context context = itemView.getContext();
            titleView.setText(item.title);
            TaskPayload.Status status = item.state;
            // Resets what the RUNNING case changes, because a recycled view may still carry the
            // enabled state and visible symbol from a running task.
            cancelButton.setEnabled(true);
            symbolView.setVisibility(View.GONE);
            // FAIL, NO_LEFT_SPACE_ERROR and CANCEL hide the whole actions container, so they leave
            // cancelContent and successOptions as they were.
            switch (status) {
                case PENDING:
                    statusView.setVisibility(View.INVISIBLE);
                    actionsContainer.setVisibility(View.VISIBLE);
                    cancelContent.setVisibility(View.VISIBLE);
                    successOptions.setVisibility(View.GONE);
                    titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorResources.fmc_multi_pending_processing_txt_color));
                    break;
                case RUNNING:
                    symbolView.setVisibility(View.VISIBLE);
                    // progress in percent; cancelling is disabled once it reaches 100
                    int percent = item.durationMs > 0 ? (int) (((float) item.position / item.durationMs) * 100) : 0;

                    // With durationMs 8000 and position 6000 the percent is 75 and cancel stays
                    // enabled. At position 8000 it is 100 and cancel is disabled. A durationMs of
                    // 0 or less gives 0.
                    if (percent >= 100) {
                        cancelButton.setEnabled(false);
                    } else {
                        cancelButton.setEnabled(true);
                    }
                    statusView.setVisibility(View.INVISIBLE);
                    actionsContainer.setVisibility(View.VISIBLE);
                    cancelContent.setVisibility(View.VISIBLE);
                    successOptions.setVisibility(View.GONE);
                    titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorResources.fmc_multi_running_process_txt_color));
                    break;
                case FAIL:
                case NO_LEFT_SPACE_ERROR:
                    // Both failure states share the same failed text and title color.
                    statusView.setText(context.getString(StringResources.fmc_multi_process_failed));
                    titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorResources.fmc_multi_process_title_failed_txt_color));
                    actionsContainer.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    // The status is cleared and made INVISIBLE, so it keeps its space but shows
                    // nothing. The cancel area is swapped for the share and open options.
                    statusView.setText(null);
                    statusView.setVisibility(View.INVISIBLE);
                    titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorResources.fmc_multi_process_title_completed_txt_color));
                    cancelContent.setVisibility(View.GONE);
                    successOptions.setVisibility(View.VISIBLE);
                    actionsContainer.setVisibility(View.VISIBLE);
                    break;
                case CANCEL:
                    statusView.setText(context.getString(StringResources.fmc_multi_process_cancelled));
                    actionsContainer.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorResources.fmc_multi_process_title_failed_txt_color));
                    break;
            }


        }


    }

    /**
     * One instance is made per button, and the clicked view's id picks the callback. The listener
     * field is read at click time, so a listener set after binding still gets the tap.
     */
    private class ActionClickListener extends ClickListener {
        private TaskPayload item;

        private ActionClickListener(TaskPayload item) {
            this.item = item;
        }

        @Override
        public void onViewClick(View v) {
            int id = v.getId();
            if (id == ResourceIds.btn_cancel) {
                if (listener != null) {
                    listener.onCancel(item);
                }
            } else if (id == ResourceIds.btn_share) {
                if (listener != null) {
                    listener.onShare(item);
                }
            } else if (id == ResourceIds.btn_open) {
                if (listener != null) {
                    listener.onOpen(item);
                }
            }
        }
    }
}
