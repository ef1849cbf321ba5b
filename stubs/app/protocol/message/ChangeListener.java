// Stand-in for the phenotype library's change callback (outside library), told by PrefsStore when
// its preference file changes.
package app.protocol.message;

public interface ChangeListener {
    void onChange();
}
