/*
 * Resolves each input to a path and probes it with NativeInstaller on a new thread, then posts one
 * outcome to the main thread: every MediaInfo in input order, or an error.
 */
package app.ffmpeg.core.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.ffmpeg.command.MediaInfo;
import app.ffmpeg.command.NativeInstaller;
import app.media.file.util.MediaFileUtils;

/**
 * Probes media files with ffmpeg off the main thread and answers on the main thread.
 */
public final class MediaInfoLoader {

    /**
     * Both methods run on the main thread, and exactly one of them is called for each load.
     */
    public interface LoadCallback {
        void onLoaded(MediaInfo... infos);

        void onError();
    }

    private MediaInfoLoader() {
    }

    /** Each input is a file path or a Uri string; all of them must hold audio. */
    public static void load(Context context, final LoadCallback callback, final String... inputs) {
        // The thread outlives this call, so it holds the application context rather than the
        // caller's.
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no inputs the loop never runs and onLoaded receives an empty array.
                MediaInfo[] infos = new MediaInfo[inputs.length];
                try {
                    NativeInstaller installer = NativeInstaller.getInstance(appContext);
                    for (int i = 0; i < inputs.length; i++) {
                        // A plain file path parses to a Uri with no scheme, which getPath hands
                        // back unchanged.
                        String path = MediaFileUtils.getPath(appContext, Uri.parse(inputs[i]));
                        infos[i] = installer.probeMedia(new MediaInfo(path));
                        // One input without audio fails the whole batch; setting the array to null
                        // ends the loop and leads to onError.
                        if (!infos[i].hasAudio()) infos = null;
                        if (infos == null) break;
                    }
                } catch (Throwable e) {
                    // Any throwable ends as onError, including a null probe result reaching
                    // hasAudio.
                    infos = null;
                }
                final MediaInfo[] result = infos;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) callback.onError();
                        else callback.onLoaded(result);
                    }
                });
            }
        }).start();
    }
}
