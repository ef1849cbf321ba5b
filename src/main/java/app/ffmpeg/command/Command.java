/*
 * Collects ffmpeg command-line arguments as an ordered list of strings and carries them across
 * Android process boundaries as a Parcelable. CommandBuilder appends dash-prefixed flags,
 * option/value pairs and raw tokens. build wraps the builder's own list without copying it, so
 * later builder calls also change a Command that was already built.
 */
package app.ffmpeg.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Command implements Parcelable {

  private List<String> args;


     public static final Parcelable.Creator<Command> CREATOR = new Parcelable.Creator<Command>() {

        @Override
        public Command createFromParcel(Parcel source) {
            return new Command(source);
        }

        @Override
        public Command[] newArray(int size) {
            return new Command[size];
        }
    };



    /**
     * Restores the list written by writeToParcel, so the two methods must keep the same order and
     * format.
     */
    protected Command(Parcel in) {
        args = in.createStringArrayList();
    }

    private Command(List<String> args) {
        this.args = args;

    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Returns the live list, not a copy, and runCommand inserts and removes entries in it.
     */
    public List<String> getArgs() {
        return args;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags)


    {

            dest.writeStringList(args);

    }




   public static class CommandBuilder {
        private List<String> args = new ArrayList<>();

        /**
         * The dash is added before trimming, so "y" becomes "-y". A null name adds nothing.
         */
        public CommandBuilder addFlag(String name) {
            if (name != null) {
                if (!name.startsWith("-"))
                    name = "-" + name;
                args.add(name.trim());
            }
            return this;
        }

        public CommandBuilder addOption(String option, String value) {
            if (option != null) {
                if (!option.startsWith("-"))
                    option = "-" + option;

                args.add(option.trim());
                // A null value is still appended as a null element, which keeps each option next
                // to its value.
                args.add((value == null ? null : value.trim()));
            }
            return this;
        }


        public CommandBuilder addMetadata(String title, String author, String album) {


             addOption("-metadata", "title=" + title);
            addOption("-metadata", "artist=" + author);
             addOption("-metadata", "album=" + album);

            return this;

          }

        public CommandBuilder addOutput(String outputFile, boolean compatible) {

            // The strict option is placed ahead of the output path so that the path stays the
            // final argument.
            if (compatible)
              addOption("-strict", "experimental");

            addRaw(outputFile);
          return this;

       }

        public CommandBuilder addRaw(String command) {
            if (command != null)
                args.add(command.trim());
            return this;
        }

        public Command build() {
            return new Command(args);
        }

        public CommandBuilder addDefaults() {
            // With 8 reported processors this appends "-y", "-threads" and "8".
            int desiredProcessors = Runtime.getRuntime().availableProcessors();

            addFlag("-y");
            addOption("-threads", "" + desiredProcessors);

            return this;
        }

     }




}
