/** Stand-in for CacheWebView (ren.yale.android.cachewebviewlib, not served by any registry), under the
 * obfuscated name the app uses: the set of file extensions the cache keeps; e(ext) adds one, contains(ext) asks. */
package ren.yale.android.cachewebviewlib.config;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class a {
    private final Set<String> extensions = new LinkedHashSet<>();

    public a e(String extension) {
        if (extension != null) {
            String ext = extension.startsWith(".") ? extension.substring(1) : extension;
            extensions.add(ext.toLowerCase(Locale.ROOT));
        }
        return this;
    }

    public boolean contains(String extension) {
        return extension != null && extensions.contains(extension.toLowerCase(Locale.ROOT));
    }
}
