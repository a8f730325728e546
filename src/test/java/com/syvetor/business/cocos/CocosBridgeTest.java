/*
 * Drives CocosBridgeHandle through CocosEngine.callJava, the same entry the game uses, and reads
 * back the scripts the engine evaluates. Each test attaches a GamePage to a fresh activity first.
 * Answers that reach the game are evaluated on the main looper, so the looper is idled before the
 * scripts are read. Every bridge key is "" at run time, so arguments are passed as {"": value},
 * and status answers arrive as {"": code}.
 */
package com.syvetor.business.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.config.AdConfigManager;
import com.polestar.core.adcore.ad.source.AdSource;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.main.GamePage;

import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.CocosEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RouterServiceManager;

/**
 * The game's calls into Java through CocosBridgeHandle, made the way the engine makes them. Every key of the
 * bridge is a hidden literal, so "" at run time: arguments are read from the "" key.
 */
@RunWith(RobolectricTestRunner.class)
public class CocosBridgeTest {

    @Before
    public void setUp() {
        // Code that asks the router for the application gets this test's one.
        RouterServiceManager.getInstance().setAppServiceSource(RuntimeEnvironment::getApplication);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Attaching GamePage gives the bridge a page to answer through.
        activity.setContentView(new GamePage().attach(activity));
    }

    /**
     * Idles the main looper so posted answers are evaluated. It then returns only the scripts
     * evaluated since index from, because the engine's list keeps growing across calls.
     */
    private static List<String> scriptsAfter(int from) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> scripts = CocosEngine.getEvaluatedScripts();
        return scripts.subList(from, scripts.size());
    }

    /** The answer is URL-encoded with the hidden charset name "": the encoder refuses it, so nothing is dispatched. */
    @Test
    public void callbackAnswerIsNotDispatchedWithTheHiddenCharset() {
        int before = CocosEngine.getEvaluatedScripts().size();
        // The synchronous answer is "", and because encoding fails nothing reaches the game's
        // script.
        assertEquals("", CocosEngine.callJava("getNetworkStateCompletionHandler", "{}", "onNetworkState"));
        assertEquals(List.of(), scriptsAfter(before));
    }

    @Test
    public void unknownMethodAnswersEmpty() {
        assertEquals("", CocosEngine.callJava("noSuchMethod", "{}", ""));
        assertEquals("", CocosEngine.callJava("noSuchMethod", "{}", "onAnswer"));
        // An empty method name is answered like an unknown one.
        assertEquals("", CocosEngine.callJava("", "{}", ""));
    }

    /** Key and value are both read from the "" key, so the item is stored under its own value. */
    @Test
    public void setItemThenGetItem() {
        SharedPrefs prefs = SharedPrefs.getDefaultPrefs(RuntimeEnvironment.getApplication());
        // setItem answers the text "true" and writes to the default SharedPrefs.
        assertEquals("true", CocosEngine.callJava("setItem", "{\"\":\"level-3\"}", ""));
        assertEquals("level-3", prefs.getString("level-3", null));
        assertEquals("level-3", CocosEngine.callJava("getItem", "{\"\":\"level-3\"}", ""));
        CocosEngine.callJava("removeItem", "{\"\":\"level-3\"}", "");
        // removeItem deletes the entry that setItem wrote.
        assertNull(prefs.getString("level-3", null));
    }

    /** A reward video loaded and shown from the game: each state reaches the game's script, in order. */
    @Test
    public void showAdReportsRewardVideoStatesInOrder() {
        // The source is named "" so that it matches the slot item's source name below.
        AdConfigManager.getInstance().putSource(new AdSource(""));
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(new PositionConfigBean.PositionConfigItem("gdt-slot", "", 6)));
        AdConfigManager.getInstance().putPositionConfig("game-pos", config);
        int before = CocosEngine.getEvaluatedScripts().size();

        // Loading reports only code 1 to the callback "onAd".
        CocosEngine.callJava("loadAdSdk", "{\"\":\"game-pos\"}", "onAd");
        assertEquals(List.of("{\"\":1}"), scriptsAfter(before));
        CocosEngine.callJava("showAd", "{\"\":\"game-pos\"}", "");
        // Showing adds codes 4, 7, 8, 9 and 6 in that order. The list is read from the same start
        // index, so it still begins with the 1 from loading.
        assertEquals(List.of("{\"\":1}", "{\"\":4}", "{\"\":7}", "{\"\":8}", "{\"\":9}", "{\"\":6}"), scriptsAfter(before));
    }
}
