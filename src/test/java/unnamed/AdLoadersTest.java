/*
 * Loads and shows one ad per network through the ad core's AdWorker, each from a one-item position
 * config. It checks which loader class the worker picked, the listener calls that Recorder logged,
 * and the eCPM the loader reports. loadAndShow registers the source and config, loads, idles the
 * main looper and shows only when the worker is ready, so a failed load logs nothing after the
 * failure. Two tests build loaders straight from AdLoaderFactory6, and the last checks the helper
 * that wraps a native ad view in a container.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.loader.config.AdConfigManager;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorker;
import com.polestar.core.adcore.core.i;
import com.polestar.core.adcore.core.j;
import com.polestar.core.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each network's loader, found by the framework's AdWorker through the project's factories, loads and shows its main
 * ad type and reports to the listener. Every hidden source type is "", so the factories compare "" and the first one
 * that knows the ad type wins (GDT, then CSJ's "CSJ", Baidu, KS); Sigmob's types are all taken before its factory.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
    /**
     * The eCPM set on every config item; loaders that pass it through report exactly 3.5, while
     * the others report a price of their own.
     */
    private static final double CONFIG_ECPM = 3.5;
    private Activity activity;

    @Before
    public void setUp() {
        j.b(RuntimeEnvironment.getApplication(), i.L().a());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Records what the worker reports. */
    static class Recorder extends AdLogListener {
        /**
         * Calls are appended in the order the worker reports them, so tests can check either
         * membership or exact order.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            calls.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            calls.add("failed");
        }

        @Override
        public void onAdShowed() {
            calls.add("showed");
        }

        @Override
        public void onStimulateSuccess() {
            calls.add("reward");
        }

        @Override
        public void onAdClosed() {
            calls.add("closed");
        }
    }

    /**
     * property is stored on the item as given; tests pass 0, and 5 for a bidding item, which then
     * reports a different price.
     */
    private static PositionConfigBean.PositionConfigItem item(String slotId, String platform, int adType, int property) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem(slotId, platform, adType);
        item.setEcpm(CONFIG_ECPM);
        item.setProperty(property);
        return item;
    }

    private AdWorker loadAndShow(String position, String platform, int adType, String slotId, Recorder recorder) {
        return loadAndShow(position, item(slotId, platform, adType, 0), recorder);
    }

    private AdWorker loadAndShow(String position, PositionConfigBean.PositionConfigItem item, Recorder recorder) {
        // Registers a source named after the item's platform next to a one-item position config,
        // so the worker finds both under this position.
        AdConfigManager.getInstance().putSource(new AdSource(item.getAdPlatform()));
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(item));
        AdConfigManager.getInstance().putPositionConfig(position, config);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest(position), null, recorder);
        worker.load();
        // Loading finishes through tasks posted to the main looper, so idling is needed before
        // isReady means anything.
        shadowOf(Looper.getMainLooper()).idle();
        // Show is skipped after a failed load, so a failing test logs only "failed".
        if (worker.isReady()) {
            worker.show(activity);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return worker;
    }

    @Test
    public void gdtRewardVideo() {
        Recorder recorder = new Recorder();
        // The platform is empty here, so ad type 6 alone decides which factory takes this item.
        AdWorker worker = loadAndShow("gdt-pos", "", 6, "gdt-slot", recorder);
        assertTrue(worker.getAdLoader() instanceof RewardVideoAdWorker2);
        // containsAll tolerates extra or reordered calls, and the message prints the actual calls
        // if it fails.
        assertTrue(recorder.calls.toString(), recorder.calls.containsAll(List.of("loaded", "showed", "reward", "closed")));
        // not bidding: the price is the ad's eCPM level (the SDK's 100)
        assertEquals(100.0, worker.getAdLoader().getEcpm(), 0.001);
    }

    @Test
    public void csjRewardVideo() {
        Recorder recorder = new Recorder();
        // SOURCE_TYPE is AdLoaderFactory2's own constant, so this item matches that factory by its
        // source.
        AdWorker worker = loadAndShow("csj-pos", AdLoaderFactory2.SOURCE_TYPE, 4, "csj-slot", recorder);
        assertTrue(worker.getAdLoader() instanceof CsjRewardVideoWorker);
        assertTrue(recorder.calls.toString(), recorder.calls.containsAll(List.of("loaded", "showed", "reward", "closed")));
        assertEquals(CONFIG_ECPM, worker.getAdLoader().getEcpm(), 0.001);
    }

    @Test
    public void baiduRewardVideo() {
        Recorder recorder = new Recorder();
        // Property 5 marks the item as bidding, which changes how the loader computes its price.
        AdWorker worker = loadAndShow("baidu-pos", item("baidu-slot", "", 15, 5), recorder);
        assertTrue(worker.getAdLoader() instanceof RewardVideoWorker);
        // this full-video loader reports no reward of its own
        assertEquals(List.of("loaded", "showed", "closed"), recorder.calls);
        // bidding (property 5): the eCPM level (100) over 100
        assertEquals(1.0, worker.getAdLoader().getEcpm(), 0.001);
    }

    @Test
    public void ksRewardVideo() {
        Recorder recorder = new Recorder();
        AdWorker worker = loadAndShow("ks-pos", "", 1, "12345", recorder);
        assertTrue(worker.getAdLoader() instanceof RewardVideoAdWorker3);
        assertTrue(recorder.calls.toString(), recorder.calls.containsAll(List.of("loaded", "showed", "reward", "closed")));
        assertEquals(CONFIG_ECPM, worker.getAdLoader().getEcpm(), 0.001);
    }

    @Test
    public void bingoRewardVideo() {
        Recorder recorder = new Recorder();
        AdWorker worker = loadAndShow("bingo-pos", "bingomobi", 4, "bingo-slot", recorder);
        assertTrue(worker.getAdLoader() instanceof BingoRewardVideoLoader);
        // Exact equality here: this loader reports each event once, in this order.
        assertEquals(List.of("loaded", "showed", "reward", "closed"), recorder.calls);
        assertEquals(CONFIG_ECPM, worker.getAdLoader().getEcpm(), 0.001);
    }

    @Test
    public void bingoNativeAdBindsAPlainViewWithoutAContainer() {
        AdWorker worker = loadAndShow("bingo-native-pos", "bingomobi", 1, "bingo-native-slot", new Recorder());
        // The native data for ad type 1 is cast to RecyclerAdWrapper, the type this loader hands
        // back.
        RecyclerAdWrapper ad = (RecyclerAdWrapper) worker.getAdLoader().getNativeADData();
        View plain = new View(activity);
        // With a null container and one plain view, binding must still put a click listener on
        // that view.
        ad.showViews(null, List.of(plain));
        assertTrue(plain.hasOnClickListeners());
    }

    @Test
    public void sigmobRewardVideoThroughItsFactory() {
        Recorder recorder = new Recorder();
        // Built straight from the factory without AdWorker, so the test calls startLoadAd and show
        // itself and idles the looper after each.
        AdLoader loader = AdLoaderFactory6.createAdLoader(activity, new AdSource(""), item("sigmob-slot", "", 2, 0), recorder, null, "sigmob-pos");
        assertTrue(loader instanceof RewardVideoAdWorker4);
        loader.startLoadAd();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.calls.toString(), recorder.calls.containsAll(List.of("loaded", "showed", "reward", "closed")));
        assertEquals(CONFIG_ECPM, loader.getEcpm(), 0.001);
    }

    @Test
    public void emptySlotIdFailsThroughTheListener() {
        Recorder recorder = new Recorder();
        // An empty slot id makes the load fail, so the worker never becomes ready and show is
        // skipped.
        AdWorker worker = loadAndShow("empty-pos", "bingomobi", 4, "", recorder);
        assertEquals(List.of("failed"), recorder.calls);
        assertTrue(!worker.isReady());
        // Sigmob's native ad hands on its SDK's error too
        Recorder sigmob = new Recorder();
        // Ad type 4 with an empty slot gives the native loader, and its failure is forwarded to
        // the listener.
        AdLoader loader = AdLoaderFactory6.createAdLoader(activity, new AdSource(""), item("", "", 4, 0), sigmob, null, "sigmob-pos");
        assertTrue(loader instanceof SigmobNativeWorker);
        loader.startLoadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed"), sigmob.calls);
    }

    @Test
    public void gdtContainerTakesTheAdViewsPlaceAndSize() {
        LinearLayout parent = new LinearLayout(activity);
        FrameLayout adView = new FrameLayout(activity);
        parent.addView(new View(activity));
        // The ad view sits between two siblings with 300 by 200 params, so the checks can see it
        // replaced at index 1 with the same size.
        parent.addView(adView, new LinearLayout.LayoutParams(300, 200));
        parent.addView(new View(activity));

        ViewGroup container = NativeAdViewWrapper.wrapInNativeAdContainer(adView);
        assertSame(container, parent.getChildAt(1));
        assertEquals(300, container.getLayoutParams().width);
        assertEquals(200, container.getLayoutParams().height);
        // The ad view now lives inside the new container, which took its slot in the parent.
        assertSame(container, adView.getParent());
    }
}
