package arch.base.util.provider;

/** Gives a value when asked. */
public interface Provider<T> {
    /**
     * Callers may call get() any number of times.
     */
    T get();
}
