/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the framework's version text. */
package com.polestar.core.standard;

public final class a {
    public static final String VERSION_NAME = "stand-in 1.0";

    private a() {
    }

    public static String b() {
        return VERSION_NAME;
    }
}
