package com.syvetor.business.statistics;

import static org.junit.Assert.assertEquals;

import com.polestar.core.adcore.ad.data.AdLoadedInfo;
import com.polestar.core.adcore.core.AdWorker;
import com.polestar.core.adcore.global.AdSourceType;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reward video counters of the day. The hidden store id, keys and date pattern are "" at run time: the
 * count and the day it belongs to share one key, and "today" is "".
 */
@RunWith(RobolectricTestRunner.class)
public class AdStatisticsTest {

    private MMKV store;

    @Before
    public void setUp() throws Exception {
        store = MMKV.mmkvWithID("");
        Field count = AdStatistics.class.getDeclaredField("rewardCount");
        count.setAccessible(true);
        count.setInt(null, 0);
    }

    @Test
    public void rewardCountGoesOnFromTodaysStoredCount() {
        store.encode("", 5);
        AdStatistics.Companion.getInstance().countReward(worker(AdSourceType.REWARD_VIDEO));
        AdStatistics.Companion.getInstance().countReward(worker(AdSourceType.REWARD_VIDEO));
        assertEquals(7, store.decodeInt("", 0));
    }

    @Test
    public void rewardCountStartsAgainOnAnotherDay() {
        store.encode("", "another day");
        AdStatistics.Companion.getInstance().countReward(worker(AdSourceType.REWARD_VIDEO));
        assertEquals(1, store.decodeInt("", 0));
        // the day changes again while the count is kept in memory
        store.encode("", "the next day");
        AdStatistics.Companion.getInstance().countReward(worker(AdSourceType.REWARD_VIDEO));
        assertEquals(1, store.decodeInt("", 0));
    }

    @Test
    public void otherAdsAndMissingWorkersAreNotCounted() {
        store.encode("", 3);
        AdStatistics.Companion.getInstance().countReward(worker(AdSourceType.FEED));
        AdStatistics.Companion.getInstance().countShow(null);
        AdStatistics.Companion.getInstance().countShow(new AdWorker(null, null));
        assertEquals(3, store.decodeInt("", 0));
    }

    private static AdWorker worker(AdSourceType type) {
        return new AdWorker(null, null) {
            @Override
            public AdLoadedInfo S() {
                return new AdLoadedInfo(type, "position", 1.5);
            }
        };
    }
}
