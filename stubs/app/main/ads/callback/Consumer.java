package app.main.ads.callback;

/** Stand-in for the main ad SDK's callback. */
public interface Consumer<T> {
    void accept(T t);
}
