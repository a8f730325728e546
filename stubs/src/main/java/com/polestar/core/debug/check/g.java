/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): one result of the integration check: a name, a level (Integer.MIN_VALUE marks a warning) and a text. */
package com.polestar.core.debug.check;

public class g {
    public final String a;
    public final int b;
    public final String c;

    public g(String a, int b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
