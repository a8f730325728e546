package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.loader.config.AdConfigManager;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorker;
import com.polestar.core.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each network's loader, found by the framework's AdWorker through the project's factories, loads and shows its main
 * ad type and reports to the listener. Every hidden source type is "", so the factories compare "" and the first one
 * that knows the ad type wins (GDT, then CSJ's "CSJ", Baidu, KS); Sigmob's types are all taken before its factory.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Records what the worker reports. */
    static class Recorder extends AdLogListener {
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

    private AdWorker loadAndShow(String position, String platform, int adType, String slotId, Recorder recorder) {
        AdConfigManager.getInstance().putSource(new AdSource(platform));
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(new PositionConfigBean.PositionConfigItem(slotId, platform, adType)));
        AdConfigManager.getInstance().putPositionConfig(position, config);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest(position), null, recorder);
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        if (worker.isReady()) {
            worker.show(activity);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return worker;
    }

    @Test
    public void gdtRewardVideo() {
        Recorder recorder = new Recorder();
        AdWorker worker = loadAndShow("gdt-pos", "", 6, "gdt-slot", recorder);
        assertTrue(worker.getAdLoader() instanceof RewardVideoAdWorker2);
        assertTrue(recorder.calls.toString(), recorder.calls.containsAll(List.of("loaded", "showed", "reward", "closed")));
    }

    @Test
    public void csjRewardVideo() {
        Recorder recorder = new Recorder();
        AdWorker worker = loadAndShow("csj-pos", AdLoaderFactory2.SOURCE_TYPE, 4, "csj-slot", recorder);
        assertTrue(worker.getAdLoader() instanceof CsjRewardVideoWorker);
        assertTrue(recorder.calls.toString(), recorder.calls.containsAll(List.of("loaded", "showed", "reward", "closed")));
    }

    @Test
    public void baiduRewardVideo() {
        Recorder recorder = new Recorder();
        AdWorker worker = loadAndShow("baidu-pos", "", 15, "baidu-slot", recorder);
        assertTrue(worker.getAdLoader() instanceof RewardVideoWorker);
        assertTrue(recorder.calls.toString(), recorder.calls.containsAll(List.of("loaded", "showed", "reward", "closed")));
    }

    @Test
    public void ksRewardVideo() {
        Recorder recorder = new Recorder();
        AdWorker worker = loadAndShow("ks-pos", "", 1, "12345", recorder);
        assertTrue(worker.getAdLoader() instanceof RewardVideoAdWorker3);
        assertTrue(recorder.calls.toString(), recorder.calls.containsAll(List.of("loaded", "showed", "reward", "closed")));
    }

    @Test
    public void bingoRewardVideo() {
        Recorder recorder = new Recorder();
        AdWorker worker = loadAndShow("bingo-pos", "bingomobi", 4, "bingo-slot", recorder);
        assertTrue(worker.getAdLoader() instanceof BingoRewardVideoLoader);
        assertEquals(List.of("loaded", "showed", "reward", "closed"), recorder.calls);
    }

    @Test
    public void sigmobRewardVideoThroughItsFactory() {
        Recorder recorder = new Recorder();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem("sigmob-slot", "", 2);
        AdLoader loader = AdLoaderFactory6.createAdLoader(activity, new AdSource(""), item, recorder, null, "sigmob-pos");
        assertTrue(loader instanceof RewardVideoAdWorker4);
        loader.startLoadAd();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.calls.toString(), recorder.calls.containsAll(List.of("loaded", "showed", "reward", "closed")));
    }

    @Test
    public void emptySlotIdFailsThroughTheListener() {
        Recorder recorder = new Recorder();
        AdWorker worker = loadAndShow("empty-pos", "bingomobi", 4, "", recorder);
        assertEquals(List.of("failed"), recorder.calls);
        assertTrue(!worker.isReady());
    }
}
