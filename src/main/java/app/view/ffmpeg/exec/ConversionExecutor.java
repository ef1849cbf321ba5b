package app.view.ffmpeg.exec;

import android.content.Context;

import app.ffmpeg.command.Command;
import app.ffmpeg.command.NativeInstaller;
import app.ffmpeg.command.ShellCallback;

/**
 * Runs an ffmpeg command on the caller's thread and returns its exit code.
 */
public final class ConversionExecutor {

    private ConversionExecutor() {
    }

    public static int execute(Context context, Command command, ShellCallback callback) {
        try {
            return NativeInstaller.getInstance(context).runCommand(command, callback);
        } catch (Throwable e) {
            // runCommand rethrows what the run threw; the caller still waits for an exit.
            callback.onExit(-1);
            // -1 is reported to the callback and also returned, so callers see the failure either
            // way.
            return -1;
        }
    }
}
