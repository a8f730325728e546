/** Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry): the part
 * shown below the content while pulling up and loading more (its hooks are those of {@code unnamed.zo}). */
package com.scwang.smartrefresh.layout.api;

import unnamed.zo;

public interface RefreshFooter extends zo {
}
