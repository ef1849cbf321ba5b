package lib.ffmpeg.converter.util;

import android.content.Context;

/**
 * The shared state of the conversion runs, which the service releases when a run ends. Each FFmpeg
 * run is a process of its own that the service stops and whose output it deletes, and no run keeps
 * files or threads between runs, so stopping and releasing have nothing left to free.
 */
public class FFmpegEnvironment {

    private boolean aborted;
    private boolean deleteOnExit;
    private boolean clearCache;

    /**
     * The context is not kept, so an environment made from an activity holds no reference to it
     * after construction.
     */
    public FFmpegEnvironment(Context context) {
    }

    public void setAborted(boolean aborted) {
        this.aborted = aborted;
    }

    public void setDeleteOnExit(boolean deleteOnExit) {
        this.deleteOnExit = deleteOnExit;
    }

    public void setClearCache(boolean clearCache) {
        this.clearCache = clearCache;
    }

    /**
     * Nothing to stop here: the service stops each run's own process, so calling this any number
     * of times has no effect.
     */
    public void stopAll() {
    }

    public void release() {
    }
}
