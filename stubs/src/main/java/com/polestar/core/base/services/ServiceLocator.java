/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * a plain registry of the framework's services; the framework's own local implementations are used where the app
 * registered none. */
package com.polestar.core.base.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static <T> void register(Class<T> type, T service) {
        if (service == null) {
            SERVICES.remove(type);
        } else {
            SERVICES.put(type, service);
        }
    }

    public static <T> T get(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            service = LocalServices.create(type);
            if (service != null) {
                SERVICES.putIfAbsent(type, service);
                service = SERVICES.get(type);
            }
        }
        return type.cast(service);
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }
}
