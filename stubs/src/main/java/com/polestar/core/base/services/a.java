/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the service registry under its obfuscated name. */
package com.polestar.core.base.services;

public final class a {

    private a() {
    }

    public static <T> T a(Class<T> type) {
        return ServiceLocator.get(type);
    }
}
