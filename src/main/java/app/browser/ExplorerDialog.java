/*
 * Shows a dialog for picking a folder: it lists the visible subdirectories of currentDir, steps
 * into one on tap, goes up with the back row or the Back key, creates new folders, and on Select
 * hands currentDir to an OnFolderSelectedListener. currentDir is the one shared piece of state;
 * item clicks, back handling, folder creation and the walk-up inside refreshFileList all change it
 * and then call refreshFileList to redraw. The framework drives it through onAttach, onCreate,
 * onCreateDialog, onCreateView and onViewCreated, and setupViews in the last of these needs the
 * views bound in onCreateView. Every listing first passes the storage permission check, which may
 * defer it to onRequestPermissionsResult.
 */
package app.browser;

import android.Manifest;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import directorypicker.library.dialog.permission.PermissionUtils;
import app.browser.adapter.FolderAdapter;

/**
 * This class is to browse a directory in order to select a folder
 */

public class ExplorerDialog extends DialogFragment {

    /**
     * Read once when the class loads; rootDir is the same path and serves both as the default
     * start directory and as the floor that isAtRoot checks.
     */
    private static final String externalStorageDir = Environment.getExternalStorageDirectory().getPath();
    private static final String rootDir = externalStorageDir;
    /**
     * Both storage permissions are checked and requested together by checkPermissions under
     * request code 1, which onRequestPermissionsResult matches.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * These view fields stay null until onCreateView binds them, and setupViews and
     * refreshFileList dereference them, so neither may run before that.
     */
    LinearLayout backButton;
    ImageView backIcon;
    TextView pathText;
    ImageView addFolderButton;
    ListView fileList;
    TextView cancelButton;
    TextView selectButton;
    /**
     * The directory being shown and the value passed on Select; it starts at rootDir, may be
     * replaced in onCreate, and changes on item clicks, the back row, createFolder and the walk-up
     * in refreshFileList, each followed by a refresh.
     */
    private File currentDir = new File(rootDir);
    private FolderAdapter fileAdapter;
    private OnFolderSelectedListener listener;
    /**
     * getItem's result is cast to File, the type of the items refreshFileList sets, so a tap at
     * position i steps into that subdirectory and relists it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, long l) {
            File file = (File) fileAdapter.getItem(i);
            currentDir = file;
            refreshFileList();
        }
    };

    /**
     * The name can be submitted by the positive button, which the AlertDialog dismisses on its
     * own, or by the keyboard's Done action, which must dismiss it explicitly; both trim the text
     * and pass it to createFolder.
     */
    private void showCreateFolderDialog() {
        final EditText folderInput = (EditText) getActivity().getLayoutInflater().inflate(LayoutIds.dsd_create_folder_edittext, null, false);
        if (Build.VERSION.SDK_INT >= 21)
            folderInput.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(getActivity(), ColorIds.dsd_ColorAccent));

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), StyleIds.DsdTheme);
        builder.setView(folderInput);
        builder.setTitle(getActivity().getString(StringIds.dsd_folder_name));
        builder.setPositiveButton(StringIds.dsd_create, new DialogInterface.OnClickListener() {

            public void onClick(final DialogInterface dialogInterface, final int i) {
                String folderName = folderInput.getText().toString().trim();
                createFolder(folderName);
            }
        });

        builder.setNegativeButton(android.R.string.cancel, null);

        final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        // Set after create() because the handler needs the built alertDialog in order to close it.
        folderInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView textView, final int actionId, final KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String folderName = folderInput.getText().toString().trim();
                    createFolder(folderName);
                    if (alertDialog != null)
                        alertDialog.dismiss();
                    handled = true;
                }
                return handled;
            }
        });

        // Keeps the soft keyboard shown as the dialog opens so typing can start at once, while
        // ADJUST_NOTHING stops the window from resizing around it.
        Window window = alertDialog.getWindow();
        if (window != null)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        alertDialog.show();
    }

    /**
     * Method to show directory explorer dialog.
     *
     * @param theme Theme of showing dialog
     */
    public static ExplorerDialog show(FragmentManager fragmentManager, String initDir, final int theme, OnFolderSelectedListener listener) {
        if (fragmentManager == null) {
            throw new IllegalArgumentException("fragmentManager should not be null");
        }

        // The new instance is built first, then any dialog already shown under the same tag is
        // dismissed and removed, so this method leaves at most one explorer open.
        ExplorerDialog fragment = ExplorerDialog.createInstance(initDir, theme, listener);
        dismissExisting(fragmentManager, "ExplorerDialog");
        fragment.show(fragmentManager, "ExplorerDialog");
        return fragment;
    }

    /**
     * initDir goes into the arguments Bundle, which the framework keeps when it rebuilds the
     * fragment, while the listener is only a field, so a rebuilt fragment gets one only through
     * onAttach; a theme of 0 falls back to DsdTheme.
     */
    private static ExplorerDialog createInstance(String initDir, final int theme, OnFolderSelectedListener listener) {
        ExplorerDialog fragment = new ExplorerDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_INIT_DIRECTORY, initDir);
        fragment.setArguments(args);
        fragment.setListener(listener);
        fragment.setStyle(STYLE_NO_TITLE, theme == 0 ? StyleIds.DsdTheme : theme);
        return fragment;
    }

    /**
     * Dismiss a previous instance of DialogFragment identified by it's tag.
     */
    private static void dismissExisting(FragmentManager fragmentManager, final String tag) {
        Fragment fragment;
        // A fragment found under the tag is cast to DialogFragment, so no other kind of fragment
        // may use this tag or the cast throws.
        if ((fragment = fragmentManager.findFragmentByTag(tag)) != null) {
            ((DialogFragment)fragment).dismiss();
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Method to check if folder name is valid.
     *
     * @param folderName the proposed name for the new folder.
     * @return whether folder name is valid.
     */
    private boolean isValidFolderName(String folderName) {
        // Empty input counts as valid here because createFolder already returns early for it.
        // Otherwise any one listed character rejects the name, e.g. "a:b" fails on ":" while "My
        // Notes" passes.
        if (TextUtils.isEmpty(folderName)) {
            return true;
        }
        final String[] INVALID_CHARS = {"|", "/", "\\", "?", "*", "<", "\"", ":", ">"};
        for (String invalidchar : INVALID_CHARS) {
            if (folderName.contains(invalidchar)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Create a folder to folderName
     *
     * @param folderName name of the folder to create.
     */
    private void createFolder(String folderName) {
        // The toast is built with no text and gets a message only in the two failure branches; an
        // empty name returns with no message at all.
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), null, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if (TextUtils.isEmpty(folderName)) {
            return;
        }
        if (!isValidFolderName(folderName)) {
            toast.setText(getActivity().getString(StringIds.dsd_invalid_folder_name));
            toast.show();
            return;
        }
        File newFolder = new File(currentDir, folderName);
        // A name matching an existing visible directory just navigates into it. Otherwise mkdirs
        // is tried: an absent name is created and opened, while a name already taken by a file or
        // a hidden directory makes mkdirs return false and shows the not-created toast.
        if (newFolder.exists() && newFolder.isDirectory() && !newFolder.isHidden()) {
            currentDir = newFolder;
            refreshFileList();
        } else {
            if (newFolder.mkdirs()) {
                currentDir = newFolder;
                refreshFileList();
            } else {
                toast.setText(getActivity().getString(StringIds.dsd_folder_not_created));
                toast.show();
            }
        }
    }

    private void setupViews() {
        // The adapter starts with no items; the refreshFileList call at the end of setupViews
        // fills it.
        fileAdapter = new FolderAdapter(getActivity(), null);
        fileList.setAdapter(fileAdapter);
        // fix the color and the size of the divider
        fileList.setDivider(new ColorDrawable(Color.parseColor("#d7d3d3")));
        fileList.setDividerHeight(1);
        fileList.setOverScrollMode(ListView.OVER_SCROLL_IF_CONTENT_SCROLLS);

        fileList.setOnItemClickListener(itemClickListener);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // At root the tap does nothing; elsewhere it climbs one level, and a null
                // getParentFile at the filesystem top stops it, which matters when the start
                // directory lies outside rootDir.
                if (isAtRoot())
                    return;
                File parentDir = currentDir.getParentFile();
                if (parentDir != null) {
                    currentDir = parentDir;
                    refreshFileList();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null when none was passed and the activity does not implement
                // the interface; the dialog closes either way.
                if (listener != null)
                    listener.onFolderSelected(ExplorerDialog.this.currentDir);
                dismiss();
            }
        });

        addFolderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCreateFolderDialog();
            }
        });

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                // Consuming the key-up of Back keeps the dialog's own cancel from running, so Back
                // climbs a level and closes only at root via handleBack; key-down returns false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    handleBack();
                    return true;
                }
                return false;
            }
        });

        refreshFileList();
    }

    /**
     * Refreshes the list of files in the current directory.
     */
    private void refreshFileList() {
        // Without permission nothing is listed; checkPermissions has already asked, and a grant
        // reruns this method from onRequestPermissionsResult.
        if (!checkPermissions()) {
            return;
        }

        List<File> files = new ArrayList<>();
        if (this.isAtRoot()) {
            // At root the back icon is hidden and the row's click sound is turned off, since a tap
            // there does nothing.
            backIcon.setVisibility(View.GONE);
            backButton.setSoundEffectsEnabled(false);
        } else {
            backIcon.setVisibility(View.VISIBLE);
            backButton.setSoundEffectsEnabled(true);
        }

        // Only the last path segment is shown, e.g. "Download" for a path ending in /Download.
        pathText.setText(currentDir.getName());

        // A start directory that no longer exists is created again before listing.
        if (!currentDir.exists() || !currentDir.isDirectory()) {
            currentDir.mkdirs();
        }

        // listFiles returns null when the path cannot be listed as a directory. E.g. a missing
        // root/a/b whose mkdirs failed climbs to root/a if that exists and relists it once; at
        // root the loop cannot run, so the recursion ends there with at worst an empty list.
        File[] list = currentDir.listFiles();
        if (list == null) {
            File unlistedDir = currentDir;
            // Walk up to the nearest visible existing directory
            while ((!currentDir.exists() || !currentDir.isDirectory() || currentDir.isHidden()) && !isAtRoot()) {
                currentDir = currentDir.getParentFile();
                // getParentFile gives null once the path has no parent left, so the walk resumes
                // from rootDir.
                if (currentDir == null) {
                    currentDir = new File(rootDir);
                }
            }
            if (currentDir.equals(unlistedDir)) {
                // The directory is valid but cannot be listed, show it as empty
                fileAdapter.setItems(files);
                return;
            }
            refreshFileList();
            return;
        }
        // Only visible directories are kept; plain files and hidden entries are dropped, and the
        // order is whatever listFiles returned.
        for (File file : list) {
            if (file.isDirectory() && !file.isHidden()) {
                files.add(file);
            }
        }

        fileAdapter.setItems(files);
    }

    private boolean isAtRoot() {
        // Paths are compared as strings, not canonical paths, so a differently spelled path or a
        // symlink to the root does not count as root.
        return currentDir.getPath().equals(new File(rootDir).getPath());
    }

    @Override
    public void dismiss() {
        // super.dismiss is skipped unless the fragment is added, since cancel, select, Back and a
        // denied permission all call this.
        if (isAdded()) {
            super.dismiss();
        }
    }

    public void setListener(final OnFolderSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Check if we are granted the storage permissions.
     * Everything will be handled within onRequestPermissionsResult()
     *
     * @return is not requesting permissions
     */
    boolean checkPermissions() {
        // Each call made while permission is missing fires a new request with code 1.
        if (!PermissionUtils.hasPermissions(getActivity(), PERMISSIONS)) {
            PermissionUtils.requestPermissions(this, PERMISSIONS, 1);
            return false;
        }
        return true;
    }

    public void handleBack() {
        if (!isAtRoot()) {
            // Reuses the back row's click handler so that the Back key and the row climb by the
            // same rules.
            backButton.callOnClick();
        } else {
            dismiss();
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // An activity that implements the listener replaces any listener set through show, because
        // attach runs after createInstance; the instanceof check already excludes null.
        if (context != null && context instanceof OnFolderSelectedListener) {
            listener = (OnFolderSelectedListener) context;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            String initDir = args.getString(ARGS_INIT_DIRECTORY);
            // The given directory is used only if it exists, is a directory and is visible;
            // otherwise currentDir stays at rootDir.
            if (!TextUtils.isEmpty(initDir)) {
                File f = new File(initDir);
                if (f.exists() && f.isDirectory() && !f.isHidden()) {
                    currentDir = new File(initDir);
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature must come before the dialog gets content, which holds here because
            // super has only built the empty dialog.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the explorer layout and bind its views
        View layout = inflater.inflate(LayoutIds.dsd_directory_explorer, container, false);
        backButton = (LinearLayout) layout.findViewById(ViewIds.back);
        backIcon = (ImageView) layout.findViewById(ViewIds.ic_back);
        pathText = (TextView) layout.findViewById(ViewIds.folder_name);
        addFolderButton = (ImageView) layout.findViewById(ViewIds.add_folder);
        fileList = (ListView) layout.findViewById(ViewIds.list);
        cancelButton = (TextView) layout.findViewById(ViewIds.cancel);
        selectButton = (TextView) layout.findViewById(ViewIds.select);
        return layout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener stops the detached fragment from holding on to the activity it was
        // attached to.
        listener = null;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Request code 1 is the one checkPermissions uses; a full grant lists the directory, and
        // anything else closes the dialog.
        if (requestCode == 1) {
            if (PermissionUtils.allGranted(grantResults)) {
                refreshFileList();
            } else {
                dismiss();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Let the window decide its width based on the content,
        // but force MATCH_PARENT for the height.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps every other window setting, so only the
            // size fields change.
            params.copyFrom(window.getAttributes());
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // setupViews runs here because onCreateView has bound the views and getDialog() already
        // exists for the key listener.
        setupViews();
    }

    /**
     * Bundle key under which createInstance stores the start directory and from which onCreate
     * reads it.
     */
    private static final String ARGS_INIT_DIRECTORY = "ARGS_INIT_DIRECTORY";


    /**
     * Receives currentDir when Select is tapped, just before the dialog dismisses.
     */
    public interface OnFolderSelectedListener {

        /**
         * Caller client needs to implement this interface to get result Directory
         */
        void onFolderSelected(File folder);
    }

}
