package package_.if_.transient_.resources;

import app.view.ids.ViewIds;

/**
 * View ids of the conversion list rows, as the app's view id holder gives them.
 */
public final class ResourceIds {
    public static final int process_title = ViewIds.process_title;
    public static final int finish_process_status = ViewIds.finish_process_status;
    public static final int process_actions = ViewIds.process_actions;
    public static final int success_options = ViewIds.success_options;
    public static final int cancel_content = ViewIds.cancel_content;
    public static final int btn_cancel = ViewIds.btn_cancel;
    public static final int btn_share = ViewIds.btn_share;
    public static final int btn_open = ViewIds.btn_open;
    public static final int current_symbol = ViewIds.current_symbol;
}
