/*
 * Hands out one shared instance per class, created on first request through its no-argument
 * constructor.
 */
package ad.platform.common.base.registry;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one instance of each manager class, made on first request.
 */
public class ManagerRegistry {
    private static final Map<Class<?>, Object> instances = new HashMap<>();

    /**
     * Synchronized so two threads can't both miss the map and build two instances of one class.
     */
    public static synchronized <T> T getInstance(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // Nothing is stored on failure, so the next call tries again.
                throw new IllegalStateException("can't create " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
