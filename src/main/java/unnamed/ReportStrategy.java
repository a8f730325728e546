/*
 * Strategy contract: results reach Callback2 as strings, and getId tags them.
 */
package unnamed;

import com.polestar.core.adcore.ad.loader.AdLoader;

public interface ReportStrategy {
    public interface Callback2 {
        void onResult(String params);
    }

    void report(AdLoader loader, Callback2 callback);
    void reportWithoutLoader(Callback2 callback);
    int getId();
}
