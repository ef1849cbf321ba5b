/*
 * Holds two menu identifiers as blank finals assigned once in a static initializer.
 */
package package_.if_.transient_.resources;

public final class FmcMenuIds {

    public static final int fmc_multi_convert_menu;
    public static final int fmc_multi_results_menu;

    static {
        fmc_multi_convert_menu = 2131558401;
        fmc_multi_results_menu = 2131558402;
    }
}
