package com.cleaner.ads.callback;

/** Stand-in for the cleaner ad SDK's state observer. */
public interface StateObserver<T> {
    void accept(T t);
}
