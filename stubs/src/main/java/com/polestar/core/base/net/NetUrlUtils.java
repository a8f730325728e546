/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the hosts the app set and joining of address parts.
 * The framework's server is a setting: the system property {@link #HOST_PROPERTY} (runs and tests point it at this machine). */
package com.polestar.core.base.net;

public final class NetUrlUtils {
    public static final String HOST_PROPERTY = "polestar.host";
    private static volatile String host = "";
    private static volatile String altHost = "";

    private NetUrlUtils() {
    }

    public static void setHost(String h) {
        host = h != null ? h : "";
    }

    public static void setAltHost(String h) {
        altHost = h != null ? h : "";
    }

    public static String getHost() {
        return host.isEmpty() ? System.getProperty(HOST_PROPERTY, "") : host;
    }

    public static String getAltHost() {
        return altHost.isEmpty() ? getHost() : altHost;
    }

    public static String getUrl(String host, String service, String path) {
        return buildUrl(host, service, path);
    }

    /** Joins the parts with single slashes, leaving out empty ones. */
    public static String buildUrl(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '/' && !part.startsWith("/")) {
                sb.append('/');
            } else if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '/' && part.startsWith("/")) {
                part = part.substring(1);
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
