/*
 * Supplies the zero-argument function the AppPrefs lazy holder calls once, building the instance
 * through its marker constructor.
 */
package app.analytics.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Initializer for the lazily created AppPrefs singleton.
public final class PrefsFactory extends Lambda<AppPrefs> implements Function0<AppPrefs> {
    public static final PrefsFactory INSTANCE = new PrefsFactory();

    @Override
    public final AppPrefs invoke() {
        return new AppPrefs(null);
    }

    public PrefsFactory() {
        super(0);
    }
}
