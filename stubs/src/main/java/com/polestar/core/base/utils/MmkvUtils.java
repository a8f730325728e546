/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the framework's key-value stores, one MMKV store per name; the MMKV stand-in keeps the values. MMKV is looked up by
 * class name so that this module does not depend on where MMKV comes from; the caller's type is inferred. */
package com.polestar.core.base.utils;

public final class MmkvUtils {
    public static final String MMKV_CLASS = "com.tencent.mmkv.MMKV";

    private MmkvUtils() {
    }

    /** MMKV.mmkvWithID(name), typed as the caller's MMKV. */
    @SuppressWarnings("unchecked")
    public static <T> T getMmkv(String name) {
        try {
            return (T) Class.forName(MMKV_CLASS).getMethod("mmkvWithID", String.class).invoke(null, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no MMKV store for " + name, e);
        }
    }
}
