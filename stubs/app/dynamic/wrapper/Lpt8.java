// Stand-in: obfuscated object wrapper of play-services-basement (ObjectWrapper.wrap): wraps an object to hand it on.
package app.dynamic.wrapper;

public final class Lpt8<T> {
    private final T wrapped;

    private Lpt8(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> Lpt8<T> final__5(T wrapped) {
        return new Lpt8<>(wrapped);
    }
}
