// Stand-in for the phenotype library's flag value source (outside library): a store that answers a
// raw value for a key. PrefsStore implements it.
package app.protocol.message;

public interface SettingSource {
    Object getValue(String key);
}
