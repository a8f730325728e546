/*
 * Walks the static handler chain held by ChainDispatcher through reflection and records each
 * handler's class. It then appends a probe handler that records every url that reaches it. A url
 * no handler takes therefore shows up at the probe, while the close-page test checks the started
 * activity instead. The probe is unlinked after each test so the static chain keeps its own
 * length.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.polestar.core.adcore.core.i;
import com.polestar.core.adcore.core.j;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Class<?>> chain = new ArrayList<>();
    private final List<String> passedOn = new ArrayList<>();
    private Handler2 last;

    @Before
    public void listenBehindTheLastHandler() throws Exception {
        Field head = ChainDispatcher.class.getDeclaredField("handlerChain");
        head.setAccessible(true);
        // Follows getNext until null, leaving last on the final handler; an empty chain would
        // leave last null and make the setNext call below throw.
        for (Handler2 h = (Handler2) head.get(null); h != null; h = h.getNext()) {
            chain.add(h.getClass());
            last = h;
        }
        last.setNext(new ChainHandler() {
            @Override
            public boolean matches(Context context, String url) {
                passedOn.add(url);
                // Never takes the url; recording what reached the end is its only effect.
                return false;
            }
        });
    }

    @After
    public void unhook() {
        last.setNext(null);
        // Passes null back to the same call the close-page test makes with a launch class.
        j.a(app, (i) null);
    }

    @Test
    public void routeGoesThroughEveryHandlerOfTheChain() {
        String url = "{\"host\":\"web\",\"param\":{\"url\":\"https://example.com\"}}";
        RouteHelper.handleRoute(app, url);
        // Compared with equals, so a reordered or extra handler fails here.
        assertEquals(Arrays.asList(WebPageUrlHandler.class, WithdrawUrlHandler.class,
                GeneralDialogUrlHandler.class, AdActivityUrlHandler.class), chain);
        // no handler knows the host (their hosts are hidden, ""), so each passes the url on
        assertEquals(Collections.singletonList(url), passedOn);
        // No handler started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void routeThatIsNoJsonStillReachesTheEndOfTheChain() {
        // Text that is not JSON is not dropped early; it still travels the whole chain.
        RouteHelper.handleRoute(app, "not json");
        assertEquals(Collections.singletonList("not json"), passedOn);
    }

    @Test
    public void closePageFlagOpensTheLaunchActivity() {
        j.a(app, new i().c(Activity.class));
        // every key is hidden (""): the data object and its close-page flag
        RouteHelper.handleRoute(app, "{\"\":{\"\":true}}");
        // The started intent must name the class passed to the launch setting above.
        assertEquals(Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
