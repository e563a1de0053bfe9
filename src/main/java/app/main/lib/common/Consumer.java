package app.main.lib.common;

/** Takes one value. */
public interface Consumer<T> {
    /**
     * A single-method interface, usable as a lambda from Kotlin.
     */
    void accept(T t);
}
