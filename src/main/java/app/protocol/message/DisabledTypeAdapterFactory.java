/*
 * Adapter factory that claims no type, so createAdapter is never expected and throws
 * IllegalStateException if it is reached.
 */
package app.protocol.message;

final class DisabledTypeAdapterFactory implements TypeAdapterFactory
{

    @Override
    public final boolean supportsType(Class<?> type)
    {
        return false;
    }

    @Override
    public final TypeAdapter createAdapter(Class<?> type)
    {
        throw new IllegalStateException("This should never be called.");
    }
}
