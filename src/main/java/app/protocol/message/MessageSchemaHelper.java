/*
 * Contract for a message's map fields: look up map entry metadata, read the map data or make it
 * mutable or immutable, merge two maps, and compute a map field's serialized size.
 */
package app.protocol.message;

import java.util.Map;

/**
 * Operations on the map fields of messages.
 */
interface MessageSchemaHelper {

  MapEntryMetadata<?, ?> schemaFor(Object message);

  boolean isMapEntry(Object object);

  Map<?, ?> getMapData(Object object);

  Object forMapMetadata(Object object);

  Object toImmutable(Object map);

  Object merge(Object target, Object source);

  Map<?, ?> forMutableMapData(Object object);

  int getSerializedSizeLite(int number, Object mapDefaultEntry, Object data);
}
