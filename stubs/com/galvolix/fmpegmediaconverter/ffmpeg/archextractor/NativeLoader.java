/*
 * Stand-in for the native archive extractor library that unpacks the ffmpeg executables from the
 * app's asset archive. This one reads the archive as zip with java.util.zip and answers with the
 * same exit codes (0 done, 1 some entry skipped, 2 fatal error, 8 out of memory).
 */
package com.galvolix.fmpegmediaconverter.ffmpeg.archextractor;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class NativeLoader {

    private NativeLoader() {
    }

    /** Extracts every entry of the asset archive flat into outDir. */
    public static int extractFromAssets(AssetManager assets, String assetName, String outDir) {
        int result = 0;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(assets.open(assetName))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = new File(entry.getName()).getName();
                if (entry.isDirectory() || name.isEmpty()) {
                    result = 1;
                    continue;
                }
                try (OutputStream out = new FileOutputStream(new File(outDir, name))) {
                    int n;
                    while ((n = zip.read(buffer)) > 0) out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            return 2;
        } catch (OutOfMemoryError e) {
            return 8;
        }
        return result;
    }

    /** The device's preferred ABI. */
    public static String getCPUABI() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
    }
}
