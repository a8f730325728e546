/*
 * Feeds report strategies with loaders built by AdLoaderFactory for the bingomobi platform, each
 * with a chosen eCPM and position type. The test collects whatever each strategy hands its
 * callback. The loaders are only built, never loaded or shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad report strategies: what each reports for a shown ad, and the day's running totals. */
@RunWith(RobolectricTestRunner.class)
public class ReportStrategiesTest {

    /**
     * Null listener and null fifth argument: the loader is only read by the strategies.
     */
    private static AdLoader shownAd(double ecpm, int positionType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem("slot", "bingomobi", 4);
        item.setEcpm(ecpm);
        item.setAdPositionType(positionType);
        return AdLoaderFactory.createLoader(RuntimeEnvironment.getApplication(), new AdSource("bingomobi"), item, null, null, "pos");
    }

    /**
     * Loaders are reported in argument order into one list, so index 0 is the first show; a
     * strategy that skips a loader adds nothing.
     */
    private static List<String> report(ReportStrategy strategy, AdLoader... loaders) {
        List<String> results = new ArrayList<>();
        for (AdLoader loader : loaders) {
            strategy.report(loader, results::add);
        }
        return results;
    }

    // The stores keep their totals across tests (every hidden store name and key is ""), so the totals are compared
    // with the one reported before.

    @Test
    public void accumulativeArpuAddsUpTheDaysEcpm() {
        // ecpm total * 100 / 1000, three decimals rounded up: 30 more eCPM is 3.000 more ARPU
        List<String> results = report(new AccumulativeArpuStrategy(), shownAd(20, 6), shownAd(30, 6));
        assertEquals(2, results.size());
        assertEquals(new BigDecimal("3.000"), new BigDecimal(results.get(1)).subtract(new BigDecimal(results.get(0))));
    }

    @Test
    public void showCounterCountsRewardPositionsOnly() {
        // Three shows give two reports, so one of the three position types is skipped, and each
        // report carries the running count.
        List<String> results = report(new AdShowCounter2(), shownAd(20, 6), shownAd(20, 1), shownAd(20, 4));
        assertEquals(2, results.size());
        assertEquals(Integer.parseInt(results.get(0)) + 1, Integer.parseInt(results.get(1)));
    }

    @Test
    public void ecpmStrategiesReportEachShow() {
        // EcpmReporter reports 20.0 for the position-type-6 show and nothing for type 1, so it
        // also filters by position type.
        assertEquals(List.of("20.0"), report(new EcpmReporter(), shownAd(20, 6), shownAd(30, 1)));
        // DirectEcpmStrategy reports the eCPM of a show at its target position type as a double
        // string.
        assertEquals(List.of("12.5"), report(new DirectEcpmStrategy(), shownAd(12.5, StrategyCodes.POSITION_TYPE_TARGET)));
        // the revenue tracker keeps the day's ARPU (ecpm * 100 / 1000); every hidden key is "", so its stored date never
        // matches the day and the total starts again at each show
        report(AdRevenueTracker.getInstance(), shownAd(12.5, 6));
        // Worked: 12.5 * 100 / 1000 = 1.25, held at three decimals.
        assertEquals(new BigDecimal("1.250"), AdRevenueTracker.getInstance().getArpu());
    }
}
