/*
 * Tests typed flags that read their values from SharedPreferences and fall back to a default when
 * a value is missing or cannot be parsed. Flag.maybeInit must receive the context before any flag
 * is read.
 */
package app.protocol.message;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagTest {
    @Test
    public void flagReadsPreferencesFallsBackAndClearsOnChange() {
        Context context = RuntimeEnvironment.getApplication();
        Flag.maybeInit(context);
        // The last path segment, "test_flags", matches the preference file that the test writes
        // below.
        FlagBuilder builder = new FlagBuilder(Uri.parse("content://flags/test_flags"));
        Flag<Integer> count = builder.intFlag("count", 5);
        Flag<Boolean> enabled = builder.booleanFlag("enabled", false);
        Flag<Double> ratio = builder.doubleFlag("ratio", 0.5);

        // Nothing is stored yet, so the default 5 is returned.
        assertEquals(Integer.valueOf(5), count.get());
        context.getSharedPreferences("test_flags", 0).edit()
                .putString("count", "7").putString("enabled", "Yes").putString("ratio", "oops").commit();
        assertEquals(Integer.valueOf(7), count.get());
        assertEquals(Boolean.TRUE, enabled.get());
        assertEquals(Double.valueOf(0.5), ratio.get());

        // A later edit that replaces "count" with a long is picked up by the next read, so no
        // earlier value is kept past the change.
        context.getSharedPreferences("test_flags", 0).edit().putLong("count", 9L).commit();
        assertEquals(Integer.valueOf(9), count.get());
    }
}
