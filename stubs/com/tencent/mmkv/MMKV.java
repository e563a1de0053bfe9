package com.tencent.mmkv;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for MMKV (its native library can't load on the JVM): one process-wide key-value store,
 * with the member names its callers use.
 */
public final class MMKV {
    private static final MMKV DEFAULT = new MMKV();
    /**
     * Kept in memory only and lost with the process, unlike MMKV, which stores values in files.
     */
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    /** Reads a string, or the default when unset. */
    public String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** Reads a long, or the default when unset. */
    public long decodeLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    /** Writes a string; null removes the key. */
    public boolean encode(String key, String value) {
        return put(key, value);
    }

    /** Writes a boolean. */
    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    /** Writes a long. */
    public boolean encode(String key, long value) {
        return put(key, value);
    }

    /** Writes an int. */
    public boolean encode(String key, int value) {
        return put(key, value);
    }

    private boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }
}
