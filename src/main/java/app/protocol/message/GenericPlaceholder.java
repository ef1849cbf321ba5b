package app.protocol.message;

/**
 * 空的泛型占位类。
 */
final class GenericPlaceholder<K, V> {
}
