/*
 * Keeps a few app settings in the process-wide default MMKV store under fixed string keys, shared
 * through one instance. Companion.getInstance takes it from a Kotlin lazy holder whose initializer
 * is PrefsFactory, so the store is opened on first request, after MMKV has been initialized.
 */
package app.analytics.events;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppPrefs {
    public static final Companion Companion = new Companion(null);
    /**
     * Kotlin's one-argument lazy is synchronized, so concurrent first calls still build a single
     * instance.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(PrefsFactory.INSTANCE);
    public final MMKV prefs;

    public AppPrefs() {
        this.prefs = MMKV.defaultMMKV();
    }

    public final String getDayPhraseConfig() {
        // A key that was never written yields the supplied default, an empty string, rather than
        // null.
        return this.prefs.decodeString("phrase.day.config", "");
    }

    public final void setDayPhraseConfig(String config) {
        this.prefs.encode("phrase.day.config", config);
    }

    public final String getTotalPhraseConfig() {
        return this.prefs.decodeString("phrase.total.config", "");
    }

    public final void setTotalPhraseConfig(String config) {
        this.prefs.encode("phrase.total.config", config);
    }

    public final void setHasAccount(boolean hasAccount) {
        this.prefs.encode("app:has:account", hasAccount);
    }

    public final void setPhraseStepNum(int num) {
        this.prefs.encode("app:step:phrase:num", num);
    }

    public final void setLotteryStepNum(int num) {
        this.prefs.encode("app:step:lottery:num", num);
    }

    public AppPrefs(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public Companion() {
        }

        public final AppPrefs getInstance() {
            return (AppPrefs) AppPrefs.instanceLazy.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns the lazy holder itself, not an AppPrefs; use Companion.getInstance to get the
     * object.
     */
    public static final Lazy getInstance() {
        return instanceLazy;
    }
}
