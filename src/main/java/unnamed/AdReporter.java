/*
 * Reporting entry points: one call per ad loader, and one loader-free sweep.
 */
package unnamed;

import com.polestar.core.adcore.ad.loader.AdLoader;

public interface AdReporter {
    void dispatch(AdLoader loader);
    void reportAll();
}
