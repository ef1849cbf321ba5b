package com.lannoza.smartaudioeditor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.galvolix.audioeffects.TestAudio;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start (README "## Start"): runs the app in Robolectric as Android would. A few songs made
 * with ffmpeg are put on the device, the launcher activity that the manifest names is started,
 * and the texts on the screen are written to target/start.txt and the screen to target/start.png. The
 * tests start the app the same way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        addSongs();
        String texts = show(launch(), new File("target/start.png"));
        System.out.print(texts);
        Files.write(Paths.get("target/start.txt"), texts.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Makes three short songs with ffmpeg in the device's Music folder and enters them in the
     * media provider stand-in, as the media scanner would; storage access is granted.
     */
    public static File[] addSongs() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // The media engine is told each file's probed length; DataSource keeps the path or uri it names privately.
        Field name = DataSource.class.getDeclaredField("dataSource");
        name.setAccessible(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                return new ShadowMediaPlayer.MediaInfo((int) TestAudio.probeMs(new File(Uri.parse((String) name.get(source)).getPath())), 0);
            } catch (Exception e) {
                // If the probe fails, the source is given no media info.
                return null;
            }
        });
        // Permissions are granted before any file is written or read on external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        // The tests rely on this order. songs[0] is "Morning Sine", 12 s long, which the editor
        // tests pick and measure.
        File[] songs = {song(dir, "Morning Sine", 440, 12), song(dir, "Low Hum", 220, 8), song(dir, "High Beep", 880, 5)};
        for (File song : songs) {
            // The length entered is probed from the encoded file, not taken from the requested
            // seconds.
            MediaProvider.addFile(RuntimeEnvironment.getApplication(), song, "Start", "Songs", TestAudio.probeMs(song));
        }
        return songs;
    }

    public static File song(File dir, String title, int frequency, int seconds) throws Exception {
        // Spaces become underscores: "Morning Sine" is written as Morning_Sine.mp3, and that name
        // is the text the tests tap in the picker.
        File file = new File(dir, title.replace(' ', '_') + ".mp3");
        // This needs ffmpeg on the PATH. -y overwrites a file left by an earlier run, and
        // inheritIO sends ffmpeg's errors to the test output.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=" + frequency + ":duration=" + seconds, "-metadata", "title=" + title,
                "-b:a", "128k", file.getPath()).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("ffmpeg failed for " + file);
        return file;
    }

    /** Starts the activity that the manifest marks MAIN/LAUNCHER. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // This throws if no launcher activity is declared, and takes the first match if several
        // are.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(main);
    }

    /**
     * Goes on from {@code from} as Android would: starts the activity it asked for last and the
     * services it started, then destroys {@code from} if it is finishing. Returns the new
     * activity, or null if none was asked for.
     */
    public static Activity next(Activity from) throws Exception {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity next = intent == null ? null : start(intent);
        // Every started service is drained and started, not just the first.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            startService(service);
        }
        // An activity that finished itself, such as one that only forwards to another, is torn
        // down after its successor has started.
        if (from.isFinishing()) close(from);
        return next;
    }

    /** Hands the result of the finishing {@code child} to {@code parent}, as Android would. */
    public static void back(Activity child, Activity parent) throws Exception {
        idle();
        // The child's own launch intent identifies the request, so the parent gets the request
        // code it started the child with.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        close(child);
    }

    /** Pauses, stops and destroys the activity. */
    public static void close(Activity activity) {
        // Removing the entry makes a second close a no-op. Activities not started through start()
        // are only idled.
        ActivityController<?> controller = CONTROLLERS.remove(activity);
        if (controller != null) controller.pause().stop().destroy();
        idle();
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component; without one, getComponent() is null and this
        // throws.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    static void startService(Intent intent) throws Exception {
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        // Every service gets start id 1 and no flags.
        ServiceController<? extends Service> controller = Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        SERVICES.put(controller.get(), controller);
        idle();
    }

    /** Taps the view whose text holds {@code text} (or its nearest clickable parent); false if none. */
    public static boolean tap(Activity activity, String text) {
        idle();
        View view = find(activity.getWindow().getDecorView(), text);
        // The search climbs until it reaches a clickable view or a direct child of an AdapterView,
        // since list rows take clicks through the list rather than themselves. It ends at null
        // above the decor view.
        while (view != null && !view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) return false;
        // A view that is not clickable here can only be a direct AdapterView child, so the cast
        // holds.
        if (!view.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            if (!list.performItemClick(view, position, list.getItemIdAtPosition(position))) return false;
        } else if (!view.performClick()) return false;
        idle();
        return true;
    }

    public static View find(View view, String text) {
        // A view that is not visible hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        // This is a substring match, and the first hit in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for work done on other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // There are at most 6000 rounds of idling and a 10 ms sleep, so the wait lasts at least 60
        // s before failing.
        for (int i = 0; i < 6000; i++) {
            idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    private static final Map<Service, ServiceController<?>> SERVICES = new HashMap<>();

    /** Runs what the main looper holds; a service that has stopped itself is destroyed, as Android would. */
    public static void idle() {
        // The looper runs first, so a stopSelf posted to it has taken effect before services are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (Iterator<Map.Entry<Service, ServiceController<?>>> it = SERVICES.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Service, ServiceController<?>> service = it.next();
            if (shadowOf(service.getKey()).isStoppedBySelf()) {
                // The entry is removed through the iterator, which allows dropping entries while
                // iterating the map.
                it.remove();
                service.getValue().destroy();
            }
        }
    }

    /** The visible texts of the activity, one a line; its window is drawn to png. */
    public static String show(Activity activity, File png) throws Exception {
        idle();
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The absolute form gives a relative name like "target/start.png" a parent to create.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out. The order is depth-first, as on screen from the top of the
        // tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
