/*
 * Keeps one process-wide AppPrefs backed by MMKV's default store, created on the first
 * Companion.getInstance() call through AppPrefsFactory; getNewUserFlag reads a stored long from
 * that store.
 */
package app.tracking;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppPrefs {

    public final MMKV mmkv;

    public static final class Companion {
        public Companion() {
        }

        public final AppPrefs getInstance() {
            // The cast is needed because the Lazy is raw. Kotlin's lazy(...) defaults to
            // synchronized mode, so concurrent first calls still share one instance.
            return (AppPrefs) AppPrefs.lazyInstance.getValue();
        }
    }

    public static final Companion Companion = new Companion();

    public static final Lazy lazyInstance = LazyKt.lazy(AppPrefsFactory.INSTANCE);

    public AppPrefs() {
        this.mmkv = MMKV.defaultMMKV();
    }

    // stored value of "app:new:user", 0 when unset
    public final long getNewUserFlag() {
        return this.mmkv.decodeLong("app:new:user", 0L);
    }
}
