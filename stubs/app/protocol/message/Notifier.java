// Stand-in for the phenotype library's change notifier (outside library): a change of the flag
// content drops the cached flag values.
package app.protocol.message;

final class Notifier {
    private Notifier() {
    }

    static void notifyChange() {
        Flag.clearCache();
    }
}
