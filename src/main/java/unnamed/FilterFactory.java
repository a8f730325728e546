/*
 * Builds the upload filter as one EventUploadFilter with no next filter.
 */
package unnamed;

import com.polestar.core.statistics.support.StatFilter;

public class FilterFactory {

    public StatFilter createFilter() {
        return new EventUploadFilter(null);
    }
}
