/*
 * Tests media probing and command running with the real ffmpeg and ffprobe programs found on the
 * host's PATH, fed with tones that sine generates. load drives MediaInfoLoader and spins the main
 * looper until its callback fires. The probe test checks the fields read from an mp3 and a wav,
 * and that a missing file and a text file give null. The command test builds an mp3 with metadata
 * through NativeInstaller and checks exit codes and output. The last test checks where the
 * installer records its binary and that getInstance returns one shared instance.
 */
package app.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ffmpeg.command.Command;
import app.ffmpeg.command.MediaInfo;
import app.ffmpeg.command.NativeInstaller;
import app.ffmpeg.command.ShellCallback;
import app.ffmpeg.core.loader.MediaInfoLoader;

@RunWith(RobolectricTestRunner.class)
public class FfmpegRunnerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes a 2 s, 440 Hz tone; the extra args go after the input and before the output path, so
     * they act as output options such as codec, channels and rate.
     */
    private File sine(String name, String... args) throws Exception {
        File f = new File(tmp.getRoot(), name);
        List<String> cmd = new ArrayList<>(java.util.Arrays.asList("ffmpeg", "-nostdin", "-v", "error",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=2"));
        cmd.addAll(java.util.Arrays.asList(args));
        cmd.add(f.getPath());
        // inheritIO lets ffmpeg's errors reach the test log, and a non-zero exit fails the test
        // here.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return f;
    }

    private MediaInfo[] load(String input) throws Exception {
        // A one-slot array lets the anonymous callback hand back either the infos array or the
        // marker "error"; it stays null if neither arrives.
        final Object[] result = new Object[1];
        MediaInfoLoader.load(context, new MediaInfoLoader.LoadCallback() {
            @Override
            public void onLoaded(MediaInfo... infos) {
                result[0] = infos;
            }

            @Override
            public void onError() {
                result[0] = "error";
            }
        }, input);
        // Up to 600 polls of 50 ms, about 30 s. Idling the main looper each time runs any callback
        // posted there.
        for (int i = 0; i < 600 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An error and a timeout both give null.
        return result[0] instanceof MediaInfo[] ? (MediaInfo[]) result[0] : null;
    }

    @Test
    public void probeReadsDurationCodecRateChannelsAndBitrate() throws Exception {
        File mp3 = sine("a.mp3", "-ac", "2", "-b:a", "128k");
        MediaInfo info = load(Uri.fromFile(mp3).toString())[0];
        // Accepts anything within 99 ms of the tone's two seconds.
        assertTrue(Math.abs(info.durationMs - 2000) < 100);
        assertEquals("mp3", info.audioCodec);
        assertEquals("44100 hz", info.sampleRate);
        assertEquals("stereo", info.channels);
        assertEquals("128 kb/s", info.audioBitrate);

        MediaInfo wav = load(sine("b.wav", "-ar", "22050").getPath())[0];
        // Matched by prefix, so any text after the codec name is allowed.
        assertTrue(wav.audioCodec.startsWith("pcm_s16le"));
        assertEquals("22050 hz", wav.sampleRate);
        // Without -ac the tone stays mono; -ar 22050 changes only the rate.
        assertEquals("mono", wav.channels);

        // A file that does not exist and a file that is not audio both come back as null.
        assertNull(load(new File(tmp.getRoot(), "missing.mp3").getPath()));
        File text = tmp.newFile("notes.txt");
        java.nio.file.Files.write(text.toPath(), "not audio".getBytes());
        assertNull(load(text.getPath()));
    }

    @Test
    public void commandWritesItsOutputAndReportsTheExitCode() throws Exception {
        File in = sine("in.wav");
        File out = new File(tmp.getRoot(), "out.mp3");
        Command command = new Command.CommandBuilder().addDefaults()
                .addOption("-i", in.getPath()).addFlag("vn")
                .addOption("-acodec", "libmp3lame").addMetadata("T", "A", "B")
                .addOutput(out.getPath(), true).build();
        final List<String> lines = new ArrayList<>();
        // -100 is a marker that onExit has to overwrite.
        final int[] exit = {-100};
        ShellCallback callback = new ShellCallback() {
            @Override
            public void onOutput(String line) {
                lines.add(line);
            }

            @Override
            public void onExit(int code) {
                exit[0] = code;
            }
        };
        NativeInstaller installer = NativeInstaller.getInstance(context);
        // runCommand returns the exit code, and onExit receives it too.
        assertEquals(0, installer.runCommand(command, callback));
        assertEquals(0, exit[0]);
        assertTrue(out.length() > 0);
        // The output header shows that ffmpeg's log lines reach onOutput.
        assertTrue(String.join("\n", lines).contains("Output #0, mp3"));
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format_tags=title,artist,album",
                "-of", "csv=p=0", out.getPath()).start(); // album, title, artist
        // addMetadata("T", "A", "B") reads back as title T, artist A and album B.
        assertEquals("B,T,A", new java.util.Scanner(probe.getInputStream()).nextLine().trim());

        // Built without addDefaults and pointed at an input that does not exist, so ffmpeg has to
        // fail.
        Command bad = new Command.CommandBuilder().addOption("-i", "/no/such/file.wav").addOutput(out.getPath(), false).build();
        // The failure appears both in the return value and in the code passed to onExit.
        assertNotEquals(0, installer.runCommand(bad, callback));
        assertNotEquals(0, exit[0]);
    }

    @Test
    public void firstInstanceInstallsTheLauncherAndTheNextReusesIt() {
        NativeInstaller first = NativeInstaller.getInstance(context);
        // The installer records its binary's path in the package-named preferences under
        // NATIVE_PATH.
        String path = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getString("NATIVE_PATH", null);
        assertEquals(new File(context.getDir("FmpegMgr", Context.MODE_PRIVATE), "bin/ffmpeg").getPath(), path);
        // The installed file must be executable, or later commands could not start it.
        assertTrue(new File(path).canExecute());
        // A second call returns the same instance instead of installing again.
        assertSame(first, NativeInstaller.getInstance(context));
    }
}
