/*
 * Wraps LinkedHashMap with a one-way freeze: while the map is mutable, put and putAll reject null
 * keys and values, and after freeze, put, putAll, putAllFrom, remove and clear all throw
 * UnsupportedOperationException. copy gives a fresh mutable map, and empty returns one shared
 * frozen instance. equals and hashCode compare byte-array values by content, so two maps holding
 * equal bytes in separate arrays match.
 */
package app.protocol.message;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 可冻结的 LinkedHashMap：冻结后拒绝一切修改，键和值不允许为 null，
 * 字节数组值按内容比较并计算哈希码。
 * @param <K> 映射的键类型
 * @param <V> 映射值的类型
 */
public final class ImmutableLinkedMap<K, V> extends LinkedHashMap<K, V> {

  /** 共享的空映射，已冻结。 */
  private static final ImmutableLinkedMap EMPTY;

  /** 初始化共享空映射并将其冻结。 */
  static {
    EMPTY = new ImmutableLinkedMap();
    // Frozen at class load so that every caller of empty() can share it; any attempt to modify it
    // through these methods throws.
    EMPTY.freeze();
  }

  /**
   * 映射是否仍可修改；新建时为 true，冻结后为 false。
   */
  private boolean mutable = true;

  /**
   * 构造一个空的可变 {@link ImmutableLinkedMap}。
   */
  private ImmutableLinkedMap() {}

  /**
   * 构造一个包含指定映射内容的可变 {@link ImmutableLinkedMap}。
   *
   * @param map 包含要放置在此映射中的映射的映射。
   * @throws NullPointerException 如果指定的映射为空
   */
  private ImmutableLinkedMap(Map<K, V> map) {
    super(map);
  }

  /**
   * 如果是字节数组则按内容计算哈希码，枚举值不支持，否则返回对象的哈希码。
   */
  private static int valueHashCode(Object value) {
    // Byte arrays hash by content to agree with equals, which compares them with Arrays.equals; a
    // NumberedEnum key or value makes hashCode throw.
    if (value instanceof byte[]) {
      return MessageUtil.hashBytes(((byte[]) value));
    } else if (value instanceof NumberedEnum) {
      throw new UnsupportedOperationException();
    } else {
      return value.hashCode();
    }
  }

  /** 如果映射已冻结，则抛出异常。 */
  private final void checkMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }

  /** @return 共享的空 {@link ImmutableLinkedMap}。 */
  @SuppressWarnings("unchecked")
  public static <K, V> ImmutableLinkedMap<K, V> empty() {
    return EMPTY;
  }

  @Override
  public final void clear() {
    checkMutable();
    super.clear();
  }

  /** 标记映射为不可变的。 如果已经是不可变的，则没有效果。 */
  public final void freeze() {
    // Nothing sets mutable back to true, so freezing is permanent; copy is the way to get an
    // editable map again.
    mutable = false;
  }

  /**
   * 构造此映射的可变副本。
   * @return 一个包含相同映射的新的可变 {@link ImmutableLinkedMap}。
   */
  @SuppressWarnings("unchecked")
  public final ImmutableLinkedMap<K, V> copy() {
    // The copy starts with mutable true even when this map is frozen.
    return isEmpty() ? new ImmutableLinkedMap<K, V>() : new ImmutableLinkedMap<K, V>(this);
  }

  @Override
  public final Set<Map.Entry<K, V>> entrySet() {
    // 空映射返回共享的空集合。
    return isEmpty() ? Collections.<Map.Entry<K, V>> emptySet() : super.entrySet();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean equals(Object object) {
    if (!(object instanceof Map)) {
      return false;
    }

    final Map<K, V> other = (Map<K, V>) object;
    // 标识相等（例如 == 相等）可以立即确定
    // 两个相同的映射实例相等。
    boolean equal = this == other;
    // Maps of different sizes are unequal at once; otherwise, every entry of this map must exist
    // in other with an equal value, with byte arrays compared by content.
    if (!equal && size() == other.size()) {
      equal = true;
      for (Map.Entry<K, V> entry : entrySet()) {
        if (!other.containsKey(entry.getKey())) {
          equal = false;
          break;
        }

        final V value1 = entry.getValue();
        final V value2 = other.get(entry.getKey());
        if (value1 instanceof byte[] && value2 instanceof byte[]) {
          if (!Arrays.equals((byte[]) value1, (byte[]) value2)) {
            equal = false;
            break;
          }
        } else if (!value1.equals(value2)) {
          equal = false;
          break;
        }
      }
    }

    return equal;
  }

  /**
   * 把另一个 {@link ImmutableLinkedMap} 的内容合并进来；对方为空时不做任何事。
   * @param map 要将项目放入此映射的映射。
   * @throws UnsupportedOperationException 如果此映射已冻结
   */
  @SuppressWarnings("unchecked")
  public final void putAllFrom(ImmutableLinkedMap<K, V> map) {
    checkMutable();
    // 如果 ImmutableLinkedMap 是空的，我们可以避免不必要的调用 putAll。
    if (!map.isEmpty()) {
      putAll(map);
    }
  }

  @Override
  public final int hashCode() {
    int hashCode = 0;
    for (Map.Entry<K, V> entry : entrySet()) {
      // Summing key-hash XOR value-hash per entry makes the result independent of insertion order,
      // as Map equality requires.
      hashCode += (valueHashCode(entry.getKey()) ^ valueHashCode(entry.getValue()));
    }
    return hashCode;
  }

  /**
   * 确定此 {@link ImmutableLinkedMap} 当前是否可变。
   *
   * @return 如果映射是可变的，则为 true
   */
  public final boolean isMutable() {
    return mutable;
  }

  @Override
  public final V put(K key, V value) {
    checkMutable();
    MessageUtil.checkNotNull(key);
    MessageUtil.checkNotNull(value);
    return super.put(key, value);
  }

  @Override
  public final void putAll(Map<? extends K, ? extends V> map) {
    checkMutable();
    // All keys and values are checked before super.putAll runs, so a null anywhere rejects the
    // whole batch and leaves the map unchanged.
    for (final K key : map.keySet()) {
      MessageUtil.checkNotNull(key);
      MessageUtil.checkNotNull(map.get(key));
    }
    super.putAll(map);
  }

  @Override
  public final V remove(Object key) {
    checkMutable();
    return super.remove(key);
  }
}
