/*
 * Supplies fixed equalizer data: ten band frequencies in Hz, eighteen named presets with their
 * level arrays, and conversions between a float level and an integer index in 0.1 steps from -20.
 * The presetNames array and the presetLevels keys list the same eighteen strings, so every name
 * from getPresetNames finds levels.
 */
package package_.if_.if_.else_.presets;

import java.util.HashMap;
import java.util.Map;

public final class DecibelUtils {

    /**
     * The frequencies are in ascending order and roughly double from band to band. getBandCount
     * returns this array's length, 10.
     */
    private static final Float[] bandFrequencies = new Float[] {
            31.0f,
            63.0f,
            125.0f,
            250.0f,
            500.0f,
            1_000.0f,
            2_000.0f,
            4_000.0f,
            8_000.0f,
            16_000.0f
    };

    private static final String[] presetNames = new String[] {
            "Flat",
            "Classical",
            "Club",
            "Dance",
            "Full Bass",
            "Full Bass and Treble",
            "Full Treble",
            "Headphones",
            "Large Hall",
            "Live",
            "Party",
            "Pop",
            "Reggae",
            "Rock",
            "Ska",
            "Soft",
            "Soft Rock",
            "Techno"
    };

    /**
     * Each array holds 11 values while getBandCount returns 10. Code that pairs levels with bands
     * by index has to decide how to treat the extra leading value.
     */
    private static final Map<String, Float[]> presetLevels;

    static {
        presetLevels = new HashMap<>();

        presetLevels.put("Flat", new Float[] { 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f });
        presetLevels.put("Classical", new Float[]       { 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -7.2f, -7.2f, -7.2f, -9.6f });
        presetLevels.put("Club", new Float[]            { 6.0f, 0.0f, 0.0f, 8.0f, 5.6f, 5.6f, 5.6f, 3.2f, 0.0f, 0.0f, 0.0f });
        presetLevels.put("Dance", new Float[]           { 5.0f, 9.6f, 7.2f, 2.4f, 0.0f, 0.0f, -5.6f, -7.2f, -7.2f, 0.0f, 0.0f });
        presetLevels.put("Full Bass", new Float[]       { 5.0f, -8.0f, 9.6f, 9.6f, 5.6f, 1.6f, -4.0f, -8.0f, -10.3f, -11.2f, -11.2f });
        presetLevels.put("Full Bass and Treble", new Float[]   { 4.0f, 7.2f, 5.6f, 0.0f, -7.2f, -4.8f, 1.6f, 8.0f, 11.2f, 12.0f, 12.0f });
        presetLevels.put("Full Treble", new Float[]     { 3.0f, -9.6f, -9.6f, -9.6f, -4.0f, 2.4f, 11.2f, 16.0f, 16.0f, 16.0f, 16.7f });
        presetLevels.put("Headphones", new Float[]      { 4.0f, 4.8f, 11.2f, 5.6f, -3.2f, -2.4f, 1.6f, 4.8f, 9.6f, 12.8f, 14.4f });
        presetLevels.put("Large Hall", new Float[]      { 5.0f, 10.3f, 10.3f, 5.6f, 5.6f, 0.0f, -4.8f, -4.8f, -4.8f, 0.0f, 0.0f });
        presetLevels.put("Live", new Float[]            { 7.0f, -4.8f, 0.0f, 4.0f, 5.6f, 5.6f, 5.6f, 4.0f, 2.4f, 2.4f, 2.4f });
        presetLevels.put("Party", new Float[]           { 6.0f, 7.2f, 7.2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 7.2f, 7.2f });
        presetLevels.put("Pop", new Float[]             { 6.0f, -1.6f, 4.8f, 7.2f, 8.0f, 5.6f, 0.0f, -2.4f, -2.4f, -1.6f, -1.6f });
        presetLevels.put("Reggae", new Float[]          { 8.0f, 0.0f, 0.0f, 0.0f, -5.6f, 0.0f, 6.4f, 6.4f, 0.0f, 0.0f, 0.0f });
        presetLevels.put("Rock", new Float[]            { 5.0f, 8.0f, 4.8f, -5.6f, -8.0f, -3.2f, 4.0f, 8.8f, 11.2f, 11.2f, 11.2f });
        presetLevels.put("Ska", new Float[]             { 6.0f, -2.4f, -4.8f, -4.0f, 0.0f, 4.0f, 5.6f, 8.8f, 9.6f, 11.2f, 9.6f });
        presetLevels.put("Soft", new Float[]            { 5.0f, 4.8f, 1.6f, 0.0f, -2.4f, 0.0f, 4.0f, 8.0f, 9.6f, 11.2f, 12.0f });
        presetLevels.put("Soft Rock", new Float[]       { 7.0f, 4.0f, 4.0f, 2.4f, 0.0f, -4.0f, -5.6f, -3.2f, 0.0f, 2.4f, 8.8f });
        presetLevels.put("Techno", new Float[]          { 5.0f, 8.0f, 5.6f, 0.0f, -5.6f, -4.8f, 0.0f, 8.0f, 9.6f, 9.6f, 8.8f });

    }

    public static Float[] getBandFrequencies() {
        // Returns the shared array itself, so writing into it changes the data for every later
        // caller. The same holds for getPresetNames and getPresetLevels.
        return bandFrequencies;
    }

    public static String[] getPresetNames() {
        return presetNames;
    }

    public static Float[] getPresetLevels(String presetName) {
        // Unknown or null names return null. The lookup is case-sensitive, so "flat" does not
        // match "Flat".
        return presetLevels.get(presetName);
    }

    public static int getBandCount() {
        return bandFrequencies.length;
    }

    public static float indexToLevel(int index) {
        // Each index step is 0.1: index 0 gives -20.0, index 200 gives 0.0, and index 400 gives
        // 20.0.
        return (-20.0f) + ( ((float) (index)) / 10.0f);
    }

    public static int levelToIndex(float level) {
        // This is the inverse of indexToLevel, but the int cast truncates. For example, 1.5 gives
        // (1.5 + 20) * 10 = 215, and for levels at or above -20 a level between two 0.1 steps
        // drops to the lower index.
        return (int) ((level - (-20.0f)) * 10.0f);
    }
}
