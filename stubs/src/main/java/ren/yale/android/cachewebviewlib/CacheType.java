/** Stand-in for CacheWebView (ren.yale.android.cachewebviewlib, not served by any registry): how web
 * resources are cached: NORMAL follows the HTTP cache headers, FORCE keeps them regardless. */
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    NORMAL,
    FORCE
}
