/*
 * Holds one integer identifier, assigned once during class initialization.
 */
package package_.if_.transient_.resources;

public final class ProgressResources {
    public static final int finished;

    static {
        finished = 2131755008;
    }
}
