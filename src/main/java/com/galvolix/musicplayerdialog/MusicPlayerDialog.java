/*
 * Plays one local audio file in a dialog fragment. showForPath turns the path into a file URI,
 * removes any dialog already tagged "MusicPlayer" and adds a new one carrying that URI. onCreate
 * resolves the URI to a path. Once the activity exists, title, artist and album art are read from
 * MediaStore when storage read permission is held, a MediaPlayer is prepared, and the first resume
 * starts playback. The play button, seek bar, audio focus callbacks and a 100 ms progress runnable
 * all share the player and go through startPlayback and pausePlayback. Any player failure releases
 * the player and offers to open the file in another app.
 */
package com.galvolix.musicplayerdialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.media.file.util.MediaFileUtils;

/**
 * The fragment registers itself as the player's completion listener in preparePlayer.
 */
public class MusicPlayerDialog extends DialogFragment
    implements DialogInterface.OnDismissListener, MediaPlayer.OnCompletionListener {

  /**
   * Bundle key under which showForUri stores the file URI and onCreate reads it back.
   */
  private static final String ARG_FILE_URI = "ARG_FILE_URI";

  // Base URI for getting the embedded album art photo.
  private static final Uri ALBUM_ART_URI =
          Uri.parse("content://media/external/audio/albumart");
  /**
   * Request code sent with the storage permission request; onRequestPermissionsResult acts only on
   * results carrying it.
   */
  private static final int PERMISSION_REQUEST_STORAGE = 1;

  // MediaPlayer instance controlling playback.
  private MediaPlayer mediaPlayer;
  /**
   * Set in onCreateView, so pausePlayback, which always touches it, must not run before the view
   * is created.
   */
  private AudioManager audioManager;
  /**
   * Set only by showForUri. The error toast and the chooser launched from the error dialog both do
   * nothing while it is null.
   */
  private Context context;

  // Last result of requesting audio focus from the AUDIO_SERVICE; -1 while no focus is held.
  private int audioFocusState = -1;

  // Handler used to post runnables to the UI thread
  private final Handler handler = new Handler();
  /**
   * Lets onResume start playback only once, so coming back after onStop does not restart sound;
   * onActivityCreated sets it again.
   */
  private boolean firstResume = true;
  // Periodic runnable that updates the progress bar
  private final Runnable progressUpdater = new Runnable() {
    @Override public void run() {
      // Seek bar progress is kept in player milliseconds because preparePlayer sets the bar's max
      // to the duration.
      seekBar.setProgress(mediaPlayer.getCurrentPosition());
      updateTimeLabel();
      // Reposts itself, so the loop only ends when pausePlayback or onStartTrackingTouch removes
      // the callback.
      handler.postDelayed(this, 100);
    }
  };

  private String filePath;
  /**
   * Kept so a second error replaces the earlier dialog instead of stacking another on top.
   */
  private AlertDialog errorDialog;

  // UI components
  private ImageView albumArtView;
  private TextView titleView;
  private TextView artistView;
  private TextView timeLabel;
  private FrameLayout playButton;
  private ImageView playIconView;
  private AppCompatSeekBar seekBar;

  /**
   * One buffer and Formatter are reused for every time label; formatTime empties the buffer before
   * each use.
   */
  private StringBuilder formatBuilder;
  private Formatter formatter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    filePath = MediaFileUtils.getPath(getActivity(),
        (Uri) arguments.getParcelable(ARG_FILE_URI));
    // Throwing here means every later step can rely on a non-empty filePath.
    if (TextUtils.isEmpty(filePath)) {
      throw new IllegalArgumentException("file uri should not be null");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(LayoutIds.mp_player_dialog, container, false);
    albumArtView = (ImageView) view.findViewById(ViewIds.album_art);
    titleView = (TextView) view.findViewById(ViewIds.title);
    artistView = (TextView) view.findViewById(ViewIds.artist);
    playButton = (FrameLayout) view.findViewById(ViewIds.play);
    playIconView = (ImageView) view.findViewById(ViewIds.play_icon);
    seekBar = (AppCompatSeekBar) view.findViewById((ViewIds.seek_bar));
    timeLabel = (TextView) view.findViewById(ViewIds.time_progress);
    audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
    // seekBarListener is a field initialised at construction, so it is already set when this runs.
    seekBar.setOnSeekBarChangeListener(seekBarListener);

    playButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        togglePlayback();
      }
    });

    return view;
  }

  @Override
  public void dismiss() {
    // Ignored when the fragment is not attached, so the several paths that close the dialog may
    // each call it.
    if (isAdded()) {
      super.dismiss();
    }
  }

  @Override
  public void dismissAllowingStateLoss() {
    if (isAdded()) {
      try {
        // Anything the base call throws is swallowed.
        super.dismissAllowingStateLoss();
      } catch (Throwable ignored) {
      }
    }
  }

  /**
   * Runs after onCreateView, so loadMetadata can use the views found there.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    firstResume = true;
    formatBuilder = new StringBuilder();
    formatter = new Formatter(formatBuilder, Locale.US);

    loadMetadata();
  }

  /**
   * Shows the title, artist and album art of the file, then prepares the player.
   */
  private void loadMetadata() {
    // The file name and placeholder go in first, so the dialog still shows something when the
    // MediaStore lookup is skipped or finds no row.
    titleView.setText(MediaFileUtils.getFileName(filePath));
    albumArtView.setImageResource(DrawableIds.mp_ic_placeholder);
    artistView.setText(null);

    // When permission is missing this also starts a request. This pass still prepares the player
    // without metadata, and a grant later runs loadMetadata again.
    boolean hasPermission = checkStoragePermission();
    if (hasPermission) {
      Cursor cursor = null;
      try {
        // Looks up the row whose DATA column equals the path. The projection order fixes the
        // column indexes 1 to 3 read below.
        cursor = getActivity().getContentResolver().query(
                MediaStore.Audio.Media.getContentUriForPath(filePath),
                new String[]{
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM_ID
                },
                MediaStore.Audio.Media.DATA + "=?",
                new String[]{
                        filePath
                },
                null);
        if (cursor != null && cursor.moveToFirst()) {
          String title = cursor.getString(1);
          String artist = cursor.getString(2);
          long albumId = cursor.getLong(3);

          // Album art is addressed by appending the album id to ALBUM_ART_URI, e.g. album 42 gives
          // .../albumart/42. A failed load leaves the placeholder, and disk caching is off.
          final RequestBuilder<android.graphics.drawable.Drawable> imageRequest = Glide.with(getActivity()).load
                  (buildAlbumArtUri(albumId));
          imageRequest.placeholder(DrawableIds.mp_ic_placeholder);
          imageRequest.error(DrawableIds.mp_ic_placeholder);
          imageRequest.dontAnimate();
          imageRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
          imageRequest.into(albumArtView);

          titleView.setText(title);
          // An artist of "<unknown>" is shown as an empty field.
          artistView.setText(!"<unknown>".equals(artist) ? artist : null);
        } else if (TextUtils.isEmpty(filePath)) {
          onPlaybackError();
          return;
        }
      } catch (Exception e) {
        if (TextUtils.isEmpty(filePath)) {
          onPlaybackError();
          return;
        }
      } finally {
        if (cursor != null) {
          try {
            cursor.close();
          } catch (Exception ignore) {
          }
        }
      }
    }

    // Reached whether or not metadata was found.
    preparePlayer(filePath);
  }

  private boolean checkStoragePermission() {
    String[] permissions = new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE
    };
    // PermissionUtils decides the result. When it is false, a request goes out with
    // PERMISSION_REQUEST_STORAGE and its answer arrives later in onRequestPermissionsResult.
    boolean result = PermissionUtils.hasPermissions(getActivity(), permissions);
    if (!result) {
      PermissionUtils.requestPermissions(getActivity(), permissions, PERMISSION_REQUEST_STORAGE);
    }
    return result;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == PERMISSION_REQUEST_STORAGE) {
      // On a grant, metadata loads again and preparePlayer replaces the player from the first
      // pass. On a denial the dialog closes.
      if (PermissionUtils.allGranted(grantResults)) {
        loadMetadata();
      } else {
        dismissAllowingStateLoss();
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Initializes the MediaPlayer that is responsible for playing a single audio file. Once
   * initialized, the seek bar range is set to the duration of the file.
   *
   * @param filePath The path to the audio file.
   */
  private void preparePlayer(String filePath) {
    final Uri mediaUri = (filePath != null) ? Uri.fromFile(new File(filePath)) : Uri.parse("");

    // A second call, after a late permission grant, replaces the player made by the first.
    releasePlayer();
    // MediaPlayer.create prepares synchronously and returns null on failure, which leads to
    // onPlaybackError below.
    mediaPlayer = MediaPlayer.create(getActivity(), mediaUri);

    if (mediaPlayer != null) {
      mediaPlayer.setOnCompletionListener(this);
      mediaPlayer.setLooping(false);

      // The seek bar range becomes the duration in ms, so progress and player position share one
      // unit.
      seekBar.setMax(mediaPlayer.getDuration());

      mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer m, int what, int extra) {
          onPlaybackError();
          // Returning true marks the error as handled, so the player does not also call
          // onCompletion.
          return true;
        }
      });
    } else {
      onPlaybackError();
    }
  }

  /**
   * Stops the {@link MediaPlayer} playing the file and releases all of its resources.
   */
  private void releasePlayer() {
    // Runs even without a player, so audio focus is always given up.
    pausePlayback(true);

    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  private void onPlaybackError() {
    // Stops sound before the error dialog appears.
    releasePlayer();
    showErrorDialog();
  }

  private void showErrorDialog() {
    try {
      PackageManager packageManager = getActivity().getPackageManager();
      // Built before the dialog so the OK button can offer it to a chooser.
      final Intent intent = createOpenIntent(packageManager, filePath);
      if (errorDialog != null) {
        // The old dialog's dismiss listener is cleared first, so closing it does not also close
        // this fragment.
        errorDialog.setOnDismissListener(null);
        errorDialog.dismiss();
      }
      errorDialog = new AlertDialog.Builder(getActivity(), StyleIds.MpTheme)
          .setMessage( getString(StringIds.mp_error_playing_music_message) )
          .setTitle(null)
          .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
              // The intent is checked again at click time; nothing happens if no app resolves it
              // or context was never set.
              if (intent != null && context != null && (intent.resolveActivity(packageManager) != null)) {
                context.startActivity(
                        Intent.createChooser(intent, context.getString(
                                StringIds.mp_open_with)));
              }
            }
          })
          .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
              // Do nothing, just dismiss
            }
          })
          .create();
      // Closing the error dialog in any way closes this fragment too.
      errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override public void onDismiss(DialogInterface dialog) {
          dismissAllowingStateLoss();
        }
      });
      errorDialog.show();
    } catch (Throwable t) {
      // If building or showing the dialog throws, a toast replaces it and the fragment is closed
      // anyway.
      try {
        if (context != null) {
          Toast.makeText(context.getApplicationContext(), context.getString(StringIds.mp_error_playing_music_message), Toast.LENGTH_SHORT).show();
        }
      } finally {
        dismissAllowingStateLoss();
      }
      return;
    }
    dismissAllowingStateLoss();
  }

  /**
   * Pauses the playback and runs some other clean-up.
   *
   * @param removeAudioFocus If true, used requests to abandon audio focus. This option should only
   *                         be false if the operation is being temporarily suspended by the system.
   */
  private void pausePlayback(boolean removeAudioFocus) {
    if (removeAudioFocus) {
      audioManager.abandonAudioFocus(audioFocusListener);
      // Resetting to -1 makes the next startPlayback ask for focus again.
      audioFocusState = -1;
    }

    if (mediaPlayer == null) {
      return;
    }

    clearKeepScreenOn();

    // The seek bar keeps its position, so playback resumes from the same point.
    mediaPlayer.pause();
    playIconView.setImageResource(DrawableIds.mp_ic_play);
    handler.removeCallbacks(progressUpdater);
  }

  /**
   * Starts the playback and runs some other house-keeping tasks.
   *
   * @param force True to start playback even if audio focus was not granted.
   */
  private void startPlayback(boolean force) {
    if (mediaPlayer == null) {
      return;
    }

    // Focus is only requested when not already held. For example, after onCompletion the state is
    // -1, so the next play asks again.
    if (audioFocusState != AudioManager.AUDIOFOCUS_GAIN) {
      audioFocusState = audioManager.requestAudioFocus(audioFocusListener,
          AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }
    // The play button passes force=true and starts even when focus is denied. The first resume and
    // focus regain pass false and need a grant.
    if ((audioFocusState == AudioManager.AUDIOFOCUS_GAIN) || force) {
      keepScreenOn();
      mediaPlayer.start();
      playIconView.setImageResource(DrawableIds.mp_ic_pause);
      // Starts the 100 ms progress loop.
      handler.post(progressUpdater);
    }
  }

  /**
   * If the activity is kept in the foreground, the device should stay on.
   */
  private void keepScreenOn() {
    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  /**
   * Allow the device to go to sleep.
   */
  private void clearKeepScreenOn() {
    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  /**
   * Called when playback reaches the end of the file and playback can not continue without
   * intervention.
   *
   * @param mp An instance of {@link MediaPlayer} controlling the ended file.
   */
  @Override public void onCompletion(MediaPlayer mp) {
    // At the end the icon returns to play, the progress loop stops and focus is released.
    pausePlayback(true);
  }

  private void togglePlayback() {
    if (mediaPlayer == null) {
      return;
    }

    if (mediaPlayer.isPlaying()) {
      pausePlayback(true);
    } else {
      startPlayback(true);
    }
  }

  @Override public void onResume() {

    // 设置dialog的width/height
    Dialog d = getDialog();
    if (d != null) {
      Window window = d.getWindow();
      if (window != null) {
        // 需要在onResume中重新设置布局大小
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // dp are scaled by densityDpi/160, e.g. 114 dp at 480 dpi gives 342 px.
        final int height = (int) dpToPx(114, getActivity());
        if (layoutParams == null) {
          layoutParams = new WindowManager.LayoutParams(
              WindowManager.LayoutParams.MATCH_PARENT, height);
        } else {
          layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
          layoutParams.height = height;
        }
        window.setAttributes(layoutParams);
      }
    }

    if (firstResume) {
      // Starts only if focus is granted, unlike the play button.
      startPlayback(false);
      firstResume = false;
    }

    super.onResume();
  }

  @Override public void onStop() {
    super.onStop();

    // Pausing here and the cleared firstResume flag keep playback stopped when the user returns.
    pausePlayback(true);
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // Frees the player when the fragment goes away.
    releasePlayer();
  }

  private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Only user drags seek. Progress set by progressUpdater also fires this callback and would
      // otherwise seek the player to where it already is every 100 ms.
      if (mediaPlayer != null && fromUser) {
        mediaPlayer.seekTo(progress);
        updateTimeLabel();
      }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
      // Stops the updater so it does not move the thumb while the user drags it.
      handler.removeCallbacks(progressUpdater);
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
      // The updater restarts only if sound is playing; a paused player leaves it stopped.
      if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        handler.post(progressUpdater);
      }
    }
  };

  private void updateTimeLabel() {
    timeLabel.setText(formatTime(seekBar.getProgress()));
  }

  /**
   * Example: 3725000 ms gives 1 hour, 2 minutes, 5 seconds, shown as "1:02:05". 65000 ms has no
   * hours, so it shows "01:05".
   */
  private String formatTime(int ms) {
    int seconds = (ms / 1000) % 60;
    int minutes = (ms / (1000 * 60)) % 60;
    int hours = ms / (1000 * 60 * 60);

    // Clears earlier output, since Formatter appends to the shared builder.
    formatBuilder.setLength(0);
    return hours > 0 ? formatter.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        .toString() : formatter.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
  }

  private Uri buildAlbumArtUri(long albumId) {
    return ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
  }


  /**
   * Listens for changes to audio focus and pauses or resumes playback accordingly.
   */
  private final AudioManager.OnAudioFocusChangeListener audioFocusListener =
      new AudioManager.OnAudioFocusChangeListener() {
        @Override public void onAudioFocusChange(int focusChange) {
          switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
              // Regained focus - begin or resume playback
              startPlayback(false);
              break;
            case AudioManager.AUDIOFOCUS_LOSS:
              // Lost focus for an unbounded amount of time. Pause playback and give the focus up,
              // so the next play asks for it again.
              pausePlayback(true);
              break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
              // Lost focus but it's likely to be regained in a few seconds. Pause playback.
              pausePlayback(false);
              break;
          }
        }
      };

  private static Uri getFileUri(File file, Context context) {

    if (file != null) {

      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        return Uri.fromFile(file);
      } else {
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()
            + ".fileprovider", file);
      }
    }

    return null;
  }

  private Intent createOpenIntent(PackageManager packageManager, String path) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    File file = new File(path);
    intent.setDataAndType(getFileUri(file, getActivity()), "audio/*");
    if (intent.resolveActivity(packageManager) == null) {
      intent.setDataAndType(getFileUri(file, getActivity()), "*/*");
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // setFlags replaces any earlier flags; the addFlags below then lets the receiving app read
      // the URI.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    } else {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    return intent;
  }

  private static float dpToPx(float dp, Context context) {
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    // Uses densityDpi/160, the ratio of the screen density to the 160 dpi baseline.
    return dp * (metrics.densityDpi / 160f);
  }

  private void setContext(Context context) {
    // Stores the launching activity for use by the error dialog and toast.
    this.context = context;
  }

  //*****************************
  // 对外接口
  //*****************************
  public static MusicPlayerDialog showForPath(final Activity activity, String path) {
    // A null path is passed on as a null URI argument.
    Uri uri = path != null ? Uri.fromFile(new File(path)) : null;
    return showForUri(activity, uri);
  }

  //*****************************
  // private的接口
  //*****************************
  private static MusicPlayerDialog showForUri(final Activity activity, Uri fileUri) {
    if (activity == null) {
      // Throws because a null activity has no fragment manager to add the dialog to.
      throw new IllegalArgumentException();
    }
    MusicPlayerDialog dialog = new MusicPlayerDialog();
    dialog.setContext(activity);
    Bundle args = new Bundle();
    args.putParcelable(ARG_FILE_URI, fileUri);
    dialog.setArguments(args);
    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.MpTheme);
    final FragmentManager fm = activity.getFragmentManager();
    // Only one player dialog exists at a time: any fragment already under "MusicPlayer" is closed
    // and removed before the new one is added.
    dismissExisting(fm);
    FragmentTransaction ft = fm.beginTransaction();
    ft.add(dialog, "MusicPlayer");
    // The commit runs asynchronously and tolerates saved state, so the returned dialog is not yet
    // attached when this returns.
    ft.commitAllowingStateLoss();
    return dialog;
  }

  private static void dismissExisting(FragmentManager fm) {
    // Assumes any fragment under this tag is a DialogFragment, since it is cast without a check.
    final Fragment fragmentByTag = fm.findFragmentByTag("MusicPlayer");
    if (fragmentByTag != null) {
      ((DialogFragment) fragmentByTag).dismissAllowingStateLoss();
      fm.beginTransaction().remove(fragmentByTag).commitAllowingStateLoss();
    }
  }
}
