// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): UnsafeUtil's object field access, through sun.misc.Unsafe.
package app.protocol.message;

import java.lang.reflect.Field;

final class MemoryAccess {
    private static final sun.misc.Unsafe UNSAFE = load();

    private MemoryAccess() {
    }

    private static sun.misc.Unsafe load() {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
