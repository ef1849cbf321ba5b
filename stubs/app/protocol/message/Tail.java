// Stand-in for a protobuf-lite runtime type (outside library, renamed in this tree): GeneratedMessageLite, the base that TextFormat prints, with its unknown fields and, for
// extendable messages, their extensions.
package app.protocol.message;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

abstract class Tail implements ProtoMessage {
    UnknownFieldSet2 unknownFields;

    static Object invokeGetter(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    abstract static class ExtendableMessage extends Tail {
        FieldSet<?> extensions;
    }
}
