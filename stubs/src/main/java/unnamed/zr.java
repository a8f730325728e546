/** Stand-in for SmartRefreshLayout 1.x (not served by any registry) under the obfuscated name the project's
 * refresh headers use: the refresh layout that drives them (see RefreshLayout). */
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface zr extends RefreshLayout {
}
