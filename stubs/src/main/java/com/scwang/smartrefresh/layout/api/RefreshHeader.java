/** Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry): the part
 * shown above the content while pulling down and refreshing (its hooks are those of {@code unnamed.zo}). */
package com.scwang.smartrefresh.layout.api;

import unnamed.zo;

public interface RefreshHeader extends zo {
}
