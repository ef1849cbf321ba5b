/*
 * Interface with one get method that returns a value of type V.
 */
package app.protocol.message;

public interface ValueSupplier<V> {
    V get();
}
