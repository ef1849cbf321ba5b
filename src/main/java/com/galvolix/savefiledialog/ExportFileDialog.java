package com.galvolix.savefiledialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.browser.ExplorerDialog;

import java.io.File;
import java.util.Date;
import java.util.Locale;

/**
 * A {@link ExportFileDialog} allows a user to edit the file name and
 * select the directory where the file is saved.
 */
public class ExportFileDialog extends DialogFragment {

  /**
   * Callback invoked when the user confirms the file export.
   */
  public interface ExportCallback {

    /**
     * Called when the user confirms the file export with the final filename and directory.
     *
     * @param fileInfo Information about the exported file.
     */
    void onFileExported(ExportedFileInfo fileInfo);
  }

  private ExportCallback listener;

  /**
   * External storage directory
   */
  public static File externalStorageDir = Environment.getExternalStorageDirectory();
  private static String rootPath = externalStorageDir.getAbsolutePath();

  private SharedPreferences prefs;

  /**
   * The current directory path
   */
  private String currentDir;

  //Views for the dialog UI
  private Button changeFolderButton;
  private TextView directoryView;
  private TextView formatView;
  private EditText fileNameEdit;

  /*
   * Corresponding values for views in the dialog UI.
   */
  private String extension, fileName,
      prefKeyPrefix /* Prefix of the preference key that stores the save directory */;
  private boolean showMetaInfo;

  // Meta-info fields
  private EditText albumEdit, artistEdit, titleEdit;
  private LinearLayout metaInfoContainer;
  private TextView moreOptionsView;

  /**
   * Dismiss the dialog without exporting the file.
   */
  private TextView cancelView;

  /**
   * Confirm the export.
   */
  private TextView doneView;

  /**
   * Shows the export dialog with the meta-info option enabled.
   * @param saveDirPath The dir that will be used as the default save directory.The saved data will be load from SharedPreferences if exist before loading with  savedDirPath option.
   * @param format File format like {@code "mp3"} or {@code "srt"}
   * @param themeFsd Theme for the export dialog, or 0 for the default theme.
   * @param fragMgr Instance of {@link FragmentManager} from your {@code Activity}. Use {@code getFragmentManager()} method.
   * @param callback Your instance of {@link ExportFileDialog.ExportCallback}.
   * @return The created dialog fragment that may be further customized.
   */
  public static ExportFileDialog show(final FragmentManager fragMgr, String saveDirPath, String tag,
      String defaultPrefix, String format, int themeFsd, ExportCallback callback) {
    return showDialog(fragMgr, saveDirPath, tag, defaultPrefix, format, themeFsd, true, callback);
  }

  /**
   * Like {@link ExportFileDialog#show(FragmentManager, String, String, String, String, int, ExportCallback)},
   * with control over whether the meta-info option is offered.
   */
  public static ExportFileDialog showDialog(final FragmentManager fragMgr, String saveDirPath, String tag,
      String defaultPrefix, String format, int themeFsd, boolean showMetaInfo,
      ExportCallback callback) {

    final ExportFileDialog f = newInstance(saveDirPath, tag, defaultPrefix, format, themeFsd,
        showMetaInfo, callback);
    // Only one dialog under this tag exists at a time. An older one is dismissed and removed
    // first.
    dismissExisting(fragMgr, "ExportFileDialog");
    f.show(fragMgr, "ExportFileDialog");

    return f;
  }

  private static ExportFileDialog newInstance(String saveDirPath, String tag, String defaultPrefix, String format,
      int theme, boolean showMetaInfo, ExportCallback callback) {
    final ExportFileDialog f = new ExportFileDialog();
    final Bundle args = new Bundle();
    args.putString(ARG_SAVE_DIR_PATH, saveDirPath);
    args.putString(ARG_SAVE_DIR_TAG, tag);
    args.putString(ARG_DEFAULT_PREFIX, defaultPrefix);
    args.putString(ARG_FORMAT, format);
    args.putBoolean(ARG_META_INFO, showMetaInfo);
    f.setArguments(args);
    f.setListener(callback);
    // No-title dialog; a theme of 0 selects the default theme
    f.setStyle(DialogFragment.STYLE_NO_TITLE,
        theme == 0 ? com.galvolix.savefiledialog.R.style.FsdTheme : theme);
    return f;
  }

  private static final String ARG_SAVE_DIR_PATH = "ARG_SAVE_DIR_PATH";
  private static final String ARG_SAVE_DIR_TAG = "ARG_SAVE_DIR_TAG";
  private static final String ARG_DEFAULT_PREFIX = "ARG_DEFAULT_PREFIX";
  private static final String ARG_FORMAT = "ARG_FORMAT";
  private static final String ARG_META_INFO = "ARG_META_INFO";

  private void saveFile() {
    String fName = fileNameEdit.getText().toString().trim();
    if (TextUtils.isEmpty(fName)) {
      // An empty name falls back to the current time in milliseconds.
      fName = "" + (new Date()).getTime();

    }
    // Replaces characters not allowed in file names, such as \ / : * ? # " < > |, with "_".
    fileName = fName.replaceAll("[\\\\/:*?#\"<>|]", "_");
    extension = formatView.getText().toString().toLowerCase().trim();
    // currentDir holds the absolute directory the view shows; the view shows it relative to
    // rootPath only when it lies inside rootPath, so it is not rebuilt from the view's text.
    if (!currentDir.endsWith("/")) {
      currentDir += "/";
    }
    // Persist currentDir
    prefs.edit().putString(prefKeyPrefix + "PREF_DIR_PATH", currentDir).commit();
    // extension already starts with ".", so no separator is added here.
    String fullPath = currentDir + fileName + extension;
    ExportedFileInfo exportedFileInfo = new ExportedFileInfo(fullPath,
        titleEdit.getText().toString(), artistEdit.getText().toString(),
        albumEdit.getText().toString(), fileName + extension);
    if (listener != null) {
      listener.onFileExported(exportedFileInfo);
    }
    dismiss();
  }

  private static void dismissExisting(FragmentManager fragMgr, String fragTag) {

    Fragment existing = fragMgr.findFragmentByTag(fragTag);
    if (existing != null) {
      ((DialogFragment) existing).dismiss();
      fragMgr.beginTransaction().remove(existing).commit();
    }
  }

  /**
   * Update views with the new directory.
   *
   * @param newDir Directory where the file will be saved
   */
  private void updateDirectory(File newDir) {

    currentDir = newDir.getAbsolutePath();
    if (!currentDir.endsWith("/")) {
      currentDir += '/';
    }
    String relativePath = currentDir;
    if (relativePath.startsWith(rootPath)) {
      relativePath = relativePath.substring(rootPath.length());
      if (!relativePath.startsWith("/")) {
        relativePath = '/' + relativePath;
      }
    }
    directoryView.setText(relativePath);
  }

  private boolean isUsableDirectory(String dirPath) {

    // mkdirs is true only when it creates the directory. Otherwise the path must already be an
    // existing, non-hidden directory. An empty path is rejected.
    return !TextUtils.isEmpty(dirPath) && (new File(dirPath).mkdirs() || new File(dirPath)
        .exists() && new File(dirPath).isDirectory() && !new File(dirPath).isHidden());
  }

  /**
   * Fill the views with the current values and attach the click listeners. This
   * must be called only after the Views are instantiated from {@link #onCreateView(LayoutInflater,
   * ViewGroup, Bundle)}.
   */
  private void populateViews() {

    String relativePath = currentDir;
    if (relativePath.startsWith(rootPath)) {
      relativePath = relativePath.substring(rootPath.length());
      if (!relativePath.startsWith("/")) {
        relativePath = '/' + relativePath;
      }
    }
    directoryView.setText(relativePath);
    formatView.setText(extension);
    fileNameEdit.setText(fileName);
    attachListeners();
  }

  /**
   * Append a unique number to the filename if it already exists.
   */
  private void makeUniqueName() {

    String fileNameRaw = fileName;
    String extRaw = extension;
    String dir = currentDir;
    String suffix = "";
    int uniqueNumber = 0;
    /*
     * Loop till we find a suffix number that does not cause a conflict
     */
    while (new File(dir, fileNameRaw + suffix + extRaw).exists()) {
      uniqueNumber++;
      suffix = String.format( Locale.ENGLISH,  "%d", uniqueNumber);
    }
    fileName = fileNameRaw + suffix;
  }

  private void attachListeners() {

    changeFolderButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ExplorerDialog.show(getFragmentManager(), null, 0,
            new ExplorerDialog.OnFolderSelectedListener() {
              @Override public void onFolderSelected(File folder) {
                updateDirectory(folder);
              }
            });
      }
    });
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
    doneView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        saveFile();
      }
    });
  }

  @Override
  public void dismiss() {

    // Skips dismissal when the fragment is not attached to an activity.
    if (isAdded()) {
      super.dismiss();
    }
  }

  /**
   * Attach a listener to be invoked when the user confirms the file name and directory.
   *
   * @param listener Listener that will receive a callback.
   */
  public void setListener(ExportCallback listener) {
    this.listener = listener;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Recomputed and forced to end with "/" so the prefix strip and rebuild of relative paths line
    // up.
    rootPath = externalStorageDir.getAbsolutePath();
    if (!rootPath.endsWith("/")) {
      rootPath += '/';
    }
    prefs = getActivity()
        .getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
    // A dialog recreated by the system (e.g. after a rotation) has lost the callback given to
    // show(); the host activity takes its place when it is an ExportCallback.
    if (listener == null && getActivity() instanceof ExportCallback) {
      listener = (ExportCallback) getActivity();
    }

    final Bundle args = getArguments();

    prefKeyPrefix = args.getString(ARG_SAVE_DIR_TAG);
    // On a new instance currentDir is still null here, so no "_" is added and the key is the tag
    // followed by "PREF_DIR_PATH".
    if (!TextUtils.isEmpty(currentDir)) {
      prefKeyPrefix = prefKeyPrefix + "_";
    }
    String prefDir = prefs.getString(prefKeyPrefix + "PREF_DIR_PATH", "");
    String savedDir = args.getString(ARG_SAVE_DIR_PATH);
    // A usable stored directory wins, then the argument path, then the storage root.
    currentDir = isUsableDirectory(prefDir) ? new File(prefDir)
        .getAbsolutePath() : (savedDir != null && isUsableDirectory(savedDir) ? new File(savedDir)
        .getAbsolutePath() : rootPath);
    String argFmt = args.getString(ARG_FORMAT);
    if (argFmt == null || TextUtils.isEmpty(argFmt.trim())) {
      throw new IllegalArgumentException("Format should not be null");
    }
    // A format must have at least two characters.
    if (argFmt.length() <= 1) {
      throw new IllegalArgumentException("Invalid format");
    }
    extension = argFmt.toLowerCase();
    fileName = args.getString(ARG_DEFAULT_PREFIX);
    if (TextUtils.isEmpty(fileName)) {
      fileName = "" + (new Date()).getTime();
    }
    fileName = fileName.replaceAll("[\\\\/:*?#\"<>|]", "_");
    if (!currentDir.endsWith("/")) {
      currentDir += '/';
    }
    // Normalized so the extension always starts with ".", so both "mp3" and ".mp3" become ".mp3".
    if (!extension.startsWith(".")) {
      extension = "." + extension;
    }
    showMetaInfo = args.getBoolean(ARG_META_INFO);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

    Dialog dialog = super.onCreateDialog(savedInstanceState);
    final Window window = dialog.getWindow();
    if (window != null) {
      // Must be requested before the dialog's content is set.
      window.requestFeature(Window.FEATURE_NO_TITLE);
    }
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View v = inflater.inflate(com.galvolix.savefiledialog.R.layout.fsd_export_file, container, false);
    fileNameEdit = (EditText) v.findViewById(ViewIds.file_name);
    formatView = (TextView) v.findViewById(ViewIds.format);
    directoryView = (TextView) v.findViewById(ViewIds.directory);
    changeFolderButton = (Button) v.findViewById(ViewIds.change_folder);
    cancelView = (TextView) v.findViewById(ViewIds.cancel_action);
    doneView = (TextView) v.findViewById(ViewIds.done_action);
    // Metadata support
    metaInfoContainer = (LinearLayout) v.findViewById(ViewIds.meta_info);
    moreOptionsView = (TextView) v.findViewById(ViewIds.more_options);
    albumEdit = (EditText) v.findViewById(ViewIds.ed_album);
    artistEdit = (EditText) v.findViewById(ViewIds.ed_artist);
    titleEdit = (EditText) v.findViewById(ViewIds.ed_title);

    moreOptionsView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        metaInfoContainer.setVisibility(View.VISIBLE);
        moreOptionsView.setVisibility(View.GONE);
      }
    });
    // Hide meta-info by default
    metaInfoContainer.setVisibility(View.GONE);
    moreOptionsView.setVisibility(showMetaInfo ? View.VISIBLE : View.GONE);

    // Runs before onViewCreated populates the views, so the name field shows a name that does not
    // clash with an existing file.
    makeUniqueName();
    return v;
  }

  @Override
  public void onStart() {
    super.onStart();
    final Window window = getDialog().getWindow();
    if (window != null) {
      // Keeps the keyboard hidden on open and resizes the dialog when it shows.
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
          | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    /*
     * Views must be populated only after they're instantiated.
     */
    populateViews();
  }
}
