/*
 * Tests GservicesFlags against a small content provider backed by a static map. The reads return
 * strings, booleans, ints, longs and floats, and fall back to the default when a value is absent
 * or cannot be parsed. A query counter then shows that repeated reads are answered without
 * querying the provider again.
 */
package app.protocol.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GservicesFlagsTest {
    /**
     * Static, because Robolectric creates the provider itself and the test needs a way to hand it
     * values.
     */
    static final Map<String, String> VALUES = new HashMap<>();
    /**
     * Counts every query that reaches the provider, so the test can prove that later reads did not
     * go back to it.
     */
    static int queries;

    public static class Provider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            queries++;
            MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
            // The key arrives as the first selection argument. A query whose last path segment is
            // "prefix" always gets an empty cursor, and so does an unknown key.
            if (!"prefix".equals(uri.getLastPathSegment()) && VALUES.containsKey(args[0])) {
                cursor.addRow(new Object[]{args[0], VALUES.get(args[0])});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void readsTypedFlagsFromProviderAndCachesThem() {
        // The provider is registered under the authority that the flag reads resolve against.
        Robolectric.setupContentProvider(Provider.class, "com.google.android.gsf.gservices");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        VALUES.put("gs.string", "text");
        VALUES.put("gs.on", "On");
        VALUES.put("gs.no", "no");
        VALUES.put("gs.maybe", "maybe");
        VALUES.put("gs.int", "42");
        VALUES.put("gs.long", "12345678901");
        VALUES.put("gs.float", "1.5");
        VALUES.put("gs.bad", "x1");

        assertEquals("text", GservicesFlags.getString(resolver, "gs.string", "d"));
        assertEquals("d", GservicesFlags.getString(resolver, "gs.absent", "d"));
        // "On" reads as true and "no" reads as false. "maybe" is neither, so the default true is
        // returned.
        assertTrue(GservicesFlags.getBoolean(resolver, "gs.on", false));
        assertFalse(GservicesFlags.getBoolean(resolver, "gs.no", true));
        assertTrue(GservicesFlags.getBoolean(resolver, "gs.maybe", true));
        assertEquals(42, GservicesFlags.getInt(resolver, "gs.int", 0));
        // "x1" is not a number, so the default 7 is returned.
        assertEquals(7, GservicesFlags.getInt(resolver, "gs.bad", 7));
        // 12345678901 is beyond the int range and fits only in a long.
        assertEquals(12345678901L, GservicesFlags.getLong(resolver, "gs.long", 0L));
        assertEquals(1.5f, GservicesFlags.getFloat(resolver, "gs.float", 0f), 0f);

        int before = queries;
        // The provider now holds 43, yet 42 is still returned and the query count does not change.
        // Both values and absent keys are answered from the cache.
        VALUES.put("gs.int", "43");
        assertEquals(42, GservicesFlags.getInt(resolver, "gs.int", 0));
        assertEquals("d", GservicesFlags.getString(resolver, "gs.absent", "d"));
        assertEquals(before, queries);
    }
}
