/*
 * Supplies the zero-argument initializer that AppPrefs.lazyInstance runs once; each invoke builds
 * a fresh AppPrefs, so only the Lazy keeps the instance single.
 */
package app.tracking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Initializer for the lazily created AppPrefs instance
public final class AppPrefsFactory extends Lambda<AppPrefs> implements Function0<AppPrefs> {

    public static final AppPrefsFactory INSTANCE = new AppPrefsFactory();

    public AppPrefsFactory() {
        super(0);
    }

    @Override
    public final AppPrefs invoke() {
        return new AppPrefs();
    }
}
