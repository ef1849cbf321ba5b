package app.dynamic.wrapper;

/**
 * Carries one object behind the ObjectWrapper binder interface; unwrap gives it back within this
 * process.
 */
public final class WrapperFactory<T> extends ObjectWrapper.ObjectWrapperStub {
    private final T value;

    private WrapperFactory(T value) {
        this.value = value;
    }

    public static <T> ObjectWrapper wrap(T value) {
        return new WrapperFactory<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(ObjectWrapper wrapper) {
        return ((WrapperFactory<T>) wrapper.asBinder()).value;
    }
}
