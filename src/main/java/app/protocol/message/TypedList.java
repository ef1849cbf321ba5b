package app.protocol.message;

import java.util.List;

/**
 * 可额外保存原始字节数据条目的列表。
 */
public interface TypedList extends List {
  /**
   * 返回此列表的另一种视图。
   */
  TypedList snapshot();

  /**
   * 返回底层元素列表。
   */
  List<?> toPlainList();

  /**
   * 添加一个字节数据条目。
   */
  void addEntry(ByteData entry);

  /**
   * 获取指定索引处的原始值。
   */
  Object getEntry(int index);
}
