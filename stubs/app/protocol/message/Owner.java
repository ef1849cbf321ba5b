// Stand-in for the phenotype library's content-provider flag loader (outside library) that owns a
// ContentChangeObserver. Nothing in the tree creates one.
package app.protocol.message;

public interface Owner {
}
