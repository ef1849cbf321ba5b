/*
 * Shows finished conversion tasks in a RecyclerView, titling each row with the file name taken
 * from the task's path. SUCCESS rows show the share and open actions. Any other state shows a
 * cancelled or failed status and hides the actions. Taps reach the OnItemActionListener given by
 * setListener. The adapter holds the caller's list directly, so changes to it show only after the
 * caller notifies the adapter.
 */
package app.multiprocess.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.media.file.util.MediaFileUtils;
import package_.if_.transient_.resources.ActivityLayoutIds;
import app.media.converter.ColorResources;
import package_.if_.transient_.resources.ResourceIds;
import package_.if_.transient_.resources.StringResources;
import app.model.TaskPayload;
import app.media.converter.widget.ClickListener;

public class ProcessRecyclerAdapter extends RecyclerView.Adapter<ProcessRecyclerAdapter.ProcessViewHolder> {
    private List<TaskPayload> items;
    private OnItemActionListener listener;

    public ProcessRecyclerAdapter(List<TaskPayload> items) {
        // Keeps the caller's list itself rather than a copy.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ProcessViewHolder holder, int position) {
        holder.bind(position);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public ProcessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row gets layout params suited to
        // the RecyclerView.
        return new ProcessViewHolder(LayoutInflater.from(parent.getContext()).inflate(ActivityLayoutIds.fmc_results_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ProcessViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, statusView;
        LinearLayout actionsContainer;
        Button shareButton, openButton;

        ProcessViewHolder(View view) {
            super(view);
            titleView = view.findViewById(ResourceIds.process_title);
            actionsContainer = view.findViewById(ResourceIds.process_actions);
            shareButton = view.findViewById(ResourceIds.btn_share);
            openButton = view.findViewById(ResourceIds.btn_open);
            statusView = view.findViewById(ResourceIds.finish_process_status);
        }

        private void bind(int pos) {
            // An out-of-range position or a null list skips binding and leaves the holder's
            // previous content.
            if (items == null || pos < 0 || pos >= items.size()) return;
            final TaskPayload item = items.get(pos);
            final boolean isSuccess = (item.state == TaskPayload.Status.SUCCESS);
            // Every state other than SUCCESS or CANCEL, including PENDING or RUNNING, falls to the
            // failed branch below.
            final boolean isCancel = (item.state == TaskPayload.Status.CANCEL);
            // The title comes from the path's file name, not from item.title as in the list
            // adapter.
            final String title = MediaFileUtils.getFileName(item.path);
            Context context = itemView.getContext();
            //set title
            titleView.setText(title);
            if (isSuccess) {
                statusView.setText(null);
                statusView.setVisibility(View.INVISIBLE);
                titleView.setTextColor(ContextCompat.getColor(context, ColorResources.fmc_multi_process_title_completed_txt_color));
                actionsContainer.setVisibility(View.VISIBLE);
            } else {

                if (isCancel) {
                    statusView.setText(context.getString(StringResources.fmc_multi_process_cancelled));
                    statusView.setVisibility(View.VISIBLE);
                    actionsContainer.setVisibility(View.GONE);
                    titleView.setTextColor(ContextCompat.getColor(context, ColorResources.fmc_multi_process_title_failed_txt_color));
                } else {
                    statusView.setText(context.getString(StringResources.fmc_multi_process_failed));
                    statusView.setVisibility(View.VISIBLE);
                    titleView.setTextColor(ContextCompat.getColor(context, ColorResources.fmc_multi_process_title_failed_txt_color));
                    actionsContainer.setVisibility(View.GONE);
                }


            }


            // Rebound each time so a recycled holder acts on the task now at this position.
            openButton.setOnClickListener(new ActionClickListener(item));
            shareButton.setOnClickListener(new ActionClickListener(item));


        }


    }

    /**
     * Handles only share and open. Clicks from any other view id are ignored.
     */
    private class ActionClickListener extends ClickListener {
        private TaskPayload item;

        private ActionClickListener(TaskPayload item) {
            this.item = item;
        }

        @Override
        public void onViewClick(View v) {
            int id = v.getId();
            if (id == ResourceIds.btn_share) {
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

    /**
     * Receives share and open taps for the task of the tapped row.
     */
    public interface OnItemActionListener {
        void onShare(TaskPayload item);

        void onOpen(TaskPayload item);
    }

}
