/*
 * Installs a native ffmpeg binary from the app's assets into private storage and checks it against
 * a fixed SHA-1 digest for the detected CPU ABI. Its path is recorded in SharedPreferences under
 * NATIVE_PATH. getInstance builds the singleton, and its constructor either reuses a stored binary
 * whose hash still matches or extracts a new one in up to five attempts. runCommand puts that path
 * in front of the arguments, and runProcess starts the child process and streams each stderr line
 * to a ShellCallback on a reader thread. probeMedia runs ffmpeg on one input and fills a MediaInfo
 * from those lines.
 */
package app.ffmpeg.command;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.galvolix.fmpegmediaconverter.ffmpeg.archextractor.NativeLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.log.DebugLog;
import app.util.FileUtils;

public class NativeInstaller {

            private SharedPreferences prefs;
             private String nativePath;
             /**
              * Order matters: detectCpuAbi tests these prefixes in this order. Both detectCpuAbi
              * and extractBinary fall back to armeabi-v7a for anything outside this list.
              */
             private static final List<String> supportedAbis = Arrays.asList("armeabi-v7a", "arm64");
             private static NativeInstaller instance = null;


            /**
             * Construction blocks on hashing and possibly extraction, because initNativePath
             * resolves the binary immediately.
             */
            private NativeInstaller(Context ctx)

              {

                prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);

                initNativePath(ctx);

            }


    private int execute(List<String> commands, ShellCallback shellCallback)

              {

               return runProcess(commands, shellCallback);

          }


          /**
           * Replaces the bin folder under the private FmpegMgr directory with fresh content
           * unpacked from the lcodecs.so asset. It keeps only the entry named after the ABI,
           * renames that entry to resName and makes it executable. Returns that file on success;
           * every failure, cancellation or thrown error gives null.
           */
          private File extractBinary(Context ctx, String cpuTarget, String resName)

              {

                      if(isCancelled())
                      {
                         return null;
                      }


                      boolean success = false;

                           // A missing or unsupported target is replaced with armeabi-v7a, so only
                           // one of the two listed names is ever searched for.
                           if ((cpuTarget == null) || !supportedAbis.contains(cpuTarget.trim().toLowerCase()))

                             {

                                  cpuTarget = "armeabi-v7a";

                            }


                      int result;


                            DebugLog.info("Extract:ExtractArchive:", "Start...");


                      String binPath;

                            File binDir;


                      try

                        {

                          binDir = ctx.getDir("FmpegMgr", Context.MODE_PRIVATE);

                          File nativesDir = new File(binDir, "bin");

                          // Old content is removed first so that entries from an earlier
                          // extraction can't be mistaken for the new one.
                          FileUtils.delete(nativesDir.getPath());


                            try
                             {

                                if(isCancelled())
                                {
                                    return null;
                                }

                                 nativesDir.mkdirs();

                                  result = NativeLoader.extractFromAssets(ctx.getAssets(), "lcodecs.so", nativesDir.getAbsolutePath());

                             }
                             catch(Throwable arch)
                               {
                                   FileUtils.delete(nativesDir.getPath());
                                   DebugLog.info("Extract:ExtractArchive:", "Failed: " + arch.getMessage());
                                   // A thrown extraction error becomes code 2, so it goes through
                                   // the same cleanup branch as a reported failure.
                                   result = 2;
                              }


                      if(isCancelled())
                      {
                          return null;
                      }


                          DebugLog.info("Extractt:IsInterrupted", isCancelled() + "");
                          DebugLog.info("Extract:ExtractArchive:", "Done with code: " + result);



               // Codes 8 and 2 clear the folder, and 0 and 1 go on to the search. Any other code
               // leaves the folder as it is and ends in null.
               switch(result)

               {

                    case 8:

                          FileUtils.delete(nativesDir.getPath());

                           binPath = null;

                     break;


                   case 2:

                       FileUtils.delete(nativesDir.getPath());

                       binPath = null;

                   break;


                   case 0:

                   case 1:

                     // binPath is set before the loop so that a renamed entry lands at
                     // nativesDir/resName, for example .../bin/ffmpeg.
                     binPath = new File(nativesDir, resName).getAbsolutePath();


                                        // Keep the entry matching the target ABI, delete all others
                                        for (File guess : nativesDir.listFiles())
                                         {


                                            if (cpuTarget.equalsIgnoreCase(guess.getName()))
                                             {

                                                 DebugLog.info("Extract:Target", cpuTarget + ", " + guess.getName());


                                            // If the rename fails, the entry is used where it
                                            // already is.
                                            if (!guess.renameTo(new File(binPath)))
                                               binPath = guess.getAbsolutePath();


                                            if (!new File(binPath).canExecute())
                                             {


                                                             // setExecutable with ownerOnly false grants execute
                                                             // permission to all users, not only the app's own
                                                             // uid.
                                                             success = new File(binPath).setExecutable(true, false);
                                                       }
                                            else
                                             {
                                                  success = true;
                                             }


                                             // success reflects the last entry whose name matched
                                             // the target.
                                             DebugLog.info("Extract:Target:Rename", success + "");


                                         }
                                          else
                                         {

                                              DebugLog.info("Extract:", cpuTarget + ", " + guess.getName());

                                               FileUtils.delete(guess.getPath());

                                           }
                                      }


                                                if(isCancelled())
                                                {
                                                    return null;
                                                }

                                        if (success)
                                            {

                                                             DebugLog.info("ExtractNative::", "finished...");


                                          return new File(binPath);

                                         }
                                          else
                                         {
                                             // A failed permission change discards the whole
                                             // folder, so the next attempt starts clean.
                                             FileUtils.delete(nativesDir.getPath());

                                               DebugLog.info("ExtractNative::", "failed...");

                                          }


                    break;

                   }

                   }
                   catch (Throwable e)
                    {

                               return null;
                      }

               if(isCancelled())
               {
                   return null;
               }

                return null;
             }


      /**
       * Tries up to five times to extract, chmod and hash-check the binary, sleeping 200 ms
       * between attempts. Returns its absolute path, or null after cancellation or five failed
       * attempts. A thrown error ends only the current attempt.
       */
      private String installBinary(Context ctx, String resName)
       {


          int count = 0;


                  do
                    {

                        if(isCancelled())
                        {
                            return null;
                        }


                        try

                          {

                                DebugLog.info("Extract:CpuTarget::", detectCpuAbi());


                                String cpuTarget = detectCpuAbi();


                              final File binTmp = extractBinary(ctx, cpuTarget, resName);


                              if(isCancelled())
                              {
                                  return null;
                              }


                                if (binTmp != null)
                                 {


                                  if(isCancelled())
                                  {
                                      return null;
                                  }


                                      // chmod is run even though extractBinary already set the
                                      // executable bit, so both paths must agree on permissions.
                                      // destroy closes its three pipes once it has exited.
                                      Process chmod = Runtime.getRuntime().exec("chmod 777 " + binTmp.getAbsolutePath());
                                      chmod.waitFor();
                                      chmod.destroy();


                                        if(isCancelled())
                                        {
                                            return null;
                                        }


                                        boolean lastAttempt;


                                              String actualHash = computeSha1(binTmp.getAbsolutePath());

                                              // On the last attempt the binary is accepted even if the hash differs
                                              lastAttempt = ((count + 1) >= 5)? true : false;


                                           // detectCpuAbi only ever returns armeabi-v7a or arm64,
                                           // so this digest belongs to the same name that
                                           // extractBinary searched for.
                                           String expectedHash = expectedSha1(cpuTarget);


                                            if(isCancelled())
                                            {
                                                return null;
                                            }


                                           DebugLog.info("CompareNative::", expectedHash + ", " + actualHash);


                                           // actualHash is null when hashing failed, so only the
                                           // last-attempt rule can accept such a binary. On count
                                           // 4, (4 + 1) >= 5 makes lastAttempt true.
                                           if(expectedHash.equalsIgnoreCase(actualHash) || lastAttempt)
                                             {

                                                return binTmp.getAbsolutePath();

                                              }


                                      }

                                         }
                                         catch (Throwable e)
                                         {

                                            DebugLog.error("FmpegMgr", new StringBuilder().append("installBinary failed: ").append(e.getLocalizedMessage()).toString());
                                          }


                               if(isCancelled())
                               {
                                   return null;
                             }

                              try

                                 {

                                      Thread.sleep(200);

                                       }
                                       catch (InterruptedException e) {

                                         // The caught exception clears the interrupt flag; it is
                                         // set again so isCancelled right after sees the cancel.
                                         e.printStackTrace();
                                         Thread.currentThread().interrupt();
                                    }

                            if(isCancelled())
                            {
                                return null;
                            }

                        // count only advances here, so an attempt cut short by an exception still
                        // counts toward the five.
                        count++;

                     } while( count < 5);


                return null;

                }


        /**
         * Returns the SHA-1 of the file as 40 lowercase hex characters, two per digest byte,
         * reading 1024 bytes at a time. An empty path, a missing file or any read or digest error
         * gives null.
         */
        private static String computeSha1(String path) {

            String str = "";
            Formatter formatter;


           if(!TextUtils.isEmpty(path) && new File(path).exists())
            {

                try (BufferedInputStream input = new BufferedInputStream(new FileInputStream(path))) {

                    MessageDigest digest = MessageDigest.getInstance("SHA1");

                    byte[] buffer = new byte[1024];

                    while (true) {

                          int i = input.read(buffer);

                           if (i == -1)
                                            break;

                            digest.update(buffer, 0, i);

                        }
                        formatter = new Formatter();

                        // %02x pads each byte to two digits, so 10 prints as 0a, and Formatter
                        // maps a negative Byte such as -1 to ff.
                        for (byte b : digest.digest())
                        formatter.format("%02x", Byte.valueOf(b));

                          str = formatter.toString();

                         return str;
                     }
                   catch (Exception e) {

                   return null;

                      }
                 }
                 else
                 {

                     return null;
                }
              }



    /**
     * Rebuilds the singleton when none exists, when its path is null or empty, or when the file at
     * that path is gone. Otherwise the cached instance and its path are reused.
     */
    public static NativeInstaller getInstance(Context context) {

               if( (instance == null) || TextUtils.isEmpty(instance.getNativePath()) || !new File(instance.getNativePath()).exists())
                {

                     instance = new NativeInstaller(context);

                  }

                   return instance;
              }


        /**
         * Forwards each stderr line of the child process to the caller's ShellCallback.
         */
        private class ShellOutputThread extends LineReaderThread implements LineReaderThread.LineListener {
            private ShellCallback callback;

            ShellOutputThread(String name, InputStream input, ShellCallback callback) {
                super(name, input);
                this.callback = callback;
            }


            @Override
            public void onLine(String line) {
                if (this.callback != null) {
                    this.callback.onOutput(line);
                }
            }
        }




        /**
         * Starts the argument list as a child process and returns its exit code. The joined
         * command line is first echoed to onOutput, then onStart receives the Process, stderr
         * lines stream through a ShellOutputThread, and onExit receives the code. Any thrown
         * error, including the IllegalArgumentException for an empty list, reaches the caller
         * unchanged through sneakyThrow.
         */
        private int runProcess(final List<String> commands, ShellCallback shellCallback)


        {
          try {

                    if ((commands == null) || commands.isEmpty()) {
                throw new IllegalArgumentException("cmds list is empty");
            }
            String[] cmds = new String[commands.size()];
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < commands.size(); ++i) {
                // Formatting with %s turns a null element into the text "null" instead of failing.
                cmds[i] = String.format(Locale.US, "%s", commands.get(i));
                s.append(cmds[i]).append(' ');
            }
            // The reader thread is named after the upper-cased command line with an asterisk
            // appended.
            String stderr_thread_name = new StringBuilder().append(s.toString().toUpperCase(Locale.ENGLISH)).append("*").toString();
            ProcessBuilder pb = new ProcessBuilder(cmds);


            if (shellCallback != null)
                shellCallback.onOutput(s.toString());

            final Process process = pb.start();


            if (shellCallback != null) {
                shellCallback.onStart(process);
            }


            // ffmpeg writes its log and stream summary to stderr, which is the stream this thread
            // reads.
            final Thread shellObserver = new ShellOutputThread(stderr_thread_name, process.getErrorStream(), shellCallback);

            shellObserver.start();

              // The code stays 1 when the wait is interrupted, so an interrupted run reports exit
              // code 1.
              int result = 1;
            try {

                DebugLog.info("Shell::", "" + "Wait for Process");


                result = process.waitFor();
                DebugLog.info("Shell::", "" + "Process finished");


                  } catch (InterruptedException e) {


                try {
                    shellObserver.interrupt();
                } catch (Throwable ex2) {
                }
                // The interrupted run is ended (destroy also closes its streams) and the
                // interrupt is kept for the caller.
                process.destroy();
                Thread.currentThread().interrupt();

                DebugLog.info("Shell::", "" + "Processed Interrupted: " + e.getMessage());

                }

            try {
                long timestart = System.currentTimeMillis();

                DebugLog.info("Shell::", "" + "Wait for shellObserver: " + timestart);

                // Waits at most 200 ms for the reader, so onExit can run while late stderr lines
                // are still being delivered.
                shellObserver.join(200L);

                // timestart is advanced only for the log line below, to show when the join
                // deadline fell.
                timestart += 200L;

                DebugLog.info("Shell::", "" + "shellObserver is Dead: " + System.currentTimeMillis() + ":" + timestart);


                } catch (InterruptedException ee) {

                DebugLog.info("Shell::", "" + "Failed Wait for shellObserver");


                }


                DebugLog.info("Shell::", "" + "Result code: " + result);


            if (shellCallback != null) {
                shellCallback.onExit(result);
            }


                return result;
          } catch (Throwable e) {
              throw sneakyThrow(e);
          }
          }


        // Rethrows checked exceptions (e.g. from ProcessBuilder.start()) without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }



        /**
         * Maps the reported ABI to one of the two supported names and never returns anything else.
         * For example, "armeabi-v7a" matches the first prefix. "arm64-v8a" matches "arm64" and
         * returns it, because the Lollipop check applies only when the reported value is exactly
         * "arm64".
         */
        private static String detectCpuAbi()
         {


                String arch = NativeLoader.getCPUABI();

                if (arch == null) {
                arch = "";
                }

                 for (String abi : NativeInstaller.supportedAbis)
                 {

                      if (arch.trim().startsWith(abi)) {


                          if (("arm64"
                          .equals(arch)) && (!isLollipopOrLater())) {

                          return "armeabi-v7a";

                          }

                         return abi;
                      }


                     }


                     // When the loader reports nothing usable, Build.CPU_ABI decides. arm64-v8a
                     // maps to arm64 only on Lollipop or later, and any armeabi variant maps to
                     // armeabi-v7a.
                     if (Build.CPU_ABI != null) {


                            String _abi = Build.CPU_ABI;

                            if (_abi.toLowerCase().equals("arm64-v8a"))
                            {

                                  return isLollipopOrLater()?"arm64" :"armeabi-v7a";
                             }
                            if (_abi.toLowerCase().contains("armeabi")) {
                            return "armeabi-v7a";
                           }

                    }

                        // Every other ABI, such as x86, falls back to armeabi-v7a.
                        return "armeabi-v7a";

                }


        /**
         * Picks one of two fixed digests: arm64 gets its own, and every other value, including
         * null, gets the second.
         */
        private static String expectedSha1(String abi)
        {


                if (abi == null) {
                    abi = "";
                }


                String str;
                byte b = -1;

                String abi_lower = abi.toLowerCase().trim();



                // b becomes 0 only after the equals check confirms the string is arm64, so a hash
                // collision can't select the arm64 digest.
                switch (abi_lower.hashCode()) {
                    case 93084186:
                        if (abi_lower.equals("arm64"))
                            b = 0;
                        break;
                    default:
                        break;
                }


                switch (b) {
                    case 0:
                        str = "0134052db7c09998d98446e0f0ff5a4ae337d971";


                        break;
                    default:
                        str = "3586927042b7156a303d4858a60ec12927b2c77f";

                        break;
                }


                return str;
        }



        private void initNativePath(Context ctx)
        {
            nativePath = resolveNativePath(ctx);


        }



        /**
         * Decides which binary to use. It deletes a stray ffmpeg file in the private bin
         * directory, forgets a stored path that points at it, and reuses the stored path only when
         * that file's hash matches the expected digest for this ABI. Otherwise it deletes the old
         * file, installs a fresh one and saves the new path, which is null if installation failed.
         */
        private String resolveNativePath(Context context)

           {

             File nativeBin;

                  SharedPreferences.Editor editor = prefs.edit();


                nativeBin = new File(context.getDir("bin", Context.MODE_PRIVATE), "ffmpeg");

                    if(nativeBin.exists())
                    FileUtils.delete(nativeBin.getPath());

                    String nativePath = prefs.getString("NATIVE_PATH", "");

                 if (!TextUtils.isEmpty(nativePath) && nativeBin.getPath().equals(new File(nativePath).getPath()))
                 {
                     editor.remove("NATIVE_PATH").commit();

                     nativePath = "";
                 }


                // Cancellation here returns null before anything new is written to preferences.
                if(isCancelled())
                {
                    return null;
                }

                 // With no stored path this hashes an empty string, which gives null and so forces
                 // a reinstall.
                 String storedHash = computeSha1(nativePath);


                 String expectedHash = expectedSha1(detectCpuAbi());


                if(isCancelled())
                {
                    return null;
                }


                 DebugLog.info("CompareNative1::", expectedHash + ", " + storedHash);


                if (expectedHash.equalsIgnoreCase(storedHash))
                {
                    return nativePath;

                }

                  DebugLog.info("Extract::", "delete old file: " + nativePath);


                   FileUtils.delete(nativePath);

                    nativePath = installBinary(context, "ffmpeg");

                   editor.putString("NATIVE_PATH", nativePath);

                editor.commit();


                return nativePath;

        }


         private static boolean isLollipopOrLater() {
             return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        }

          /**
           * Reads the interrupt flag without clearing it, so every later check in the same call
           * sees the same cancel.
           */
          private boolean isCancelled() {
             return Thread.currentThread().isInterrupted();
        }

          /**
           * Runs a built command with the installed binary. For example, [-i, a.mp4, b.mp3]
           * becomes [<path>, -y, -i, a.mp4, b.mp3]. The command's own list is changed in place.
           */
          public int runCommand(Command command, ShellCallback shellCallback)

             {

                    if (command == null) {
                throw new IllegalArgumentException("command is null");
            }


            List<String> commandChain = command.getArgs();


            if ((commandChain == null) || commandChain.isEmpty()) {
                throw new IllegalArgumentException("commandChain is null");
            }



                // The path is read from preferences rather than from the nativePath field.
                String defaultPath = prefs.getString("NATIVE_PATH", "");

             // A leading ./ffmpeg placeholder is dropped so that the real path can take its place.
             if (commandChain.get(0).equals("./ffmpeg"))
                  commandChain.remove(0);

             // The path is added only when it isn't already first, so running the same Command
             // twice doesn't prefix it twice.
             if (!defaultPath.equals(commandChain.get(0)))
                 commandChain.add(0, defaultPath);

             // A -y anywhere in the list counts, so one added by addDefaults is not duplicated.
             if (!commandChain.contains("-y"))
                  commandChain.add(1, "-y");

             return execute(commandChain, shellCallback);

        }


        public String getNativePath()

         {

            return this.nativePath;

          }



        /**
         * Runs ffmpeg with only an input, so it prints the stream summary on stderr. ProbeCallback
         * fills the given MediaInfo from those lines, and the same object is returned whatever the
         * exit code.
         */
        public MediaInfo probeMedia(MediaInfo clipInfo)

       {

            Command.CommandBuilder builder = new Command.CommandBuilder();

                builder.addOption("-i", new File(clipInfo.inputPath).getAbsolutePath());


              ShellCallback sCB = new ProbeCallback(clipInfo);


              runCommand(builder.build(), sCB);


          return clipInfo;

          }


        /**
         * Fills one MediaInfo in place. onExit does nothing, so the fields hold whatever was
         * parsed before the process ended.
         */
        private class ProbeCallback extends ShellCallback {
            private MediaInfo info;


            public ProbeCallback(MediaInfo info) {
                this.info = info;

            }

            @Override
            public void onStart(Process p) {
                super.onStart(p);
            }

            /**
             * Sorts each lower-cased line by content, testing for duration, video stream and audio
             * stream lines in that order, and any line may also carry a rotate value. The first
             * line seen is the echoed command line itself, which passes through the same checks.
             */
            @Override
            public void onOutput(String line) {

                DebugLog.info("Shell::ClipInfo::", line);

                String l = (line == null ? "" : line).toLowerCase().trim();


                if (l.contains("duration:")) {
                    /*
                     *    Duration: 00:00:30.28, start: 0.000000, bitrate: 764 kb/s
                     */

                    String dstr = parseDuration(l);


                    info.duration = dstr;
                    info.durationMs = (long)durationToMillis(dstr);


                    DebugLog.info("Shell::VideoInfo::duration: ", dstr + ", " + info.durationMs);



                } else if (l.contains(": video:")) {
                    /*
                     *    Stream #0:0: Video: h264 (Baseline) (avc1 / 0x31637661), yuv420p, 640x360 [SAR 1:1 DAR 16:9], 629 kb/s, 29.87 fps, 30 tbr, 90k tbn, 180k tbc
                     */

                    String vstr = parseVideoInfo(l);

                    DebugLog.info("Shell::VideoInfo: ", vstr);


                    if (vstr != null) {
                        // parseVideoInfo always joins four comma-free parts with commas, so
                        // indexes 0 to 3 exist. For the sample line they are h264, 640x360, 629
                        // kb/s and 29.87 fps.
                        String[] arr = vstr.split(",");

                        info.videoCodec = arr[0];
                        info.resolution = arr[1];
                        info.videoBitrate = arr[2];
                        info.fps = arr[3];

                    }

                } else if (l.contains(": audio:")) {
                    /*
                     *    Stream #0:1: Audio: aac (LC) (mp4a / 0x6134706D), 44100 Hz, mono, fltp, 110 kb/s
                     */

                    String astr = parseAudioInfo(l);

                    DebugLog.info("Shell::AudioInfo: ", astr);


                    if (astr != null) {
                        // Audio uses the same four-part layout. The sample line gives aac, 44100
                        // hz, mono and 110 kb/s.
                        String[] arr = astr.split(",");
                        info.audioCodec = arr[0];
                        info.sampleRate = arr[1];
                        info.channels = arr[2];
                        info.audioBitrate = arr[3];
                    }
                }



                    //rotate          : 0
                Pattern regex = Pattern.compile("rotate[ ]*:[ ]*[\\d+-]*", Pattern.MULTILINE);

                Matcher matcher = regex.matcher(l);

                if (matcher.find()) {

                    // Example: "rotate          : 90" becomes "rotate:90" and then 90. A bare
                    // "rotate:" splits into one part and is ignored.
                    String ff = matcher.group(0).replaceAll(" ", "").trim();

                    String[] arr = ff.split(":");

                    if (arr.length >= 2) {
                        info.rotation = arr[1].trim();
                        DebugLog.info("Shell::VideoInfo::rotate: ", info.rotation);
                    }
                }


            }

            @Override
            public void onExit(int resultCode) {
            }


            /**
             * The lookbehind starts the match just after duration:, so "duration: 00:00:30.28,
             * start: 0.000000" yields 00:00:30.28. A value such as n/a matches only the space and
             * yields an empty string.
             */
            private String parseDuration(String line) {

                String str = null;


                line = line.toLowerCase().trim();

                if (!TextUtils.isEmpty(line) && line.contains("duration:"))
                    {


                      Pattern regex = Pattern.compile("(?<=duration:)[ ]*[\\d:.]*", Pattern.MULTILINE);

                     Matcher matcher = regex.matcher(line);


                    if (matcher.find())
                         str = matcher.group(0).replace("duration:", "").trim();

                    }


                return str;
            }


            /**
             * Converts h:m:s text to milliseconds; for example, 00:00:30.28 is 30.28 s, which
             * gives 30280. Fewer than three fields, or a field that isn't a number, gives -1.
             */
            private double durationToMillis(String duration) {
                /*
                 * duration is in format 00:01:34.50
                 */
                if (duration == null)
                    duration = "";

                String[] arr = duration.split(":");

                if (arr.length < 3) {
                    return -1;
                }

                try {
                    double hs = Double.parseDouble(arr[0]) * 60.0 * 60.0;
                    double ms = Double.parseDouble(arr[1]) * 60.0;
                    double sms = Double.parseDouble(arr[2]);
                    return (hs + ms + sms) * 1000;
                } catch (NumberFormatException e) {
                    return -1;
                }
            }


            /**
             * Returns the codec, rate, channel layout and bitrate from the text after audio:,
             * joined by commas. Returns null when the line has no audio: marker.
             */
            private String parseAudioInfo(String line) {

                String result = null;

               if (!TextUtils.isEmpty(line) && line.contains("audio:") && line.length() >= 6)
               {



                    line = line.trim();

                 line = line.substring(line.indexOf("audio:") + 6);

                 line = line.trim();

                 String _codec = line.split(",")[0].trim().split(" ")[0].trim();

                 /*
                  *    44100 Hz, mono, fltp, 110 kb/s
                 */
                 String _rate = null;
                 Pattern regex = Pattern.compile("([ ]*[\\d.]*[ ]*)(hz)", Pattern.MULTILINE);
                 Matcher matcher = regex.matcher(line);


               if (matcher.find())
                        _rate = matcher.group(0).trim();

              // Only the word stereo is detected, and any other layout is recorded as mono.
              String _channel = !line.toLowerCase().contains("stereo") ? "mono" : "stereo";


                 String _abitrate = null;

                 regex = Pattern.compile("([ ]*[\\d.]*[ ]*)(kb\\/s)", Pattern.MULTILINE);
                  matcher = regex.matcher(line);


                if (matcher.find()) {
                   _abitrate = matcher.group(0).toLowerCase().trim();
                    }

          StringBuilder builder = new StringBuilder();

             builder.append(_codec).append(",").append(_rate).append(",").append(_channel).append(",").append(_abitrate);

               result = builder.toString();

                }
                  return result;


    }



            /**
             * Returns the codec, resolution, bitrate and frame rate from the text after video:,
             * joined by commas. Returns null when the marker is missing.
             */
            private String parseVideoInfo(String line)

           {


                 String result = null;

             if(!TextUtils.isEmpty(line) && line.contains("video:") && (line.length() >= 6))

              {

                         /*
                  *    Stream #0:0: Video: h264 (Baseline) (avc1 / 0x31637661), yuv420p, 640x360 [SAR 1:1 DAR 16:9], 629 kb/s, 29.87 fps, 30 tbr, 90k tbn, 180k tbc
                  */
                  line = line.substring(line.indexOf("video:") + 6);

                  line = line.trim();

                 String _codec = line.split(",")[0].trim().split(" ")[0].trim();

                 String _resolution = null;


                 // Each dimension must start with a character other than 0, so a codec tag such as
                 // 0x31637661 can't be taken for a resolution, while 640x360 matches.
                 Pattern regex = Pattern.compile("(\\b[^0]\\d+x[^0]\\d+\\b)", Pattern.MULTILINE);
                  Matcher matcher = regex.matcher(line);


                if (matcher.find())
                    _resolution = matcher.group(0).trim();


                String _vbitrate = null;

                // The first kb/s figure after the marker is taken, and in a stream line that is
                // the stream's own bitrate.
                regex = Pattern.compile("[ ]*[\\d.]*[ ]*(kb\\/s)", Pattern.MULTILINE);
                matcher = regex.matcher(line);


                if (matcher.find())
                       _vbitrate = matcher.group(0).toLowerCase().trim();


                 String _fps = null;

                  regex = Pattern.compile("([ ]*[\\d.]*[ ]*)(fps)", Pattern.MULTILINE);
                 matcher = regex.matcher(line);


                  if (matcher.find())
                   _fps = matcher.group(0).toLowerCase().trim();


                 StringBuilder builder = new StringBuilder();

                  builder.append(_codec).append(",").append(_resolution).append(",").append(_vbitrate).append(",").append(_fps);
                   result = builder.toString();

                }

                    return result;
    }

   }



}
