package com.lannoza.smartaudioeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README "## Start"): runs the app in Robolectric as Android would. A few songs made
 * with ffmpeg are put on the device, the launcher activity that the manifest names is started,
 * and the texts on the screen are written to target/start.txt and drawn to target/start.png. The
 * tests start the app the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        addSongs();
        String texts = show(launch(), new File("target/start.png"));
        System.out.print(texts);
        Files.write(Paths.get("target/start.txt"), texts.getBytes(StandardCharsets.UTF_8));
    }

    /** Makes three short songs with ffmpeg in the device's Music folder. */
    public static File[] addSongs() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        File[] songs = {song(dir, "Morning Sine", 440, 12), song(dir, "Low Hum", 220, 8), song(dir, "High Beep", 880, 5)};
        return songs;
    }

    public static File song(File dir, String title, int frequency, int seconds) throws Exception {
        File file = new File(dir, title.replace(' ', '_') + ".mp3");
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
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(main);
    }

    /** Starts the activity that {@code from} asked for last, as Android would, or returns null. */
    public static Activity next(Activity from) throws Exception {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of the activity and of a dialog over it, one a line; draws them to png. */
    public static String show(Activity activity, File png) throws Exception {
        idle();
        View root = activity.getWindow().getDecorView();
        BufferedImage image = new BufferedImage(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        StringBuilder texts = new StringBuilder();
        draw(root, g, 0, 0, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            int x = (image.getWidth() - d.getWidth()) / 2, y = (image.getHeight() - d.getHeight()) / 2;
            g.setColor(new Color(0, 0, 0, 100));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setColor(Color.WHITE);
            g.fillRect(x, y, d.getWidth(), d.getHeight());
            draw(d, g, x, y, texts);
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        ImageIO.write(image, "png", png);
        return texts.toString();
    }

    private static void draw(View view, Graphics2D g, int x, int y, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return;
        if (view.getBackground() instanceof ColorDrawable) {
            g.setColor(new Color(((ColorDrawable) view.getBackground()).getColor(), true));
            g.fillRect(x, y, view.getWidth(), view.getHeight());
        } else if (view.isClickable()) {
            g.setColor(Color.LIGHT_GRAY);
            g.drawRect(x, y, view.getWidth() - 1, view.getHeight() - 1);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView tv = (TextView) view;
            texts.append(tv.getText()).append('\n');
            g.setColor(new Color(tv.getCurrentTextColor(), true));
            g.drawString(tv.getText().toString(), x + tv.getPaddingLeft(), y + view.getHeight() / 2 + 5);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                draw(child, g, x + child.getLeft() - group.getScrollX(), y + child.getTop() - group.getScrollY(), texts);
            }
        }
    }
}
